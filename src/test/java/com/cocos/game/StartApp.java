/*
 * Run by hand to start the app: it builds the activity, gives it focus and prints the logs. With
 * -Dlogin it also signs in player 10001 and logs in from the script, then waits for loginMsg
 * before stopping the server.
 */
package com.cocos.game;

import com.cocos.game.server.GameServer;
import com.sy.core.lib.WxSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (not a test; the test command leaves it out): builds AppActivity under Robolectric, gives it window
 * focus and prints what the app logs. With -Dlogin it also starts the game's server stand-in, signs a player in
 * on the sy channel stand-in and logs in from the script, as the game does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output to stdout.
        ShadowLog.stream = System.out;
        GameServer server = System.getProperty("login") == null ? null : GameServer.start();
        Robolectric.buildActivity(AppActivity.class).setup().windowFocusChanged(true);
        if (server != null) {
            WxSdkManager.getInstance().signIn(10001, "player");
            AppActivity.callSDK("GN_accountLogin", null);
            // Waits for the login answer before stopping the server, because the request runs in
            // the background.
            Game.await(() -> SDKUtil.loginMsg != null);
            server.stop();
        }
    }
}
