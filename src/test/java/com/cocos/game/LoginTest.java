package com.cocos.game;

import static com.cocos.game.Game.channel;
import static com.cocos.game.Game.told;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cocos.game.server.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private GameServer server;

    @Before
    public void startServer() throws Exception {
        server = GameServer.start();
        channel.signIn(42, "player");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signedInAccountLogsIn() throws Exception {
        Game.start().windowFocusChanged(true);
        AppActivity.callSDK("GN_accountLogin", null);
        Game.await(() -> told("NG_SDKLoginCB") != null);

        Map<String, String> form = server.forms.get(0);
        String code = form.get("authorize_code");
        String signText = "authorize_code=" + code + "&device_id=null&device_info=null&ext_info=test-sy-app-key"
                + "&xx_game_id=test-game-id&timestamp=" + form.get("timestamp") + "&test-game-secret";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signText.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), form.get("sign"));

        JSONObject login = told("NG_SDKLoginCB");
        assertEquals("fx-test-game-id-" + code, login.getString("userName"));
        assertEquals(code, login.getString("sessionId"));
        assertEquals(List.of("token-" + code, code, "user-" + code), channel.userInfo);
        assertTrue(ShadowLog.getLogsForTag("SDKUtil").stream().anyMatch(log -> log.msg.equals("getSDKInfo: success")));
    }

    @Test
    public void noLoginBeforeInitAndNoServerCallWhenCancelled() throws Exception {
        Game.start().windowFocusChanged(true);
        SDKUtil.initSuccess = false;
        AppActivity.callSDK("GN_accountLogin", null);
        assertFalse(channel.calls.contains("login"));

        SDKUtil.initSuccess = true;
        channel.signOut();
        AppActivity.callSDK("GN_accountLogin", null);
        assertTrue(channel.calls.contains("login"));
        assertTrue(ShadowLog.getLogsForTag("SDKUtil").stream().anyMatch(log -> log.msg.equals("login succ: -1login cancelled")));
        Thread.sleep(200);
        assertTrue(server.forms.isEmpty());
        assertNull(told("NG_SDKLoginCB"));
    }

    @Test
    public void failingServerShowsToastAndLogsOut() throws Exception {
        ActivityController<AppActivity> app = Game.start();
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        AppActivity.callSDK("GN_accountLogin", null);
        Game.await(() -> ShadowToast.getTextOfLatestToast() != null && channel.calls.contains("logout"));
        app.windowFocusChanged(true);
        Game.await(() -> told("NG_Logout") != null);
        assertNull(told("NG_SDKLoginCB"));
    }

    @Test
    public void logoutReachesTheScriptOnceTheWindowHasFocus() throws Exception {
        ActivityController<AppActivity> app = Game.start();
        AppActivity.callSDK("GN_accountLogout", "{}");
        assertTrue(channel.calls.contains("logout"));
        Thread.sleep(100);
        assertNull(told("NG_Logout"));
        app.windowFocusChanged(true);
        Game.await(() -> told("NG_Logout") != null);
        assertNotNull(told("NG_Logout"));
    }
}
