package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.AddVoteActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.GotoVoteActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.SelectCandidateActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteMembersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import backend.CommunityVoteRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31: votes created from the hub, cast by members, counted; the list's states. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    private static Map<String, Object> vote(int communityId, int creator, String candidates, long fromNow) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, String> form = new HashMap<>();
        form.put("userId", "" + creator);
        form.put("communityId", "" + communityId);
        form.put("stime", f.format(new Date(System.currentTimeMillis() + fromNow)));
        form.put("etime", f.format(new Date(System.currentTimeMillis() + fromNow + 86400000L)));
        form.put("beanJson", "[{\"communityVotePositionUsers\":\"" + candidates + "\",\"candidateNum\":1,\"positionId\":1,\"towerNum\":\"\",\"groupNum\":1}]");
        return CommunityVoteRoutes.current().create(form);
    }

    /** The intent as another screen gets it on a device (its extras copied through a parcel). */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    private static android.widget.EditText firstInput(View v) {
        if (v instanceof android.widget.EditText) return (android.widget.EditText) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.EditText found = firstInput(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Sets the picker's year field (first of the dialog) and confirms. */
    private static void pickTime(View field, int yearsAhead) throws Exception {
        TestEnv.waitFor(() -> true);
        field.performClick();
        TestEnv.waitFor(() -> firstInput(P9.dialog()) != null);
        android.widget.EditText year = firstInput(P9.dialog());
        year.setText(String.valueOf(Integer.parseInt(year.getText().toString()) + yearsAhead));
        P9.click(P9.dialog(), "确定");
        TestEnv.waitFor(() -> true);
    }

    /**
     * The admin creates a vote from the hub's vote list (村民委员会 > 主任, candidates picked), a member casts a
     * ballot, a second ballot is refused, and the position's voters are listed by state.
     */
    @Test
    public void createCastAndCount() throws Exception {
        P9.community(9003, "13900009101", "13900009102");
        P9.realName("13900009101", "李四", "110101199001011234");
        P9.realName("13900009102", "王五", "110101198001011234");
        Activity hub = P9.hub(9003).get();
        hub.findViewById(R.id.ll_villagecommunity_detial_vote).performClick();
        VoteListActivity list = Robolectric.buildActivity(VoteListActivity.class, TestEnv.nextStarted(hub, VoteListActivity.class)).setup().get();
        list.findViewById(R.id.tv_right).performClick();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && P9.dialog().findViewById(R.id.wv_position_type_list) != null);
        View wheel = P9.dialog().findViewById(R.id.wv_position_type_list);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestEnv.waitFor(() -> true);
        P9.dialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> P9.dialog().findViewById(R.id.rv_position_all) != null);
        RecyclerView positions = P9.dialog().findViewById(R.id.rv_position_all);
        P9.rowWith(positions, "主任").performClick();
        P9.dialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> P9.dialog().findViewById(R.id.rv_people_number_all) != null);
        P9.dialog().findViewById(R.id.tv_confirm).performClick();
        AddVoteActivity add = Robolectric.buildActivity(AddVoteActivity.class, TestEnv.nextStarted(list, AddVoteActivity.class)).setup().get();

        add.findViewById(R.id.btn_add_vote).performClick();
        assertTrue(ShadowToast.showedToast("请选择时间"));
        pickTime(add.findViewById(R.id.tv_add_start_time), 0);
        pickTime(add.findViewById(R.id.tv_add_end_time), 1);
        P9.row(add.findViewById(R.id.rv_create_vote_people), 0).findViewById(R.id.iv_candidate_add).performClick();
        Intent pick = TestEnv.nextStarted(add, SelectCandidateActivity.class);
        Activity select = Robolectric.buildActivity(SelectCandidateActivity.class, pick).setup().get();
        RecyclerView candidates = select.findViewById(R.id.rv_can_select_members);
        P9.rowWith(candidates, "王五").performClick();
        P9.rowWith(candidates, "李四").performClick();
        select.findViewById(R.id.tv_right).performClick();
        shadowOf(add).receiveResult(pick, 0, shadowOf(select).getResultIntent());
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.btn_add_vote).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("创建成功"));
        Map<String, Object> vote = CommunityVoteRoutes.current().votes().get(CommunityVoteRoutes.current().votes().size() - 1);
        assertEquals(2, ((java.util.List<?>) ((Map<?, ?>) ((java.util.List<?>) vote.get("position")).get(0)).get("position_user")).size());

        // The member (李四) opens the votes from the community's detail and votes for 王五, once only.
        P9.logIn("13900009101");
        Intent asMember = new Intent().putExtra("communityId", 9003).putExtra("groupNum", 1).putExtra("communityType", 1);
        VoteListActivity votes = Robolectric.buildActivity(VoteListActivity.class, asMember).setup().get();
        RecyclerView rows = votes.findViewById(R.id.rv_vote_list);
        P9.rowWith(rows, "我要投票").findViewById(R.id.tv_goto_vote).performClick();
        Intent ballot = TestEnv.nextStarted(votes, GotoVoteActivity.class);
        for (String toast : new String[]{"投票成功", "您已投过票，不能重复投票"}) {
            GotoVoteActivity go = Robolectric.buildActivity(GotoVoteActivity.class, parcelled(ballot)).setup().get();
            RecyclerView offices = go.findViewById(R.id.rv_goto_can_vote_people);
            TestEnv.waitFor(() -> { // the candidate rows sit in a list inside the position's row: found and clicked in one go
                View position = P9.find(offices, null);
                View row = position == null ? null : P9.find(position.findViewById(R.id.rv_vote_candidates), "王五");
                return row != null && row.performClick();
            });
            TestEnv.waitFor(() -> true);
            go.findViewById(R.id.btn_goto_vote).performClick();
            TestEnv.waitFor(() -> ShadowToast.showedToast(toast));
        }

        // Per state: one normal ballot (李四's), no waiver.
        GotoVoteActivity go = Robolectric.buildActivity(GotoVoteActivity.class, ballot).setup().get();
        P9.row(go.findViewById(R.id.rv_goto_can_vote_people), 0).findViewById(R.id.tv_cat_info).performClick();
        Activity counts = Robolectric.buildActivity(VoteMembersActivity.class, TestEnv.nextStarted(go, VoteMembersActivity.class)).setup().get();
        RecyclerView voted = counts.findViewById(R.id.rv_position_type_voted);
        TestEnv.waitFor(() -> TestEnv.texts(voted).contains("13900009101"));
        assertEquals(0, ((RecyclerView) counts.findViewById(R.id.rv_position_type_give_up)).getAdapter().getItemCount());
    }

    /** The row's state and the admin's button follow the vote's times: not started (edit), running (void), ended. */
    @Test
    public void listShowsEachVoteState() throws Exception {
        P9.community(9004, "13900009031", "13900009032");
        int admin = P9.userId("13900009032");
        String candidates = P9.userId("13900009031") + "," + admin;
        vote(9004, admin, candidates, -3 * 86400000L);
        vote(9004, admin, candidates, 3600000L);
        Activity hub = P9.hub(9004).get();
        hub.findViewById(R.id.ll_villagecommunity_detial_vote).performClick();
        VoteListActivity list = Robolectric.buildActivity(VoteListActivity.class,
                TestEnv.nextStarted(hub, VoteListActivity.class)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_vote_list);
        TestEnv.waitFor(() -> TestEnv.texts(rows).contains("已结束"));
        assertTrue(TestEnv.texts(rows).containsAll(java.util.Arrays.asList("未开始", "修改")));
        assertTrue(!TestEnv.texts(rows).contains("投票中"));
    }
}
