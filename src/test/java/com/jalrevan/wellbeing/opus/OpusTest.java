/*
 * Exercises works end to end under Robolectric: writing one with text and an image, previewing and
 * publishing it, the type tabs, collecting and following, reporting, a reward that runs short of
 * money, deleting, and paging. setUp only starts TestEnv. Each test creates users with
 * TestEnv.registerAndLogin and reads the latest user id from AbSharedUtil. Works that a test does
 * not write through the UI are seeded by publish, which posts straight to the app's own create
 * endpoint with OkHttp. opusScreen and opusFromHome reach the works screen from home, list and tab
 * return a tab's RecyclerView, myWorks reaches the author's own list, and titlesTo scrolls a list
 * page by page. Screens are chained with next, which builds whatever activity the previous screen
 * started.
 */
package com.jalrevan.wellbeing.opus;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.DynaReportActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.CreateOpusActivity;
import com.jalrevan.wellbeing.newfunction.activity.InChargeActivity;
import com.jalrevan.wellbeing.newfunction.activity.IuputOpusContentActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyOpusActivity;
import com.jalrevan.wellbeing.newfunction.activity.OpusActivity;
import com.jalrevan.wellbeing.newfunction.activity.PreviewOpusActivity;
import com.jalrevan.wellbeing.newfunction.activity.PublishToActivity;
import com.jalrevan.wellbeing.newfunction.activity.RewardActivity;
import com.jalrevan.wellbeing.newfunction.bean.LocalOpusItemBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.fragment.opus.OpusPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.SocialRoutes;
import backend.UploadRecordRoutes;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Works: written with an image, previewed and published from the home's works entry; listed by type; collected and followed by another user; reported; a reward short of money; deleted by their author from 我的作品; 我的作品 and the 原创 tab paged to their last work. */
@RunWith(RobolectricTestRunner.class)
public class OpusTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    /**
     * Builds the activity that `from` started for `type` with that Intent and runs the full setup,
     * so the screen gets the extras the app passed.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup().get();
    }

    /**
     * Every tap on an activity's own views goes through here. The already-true wait lets a frame
     * pass, so consecutive taps land on separate frames.
     */
    private static void click(Activity screen, int id) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        screen.findViewById(id).performClick();
    }

    /**
     * Drops the controller; tests that must pause and resume the screen use opusScreen instead.
     */
    private static OpusActivity opusFromHome(Intent homeIntent) throws Exception {
        return opusScreen(homeIntent).get();
    }

    /**
     * Returns the controller so a caller can drive the lifecycle later. The screen is only handed
     * out once its tab bar holds all five tabs.
     */
    private static ActivityController<OpusActivity> opusScreen(Intent homeIntent) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeIntent).setup().get();
        TestEnv.waitFor(() -> home.findViewById(R.id.iv_entry_opus) != null);
        home.findViewById(R.id.iv_entry_opus).performClick();
        ActivityController<OpusActivity> screen = Robolectric.buildActivity(OpusActivity.class, TestEnv.nextStarted(home, OpusActivity.class)).setup();
        TestEnv.waitFor(() -> ((TabLayout) screen.get().findViewById(R.id.tab_opus)).getTabCount() == 5);
        return screen;
    }

    /** The list of the works tab at the position. */
    private static RecyclerView list(OpusActivity opus, int position) throws Exception {
        // Selecting the page first makes the pager create that tab's fragment. The wait then
        // covers its view being built.
        ViewPager pager = opus.findViewById(R.id.tab_viewpager);
        pager.setCurrentItem(position);
        OpusPagerAdapter adapter = (OpusPagerAdapter) pager.getAdapter();
        TestEnv.waitFor(() -> adapter.getFragment(position).getView() != null);
        return adapter.getFragment(position).getView().findViewById(R.id.rev_listbg);
    }

    /** The list of the works tab at the position, once it shows the count of works. */
    private static RecyclerView tab(OpusActivity opus, int position, int count) throws Exception {
        // Needs both an exact data count and at least that many laid-out children, so callers can
        // index child views 0 to count-1 directly.
        RecyclerView list = list(opus, position);
        TestEnv.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == count && list.getChildCount() >= count);
        return list;
    }

    @Test
    public void aWorkIsPublishedListedByItsTypeAndCollected() throws Exception {
        OpusActivity opus = opusFromHome(TestEnv.registerAndLogin("13900006101"));
        click(opus, R.id.tvright);
        CreateOpusActivity create = next(opus, CreateOpusActivity.class);
        // Cleared so the toast check matches the tap on the next line, made with the title still
        // empty.
        ShadowToast.reset();
        click(create, R.id.tv_right);
        assertTrue(ShadowToast.showedToast("请输入文章标题！"));

        ((TextView) create.findViewById(R.id.opus_tv_title)).setText("春日随笔");
        // Adds a content block. Tapping its text opens the input screen, whose result is handed
        // back by hand.
        click(create, R.id.opus_iv_additem);
        RecyclerView blocks = create.findViewById(R.id.opus_rv_list);
        TestEnv.waitFor(() -> blocks.getChildCount() == 1);
        blocks.getChildAt(0).findViewById(R.id.createopusitem_tv_content).performClick();
        ActivityController<IuputOpusContentActivity> input = Robolectric.buildActivity(IuputOpusContentActivity.class,
                TestEnv.nextStarted(create, IuputOpusContentActivity.class)).setup();
        ((TextView) input.get().findViewById(R.id.et_editcontent)).setText("勤俭持家");
        click(input.get(), R.id.tv_editcomplete);
        // Delivers the input screen's result code and intent to the create screen as the answer to
        // the request that started it. Robolectric does not pass results between activities built
        // separately like these.
        shadowOf(create).receiveResult(input.getIntent(), shadowOf(input.get()).getResultCode(), shadowOf(input.get()).getResultIntent());
        TestEnv.waitFor(() -> ((TextView) blocks.getChildAt(0).findViewById(R.id.createopusitem_tv_content)).getText().toString().equals("勤俭持家"));
        click(create, R.id.opus_iv_additem);
        TestEnv.waitFor(() -> blocks.getChildCount() == 2);
        File picture = TestEnv.media("spring.png");
        blocks.getChildAt(0).findViewById(R.id.iv_addpictrue).performClick();
        // TestEnv.pick answers the create screen's picker with the file. The upload then runs
        // while the test goes on to edit block 1.
        TestEnv.pick(create, picture);
        blocks.getChildAt(1).findViewById(R.id.createopusitem_tv_content).performClick(); // the next block, while the picture uploads
        input = Robolectric.buildActivity(IuputOpusContentActivity.class, TestEnv.nextStarted(create, IuputOpusContentActivity.class)).setup();
        ((TextView) input.get().findViewById(R.id.et_editcontent)).setText("耕读传家");
        click(input.get(), R.id.tv_editcomplete);
        shadowOf(create).receiveResult(input.getIntent(), shadowOf(input.get()).getResultCode(), shadowOf(input.get()).getResultIntent());
        BaseQuickAdapter<LocalOpusItemBean.DataBean, ?> items = (BaseQuickAdapter<LocalOpusItemBean.DataBean, ?>) blocks.getAdapter();
        // Waits until block 0's item holds the uploaded URL, then compares the bytes served at
        // that URL with the original file.
        TestEnv.waitFor(() -> items.getItem(0).getUrl() != null);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), TestEnv.served(items.getItem(0).getUrl()));
        // Exactly one upload record must exist for the logged-in user, matching the one picture.
        TestEnv.waitFor(() -> UploadRecordRoutes.of(AbSharedUtil.getInt(create, "userId")).size() == 1);

        // Granted before moving on, so the preview opens without asking. The reward test answers
        // the prompt by hand instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(create, R.id.tv_right);
        PreviewOpusActivity preview = next(create, PreviewOpusActivity.class);
        assertTrue(TestEnv.texts(preview.findViewById(R.id.ll_container)).toString().contains("勤俭持家"));
        click(preview, R.id.tv_right);
        PublishToActivity publish = next(preview, PublishToActivity.class);
        RecyclerView first = publish.findViewById(R.id.rv_type_first);
        RecyclerView second = publish.findViewById(R.id.rv_type_sencond);
        // Waits for three first-level and two second-level types to be laid out before any of them
        // is tapped.
        TestEnv.waitFor(() -> first.getChildCount() == 3 && second.getChildCount() == 2);
        click(publish, R.id.tv_right);
        // The toast list still holds the earlier title warning, but showedToast matches by text,
        // so only this message satisfies the check.
        assertTrue(ShadowToast.showedToast("请选择分类！"));
        // Picks the second first-level type and the first second-level type. The next tap on the
        // right button publishes.
        first.getChildAt(1).performClick();
        second.getChildAt(0).performClick();
        click(publish, R.id.tv_right);
        OpusActivity after = next(publish, OpusActivity.class);
        // Publishing starts the works screen and finishes the publish screen.
        assertTrue(publish.isFinishing());

        // a second user's work of another type
        Intent reader = TestEnv.registerAndLogin("13900006102");
        // registerAndLogin stored the new user, so this id now belongs to the second user.
        int readerId = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        publish(readerId, "家训一篇", 3, 2);
        OpusActivity seen = opusFromHome(reader);
        // Tab 1 must hold exactly one work. It is the first user's UI-published work; the second
        // user's work of another type shows in tab 2 instead.
        RecyclerView prose = tab(seen, 1, 1);
        assertTrue(TestEnv.texts(prose).contains("春日随笔"));
        assertFalse(TestEnv.texts(prose).contains("家训一篇"));
        assertTrue(TestEnv.texts(tab(seen, 2, 1)).contains("家训一篇"));

        ShadowToast.reset();
        // As the second user: collecting and following the first user's work each report success
        // by toast.
        prose.getChildAt(0).findViewById(R.id.opusitem_iv_collection).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("收藏成功"));
        prose.getChildAt(0).findViewById(R.id.opusitem_iv_isfollow).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("关注成功"));
        // Tab 2's only row is the second user's own work, and following it is refused.
        RecyclerView own = tab(seen, 2, 1);
        own.getChildAt(0).findViewById(R.id.opusitem_iv_isfollow).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("不能关注自己"));
    }

    @Test
    public void aWorkIsReportedAndARewardShortOfMoneyOffersARecharge() throws Exception {
        TestEnv.registerAndLogin("13900006103");
        // The author's id is read right after their login, before the second login replaces it.
        // The reader is then the second user.
        publish(AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId"), "咏梅", 1, 1);
        OpusActivity opus = opusFromHome(TestEnv.registerAndLogin("13900006104"));
        RecyclerView poems = list(opus, 0);
        TestEnv.waitFor(() -> poems.getChildCount() > 0 && TestEnv.texts(poems.getChildAt(0)).contains("咏梅")); // the latest first
        poems.getChildAt(0).findViewById(R.id.ll_item).performClick();
        PreviewOpusActivity detail = next(opus, PreviewOpusActivity.class);
        // the storage permission is asked for and granted in the prompt, then the work shows
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is made first, then the result callback is called by hand with request code 1.
        // Robolectric shows no permission prompt to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals("咏梅", ((TextView) detail.findViewById(R.id.tv_preopus_title)).getText().toString());
        click(detail, R.id.tv_report_opus);
        DynaReportActivity report = next(detail, DynaReportActivity.class);
        RecyclerView types = report.findViewById(R.id.rv_report_type);
        // Five report types are listed; child 3 is chosen below.
        TestEnv.waitFor(() -> types.getChildCount() == 5);
        types.getChildAt(3).performClick(); // 垃圾广告
        report.findViewById(R.id.bt_report_submit).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("举报信息提交成功"));
        List<Map<String, Object>> reports = SocialRoutes.current().reports;
        // The latest report the social backend recorded must name, as a string, the id of the work
        // in row 0 of the list.
        assertEquals(((OpusDynaBean.Data) ((BaseQuickAdapter) poems.getAdapter()).getItem(0)).getId() + "", reports.get(reports.size() - 1).get("productionId"));
        click(detail, R.id.opusdetail_opus_reward);
        RewardActivity reward = next(detail, RewardActivity.class);
        RecyclerView amounts = reward.findViewById(R.id.reward_money_list);
        // Four preset amounts. The wait also requires more than one laid-out child, so child 1
        // exists to tap.
        TestEnv.waitFor(() -> amounts.getAdapter().getItemCount() == 4 && amounts.getChildCount() > 1);
        amounts.getChildAt(1).performClick(); // 5 yuan; the new reader has none
        click(reward, R.id.confirm_reward_redbag);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 确认
        // The same dialog slot is reused. Its positive button changing to "去充值" means the reward
        // was refused for lack of money, and tapping it opens the recharge screen.
        TestEnv.waitFor(() -> "去充值".equals(String.valueOf(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(reward, InChargeActivity.class);

        // recharged, the reader types 3 yuan over the chosen preset: 3 yuan is given
        backend.Users.User reader = backend.Users.byId(AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId") + "");
        // Credits 10 on the backend user directly rather than through the recharge screen, which
        // is only opened.
        reader.changeMoney(10, true, 1, "充值");
        ((TextView) reward.findViewById(R.id.edt_rewardnumber)).setText("3");
        click(reward, R.id.confirm_reward_redbag);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // 确认
        // Waits for the balance to drop. The expected 10 − 3 = 7 shows the typed 3 was charged,
        // not the preset chosen earlier.
        TestEnv.waitFor(() -> reader.money() < 10);
        assertEquals(7.0, reader.money(), 0.001);
    }

    @Test
    public void theAuthorDeletesTheirWorksFromMyWorksAndTheListEndsEmpty() throws Exception {
        Intent login = TestEnv.registerAndLogin("13900006105");
        int userId = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        // Two works by one author; the second one published must list first.
        publish(userId, "春联", 1, 1);
        publish(userId, "家书", 1, 2);
        RecyclerView works = myWorks(login);
        BaseQuickAdapter rows = (BaseQuickAdapter) works.getAdapter();
        TestEnv.waitFor(() -> rows.getData().size() == 2 && works.getChildCount() >= 2);
        assertTrue(TestEnv.texts(works.getChildAt(0)).contains("家书")); // the latest first

        // Deletes the top row through its slide-out delete button. The wait checks both that the
        // data shrank to one row and that the row left is the first work, so the deleted one was
        // the latest.
        works.getChildAt(0).findViewById(R.id.rightslide_delete).performClick();
        TestEnv.waitFor(() -> rows.getData().size() == 1 && works.getChildCount() >= 1 && TestEnv.texts(works.getChildAt(0)).contains("春联"));
        works.getChildAt(0).findViewById(R.id.rightslide_delete).performClick();
        // The list is empty only once the data is empty and the first work's text has left the
        // views. Then no text remains anywhere in the list.
        TestEnv.waitFor(() -> rows.getData().isEmpty() && !TestEnv.texts(works).contains("春联"));
        assertTrue(TestEnv.texts(works).isEmpty());
    }

    @Test
    public void myWorksAndTheOriginalTabPageToTheLastWork() throws Exception {
        Intent login = TestEnv.registerAndLogin("13900006106");
        int userId = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        List<String> titles = new ArrayList<>();
        for (int i = 1; i <= 26; i++) { // three pages of 10 and one of 6, all 原创
            publish(userId, "翻页" + i, 1, 1);
            titles.add(0, "翻页" + i); // the latest first
        }
        RecyclerView works = myWorks(login);
        // Pages until the oldest work is loaded. With 26 works, starting from an empty list, the
        // rounds end at 10, 20 and 26 rows.
        assertEquals(titles, titlesTo(works, "翻页1"));
        // Position 26 comes after rows 0–25, so it is the footer.
        works.scrollToPosition(26); // the footer asks for a fourth page, which comes empty
        int[] frames = {0};
        // paging ended: the footer, not stuck on 正在加载中..., is gone for 10 frames in a row
        TestEnv.waitFor(() -> (works.getAdapter().getItemCount() == 26 ? ++frames[0] : (frames[0] = 0)) > 10);
        // 原创: everyone's works of the type, the latest first, so this author's 26 lead
        ActivityController<OpusActivity> opus = opusScreen(login);
        RecyclerView original = list(opus.get(), 3);
        // Only the first 26 are compared, because works of the same type by other users may follow
        // them.
        assertEquals(titles, titlesTo(original, "翻页1").subList(0, 26));
        BaseQuickAdapter<OpusDynaBean.Data, ?> rows = (BaseQuickAdapter<OpusDynaBean.Data, ?>) original.getAdapter();
        // The row count after paging is kept so the wait below can detect the reload.
        int paged = rows.getData().size();
        original.getChildAt(0).findViewById(R.id.ll_item).performClick();
        next(opus.get(), PreviewOpusActivity.class).finish();
        opus.pause().resume(); // back from the preview, the tab loads its list again
        TestEnv.waitFor(() -> rows.getData().size() != paged && !rows.getData().isEmpty()); // the reload clears the rows first
        // page 1 in place of the paged list, each work once
        assertEquals(titles.subList(0, 10), rows.getData().stream().map(OpusDynaBean.Data::getTitle).collect(Collectors.toList()));
    }

    /** The list of 我的作品's 全部 tab, opened from the home's 我的 tab. */
    private static RecyclerView myWorks(Intent login) throws Exception {
        // Builds home from the login intent and opens the me tab once its button exists.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login).setup().get();
        TestEnv.waitFor(() -> home.findViewById(R.id.bottom_tv_me) != null);
        home.findViewById(R.id.bottom_tv_me).performClick();
        MeFragment[] me = new MeFragment[1];
        // Scans the fragment manager for a MeFragment whose view exists. If several match, the
        // last one found is kept.
        TestEnv.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof MeFragment && f.getView() != null) {
                    me[0] = (MeFragment) f;
                }
            }
            return me[0] != null;
        });
        me[0].getView().findViewById(R.id.rl_new1_myopus).performClick();
        MyOpusActivity mine = next(home, MyOpusActivity.class);
        ViewPager pager = mine.findViewById(R.id.tab_viewpager);
        // The adapter class from the myopus package, which differs from the one imported for the
        // works screen, hence the full name.
        com.jalrevan.wellbeing.newfunction.fragment.myopus.OpusPagerAdapter pages =
                (com.jalrevan.wellbeing.newfunction.fragment.myopus.OpusPagerAdapter) pager.getAdapter();
        TestEnv.waitFor(() -> pages.getFragment(0).getView() != null); // 全部
        return pages.getFragment(0).getView().findViewById(R.id.rev_listbg);
    }

    /** Scrolls the list to its end, each time waiting for the next page, until it holds the work; the titles then. */
    private static List<String> titlesTo(RecyclerView list, String last) throws Exception {
        // Each round scrolls to the last adapter position and waits until the data grows, then
        // rebuilds the titles from all the data. After at most ten rounds it returns whatever it
        // holds, even if `last` never appeared.
        BaseQuickAdapter<OpusDynaBean.Data, ?> rows = (BaseQuickAdapter<OpusDynaBean.Data, ?>) list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 10 && !titles.contains(last); i++) {
            int shown = rows.getData().size();
            // Math.max keeps the position at 0 when the adapter is empty and the item count minus
            // one would be -1.
            list.scrollToPosition(Math.max(0, rows.getItemCount() - 1));
            TestEnv.waitFor(() -> rows.getData().size() > shown);
            titles.clear();
            for (OpusDynaBean.Data work : rows.getData()) {
                titles.add(work.getTitle());
            }
        }
        return titles;
    }

    private static void publish(int userId, String title, int typeOne, int typeTwo) throws Exception {
        // The JSON is built by concatenation with no escaping, so a title must hold no double
        // quote or backslash. The content is an empty JSON array sent as a string, and the user
        // and type ids are sent as strings.
        String json = "{\"userId\":\"" + userId + "\",\"title\":\"" + title + "\",\"content\":\"[]\",\"typeOneId\":\""
                + typeOne + "\",\"typeTwoId\":\"" + typeTwo + "\"}";
        // The synchronous execute blocks until the server answers. The response is closed unread,
        // and tests find the work later through the lists.
        new OkHttpClient().newCall(new Request.Builder().url(ApiUrls.BASE_URL + "fulu/production/creatProduction")
                .post(new FormBody.Builder().add("gsonStr", json).build()).build()).execute().close();
    }
}
