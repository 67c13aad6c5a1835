package com.wx.fx.core;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.torritor.fx.sdk.core.entity.FxInitConfig;
import com.torritor.fx.sdk.core.entity.FxPayResult;
import com.torritor.fx.sdk.core.entity.FxResult;
import com.torritor.fx.sdk.core.entity.Report;
import com.torritor.fx.sdk.core.listener.FxSplashListener;
import com.torritor.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.torritor.fx.sdk.core.utils.AppUtil;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import java.util.Map;

/**
 * Publishing SDK replacement (stubs/): the game's way into the SDK. It loads the channel plug-in named in
 * the meta-data FX_PLATFORM_CLASS (once for each application), calls its initApplication, and routes each
 * call to it: the game's beans become the plug-in's entities, the plug-in's answers the game's listeners.
 */
public class WXinSDK {
    private static final WXinSDK instance = new WXinSDK();
    private final Gson gson = new Gson();
    private Application application;
    private AbstractPlatformInterface platform;
    private LWCallBackListener realNameCallback;

    public static WXinSDK getInstance() {
        return instance;
    }

    private AbstractPlatformInterface platform(Activity activity) {
        if (application != activity.getApplication()) {
            try {
                platform = (AbstractPlatformInterface) Class.forName(
                        AppUtil.getMetaData(activity, "FX_PLATFORM_CLASS", "")).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no channel plug-in in meta-data FX_PLATFORM_CLASS", e);
            }
            application = activity.getApplication();
            platform.initApplication(application);
        }
        return platform;
    }

    public void startSplashFragment(Activity activity, boolean showSplash, FxSplashListener listener) {
        if (showSplash) {
            platform(activity).showSplashView(activity, listener);
        } else {
            listener.finish();
        }
    }

    public void init(Activity activity, boolean debug, Orientation orientation, CallBackListener listener) {
        platform(activity).init(activity, new FxInitConfig(), () -> listener.onSuccess(null));
    }

    /** SUCCESS reaches the game as the JSON of the FxAuthInfo, any other result as onFailure. */
    public void setAccountCallBackLister(Activity activity, CallBackListener listener) {
        platform(activity).setLoginCallback((result, authInfo, message, code) -> {
            if (result == FxResult.SUCCESS) {
                listener.onSuccess(gson.toJson(authInfo));
            } else {
                listener.onFailure(code, message);
            }
        });
    }

    /** Kept only: the plug-in's login data carries no real-name flag. */
    public void setRealNameCallbackListener(Activity activity, LWCallBackListener listener) {
        realNameCallback = listener;
    }

    public void setLogoutCallback(LogoutCallback callback) {
        platform.setLogoutCallback(callback);
    }

    public void login(Activity activity, CallBackListener listener) {
        platform(activity).login(activity);
    }

    /** userInfo: the game server's user, with access_token, user_id and user_name. */
    public void initUserInfo(Activity activity, String userInfo) {
        Map<?, ?> user = gson.fromJson(userInfo, Map.class);
        platform(activity).initUserInfo(activity, (String) user.get("access_token"),
                (String) user.get("user_id"), (String) user.get("user_name"));
    }

    public void logout(Activity activity) {
        platform(activity).logout(true);
    }

    /** Answers the JSON of the plug-in's FxSdkInfo, with the game id as appid. */
    public void getSDKInfo(Activity activity, LWCallBackListener listener) {
        AbstractPlatformInterface platform = platform(activity);
        platform.getSDkInfo((success, info, message) -> {
            if (success) {
                JsonObject data = gson.toJsonTree(info).getAsJsonObject();
                data.addProperty("appid", platform.params.getGameId(activity));
                listener.onSuccess(data.toString());
            } else {
                listener.onFailure(-1, message);
            }
        });
    }

    public void pay(Activity activity, PayParams params, LWCallBackListener listener) {
        platform(activity).pay(activity, params, (result, message) -> {
            if (result == FxPayResult.SUCCESS) {
                listener.onSuccess(message);
            } else {
                listener.onFailure(result.ordinal(), message);
            }
        });
    }

    public void submitRoleInfo(Activity activity, GameRoleParams params) {
        platform(activity).reportedData(Report.of(params.getReportType()), params);
    }

    public void exit(Activity activity) {
        platform(activity).exitApp(activity);
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        platform(activity).onCreate(activity, savedInstanceState);
    }

    public void onStart(Activity activity) {
        platform(activity).onStart(activity);
    }

    public void onRestart(Activity activity) {
        platform(activity).onRestart(activity);
    }

    public void onResume(Activity activity) {
        platform(activity).onResume(activity);
    }

    public void onPause(Activity activity) {
        platform(activity).onPause(activity);
    }

    public void onStop(Activity activity) {
        platform(activity).onStop(activity);
    }

    public void onDestroy(Activity activity) {
        platform(activity).onDestroy(activity);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        platform(activity).onNewIntent(activity, intent);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        platform(activity).onConfigurationChanged(activity, newConfig);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        platform(activity).onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        platform(activity).onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onBackPressed(Activity activity) {
        platform(activity).onBackPressed(activity);
    }

    /** The plug-in has no such call. */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    /** The plug-in has no such call. */
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {
    }
}
