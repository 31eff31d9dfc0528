/*
 * Tests the personal timeline (福禄书) grouped by day, a post's detail with comment and praise, and
 * the messages screen. The first test posts twice as one user and adds a comment from a second
 * user through a direct HTTP form. It then checks the rows shown, comments on and praises the
 * older post in the app, and expects one message row about the comment. The second test posts text
 * containing a percent sign. It checks that the text survives the timeline, a refresh answered
 * with an HTML error page, and the detail screen.
 */
package com.jalrevan.wellbeing.social;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.FulutreeActivity;
import com.jalrevan.wellbeing.activity.MessageActivity;
import com.jalrevan.wellbeing.activity.RecordDetailActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.global.AppConstant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My timeline (福禄书) by day, a dynamic's detail with a comment and a praise, and the messages about my dynamics. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void timelineThenCommentAndPraise() throws Exception {
        // 李四 is registered first, so the later login as 王五 is the session the app keeps.
        int li = Social.user("13900004032", "李四");
        Fragment me = Social.tab("13900004031", "王五", R.id.bottom_tv_me, MeFragment.class);
        int wang = AbSharedUtil.getInt(me.getActivity(), "userId");
        Social.post(wang, "今天种了一棵树");
        Social.post(wang, "晚饭吃了饺子");
        // The newest post is last in the server's list, so this is the dinner post.
        Object dinner = AccountRoutes.current().dynas.get(AccountRoutes.current().dynas.size() - 1).get("dynaId");
        // The comment text is URL-encoded because the body is sent as a form.
        Social.call("fulu/addUserDynaComment", "userId=" + li + "&dynaId=" + dinner + "&commentContent=" + java.net.URLEncoder.encode("看着好香", "UTF-8"));

        FulutreeActivity tree = Social.open(me.getActivity(), me.getView().findViewById(R.id.rl_new1_tree), FulutreeActivity.class);
        ListView days = tree.findViewById(R.id.ihtfragment_list_record1);
        TestEnv.waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        Social.layout(days);
        List<String> shown = TestEnv.texts(days);
        // The shown texts are the failure message, so a missing post shows what was listed
        // instead.
        assertTrue(shown.toString(), shown.contains("晚饭吃了饺子") && shown.contains("今天种了一棵树"));

        ListView today = days.getChildAt(0).findViewById(R.id.item_list_everyday);
        // Row 1 of today's list is the tree post, as the assert below checks, so the newer post is
        // at row 0.
        today.performItemClick(today.getChildAt(1), 1, 1);
        RecordDetailActivity<?> detail = Robolectric.buildActivity(RecordDetailActivity.class,
                TestEnv.nextStarted(tree, RecordDetailActivity.class)).setup().get();
        assertTrue(TestEnv.texts(detail.getWindow().getDecorView()).contains("今天种了一棵树"));

        Social.click(detail, R.id.detail_tv_reply);
        Dialog box = ShadowDialog.getLatestDialog();
        ((EditText) box.findViewById(R.id.dialog_et_comment)).setText("长得真快");
        box.findViewById(R.id.dialog_bt_send).performClick();
        // The tree post was published just before the dinner post, so it is second from the end.
        Map<String, Object> post = AccountRoutes.current().dynas.get(AccountRoutes.current().dynas.size() - 2);
        // The comment is saved asynchronously, so the test waits for it on the server before
        // checking its text.
        TestEnv.waitFor(() -> ((List<?>) post.get("pinglun")).size() == 1);
        assertEquals("长得真快", ((List<Map<String, Object>>) post.get("pinglun")).get(0).get("commentContent"));
        ListView comments = detail.findViewById(R.id.detail_lv_comment);
        TestEnv.waitFor(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);

        Social.click(detail, R.id.detail_tv_favour);
        TestEnv.waitFor(() -> ((List<?>) post.get("praise")).size() == 1);
        // Besides the praise list, the server keeps a count, which one praise brings to 1.
        assertEquals(1, post.get("count"));

        MessageActivity messages = Social.open(tree, tree.findViewById(R.id.tvright), MessageActivity.class);
        ListView rows = messages.findViewById(R.id.lv_message);
        // Only 李四's comment on the dinner post yields a message, so exactly one row is expected.
        TestEnv.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        Social.layout(rows);
        assertTrue(TestEnv.texts(rows).containsAll(java.util.Arrays.asList("李四", "看着好香", "晚饭吃了饺子")));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // Tapping the message row is expected to start the detail screen.
        TestEnv.nextStarted(messages, RecordDetailActivity.class);
    }

    @Test
    public void aPostWithAPercentSignShowsInTheTimelineAndItsDetail() throws Exception {
        Fragment me = Social.tab("13900004035", "王五", R.id.bottom_tv_me, MeFragment.class);
        Social.post(AbSharedUtil.getInt(me.getActivity(), "userId"), "利息涨了5%");
        FulutreeActivity tree = Social.open(me.getActivity(), me.getView().findViewById(R.id.rl_new1_tree), FulutreeActivity.class);
        ListView days = tree.findViewById(R.id.ihtfragment_list_record1);
        TestEnv.waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        Social.layout(days);
        assertTrue(TestEnv.texts(days).contains("利息涨了5%"));
        // A refresh answered with a gateway's error page (no JSON) keeps the day shown.
        backend.BackendServer server = TestEnv.start();
        server.route("test/gatewayPage", r -> "<html>502 Bad Gateway</html>");
        String timeline = AppConstant.urlGetUserDynaList;
        // The timeline URL is pointed at that route for this refresh only.
        AppConstant.urlGetUserDynaList = server.baseUrl() + "test/gatewayPage";
        try {
            // Calling the refresh handler directly triggers one reload.
            tree.onHeaderRefresh(null);
            Dialog loading = ShadowDialog.getLatestDialog();
            // The loading dialog closes when the request finishes, which marks the failed reload
            // as done.
            TestEnv.waitFor(() -> !loading.isShowing());
        } finally {
            // Restoring in finally keeps the real URL for later code even if the wait fails.
            AppConstant.urlGetUserDynaList = timeline;
        }
        // The list is laid out again so its rows after the refresh can be read.
        Social.layout(days);
        assertTrue(TestEnv.texts(days).contains("利息涨了5%"));

        ListView today = days.getChildAt(0).findViewById(R.id.item_list_everyday);
        today.performItemClick(today.getChildAt(0), 0, 0);
        RecordDetailActivity<?> detail = Robolectric.buildActivity(RecordDetailActivity.class,
                TestEnv.nextStarted(tree, RecordDetailActivity.class)).setup().get();
        assertTrue(TestEnv.texts(detail.getWindow().getDecorView()).contains("利息涨了5%"));
    }
}
