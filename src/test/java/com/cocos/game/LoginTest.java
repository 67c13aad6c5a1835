/*
 * Runs login and logout against GameServer over HTTPS. Before each test the server starts and the
 * channel signs in player 42; after each test the server stops. The tests check that NG_SDKLoginCB
 * and NG_Logout reach the script only after the window has focus. They also check that login needs
 * initSuccess, that a cancelled login posts nothing, and that a refused or failed request shows a
 * toast and logs out.
 */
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

import java.util.List;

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
    public void signedInAccountLogsInAndReachesTheScriptOnceTheWindowHasFocus() throws Exception {
        ActivityController<AppActivity> app = Game.start();
        AppActivity.callSDK("GN_accountLogin", null);
        // loginMsg is set once the server has answered, but the script is not told until the
        // window has focus.
        Game.await(() -> SDKUtil.loginMsg != null);
        assertNull(told("NG_SDKLoginCB"));
        app.windowFocusChanged(true);
        Game.await(() -> told("NG_SDKLoginCB") != null);

        // This is the authorize_code the channel posted. The server builds its answer from it:
        // with code c and game id test-game-id, userName is "fx-test-game-id-c" and sessionId is
        // "token-c".
        String code = server.forms.get(0).get("authorize_code");
        JSONObject login = told("NG_SDKLoginCB");
        assertEquals("fx-test-game-id-" + code, login.getString("userName"));
        assertEquals("token-" + code, login.getString("sessionId"));
        // The channel receives the token, the user id and the user name, in that order.
        assertEquals(List.of("token-" + code, code, "user-" + code), channel.userInfo);
        assertTrue(ShadowLog.getLogsForTag("SDKUtil").stream().anyMatch(log -> log.msg.equals("getSDKInfo: success")));
    }

    @Test
    public void noLoginBeforeInitAndNoServerCallWhenCancelled() throws Exception {
        Game.start().windowFocusChanged(true);
        // With initSuccess false, login never reaches the channel.
        SDKUtil.initSuccess = false;
        AppActivity.callSDK("GN_accountLogin", null);
        assertFalse(channel.calls.contains("login"));

        SDKUtil.initSuccess = true;
        // A signed-out channel answers -1 with "login cancelled".
        channel.signOut();
        AppActivity.callSDK("GN_accountLogin", null);
        assertTrue(channel.calls.contains("login"));
        assertTrue(ShadowLog.getLogsForTag("SDKUtil").stream().anyMatch(log -> log.msg.equals("login succ: -1login cancelled")));
        // The pause gives any background request time to arrive, so an empty forms list proves
        // that nothing was posted.
        Thread.sleep(200);
        assertTrue(server.forms.isEmpty());
        assertNull(told("NG_SDKLoginCB"));
    }

    @Test
    public void refusedLoginShowsToastAndLogsOut() throws Exception {
        Game.start();
        // A different secret makes the server's sign check fail, so it answers ret 0.
        server.gameSecret = "another-game-secret";
        AppActivity.callSDK("GN_accountLogin", null);
        Game.await(() -> channel.calls.contains("logout"));
        assertEquals("login verification failed: ret 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failingServerShowsToastAndLogsOut() throws Exception {
        ActivityController<AppActivity> app = Game.start();
        // Stopping the server makes the request fail. Only the presence of a toast is checked, not
        // its text.
        server.stop();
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
        // The pause shows that NG_Logout is held back while the window lacks focus.
        Thread.sleep(100);
        assertNull(told("NG_Logout"));
        app.windowFocusChanged(true);
        Game.await(() -> told("NG_Logout") != null);
        assertNotNull(told("NG_Logout"));
    }
}
