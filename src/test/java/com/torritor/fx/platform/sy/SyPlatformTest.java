/*
 * Drives SyPlatform directly, as the SDK host does, on a plain Activity. load runs
 * initApplication, the splash and init in that order, then clears the channel's calls. So "splash
 * over" and "inited true" are always the first two entries of told, and each test reads its own
 * results from index 2. The tests cover login and logout, payment, report mapping, behaviour
 * events, account and widget actions, rewarded ads, SDK info and lifecycle forwarding.
 */
package com.torritor.fx.platform.sy;

import static com.cocos.game.Game.fields;
import static com.cocos.game.Game.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.sy.core.lib.WxSdkManager;
import com.torritor.fx.sdk.core.entity.FxInitConfig;
import com.torritor.fx.sdk.core.entity.FxPayResult;
import com.torritor.fx.sdk.core.entity.FxResult;
import com.torritor.fx.sdk.core.entity.FxUserBean;
import com.torritor.fx.sdk.core.entity.Report;
import com.torritor.fx.sdk.core.entity.RequestParams;
import com.torritor.fx.sdk.core.listener.OnInnerAdPlayOnReloadListener;
import com.torritor.fx.sdk.core.listener.PreloadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/** The plug-in as the SDK host loads and calls it, with the host's listeners. */
@RunWith(RobolectricTestRunner.class)
public class SyPlatformTest {
    /**
     * One instance is shared across tests, so each test clears the lists it reads.
     */
    private final WxSdkManager channel = WxSdkManager.getInstance();
    private final SyPlatform platform = new SyPlatform();
    /**
     * Holds every callback value in arrival order.
     */
    private final List<Object> told = new ArrayList<>();
    private Activity activity;

    @Before
    public void load() {
        activity = Robolectric.setupActivity(Activity.class);
        // The device id is set so that getDeviceId and getSDkInfo give "device-1".
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        platform.initApplication(activity.getApplication());
        // Reset so "inited true" proves that this init set the flag.
        FxUserBean.getInstance().setIsInit(false);
        platform.showSplashView(activity, () -> told.add("splash over"));
        platform.init(activity, new FxInitConfig(), () -> told.add("inited " + FxUserBean.getInstance().isInit()));
        // Cleared after init so the tests see only their own channel calls.
        channel.calls.clear();
    }

    @Test
    public void initLoginAndLogout() {
        // Records the result and authInfo as JSON. A signed-in login gives SUCCESS; a signed-out
        // one gives CANCEL with null authInfo.
        platform.setLoginCallback((result, authInfo, message, code) -> told.add(result + " " + new Gson().toJson(authInfo)));
        channel.signIn(42, "player");
        platform.login(activity);
        channel.signOut();
        platform.login(activity);
        platform.initUserInfo(activity, "token", "42", "player");
        platform.setLogoutCallback(() -> told.add("logout"));
        platform.logout(true);

        assertEquals(List.of("splash over", "inited true"), told.subList(0, 2));
        // Cutting off the result name leaves " {...}", and Gson skips the leading space.
        JsonObject auth = new Gson().fromJson(((String) told.get(2)).substring(FxResult.SUCCESS.name().length()), JsonObject.class);
        // The authorize_code changes from call to call, so it is read back. The other fields come
        // from the signed-in player and the manifest values.
        assertEquals("{\"authorize_code\":\"" + auth.get("authorize_code").getAsString() + "\",\"user_id\":\"42\",\"user_name\":\"player\","
                + "\"ext_info\":\"test-sy-app-key\",\"xx_game_id\":\"test-game-id\",\"xx_game_secret\":\"test-game-secret\","
                + "\"channel\":\"sy\"}", auth.toString());
        // The second login is the cancelled one, and logout(true) runs the logout callback.
        assertEquals(List.of(FxResult.CANCEL + " null", "logout"), told.subList(3, 5));
        // initUserInfo passes the token, id and name through in that order.
        assertEquals(List.of("token", "42", "player"), channel.userInfo);
    }

    @Test
    public void payAnswersUnpaidUnlessTheChannelTookThePayment() {
        PayParams order = new PayParams();
        order.setGorder("o-1");
        order.setRoleName("Hero");
        order.setMoney(600);
        // With pays false the callback gets CANCEL, and with pays true it gets SUCCESS. pays is
        // reset afterwards because the channel is shared.
        platform.pay(activity, order, (result, message) -> told.add(result));
        channel.pays = true;
        platform.pay(activity, order, (result, message) -> told.add(result));
        channel.pays = false;

        assertEquals(List.of(FxPayResult.CANCEL, FxPayResult.SUCCESS), told.subList(2, 4));
        JsonObject payInfo = fields(last(channel.payments));
        assertEquals("Hero", payInfo.get("roleName").getAsString());
        // The amount arrives as set by setMoney.
        assertEquals(600, payInfo.get("amount").getAsInt());
    }

    @Test
    public void reportsMapEachTypeAndDropTheUnmapped() {
        channel.reports.clear();
        GameRoleParams role = new GameRoleParams();
        role.setRoleId("r1");
        // Every host Report value is sent. The channel must receive exactly its own Report values,
        // each once and in declared order, so host values with no match are dropped.
        for (Report report : Report.values()) {
            platform.reportedData(report, role);
        }
        assertEquals(List.of(com.plugin.sy.base.core.fun.report.Report.values()),
                channel.reports.stream().map(Map.Entry::getKey).collect(Collectors.toList()));
        assertEquals("r1", fields(channel.reports.get(0).getValue()).get("roleId").getAsString());
    }

    @Test
    public void behaviourEventsInAnyMapReachTheChannel() {
        channel.events.clear();
        // A sorted map and an immutable map both arrive as equal maps, in call order.
        platform.reportGameBehaviorEvent(new TreeMap<>(Map.of("event", "open_bag")));
        platform.reportGameBehaviorEvent(Map.of("event", "close_bag"));
        assertEquals(List.of(Map.of("event", "open_bag"), Map.of("event", "close_bag")), channel.events);
    }

    @Test
    public void accountSwitchFloatWidgetVipDeviceIdAndCancellation() {
        platform.setSwitchingAccountListener(told::add);
        platform.switchingAccount(activity);
        platform.onShowFloatWidget(activity);
        told.add(channel.floatPopupShown);
        platform.onCloseFloatWidget();
        told.add(channel.floatPopupShown);
        platform.isVIP(told::add);
        channel.vip = true;
        platform.isVIP(told::add);
        channel.vip = false;
        platform.showVIPCustomerWindow(activity);
        platform.getDeviceId(activity, told::add);
        GameRoleParams role = new GameRoleParams();
        role.setServerId("s1");
        role.setServerName("S1");
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleCreateTime(1700000000L);
        role.setRoleLevel("9");
        platform.cancellationAccount(role, (code, message) -> told.add(code + " " + message));

        // Expected from index 2: switching true; float widget shown, then closed; VIP false, then
        // true; the device id; and the cancellation answer as code and message.
        assertEquals(List.of(true, true, false, false, true, "device-1", "0 cancellation submitted"), told.subList(2, 9));
        // Of these actions, only showVIPCustomerWindow is recorded in the channel's calls.
        assertEquals(List.of("showVIPCustomerWindow"), channel.calls);
        JsonObject sent = fields(last(channel.cancellations));
        assertEquals("S1 Hero 1700000000", sent.get("serverName").getAsString() + " " + sent.get("roleName").getAsString()
                + " " + sent.get("roleCreateTime").getAsString());
        // roleLevel was set, but the cancellation sent has no level field.
        assertNull(sent.get("level"));
    }

    @Test
    public void rewardedAdsCarryTheRequestAndMapReloadAndErrors() {
        // The arguments are user, role, role name, server id, server name, ad code, amount, item
        // name and trade number.
        RequestParams request = new RequestParams("u1", "r1", "Hero", "s1", "S1", "ad-1", 10, "gems", "trade-1");
        platform.preloadStimulateAd(activity, request);
        assertEquals("ad-1", fields(channel.preloadedAd).get("adCodeId").getAsString());
        // A preload carries the ad code but not the trade number; a show carries both.
        assertNull(fields(channel.preloadedAd).get("cpTradeSn"));
        OnInnerAdPlayOnReloadListener listener = new OnInnerAdPlayOnReloadListener() {
            @Override
            public void reload(PreloadCallback callback) {
                told.add("reload " + callback.isPreloadSuccess());
            }

            @Override
            public void onFailure(Error error) {
                told.add(error);
            }

            @Override
            public void playFinish() {
                told.add("played");
            }
        };
        // The first show plays. The second asks to reload with a failed preload, then fails with
        // AD_NOT_READY. A plain listener on the third show only hears that it played.
        platform.showStimulateAd(activity, request, listener);
        assertEquals("trade-1", fields(last(channel.shownAds)).get("cpTradeSn").getAsString());
        platform.showStimulateAd(activity, request, listener);
        platform.showStimulateAd(activity, request, () -> told.add("plain played"));
        assertEquals(List.of("played", "reload false", OnInnerAdPlayOnReloadListener.Error.AD_NOT_READY, "plain played"),
                told.subList(2, 6));
    }

    @Test
    public void sdkInfoIsReadFromTheDevice() {
        // Adds the success flag and the info fields, which land at indices 2 and 3.
        platform.getSDkInfo((success, info, message) -> told.addAll(List.of(success, fields(info))));
        JsonObject info = (JsonObject) told.get(3);
        // The info carries the manifest app key, the device id and Build.MODEL as the device type.
        assertEquals("true test-sy-app-key device-1 " + Build.MODEL, told.get(2) + " " + info.get("appKey").getAsString()
                + " " + info.get("androidId").getAsString() + " " + info.get("deviceType").getAsString());
    }

    @Test
    public void tipAndLifecycleReachTheBaseAndTheChannel() {
        // Logs are cleared so the base class's log begins with showTip.
        ShadowLog.clear();
        platform.showTip(activity);
        platform.onCreate(activity, null);
        platform.onStart(activity);
        platform.onRestart(activity);
        platform.onResume(activity);
        platform.onPause(activity);
        platform.onStop(activity);
        platform.onDestroy(activity);
        platform.onNewIntent(activity, new Intent());
        platform.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        platform.onRequestPermissionsResult(activity, 1, new String[0], new int[0]);
        platform.onConfigurationChanged(activity, new Configuration());
        platform.onBackPressed(activity);

        List<String> lifecycle = List.of("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onActivityResult", "onRequestPermissionsResult", "onConfigurationChanged", "onBackPressed");
        // Every lifecycle method reaches the channel once, in call order; showTip does not.
        assertEquals(lifecycle, channel.calls);
        // The "fx-platform" tag logs showTip first, then the same lifecycle names.
        List<String> base = ShadowLog.getLogsForTag("fx-platform").stream().map(log -> log.msg).collect(Collectors.toList());
        assertEquals("showTip", base.get(0));
        assertEquals(lifecycle, base.subList(1, base.size()));
    }
}
