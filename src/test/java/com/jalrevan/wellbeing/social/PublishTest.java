/*
 * Tests publishing a post from the home page's publish button and finding it again in the
 * timeline. The first test picks two pictures, types text and chooses a category. It then checks
 * the post the server stored (trimmed text, weather, address, types, image bytes) and opens its
 * detail and picture pager. The second test shows that a location fix without a city leaves the
 * weather label empty. The location and weather answers come from system properties that setUp
 * sets and tearDown clears.
 */
package com.jalrevan.wellbeing.social;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.FulutreeActivity;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.activity.RecordDetailActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.view.ImagePagerActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.AccountRoutes;
import backend.UploadRecordRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a dynamic with two pictures from the home page's 发布 button, with place, weather and mood; its detail on 福禄书 shows them. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * The two properties feed the location fix and the weather lookup, and must be set before any
     * screen is built.
     */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        System.setProperty("baidu.location", "30.27,120.15,杭州市");
        System.setProperty("heweather.now", "杭州:晴,20,25,22");
    }

    /**
     * Clearing both keeps them from leaking into later tests in the same JVM, since system
     * properties are process-wide.
     */
    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        System.clearProperty("heweather.now");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void publishWithTwoPicturesAndOpenIt() throws Exception {
        // The intent from registerAndLogin carries the logged-in session into the home screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900004051")).setup().get();
        int wang = AbSharedUtil.getInt(home, "userId");
        PublishDynamicActivity publish = Social.publishScreen(home);
        // The popup that led to the publish screen is kept so that the category popup opened later
        // can be told apart from it.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView weather = publish.findViewById(R.id.tv_dyna_weather);
        // The weather label fills in asynchronously, so the test waits for the text built from the
        // property set in setUp.
        TestEnv.waitFor(() -> weather.getText().toString().equals("晴 22℃-20℃"));

        // With no content typed yet, sending only shows this toast and opens no category popup.
        Social.click(publish, R.id.tv_right);
        assertTrue(ShadowToast.showedToast("请输入动态内容！"));
        java.io.File lake = TestEnv.media("lake.png");
        java.io.File hill = TestEnv.media("hill.png");
        android.widget.GridView photos = publish.findViewById(R.id.publish_tv_takephoto);
        Social.layout(photos);
        photos.getChildAt(0).findViewById(R.id.selectimg_iv_icon).performClick();
        TestEnv.pick(publish, lake, hill);
        // Picking two files gives the grid three entries, one more than the pictures chosen.
        assertEquals(3, photos.getAdapter().getCount());
        ((TextView) publish.findViewById(R.id.publish_et_content)).setText("  今天天气真好 ");
        Social.click(publish, R.id.tv_right);
        // Waits until a popup other than the remembered one is the latest, which is the category
        // picker opened by a valid send.
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != types);
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Publishing before any category is chosen is refused with a toast.
        kinds.getContentView().findViewById(R.id.tv_public).performClick();
        assertTrue(ShadowToast.showedToast("请选择动态分类"));
        RecyclerView first = kinds.getContentView().findViewById(R.id.rv_type_first);
        RecyclerView second = kinds.getContentView().findViewById(R.id.rv_dynatypes);
        Social.layout(first);
        // The first row of the upper list and the second row of the lower list are expected below
        // as dynaType 1 and dynaTypeTwo 2.
        first.getChildAt(0).performClick();
        Social.layout(second);
        second.getChildAt(1).performClick();
        kinds.getContentView().findViewById(R.id.tv_public).performClick();
        // The screen closes on the first of two answers (the upload record's or the post's): wait for the post itself.
        List<Map<String, Object>> dynas = AccountRoutes.current().dynas;
        // A one-element array lets the lambda store what it finds, since captured locals must be
        // effectively final.
        Map<String, Object>[] mine = new Map[1];
        TestEnv.waitFor(() -> {
            // Scanning from the end finds this user's newest post first and stops once one is
            // found.
            for (int i = dynas.size() - 1; i >= 0 && mine[0] == null; i--) {
                // Boxing wang means equals matches only a userId stored as an Integer.
                if (Integer.valueOf(wang).equals(dynas.get(i).get("userId"))) mine[0] = dynas.get(i);
            }
            return publish.isFinishing() && mine[0] != null;
        });
        Map<String, Object> post = mine[0];
        // Text typed with leading and trailing spaces is stored without them.
        assertEquals("今天天气真好", post.get("dynaContext"));
        assertEquals("晴", post.get("weather"));
        assertEquals("杭州市", post.get("address"));
        assertEquals("开心", post.get("moodName"));
        assertEquals("1", post.get("dynaType"));
        assertEquals("2", post.get("dynaTypeTwo"));
        List<String> names = (List<String>) post.get("itemImages");
        assertEquals(2, names.size());
        java.util.Set<String> stored = new java.util.HashSet<>(); // uploads finish in any order
        for (String name : names) {
            // Byte arrays are compared through Arrays.toString, because array equals checks
            // identity, not content.
            stored.add(java.util.Arrays.toString(TestEnv.served(name)));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(read(lake), read(hill))), stored);
        // The upload records are checked separately because they may arrive after the post itself.
        TestEnv.waitFor(() -> UploadRecordRoutes.of(wang).size() == 2);

        Fragment me = Social.showTab(home, R.id.bottom_tv_me, MeFragment.class);
        FulutreeActivity tree = Social.open(home, me.getView().findViewById(R.id.rl_new1_tree), FulutreeActivity.class);
        ListView days = tree.findViewById(R.id.ihtfragment_list_record1);
        TestEnv.waitFor(() -> days.getAdapter() != null && days.getAdapter().getCount() > 0);
        // Without a measure and layout pass, the list has no child rows to reach.
        Social.layout(days);
        ListView today = days.getChildAt(0).findViewById(R.id.item_list_everyday);
        today.performItemClick(today.getChildAt(0), 0, 0);
        RecordDetailActivity<?> detail = Robolectric.buildActivity(RecordDetailActivity.class,
                TestEnv.nextStarted(tree, RecordDetailActivity.class)).setup().get();
        android.widget.GridView pictures = detail.findViewById(R.id.detail_gv_imgs);
        assertEquals(2, pictures.getAdapter().getCount());
        Social.layout(pictures);
        // Tapping the second picture opens the pager; the last page must get a drawable for the
        // image to have loaded.
        ImagePagerActivity pager = Social.open(detail, pictures.getChildAt(1).findViewById(R.id.img_iv_icon), ImagePagerActivity.class);
        android.support.v4.view.ViewPager pages = pager.findViewById(R.id.vp_imagepager);
        Social.layout(pages);
        TestEnv.waitFor(() -> pages.getChildCount() > 0 && ((android.widget.ImageView) pages.getChildAt(pages.getChildCount() - 1)).getDrawable() != null);
    }

    @Test
    public void aFixWithoutACityKeepsTheScreen() throws Exception {
        System.setProperty("baidu.location", "30.27,120.15");   // the fix names no city, so no weather is asked for
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900004052")).setup().get();
        PublishDynamicActivity publish = Social.publishScreen(home);
        // latLng is set once the fix arrives, so by then any weather request would already have
        // been made.
        TestEnv.waitFor(() -> org.robolectric.util.ReflectionHelpers.getField(publish, "latLng") != null);
        assertEquals("", ((TextView) publish.findViewById(R.id.tv_dyna_weather)).getText().toString());
    }

    /**
     * Gives the file's bytes in the same string form as the served images at 108, so the two sets
     * can be compared.
     */
    private static String read(java.io.File file) throws Exception {
        return java.util.Arrays.toString(java.nio.file.Files.readAllBytes(file.toPath()));
    }
}
