/*
 * Drives a community from a join request to a change of admin, through the app's screens and the
 * in-process backend routes. The creator builds the community through the form while a location
 * property stands in for the geocoder. One user then applies from the search screen, and a third
 * is added straight into the backend as a plain member. The creator approves the application from
 * the pending list, and a second approval must be refused. Finally the creator makes the applicant
 * an admin and moves that admin's rights to the third member. The last checks confirm the
 * creator's own level is unchanged.
 */
package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.communitycontent.Screens;
import com.jalrevan.wellbeing.newfunction.activity.HouseHoldApplyPendingActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.SearchResultOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.TransferAuthorityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerMembersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user asks to join from the search screen, the creator takes them in from the hub, makes them an admin and
 * hands that admin's rights to another member.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityAdminTest {

    @Test
    public void joinApproveAndTransferAdmin() throws Exception {
        // The test environment is started before any account or backend route is touched.
        TestEnv.start();
        // The creator builds 东坡村 through 我的村社's form, its pictures uploaded (山东省济南市历下区解放路街道羊头峪社区).
        System.setProperty("baidu.location", "36.67,117.02,济南市"); // where the form's address is, by the geocoder
        // The helper returns the new community's id, which the later membership checks index by.
        int communityId = Screens.create(Screens.myCommunities(Screens.home("13900009201")), "东坡村", 7);
        // The property is cleared once the form is done, so no later screen picks up that
        // location.
        System.clearProperty("baidu.location");
        int admin = Communities.userId("13900009201");

        // The applicant needs a real name before applying, so it is set before the 我的村社 screen
        // loads it.
        TestEnv.registerAndLogin("13900009202");
        Communities.realName("13900009202", "赵六", "110101199001011234");
        int member = Communities.userId("13900009202");
        MyVillageCommunityActivity mine = Communities.mine("13900009202");
        View top = Communities.find(mine.findViewById(R.id.rv_myvillagecommunity), null);
        android.content.Intent[] toSearch = new android.content.Intent[1];
        // Clicks are repeated until a started intent targets the search screen. Each pass drains
        // every intent the screen started, since 加入村社 only opens the search once the real name has
        // loaded.
        TestEnv.waitFor(() -> { // 加入村社 opens the search once the user's real name has loaded
            top.findViewById(R.id.tv_addcommunity).performClick();
            for (android.content.Intent i; (i = shadowOf(mine).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(SearchResultOfCommunityActivity.class.getName())) toSearch[0] = i;
            }
            return toSearch[0] != null;
        });
        SearchResultOfCommunityActivity search = Robolectric.buildActivity(SearchResultOfCommunityActivity.class, toSearch[0]).setup().get();
        ((EditText) search.findViewById(R.id.et_search_content)).setText("羊头峪社区");
        Communities.rowWith(search.findViewById(R.id.rv_finds), "东坡村").findViewById(R.id.tv_villagecommunity_entry_group).performClick();
        // The join dialog's apply button sends the application, which the toast then confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_joinin).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("申请已提交!"));

        // The creator takes the application in from the hub's pending list; deciding it twice is refused.
        TestEnv.registerAndLogin("13900009203");
        // The third user is joined with the same arguments as ordinary members elsewhere, so they
        // are a member at once rather than a pending applicant.
        backend.CommunityAdminRoutes.current().join(communityId, Communities.userId("13900009203"), 1, 0);
        Communities.realName("13900009203", "孙九", "110101199001011235");
        Activity hub = Communities.hub("13900009201", "东坡村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_pendinghandle).performClick();
        Activity pending = Communities.next(hub, HouseHoldApplyPendingActivity.class).get();
        RecyclerView applies = pending.findViewById(R.id.rv_applypending_list);
        Communities.rowWith(applies, "村").findViewById(R.id.tv_householdapplypending_applyagree).performClick();
        // Approval counts only once the backend lists the applicant among the community's members.
        TestEnv.waitFor(() -> CommunityRoutes.current().members.get(communityId).containsKey(member));
        TestEnv.waitFor(() -> true);
        // The same row is still shown, and a second agree must get the already-handled toast
        // instead of joining the applicant twice.
        Communities.rowWith(applies, "村").findViewById(R.id.tv_householdapplypending_applyagree).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("该申请已处理"));

        // From the admins' screen the creator makes the new member an admin (confirmed in the dialog), then hands
        // that admin's rights to another member (a pick is needed).
        hub.findViewById(R.id.ll_villagecommunity_detial_manager).performClick();
        Activity admins = Communities.next(hub, VillageCommunityManagerMembersActivity.class).get();
        View row = Communities.memberRow(admins, "赵六");
        Communities.click(row, "设为管理员");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed dialog must set the applicant's isAdmin to 1 in the backend.
        TestEnv.waitFor(() -> Integer.valueOf(1).equals(CommunityRoutes.current().members.get(communityId).get(member).get("isAdmin")));
        // The row must redraw with the admin label and the transfer action before that action can
        // be clicked.
        TestEnv.waitFor(() -> TestEnv.texts(Communities.memberRow(admins, "赵六")).containsAll(Arrays.asList("管理员", "转移权限")));
        Communities.click(Communities.memberRow(admins, "赵六"), "转移权限");
        Activity transfer = Communities.next(admins, TransferAuthorityActivity.class).get();
        // Confirming with nobody picked is refused with a toast, so a pick is needed.
        transfer.findViewById(R.id.tv_right).performClick();
        assertTrue(ShadowToast.showedToast("请选择要转移的用户"));
        Communities.rowWith(transfer.findViewById(R.id.rv_members_list), "孙九").performClick();
        TestEnv.waitFor(() -> true);
        transfer.findViewById(R.id.tv_right).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("转移成功"));
        // After the transfer the third member holds isAdmin 1 and the former admin holds 0. The
        // creator's 4 is untouched, so only the admin's rights move.
        assertEquals(1, CommunityRoutes.current().members.get(communityId).get(Communities.userId("13900009203")).get("isAdmin"));
        assertEquals(0, CommunityRoutes.current().members.get(communityId).get(member).get("isAdmin"));
        assertEquals(4, CommunityRoutes.current().members.get(communityId).get(admin).get("isAdmin"));
    }
}
