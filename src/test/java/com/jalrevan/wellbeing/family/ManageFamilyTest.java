/*
 * Walks the family manager screens as the head of a two-member family under Robolectric. The head
 * edits the family info in two visits, sets the notice, makes the other member an admin, buys
 * storage with coins and hands over the head role. Each step checks the screens together with the
 * record from Families.family (its info, tree, totalSpace, useSpace and headId) and the chat group
 * that EMClient lists for family.groupId(). All steps share one manager activity and its
 * controller, so their order matters. The second info visit relies on the first save, and the coin
 * top-up sits between a refused purchase and a successful one.
 */
package com.jalrevan.wellbeing.family;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.ab.util.AbSharedUtil;
import com.hyphenate.chat.EMClient;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AlterTextActivity;
import com.jalrevan.wellbeing.activity.FamilySetManagerActivity;
import com.jalrevan.wellbeing.activity.HandOverActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyManagerActivity;
import com.jalrevan.wellbeing.newfunction.familyspace.BuyStorageSpaceOfFamilyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.FamilyRoutes;
import backend.Users;

import static com.jalrevan.wellbeing.family.Families.click;
import static com.jalrevan.wellbeing.family.Families.next;
import static com.jalrevan.wellbeing.family.Families.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The head edits the family's motto and name (its chat group's too) and its notice, makes a member an admin, buys family space with coins and hands the head over (and the chat group). */
@RunWith(RobolectricTestRunner.class)
public class ManageFamilyTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @Test
    public void theHeadEditsAppointsBuysSpaceAndHandsOver() throws Exception {
        Families.register("13900016002", "王芳");
        Intent toHome = Families.register("13900016001", "王强");
        // Ids are looked up after registration; head is the user whose Intent opens the home
        // screen.
        int head = userId("13900016001");
        int member = userId("13900016002");
        FamilyRoutes.Family family = Families.family(head, member, "王氏家族", "王");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        TestEnv.waitFor(() -> AbSharedUtil.getInt(home, "defaultSelectJiazu") == family.jiazuId);
        home.findViewById(R.id.top_tv_family).performClick();
        // The manage entry is only usable once the family tab is laid out, so the wait checks that
        // it exists and that it is shown.
        TestEnv.waitFor(() -> home.findViewById(R.id.rl_new1_manage) != null && home.findViewById(R.id.rl_new1_manage).isShown());
        home.findViewById(R.id.rl_new1_manage).performClick();
        // Kept as a controller so the manager screen can be paused and resumed later, which
        // refreshes its labels.
        ActivityController<FamilyManagerActivity> managerScreen = Robolectric.buildActivity(FamilyManagerActivity.class,
                TestEnv.nextStarted(home, FamilyManagerActivity.class)).setup();
        FamilyManagerActivity manager = managerScreen.get();

        click(manager.findViewById(R.id.ll_family_info));   // the motto only
        FamilyInfoActivity first = next(manager, FamilyInfoActivity.class);
        // The address text is used as the sign that the info has loaded; reading the name and
        // motto any earlier could find them empty.
        TestEnv.waitFor(() -> "北京市东城区".contentEquals(((TextView) first.findViewById(R.id.manage_iv_address)).getText()));   // loaded, with its chat group
        assertEquals("王氏家族", ((TextView) first.findViewById(R.id.manage_tv_familyname)).getText().toString());   // opens with its name and motto
        assertEquals("忠孝传家", ((TextView) first.findViewById(R.id.manage_iv_instructions)).getText().toString());
        click(first.findViewById(R.id.rl_new1_fjx));
        // This is the same round trip as for any text: AlterTextActivity is built from the
        // captured intent, and its result is handed back by hand.
        Intent toAlter = shadowOf(first).getNextStartedActivityForResult().intent;
        Activity alter = Robolectric.buildActivity(AlterTextActivity.class, toAlter).setup().get();
        ((EditText) alter.findViewById(R.id.et_altertext)).setText("耕读传家");
        click(alter.findViewById(R.id.tv_right_topstyle));
        shadowOf(first).receiveResult(toAlter, shadowOf(alter).getResultCode(), shadowOf(alter).getResultIntent());
        // One tap on tv_right saves the name and the motto together. The record is checked only
        // after the info screen finishes.
        click(first.findViewById(R.id.tv_right));
        TestEnv.waitFor(first::isFinishing);
        assertEquals("耕读传家", family.info.get("jiazuSign"));
        // Only the motto changed, so the saved name must still be the original one.
        assertEquals("王氏家族", family.info.get("jiazuName"));   // the name kept

        click(manager.findViewById(R.id.ll_family_info));   // opened again: the first save's rename of the chat group has run
        FamilyInfoActivity info = next(manager, FamilyInfoActivity.class);
        TestEnv.waitFor(() -> "北京市东城区".contentEquals(((TextView) info.findViewById(R.id.manage_iv_address)).getText()));
        // After a save that kept the name, the chat group still carries the family's name.
        assertEquals("王氏家族", EMClient.getInstance().groupManager().getAllGroups().stream()
                .filter(g -> g.getGroupId().equals(family.groupId())).findFirst().get().getGroupName());   // the chat group keeps the name
        assertEquals("王氏家族", ((TextView) info.findViewById(R.id.manage_tv_familyname)).getText().toString());
        assertEquals("耕读传家", ((TextView) info.findViewById(R.id.manage_iv_instructions)).getText().toString());
        click(info.findViewById(R.id.rl_new1_fname));   // and the name, which the family's chat group takes
        Intent toRename = shadowOf(info).getNextStartedActivityForResult().intent;
        Activity rename = Robolectric.buildActivity(AlterTextActivity.class, toRename).setup().get();
        ((EditText) rename.findViewById(R.id.et_altertext)).setText("王家");
        click(rename.findViewById(R.id.tv_right_topstyle));
        shadowOf(info).receiveResult(toRename, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        click(info.findViewById(R.id.tv_right));
        TestEnv.waitFor(info::isFinishing);
        assertEquals("耕读传家", family.info.get("jiazuSign"));
        assertEquals("王家", family.info.get("jiazuName"));
        // The group rename is polled for rather than asserted, because it can complete after the
        // info screen has finished.
        TestEnv.waitFor(() -> EMClient.getInstance().groupManager().getAllGroups().stream()
                .anyMatch(g -> g.getGroupId().equals(family.groupId()) && "王家".equals(g.getGroupName())));
        // After the pause and resume, the reloaded labels carry a prefix, as in 家族名:王家.
        managerScreen.pause().resume();   // back on the manager screen, which shows them
        TestEnv.waitFor(() -> "家族名:王家".contentEquals(((TextView) manager.findViewById(R.id.tv_family_name)).getText()));
        assertEquals("家 训:耕读传家", ((TextView) manager.findViewById(R.id.tv_family_rule)).getText().toString());

        click(manager.findViewById(R.id.ll_family_detial_notice));   // the notice, stored at once
        Intent toNotice = shadowOf(manager).getNextStartedActivityForResult().intent;
        Activity notice = Robolectric.buildActivity(AlterTextActivity.class, toNotice).setup().get();
        ((EditText) notice.findViewById(R.id.et_altertext)).setText("清明祭祖");
        click(notice.findViewById(R.id.tv_right_topstyle));
        // No save button is tapped for the notice: handing back the editor's result is enough. The
        // wait watches the locally stored familyNotice value before the record is checked.
        shadowOf(manager).receiveResult(toNotice, shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        TestEnv.waitFor(() -> "清明祭祖".equals(AbSharedUtil.getString(manager, "familyNotice")));
        assertEquals("清明祭祖", family.info.get("notice"));
        assertEquals("王家", family.info.get("jiazuName"));   // name and motto kept
        assertEquals("耕读传家", family.info.get("jiazuSign"));

        click(manager.findViewById(R.id.ll_family_manager));   // the second member made an admin
        FamilySetManagerActivity admins = next(manager, FamilySetManagerActivity.class);
        ListView members = admins.findViewById(R.id.lv_contact1);
        TestEnv.waitFor(() -> Families.row(members, "王芳") != null);
        View row = Families.row(members, "王芳");
        // performItemClick needs the row's adapter position, which getPositionForView gives for a
        // visible row.
        members.performItemClick(row, members.getPositionForView(row), 0);
        click(admins.findViewById(R.id.tv_right));
        TestEnv.waitFor(() -> ShadowToast.showedToast("设置管理员成功"));
        // The member's tree map shows isAdmin as 1 once the success toast has appeared.
        assertEquals(1, family.tree.get(member).get("isAdmin"));

        click(manager.findViewById(R.id.tv_space_updateelev));   // 1 G for 100 coins: refused with too few, bought with enough
        BuyStorageSpaceOfFamilyActivity space = next(manager, BuyStorageSpaceOfFamilyActivity.class);
        RecyclerView sets = space.findViewById(R.id.buyspace_list);
        TestEnv.waitFor(() -> Families.row(sets, "1G") != null);
        EditText size = space.findViewById(R.id.edt_buyspacenumber);
        // Each try types 2, opens the price popup and closes it again. It returns true only when
        // the popup shows 200 and 2G存储空间, that is 2 × 100 coins, so tries made before the price
        // ratio arrives are just repeated.
        TestEnv.waitFor(() -> {   // a size of one's own at 100 coins a G once the ratio has come, then another
            size.setText("2");
            space.findViewById(R.id.buyspace_sure).performClick();
            View typed = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            boolean priced = TestEnv.texts(typed).containsAll(java.util.Arrays.asList("200", "2G存储空间"));
            typed.findViewById(R.id.popwindow_close).performClick();
            return priced;
        });
        // A second size confirms the price is computed from the typed amount: 3 G × 100 = 300.
        size.setText("3");
        click(space.findViewById(R.id.buyspace_sure));
        View other = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(TestEnv.texts(other).containsAll(java.util.Arrays.asList("300", "3G存储空间")));
        other.findViewById(R.id.popwindow_close).performClick();
        // The 1G set is picked for the real purchase.
        Families.row(sets, "1G").performClick();
        click(space.findViewById(R.id.buyspace_sure));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_buy).performClick();
        // The head has no coins at this point: 150 are added below, 100 are spent, and 50 remain,
        // so the balance started at 0.
        TestEnv.waitFor(() -> ShadowToast.showedToast("福禄币余额不足"));
        Users.byId("" + head).changeCoins(150, true, 5, "金钱兑换福禄币");
        // The popup is still open after the refusal, so confirm_buy is tapped again without
        // reopening it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_buy).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("兑换成功"));
        assertEquals(2, family.totalSpace);
        assertEquals(50.0, Users.byId("" + head).coins(), 0.001);
        // 3221225472 is 3 × 1024³, above Integer.MAX_VALUE, so the screen must handle it as a
        // long. The used space shows as 3221225472 / 1024 / 1024 = 3072.00MB, while the total
        // prints the raw number followed by G.
        family.totalSpace = family.useSpace = 3221225472L;   // as in the documented reply, above an int
        managerScreen.pause().resume();
        TestEnv.waitFor(() -> "已使用3072.00MB/3221225472G".contentEquals(((TextView) manager.findViewById(R.id.tv_sace_yun_use)).getText()));

        click(manager.findViewById(R.id.ll_family_setzuzhang));   // the head handed over
        HandOverActivity handOver = next(manager, HandOverActivity.class);
        ListView candidates = handOver.findViewById(R.id.hand_lv_member);
        // The candidate is chosen through the select box in its row, not by tapping the row.
        Families.row(candidates, "王芳").findViewById(R.id.classify_fl_select).performClick();
        click(handOver.findViewById(R.id.tvright));
        TestEnv.waitFor(() -> ShadowToast.showedToast("族谱移交成功"));
        // The handover moves headId to the member and also changes the chat group's owner, which
        // EMClient reports as the id in string form.
        assertEquals(member, family.headId);
        assertEquals("" + member, EMClient.getInstance().groupManager().getAllGroups().stream()
                .filter(g -> g.getGroupId().equals(family.groupId())).findFirst().get().getOwner());
    }
}
