package com.plugin.sy.base.core.model;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.torritor.fx.sdk.core.utils.AppUtil;
import com.lingwan.baselibrary.utils.NetworkUtils;

/**
 * Stand-in for the sy channel SDK (stubs/): SDK and device information, read from the device; the
 * network, operator, game version, IMEI and the iOS ids stay null.
 */
public class SdkInfo {
    private final String channel = "sy", deviceType = Build.MODEL, os = "android", osVersion = Build.VERSION.RELEASE,
            sdkVersion = "1.0", appKey, inIp, androidId, oaid;
    private String network, op, gameVersion, idfv, imei, idfa;

    public SdkInfo(Context context) {
        appKey = AppUtil.getMetaData(context, "SY_APP_KEY", "");
        inIp = NetworkUtils.getLocalIpAddress();
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        oaid = androidId;
    }


    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public String getInIp() {
        return inIp;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getNetwork() {
        return network;
    }

    public String getOp() {
        return op;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getIdfv() {
        return idfv;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getImei() {
        return imei;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getOaid() {
        return oaid;
    }
}
