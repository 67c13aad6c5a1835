package com.sy.core.lib;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.provider.Settings;

import com.plugin.sy.base.core.fun.PreloadCallback;
import com.plugin.sy.base.core.fun.ad.OnInnerAdPlayFinishListener;
import com.plugin.sy.base.core.fun.ad.OnInnerAdPlayOnReloadListener;
import com.plugin.sy.base.core.fun.report.Report;
import com.plugin.sy.base.core.model.PayInfo;
import com.plugin.sy.base.core.model.RequestParams;
import com.plugin.sy.base.core.model.RoleMessage;
import com.plugin.sy.base.core.model.SdkInfo;
import com.plugin.sy.base.core.model.SyInitConfig;
import com.sy.core.lib.listener.OnPluginLoadListener;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Stand-in for the sy channel SDK (stubs/): a plain sign-in, billing, ad and report service with no server
 * behind it. Sign-in answers with the account that a test or a try signed in with {@link #signIn} (a fresh
 * authorize code for each login), else CANCEL. Billing answers unpaid unless a test set {@link #pays}; VIP
 * is false unless a test set {@link #vip}. Payments, reports, events, ads, cancellations and the calls it
 * got (lifecycle, splash, windows) are kept in its public fields for a test or a try to read.
 */
public class WxSdkManager {
    public enum Result { SUCCESS, FAILURE, CANCEL, NONE }

    public interface LoginCallBack {
        void onResult(Result result, AuthInfo authInfo, String message, int code);
    }

    public interface SdkInfoCallBack {
        void onResult(boolean success, SdkInfo sdkInfo, String message);
    }

    public static class AuthInfo {
        private final String authorizeCode, userName;
        private final long userId;

        AuthInfo(String authorizeCode, long userId, String userName) {
            this.authorizeCode = authorizeCode;
            this.userId = userId;
            this.userName = userName;
        }

        public String getAuthorizeCode() {
            return authorizeCode;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }

    private static final WxSdkManager instance = new WxSdkManager();
    private Application application;
    private LoginCallBack loginCallBack;
    private Runnable logoutCallBack;
    private Consumer<Boolean> switchAccountCallback;
    private long accountId;
    private String accountName;
    public volatile boolean pays, vip, floatPopupShown;
    public volatile List<String> userInfo;
    public volatile RequestParams preloadedAd;
    public final List<String> calls = new CopyOnWriteArrayList<>();
    public final List<PayInfo> payments = new CopyOnWriteArrayList<>();
    public final List<Map.Entry<Report, RoleMessage>> reports = new CopyOnWriteArrayList<>();
    public final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
    public final List<RequestParams> shownAds = new CopyOnWriteArrayList<>();
    public final List<RoleMessage> cancellations = new CopyOnWriteArrayList<>();

    public static WxSdkManager getInstance() {
        return instance;
    }

    /** The player signs in on the channel's login page. */
    public void signIn(long userId, String userName) {
        accountId = userId;
        accountName = userName;
    }

    public void signOut() {
        accountName = null;
    }

    public void launcherPlugin(Application application, OnPluginLoadListener listener) {
        this.application = application;
        listener.onSuccess();
    }

    public void showSplashView(Activity activity, Runnable finish) {
        calls.add("showSplashView");
        finish.run();
    }

    public void initPluginSdk(Activity activity, SyInitConfig config, Runnable callback) {
        calls.add("initPluginSdk");
        callback.run();
    }

    public void setLoginCallBack(LoginCallBack callBack) {
        loginCallBack = callBack;
    }

    public void login() {
        calls.add("login");
        if (accountName == null) {
            loginCallBack.onResult(Result.CANCEL, null, "login cancelled", -1);
        } else {
            loginCallBack.onResult(Result.SUCCESS, new AuthInfo(UUID.randomUUID().toString(), accountId, accountName), "", 0);
        }
    }

    public void initUserInfo(String accessToken, String userId, String userName) {
        userInfo = Arrays.asList(accessToken, userId, userName);
    }

    public void setLogoutCallBack(Runnable callBack) {
        logoutCallBack = callBack;
    }

    public void logout(boolean voluntarily, boolean notifyGame) {
        calls.add("logout");
        if (notifyGame) {
            logoutCallBack.run();
        }
    }

    public void setSwitchAccountCallback(Consumer<Boolean> callback) {
        switchAccountCallback = callback;
    }

    public void switchAccount() {
        switchAccountCallback.accept(true);
    }

    public void pay(PayInfo payInfo, BiConsumer<Result, String> callback) {
        payments.add(payInfo);
        callback.accept(pays ? Result.SUCCESS : Result.CANCEL, pays ? "paid" : "unpaid");
    }

    public void report(Report report, RoleMessage roleMessage) {
        reports.add(new AbstractMap.SimpleEntry<>(report, roleMessage));
    }

    public void reportGameBehaviorEvent(HashMap<String, Object> event) {
        events.add(event);
    }

    public void getSDkInfo(SdkInfoCallBack callBack) {
        callBack.onResult(true, new SdkInfo(application), "");
    }

    public void getOAID(Consumer<String> callback) {
        callback.accept(Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void isVip(Consumer<Boolean> callback) {
        callback.accept(vip);
    }

    public void showVIPCustomerWindow(Activity activity) {
        calls.add("showVIPCustomerWindow");
    }

    public void floatPopupShow(Activity activity) {
        floatPopupShown = true;
    }

    public void floatPopupDismiss() {
        floatPopupShown = false;
    }

    public void preloadStimulateAd(Activity activity, RequestParams params) {
        preloadedAd = params;
    }

    /** With a reload listener and no ad preloaded: reload, then AD_NOT_READY; else the ad plays. */
    public void showStimulateAd(Activity activity, RequestParams params, OnInnerAdPlayFinishListener listener) {
        shownAds.add(params);
        if (listener instanceof OnInnerAdPlayOnReloadListener && preloadedAd == null) {
            OnInnerAdPlayOnReloadListener reloadListener = (OnInnerAdPlayOnReloadListener) listener;
            reloadListener.reload(new PreloadCallback() {
                @Override
                public boolean isPreloadSuccess() {
                    return false;
                }

                @Override
                public void show() {
                }
            });
            reloadListener.onFailure(OnInnerAdPlayOnReloadListener.Error.AD_NOT_READY);
        } else {
            preloadedAd = null;
            listener.playFinish();
        }
    }

    public void cancellationAccount(RoleMessage roleMessage, BiConsumer<Integer, String> callback) {
        cancellations.add(roleMessage);
        callback.accept(0, "cancellation submitted");
    }

    public void exitApp(Activity activity) {
        calls.add("exitApp");
        activity.finish();
    }

    public void onCreate(Activity activity) {
        calls.add("onCreate");
    }

    public void onStart(Activity activity) {
        calls.add("onStart");
    }

    public void onRestart(Activity activity) {
        calls.add("onRestart");
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }

    public void onStop(Activity activity) {
        calls.add("onStop");
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }

    public void onNewIntent(Activity activity, Intent intent) {
        calls.add("onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        calls.add("onRequestPermissionsResult");
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        calls.add("onConfigurationChanged");
    }

    public void onBackPressed(Activity activity) {
        calls.add("onBackPressed");
    }
}
