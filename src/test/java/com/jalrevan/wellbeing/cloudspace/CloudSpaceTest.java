/*
 * Walks the cloud-space screens that open from the home page's cloud entry: usage and uploads,
 * per-month file lists with delete, buying space with coins, and asking a friend to pay, whom the
 * friend then pays from a push. Each next screen is reached by a click, and the activity is then
 * built from the Intent TestEnv.nextStarted returns, mostly through open(). Balances and
 * friendships are set directly in the backend records, and results are checked both on screen and
 * in Users, UploadRecordRoutes and TestEnv.served. Clicks are spaced one frame apart with an
 * always-true waitFor.
 */
package com.jalrevan.wellbeing.cloudspace;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.activity.BuyStorageSpaceActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluYunActivity;
import com.jalrevan.wellbeing.newfunction.activity.LoginActivity;
import com.jalrevan.wellbeing.newfunction.activity.MoreFileListModifyActivity;
import com.jalrevan.wellbeing.newfunction.agentbuyspace.AgentByPeopleActivity;
import com.jalrevan.wellbeing.newfunction.agentbuyspace.SelectAgentPeopleActivity;
import com.jalrevan.wellbeing.newfunction.fragment.home.HomeUrGradeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import backend.AccountRoutes;
import backend.SocialRoutes;
import backend.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cloud space: files uploaded and deleted, space bought with coins, and a friend asked to pay for more. */
@RunWith(RobolectricTestRunner.class)
public class CloudSpaceTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of every registerAndLogin and backend record use below.
        TestEnv.start();
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
    }

    /**
     * Waits a frame, clicks the view, and builds and sets up the activity of the given type from
     * the Intent that click started from 'from'.
     */
    private static <T extends Activity> T open(Activity from, View tapped, Class<T> type) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        tapped.performClick();
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup().get();
    }

    /** The home page's 福禄云 entry, after the page's own popups. */
    private static FuluYunActivity cloud(HomeActivity home) throws Exception {
        // The field is private, so it is read by reflection and polled until it leaves 0, before
        // the cloud entry is tapped.
        java.lang.reflect.Field checks = HomeActivity.class.getDeclaredField("type"); // the red envelope check answered
        checks.setAccessible(true);
        TestEnv.waitFor(() -> checks.getInt(home) != 0);
        // The home page is the attached HomeUrGradeFragment; if none is attached, an
        // AssertionError is thrown.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeUrGradeFragment) {
                return open(home, f.getView().findViewById(R.id.fulu_yun), FuluYunActivity.class);
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * Returns the whole text once it ends with the given ending, so callers can assert on what
     * comes before it, such as the MB figure ahead of "G".
     */
    private static String shown(Activity screen, int view, String ending) throws Exception {
        TextView text = screen.findViewById(view);
        TestEnv.waitFor(() -> text.getText().toString().endsWith(ending));
        return text.getText().toString();
    }

    /** A picture the picker lists, 200 KB on disk so that the space it takes shows. */
    private static File picture(String name) throws Exception {
        File file = TestEnv.media(name);
        // Opened in append mode, so 200 KB of zeros go after what media() wrote; the expected
        // usage later reads the real file lengths back.
        try (FileOutputStream out = new FileOutputStream(file, true)) {
            out.write(new byte[200 * 1024]);
        }
        return file;
    }

    /** Logs in with an SMS code and returns the home screen the log-in opens. */
    private static HomeActivity logIn(String phone) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.tv_phone_number)).setText(phone);
        // An earlier code for this phone is dropped, so the wait below sees only the code this
        // request makes.
        AccountRoutes.current().smsCodes.remove(phone);
        login.findViewById(R.id.tv_acquire_code).performClick();
        TestEnv.waitFor(() -> AccountRoutes.current().smsCodes.containsKey(phone));
        // One more frame so the form takes the next click.
        TestEnv.waitFor(() -> true);
        ((TextView) login.findViewById(R.id.tv_ver_code)).setText(AccountRoutes.current().smsCodes.get(phone));
        login.findViewById(R.id.bt_goto_register).performClick();
        return Robolectric.buildActivity(HomeActivity.class, TestEnv.nextStarted(login, HomeActivity.class)).setup().get();
    }

    @Test
    public void uploadDeleteBuyAndAFriendPays() throws Exception {
        TestEnv.registerAndLogin("13900005191");
        // The first account becomes the friend: its id is read from "userId" before the second
        // login overwrites it.
        int friend = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        AccountRoutes.current().users.get(friend).put("userName", "李四");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900005192")).setup().get();
        int me = AbSharedUtil.getInt(home, "userId");
        // Befriended on the server, so the friend picker below lists exactly one entry.
        SocialRoutes.current().befriend(me, friend);
        FuluYunActivity cloud = cloud(home);
        // A new account starts at 0.00MB used of 1.0G.
        shown(cloud, R.id.fuluyun_use, "已使用0.00MB/1.0G");

        File first = picture("family1.png");
        File second = picture("family2.png");
        // Upload is tapped only once the application's functionManager exists.
        TestEnv.waitFor(() -> MyApplication.getInstance().functionManager != null);
        cloud.findViewById(R.id.goto_upload).performClick();
        // pick hands both files to the screen as what was picked.
        TestEnv.pick(cloud, first, second);
        shown(cloud, R.id.pictrue_count, "照片（2)");
        // Expected usage is the two lengths summed over 1048576, with two decimals: for example,
        // two files of exactly 204800 bytes give 409600 / 1048576 = 0.39, shown as
        // "已使用0.39MB/1.0G".
        assertEquals("已使用" + new DecimalFormat("#0.00").format((first.length() + second.length()) / 1048576.0) + "MB/1.0G",
                shown(cloud, R.id.fuluyun_use, "G"));

        // The first row of the month list is the current month, formatted as yyyy-MM.
        MoreFileListModifyActivity months = open(cloud, cloud.findViewById(R.id.pictrue_go), MoreFileListModifyActivity.class);
        RecyclerView rows = months.findViewById(R.id.recyclerView);
        TestEnv.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View month = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), ((TextView) month.findViewById(R.id.morelistfile_month)).getText().toString());
        RecyclerView files = month.findViewById(R.id.morelistfile_recyclerview);
        // Waiting for position 1 makes sure both files are bound before the first is long-pressed.
        TestEnv.waitFor(() -> files.findViewHolderForAdapterPosition(1) != null);
        files.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // Confirms the delete; the wait below ends once the month lists a single file.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && ((RecyclerView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.morelistfile_recyclerview)).getAdapter().getItemCount() == 1);

        // Gives the user a coin balance large enough for the first package but, as the later toast
        // shows, not for 3G.
        Users.byId(String.valueOf(me)).changeCoins(120, true, 5, "金钱兑换福禄币");
        BuyStorageSpaceActivity buy = open(cloud, cloud.findViewById(R.id.fuluyun_updateelev), BuyStorageSpaceActivity.class);
        RecyclerView packages = buy.findViewById(R.id.buyspace_list);
        // Waits until three packages are bound; the first one is bought, and the screen finishing
        // marks success.
        TestEnv.waitFor(() -> packages.findViewHolderForAdapterPosition(2) != null);
        packages.findViewHolderForAdapterPosition(0).itemView.performClick();
        buy.findViewById(R.id.buyspace_sure).performClick();
        TestEnv.waitFor(buy::isFinishing);

        buy = open(cloud, cloud.findViewById(R.id.fuluyun_updateelev), BuyStorageSpaceActivity.class);
        ((TextView) buy.findViewById(R.id.edt_buyspacenumber)).setText("3");
        buy.findViewById(R.id.buyspace_sure).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("福禄币余额不足"));
        SelectAgentPeopleActivity ask = open(buy, ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL),
                SelectAgentPeopleActivity.class);
        ListView friends = ask.findViewById(R.id.rv_agent_list);
        TestEnv.waitFor(() -> friends.getAdapter() != null && friends.getAdapter().getCount() == 1);
        ask.findViewById(R.id.tvright).performClick();
        // Confirming with no friend picked is refused with a toast.
        assertTrue(ShadowToast.showedToast("请选择帮你支付的好友"));
        // The row for position 0 is built straight from the adapter and its select control
        // clicked, marking the only friend.
        friends.getAdapter().getView(0, null, friends).findViewById(R.id.classify_fl_select).performClick();
        TestEnv.waitFor(() -> true);
        ask.findViewById(R.id.tvright).performClick();
        TestEnv.waitFor(ask::isFinishing);

        // The friend, logged in on this phone, opens the push that tells of the request.
        Users.byId(String.valueOf(friend)).changeMoney(500, true, 1, "充值");
        // Logging the friend's phone in through the SMS form makes the friend the stored user; the
        // pay request then arrives as exactly one notification.
        HomeActivity friendsHome = logIn("13900005191");
        ShadowNotificationManager pushes = shadowOf((NotificationManager) friendsHome.getSystemService(Context.NOTIFICATION_SERVICE));
        TestEnv.waitFor(() -> pushes.size() == 1);
        // Sending the notification's PendingIntent starts the pay screen from friendsHome.
        pushes.getAllNotifications().get(0).contentIntent.send();
        AgentByPeopleActivity pay = Robolectric.buildActivity(AgentByPeopleActivity.class,
                TestEnv.nextStarted(friendsHome, AgentByPeopleActivity.class)).setup().get();
        shown(pay, R.id.tv_space_size, "3G存储空间");
        // 3G costs 300; the 500 credited above, less 300, leaves the 200 asserted after paying.
        assertEquals("300", ((TextView) pay.findViewById(R.id.tv_space_money)).getText().toString());
        TestEnv.waitFor(() -> true);
        pay.findViewById(R.id.tv_confirm_pay).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(pay::isFinishing);
        assertEquals(200.0, Users.byId(String.valueOf(friend)).money(), 0);

        // Back as the first user: one picture remains after the delete, and 5.0G total is 1.0G
        // plus the first package plus the 3G the friend paid.
        cloud = cloud(logIn("13900005192"));
        shown(cloud, R.id.pictrue_count, "照片（1)");
        // Usage now counts only the second file.
        assertEquals("已使用" + new DecimalFormat("#0.00").format(second.length() / 1048576.0) + "MB/5.0G",
                shown(cloud, R.id.fuluyun_use, "G"));
    }

    /** Two videos picked together are each uploaded as themselves. */
    @Test
    public void twoVideosPickedTogether() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900005193")).setup().get();
        FuluYunActivity cloud = cloud(home);
        shown(cloud, R.id.fuluyun_use, "已使用0.00MB/1.0G");
        TestEnv.waitFor(() -> MyApplication.getInstance().functionManager != null);
        cloud.findViewById(R.id.goto_upload).performClick();
        // Both videos go up in one pick, the case where one upload could carry the other's bytes.
        TestEnv.pick(cloud, TestEnv.media("wedding.mp4"), TestEnv.media("lantern-festival.mp4"));
        shown(cloud, R.id.video_count, "视频（2)");
        java.util.Set<String> served = new java.util.HashSet<>();
        for (java.util.Map<String, Object> row : backend.UploadRecordRoutes.of(AbSharedUtil.getInt(home, "userId"))) {
            // Each upload record's stored file is fetched and decoded as UTF-8; the set must hold
            // both files' text contents, so each upload carried its own file.
            served.add(new String(TestEnv.served((String) row.get("fileName")), "UTF-8"));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("video wedding.mp4", "video lantern-festival.mp4")), served);
    }

    /** A picture and a video picked together are each listed under their own kind. */
    @Test
    public void pictureAndVideoPickedTogether() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin("13900005194")).setup().get();
        FuluYunActivity cloud = cloud(home);
        shown(cloud, R.id.fuluyun_use, "已使用0.00MB/1.0G");
        TestEnv.waitFor(() -> MyApplication.getInstance().functionManager != null);
        cloud.findViewById(R.id.goto_upload).performClick();
        TestEnv.pick(cloud, picture("reunion.png"), TestEnv.media("dragon-boat.mp4"));
        // Both upload records must exist before the counts are read; each kind then shows 1.
        TestEnv.waitFor(() -> backend.UploadRecordRoutes.of(AbSharedUtil.getInt(home, "userId")).size() == 2);
        shown(cloud, R.id.video_count, "视频（1)");
        shown(cloud, R.id.pictrue_count, "照片（1)");
    }
}
