package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): a rewarded-ad request from the game.
 */
public class RequestParams {
    private final String userId;
    private final String roleId;
    private final String roleName;
    private final String serverId;
    private final String serverName;
    private final String adCodeId;
    private final int rewardAmount;
    private final String rewardName;
    private final String cpTradeSn;

    public RequestParams(String userId, String roleId, String roleName, String serverId, String serverName, String adCodeId, int rewardAmount, String rewardName, String cpTradeSn) {
        this.userId = userId;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
        this.adCodeId = adCodeId;
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
        this.cpTradeSn = cpTradeSn;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getAdCodeId() {
        return adCodeId;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getCpTradeSn() {
        return cpTradeSn;
    }
}
