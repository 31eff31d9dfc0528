/*
 * Walks an admin through recording a member's violation, seeing it listed and lifting it. It seeds
 * a community whose creator is the admin and which has one other member, then reaches the
 * violation list from the management hub. The add form is first submitted empty and must be
 * refused. The member is then picked on the selection screen, a time and reason are set, and the
 * record is checked in the backend routes. Resuming the list shows the record, and lifting it sets
 * its status to 1. A second tap on the lifted row must open no new dialog.
 */
package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.AddBreakingTheLawMemberActivity;
import com.jalrevan.wellbeing.newfunction.activity.BreakingTheLawMemberActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectCommunityMembersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.CommunityAdminRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The admin records a member's violation from the management hub, sees it listed, then lifts it. */
@RunWith(RobolectricTestRunner.class)
public class BreakingTheLawTest {

    @Test
    public void recordListAndLiftViolation() throws Exception {
        Communities.community("柳溪村", "13900009002", "13900009001");
        Activity hub = Communities.hub("13900009002", "柳溪村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_breaking_law_manage).performClick();
        // The controller is kept so the list screen can be paused and resumed later, after the
        // record has been added.
        ActivityController<BreakingTheLawMemberActivity> listController = Robolectric.buildActivity(BreakingTheLawMemberActivity.class,
                TestEnv.nextStarted(hub, BreakingTheLawMemberActivity.class)).setup();
        BreakingTheLawMemberActivity list = listController.get();

        list.findViewById(R.id.tv_right).performClick();
        Activity add = Robolectric.buildActivity(AddBreakingTheLawMemberActivity.class,
                TestEnv.nextStarted(list, AddBreakingTheLawMemberActivity.class)).setup().get();
        // Submitting before any member is picked must show the pick-a-member toast, so the form
        // checks its input before sending.
        add.findViewById(R.id.tv_add_break_the_law_member).performClick();
        assertTrue(ShadowToast.showedToast("请选择违法人员！"));

        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.tv_break_the_law_member).performClick();
        Intent pick = TestEnv.nextStarted(add, SelectCommunityMembersActivity.class);
        Activity select = Robolectric.buildActivity(SelectCommunityMembersActivity.class, pick).setup().get();
        RecyclerView members = select.findViewById(R.id.rv_can_select_members);
        // The selection list holds both community members, the creator and the other member, so it
        // waits for exactly two rows.
        TestEnv.waitFor(() -> members.getAdapter().getItemCount() == 2);
        int memberId = Communities.userId("13900009001");
        // The row order is not fixed, so the member's row is found by user id. For example, if row
        // 0 holds the creator, the member's row is 1.
        int row = ((com.jalrevan.wellbeing.newfunction.adapter.CommunityMemberAdapter) members.getAdapter()).getItem(0).getUserId() == memberId ? 0 : 1;
        Communities.row(members, row).performClick();
        select.findViewById(R.id.tv_right).performClick();
        // The selection screen was built apart from the form, so its result intent is handed to
        // the form by hand, with the form's own request intent and the code 1000.
        shadowOf(add).receiveResult(pick, 1000, shadowOf(select).getResultIntent());

        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.tv_break_the_law_time).performClick();
        // Confirming the time dialog without changing it keeps the date it opened with.
        Communities.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        ((TextView) add.findViewById(R.id.tv_break_the_law_of_reason)).setText("赌博");
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.tv_add_break_the_law_member).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("添加成功！"));
        // The first stored violation record must name the picked member.
        Map<String, Object> record = CommunityAdminRoutes.current().illegalRecords().get(0);
        assertEquals(memberId, record.get("userId"));

        // Pausing and resuming the list screen is what brings the new record into it; without this
        // the row count stays at zero.
        listController.pause().resume();
        RecyclerView rows = list.findViewById(R.id.rv_breaking_law_list);
        TestEnv.waitFor(() -> rows.getChildCount() == 1);
        assertTrue(TestEnv.texts(rows).contains("违法事项：赌博"));
        // The row's cancel icon asks for confirmation, and the alert's positive button lifts the
        // violation.
        rows.getChildAt(0).findViewById(R.id.iv_breaking_law_cancel).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("违法身份已解除"));
        // The record map is the one the backend holds, so the lift shows up here as status 1.
        assertEquals(1, record.get("status"));
        TestEnv.waitFor(() -> TestEnv.texts(rows).contains("违法身份已解除"));
        // The latest dialog is saved so the next check can show that tapping the lifted row's
        // cancel icon opens no new dialog.
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        rows.getChildAt(0).findViewById(R.id.iv_breaking_law_cancel).performClick();
        assertEquals(asked, ShadowDialog.getLatestDialog());
    }
}
