package com.plugin.sy.base.core.model;

/**
 * Stand-in for the sy channel SDK (stubs/): a role as the channel's reports take it.
 */
public class RoleMessage {
    private String appKey, roleId, roleName, serverId, serverName, level, guild, battlePower, accessToken,
            vipLevel, serverCreatedTime, turnLevel, professionId, professionName, sectionType, sectionValue,
            sectionName, sectionId, questType, questId, questName, shopId, levelItemId;
    private float money;
    private int totalRecharge, gameRoleSum, mainSectionNo, sectionSum, questValue, levelItemType;
    private long roleCreateTime;

    public RoleMessage setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }

    public RoleMessage setRoleId(String roleId) {
        this.roleId = roleId;
        return this;
    }

    public RoleMessage setRoleName(String roleName) {
        this.roleName = roleName;
        return this;
    }

    public RoleMessage setServerId(String serverId) {
        this.serverId = serverId;
        return this;
    }

    public RoleMessage setServerName(String serverName) {
        this.serverName = serverName;
        return this;
    }

    public RoleMessage setLevel(String level) {
        this.level = level;
        return this;
    }

    public RoleMessage setGuild(String guild) {
        this.guild = guild;
        return this;
    }

    public RoleMessage setBattlePower(String battlePower) {
        this.battlePower = battlePower;
        return this;
    }

    public RoleMessage setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public RoleMessage setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
        return this;
    }

    public RoleMessage setServerCreatedTime(String serverCreatedTime) {
        this.serverCreatedTime = serverCreatedTime;
        return this;
    }

    public RoleMessage setTurnLevel(String turnLevel) {
        this.turnLevel = turnLevel;
        return this;
    }

    public RoleMessage setProfessionId(String professionId) {
        this.professionId = professionId;
        return this;
    }

    public RoleMessage setProfessionName(String professionName) {
        this.professionName = professionName;
        return this;
    }

    public RoleMessage setMoney(float money) {
        this.money = money;
        return this;
    }

    public RoleMessage setTotalRecharge(int totalRecharge) {
        this.totalRecharge = totalRecharge;
        return this;
    }

    public RoleMessage setRoleCreateTime(long roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
        return this;
    }

    public RoleMessage setGameRoleSum(int gameRoleSum) {
        this.gameRoleSum = gameRoleSum;
        return this;
    }

    public RoleMessage setSectionType(String sectionType) {
        this.sectionType = sectionType;
        return this;
    }

    public RoleMessage setMainSectionNo(int mainSectionNo) {
        this.mainSectionNo = mainSectionNo;
        return this;
    }

    public RoleMessage setSectionValue(String sectionValue) {
        this.sectionValue = sectionValue;
        return this;
    }

    public RoleMessage setSectionName(String sectionName) {
        this.sectionName = sectionName;
        return this;
    }

    public RoleMessage setSectionId(String sectionId) {
        this.sectionId = sectionId;
        return this;
    }

    public RoleMessage setSectionSum(int sectionSum) {
        this.sectionSum = sectionSum;
        return this;
    }

    public RoleMessage setQuestType(String questType) {
        this.questType = questType;
        return this;
    }

    public RoleMessage setQuestId(String questId) {
        this.questId = questId;
        return this;
    }

    public RoleMessage setQuestValue(int questValue) {
        this.questValue = questValue;
        return this;
    }

    public RoleMessage setQuestName(String questName) {
        this.questName = questName;
        return this;
    }

    public RoleMessage setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public RoleMessage setLevelItemType(int levelItemType) {
        this.levelItemType = levelItemType;
        return this;
    }

    public RoleMessage setLevelItemId(String levelItemId) {
        this.levelItemId = levelItemId;
        return this;
    }
}
