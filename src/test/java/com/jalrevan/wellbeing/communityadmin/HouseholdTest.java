/*
 * Robolectric tests of households and community membership, acting as different users through the
 * Communities helpers and checking the backend maps after each step. The first test follows one
 * household through its whole life. A member applies and the creator approves it; the member sees
 * it as 我的户. The creator opens it from 住户管理, records the member's death through their profile and
 * dissolves it, then revokes the community. The second test moves a household head to group 2,
 * which also removes the household. It also checks that declining the add-member prompt hides the
 * loading dialog.
 */
package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.HouseHoldApplyPendingActivity;
import com.jalrevan.wellbeing.newfunction.activity.HouseHoldManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectHouseHoldActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityMembersActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageRetailInvestorsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.AccountRoutes;
import backend.CommunityAdminRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Households (made on a member's application, seen as 我的户, opened from 住户管理, a member's death recorded in
 * 用户资料, dissolved), revoking the community and moving members.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseholdTest {

    /**
     * Returns the backend member record for the phone's user within the community; the tests read
     * ishouse, houseId and groupNum from it.
     */
    private static Map<String, Object> member(int community, String phone) {
        return CommunityAdminRoutes.current().membersOf(community).get(Communities.userId(phone));
    }

    @Test
    public void householdMadeOpenedAndDissolved() throws Exception {
        int community = Communities.community("青石村", "13900009401", "13900009402");
        // The real name 周一 is what the approval row, the household name 周一户 and the member lists
        // later show.
        Communities.realName("13900009402", "周一", "110101199001011234");

        // The member asks to make a household from the community's members screen (confirmed in the dialog).
        Activity detail = Communities.detail("13900009402", "青石村");
        detail.findViewById(R.id.ll_villagecommunity_detial_member).performClick();
        Activity members = Communities.next(detail, VillageCommunityMembersActivity.class).get();
        TestEnv.waitFor(() -> true);
        members.findViewById(R.id.tv_right).performClick();
        Communities.dialog().findViewById(R.id.tv_dialog_confirm_createhuosehold).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("创建户申请已提交"));

        // The creator agrees from 审核处理.
        Activity hub = Communities.hub("13900009401", "青石村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_pendinghandle).performClick();
        Activity pending = Communities.next(hub, HouseHoldApplyPendingActivity.class).get();
        Communities.rowWith(pending.findViewById(R.id.rv_applypending_list), "周一 申请创建户").findViewById(R.id.tv_householdapplypending_applyagree).performClick();
        // Approval is done once the applicant's record has ishouse set to 1.
        TestEnv.waitFor(() -> (Integer) member(community, "13900009402").get("ishouse") == 1);
        Communities.rowWith(pending.findViewById(R.id.rv_applypending_list), "已同意"); // the list loads again after the decision
        // The household id read here is used to check that dissolving removes that record.
        int houseId = (Integer) member(community, "13900009402").get("houseId");

        // The member finds it as 我的户 on the home screen's 村社 and is its head there.
        HomeActivity home = Communities.logIn("13900009402");
        TestEnv.waitFor(() -> home.findViewById(R.id.fulu_village) != null);
        home.findViewById(R.id.fulu_village).performClick();
        MyVillageCommunityActivity villages = Communities.villages(home);
        RecyclerView mine = Communities.find(villages.findViewById(R.id.rv_myvillagecommunity), null).findViewById(R.id.rv_myvillagecommunity);
        Communities.rowWith(mine, "我的户").findViewById(R.id.tv_villagecommunity_manager).performClick();
        Activity own = Communities.next(villages, HouseHoldManagerActivity.class).get();
        // The member's own household screen lists 户成员, the member's name and 解散户.
        TestEnv.waitFor(() -> TestEnv.texts(own.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("户成员", "周一", "解散户")));

        // The creator opens it from 住户管理 and dissolves it.
        hub = Communities.hub("13900009401", "青石村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_household_manage).performClick();
        ActivityController<SelectHouseHoldActivity> select = Communities.next(hub, SelectHouseHoldActivity.class);
        // The creator's household list names the household after its head, so it appears as 周一户.
        Communities.rowWith(select.get().findViewById(R.id.rv_household_members), "周一户").performClick();
        ActivityController<HouseHoldManagerActivity> houseScreen = Communities.next(select.get(), HouseHoldManagerActivity.class);
        HouseHoldManagerActivity house = houseScreen.get();
        TestEnv.waitFor(() -> TestEnv.texts(house.findViewById(R.id.rv_huosehold_members)).contains("周一"));

        // The member's 用户资料 (their head picture) records their death; the household shows it.
        Communities.row(house.findViewById(R.id.rv_huosehold_members), 0).findViewById(R.id.rb_retialinvetor_member_head).performClick();
        Activity info = Communities.next(house, com.jalrevan.wellbeing.activity.UpdateUserInfoActivity.class).get();
        // A filled sex field shows the profile has loaded, so the edits below are not overwritten
        // by the load.
        TestEnv.waitFor(() -> ((TextView) info.findViewById(R.id.spouse_tv_sex)).length() > 0);
        info.findViewById(R.id.spouse_iv_isdie).performClick();
        // Each pair is a view id written as a string and the text to type into it; the loop below
        // parses the id back.
        String[][] typed = {{"" + R.id.et_go_address, "济南"}, {"" + R.id.et_go_address1, "南山公墓"}, {"" + R.id.date_year1, "2023"},
                {"" + R.id.date_month1, "5"}, {"" + R.id.date_day1, "6"}};
        for (String[] t : typed) ((TextView) info.findViewById(Integer.parseInt(t[0]))).setText(t[1]);
        info.findViewById(R.id.spouse_bt_save).performClick();
        TestEnv.waitFor(info::isFinishing);
        // The separate year, month and day fields 2023, 5 and 6 are stored as one zero-padded
        // date, 2023-05-06.
        assertEquals("2023-05-06", AccountRoutes.current().users.get(Communities.userId("13900009402")).get("lostDatetime"));
        // Pausing and resuming the household screen reloads its member list, which then marks the
        // member as 已离世.
        houseScreen.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(house.findViewById(R.id.rv_huosehold_members)).contains("已离世"));
        house.findViewById(R.id.tv_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("操作成功"));
        assertTrue(house.isFinishing());
        assertEquals(null, CommunityAdminRoutes.current().houses().get(houseId));
        // After dissolving, the household record is gone and the member's houseId is reset to 0.
        assertEquals(0, member(community, "13900009402").get("houseId"));
        select.pause().resume();
        // The select screen reloads on resume and must now show no households.
        TestEnv.waitFor(() -> ((RecyclerView) select.get().findViewById(R.id.rv_household_members)).getAdapter().getItemCount() == 0);

        // The creator revokes the community from the same screen (confirmed in the dialog): it is merged away.
        select.get().findViewById(R.id.tv_is_cancle).performClick();
        Communities.dialog().findViewById(R.id.tv_dialog_confirm_cancle_community).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("村社已撤并！"));
        // Revoking leaves the stored checkStatus at 5.
        assertEquals(5, backend.CommunityRoutes.current().communities.get(community).get("checkStatus"));
    }

    /** The creator moves a member to group 2 from the hub's members screen; moving a household's head dissolves the household. */
    @Test
    public void memberMovedToAnotherGroup() throws Exception {
        int community = Communities.community("白沙村", "13900009411", "13900009412");
        Communities.realName("13900009412", "郑三", "110101199001011234");
        // The member is made head of household 5号 directly in the backend, so moving them must
        // remove this household.
        int houseId = CommunityAdminRoutes.current().house(community, Communities.userId("13900009412"), "5号");
        Activity hub = Communities.hub("13900009411", "白沙村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_members).performClick();
        VillageCommunityMembersActivity members = Communities.next(hub, VillageCommunityMembersActivity.class).get();
        // 添加成员 on the household: a member picked, then declining the prompt (取消, or back) leaves no loading dialog up
        Communities.memberRow(members, "郑三户").findViewById(R.id.tv_member_add).performClick();
        Activity add = Communities.next(members, VillageRetailInvestorsActivity.class).get();
        Communities.row(add.findViewById(R.id.rv_village_retail_investors), 0).performClick();
        add.findViewById(R.id.tv_right).performClick();
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        // Two dialogs are shown: the loading dialog is second to last and the prompt is last.
        // Declining the prompt must hide the loading dialog.
        android.app.Dialog loading = shown.get(shown.size() - 2);
        ((android.app.AlertDialog) shown.get(shown.size() - 1)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestEnv.waitFor(() -> !loading.isShowing());
        add.findViewById(R.id.tv_right).performClick();
        // Backing out of the prompt is checked as a second way to decline, with the same result
        // for the loading dialog.
        ShadowDialog.getLatestDialog().onBackPressed();
        TestEnv.waitFor(() -> !loading.isShowing());
        View row = Communities.memberRow(members, "郑三");
        // The member row's 移动 action opens the move dialog.
        Communities.click(row, "移动");
        Communities.dialog().findViewById(R.id.tv_dissolution).performClick();
        ScrollView wheel = Communities.dialog().findViewById(R.id.wv_group_list);
        TestEnv.waitFor(() -> true);
        // The offset is twice the height of the wheel's first row, measured from its content. The
        // up event ends the gesture so the wheel settles on that row, marked 2组.
        wheel.scrollTo(0, 2 * ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight()); // 2组
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestEnv.waitFor(() -> true);
        Communities.dialog().findViewById(R.id.tv_apply_joinin).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("移动成功！"));
        assertEquals(2, member(community, "13900009412").get("groupNum"));
        // The moved member was the household's head, so the household record is gone.
        assertEquals(null, CommunityAdminRoutes.current().houses().get(houseId));
        RecyclerView groups = members.findViewById(R.id.rv_reconginize);
        TestEnv.waitFor(() -> {
            // Lays out every row before searching, so the 2组 section can be found. The search is
            // retried until the moved member appears there.
            Communities.layoutAll(groups);
            View group2 = Communities.find(groups, "2组");
            return group2 != null && TestEnv.texts(group2).contains("郑三");
        });
        // the floors a group's presenter offers are picked in a wheel whose confirm closes it
        members.showFloorChoices(java.util.Arrays.asList("1号楼", "2号楼"));
        android.app.AlertDialog floors = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        floors.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> !floors.isShowing());
    }
}
