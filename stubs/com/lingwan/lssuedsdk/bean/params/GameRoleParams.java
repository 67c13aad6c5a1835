package com.lingwan.lssuedsdk.bean.params;

import com.torritor.fx.sdk.core.entity.RoleMessage;

/**
 * Publishing SDK replacement (stubs/): the game's role report. It is the plug-in's RoleMessage: each setter
 * fills the field of the same name, roleLevel, roleUnionName, roleBalance, roleVipLevel and total_recharge
 * fill level, guild, money, vipLevel and totalRecharge; the host turns reportType into a Report.
 */
public class GameRoleParams extends RoleMessage {
    private int reportType;
    private long roleUpLevelTime;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        level = roleLevel;
    }

    public void setRoleUnionName(String roleUnionName) {
        guild = roleUnionName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerCreatedTime(String serverCreatedTime) {
        this.serverCreatedTime = serverCreatedTime;
    }

    public void setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public void setRoleVipLevel(String roleVipLevel) {
        vipLevel = roleVipLevel;
    }

    public void setRoleUpLevelTime(long roleUpLevelTime) {
        this.roleUpLevelTime = roleUpLevelTime;
    }

    public void setRoleBalance(float roleBalance) {
        money = roleBalance;
    }

    public void setTotal_recharge(int total_recharge) {
        totalRecharge = total_recharge;
    }

    public void setProfessionName(String professionName) {
        this.professionName = professionName;
    }

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }

    public void setFxGameroleSum(int fxGameroleSum) {
        this.fxGameroleSum = fxGameroleSum;
    }

    public void setFxLevelItemType(int fxLevelItemType) {
        this.fxLevelItemType = fxLevelItemType;
    }

    public void setFxLevelItemId(String fxLevelItemId) {
        this.fxLevelItemId = fxLevelItemId;
    }

    public void setFxQuestType(String fxQuestType) {
        this.fxQuestType = fxQuestType;
    }

    public void setFxQuestValue(int fxQuestValue) {
        this.fxQuestValue = fxQuestValue;
    }

    public void setFxQuestId(String fxQuestId) {
        this.fxQuestId = fxQuestId;
    }

    public void setFxQuestName(String fxQuestName) {
        this.fxQuestName = fxQuestName;
    }

    public void setFxSectionType(String fxSectionType) {
        this.fxSectionType = fxSectionType;
    }

    public void setFxMainSectionNo(int fxMainSectionNo) {
        this.fxMainSectionNo = fxMainSectionNo;
    }

    public void setFxSectionValue(String fxSectionValue) {
        this.fxSectionValue = fxSectionValue;
    }

    public void setFxSectionName(String fxSectionName) {
        this.fxSectionName = fxSectionName;
    }

    public void setFxSectionId(String fxSectionId) {
        this.fxSectionId = fxSectionId;
    }

    public void setFxSectionSum(int fxSectionSum) {
        this.fxSectionSum = fxSectionSum;
    }

    public void setFxShopId(String fxShopId) {
        this.fxShopId = fxShopId;
    }
}
