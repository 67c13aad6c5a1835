package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's activity (stubs/): a plain Activity, with no engine, script or GL view.
 */
public class CocosActivity extends Activity {
}
