/*
 * Shared test helpers. start clears the script log, the channel's calls and SDKUtil.loginMsg, then
 * builds the activity through setup (create, start, resume). await polls the main looper, and told
 * parses the arguments that native code passed to script functions.
 */
package com.cocos.game;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sy.core.lib.WxSdkManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as the device does, and reads what the game and the channel were told. */
public final class Game {
    /**
     * One instance is shared by every test. start clears only its calls, so tests that read other
     * lists clear them first.
     */
    static final WxSdkManager channel = WxSdkManager.getInstance();

    static ActivityController<AppActivity> start() {
        CocosJavascriptJavaBridge.scripts.clear();
        channel.calls.clear();
        SDKUtil.loginMsg = null;
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /** Runs the main looper until done, for at most five seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 25 ms, which is five seconds. Idling the looper runs work
        // posted from background threads, and the final assert fails the test on timeout.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The argument of the last script call of the given NG_ function, null if none. */
    static JSONObject told(String function) {
        String call = null;
        for (String script : CocosJavascriptJavaBridge.scripts) {
            // The last match is kept, so repeated calls give the newest. The "(" in the prefix
            // stops one function name from matching a longer one.
            call = script.startsWith("window.NativeBridge." + function + "(") ? script : call;
        }
        if (call == null) {
            return null;
        }
        try {
            // The text between the first "(" and the last ")" must be a JSON string literal
            // holding object text. For example, NG_X("{\"a\":1}") gives {"a":1}, while a bare
            // object literal fails the String cast.
            return new JSONObject((String) new JSONTokener(call.substring(call.indexOf('(') + 1, call.lastIndexOf(')'))).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException(call, e);
        }
    }

    /** A channel-side object, as the JSON of its fields. */
    public static JsonObject fields(Object channelObject) {
        return new Gson().toJsonTree(channelObject).getAsJsonObject();
    }

    /**
     * Throws on an empty list.
     */
    public static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }
}
