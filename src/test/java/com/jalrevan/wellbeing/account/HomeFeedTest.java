/*
 * Runs the home tab against the backend that TestEnv starts. In the first test a newly registered
 * user publishes three posts of two types, passes the start page into HomeActivity, and the test
 * waits for the banner pager, the notice list and the seven type tabs before it compares the posts
 * each tab lists. Only this user's posts are compared, through the static owner field. postsShown
 * leaves the list it read in shownList so that the share checks can tap its first row. The second
 * test detaches and reattaches FuluHomeFragment while its banner request is out, and checks that
 * no error reaches RxJava's handler.
 */
package com.jalrevan.wellbeing.account;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.StartPageActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.fragment.FuluHomeFragment;
import com.jalrevan.wellbeing.newfunction.fragment.home.DynItemFragment;
import com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.social.Social;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab shows the banner, the notices and the dynamic-type tabs with the posts of each type. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() throws Exception {
        // Must run before any activity is built: it re-enables ButterKnife clicks and points the
        // app's URLs at the backend. That backend is created once and shared by every test in the
        // run.
        TestEnv.start();
    }

    @Test
    public void homeShowsBannerNoticesAndPostsByType() throws Exception {
        // registerAndLogin leaves the new user logged in and returns the HomeActivity intent. The
        // activity built from it serves as the context for Social.publish.
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13800000031")).setup().get();
        // Read after registerAndLogin, so it holds the id of the user just registered; contents
        // keeps only this user's posts.
        owner = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        // Types 1 and 2 are expected under tabs 1 and 2 below. Tab 0 is expected to list all three
        // in the reverse of this publish order.
        Social.publish(first, "家风一", 1);
        Social.publish(first, "家训一", 2);
        Social.publish(first, "家风二", 1);

        // The pager is moved to index 4 before start_in is tapped. With a user logged in, the tap
        // is expected to start HomeActivity.
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ((ViewPager) start.findViewById(R.id.viewpage)).setCurrentItem(4);
        start.findViewById(R.id.start_in).performClick();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                TestEnv.nextStarted(start, HomeActivity.class)).setup().get();

        // The banner's first child is used as its pager. The wait checks the adapter for null
        // first, because it can be unset while the banner request is still out.
        ViewPager banner = (ViewPager) ((android.view.ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        TestEnv.waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2);
        // texts collects only visible, non-empty TextViews, so this waits until the notice text is
        // both bound and shown.
        TestEnv.waitFor(() -> TestEnv.texts(home.findViewById(R.id.notice_recyclerview)).contains("欢迎使用"));
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_dynatypes);
        // Seven tabs match the seven labels asserted next. texts reads the tab labels in layout
        // order.
        TestEnv.waitFor(() -> tabs.getTabCount() == 7);
        assertEquals("[福视天下, 家风, 家训, 家规, 家事, 祖训, 格言]", TestEnv.texts(tabs).toString());

        // Each result holds only owner's posts, so public posts left by other tests on the shared
        // backend do not change these strings.
        assertEquals("[家风二, 家训一, 家风一]", postsShown(home, tabs, 0));
        assertEquals("[家风二, 家风一]", postsShown(home, tabs, 1));
        assertEquals("[家训一]", postsShown(home, tabs, 2));

        // Takes the post's record map from AccountRoutes. The checks below read shareCount from
        // this same map as the app's share requests change it.
        java.util.Map<String, Object> shared = AccountRoutes.current().dynas.stream()
                .filter(d -> "家训一".equals(d.get("dynaContext"))).findFirst().get();
        // The share button on the first row of the list left by the last postsShown call, which
        // was tab 2.
        View share = shownList[0].getChildAt(0).findViewById(R.id.space_tv_share);
        share.performClick();
        ShadowDialog.getLatestDialog().cancel(); // the share board closed: the post's count stays
        // Waiting for the cancel toast also lets the cancel's callbacks run before shareCount is
        // read.
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("分享取消了"));
        assertEquals(0, shared.get("shareCount"));
        // Lets a frame pass, because ButterKnife takes one click per frame; without it the second
        // tap on share would be dropped.
        TestEnv.waitFor(() -> true);
        share.performClick();
        // Picks item 1 of the share dialog; the wait below expects that choice to raise shareCount
        // to 1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        TestEnv.waitFor(() -> Integer.valueOf(1).equals(shared.get("shareCount")));
    }

    /** The banners answer after the home view was taken down and built again: they are left out, nothing fails. */
    @Test
    public void bannersAnsweringAfterTheViewWasRebuiltAreLeftOut() throws Exception {
        TestEnv.registerAndLogin("13800000032");
        // A plain FragmentActivity hosts the fragment, so only FuluHomeFragment's own view and
        // requests are involved.
        android.support.v4.app.FragmentManager fragments = Robolectric.buildActivity(
                android.support.v4.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
        FuluHomeFragment<?> home = new FuluHomeFragment<>();
        fragments.beginTransaction().add(android.R.id.content, home).commitNow(); // asks for the banners
        // Detaching tears down the fragment's view and attaching builds it again, so the banner
        // answer asked for on add arrives after its view was replaced.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        // The dispatcher of the OkHttp client behind Retrofit, used to see when the banner call
        // has ended.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).dispatcher();
        int[] quiet = {0}; // the banners answered: no call in flight over two frames
        Throwable[] crash = {null}; // what RxJava hands, on a device, to the thread that dies of it
        // Set just before the wait and reset in finally, so later tests get RxJava's default error
        // handling back.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            // quiet counts consecutive 50 ms looper steps with no running call and falls back to 0
            // whenever a call runs. The wait ends at the second quiet step: counts 0, 1, 2 stop at
            // 2.
            TestEnv.waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 1);
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(null, crash[0]);
        // A fragment still resumed shows that the late answer did not take it down.
        assertTrue(home.isResumed());
    }

    /**
     * A one-element static array lets the lambda in postsShown store the list, which the share
     * checks then read.
     */
    private static final RecyclerView[] shownList = new RecyclerView[1];
    private static int owner; // other tests' public posts show too; only this user's are compared

    private static String postsShown(HomeActivity home, TabLayout tabs, int tab) throws Exception {
        // Selecting the tab and letting a frame pass lets the pager switch to that tab's page
        // before it is searched.
        tabs.getTabAt(tab).select();
        TestEnv.waitFor(() -> true);
        String[] shown = new String[1];
        // Looks through HomeUrGradeFragment's child pages for the DynItemFragment that has a view
        // and the user-visible hint, which is the selected tab's page. The wait repeats until that
        // page lists at least one of owner's posts.
        TestEnv.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeUrGradeFragment) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        if (page instanceof DynItemFragment && page.getView() != null && page.getUserVisibleHint()) {
                            shownList[0] = (RecyclerView) page.getView().findViewById(R.id.rv_dynas);
                            shown[0] = contents(shownList[0]);
                        }
                    }
                }
            }
            // contents returns "[]" when none of the loaded posts belongs to owner, so a page that
            // is empty or still loading keeps the wait going.
            return shown[0] != null && !shown[0].equals("[]");
        });
        return shown[0];
    }

    private static String contents(RecyclerView list) {
        List<String> texts = new java.util.ArrayList<>();
        // Every element of the adapter's data is cast to CurrentDynamicBean.DataBean, and the
        // element's userId and dynaContext are read directly.
        for (Object post : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (((CurrentDynamicBean.DataBean) post).userId == owner) {
                texts.add(((CurrentDynamicBean.DataBean) post).dynaContext);
            }
        }
        return texts.toString();
    }
}
