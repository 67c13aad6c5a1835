/*
 * Adapts the game-side platform interface to a plugin SDK that is reached through one shared
 * WxSdkManager instance. Each override turns the game's own types (pay params, role messages,
 * report kinds, ad requests) into the plugin's models and calls the manager. The callbacks coming
 * back are mapped into the game's result enums and entities. Call order matters: initApplication
 * stores the Application and loads the plugin, and init reads the app key. Later login results,
 * reports and account calls all read that stored state when they run.
 */
package com.torritor.fx.platform.sy.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.torritor.fx.sdk.core.entity.FxAuthInfo;
import com.torritor.fx.sdk.core.entity.FxInitConfig;
import com.torritor.fx.sdk.core.entity.FxPayResult;
import com.torritor.fx.sdk.core.entity.FxResult;
import com.torritor.fx.sdk.core.entity.FxSdkInfo;
import com.torritor.fx.sdk.core.entity.FxUserBean;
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
import com.torritor.fx.sdk.core.listener.OnInnerAdPlayOnReloadListener;
import com.torritor.fx.sdk.core.listener.PayResultListener;
import com.torritor.fx.sdk.core.listener.RequestOAIDCallback;
import com.torritor.fx.sdk.core.listener.SdkInfoCallback;
import com.torritor.fx.sdk.core.listener.SwitchAccountListener;
import com.torritor.fx.sdk.core.plugin.AbstractPlatformInterface;
import com.torritor.fx.sdk.core.utils.AppUtil;
import com.plugin.sy.base.core.fun.PreloadCallback;
import com.plugin.sy.base.core.model.PayInfo;
import com.plugin.sy.base.core.model.SyInitConfig;
import com.sy.core.lib.WxSdkManager;
import com.sy.core.lib.listener.OnPluginLoadListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * sy通用渠道
 */
public abstract class BaseSyPlatform extends AbstractPlatformInterface {
	/**
	 * Used only by the two plugin-load log lines in initApplication; the later log calls pass
	 * their own tag literal instead.
	 */
	private final String TAG = "fx-wx-base";
	/**
	 * Taken once when the object is built; every method in this class goes through this same
	 * singleton, so the plugin keeps state across calls.
	 */
	private WxSdkManager sdkManager = WxSdkManager.getInstance();
	/**
	 * Null until init runs, then the SY_APP_KEY metadata value or an empty string if the key is
	 * absent; the login callback and every report read it when they fire.
	 */
	private String appkey;
	/**
	 * Set only by initApplication; the login callback passes it to params when a result arrives,
	 * so initApplication must have run before any login completes.
	 */
	private Application application;


	@Override
	public void showTip(Context context) {
		super.showTip(context);
	}

	/**
	 * Keeps the Application for later use, then asks the manager to load the plugin; load success
	 * or failure is only logged and is not passed back to the caller.
	 */
	@Override
	public void initApplication(Application application) {
		this.application = application;
		sdkManager.launcherPlugin(application, new OnPluginLoadListener() {
			@Override
			public void onSuccess() {
				Log.w(TAG,"\u63d2\u4ef6\u52a0\u8f7dSuccess");
			}

			@Override
			public void onFail(String message) {
				Log.e(TAG,"\u63d2\u4ef6\u52a0\u8f7donFail");
			}
		});
	}

	/**
	 * The splash listener is finished only when the SDK calls back, so a game waiting on finish()
	 * stays blocked until the SDK's splash ends.
	 */
	@Override
	public void showSplashView(Activity activity, FxSplashListener listener) {
		sdkManager.showSplashView(activity,()->{
			listener.finish();
		});
	}

	@Override
	public void init(Activity activity, FxInitConfig config, InitCallback callback) {
		// The plugin's own splash is turned off during init, so showSplashView is the only path in
		// this class that shows it.
		SyInitConfig syInitConfig = new SyInitConfig().setShowSplash(false);
		// The init flag and initFinish are set only from the SDK callback, so a caller cannot
		// treat init as done when this method returns.
		sdkManager.initPluginSdk(activity,syInitConfig,()->{
			FxUserBean.getInstance().setIsInit(true);
			callback.initFinish();
		});
		// Read straight after the init request is sent, not inside its callback, so appkey is set
		// even if the SDK init finishes later or never finishes.
		appkey =  AppUtil.getMetaData(activity,"SY_APP_KEY","");
	}

	@Override
	public void setLoginCallback(LoginCallback callback) {
		// Registers one lambda that converts each SDK login result; calling this method again
		// replaces the callback passed to the manager.
		sdkManager.setLoginCallBack((result, authInfo, message, code) ->{
			// Starts as UNKNOWN, so a NONE result, or any value not matched below, reaches the
			// game as UNKNOWN.
			FxResult fxResult = FxResult.UNKNOWN;
			switch (result){
				case SUCCESS:
					fxResult = FxResult.SUCCESS;
					break;
				case FAILURE:
					fxResult = FxResult.FAILURE;
					break;
				case CANCEL:
					fxResult = FxResult.CANCEL;
					break;
				case NONE:
					fxResult = FxResult.UNKNOWN;
					break;
			}

			// When the SDK sends no auth info, as can happen on failure or cancel, the game
			// receives a null FxAuthInfo with the message and code unchanged.
			FxAuthInfo fxAuthInfo = null;
			if(authInfo!=null){
				String authorizeCode = authInfo.getAuthorizeCode();
				// The numeric user id is turned into a string. The app key goes into ext info, and
				// the game id, secret and channel are looked up for the stored application at
				// callback time, not at registration.
				fxAuthInfo = new FxAuthInfo(authorizeCode,String.valueOf(authInfo.getUserId()),authInfo.getUserName())
						.setExtInfo(appkey).setGameId(params.getGameId(application))
						.setGameSecret(params.getGameSecret(application)).setChannel(params.getPlatformId(application));
			}
			callback.loginResult(fxResult,fxAuthInfo,message,code);
		});

	}

	@Override
	public void login(Activity activity) {
		sdkManager.login();
	}

	@Override
	@Deprecated
	public void initUserInfo(Activity activity, String accessToken, String userID, String userName) {
		sdkManager.initUserInfo(accessToken,userID,userName);
	}

	@Override
	public void pay(Activity activity, PlatformPayParams params, PayResultListener listener) {
		// Copies the game's order fields one by one into the plugin's PayInfo; the CP trade number
		// becomes the order id and the product name comes from getProduct.
		PayInfo payInfo = new PayInfo();
		payInfo.setOrderId(params.getCpTradeNo());
		payInfo.setRoleId(params.getAppRoleId());
		payInfo.setRoleName(params.getAppRoleName());
		payInfo.setServerId(params.getServerId());
		payInfo.setProductId(params.getProductId());
		payInfo.setProductName(params.getProduct());
		payInfo.setNotifyUrl(params.getNotifyUrl());
		payInfo.setRate(params.getExchangeRate());
		// intValue keeps only the integer part of the total fee, so 600 stays 600 and 12.9 becomes
		// 12 before it is wrapped in a BigDecimal.
		payInfo.setAmount(BigDecimal.valueOf(params.getTotalFee().intValue()));
		// The request signature travels in the plugin's extra field.
		payInfo.setExtra(params.getSign());
		sdkManager.pay(payInfo, (result, message) -> {
			// Defaults to NONE, so any pay result other than SUCCESS, FAILURE or CANCEL reaches
			// the listener as NONE.
			FxPayResult fxPayResult = FxPayResult.NONE;
			switch (result){
				case SUCCESS:
					fxPayResult = FxPayResult.SUCCESS;
					break;
				case FAILURE:
					fxPayResult = FxPayResult.FAILURE;
					break;
				case CANCEL:
					fxPayResult = FxPayResult.CANCEL;
					break;
			}
			listener.finish(fxPayResult,message);
		});

	}

	@Override
	public void reportedData(Report report, RoleMessage roleMessage) {
		// Maps each supported report kind to the plugin's report enum; the FX_ kinds map to plugin
		// names without that prefix, for example FX_OPEN_MALL to OPEN_MALL.
		com.plugin.sy.base.core.fun.report.Report syReport = null;
		switch (report){
			case SELECT_SERVER_PAGE:
				syReport = com.plugin.sy.base.core.fun.report.Report.SELECT_SERVER_PAGE;
				break;
			case CREATE_ROLE_PAGE:
				syReport = com.plugin.sy.base.core.fun.report.Report.CREATE_ROLE_PAGE;
				break;
			case CREATE_ROLE:
				syReport = com.plugin.sy.base.core.fun.report.Report.CREATE_ROLE;
				break;
			case ENTER_GAME:
				syReport = com.plugin.sy.base.core.fun.report.Report.ENTER_GAME;
				break;
			case UPGRADE_LEVEL:
				syReport = com.plugin.sy.base.core.fun.report.Report.UPGRADE_LEVEL;
				break;
			case UPGRADE_POWER:
				syReport = com.plugin.sy.base.core.fun.report.Report.UPGRADE_POWER;
				break;
			case TOTAL_RECHARGE:
				syReport = com.plugin.sy.base.core.fun.report.Report.TOTAL_RECHARGE;
				break;
			case FX_TUTORIAL_FINISH:
				syReport = com.plugin.sy.base.core.fun.report.Report.TUTORIAL_FINISH;
				break;
			case FX_LEVEL_FINISH:
				syReport = com.plugin.sy.base.core.fun.report.Report.LEVEL_FINISH;
				break;
			case FX_QUEST_FINISH:
				syReport = com.plugin.sy.base.core.fun.report.Report.QUEST_FINISH;
				break;
			case FX_OPEN_MALL:
				syReport = com.plugin.sy.base.core.fun.report.Report.OPEN_MALL;
				break;
			// Any report kind not listed above returns quietly: it is neither logged nor sent, and
			// roleMessage is never read.
			default:
				return;
		}
		Log.i("fx-baseSyPlatform","reportedData: "+report);
		// The stored app key goes in with every report, and all role, section, quest, shop and
		// level-item fields are copied one to one; the Fx-prefixed getters feed the plugin's
		// plain-named setters.
		sdkManager.report(syReport,new com.plugin.sy.base.core.model.RoleMessage()
				/**渠道appKey*/
				.setAppKey(appkey)
				/**角色 id*/
				.setRoleId(roleMessage.getRoleId())
				/**角色名称*/
				.setRoleName(roleMessage.getRoleName())
				/**游戏服 id*/
				.setServerId(roleMessage.getServerId())
				/**游戏服名称*/
				.setServerName(roleMessage.getServerName())
				/**角色等级*/
				.setLevel(roleMessage.getLevel())
				/**工会名称*/
				.setGuild(roleMessage.getGuild())
				/**用户余额*/
				.setMoney(roleMessage.getMoney())
				/**战力*/
				.setBattlePower(roleMessage.getBattlePower())
				/**总充值金额*/
				.setTotalRecharge(roleMessage.getTotalRecharge())
				/**渠道用户token*/
				.setAccessToken(roleMessage.getAccessToken())
				/**VIP等级*/
				.setVipLevel(roleMessage.getVipLevel())
				/**游戏服开服时间*/
				.setServerCreatedTime(roleMessage.getServerCreatedTime())
				/**角色转生等级*/
				.setTurnLevel(roleMessage.getTurnLevel())
				/**职业ID*/
				.setProfessionId(roleMessage.getProfessionId())
				/**职业名称*/
				.setProfessionName(roleMessage.getProfessionName())

				/**角色Sum值*/
				.setGameRoleSum(roleMessage.getFxGameroleSum())
				/**主线副本类型*/
				.setSectionType(roleMessage.getFxSectionType())
				/**主线副本sum值*/
				.setMainSectionNo(roleMessage.getFxMainSectionNo())
				/**主线副本分值*/
				.setSectionValue(roleMessage.getFxSectionValue())
				/**主线副本进度名称*/
				.setSectionName(roleMessage.getFxSectionName())
				/**副本进度ID*/
				.setSectionId(roleMessage.getFxSectionId())
				/**副本进度sum值*/
				.setSectionSum(roleMessage.getFxSectionSum())
				/**任务类型*/
				.setQuestType(roleMessage.getFxQuestType())
				/**任务ID*/
				.setQuestId(roleMessage.getFxQuestId())
				/**任务sum值*/
				.setQuestValue(roleMessage.getFxQuestValue())
				/**任务名称*/
				.setQuestName(roleMessage.getFxQuestName())
				/**商城ID*/
				.setShopId(roleMessage.getFxShopId())
				/**功能开启类型*/
				.setLevelItemType(roleMessage.getFxLevelItemType())
				/**开启功能ID*/
				.setLevelItemId(roleMessage.getFxLevelItemId())
		);
	}


	@Override
	public void reportGameBehaviorEvent(Map<String, Object> map) {
		// Catches Throwable, so a failure in JSON logging or in the SDK call is logged and printed
		// but never reaches the game. A null map also ends here, because the HashMap copy
		// constructor rejects null.
		try{
			Log.i("fx-baseSyPlatform","reportGameBehaviorEvent: "+new Gson().toJson(map));
			// The SDK is handed a new HashMap built from the caller's entries.
			sdkManager.reportGameBehaviorEvent(new HashMap<>(map));
		}catch (Throwable e){
			Log.e("fx-baseSyPlatform","reportGameBehaviorEvent error");
			e.printStackTrace();
		}

	}

	@Override
	public void exitApp(Activity activity) {
		sdkManager.exitApp(activity);
	}

	/**
	 * Registers the callback with the base class and with the SDK; an SDK logout event calls
	 * callback.logout.
	 */
	@Override
	public void setLogoutCallback(LogoutCallback callback) {
		super.setLogoutCallback(callback);
		sdkManager.setLogoutCallBack(()->{
			callback.logout();
		});
	}

	@Override
	public void setSwitchingAccountListener(SwitchAccountListener callback) {
		super.setSwitchingAccountListener(callback);
		// The SDK's switched flag is passed on unchanged to switchAccountYes.
		sdkManager.setSwitchAccountCallback((switched)->{
			callback.switchAccountYes(switched);
		});

	}

	@Override
	public void switchingAccount(Activity activity) {
		super.switchingAccount(activity);
		sdkManager.switchAccount();
	}

	/**
	 * The base class runs first, then the plugin's float popup is shown on the given activity;
	 * onCloseFloatWidget dismisses it the same way.
	 */
	@Override
	public void onShowFloatWidget(Activity activity) {
		super.onShowFloatWidget(activity);
		sdkManager.floatPopupShow(activity);
	}

	@Override
	public void onCloseFloatWidget() {
		super.onCloseFloatWidget();
		sdkManager.floatPopupDismiss();
	}


	@Override
	public void isVIP(CallbackListener<Boolean> listener) {
		super.isVIP(listener);
		// The VIP answer comes from the SDK callback, so the listener fires asynchronously and not
		// before this method returns.
		sdkManager.isVip((vip)->{
			listener.invoke(vip);
		});

	}

	@Override
	public void showVIPCustomerWindow(Context activity) {
		super.showVIPCustomerWindow(activity);
		// The context is cast to Activity, so a caller must pass an Activity or the cast throws
		// ClassCastException.
		sdkManager.showVIPCustomerWindow((Activity) activity);
	}


	@Override
	public void getDeviceId(Context activity, RequestOAIDCallback callback) {
		super.getDeviceId(activity, callback);
		// The device id given to the game is the OAID returned by the SDK.
		sdkManager.getOAID((oaid)->{
			callback.invoke(oaid);
		});
	}

	@Override
	public void logout(boolean voluntarily) {
		super.logout(voluntarily);
		// Passes the voluntarily flag through, and the second argument is always true.
		sdkManager.logout(voluntarily,true);
	}

	@Override
	public void preloadStimulateAd(Activity activity, RequestParams requestParams) {
		super.preloadStimulateAd(activity, requestParams);
		// Builds the plugin's ad request from eight fields of the game's request; unlike
		// showStimulateAd it does not set the CP trade serial.
		com.plugin.sy.base.core.model.RequestParams sdkRequestParams = new com.plugin.sy.base.core.model.RequestParams()
				.setUserId(requestParams.getUserId())
				.setRoleId(requestParams.getRoleId())
				.setRoleName(requestParams.getRoleName())
				.setServerId(requestParams.getServerId())
				.setServerName(requestParams.getServerName())
				.setAdCodeId(requestParams.getAdCodeId())
				.setRewardAmount(requestParams.getRewardAmount())
				.setRewardName(requestParams.getRewardName());
		sdkManager.preloadStimulateAd(activity,sdkRequestParams);
	}

	@Override

	public void showStimulateAd(Activity activity, RequestParams requestParams, OnInnerAdPlayFinishListener listener) {

		super.showStimulateAd(activity, requestParams, listener);
		// Same field copy as preloadStimulateAd, plus the CP trade serial.
		com.plugin.sy.base.core.model.RequestParams sdkRequestParams = new com.plugin.sy.base.core.model.RequestParams()
				.setUserId(requestParams.getUserId())
				.setRoleId(requestParams.getRoleId())
				.setRoleName(requestParams.getRoleName())
				.setServerId(requestParams.getServerId())
				.setServerName(requestParams.getServerName())
				.setAdCodeId(requestParams.getAdCodeId())
				.setRewardAmount(requestParams.getRewardAmount())
				.setCpTradeSn(requestParams.getCpTradeSn())
				.setRewardName(requestParams.getRewardName());
		// Only a reload-capable listener gets the full adapter; a plain listener, handled in the
		// else branch, only hears playFinish and never receives reload or failure events.
		if(listener instanceof OnInnerAdPlayOnReloadListener){
			sdkManager.showStimulateAd(activity,sdkRequestParams,new com.plugin.sy.base.core.fun.ad.OnInnerAdPlayOnReloadListener() {
				// Wraps the SDK's preload callback in the game's PreloadCallback type, so the
				// game's isPreloadSuccess and show calls go straight through to the SDK.
				@Override
				public void reload(PreloadCallback preloadCallback) {
					((OnInnerAdPlayOnReloadListener)listener).reload(new com.torritor.fx.sdk.core.listener.PreloadCallback() {
						@Override
						public boolean isPreloadSuccess() {
							return preloadCallback.isPreloadSuccess();
						}

						@Override
						public void show() {
							preloadCallback.show();
						}
					});
				}

				@Override
				public void onFailure(Error error) {
					// Each SDK error maps to the game error of the same name; an error not listed
					// leaves uError null, and onFailure then receives null.
					OnInnerAdPlayOnReloadListener.Error uError = null;
					switch (error){
						case NOT_LOGIN:
							uError = OnInnerAdPlayOnReloadListener.Error.NOT_LOGIN;
							break;
						case NOT_NETWORK:
							uError = OnInnerAdPlayOnReloadListener.Error.NOT_NETWORK;
							break;
						case AD_NOT_READY:
							uError = OnInnerAdPlayOnReloadListener.Error.AD_NOT_READY;
							break;
						case INNER_AD_ERROR:
							uError = OnInnerAdPlayOnReloadListener.Error.INNER_AD_ERROR;
							break;
					}
					((OnInnerAdPlayOnReloadListener)listener).onFailure(uError);
				}

				@Override
				public void playFinish() {
					listener.playFinish();
				}
			});
		}else {
			// The method reference forwards only the finish event to the listener.
			sdkManager.showStimulateAd(activity,sdkRequestParams,listener::playFinish);
		}
	}

	@Override
	public void getSDkInfo(SdkInfoCallback callback) {
		super.getSDkInfo(callback);
		// Copies the SDK info field by field into a new FxSdkInfo and passes the success flag and
		// message through unchanged.
		sdkManager.getSDkInfo((success, sdkInfo, message) -> {
			callback.loadMsg(success,new FxSdkInfo().setAppKey(sdkInfo.getAppKey())
					.setChannel(sdkInfo.getChannel())
					.setInIp(sdkInfo.getInIp())
					.setDeviceType(sdkInfo.getDeviceType())
					.setNetwork(sdkInfo.getNetwork())
					.setOp(sdkInfo.getOp())
					.setOs(sdkInfo.getOs())
					.setOsVersion(sdkInfo.getOsVersion())
					.setGameVersion(sdkInfo.getGameVersion())
					.setSdkVersion(sdkInfo.getSdkVersion())
					.setIdfv(sdkInfo.getIdfv())
					.setAndroidId(sdkInfo.getAndroidId())
					.setImei(sdkInfo.getImei())
					.setIdfa(sdkInfo.getIdfa())
					.setOaid(sdkInfo.getOaid()),message);
		});

	}

	@Override
	public void cancellationAccount(RoleMessage message, CancellationAccountCallback callback) {
		super.cancellationAccount(message, callback);
		// Only server id and name, role id and name, and role create time are copied; the SDK's
		// code and message go back to the caller unchanged.
		com.plugin.sy.base.core.model.RoleMessage roleMessage = new com.plugin.sy.base.core.model.RoleMessage();
		roleMessage.setServerId(message.getServerId());
		roleMessage.setServerName(message.getServerName());
		roleMessage.setRoleId(message.getRoleId());
		roleMessage.setRoleName(message.getRoleName());
		roleMessage.setRoleCreateTime(message.getRoleCreateTime());
		sdkManager.cancellationAccount(roleMessage, (code, msg) -> {
			callback.cancellationAccountResult(code,msg);
		});
	}



	/**
	 * This lifecycle hook and the ones after it all share one pattern: the base class runs first,
	 * then the same event goes to the SDK with the same activity and arguments.
	 */
	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		sdkManager.onPause(activity);
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		sdkManager.onResume(activity);
	}


	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		sdkManager.onDestroy(activity);
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		sdkManager.onStop(activity);
	}

	/**
	 * The saved instance state goes only to the base class; the SDK receives just the activity.
	 */
	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState) {
		super.onCreate(activity, savedInstanceState);
		sdkManager.onCreate(activity);
	}

	@Override
	public void onStart(Activity activity) {
		super.onStart(activity);
		sdkManager.onStart(activity);
	}

	@Override
	public void onRestart(Activity activity) {
		super.onRestart(activity);
		sdkManager.onRestart(activity);
	}

	@Override
	public void onNewIntent(Activity activity, Intent intent) {
		super.onNewIntent(activity, intent);
		sdkManager.onNewIntent(activity,intent);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		super.onActivityResult(activity, requestCode, resultCode, data);
		sdkManager.onActivityResult(activity,requestCode,resultCode,data);
	}

	@Override
	public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
		sdkManager.onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
	}

	/**
	 * The new configuration goes to the base class and then to the SDK, in that order, as with the
	 * other lifecycle hooks.
	 */
	@Override
	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		super.onConfigurationChanged(activity, newConfig);
		sdkManager.onConfigurationChanged(activity,newConfig);
	}

	@Override
	public void onBackPressed(Activity activity) {
		super.onBackPressed(activity);
		sdkManager.onBackPressed(activity);
	}
}
