package com.jalrevan.wellbeing.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;

import org.robolectric.Robolectric;

import backend.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the social tests: users with names, the home screen's tabs, taps that open screens, publishing. */
public final class Social {
    private Social() {
    }

    /** Registers a user through the app's screens and gives them a name; returns their id. */
    static int user(String phone, String name) throws Exception {
        TestEnv.registerAndLogin(phone);
        int id = AbSharedUtil.getInt(org.robolectric.RuntimeEnvironment.getApplication(), "userId");
        AccountRoutes.current().users.get(id).put("userName", name);
        return id;
    }

    /** Logs in (a new user) and opens the home screen on the given tab; returns that tab's fragment. */
    static Fragment tab(String phone, String name, int tabId, Class<? extends Fragment> type) throws Exception {
        Intent intent = TestEnv.registerAndLogin(phone);
        int id = AbSharedUtil.getInt(org.robolectric.RuntimeEnvironment.getApplication(), "userId");
        AccountRoutes.current().users.get(id).put("userName", name);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        return showTab(home, tabId, type);
    }

    static Fragment showTab(HomeActivity home, int tabId, Class<? extends Fragment> type) {
        idle();
        home.findViewById(tabId).performClick();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view and builds the screen it started. */
    static <T extends Activity> T open(Activity from, View tapped, Class<T> screen) throws Exception {
        idle();
        tapped.performClick();
        return Robolectric.buildActivity(screen, TestEnv.nextStarted(from, screen)).setup().get();
    }

    static void click(Activity activity, int id) throws Exception {
        TestEnv.waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /** Lays a list out so its rows exist, as on a screen. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /** The button showing a text. */
    static android.widget.Button button(View root, String text) {
        if (root instanceof android.widget.Button && text.equals(((android.widget.Button) root).getText().toString())) {
            return (android.widget.Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                android.widget.Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** The first descendant view of a type. */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** From the home page's 发布, the first kind offered: the publish screen. */
    static com.jalrevan.wellbeing.activity.PublishDynamicActivity publishScreen(HomeActivity home) throws Exception {
        idle();
        Fragment page = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment) {
                page = f;
            }
        }
        redEnvelopeChecked(home); // the home page's own popup (the red envelope) comes first
        page.getView().findViewById(R.id.home_public_fyna).performClick();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        TestEnv.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null
                && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_dyna_list) != null);
        View places = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rv_dyna_list);
        layout(places);
        ((ViewGroup) places).getChildAt(0).performClick();
        return Robolectric.buildActivity(com.jalrevan.wellbeing.activity.PublishDynamicActivity.class,
                TestEnv.nextStarted(home, com.jalrevan.wellbeing.activity.PublishDynamicActivity.class)).setup().get();
    }

    /** Waits until the server has answered the home screen's check for a new red envelope (its popup shows then). */
    static void redEnvelopeChecked(HomeActivity home) throws Exception {
        java.lang.reflect.Field checks = HomeActivity.class.getDeclaredField("type");
        checks.setAccessible(true);
        TestEnv.waitFor(() -> checks.getInt(home) != 0);
    }

    /** A post by a user on their phone: logged in there, published from the home page; then the phone's user logs in again. */
    public static void post(int userId, String text) throws Exception {
        int current = AbSharedUtil.getInt(org.robolectric.RuntimeEnvironment.getApplication(), "userId");
        if (current != userId) {
            com.jalrevan.wellbeing.family.Families.logIn((String) AccountRoutes.current().users.get(userId).get("userTel"));
        }
        publish(Robolectric.buildActivity(HomeActivity.class).setup().get(), text, 1);
        if (current != userId) {
            com.jalrevan.wellbeing.family.Families.logIn((String) AccountRoutes.current().users.get(current).get("userTel"));
        }
    }

    /**
     * Publishes the text from the home page's 发布 (as PublishTest does, at a place with weather), public, of the post
     * type of that id and its first sub-type; waits for the post on the server.
     */
    public static void publish(HomeActivity home, String text, int type) throws Exception {
        String location = System.setProperty("baidu.location", "30.27,120.15,杭州市"), weather = System.setProperty("heweather.now", "杭州:晴,20,25,22");
        com.jalrevan.wellbeing.activity.PublishDynamicActivity publish = publishScreen(home);
        android.widget.PopupWindow types = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TestEnv.waitFor(() -> ((android.widget.TextView) publish.findViewById(R.id.tv_dyna_weather)).getText().toString().contains("℃")
                && !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(publish, "moods")).isEmpty());
        ((android.widget.TextView) publish.findViewById(R.id.publish_et_content)).setText(text);
        click(publish, R.id.tv_right);
        TestEnv.waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != types);
        View kinds = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(kinds.findViewById(R.id.rv_type_first));
        ((ViewGroup) kinds.findViewById(R.id.rv_type_first)).getChildAt(type - 1).performClick();
        layout(kinds.findViewById(R.id.rv_dynatypes));
        ((ViewGroup) kinds.findViewById(R.id.rv_dynatypes)).getChildAt(0).performClick();
        kinds.findViewById(R.id.tv_public).performClick();
        Object user = AbSharedUtil.getInt(home, "userId");
        java.util.List<java.util.Map<String, Object>> dynas = AccountRoutes.current().dynas;
        TestEnv.waitFor(() -> {
            for (int i = dynas.size() - 1; i >= 0; i--) {
                if (user.equals(dynas.get(i).get("userId")) && text.equals(dynas.get(i).get("dynaContext"))) return publish.isFinishing();
            }
            return false;
        });
        restore("baidu.location", location);
        restore("heweather.now", weather);
    }

    private static void restore(String key, String value) {
        if (value == null) {
            System.clearProperty(key);
        } else {
            System.setProperty(key, value);
        }
    }

    /** What another user does on their own phone: a form posted to the stand-in. */
    static void call(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                com.jalrevan.wellbeing.newfunction.constant.ApiUrls.BASE_URL + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        assertEquals(200, c.getResponseCode());
    }

    static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
