/*
 * Starts AppActivity under Robolectric through Game.start. Each test checks the channel's recorded
 * calls and reports, SDKUtil's static fields and the activity itself. Together they cover init,
 * orientation, the back key, the lifecycle, the exit dialog, the meta-data getters and notes sent
 * from the script. SDKUtil and the channel singleton keep static state across tests, so each test
 * resets what it asserts on before acting.
 */
package com.cocos.game;

import static com.cocos.game.Game.channel;
import static com.cocos.game.Game.fields;
import static com.cocos.game.Game.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.torritor.fx.sdk.core.entity.FxUserBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * This is the Robolectric application's sensor manager; its shadow lets a test add sensors and
     * read the registered listeners.
     */
    private final SensorManager sensors =
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);

    @Test
    public void startInitsTheSdkThroughThePluginAndFollowsTheDevice() throws Exception {
        // The accelerometer is added before start so that enabling the orientation listener finds
        // a sensor; without it, the later listener check fails.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // Both flags are reset so the assertions prove that this start did the init, not an
        // earlier test.
        SDKUtil.initSuccess = false;
        FxUserBean.getInstance().setIsInit(false);
        AppActivity app = Game.start().get();

        assertTrue(SDKUtil.initSuccess);
        assertTrue(FxUserBean.getInstance().isInit());
        assertTrue(channel.calls.containsAll(List.of("showSplashView", "initPluginSdk", "onCreate")));
        // A level change produces a channel report whose role carries the app key from the
        // manifest.
        AppActivity.callSDK("GN_onLevelChanged", "{\"curr_level\":2}");
        assertEquals("test-sy-app-key", fields(last(channel.reports).getValue()).get("appKey").getAsString());

        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        // Calls the listener directly, without sensor events: 90 lies between 45 and 135, and 270
        // lies between 225 and 315.
        app.orientationListener.onOrientationChanged(90);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE, app.getRequestedOrientation());
        app.orientationListener.onOrientationChanged(270);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getRequestedOrientation());
    }

    @Test
    public void backAndLifecycleReachTheChannel() {
        ActivityController<AppActivity> controller = Game.start();
        AppActivity app = controller.get();

        // The back press ends at the channel's onBackPressed. AppActivity.onBackPressed does not
        // call super, so the activity keeps running.
        app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("onBackPressed", last(channel.calls));
        assertFalse(app.isFinishing());

        // After pause and stop, a back key through onKeyDown is expected to reach the channel as
        // exitApp and finish the activity.
        controller.pause().stop();
        assertEquals(List.of("onPause", "onStop"), channel.calls.subList(channel.calls.size() - 2, channel.calls.size()));

        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("exitApp", last(channel.calls));
        assertTrue(app.isFinishing());
    }

    @Test
    public void exitGameDialogExitsThroughTheChannel() throws Exception {
        AppActivity app = Game.start().get();
        // exitGame has no parameters, so the null json is ignored. The test clicks the dialog's
        // neutral button, then idles the main looper so posted work runs before isFinishing is
        // checked.
        AppActivity.callSDK("exitGame", null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isFinishing());
    }

    @Test
    public void gettersAnswerTheMetaData() throws Exception {
        Game.start();
        // Each getter returns a meta-data value that onCreate stored in SDKUtil.
        assertEquals("sy", AppActivity.callSDK("getSDKPlatformID", null));
        assertEquals("http://api.example/srvlist.php", AppActivity.callSDK("getSDKSlvList", null));
        assertEquals("http://api.example/srvlist2.php", AppActivity.callSDK("getSDKSlvList2", null));
    }

    @Test
    public void notesFromTheScript() throws Exception {
        Game.start();
        AppActivity.callSDK("GN_onUserIDUpdated", "{\"userID\":\"u-9\"}");
        assertEquals("u-9", SDKUtil.userId);

        // A non-null loginMsg and a false logoutRestart are set first, so the effects of
        // GN_deleteAccount can be seen.
        SDKUtil.loginMsg = new JSONObject();
        SDKUtil.logoutRestart = false;
        AppActivity.callSDK("GN_deleteAccount", "{}");
        assertNull(SDKUtil.loginMsg);
        assertTrue(SDKUtil.logoutRestart);
    }
}
