/*
 * Plays a family activity through from both sides. One user, the relative, creates an activity
 * with a picture on the create screen and a draft through a direct HTTP call, and both are made
 * visible to a second user in the relative's family. The second user then sees only the published
 * one, signs up, sends a gift, hands out a red envelope, and finds the activity among the joined
 * ones. The helpers wrap the repeated moves: build the screen a tap started, wait a frame before
 * tapping, wait for a list to reach a size, and press a dialog's positive button after checking
 * its label. After each payment, the coins and money of both users are read from backend.Users.
 */
package com.jalrevan.wellbeing.opus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.family.Families;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.CreatProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.HandOutRedEnvelopeActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramWhoCanLookActivity;
import com.jalrevan.wellbeing.newfunction.activity.SendGiftActivity;
import com.jalrevan.wellbeing.newfunction.adapter.ProgramAdapter;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Users;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Family activities: an activity a relative made with its picture on its screen, visible to the user; sign-up, a gift and a red envelope, paid from the user's wallet. */
@RunWith(RobolectricTestRunner.class)
public class FamilyActivityTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Robolectric records startActivity calls without launching anything, so the intent the
        // last tap started is replayed here to get a live, fully set-up screen.
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup().get();
    }

    private static void click(Activity screen, int id) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        screen.findViewById(id).performClick();
    }

    private static View row(RecyclerView list, int dataSize) throws Exception {
        // Waits until both the adapter data and the laid-out children reach dataSize. Data can
        // arrive before RecyclerView lays out its rows, and getChildAt(0) would then be null. The
        // row returned is the first laid-out child.
        TestEnv.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == dataSize && list.getChildCount() >= dataSize);
        return list.getChildAt(0);
    }

    private static void confirm(String button) throws Exception {
        // Waits for a showing alert, since it can appear only after a server reply. The label
        // check makes sure the dialog pressed is the expected one and not an earlier one.
        TestEnv.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(button, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aRelativeSignsUpAndSendsAGiftAndARedEnvelope() throws Exception {
        Intent home = TestEnv.registerAndLogin("13900006202");
        // The id is read right after each registration, because the next registration replaces the
        // userId stored in shared preferences.
        int userId = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        Intent ownerHome = TestEnv.registerAndLogin("13900006201");
        int ownerId = AbSharedUtil.getInt(RuntimeEnvironment.getApplication(), "userId");
        Families.family(ownerId, userId, "周氏家族", "周");   // the relative's family, whose card lists its activities
        File picture = TestEnv.media("ancestors.png");
        // The published activity is created through the UI while the relative is the logged-in
        // account.
        createOnItsScreen(Robolectric.buildActivity(HomeActivity.class, ownerHome).setup().get(), picture);
        // A second activity is saved as a draft (isdraft "1") and made visible to the user, so the
        // list can show that drafts are left out.
        create(ownerId, "家宴草稿", userId, "1");
        // The relative registered last, so the user is logged in again before opening their own
        // home.
        Families.logIn("13900006202");

        HomeActivity shell = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        ActivityController<FamilyProgramActivity> screen = familyActivities(shell);
        FamilyProgramActivity family = screen.get();
        RecyclerView list = family.findViewById(R.id.rv_familypragramlist);
        View item = row(list, 1); // the draft is not shown
        assertTrue(TestEnv.texts(item).contains("清明祭祖"));
        assertTrue(TestEnv.texts(item).contains("已报名:0人"));
        // The picture served back for the item's actImg path must match the picked file byte for
        // byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), TestEnv.served(((ProgramAdapter) list.getAdapter()).getItem(0).actImg));

        item.findViewById(R.id.tv_singin).performClick();
        ProgramDetailInfoActivity detail = next(family, ProgramDetailInfoActivity.class);
        TestEnv.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_program_name)).getText().toString().equals("清明祭祖"));
        // Toasts are cleared so the next check sees only the toast from the subtract tap.
        ShadowToast.reset();
        // Subtracting from the starting count is refused. The add tap then raises it, and the list
        // later shows two people signed up.
        click(detail, R.id.tv_oinin_number_sub);
        assertTrue(ShadowToast.showedToast("人数不能少于一人"));
        click(detail, R.id.tv_oinin_number_add);
        click(detail, R.id.btn_program_signup);
        TestEnv.waitFor(() -> ShadowToast.showedToast("报名成功"));

        // The pause and resume of the family screen is what the test relies on for the list to
        // show the new sign-up count.
        screen.pause().resume();
        TestEnv.waitFor(() -> TestEnv.texts(list.getChildAt(0)).contains("已报名:2人"));
        list.getChildAt(0).findViewById(R.id.tv_singin).performClick();
        ProgramDetailInfoActivity signedUp = next(family, ProgramDetailInfoActivity.class);
        // The detail screen reached again from the list shows the same total of two.
        TestEnv.waitFor(() -> ((TextView) signedUp.findViewById(R.id.tv_redpacketgifttotal)).getText().toString().equals("2人"));
        list.getChildAt(0).findViewById(R.id.tv_send_gift).performClick();
        SendGiftActivity gift = next(family, SendGiftActivity.class);
        RecyclerView gifts = gift.findViewById(R.id.rec_right);
        // row waits for both gifts and returns the first laid-out row.
        row(gifts, 2).performClick(); // 玫瑰, 10 coins
        click(gift, R.id.tv_right);
        confirm("送礼");
        confirm("兑换"); // no coins yet: the exchange is offered
        // 30 coins are added through the backend. After the 10-coin gift the user has 20 left and
        // the relative has gained 10.
        Users.byId(String.valueOf(userId)).changeCoins(30, true, 5, "金钱兑换福禄币");
        click(gift, R.id.tv_right);
        confirm("送礼");
        TestEnv.waitFor(() -> ShadowToast.showedToast("礼物已送出！"));
        assertEquals(20.0, Users.byId(String.valueOf(userId)).coins(), 0.001);
        assertEquals(10.0, Users.byId(String.valueOf(ownerId)).coins(), 0.001);

        // 8 in money is added. The 5 envelope leaves the user with 3, and the relative receives 5.
        Users.byId(String.valueOf(userId)).changeMoney(8, true, 1, "充值");
        list.getChildAt(0).findViewById(R.id.tv_handout_envelope).performClick();
        HandOutRedEnvelopeActivity envelope = next(family, HandOutRedEnvelopeActivity.class);
        ((TextView) envelope.findViewById(R.id.et_handout_redenvelopemoney)).setText("五元");
        click(envelope, R.id.btn_handoutred_envelope);
        // The non-numeric amount is rejected with a toast straight after the tap, so no wait is
        // needed.
        assertTrue(ShadowToast.showedToast("输入金额有误！"));
        ((TextView) envelope.findViewById(R.id.et_handout_redenvelopemoney)).setText("5");
        click(envelope, R.id.btn_handoutred_envelope);
        TestEnv.waitFor(() -> ShadowToast.showedToast("红包发送成功"));
        assertEquals(3.0, Users.byId(String.valueOf(userId)).money(), 0.001);
        assertEquals(5.0, Users.byId(String.valueOf(ownerId)).money(), 0.001);

        // the user's own activities: the joined one, reached from the Me tab
        shell.findViewById(R.id.bottom_tv_me).performClick();
        // The Me tab's entries exist only after the tab switch, so the entry is polled for before
        // the click.
        TestEnv.waitFor(() -> shell.findViewById(R.id.rl_new1_myprogram) != null);
        shell.findViewById(R.id.rl_new1_myprogram).performClick();
        MyProgramActivity mine = next(shell, MyProgramActivity.class);
        ((ViewPager) mine.findViewById(R.id.view_page)).setCurrentItem(1);
        RecyclerView joined = mine.findViewById(R.id.rv_myjoininprogramlist);
        TestEnv.waitFor(() -> joined != null);
        List<String> joinedRow = TestEnv.texts(row(joined, 1));
        // The joined row sums up the payments made above: the 5.0 envelope and one gift.
        assertTrue(joinedRow.contains("已送红包:5.0元"));
        assertTrue(joinedRow.contains("已送礼物:1份"));
    }

    /** 家族活动 from the family card on the home screen's 家族 tab. */
    private static ActivityController<FamilyProgramActivity> familyActivities(HomeActivity shell) throws Exception {
        // The family tab is opened only once a nonzero defaultSelectJiazu is stored in shared
        // preferences.
        TestEnv.waitFor(() -> AbSharedUtil.getInt(shell, "defaultSelectJiazu") != 0);
        shell.findViewById(R.id.top_tv_family).performClick();
        // The card entry is tapped only once it exists and is shown, since the tab content appears
        // after the switch.
        TestEnv.waitFor(() -> shell.findViewById(R.id.rl_new1_program) != null && shell.findViewById(R.id.rl_new1_program).isShown());
        shell.findViewById(R.id.rl_new1_program).performClick();
        // The controller is returned instead of the activity, so the caller can drive its
        // lifecycle, as the pause and resume in the main test do.
        return Robolectric.buildActivity(FamilyProgramActivity.class, TestEnv.nextStarted(shell, FamilyProgramActivity.class)).setup();
    }

    /** The relative makes 清明祭祖 on 家族活动's create screen, to 2029, with a picture, visible to the family. */
    private static void createOnItsScreen(HomeActivity shell, File picture) throws Exception {
        FamilyProgramActivity family = familyActivities(shell).get();
        click(family, R.id.tv_right);
        CreatProgramActivity form = next(family, CreatProgramActivity.class);
        ((TextView) form.findViewById(R.id.tv_programname)).setText("清明祭祖");
        ((TextView) form.findViewById(R.id.tv_programdetailaddress)).setText("祠堂");
        ((TextView) form.findViewById(R.id.tv_programdetailinfo)).setText("全家祭祖");
        // Both the start and end fields open the same picker dialog. Its content's first child
        // holds the fields, the text 2029 goes into the first child of the second field group, and
        // the fourth child is pressed to confirm.
        for (int time : new int[]{R.id.tv_programtime, R.id.tv_programendtime}) {
            click(form, time);
            ViewGroup fields = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((TextView) ((ViewGroup) fields.getChildAt(1)).getChildAt(0)).setText("2029");
            fields.getChildAt(3).performClick(); // 确定
        }
        click(form, R.id.iv_createpragram_selectpictrue);
        // TestEnv.pick supplies the file as the result of the picture picker.
        TestEnv.pick(form, picture);
        click(form, R.id.tv_select_member);
        // The member chooser is started for a result, so it is built from that request here, and
        // its result is handed back to the form by hand below.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        ProgramWhoCanLookActivity who = Robolectric.buildActivity(ProgramWhoCanLookActivity.class, asked.intent).setup().get();
        RecyclerView groups = who.findViewById(R.id.rv_group_list);
        assertTrue(TestEnv.texts(row(groups, 1)).contains("周氏家族"));
        // The select-all tap waits until the group's members have loaded.
        TestEnv.waitFor(() -> ((GroupBean) ((BaseQuickAdapter) groups.getAdapter()).getItem(0)).getData() != null); // its members
        assertTrue(TestEnv.texts(row(who.findViewById(R.id.rv_family_list), 1)).contains("周氏家族"));
        click(who, R.id.rb_family_selectall);
        click(who, R.id.tv_right);
        // Robolectric does not carry results between activities built separately, so the chooser's
        // result code and intent are delivered to the form directly.
        shadowOf(form).receiveResult(asked.intent, shadowOf(who).getResultCode(), shadowOf(who).getResultIntent());
        click(form, R.id.btn_createprogram);
        // Picks the public option in the dialog that the create button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_public).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("活动创建成功"));
    }

    private static void create(int ownerId, String name, int visibleTo, String... draft) throws Exception {
        // The activity JSON is built by hand. The draft varargs gives isdraft, with "0" when it is
        // left out, and userids names the single account allowed to see the activity.
        String json = "{\"userId\":\"" + ownerId + "\",\"actName\":\"" + name + "\",\"actTypeId\":\"2\",\"actTypeName\":\"祭祖\","
                + "\"stime\":\"2026-04-04 09:00:00\",\"etime\":\"2029-04-04 18:00:00\",\"actAddress\":\"浙江省杭州市西湖区\","
                + "\"detailAddress\":\"祠堂\",\"actImg\":\"act/1.png\",\"actDetail\":\"全家祭祖\",\"jiaZuId\":\"0\",\"isdraft\":\""
                + (draft.length > 0 ? draft[0] : "0") + "\"}";
        // Posts straight to the backend, bypassing the UI, and closes the response without reading
        // it.
        new OkHttpClient().newCall(new Request.Builder().url(ApiUrls.BASE_URL + "fulu/activity/creatJiazuActivity")
                .post(new FormBody.Builder().add("gsonStr", json).add("userids", String.valueOf(visibleTo)).build())
                .build()).execute().close();
    }
}
