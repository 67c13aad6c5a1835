package com.plugin.sy.base.core.fun.report;

/**
 * Stand-in for the sy channel SDK (stubs/): the channel's report types.
 */
public enum Report {
    SELECT_SERVER_PAGE, CREATE_ROLE_PAGE, CREATE_ROLE, ENTER_GAME, UPGRADE_LEVEL, UPGRADE_POWER, TOTAL_RECHARGE,
    TUTORIAL_FINISH, LEVEL_FINISH, QUEST_FINISH, OPEN_MALL
}
