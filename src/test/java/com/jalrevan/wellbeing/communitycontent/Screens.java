package com.jalrevan.wellbeing.communitycontent;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.newfunction.activity.CreateVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.AccountRoutes;
import backend.CommunityRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the community content tests share (CommunityAdminTest creates its community with them too). */
public final class Screens {
    private Screens() {
    }

    /**
     * Registers and logs the phone in and shows the home screen. Real name is set on the user row directly: the
     * app's real-name flow (ID card camera and face capture, see me/RealNameTest) is too long to repeat here.
     */
    public static HomeActivity home(String phone) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin(phone)).setup().get();
        AccountRoutes.current().users.get(AbSharedUtil.getInt(home, "userId")).put("identityState", 1);
        return home;
    }

    /** The Me tab's view that shows the given id. */
    static View me(HomeActivity home, int id) throws Exception {
        home.findViewById(R.id.bottom_tv_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** 我的村社 from the Me tab. */
    public static ActivityController<MyVillageCommunityActivity> myCommunities(HomeActivity home) throws Exception {
        me(home, R.id.rl_new1_myvillagecommunity).performClick();
        return laidOut(Robolectric.buildActivity(MyVillageCommunityActivity.class,
                TestEnv.nextStarted(home, MyVillageCommunityActivity.class)), R.id.rv_myvillagecommunity, 0);
    }

    /**
     * Creates the community from the empty 我的村社 screen through its form (山东省济南市历下区解放路街道, the village at
     * that place in the list, 3 groups, the user in group 1, a look picture and a letter of entrust). Returns its id,
     * once 我的村社 shows it as the user's own.
     */
    public static int create(ActivityController<MyVillageCommunityActivity> screen, String name, int village) throws Exception {
        MyVillageCommunityActivity mine = screen.get();
        View top = rowOf(mine.findViewById(R.id.rv_myvillagecommunity), 0);
        TestEnv.waitFor(() -> top.findViewById(R.id.ll_nohavevillage).getVisibility() == View.VISIBLE);
        View[] kind = new View[1];
        TestEnv.waitFor(() -> { // 创建村社 offers the kinds of community once the user's real name has loaded
            top.findViewById(R.id.tv_createcommunity).performClick();
            android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            kind[0] = popup == null ? null : popup.getContentView().findViewById(R.id.realname_pop_txt_idcard_type);
            return kind[0] != null;
        });
        kind[0].performClick();
        CreateVillageCommunityActivity form = Robolectric.buildActivity(CreateVillageCommunityActivity.class,
                TestEnv.nextStarted(mine, CreateVillageCommunityActivity.class)).setup().visible().get();
        int[] fields = {R.id.et_create_villagecommunity_name, R.id.et_create_villagecommunity_applyname,
                R.id.et_create_villagecommunity_applyphone, R.id.et_create_villagecommunity_phone, R.id.et_create_villagecommunity_introduction};
        String[] typed = {name, "张三", "13900007199", "0531-8000000", "简介"};
        for (int i = 0; i < fields.length; i++) {
            type(form, fields[i], typed[i]);
        }
        for (int id : new int[]{R.id.iv_add_number, R.id.iv_add_number, R.id.iv_add_number, R.id.et_create_vaillagecommunityaddress}) {
            click(form, id);
        }
        // The picker first fills in the first province's cities and counties; a county answer still on its way would
        // land after the click on 山东省.
        TestEnv.waitFor(() -> ((RecyclerView) form.findViewById(R.id.wheelView_3)).getAdapter().getItemCount() > 0);
        rowOf(form.findViewById(R.id.wheelView_1), 1).performClick();
        TestEnv.waitFor(() -> TestEnv.texts(rowOf(form.findViewById(R.id.wheelView_3), 0)).contains("历下区"));
        click(form, R.id.pickconfirm);
        click(form, R.id.et_create_villagecommunitydetailaddress);
        rowOf(form.findViewById(R.id.wheelView_2), village).performClick();
        click(form, R.id.pickconfirm);
        click(form, R.id.et_create_villagecommunity_joinin_group);
        AlertDialog groups = (AlertDialog) ShadowDialog.getLatestDialog();
        ScrollView wheel = groups.findViewById(R.id.wheel_view);
        TestEnv.waitFor(() -> true);
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        TestEnv.waitFor(() -> true);
        groups.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        java.io.File look = TestEnv.media("look-" + village + ".png");
        java.io.File entrust = TestEnv.media("entrust-" + village + ".png");
        rowOf(form.findViewById(R.id.rv_villagevommunity_pictrues), 0).findViewById(R.id.selectimg_iv_icon).performClick();
        TestEnv.pick(form, look);
        TestEnv.waitFor(() -> ((RecyclerView) form.findViewById(R.id.rv_villagevommunity_pictrues)).getAdapter().getItemCount() == 2);
        click(form, R.id.iv_create_villagecommunity_apowerofattorney);
        TestEnv.pick(form, entrust);
        android.app.Dialog uploading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !uploading.isShowing());
        click(form, R.id.bt_createvillagecommunity_save);
        TestEnv.waitFor(form::isFinishing);
        int id = 0;
        for (Map<String, Object> row : CommunityRoutes.current().communities.values()) {
            if (name.equals(row.get("communityName"))) {
                id = (Integer) row.get("id");
            }
        }
        screen.pause().resume();
        return id;
    }

    /** The row of 我的村社 of the community the user created or joined (the first). */
    public static View ownRow(MyVillageCommunityActivity mine) throws Exception {
        RecyclerView own = rowOf(mine.findViewById(R.id.rv_myvillagecommunity), 0).findViewById(R.id.rv_myvillagecommunity);
        TestEnv.waitFor(() -> own.getAdapter().getItemCount() > 0);
        return rowOf(own, 0);
    }

    static void click(Activity screen, int id) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        screen.findViewById(id).performClick();
    }

    /** Starts the screen with its list's rows laid out first, as a phone draws them before the server answers. */
    static <T extends Activity> ActivityController<T> laidOut(ActivityController<T> screen, int list, int rows) throws Exception {
        screen.create();
        View decor = screen.get().getWindow().getDecorView();
        android.util.DisplayMetrics size = screen.get().getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size.widthPixels, size.heightPixels);
        rowOf(screen.get().findViewById(list), rows);
        return screen.start().postCreate(null).resume().visible();
    }

    /** Lays the list out (at once, then on each frame) until the row at the position is bound, and returns it. */
    static View rowOf(RecyclerView list, int position) throws Exception {
        java.util.concurrent.Callable<Boolean> bound = () -> {
            if (list.getHeight() == 0) {
                list.measure(0, 0);
                list.layout(0, 0, 480, 2000);
            }
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > position
                    && list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
            }
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position
                    && list.findViewHolderForAdapterPosition(position) != null;
        };
        if (!bound.call()) {
            TestEnv.waitFor(bound);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> ActivityController<T> open(Activity from, int button, Class<T> type) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        from.findViewById(button).performClick();
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup();
    }

    static int count(Activity screen, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(list)).getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : -1;
    }

    static void clickItem(Activity screen, int list, int position) throws Exception {
        RecyclerView view = screen.findViewById(list);
        TestEnv.waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks a view of a list's row, as the row's child clicks take it. */
    static void clickChild(Activity screen, int list, int position, int child) throws Exception {
        RecyclerView view = screen.findViewById(list);
        TestEnv.waitFor(() -> view.findViewHolderForAdapterPosition(position) != null);
        view.findViewHolderForAdapterPosition(position).itemView.findViewById(child).performClick();
    }

    /** Clicks the view of a dialog that shows the text. */
    static void press(android.app.Dialog dialog, String label) {
        View found = find(dialog.getWindow().getDecorView(), label);
        found.performClick();
    }

    /** Gives the field of a dialog that shows the text (such as a picker's year) another text. */
    public static void retype(android.app.Dialog dialog, String shown, String text) {
        ((TextView) find(dialog.getWindow().getDecorView(), shown)).setText(text);
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = find(group.getChildAt(i), label);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    static String text(Activity screen, int view) {
        return text(screen.getWindow().getDecorView(), view);
    }

    static String text(View root, int view) {
        return ((TextView) root.findViewById(view)).getText().toString();
    }
}
