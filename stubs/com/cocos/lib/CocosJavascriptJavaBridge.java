package com.cocos.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Cocos engine's script bridge (stubs/): there is no script engine; each script is
 * kept in {@link #scripts} and logged, so a test or a try can read what the game was told.
 */
public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static void evalString(String script) {
        // Cocos runs the script in its engine; this stub only records it, so nothing in the game
        // reacts to it.
        scripts.add(script);
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
