package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteListActivity;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.VoteToVoidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import backend.CommunityVoteRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J31: the admin sees the community's running vote in the hub's vote list and voids it with a reason. */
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

    @Test
    public void voidRunningVote() throws Exception {
        P9.community(9003, "13900009021", "13900009022");
        int admin = P9.userId("13900009022");
        String candidates = P9.userId("13900009021") + "," + admin;
        assertEquals(false, vote(9003, admin, "", -3600000L).get("status"));
        assertEquals(true, vote(9003, admin, candidates, -3600000L).get("status"));
        Map<String, Object> running = CommunityVoteRoutes.current().votes().get(CommunityVoteRoutes.current().votes().size() - 1);
        Activity hub = P9.hub(9003).get();
        hub.findViewById(R.id.ll_villagecommunity_detial_vote).performClick();
        ActivityController<VoteListActivity> listController = Robolectric.buildActivity(VoteListActivity.class,
                TestEnv.nextStarted(hub, VoteListActivity.class)).setup();
        VoteListActivity list = listController.get();
        RecyclerView rows = list.findViewById(R.id.rv_vote_list);
        TestEnv.waitFor(() -> TestEnv.texts(rows).contains("投票中"));
        assertTrue(TestEnv.texts(rows).containsAll(java.util.Arrays.asList("主任", "投票中", "作废")));

        rows.getChildAt(0).findViewById(R.id.tv_goto_vote).performClick();
        Activity toVoid = Robolectric.buildActivity(VoteToVoidActivity.class,
                TestEnv.nextStarted(list, VoteToVoidActivity.class)).setup().get();
        toVoid.findViewById(R.id.tv_confirm_to_void).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("请填写作废理由"));
        RecyclerView reasons = toVoid.findViewById(R.id.rv_to_void);
        P9.row(reasons, 1).performClick();
        TestEnv.waitFor(() -> true);
        toVoid.findViewById(R.id.tv_confirm_to_void).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("投票已作废"));
        assertEquals("投票时间设置错误", running.get("remark"));

        listController.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(rows).contains("已作废"));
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
