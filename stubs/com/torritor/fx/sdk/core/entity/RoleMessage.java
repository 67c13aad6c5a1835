package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): a role as a plug-in reads it; the game's GameRoleParams fills it.
 */
public class RoleMessage {
    protected String roleId, roleName, serverId, serverName, level, guild, battlePower, accessToken,
            vipLevel, serverCreatedTime, turnLevel, professionId, professionName, fxSectionType, fxSectionValue,
            fxSectionName, fxSectionId, fxQuestType, fxQuestId, fxQuestName, fxShopId, fxLevelItemId;
    protected float money;
    protected int totalRecharge, fxGameroleSum, fxMainSectionNo, fxSectionSum, fxQuestValue, fxLevelItemType;
    protected long roleCreateTime;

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

    public String getLevel() {
        return level;
    }

    public String getGuild() {
        return guild;
    }

    public String getBattlePower() {
        return battlePower;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getServerCreatedTime() {
        return serverCreatedTime;
    }

    public String getTurnLevel() {
        return turnLevel;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public float getMoney() {
        return money;
    }

    public int getTotalRecharge() {
        return totalRecharge;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public int getFxGameroleSum() {
        return fxGameroleSum;
    }

    public String getFxSectionType() {
        return fxSectionType;
    }

    public int getFxMainSectionNo() {
        return fxMainSectionNo;
    }

    public String getFxSectionValue() {
        return fxSectionValue;
    }

    public String getFxSectionName() {
        return fxSectionName;
    }

    public String getFxSectionId() {
        return fxSectionId;
    }

    public int getFxSectionSum() {
        return fxSectionSum;
    }

    public String getFxQuestType() {
        return fxQuestType;
    }

    public String getFxQuestId() {
        return fxQuestId;
    }

    public int getFxQuestValue() {
        return fxQuestValue;
    }

    public String getFxQuestName() {
        return fxQuestName;
    }

    public String getFxShopId() {
        return fxShopId;
    }

    public int getFxLevelItemType() {
        return fxLevelItemType;
    }

    public String getFxLevelItemId() {
        return fxLevelItemId;
    }
}
