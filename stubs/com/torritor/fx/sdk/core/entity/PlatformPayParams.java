package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): an order as a plug-in reads it; the game's PayParams fills it.
 */
public class PlatformPayParams {
    protected String cpTradeNo, appRoleId, appRoleName, serverId, productId, product, notifyUrl, sign;
    protected int exchangeRate;
    protected Float totalFee;

    public String getCpTradeNo() {
        return cpTradeNo;
    }

    public String getAppRoleId() {
        return appRoleId;
    }

    public String getAppRoleName() {
        return appRoleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProduct() {
        return product;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public int getExchangeRate() {
        return exchangeRate;
    }

    public Float getTotalFee() {
        return totalFee;
    }

    public String getSign() {
        return sign;
    }
}
