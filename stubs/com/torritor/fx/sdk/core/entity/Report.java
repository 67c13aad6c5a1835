package com.torritor.fx.sdk.core.entity;

/**
 * Publishing SDK replacement (stubs/): the report types, by the game's GameRoleParams report type;
 * OTHER is any type the host has no name for.
 */
public enum Report {
    OTHER(0), SELECT_SERVER_PAGE(1), CREATE_ROLE_PAGE(2), CREATE_ROLE(3), ENTER_GAME(4), UPGRADE_LEVEL(5),
    UPGRADE_POWER(6), TOTAL_RECHARGE(7), FX_TUTORIAL_FINISH(9), FX_LEVEL_FINISH(10), FX_QUEST_FINISH(11),
    FX_OPEN_MALL(12);

    private final int type;

    Report(int type) {
        this.type = type;
    }

    public static Report of(int type) {
        for (Report report : values()) {
            if (report.type == type) {
                return report;
            }
        }
        return OTHER;
    }
}
