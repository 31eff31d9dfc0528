/*
 * Covers two ways of finding people. The first is the nearby list from the find tab: positions are
 * set through the backend, and the phone's own location is fixed by a system property. The second
 * is the address book from add-guest, served by the Contacts provider below and listing a friend,
 * a registered stranger, an unregistered number and a short number. One invite and one friend
 * request are sent from it, and the request is then accepted after logging in as the stranger on a
 * fresh home screen.
 */
package com.jalrevan.wellbeing.social;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AddGuestsActivity;
import com.jalrevan.wellbeing.activity.NearByActivity;
import com.jalrevan.wellbeing.activity.NewFriendsActivity;
import com.jalrevan.wellbeing.family.Families;
import com.jalrevan.wellbeing.fragment.FindFragment;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.SaloonFragment;
import com.jalrevan.wellbeing.newfunction.activity.MailListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.SocialRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** People near me from 发现, nearest first; the phone's contacts from 添加宾客, one invited, one asked and accepting. */
@RunWith(RobolectricTestRunner.class)
public class NearbyContactsTest {

    /** The phone's address book: a friend, a registered stranger and someone not registered. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true marks the provider as created so queries can reach it.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Values fill the caller's projection by position, so each four-value row must line up
            // with the columns the app asks for; MatrixCursor's addRow throws if the counts
            // differ.
            MatrixCursor c = new MatrixCursor(projection);
            // The number with spaces and the short number 10086 exercise the app's handling of
            // numbers; the test asserts that 短号 is left out.
            c.addRow(new Object[]{"李四", "139 0000 4081", 0, 1});
            c.addRow(new Object[]{"钱七", "13900004082", 0, 2});
            c.addRow(new Object[]{"孙八", "13700000000", 0, 3});
            c.addRow(new Object[]{"短号", "10086", 0, 4});
            return c;
        }

        /**
         * The remaining abstract methods are needed only to compile, and they return null or 0.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Fixes 王五's own position at latitude 30.2700, longitude 120.1500; tearDown clears the
        // property so it does not leak into other tests.
        System.setProperty("baidu.location", "30.2700,120.1500,杭州市");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
    }

    @Test
    public void nearbyPeopleAndPhoneContacts() throws Exception {
        int li = Social.user("13900004081", "李四");
        int qian = Social.user("13900004082", "钱七");
        Social.call("fulu/updateJingWei", "userId=" + li + "&lat=30.2790&lng=120.1500"); // 1 km north
        Social.call("fulu/updateJingWei", "userId=" + qian + "&lat=30.2709&lng=120.1500"); // 100 m north
        Fragment find = Social.tab("13900004083", "王五", R.id.bottom_tv_find, FindFragment.class);
        HomeActivity home = (HomeActivity) find.getActivity();
        int wang = AbSharedUtil.getInt(home, "userId");
        SocialRoutes.current().befriend(wang, li);

        NearByActivity nearby = Social.open(home, find.getView().findViewById(R.id.find_tv_nearby), NearByActivity.class);
        ListView people = nearby.findViewById(R.id.nearby_lv_listview);
        TestEnv.waitFor(() -> people.getAdapter() != null && people.getAdapter().getCount() >= 2);
        Social.layout(people);
        List<String> shown = TestEnv.texts(people);
        // 钱七 must be listed before 李四, nearest first.
        assertTrue(shown.toString(), shown.indexOf("钱七") >= 0 && shown.indexOf("钱七") < shown.indexOf("李四"));
        // 0.0090 degrees of latitude is about 1001 m and 0.0009 about 100 m, which show as 1.001公里
        // and 100.0米.
        assertTrue(shown.toString(), shown.contains("100.0米") && shown.contains("1.001公里"));

        // The provider is registered under the contacts authority and the read permission is
        // granted, so the app's contact query reaches Contacts.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Fragment saloon = Social.showTab(home, R.id.bottom_tv_saloon, SaloonFragment.class);
        AddGuestsActivity add = Social.open(home, saloon.getView().findViewById(R.id.rl_new1_add), AddGuestsActivity.class);
        add.findViewById(R.id.tv_addfrommaillist).performClick();
        ActivityController<MailListActivity> mailsScreen = Robolectric.buildActivity(
                MailListActivity.class, shadowOf(add).getNextStartedActivityForResult().intent).setup();
        MailListActivity mails = mailsScreen.get();
        RecyclerView rows = mails.findViewById(R.id.rv_miallist);
        TestEnv.waitFor(() -> rows.getAdapter().getItemCount() == 6); // three contacts under three letters
        Social.layout(rows);
        List<String> texts = TestEnv.texts(rows);
        // 已添加 is for the friend 李四, 添加 for the registered 钱七, and 邀请 for the unregistered 孙八.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("已添加", "添加", "邀请")));
        assertTrue(!texts.contains("短号"));

        // With rows L header, 李四, Q header, 钱七, S header, 孙八, child 5 is 孙八 and child 3 is 钱七.
        rows.getChildAt(5).findViewById(R.id.mail_bt_invation).performClick(); // 孙八, under S, the last letter
        TestEnv.waitFor(() -> ShadowToast.showedToast("邀请已发送"));
        Social.layout(rows);
        assertTrue(TestEnv.texts(rows.getChildAt(5)).contains("已邀请"));

        rows.getChildAt(3).findViewById(R.id.mail_bt_add).performClick(); // 钱七, registered
        // Layout runs inside the condition because the row changes only after the request is
        // answered.
        TestEnv.waitFor(() -> { Social.layout(rows); return TestEnv.texts(rows.getChildAt(3)).contains("申请中"); });
        mailsScreen.pause().resume(); // back on the screen, the list loads again in place of the old rows
        // The reload shows a dialog; the test waits until it closes before it counts the rows.
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The reload keeps the same six rows.
        assertEquals(6, rows.getAdapter().getItemCount());
        Families.logIn("13900004082"); // 钱七 on her phone accepts in 新的朋友
        // A fresh home screen built after the log-in acts as 钱七's phone.
        Fragment hers = Social.showTab(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.bottom_tv_saloon, SaloonFragment.class);
        NewFriendsActivity asked = Social.open(hers.getActivity(), hers.getView().findViewById(R.id.rl_new1_bk), NewFriendsActivity.class);
        ListView requests = asked.findViewById(R.id.friend_lv_request);
        TestEnv.waitFor(() -> requests.getAdapter() != null && requests.getAdapter().getCount() == 1);
        Social.layout(requests);
        assertTrue(TestEnv.texts(requests).contains("王五"));
        // The toast count is taken before the tap, so the wait can detect a new toast without
        // knowing its text.
        int toasts = ShadowToast.shownToastCount();
        requests.getChildAt(0).findViewById(R.id.request_tv_accepter).performClick();
        TestEnv.waitFor(() -> ShadowToast.shownToastCount() > toasts); // the answer is shown
        // The accept makes 王五 a friend in 钱七's backend friend map.
        assertTrue(SocialRoutes.current().friends.get(qian).containsKey(wang));
    }
}
