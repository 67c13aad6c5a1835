package com.plugin.sy.base.core.model;

import java.math.BigDecimal;

/**
 * Stand-in for the sy channel SDK (stubs/): an order as the channel's billing takes it.
 */
public class PayInfo {
    private String orderId, roleId, roleName, serverId, productId, productName, notifyUrl, extra;
    private int rate;
    private BigDecimal amount;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }
}
