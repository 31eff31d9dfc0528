package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.AccountRoutes;
import backend.CommunityAdminRoutes;
import backend.CommunityRoutes;

/** Shared steps of the community administration tests: users in a community, reaching its screens from the home screen. */
final class Communities {
    private Communities() {
    }

    static int userId(String phone) {
        for (Map<String, Object> u : AccountRoutes.current().users.values()) {
            if (phone.equals(u.get("userTel"))) return (Integer) u.get("userId");
        }
        throw new AssertionError(phone);
    }

    /**
     * Registers the phones (each with a real name, as joining or creating a community needs) and gives the first one an
     * approved community of two groups, the others members of its group 1: the state that the community form, the platform's
     * review and 审核处理 leave (CommunityAdminTest goes that way).
     */
    static int community(String name, String creator, String... members) throws Exception {
        TestEnv.start();
        TestEnv.registerAndLogin(creator);
        for (String phone : members) TestEnv.registerAndLogin(phone);
        realName(creator, "村民" + creator.substring(7), "1101011990010" + creator.substring(7) + "X");
        for (String phone : members) realName(phone, "村民" + phone.substring(7), "1101011990010" + phone.substring(7) + "X");
        Map<String, Object> row = CommunityRoutes.current().community(name, "山东省济南市历下区" + name, 36.67, 117.02);
        int id = (Integer) row.get("id");
        row.put("userId", userId(creator));
        row.put("communityGroupNum", 2);
        CommunityAdminRoutes.current().join(id, userId(creator), 1, 4);
        for (String phone : members) CommunityAdminRoutes.current().join(id, userId(phone), 1, 0);
        return id;
    }

    /** The user's real name and identity (as the real-name step leaves them). */
    static void realName(String phone, String name, String identity) {
        AccountRoutes.current().users.get(userId(phone)).put("realName", name);
        AccountRoutes.current().users.get(userId(phone)).put("identity", identity);
        AccountRoutes.current().users.get(userId(phone)).put("identityState", 1);
    }

    /** Logs a registered user in (Families' log-in) and gives the home screen the log-in screen opens. */
    static HomeActivity logIn(String phone) throws Exception {
        com.jalrevan.wellbeing.family.Families.logIn(phone);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Waits for the screen the activity starts and brings it up. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup();
    }

    /** Logs in and opens 我的村社 from the home screen's Me tab, its community list laid out before the server answers. */
    static MyVillageCommunityActivity mine(String phone) throws Exception {
        HomeActivity home = logIn(phone);
        home.findViewById(R.id.bottom_tv_me).performClick();
        Fragment[] me = new Fragment[1];
        TestEnv.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment && f.getView() != null) me[0] = f;
            return me[0] != null;
        });
        me[0].getView().findViewById(R.id.rl_new1_myvillagecommunity).performClick();
        return villages(home);
    }

    /** The community list the screen started (我的村社, or 村社 from the home tab), laid out before the server answers as on a phone. */
    static MyVillageCommunityActivity villages(Activity from) throws Exception {
        ActivityController<MyVillageCommunityActivity> c = Robolectric.buildActivity(MyVillageCommunityActivity.class,
                TestEnv.nextStarted(from, MyVillageCommunityActivity.class)).create();
        View decor = c.get().getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        find(c.get().findViewById(R.id.rv_myvillagecommunity), null);
        return c.start().postCreate(null).resume().visible().get();
    }

    /** From the home screen to the community's detail: 我的村社, then the community's picture. */
    static VillageCommunityDetailActivity detail(String phone, String name) throws Exception {
        MyVillageCommunityActivity mine = mine(phone);
        RecyclerView communities = find(mine.findViewById(R.id.rv_myvillagecommunity), null).findViewById(R.id.rv_myvillagecommunity);
        rowWith(communities, name).findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        return next(mine, VillageCommunityDetailActivity.class).get();
    }

    /** From the home screen to the community's management hub (its creator's or an admin's): the detail's 村社管理. */
    static ActivityController<VillageCommunityManagerActivity> hub(String phone, String name) throws Exception {
        VillageCommunityDetailActivity detail = detail(phone, name);
        detail.findViewById(R.id.tv_right).performClick();
        return next(detail, VillageCommunityManagerActivity.class);
    }

    /** The latest dialog's views. */
    static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Lays out all rows of the list (as if it were tall enough) and gives the row that shows the text (the first for null), or null. */
    static View find(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text == null ? i == 0 : TestEnv.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The row of a list that shows the text. */
    static View rowWith(RecyclerView list, String text) throws Exception {
        TestEnv.waitFor(() -> find(list, text) != null);
        return find(list, text);
    }

    /** Lays out every list under the view, nested ones too. */
    static void layoutAll(View v) {
        if (v instanceof RecyclerView) find((RecyclerView) v, null);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) layoutAll(((ViewGroup) v).getChildAt(i));
    }

    /** Waits until a view under root shows the text (nested lists laid out), and clicks the first such view. */
    static void click(View root, String text) throws Exception {
        TestEnv.waitFor(() -> {
            layoutAll(root);
            return TestEnv.texts(root).contains(text);
        });
        clickText(root, text);
    }

    private static boolean clickText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.performClick() || true;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    static View row(RecyclerView list, int position) throws Exception {
        TestEnv.waitFor(() -> {
            find(list, null);
            return list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    /** The innermost list row on the screen that shows the name (its nested lists laid out). */
    static View memberRow(Activity screen, String name) throws Exception {
        View[] found = new View[1];
        TestEnv.waitFor(() -> {
            layoutAll(screen.getWindow().getDecorView());
            found[0] = rowOf(screen.getWindow().getDecorView(), name);
            return found[0] != null;
        });
        return found[0];
    }

    private static View rowOf(View v, String text) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowOf(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return v.getParent() instanceof RecyclerView && TestEnv.texts(v).contains(text) ? v : null;
    }
}
