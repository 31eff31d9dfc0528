package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.AddVillageCommunityPartyMemberActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectCommunityMembersActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityPartyMemberActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageMemberDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageMemberStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.AccountRoutes;
import backend.CommunityAdminRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The admin adds a member as a full party member from the hub's party list (a join time is needed); member
 * statistics filtered to party members find them and open their details (the party age in years and days); statistics
 * filtered to 无违法记录, 在世 and 已离世 list their own members, and a member never in the party has no join time or party age.
 */
@RunWith(RobolectricTestRunner.class)
public class PartyMemberTest {

    @Test
    public void addPartyMember() throws Exception {
        Communities.community("杏花村", "13900009302", "13900009301");
        Communities.realName("13900009301", "钱七", "110101199001011234");
        AccountRoutes.current().users.get(Communities.userId("13900009301")).put("userName", "小钱"); // the user's own name (profile)
        Activity hub = Communities.hub("13900009302", "杏花村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_party_member_manage).performClick();
        ActivityController<VillageCommunityPartyMemberActivity> listController = Robolectric.buildActivity(VillageCommunityPartyMemberActivity.class,
                TestEnv.nextStarted(hub, VillageCommunityPartyMemberActivity.class)).setup();
        VillageCommunityPartyMemberActivity list = listController.get();
        list.findViewById(R.id.tv_right).performClick();
        Activity add = Robolectric.buildActivity(AddVillageCommunityPartyMemberActivity.class,
                TestEnv.nextStarted(list, AddVillageCommunityPartyMemberActivity.class)).setup().get();
        add.findViewById(R.id.tv_add_party_member).performClick();
        assertTrue(ShadowToast.showedToast("请选择要添加的用户！"));

        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.tv_party_member_name).performClick();
        Intent pick = TestEnv.nextStarted(add, SelectCommunityMembersActivity.class);
        Activity select = Robolectric.buildActivity(SelectCommunityMembersActivity.class, pick).setup().get();
        Communities.rowWith(select.findViewById(R.id.rv_can_select_members), "钱七").performClick();
        select.findViewById(R.id.tv_right).performClick();
        shadowOf(add).receiveResult(pick, 1000, shadowOf(select).getResultIntent());
        ((android.widget.RadioButton) add.findViewById(R.id.rb_party_member)).setChecked(true);
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.tv_add_party_member).performClick();
        assertTrue(ShadowToast.showedToast("请选择入党时间！"));
        ((android.widget.TextView) add.findViewById(R.id.tv_party_member_time)).setText("2020-07-01");
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.tv_add_party_member).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("添加成功！"));
        assertEquals(2, AccountRoutes.current().users.get(Communities.userId("13900009301")).get("partyStatus"));

        listController.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rv_party_member_list);
        assertTrue(TestEnv.texts(Communities.rowWith(rows, "钱七")).contains("党员"));

        // Member statistics filtered to party members find only 钱七; the row opens the member's details.
        hub.findViewById(R.id.ll_villagecommunity_detial_member_statistic).performClick();
        Activity statistics = Communities.next(hub, VillageMemberStatisticsActivity.class).get();
        RecyclerView found = statistics.findViewById(R.id.rv_members_result);
        TestEnv.waitFor(() -> Communities.find(found, "钱七") != null && Communities.find(found, "村民9302") != null);
        statistics.findViewById(R.id.tvright).performClick();
        for (int id : new int[]{R.id.tv_Political_party, R.id.tv_confirm_select}) {
            TestEnv.waitFor(() -> true);
            statistics.findViewById(id).performClick();
        }
        TestEnv.waitFor(() -> Communities.find(found, "钱七") != null && Communities.find(found, "村民9302") == null);
        Communities.find(found, "钱七").performClick();
        Activity detail = Communities.next(statistics, VillageMemberDetailInfoActivity.class).get();
        assertTrue(TestEnv.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("政治面貌:党员", "姓名:小钱")));
        // The party age since 2020-07-01 in years and days, with one 天.
        String partyAge = ((android.widget.TextView) detail.findViewById(R.id.tv_member_detail_politic_age)).getText().toString();
        assertTrue(partyAge, partyAge.matches("党龄:\\d+年\\d+天"));

        // A probationary member (as 预备党员 on the add screen leaves them) shows the probation date in the party list.
        AccountRoutes.current().users.get(Communities.userId("13900009301")).put("partyStatus", 1);
        listController.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(Communities.rowWith(rows, "钱七")).contains("预备时间:2020-07-01"));
    }

    /**
     * Member statistics filtered to 无违法记录 list the members without a record, filtered to 在世 the living and to 已离世 the dead:
     * 村民9311 has a record (as 违法管理's 添加 leaves it, BreakingTheLawTest goes that way) and 村民9313 has died
     * (as 用户资料's 离世 leaves it, HouseholdTest goes that way); 村民9313's details show 无 for the party join time and age.
     */
    @Test
    public void statisticsFilters() throws Exception {
        int community = Communities.community("梨园村", "13900009312", "13900009311", "13900009313");
        CommunityAdminRoutes.current().membersOf(community).get(Communities.userId("13900009311")).put("isIllegal", 1);
        AccountRoutes.current().users.get(Communities.userId("13900009313")).put("isLost", 1);
        Activity hub = Communities.hub("13900009312", "梨园村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_member_statistic).performClick();
        Activity statistics = Communities.next(hub, VillageMemberStatisticsActivity.class).get();
        RecyclerView found = statistics.findViewById(R.id.rv_members_result);
        TestEnv.waitFor(() -> Communities.find(found, "村民9311") != null && Communities.find(found, "村民9312") != null && Communities.find(found, "村民9313") != null);

        statistics.findViewById(R.id.tvright).performClick();
        for (int id : new int[]{R.id.tv_breaking_law_no, R.id.tv_confirm_select}) {
            TestEnv.waitFor(() -> true);
            statistics.findViewById(id).performClick();
        }
        TestEnv.waitFor(() -> Communities.find(found, "村民9312") != null && Communities.find(found, "村民9313") != null);
        assertEquals(null, Communities.find(found, "村民9311"));

        statistics.findViewById(R.id.tvright).performClick();
        for (int id : new int[]{R.id.tv_reset_select, R.id.tv_alive, R.id.tv_confirm_select}) {
            TestEnv.waitFor(() -> true);
            statistics.findViewById(id).performClick();
        }
        TestEnv.waitFor(() -> Communities.find(found, "村民9311") != null && Communities.find(found, "村民9312") != null);
        assertEquals(null, Communities.find(found, "村民9313"));

        // 已离世 lists only the dead.
        statistics.findViewById(R.id.tvright).performClick();
        for (int id : new int[]{R.id.tv_no_alive, R.id.tv_confirm_select}) {
            TestEnv.waitFor(() -> true);
            statistics.findViewById(id).performClick();
        }
        TestEnv.waitFor(() -> Communities.find(found, "村民9313") != null);
        assertEquals(null, Communities.find(found, "村民9311"));
        assertEquals(null, Communities.find(found, "村民9312"));
        // 村民9313 never joined the party: the detail shows 无 for the join time and the party age.
        Communities.find(found, "村民9313").performClick();
        Activity detail = Communities.next(statistics, VillageMemberDetailInfoActivity.class).get();
        assertTrue(TestEnv.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("入党时间:无", "党龄:无")));
    }
}
