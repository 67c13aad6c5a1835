/*
 * Connects a Cocos game's JavaScript layer to a login, payment and reporting SDK reached through
 * WXinSDK.getInstance(), keeping all state in static fields of one class. onCreate reads
 * appActivity, so that field must be assigned before it is called. onCreate registers the init,
 * account and logout callbacks. A successful account callback starts a signed Retrofit POST in
 * secondaryValidation, and a good answer goes to callloginback, which builds loginMsg and delivers
 * it to JS through NG_SDKLoginCB, either at once or on the next window-focus gain. The GN_* entry
 * points take JSON from the game and copy role and server values into shared statics that
 * getRoleInfo reads when building report objects. Logout clears loginMsg and, through restartGame,
 * asks JS to reset via NG_Logout.
 */
package com.cocos.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torritor.fx.sdk.core.api.EntityCallback;
import com.torritor.fx.sdk.core.api.Resp;
import com.torritor.fx.sdk.core.listener.FxSplashListener;
import com.torritor.fx.sdk.core.utils.AppUtil;
import com.lingwan.baselibrary.interfaces.LWCallBackListener;
import com.lingwan.baselibrary.utils.NetworkUtils;
import com.lingwan.baselibrary.utils.TimeUtils;
import com.lingwan.lssuedsdk.bean.info.Orientation;
import com.lingwan.lssuedsdk.bean.params.GameRoleParams;
import com.lingwan.lssuedsdk.bean.params.PayParams;
import com.wx.fx.core.WXinSDK;
import com.wx.fx.core.interfaces.CallBackListener;
import com.wx.fx.core.interfaces.LogoutCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SDKUtil {
    /**
     * Shared Activity passed to every SDK call and used as the lock in callloginback; it is read
     * throughout but never assigned in this class.
     */
    static AppActivity appActivity;
    /**
     * Server-list and platform values handed out by the getters below; this class only initialises
     * them, to empty strings, except platformSData.
     */
    static String srvlist = "";
    static String srvlistPlanB = "";
    static String platformSData;
    static String platformId = "";
    static int rechargeAmount;
    /**
     * Keeps the most recent payment request JSON received by GN_onCallOF.
     */
    static JSONObject rechargeJsonParam;
    static int UserId;
    static String serverName = "";
    static String serverID = "";
    /**
     * Filled by GN_onUserIDUpdated (key "userID") and GN_onSelectServer (key "userId").
     */
    static String userId = "";
    //增加角色属性
    static String roleId = "";
    /**
     * The role fields below form the snapshot that getRoleInfo copies into every report;
     * GN_onNewRole, GN_onEnterGame and GN_reportEvent overwrite them, and GN_onLevelChanged
     * overwrites roleLevel alone.
     */
    static String roleName = "";
    static String roleLevel = "0";
    /**
     * Taken from the game's JSON and logged, but getRoleInfo reports the current time as the role
     * creation time instead.
     */
    static long roleCTime;
    static String roleVIP = "";//角色VIP等级
    static String roleBalance = "";
    static String roleGuild = "";
    private static Bundle savedInstanceState;
    private static final String TAG = "SDKUtil";
    /**
     * Login payload waiting for JS; set by callloginback, nulled by every logout path so a stale
     * login is never resent.
     */
    static JSONObject loginMsg;
    /**
     * True while loginMsg has been built but not yet sent to JS; whichever path sends it resets
     * this to false first.
     */
    static Boolean loginSuccess = false;
    /**
     * Set only by the init success callback; GN_accountLogin does nothing while it is false.
     */
    static Boolean initSuccess = false;
    static String orderId = "";
    /**
     * onSDKLogout requests a hot restart only while this is true.
     */
    static boolean logoutRestart = true; //登出后是否自动重启游戏

    /**
     * Kept in a static field and registered with the SDK in onCreate; its success branch is where
     * the login chain starts.
     */
    private static CallBackListener accountCallback;
    private static LWCallBackListener realNameCallback;

    /**
     * 登出回调接口
     */
    private static LogoutCallback logoutCallback = new LogoutCallback() {
        @Override
        public void logout() {
            Log.i(TAG, "logout: 退出");
            SDKUtil.onSDKLogout();
        }
    };

    /**
     * Returns the cached value unchanged; empty until something outside this class fills it.
     */
    public static String getSDKPlatformID() {
        return platformId;
    }

    public static String getSDKSlvList() {
        return srvlist;
    }

    public static String getSDKSlvList2() {
        return srvlistPlanB;
    }

    /**
     * Call order matters: splash, SDK init, then the account and logout callbacks are registered,
     * and only after that is the Activity's onCreate forwarded with the bundle.
     */
    public static void onCreate(Bundle savedInstanceState) {
        // 1. FX 闪屏调用
        WXinSDK.getInstance().startSplashFragment(appActivity, true, new FxSplashListener() {
            @Override
            public void finish() {

            }
        });

        // On success initSuccess becomes true and the orientation listener starts; on failure only
        // a log line is written, so initSuccess stays false and later GN_accountLogin calls are
        // ignored.
        WXinSDK.getInstance().init(appActivity, false,  Orientation.LANDSCAPE, new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "init success");
                appActivity.initOrientationListener();
                initSuccess = true;
                Log.i(TAG, "onSuccess: 111111111111111111111111111");
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.d(TAG, "init fail");
            }
        });

        // The SDK's result object is parsed through toString; optString returns "" for missing
        // keys, so absent fields reach secondaryValidation as empty strings rather than throwing.
        accountCallback = new CallBackListener() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "login succ");

                //1. 如果是未实名用户，对未实名用户进行实名认证。
                try {
                    JSONObject obj = new JSONObject(data.toString());
                    String is_bind_ID_card = obj.optString("is_bind_ID_card");
                    String is_adult = obj.optString("is_adult");
                    // Only the exact value "0" asks for real-name verification; a missing key
                    // yields "" and skips it, and either way the login continues below without
                    // waiting for verification.
                    if ("0".equals(is_bind_ID_card)) {
                        realNameCallback = new LWCallBackListener() {
                            @Override
                            public void onSuccess(Object data) {
                                Log.i(TAG, "实名信息" + data.toString());
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                            }
                        };
                        WXinSDK.getInstance().setRealNameCallbackListener(appActivity, realNameCallback);

                    }

                    //2. 验证完成后恢复游戏用户登录。
                    String authorizeCode = obj.optString("authorize_code");
                    // The game id and secret come from this login result, and the secret is used
                    // as the signing key in secondaryValidation.
                    String xxGameId = obj.optString("xx_game_id");
                    String xxGameSecret = obj.optString("xx_game_secret");
                    String channel = obj.optString("channel");
                    String ext_info = obj.optString("ext_info");

                    //二次验证登录
                    secondaryValidation(authorizeCode, xxGameId, xxGameSecret, channel, ext_info);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // Failure is only logged; nothing is sent to JS.
                Log.d(TAG, "login succ: " + errorCode + errorMsg);
            }
        };
        WXinSDK.getInstance().setAccountCallBackLister(appActivity, accountCallback);
        WXinSDK.getInstance().setLogoutCallback(logoutCallback);
        WXinSDK.getInstance().onCreate(appActivity, savedInstanceState);
    }

    /**
     * 调用后台自己的游戏服接口
     *
     * @param auth_code   渠道传递的参数
     * @param xx_game_id  第三方自己游戏唯一识别码
     * @param gameSecret  第三方自己游戏秘钥
     * @param channel     渠道号
     * @param ext_info    二次登陆时传递的
     */
    private static void secondaryValidation(String auth_code, String xx_game_id, String gameSecret, String channel, String ext_info) {
        // Builds the signing string with keys in a fixed order and the secret appended bare; with
        // auth_code "a", ext_info "e", game id "g", timestamp "100" and secret "s" it reads
        // "authorize_code=a&device_id=&device_info=&ext_info=e&xx_game_id=g&timestamp=100&s",
        // since both device slots take device_info, which is "".
        String timestamp = TimeUtils.unixTime();
        String device_id = NetworkUtils.getLocalIpAddress();
        String device_info = "";
        String paramsStr = "authorize_code=" + auth_code
                + "&device_id=" + device_info
                + "&device_info=" + device_info
                + "&ext_info=" + ext_info
                + "&xx_game_id=" + xx_game_id
                + "&timestamp=" + timestamp
                + "&" + gameSecret;

        // The lowercased MD5 of that string becomes the sign field.
        final String sign = AppUtil.md5(paramsStr).toLowerCase();
        Retrofit retrofit = AppUtil.makeRetrofit("https://api.example/");//第三方自己游戏的服务器
        AccessToken accessToken = retrofit.create(AccessToken.class);
        // The posted fields match the signed ones: the same timestamp, and empty strings for both
        // device fields.
        accessToken.accessVerifyNew(xx_game_id, auth_code, "", ext_info,
                "", timestamp, sign).enqueue(new EntityCallback<Resp<AccessToken.AccountTokenMessageNew>>() {
            @Override
            public void onResponse(Call<Resp<AccessToken.AccountTokenMessageNew>> call, Resp<AccessToken.AccountTokenMessageNew> resp)
                    throws Exception {
                // Only ret 1 counts as success; any other value goes through onFailure so it gets
                // the same toast and SDK logout as a network error.
                if (1 == resp.getRet()) {
                    AccessToken.AccountTokenMessageNew responseData = resp.getContent();
                    String accesstoken = responseData.getAccessToken();
                    String fxUserId = responseData.getFxUserId();
                    // Gson writes the content with its @SerializedName keys (fx_user_id,
                    // access_token and so on), and that JSON is handed to the SDK as the user
                    // info.
                    String userInfo = new Gson().toJson(responseData);
                    //将用户信息传递给渠道侧
                    WXinSDK.getInstance().initUserInfo(appActivity, userInfo);
                    //登录成功，恢复你得游戏场景
                    Log.i(TAG, "onResponse: as:" + fxUserId);
                    // callloginback touches the window and the Activity lock, so it runs on the UI
                    // thread; the SDK user id becomes userName and the access token becomes
                    // sessionId.
                    appActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SDKUtil.callloginback(fxUserId, accesstoken, ext_info, auth_code, "", "");
                        }
                    });

                } else {
                    onFailure(call, new Exception("login verification failed: ret " + resp.getRet()));
                }
            }

            @Override
            public void onFailure(Call<Resp<AccessToken.AccountTokenMessageNew>> call, Throwable t) {
                // The toast goes through ThreadUtils because this callback may not be on the UI
                // thread; the SDK logout follows the toast.
                super.onFailure(call, t);
                ThreadUtils.runOnUiThread(() -> {
                    Toast.makeText(appActivity, t.getMessage(), Toast.LENGTH_SHORT).show();
                });
                WXinSDK.getInstance().logout(appActivity);
            }
        });
    }

    /**
     * Sets loginSuccess before anything else, so if the window has no focus the payload stays
     * pending and onWindowFocusChanged sends it later; with focus, the flag is cleared and
     * delivery is queued on the game thread. Only value3 carries data from the login path, because
     * the caller passes "" for value1 and value2.
     */
    private static void callloginback(String userName, String sessionId, String ext_info, String authorizeCode, String xx_game_secret, String ext_info1) {
        loginSuccess = true;
        loginMsg = new JSONObject();
        try {
            loginMsg.put("userName", userName);
            loginMsg.put("sessionId", sessionId);
            loginMsg.put("state", 1);
            loginMsg.put("value1", xx_game_secret);
            loginMsg.put("value2", ext_info1);
            loginMsg.put("value3", ext_info);
            loginMsg.put("auth", "1");
            // Locks on the same Activity object that other callers can use, so the focus check and
            // the flag reset happen together.
            synchronized (appActivity) {
                if (appActivity.hasWindowFocus()) {
                    loginSuccess = false;
                    CocosHelper.runOnGameThread(new Runnable() {
                        @Override
                        public void run() {
                            String arg = loginMsg.toString();
                            Log.v(TAG, "Run Here=====>  NG_SDKLoginCB:" + arg);
                            // 以转义后的字符串字面量传给 JS，避免参数中的引号破坏脚本
                            CocosJavascriptJavaBridge.evalString("window.NativeBridge.NG_SDKLoginCB(" + JSONObject.quote(arg) + ")");
                        }
                    });
                }
            }
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so it reaches the caller on the UI
            // thread instead of being swallowed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the SDK login with a null second argument; the login outcome reaches accountCallback,
     * and the getSDKInfo reply below is only parsed and logged.
     */
    public static void LoginGame() {
        //登录小游戏
        WXinSDK.getInstance().login(appActivity,null);
        //获取appip.appkey,appsecrect接口
        WXinSDK.getInstance().getSDKInfo(appActivity, new LWCallBackListener() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG, "getSDKInfo: success");
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(data));
                    String appid = jsonObject.optString("appid");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                Log.e(TAG, "getSDKInfo onFailure: "+errorMsg );
            }
        });
    }


    public static void onBackPressed() {
        WXinSDK.getInstance().onBackPressed(appActivity);
    }

    /**
     * Only the first back-key press (repeat count 0) opens the SDK exit flow and consumes the
     * event; other keys, and the repeats from holding back, return false so the Activity handles
     * them.
     */
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            WXinSDK.getInstance().exit(appActivity);
            return true;
        }
        return false;
    }

    /**
     * Consumes only the back ACTION_DOWN with repeat 0 and routes it to the SDK's back handling;
     * the matching ACTION_UP and any repeats return false and pass through.
     */
    public static boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * This and the following lifecycle hooks forward straight to the SDK with appActivity and keep
     * no state of their own.
     */
    public static void onResume() {
        WXinSDK.getInstance().onResume(appActivity);
    }

    public static void onStart() {
        WXinSDK.getInstance().onStart(appActivity);
    }

    public static void onRestart() {
        WXinSDK.getInstance().onRestart(appActivity);
    }

    public static void onPause() {
        WXinSDK.getInstance().onPause(appActivity);
    }

    public static void onStop() {
        WXinSDK.getInstance().onStop(appActivity);
    }

    public static void onDestroy() {
        WXinSDK.getInstance().onDestroy(appActivity);
    }

    public static void onNewIntent(Intent intent) {
        WXinSDK.getInstance().onNewIntent(appActivity, intent);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        WXinSDK.getInstance().onConfigurationChanged(appActivity, newConfig);
    }

    public static void onSaveInstanceState(Bundle outState) {
        WXinSDK.getInstance().onSaveInstanceState(appActivity, outState);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        WXinSDK.getInstance().onActivityResult(appActivity, requestCode, resultCode, data);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        WXinSDK.getInstance().onRequestPermissionsResult(appActivity, requestCode, permissions, grantResults);
    }

    public static void onWindowFocusChanged(boolean hasFocus) {
        // The SDK gets the focus change first; the resend check runs afterward.
        WXinSDK.getInstance().onWindowFocusChanged(appActivity, hasFocus);
        // 登录结果在窗口无焦点时未送达，获得焦点后补发
        if (hasFocus && loginSuccess && loginMsg != null) {
            // The flag is cleared before posting so a second focus gain does not send the same
            // login twice; the null check skips a payload that a logout has already dropped.
            loginSuccess = false;
            String arg = loginMsg.toString();
            CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("window.NativeBridge.NG_SDKLoginCB(" + JSONObject.quote(arg) + ")"));
        }
    }

    /**
     * Clearing loginMsg first stops a pending login from being delivered after logout; the message
     * {"restartMode":"hot"} sends restartGame down its non-cold branch.
     */
    public static void onSDKLogout() {
        loginMsg = null;
        if (logoutRestart) {
            JSONObject MessageBody = new JSONObject();
            try {
                MessageBody.put("restartMode", "hot");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            logoutRestart = true;
            restartGame(MessageBody);
        }
    }

    //重启游戏
    public static void restartGame(JSONObject msgJsonObj) {
        Log.d(TAG, "restartGame - begin");
        if (msgJsonObj == null) {
            return;
        }
        try {
            String restartMode = msgJsonObj.getString("restartMode");
            if ((restartMode != null) && (restartMode.equals("cold"))) {
                appActivity.finish();
                Intent i = appActivity.getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(appActivity.getBaseContext().getPackageName());
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appActivity.startActivity(i);
                System.exit(0);
            } else {
                Log.d(TAG, "restart by lua");
                // Polls hasWindowFocus every millisecond on a background thread, so the JS logout
                // runs only once the window is focused; if focus never returns, the thread keeps
                // polling.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // 等待窗口获得焦点后再调用游戏侧的登出接口
                            while (true) {
                                Thread.sleep(1);
                                synchronized (this) {
                                    if (appActivity.hasWindowFocus()) {
                                        Log.d(TAG, "Delay Logout");
                                        break;
                                    }
                                }
                            }
                            // The message has no keys, so the evaluated call is
                            // window.NativeBridge.NG_Logout('{}').
                            final JSONObject message = new JSONObject();
                            CocosHelper.runOnGameThread(new Runnable() {
                                @Override
                                public void run() {
                                    String arg = message.toString();
                                    Log.v(TAG, "Run Here=====>  NG_Logout:" + arg);
                                    CocosJavascriptJavaBridge.evalString("window.NativeBridge.NG_Logout('" + arg + "')");
                                }
                            });

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is cancelable, so back or a tap outside closes it just like the "返回" button; only
     * the neutral "退出" button reaches the SDK's exit.
     */
    public static void exitGame() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(appActivity);
        alertDialogBuilder.setTitle("确定退出游戏吗");

        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setPositiveButton("返回",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        alertDialogBuilder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WXinSDK.getInstance().exit(appActivity);
            }
        });

        alertDialogBuilder.show();
    }

    public static void GN_initNativeFunc() {
    }

    /**
     * Cocos 回调到 原生游戏SDK登录接口
     */
    public static void GN_accountLogin() {
        Log.i(TAG, "onSuccess: 222222222222222222222222");
        if (initSuccess) {
            Log.i(TAG, "onSuccess: 3333333333333333333333333333");
            LoginGame();
        }
    }

    public static void GN_selectGameMod(JSONObject MessageBody) {

    }

    /**
     * Cocos数据 回调 到原生报SDK登出接口
     */
    public static void GN_accountLogout(JSONObject MessageBody) {
        // loginMsg is cleared before the SDK logout so a focus-gain resend cannot deliver the old
        // login; the SDK may then call logoutCallback, which runs onSDKLogout.
        loginMsg = null;
        logoutRestart = true;
        WXinSDK.getInstance().logout(appActivity);
    }

    /**
     * 点击充值购买触发这个接口，Cocos 回调
     */
    public static void GN_onCallOF(JSONObject MessageBody) {
        rechargeJsonParam = MessageBody;
        String productName = "nullProductName";
        String productId = "nullProductId";
        String productPrice = "nullProductPrice";
        String roleName = "NoName";
        String roleId = "";
        String serverId = "NoSrvID";
        String roleLevel = "";
        String channelId = "";
        String serverName = "NoSrvName";
        String extension = "";
        String orderId = "";
        String pid = "";

        Log.d(TAG, "rechargeMoney parameters:" + MessageBody.toString());
        try {
            productName = MessageBody.getString("productName");
            productId = MessageBody.getString("productId");
            productPrice = MessageBody.getString("productPrice");
            roleName = MessageBody.getString("roleName");
            roleId = MessageBody.getString("roleId");
            roleLevel = MessageBody.getString("roleLevel");
            serverId = MessageBody.getString("serverId");
            serverName = MessageBody.getString("serverName");
            MessageBody.getString("userId");
            String srvDomain = MessageBody.getString("srvDomain");
            extension = MessageBody.getString("ext");
            orderId = MessageBody.getString("order");//这笔充值定单的订单号
            channelId = MessageBody.getString("channelId");
            pid = MessageBody.getString("pid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For pid "p" and channelId "c" the query ends "platform=p_c".
        String notifyUrl = "http://api.example/payNotify.php?platform=" + pid + "_" + channelId;
        // Float.parseFloat here and Integer.parseInt below throw an uncaught NumberFormatException
        // when productPrice is not numeric, including its default when the key is missing. The
        // level logged is the static SDKUtil.roleLevel, not the local read above.
        Log.d(TAG, "PAY-----: " + extension + "," + Float.parseFloat(productPrice) + "," + productId + ","
                + productName + "," + roleId + "," + SDKUtil.roleLevel + "," + roleName + "," + serverId);
        PayParams bean = new PayParams();
        bean.setGorder(orderId);// * 	游戏订单号
        bean.setServerID(serverId); //  游戏服务器ID
        bean.setServerName(serverName); //  游戏服务器名称
        bean.setRoleID(roleId); //    角色ID
        bean.setAccessToken("ACCESS_TOKEN_PLACEHOLDER"); //CP 登录token
        bean.setRoleLevel(roleLevel); // * 	充值用户角色等级
        bean.setRoleVipLevel("1"); //    充值用户角色VIP等级
        bean.setRoleName(roleName); //  充值用户角色名称
        // The price is taken as a whole number and multiplied by 100, so "6" becomes 600, while
        // "6.00" throws in Integer.parseInt.
        bean.setMoney(Integer.parseInt(productPrice) * 100);//  付款金额
        bean.setRate(100); //   RMB兑换比率 * 100
        bean.setProductDesc(productName); //  商品描述
        bean.setProductId(productId); //   商品唯一标识 SKU identifier
        bean.setProductName(productName);//  商品名称
        bean.setProductNumber("1"); // 商品数量
        bean.setExtension(extension); // * 	支付扩展信息
        bean.setNotifyUrl(notifyUrl);// * 	支付异步通知游戏服务器地址
        Log.d(TAG, "PAY-----: " + bean);

        // Both callbacks are empty, so the payment outcome is never reported back to JS.
        WXinSDK.getInstance().pay(appActivity, bean, new LWCallBackListener() {
            @Override
            public void onSuccess(Object data) {
            }
            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 更新UserId
     */
    public static void GN_onUserIDUpdated(JSONObject MessageBody) {
        // This reads the key "userID", unlike GN_onSelectServer, which reads "userId".
        try {
            userId = MessageBody.getString("userID");
            Log.d(TAG, "userIDUpdated:" + userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void GN_showSDKAgreement(JSONObject MessageBody) {
        // Posts to the main looper, where the runnable only logs.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showAgreementDialog: ");

            }
        });
    }

    /**
     * 选服之后调用
     * 记录 UserId、serverID、serverName 并上报给SDK
     */
    public static void GN_onSelectServer(JSONObject MessageBody) {
        // Stores the account and zone, then submits report types 1 and 2 in that order; the role
        // fields in those reports are whatever the statics hold at that moment, which may be
        // defaults or an earlier role.
        Log.d(TAG, "onSelectServer: " + MessageBody.toString());
        try {
            userId = MessageBody.getString("userId");
            serverID = MessageBody.getString("zoneId");
            serverName = MessageBody.getString("zoneName");
            Log.d(TAG, "onSelectServer: " + serverID + "," + serverName);
            WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(1));
            WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 创角成功之后调用
     * 包含参数有 1)角色id、2)角色名称、3)角色等级
     */

    public static void GN_onNewRole(JSONObject MessageBody) {
        // roleCTime needs an integer value. Any missing or mistyped key stops the method silently,
        // leaving earlier fields updated and skipping the type-3 report.
        try {
            serverID = MessageBody.getString("zoneId");
            serverName = MessageBody.getString("zoneName");
            roleId = MessageBody.getString("roleId");
            roleName = MessageBody.getString("roleName");
            roleCTime = MessageBody.getInt("roleCTime");
            roleLevel = MessageBody.getString("roleLevel");
            roleVIP = MessageBody.getString("roleVIPLev");
            roleBalance = MessageBody.getString("roleBalance");
            roleGuild = MessageBody.getString("roleGuild");
            Log.d(TAG, "onNewRole: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);
            WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(3));
        } catch (JSONException e) {
        }

    }

    /**
     * 进游戏后调用
     * 包含参数有 1)角色id、2)角色名称、3)角色等级
     */
    public static void GN_onEnterGame(JSONObject MessageBody) {

        // This first log shows the previous role snapshot; the one after the reads shows the new
        // values.
        Log.d(TAG, "onEnterGame: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);

        try {
            serverID = MessageBody.getString("zoneId");
            serverName = MessageBody.getString("zoneName");
            roleId = MessageBody.getString("roleId");
            roleName = MessageBody.getString("roleName");
            roleCTime = MessageBody.getInt("roleCTime");
            roleLevel = MessageBody.getString("roleLevel");
            roleVIP = MessageBody.getString("roleVIPLev");
            roleBalance = MessageBody.getString("roleBalance");
            roleGuild = MessageBody.getString("roleGuild");
            Log.d(TAG, "onEnterGame: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);
            // Report type 4 is sent only when all nine keys were read.
            WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(4));
        } catch (JSONException e) {

        }

    }

    /**
     * 升级时调用，将事件上报给SDK
     */
    public static void GN_onLevelChanged(JSONObject MessageBody) {
        Log.d(TAG, "onLevelChanged: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);
        Log.d(TAG, "onLevelChanged");

        try {
            // The integer level is stored as text, so 25 becomes "25", before the type-5 report
            // reads it.
            roleLevel = "" + MessageBody.getInt("curr_level");
            Log.d(TAG, "onLevelChanged: " + serverID + "," + serverName + "," + roleId + "," + roleName + "," + roleCTime + "," + roleLevel + "," + roleBalance + "," + roleGuild);
            WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(5));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 任务完成后调用
     */
    public static void GN_onQuestIDChanged(JSONObject MessageBody) {
        // Both quest ids are read and then dropped; a missing key only prints a trace.
        try {
            int questEnd = MessageBody.getInt("quest_id_end");
            int questBegin = MessageBody.getInt("quest_id_begin");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 用元宝购物时调用
     */
    public static void GN_buyItemWithYB(JSONObject MessageBody) {
        // The values are only read and logged; nothing is submitted to the SDK.
        try {
            String item = MessageBody.getString("itemName");
            int count = MessageBody.getInt("itemCount");
            int price = MessageBody.getInt("itemPrice");
            Log.d(TAG, "buyItemInMall:" + item + " ,count:" + count);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 删除角色
     */
    public static void GN_deleteAccount(JSONObject MessageBody) {
        Log.d(TAG, "deleteAccount");

        // Only local state is reset; the SDK is not asked to log out.
        loginMsg = null;
        logoutRestart = true;
    }

    // cocos上传新手引导相关事件所用的参数
    static String zoneId = "";
    static String zoneName = "";
    static String report_type = "";//上报类型
    static String task_type = "";
    static String task_value = "";
    static String task_id = "";
    static String task_name = "";

    public static void GN_reportEvent(JSONObject MessageBody) {
        Log.i(TAG, "GN_reportEvent: parameters::" + MessageBody.toString());
        // All eleven keys must exist, because the first missing one throws before the switch and
        // nothing is reported; the chained assignments keep serverID and zoneId, and serverName
        // and zoneName, equal.
        try {
            roleId = MessageBody.getString("roleId");
            serverID = zoneId = MessageBody.getString("zoneId");
            serverName = zoneName = MessageBody.getString("zoneName");
            roleName = MessageBody.getString("roleName");
            roleLevel = MessageBody.getString("roleLevel");
            roleGuild = MessageBody.getString("roleGuild");
            report_type = MessageBody.getString("report_type"); //1 -> openMall 打开商城
            task_type = MessageBody.getString("task_type");
            task_value = MessageBody.getString("task_value");
            task_id = MessageBody.getString("task_id");
            task_name = MessageBody.getString("task_name");

            // Maps the game's report_type onto SDK report types: "1" to 12, "2" to 9, "3" to 10,
            // "4" to 11. Any other value updates the statics and sends nothing.
            switch (report_type) {
                // 打开商城
                case "1":
                    WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(12));
                    Log.i(TAG, "GN_reportEvent: LWConstants.LogType.FX_OPEN_MALL");
                    break;
                case "2":
                    //新手教程完成
                    WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(9));
                    Log.i(TAG, "GN_reportEvent: LWConstants.LogType.FX_TUTORIAL_FINISH");
                    break;
                case "3":
                    //主线关卡完成
                    WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(10));
                    Log.i(TAG, "GN_reportEvent: LWConstants.LogType.FX_LEVEL_FINISH");
                    break;
                case "4":
                    //任务完成
                    WXinSDK.getInstance().submitRoleInfo(appActivity, getRoleInfo(11));
                    Log.i(TAG, "GN_reportEvent: LWConstants.LogType.FX_QUEST_FINISH");
                    break;
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按上报类型组装角色上报参数
     */
    private static GameRoleParams getRoleInfo(int reportType) {
        // A single timestamp serves as both role creation and level-up time, so the two are always
        // equal in a report.
        long time = System.currentTimeMillis();
        GameRoleParams roleBean = new GameRoleParams();
        roleBean.setReportType(reportType);
        roleBean.setRoleId(roleId);
        roleBean.setRoleName(roleName);
        roleBean.setRoleLevel(roleLevel);
        roleBean.setRoleUnionName(roleGuild);
        roleBean.setServerId(serverID);
        roleBean.setServerName(serverName);
        //测试任务，前一天创建服的
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The server creation date is the calendar day before the current one, formatted as
        // yyyy-MM-dd.
        roleBean.setServerCreatedTime(dateformat.format(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS));
        roleBean.setRoleCreateTime(time);
        roleBean.setRoleVipLevel(roleVIP);
        roleBean.setRoleUpLevelTime(time);
        roleBean.setRoleBalance(111);
        roleBean.setTotal_recharge(111);
        roleBean.setProfessionName("请将职业名称提供给我方运营，由我方确定职业id");
        roleBean.setProfessionId("此参数请联系我方运营获取");

        // Only types 3, 5, 10, 11 and 12 add extra fields; types 1, 2, 4 and 9 carry the common
        // fields alone.
        switch (reportType) {
            case 3:
                // 创角
                roleBean.setFxGameroleSum(1);
                break;
            case 5:
                // 升级
                roleBean.setFxLevelItemType(0);
                roleBean.setFxLevelItemId(roleId);
                break;
            case 11:
                // FX_QUEST_FINISH
                roleBean.setFxQuestType(task_type);
                // Integer.parseInt throws NumberFormatException for a non-numeric or empty
                // task_value (and for task_id under type 10), and GN_reportEvent catches only
                // JSONException, so that exception escapes to the caller.
                roleBean.setFxQuestValue(Integer.parseInt(task_value));
                roleBean.setFxQuestId(task_id);
                roleBean.setFxQuestName(task_name);
                break;
            case 10:
                // FX_LEVEL_FINISH
                roleBean.setFxSectionType(task_type);
                roleBean.setFxMainSectionNo(Integer.parseInt(task_id));
                roleBean.setFxSectionValue(task_value);
                roleBean.setFxSectionName(task_name);
                roleBean.setFxSectionId("1");
                roleBean.setFxSectionSum(1);
                break;
            case 12:
                // FX_OPEN_MALL
                roleBean.setFxShopId(task_id);
                break;


        }
        return roleBean;
    }

    /**
     * Retrofit interface for the second-step login: a form-encoded POST to "wx/getUser.php?"
     * relative to the base URL passed to makeRetrofit, with field names matching the keys in the
     * signed string.
     */
    public interface AccessToken {
        @FormUrlEncoded
        @POST("wx/getUser.php?")
        Call<Resp<AccountTokenMessageNew>> accessVerifyNew(@Field("xx_game_id") String xx_game_id,
                                                           @Field("authorize_code") String authorize_code,
                                                           @Field("device_id") String device_id,
                                                           @Field("ext_info") String ext_info,
                                                           @Field("device_info") String device_info,
                                                           @Field("timestamp") String timestamp,
                                                           @Field("sign") String sign);

        class AccountTokenMessageNew implements Serializable {
            /*飞享用户Id*/
            @SerializedName("fx_user_id")
            private String fxUserId;

            /*飞享传回来的值token*/
            @SerializedName("access_token")
            private String accessToken;

            /*	渠道用户id*/
            @SerializedName("user_id")
            private String userId;

            /*	渠道用户名*/
            @SerializedName("user_name")
            private String userName;

            /*渠道用户唯一标识*/
            @SerializedName("unique_flag")
            private String uniqueFlag;

            public String getFxUserId() {
                return fxUserId;
            }

            public AccountTokenMessageNew setFxUserId(String fxUserId) {
                this.fxUserId = fxUserId;
                return this;
            }

            public String getUniqueFlag() {
                return uniqueFlag;
            }

            public AccountTokenMessageNew setUniqueFlag(String uniqueFlag) {
                this.uniqueFlag = uniqueFlag;
                return this;
            }


            public String getUserId() {
                return userId;
            }

            public AccountTokenMessageNew setUserId(String userId) {
                this.userId = userId;
                return this;
            }

            public String getUserName() {
                return userName;
            }

            public AccountTokenMessageNew setUserName(String userName) {
                this.userName = userName;
                return this;
            }

            public String getAccessToken() {
                return accessToken;
            }

            public AccountTokenMessageNew setAccessToken(String accessToken) {
                this.accessToken = accessToken;
                return this;


            }

        }

    }

}
