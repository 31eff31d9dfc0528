package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityOrganizationStructureActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.AddVoteActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.CommunityVoteRuleActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.GotoVoteActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.SelectCandidateActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteMembersActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteToVoidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.AccountRoutes;
import backend.CommunityAdminRoutes;
import backend.CommunityVoteRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Votes created from the hub, cast by members from the community's detail, counted, ended and turned into the organisation. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    /** A 户主模式 vote of the village committee's 主任 as the stand-in keeps it, starting fromNow and lasting a day. */
    private static Map<String, Object> vote(int communityId, int creator, String candidates, long fromNow) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Map<String, String> form = new HashMap<>();
        form.put("userId", "" + creator);
        form.put("communityId", "" + communityId);
        form.put("stime", f.format(new Date(System.currentTimeMillis() + fromNow)));
        form.put("etime", f.format(new Date(System.currentTimeMillis() + fromNow + 86400000L)));
        form.put("type", "3"); // 户主模式
        form.put("beanJson", "[{\"communityVotePositionUsers\":\"" + candidates + "\",\"candidateNum\":1,\"positionId\":11,\"towerNum\":\"\",\"groupNum\":1}]");
        return CommunityVoteRoutes.current().create(form);
    }

    private static EditText firstInput(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = firstInput(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Sets the picker's year field (first of the dialog) and confirms. */
    private static void pickTime(View field, int yearsAhead) throws Exception {
        TestEnv.waitFor(() -> true);
        field.performClick();
        TestEnv.waitFor(() -> firstInput(Communities.dialog()) != null);
        EditText year = firstInput(Communities.dialog());
        year.setText(String.valueOf(Integer.parseInt(year.getText().toString()) + yearsAhead));
        Communities.click(Communities.dialog(), "确定");
        TestEnv.waitFor(() -> true);
    }

    /** The intent as another screen gets it on a device (its extras copied through a parcel). */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel p = android.os.Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(p);
    }

    /** The member opens the community's votes from its detail screen and taps the vote's row button. */
    private static GotoVoteActivity ballot(String phone) throws Exception {
        Activity detail = Communities.detail(phone, "桃源村");
        detail.findViewById(R.id.ll_villagecommunity_detial_vote).performClick();
        VoteListActivity votes = Communities.next(detail, VoteListActivity.class).get();
        View row = Communities.rowWith(votes.findViewById(R.id.rv_vote_list), "书记");
        row.findViewById(R.id.tv_goto_vote).performClick();
        return Communities.next(votes, GotoVoteActivity.class).get();
    }

    /** Picks the candidate in the ballot's first position (the candidates sit in a list inside the position's row). */
    private static void pick(GotoVoteActivity go, String name) throws Exception {
        RecyclerView offices = go.findViewById(R.id.rv_goto_can_vote_people);
        TestEnv.waitFor(() -> {
            View position = Communities.find(offices, null);
            View row = position == null ? null : Communities.find(position.findViewById(R.id.rv_vote_candidates), name);
            return row != null && row.performClick();
        });
        TestEnv.waitFor(() -> true);
    }

    /**
     * The creator starts a vote of the party branch committee (书记) from the hub, with two party members as
     * candidates; a party member (the profile's 党员 toggle on) casts one ballot, a second is refused, and a member
     * without the toggle may not vote. The rules screen states the rules.
     */
    @Test
    public void committeeVoteCastByAPartyMember() throws Exception {
        int community = Communities.community("桃源村", "13900009103", "13900009101", "13900009102");
        Communities.realName("13900009101", "李四", "110101199001011234");
        Communities.realName("13900009102", "王五", "110101198001011234");
        for (String phone : new String[]{"13900009101", "13900009102"}) { // both full party members of the community
            AccountRoutes.current().users.get(Communities.userId(phone)).put("partyStatus", 2);
        }
        AccountRoutes.current().users.get(Communities.userId("13900009101")).put("politicsStatus", 1); // 李四's own 党员 toggle (Me tab)
        AccountRoutes.current().users.get(Communities.userId("13900009101")).put("userName", "小李"); // 李四's own name (profile)

        Activity hub = Communities.hub("13900009103", "桃源村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_vote).performClick();
        ActivityController<VoteListActivity> listScreen = Communities.next(hub, VoteListActivity.class);
        VoteListActivity list = listScreen.get();
        list.findViewById(R.id.tv_right).performClick();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && Communities.dialog().findViewById(R.id.wv_position_type_list) != null);
        ScrollView wheel = Communities.dialog().findViewById(R.id.wv_position_type_list);
        TestEnv.waitFor(() -> true);
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getMeasuredHeight()); // 党支部委员会, the second type
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestEnv.waitFor(() -> true);
        Communities.dialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> Communities.dialog().findViewById(R.id.rv_position_all) != null);
        Communities.rowWith(Communities.dialog().findViewById(R.id.rv_position_all), "书记").performClick();
        Communities.dialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> Communities.dialog().findViewById(R.id.rv_people_number_all) != null);
        Communities.dialog().findViewById(R.id.tv_confirm).performClick();
        AddVoteActivity add = Communities.next(list, AddVoteActivity.class).get();
        add.findViewById(R.id.btn_add_vote).performClick();
        assertTrue(ShadowToast.showedToast("请选择时间"));
        pickTime(add.findViewById(R.id.tv_add_start_time), 0);
        pickTime(add.findViewById(R.id.tv_add_end_time), 0); // ends when it starts: refused
        Communities.row(add.findViewById(R.id.rv_create_vote_people), 0).findViewById(R.id.iv_candidate_add).performClick();
        Intent pick = TestEnv.nextStarted(add, SelectCandidateActivity.class);
        Activity select = Robolectric.buildActivity(SelectCandidateActivity.class, pick).setup().get();
        RecyclerView candidates = select.findViewById(R.id.rv_can_select_members);
        Communities.rowWith(candidates, "王五").performClick();
        Communities.rowWith(candidates, "李四").performClick();
        select.findViewById(R.id.tv_right).performClick();
        shadowOf(add).receiveResult(pick, 0, shadowOf(select).getResultIntent());
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.btn_add_vote).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("结束时间必须晚于开始时间"));
        pickTime(add.findViewById(R.id.tv_add_end_time), 1);
        add.findViewById(R.id.btn_add_vote).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("创建成功"));
        List<Map<String, Object>> votes = CommunityVoteRoutes.current().votes();
        Map<String, Object> vote = votes.get(votes.size() - 1);
        assertEquals(1, vote.get("isCommittee"));
        assertEquals(1, ((List<?>) vote.get("position")).size()); // 书记 once, in round 1
        assertEquals(1, vote.get("roundNum"));

        // Back on the manager's list (no other list opened), which shows the new vote with its 作废.
        assertTrue(add.isFinishing());
        for (Intent started; (started = shadowOf(add).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null || !started.getComponent().getClassName().equals(VoteListActivity.class.getName()));
        }
        listScreen.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(list.findViewById(R.id.rv_vote_list)).containsAll(Arrays.asList("书记", "作废")));
        // 作废 with no reason picked or typed is refused on its screen; the vote stays open.
        Communities.rowWith(list.findViewById(R.id.rv_vote_list), "作废").findViewById(R.id.tv_goto_vote).performClick();
        VoteToVoidActivity toVoid = Communities.next(list, VoteToVoidActivity.class).get();
        toVoid.findViewById(R.id.tv_confirm_to_void).performClick();
        TestEnv.waitFor(() -> true);
        assertTrue(ShadowToast.showedToast("请选择作废理由！"));
        assertEquals(0, vote.get("status"));

        // 王五 has not turned the profile's 党员 toggle on: no right to vote.
        GotoVoteActivity refused = ballot("13900009102");
        TestEnv.waitFor(() -> TestEnv.texts(refused.findViewById(R.id.btn_goto_vote)).contains("您不是党员，无法投票!"));

        // 李四 votes for 王五, once only (the second try is from a screen opened before the first ballot went in).
        GotoVoteActivity go = ballot("13900009101");
        Intent same = parcelled(go.getIntent());
        pick(go, "王五");
        go.findViewById(R.id.btn_goto_vote).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("投票成功"));
        GotoVoteActivity again = Robolectric.buildActivity(GotoVoteActivity.class, same).setup().get();
        pick(again, "王五");
        again.findViewById(R.id.btn_goto_vote).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("您已投过票，不能重复投票"));

        // The count per state: 李四's ballot, no waiver.
        Communities.row(again.findViewById(R.id.rv_goto_can_vote_people), 0).findViewById(R.id.tv_cat_info).performClick();
        Activity counts = Communities.next(again, VoteMembersActivity.class).get();
        RecyclerView voted = counts.findViewById(R.id.rv_position_type_voted);
        TestEnv.waitFor(() -> TestEnv.texts(voted).contains("小李"));
        assertEquals(0, ((RecyclerView) counts.findViewById(R.id.rv_position_type_give_up)).getAdapter().getItemCount());

        // The member's vote list offers the rules.
        Activity detail = Communities.detail("13900009101", "桃源村");
        detail.findViewById(R.id.ll_villagecommunity_detial_vote).performClick();
        VoteListActivity votesOfMember = Communities.next(detail, VoteListActivity.class).get();
        votesOfMember.findViewById(R.id.tv_right).performClick();
        Activity rules = Communities.next(votesOfMember, CommunityVoteRuleActivity.class).get();
        assertTrue(TestEnv.texts(rules.getWindow().getDecorView()).toString().contains("一人一票"));
    }

    /**
     * The row's state and the creator's button follow the vote's times (not started: edit; ended). The creator ends
     * the ended vote from its screen (confirmed in the dialog), picks the elected and changes the organisation: the
     * chart opens with the new 主任. 修改 of the vote not started keeps its 户主模式.
     */
    @Test
    public void listStatesThenEndAndChangeOrganization() throws Exception {
        int community = Communities.community("梨花村", "13900009032", "13900009031");
        Communities.realName("13900009031", "孙八", "110101199001011234");
        int creator = Communities.userId("13900009032");
        vote(community, creator, Communities.userId("13900009031") + "," + creator, -3 * 86400000L);
        vote(community, creator, Communities.userId("13900009031") + "," + creator, 3600000L);
        Activity hub = Communities.hub("13900009032", "梨花村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_vote).performClick();
        ActivityController<VoteListActivity> listScreen = Communities.next(hub, VoteListActivity.class);
        VoteListActivity list = listScreen.get();
        RecyclerView rows = list.findViewById(R.id.rv_vote_list);
        TestEnv.waitFor(() -> TestEnv.texts(rows).contains("已结束"));
        assertTrue(TestEnv.texts(rows).containsAll(Arrays.asList("未开始", "修改")));
        assertTrue(!TestEnv.texts(rows).contains("投票中"));
        // The type wheel confirmed as it opens (村民委员会) offers that committee's positions.
        list.findViewById(R.id.tv_right).performClick();
        TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null && Communities.dialog().findViewById(R.id.wv_position_type_list) != null);
        Communities.dialog().findViewById(R.id.tv_confirm).performClick();
        TestEnv.waitFor(() -> Communities.dialog().findViewById(R.id.rv_position_all) != null);
        Communities.dialog().findViewById(R.id.iv_close).performClick();

        Communities.rowWith(rows, "已结束").performClick();
        GotoVoteActivity go = Communities.next(list, GotoVoteActivity.class).get();
        go.findViewById(R.id.btn_complete_vote).performClick();
        Communities.dialog().findViewById(R.id.tv_dialog_confirm_end).performClick();
        TestEnv.waitFor(() -> go.findViewById(R.id.btn_complete_change_position).getVisibility() == View.VISIBLE);
        assertEquals(1, CommunityVoteRoutes.current().votes().get(0).get("status"));
        pick(go, "孙八");
        go.findViewById(R.id.btn_complete_change_position).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("完成换届！"));
        Activity chart = Communities.next(go, VillageCommunityOrganizationStructureActivity.class).get();
        assertEquals(Arrays.asList(11), CommunityAdminRoutes.current().membersOf(community).get(Communities.userId("13900009031")).get("positionIds"));
        TestEnv.waitFor(() -> TestEnv.texts(chart.getWindow().getDecorView()).contains("孙八"));

        // 修改 of the vote not started (户主模式), with new times: it stays 户主模式.
        Communities.rowWith(rows, "修改").findViewById(R.id.tv_goto_vote).performClick();
        AddVoteActivity edit = Communities.next(list, AddVoteActivity.class).get();
        pickTime(edit.findViewById(R.id.tv_add_start_time), 1);
        pickTime(edit.findViewById(R.id.tv_add_end_time), 1);
        edit.findViewById(R.id.btn_add_vote).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("创建成功"));
        assertEquals(3, CommunityVoteRoutes.current().votes().get(1).get("type"));
        String etime = (String) CommunityVoteRoutes.current().votes().get(1).get("etime");
        assertTrue(edit.isFinishing());
        listScreen.pause().resume(); // back on the manager's list: the changed vote, still with its 修改
        TestEnv.waitFor(() -> TestEnv.texts(rows).containsAll(Arrays.asList(etime, "修改")));
        Communities.rowWith(rows, "未开始").performClick();
        GotoVoteActivity shown = Communities.next(list, GotoVoteActivity.class).get();
        assertTrue(TestEnv.texts(shown.findViewById(R.id.tv_create_vote_type)).contains("户主模式"));

        // A voided vote offers the manager its 修改 (the stand-in changes voided votes).
        vote(community, creator, Communities.userId("13900009031") + "," + creator, 3600000L);
        CommunityVoteRoutes.current().votes().get(2).put("status", 3);
        listScreen.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(rows).contains("已作废"));
        assertTrue(TestEnv.texts(Communities.rowWith(rows, "已作废")).contains("修改"));
    }
}
