/*
 * Connects the Cocos activity to SDKUtil. onCreate stores the activity and three manifest
 * meta-data values in SDKUtil's static fields, then calls SDKUtil.onCreate. Every lifecycle,
 * result, permission, focus and key callback calls super first and then the SDKUtil method of the
 * same name. Script code reaches SDKUtil through callSDK, which finds a public SDKUtil method by
 * name using reflection. SDKUtil keeps the activity statically, so onCreate must run before any
 * callSDK that needs it.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.OrientationEventListener;

import com.cocos.lib.CocosActivity;
import com.torritor.fx.sdk.core.utils.AppUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;

public class AppActivity extends CocosActivity {
    /**
     * Stays null until initOrientationListener runs. It is package-visible so tests can drive it,
     * and onDestroy checks it for null because init may never have called that method.
     */
    OrientationEventListener orientationListener;

    /**
     * 脚本调用原生的入口：引擎只能以字符串参数反射调用静态方法，
     * 这里按名调用 SDKUtil 的同名方法，带参数的传 new JSONObject(json)，无参数的不传
     */
    public static String callSDK(String functionName, String json) throws Exception {
        // The first public method whose name matches wins, and overloads are not told apart.
        // getMethods gives no fixed order, so each name reached this way needs to be unique in
        // SDKUtil.
        for (Method method : SDKUtil.class.getMethods()) {
            if (method.getName().equals(functionName)) {
                // The parameter count decides the call. A method with no parameters gets no
                // argument and json is ignored, so callers pass null, as the tests do. Any other
                // method gets one JSONObject parsed from json, which must then be JSON object
                // text; a method with two or more parameters makes invoke throw.
                Object result = method.getParameterCount() == 0
                        ? method.invoke(null) : method.invoke(null, new JSONObject(json));
                // A void method gives null through invoke, so the script gets null. Any other
                // result is returned as its toString(); for example, getSDKPlatformID gives "sy"
                // in the tests.
                return result == null ? null : result.toString();
            }
        }
        throw new NoSuchMethodException(functionName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity and meta-data are set before SDKUtil.onCreate so that it can read them. A
        // missing meta-data key leaves an empty string.
        SDKUtil.appActivity = this;
        SDKUtil.platformId = AppUtil.getMetaData(this, "FX_PLATFORM_ID", "");
        SDKUtil.srvlist = AppUtil.getMetaData(this, "SDK_SRV_LIST", "");
        SDKUtil.srvlistPlanB = AppUtil.getMetaData(this, "SDK_SRV_LIST2", "");
        SDKUtil.onCreate(savedInstanceState);
    }

    /**
     * SDK 初始化成功后调用：横屏游戏随设备转向在横屏与反向横屏之间切换
     */
    void initOrientationListener() {
        // Degrees near 90 select reverse landscape and degrees near 270 select landscape; for
        // example, 90 gives REVERSE_LANDSCAPE. Any other angle leaves the request unchanged,
        // including the 45-degree borders and the -1 reported when the device lies flat. This
        // keeps the current side steady near the edges.
        orientationListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation > 45 && orientation < 135) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else if (orientation > 225 && orientation < 315) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }
        };
        orientationListener.enable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKUtil.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKUtil.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKUtil.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKUtil.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKUtil.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (orientationListener != null) {
            orientationListener.disable();
        }
        SDKUtil.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKUtil.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SDKUtil.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SDKUtil.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        SDKUtil.onWindowFocusChanged(hasFocus);
    }

    /** 返回键交给 SDK 处理，不直接结束页面 */
    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the activity here. Only SDKUtil
        // decides, and the tests expect isFinishing to stay false.
        SDKUtil.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // SDKUtil gets the key first, and a true result skips the default handling. The tests
        // expect a back key after stop to reach the channel's exitApp and finish the activity.
        return SDKUtil.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The same rule applies to every dispatched key. The tests expect a dispatched back press
        // to end at the channel's onBackPressed.
        return SDKUtil.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }
}
