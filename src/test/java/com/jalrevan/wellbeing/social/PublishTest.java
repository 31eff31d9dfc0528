package com.jalrevan.wellbeing.social;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J08: publishing a dynamic from the home page's 发布 button, with place, weather and mood. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        System.setProperty("baidu.location", "30.27,120.15,杭州市");
        System.setProperty("heweather.now", "杭州:晴,20,25");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
        System.clearProperty("heweather.now");
    }

    @Test
    public void publishATextDynamic() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900004051")).setup().get();
        int wang = AbSharedUtil.getInt(home, "userId");
        PublishDynamicActivity publish = Social.publishScreen(home);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView weather = publish.findViewById(R.id.tv_dyna_weather);
        TestEnv.waitFor(() -> weather.getText().toString().equals("晴 25℃-20℃"));

        Social.click(publish, R.id.tv_right);
        assertTrue(ShadowToast.showedToast("请输入动态内容！"));
        ((TextView) publish.findViewById(R.id.publish_et_content)).setText("  今天天气真好 ");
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
        second.getChildAt(1).performClick();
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
    }
}
