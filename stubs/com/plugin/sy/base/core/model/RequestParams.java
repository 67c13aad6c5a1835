package com.plugin.sy.base.core.model;

/**
 * Stand-in for the sy channel SDK (stubs/): a rewarded-ad request.
 */
public class RequestParams {
    private String userId, roleId, roleName, serverId, serverName, adCodeId, cpTradeSn, rewardName;
    private int rewardAmount;

    public RequestParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RequestParams setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public RequestParams setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public RequestParams setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public RequestParams setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public RequestParams setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
        return this;
    }

    public RequestParams setCpTradeSn(String cpTradeSn) {
        this.cpTradeSn = cpTradeSn;
        return this;
    }

    public RequestParams setRewardName(String rewardName) {
        this.rewardName = rewardName;
        return this;
    }

    public RequestParams setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
        return this;
    }
}
