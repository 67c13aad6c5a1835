/*
 * Sends orders and role events from the script through callSDK and reads what the channel
 * received, as JSON of its fields. Payment checks cover order text, amount and notify URL. Report
 * checks cover the report type chosen for each script call and the role fields mapped into each
 * report.
 */
package com.cocos.game;

import static com.cocos.game.Game.channel;
import static com.cocos.game.Game.fields;
import static com.cocos.game.Game.last;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.plugin.sy.base.core.fun.report.Report;
import com.plugin.sy.base.core.model.RoleMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class PayAndReportTest {
    /**
     * The closing brace is left off so each test can append a pid field or just "}".
     */
    private static final String ORDER = "{\"productName\":\"60 gems\",\"productId\":\"gem60\",\"productPrice\":\"6\","
            + "\"roleName\":\"Hero\",\"roleId\":\"r1\",\"roleLevel\":\"3\",\"serverId\":\"s1\",\"serverName\":\"S1\","
            + "\"userId\":\"u1\",\"srvDomain\":\"d\",\"ext\":\"x\",\"order\":\"o-1\",\"channelId\":\"c1\"";

    @Test
    public void orderReachesTheChannelAsPayInfo() throws Exception {
        Game.start();
        // Expected: productPrice "6" becomes amount 600, and the notify URL's platform parameter
        // is pid, "_", channelId, which gives "p1_c1".
        AppActivity.callSDK("GN_onCallOF", ORDER + ",\"pid\":\"p1\"}");
        JsonObject pay = fields(last(channel.payments));
        assertEquals("o-1 60 gems 600 http://api.example/payNotify.php?platform=p1_c1", pay.get("orderId").getAsString() + " "
                + pay.get("productName").getAsString() + " " + pay.get("amount") + " " + pay.get("notifyUrl").getAsString());

        AppActivity.callSDK("GN_onCallOF", ORDER + "}");
        // Without a pid, the platform parameter starts with "_", giving "_c1".
        assertEquals("http://api.example/payNotify.php?platform=_c1", fields(last(channel.payments)).get("notifyUrl").getAsString());
    }

    @Test
    public void roleReportsReachTheChannel() throws Exception {
        Game.start();
        // The reports list is cleared because Game.start leaves it as it is.
        channel.reports.clear();
        String role = "\"zoneId\":\"z1\",\"zoneName\":\"Zone 1\",\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleCTime\":1700000000,"
                + "\"roleLevel\":\"1\",\"roleVIPLev\":\"2\",\"roleBalance\":\"5\",\"roleGuild\":\"g\"";
        // Four calls give five reports: select server gives SELECT_SERVER_PAGE, a new role gives
        // CREATE_ROLE_PAGE then CREATE_ROLE, entering the game gives ENTER_GAME, and a level
        // change gives UPGRADE_LEVEL.
        AppActivity.callSDK("GN_onSelectServer", "{\"userId\":\"u1\",\"zoneId\":\"z1\",\"zoneName\":\"Zone 1\"}");
        AppActivity.callSDK("GN_onNewRole", "{" + role + "}");
        AppActivity.callSDK("GN_onEnterGame", "{" + role + "}");
        AppActivity.callSDK("GN_onLevelChanged", "{\"curr_level\":7}");
        // report_type values 1 to 4 give OPEN_MALL, TUTORIAL_FINISH, LEVEL_FINISH and
        // QUEST_FINISH, in that order.
        for (int type = 1; type <= 4; type++) {
            AppActivity.callSDK("GN_reportEvent", "{\"roleId\":\"r1\",\"zoneId\":\"z2\",\"zoneName\":\"Zone 2\",\"roleName\":\"Hero\","
                    + "\"roleLevel\":\"7\",\"roleGuild\":\"g\",\"report_type\":\"" + type + "\",\"task_type\":\"main\","
                    + "\"task_value\":\"3\",\"task_id\":\"15\",\"task_name\":\"Boss\"}");
        }

        assertEquals(List.of(Report.SELECT_SERVER_PAGE, Report.CREATE_ROLE_PAGE, Report.CREATE_ROLE, Report.ENTER_GAME,
                Report.UPGRADE_LEVEL, Report.OPEN_MALL, Report.TUTORIAL_FINISH, Report.LEVEL_FINISH, Report.QUEST_FINISH),
                channel.reports.stream().map(Map.Entry::getKey).collect(Collectors.toList()));
        List<JsonObject> roles = channel.reports.stream().map(Map.Entry<Report, RoleMessage>::getValue)
                .map(Game::fields).collect(Collectors.toList());
        // The server report takes its serverId from zoneId.
        assertEquals("z1", roles.get(0).get("serverId").getAsString());
        // The fields of the CREATE_ROLE report, as the channel received them.
        assertEquals("{roleId=r1, level=1, vipLevel=2, guild=g, money=111.0, gameRoleSum=1}",
                pick(roles.get(2), "roleId", "level", "vipLevel", "guild", "money", "gameRoleSum"));
        // The level comes from curr_level 7, and levelItemId is the role id from the calls before
        // it.
        assertEquals("{level=7, levelItemType=0, levelItemId=r1}", pick(roles.get(4), "level", "levelItemType", "levelItemId"));
        // The mall report takes its server from the event's own zone z2, and shopId from task_id
        // 15.
        assertEquals("{serverId=z2, serverName=Zone 2, shopId=15}", pick(roles.get(5), "serverId", "serverName", "shopId"));
        // In the level-finish report, the section fields come from task_type, task_id, task_value
        // and task_name.
        assertEquals("{sectionType=main, mainSectionNo=15, sectionValue=3, sectionName=Boss, sectionId=1, sectionSum=1}",
                pick(roles.get(7), "sectionType", "mainSectionNo", "sectionValue", "sectionName", "sectionId", "sectionSum"));
        assertEquals("{questType=main, questId=15, questValue=3, questName=Boss}",
                pick(roles.get(8), "questType", "questId", "questValue", "questName"));
    }

    /**
     * Writes the named fields, in the given order, as "{a=x, b=y}". A field that is missing makes
     * get return null, which throws on getAsString.
     */
    private static String pick(JsonObject fields, String... names) {
        StringBuilder picked = new StringBuilder();
        for (String name : names) {
            picked.append(picked.length() == 0 ? "{" : ", ").append(name).append('=').append(fields.get(name).getAsString());
        }
        return picked.append('}').toString();
    }
}
