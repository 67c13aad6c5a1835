package com.torritor.fx.sdk.core.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.torritor.fx.sdk.core.entity.FxInitConfig;
import com.torritor.fx.sdk.core.entity.PlatformPayParams;
import com.torritor.fx.sdk.core.entity.Report;
import com.torritor.fx.sdk.core.entity.RequestParams;
import com.torritor.fx.sdk.core.entity.RoleMessage;
import com.torritor.fx.sdk.core.listener.CallbackListener;
import com.torritor.fx.sdk.core.listener.CancellationAccountCallback;
import com.torritor.fx.sdk.core.listener.FxSplashListener;
import com.torritor.fx.sdk.core.listener.InitCallback;
import com.torritor.fx.sdk.core.listener.LoginCallback;
import com.torritor.fx.sdk.core.listener.LogoutCallback;
import com.torritor.fx.sdk.core.listener.OnInnerAdPlayFinishListener;
import com.torritor.fx.sdk.core.listener.PayResultListener;
import com.torritor.fx.sdk.core.listener.RequestOAIDCallback;
import com.torritor.fx.sdk.core.listener.SdkInfoCallback;
import com.torritor.fx.sdk.core.listener.SwitchAccountListener;
import com.torritor.fx.sdk.core.utils.AppUtil;

import java.util.Map;

/**
 * Publishing SDK replacement (stubs/): the base of a channel plug-in, as the host calls it. What a plug-in
 * calls through super has a plain default that logs the call; {@link #params} reads the game's ids from
 * the application's meta-data.
 */
public abstract class AbstractPlatformInterface {
    private static final String TAG = "fx-platform";
    public final Params params = new Params();

    public static class Params {
        public String getGameId(Context context) {
            return AppUtil.getMetaData(context, "FX_GAME_ID", "");
        }

        public String getGameSecret(Context context) {
            return AppUtil.getMetaData(context, "FX_GAME_SECRET", "");
        }

        public String getPlatformId(Context context) {
            return AppUtil.getMetaData(context, "FX_PLATFORM_ID", "");
        }
    }

    public abstract void initApplication(Application application);

    public abstract void showSplashView(Activity activity, FxSplashListener listener);

    public abstract void init(Activity activity, FxInitConfig config, InitCallback callback);

    public abstract void setLoginCallback(LoginCallback callback);

    public abstract void login(Activity activity);

    public abstract void initUserInfo(Activity activity, String accessToken, String userID, String userName);

    public abstract void pay(Activity activity, PlatformPayParams params, PayResultListener listener);

    public abstract void reportedData(Report report, RoleMessage roleMessage);

    public abstract void reportGameBehaviorEvent(Map<String, Object> map);

    public abstract void exitApp(Activity activity);

    public void showTip(Context context) {
        Log.d(TAG, "showTip");
    }

    public void setLogoutCallback(LogoutCallback callback) {
        Log.d(TAG, "setLogoutCallback");
    }

    public void setSwitchingAccountListener(SwitchAccountListener callback) {
        Log.d(TAG, "setSwitchingAccountListener");
    }

    public void switchingAccount(Activity activity) {
        Log.d(TAG, "switchingAccount");
    }

    public void onShowFloatWidget(Activity activity) {
        Log.d(TAG, "onShowFloatWidget");
    }

    public void onCloseFloatWidget() {
        Log.d(TAG, "onCloseFloatWidget");
    }

    public void isVIP(CallbackListener<Boolean> listener) {
        Log.d(TAG, "isVIP");
    }

    public void showVIPCustomerWindow(Context activity) {
        Log.d(TAG, "showVIPCustomerWindow");
    }

    public void getDeviceId(Context activity, RequestOAIDCallback callback) {
        Log.d(TAG, "getDeviceId");
    }

    public void logout(boolean voluntarily) {
        Log.d(TAG, "logout");
    }

    public void preloadStimulateAd(Activity activity, RequestParams requestParams) {
        Log.d(TAG, "preloadStimulateAd");
    }

    public void showStimulateAd(Activity activity, RequestParams requestParams, OnInnerAdPlayFinishListener listener) {
        Log.d(TAG, "showStimulateAd");
    }

    public void getSDkInfo(SdkInfoCallback callback) {
        Log.d(TAG, "getSDkInfo");
    }

    public void cancellationAccount(RoleMessage message, CancellationAccountCallback callback) {
        Log.d(TAG, "cancellationAccount");
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult");
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
    }

    public void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed");
    }
}
