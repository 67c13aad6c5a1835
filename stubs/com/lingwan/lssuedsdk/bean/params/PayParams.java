package com.lingwan.lssuedsdk.bean.params;

import com.torritor.fx.sdk.core.entity.PlatformPayParams;

/**
 * Publishing SDK replacement (stubs/): the game's order. It is the plug-in's PlatformPayParams: gorder, roleID,
 * roleName, serverID, productName, rate and money fill cpTradeNo, appRoleId, appRoleName, serverId, product,
 * exchangeRate and totalFee; productId and notifyUrl keep their names.
 */
public class PayParams extends PlatformPayParams {
    private String serverName, accessToken, roleLevel, roleVipLevel, productDesc, productNumber, extension;

    public void setGorder(String gorder) {
        cpTradeNo = gorder;
    }

    public void setServerID(String serverID) {
        serverId = serverID;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setRoleID(String roleID) {
        appRoleId = roleID;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public void setRoleName(String roleName) {
        appRoleName = roleName;
    }

    public void setMoney(int money) {
        totalFee = (float) money;
    }

    public void setRate(int rate) {
        exchangeRate = rate;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        product = productName;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
