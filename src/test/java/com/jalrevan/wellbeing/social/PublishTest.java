package com.jalrevan.wellbeing.social;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.AccountRoutes;
import backend.UploadRecordRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J08: publishing a dynamic with two pictures from the home page's 发布 button, with place, weather and mood. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        System.setProperty("baidu.location", "30.27,120.15,杭州市");
        System.setProperty("heweather.now", "杭州:晴,20,25");
        Map<String, Object> kind = new java.util.LinkedHashMap<>();
        kind.put("id", 2);
        kind.put("name", "家常");
        kind.put("type", 2);
        AccountRoutes.current().dynaTypesTwo.add(kind);
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        System.clearProperty("heweather.now");
        AccountRoutes.current().dynaTypesTwo.clear();
    }

    @Test
    public void publishADynamicWithTwoPictures() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900004051")).setup().get();
        int wang = AbSharedUtil.getInt(home, "userId");
        Social.idle();
        Fragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeUrGradeFragment) {
                page = f;
            }
        }
        long settled = System.currentTimeMillis() + 2000; // the home page's own popups (red envelopes) come first
        TestEnv.waitFor(() -> System.currentTimeMillis() > settled);
        page.getView().findViewById(R.id.home_public_fyna).performClick();
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_dyna_list) != null);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView places = types.getContentView().findViewById(R.id.rv_dyna_list);
        Social.layout(places);
        places.getChildAt(0).performClick();
        PublishDynamicActivity publish = Robolectric.buildActivity(PublishDynamicActivity.class,
                TestEnv.nextStarted(home, PublishDynamicActivity.class)).setup().get();
        TextView weather = publish.findViewById(R.id.tv_dyna_weather);
        TestEnv.waitFor(() -> weather.getText().toString().equals("晴 25℃-20℃"));

        Social.click(publish, R.id.tv_right);
        assertTrue(ShadowToast.showedToast("请输入动态内容！"));
        ((TextView) publish.findViewById(R.id.publish_et_content)).setText("  今天天气真好 ");
        File[] pictures = {TestEnv.media("lake.png"), TestEnv.media("tower.png")};
        GridView grid = publish.findViewById(R.id.publish_tv_takephoto);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.selectimg_iv_icon).performClick();
        TestEnv.pick(publish, pictures);
        assertEquals(3, grid.getAdapter().getCount());
        Social.click(publish, R.id.tv_right);
        TestEnv.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != types);
        PopupWindow kinds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        kinds.getContentView().findViewById(R.id.tv_public).performClick();
        assertTrue(ShadowToast.showedToast("请选择动态分类"));
        RecyclerView first = kinds.getContentView().findViewById(R.id.rv_type_first);
        RecyclerView second = kinds.getContentView().findViewById(R.id.rv_dynatypes);
        Social.layout(first);
        first.getChildAt(0).performClick();
        Social.layout(second);
        second.getChildAt(0).performClick();
        kinds.getContentView().findViewById(R.id.tv_public).performClick();
        TestEnv.waitFor(publish::isFinishing);

        Map<String, Object> post = AccountRoutes.current().dynas.get(AccountRoutes.current().dynas.size() - 1);
        assertEquals(wang, post.get("userId"));
        assertEquals("今天天气真好", post.get("dynaContext"));
        assertEquals("晴", post.get("weather"));
        assertEquals("杭州市", post.get("address"));
        assertEquals("开心", post.get("moodName"));
        assertEquals("1", post.get("dynaType"));
        assertEquals("2", post.get("dynaTypeTwo"));
        Set<String> picked = new HashSet<>();
        Set<String> stored = new HashSet<>();
        for (int i = 0; i < 2; i++) { // uploads finish in any order
            picked.add(Arrays.toString(Files.readAllBytes(pictures[i].toPath())));
            stored.add(Arrays.toString(TestEnv.served((String) ((List<?>) post.get("itemImages")).get(i))));
        }
        assertEquals(picked, stored);
        TestEnv.waitFor(() -> UploadRecordRoutes.of(wang).size() == 2);
    }
}
