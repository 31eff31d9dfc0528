/*
 * Drives the family tree on the home screen under Robolectric, checking both the views and the
 * FamilyRoutes.Family record that Families.family returns. Two users are registered and joined in
 * one family, and the tree is opened from the home title. The test then adds a father who has
 * died, saves him again unchanged, is refused a second father, adds a spouse, saves a biography
 * and deletes a member. Every step taps a name in the tree through member, takes the started
 * screen with Families.next and checks family.tree, whose values are maps keyed by field name. The
 * controller and tree fields carry the home screen through the helpers, so treeShows must run
 * before member is first called.
 */
package com.jalrevan.wellbeing.family;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AddRelativesActivity;
import com.jalrevan.wellbeing.activity.AlterTextActivity;
import com.jalrevan.wellbeing.activity.SpouseActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.NewFamilyFragment;
import com.jalrevan.wellbeing.newfunction.activity.AllLifeBreifActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.FamilyRoutes;

import static com.jalrevan.wellbeing.family.Families.click;
import static com.jalrevan.wellbeing.family.Families.next;
import static com.jalrevan.wellbeing.family.Families.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tree from the home title: a father and a spouse added, a biography saved, a member deleted. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTreeTest {
    /**
     * Set once in the test, before any helper runs, so treeShows can pause and resume the same
     * home activity.
     */
    private ActivityController<HomeActivity> controller;
    /**
     * Found again by each treeShows call; member reads it, so member depends on an earlier
     * treeShows.
     */
    private ListView tree;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    /** Back on the home screen: the tree loads again and shows the names. */
    private void treeShows(String... names) throws Exception {
        // The pause and resume act like a return from another screen. The poll then retries until
        // the rebuilt list has a row for every name.
        controller.pause().resume();
        // Returns false while the list is not inflated or while any name has no row, so waitFor
        // keeps polling. With no names it is true at once.
        TestEnv.waitFor(() -> {
            tree = controller.get().findViewById(R.id.listView_tree_new);
            for (String name : names) {
                if (tree == null) return false;
                if (Families.row(tree, name) == null) return false;
            }
            return true;
        });
    }

    /** Taps a member's name in the tree and then an entry of the member dialog. */
    private void member(String name, int entry) throws Exception {
        // The row must already exist; if Families.row finds none it returns null, and this line
        // throws.
        Families.row(tree, name).findViewById(R.id.tree_tv_name).performClick();
        // entry is the id of a view inside the member dialog, such as R.id.info_tv_add or
        // R.id.info_tv_deleteNode.
        Families.dialog().findViewById(entry).performClick();
    }

    /**
     * Sets a member's name the way a user would. The tap starts AlterTextActivity for a result;
     * that activity is built by hand from the captured intent, filled in and confirmed.
     */
    private static void name(Activity screen, String name) throws Exception {
        click(screen.findViewById(R.id.rl_new1_name));
        Intent toAlter = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity alter = Robolectric.buildActivity(AlterTextActivity.class, toAlter).setup().get();
        ((EditText) alter.findViewById(R.id.et_altertext)).setText(name);
        click(alter.findViewById(R.id.tv_right_topstyle));
        // Robolectric does not pass results between activities by itself. Without this hand-off
        // the screen never receives the name.
        shadowOf(screen).receiveResult(toAlter, shadowOf(alter).getResultCode(), shadowOf(alter).getResultIntent());
    }

    /**
     * parts must hold at least three strings, in year, month, day order; fewer makes the array
     * access throw.
     */
    private static void date(Activity screen, int year, int month, int day, String... parts) {
        ((TextView) screen.findViewById(year)).setText(parts[0]);
        ((TextView) screen.findViewById(month)).setText(parts[1]);
        ((TextView) screen.findViewById(day)).setText(parts[2]);
    }

    @Test
    public void aFatherAndASpouseAreAddedABiographySavedAndAMemberDeleted() throws Exception {
        // Only the last register call's Intent is kept. Home therefore opens as 13900017001, the
        // user passed first to Families.family.
        Families.register("13900017002", "赵敏");
        Intent toHome = Families.register("13900017001", "赵刚");
        FamilyRoutes.Family family = Families.family(userId("13900017001"), userId("13900017002"), "赵氏家族", "赵");
        controller = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        HomeActivity home = controller.get();
        // The tree opened next belongs to the family stored as selected, so this waits until that
        // is the new family.
        TestEnv.waitFor(() -> AbSharedUtil.getInt(home, "defaultSelectJiazu") == family.jiazuId);
        home.findViewById(R.id.tv_title_topstyle).performClick();
        treeShows("赵刚", "赵敏");
        // surplusUserNum is a static field on NewFamilyFragment. The test waits for it to be
        // positive before it reads the generation counts.
        TestEnv.waitFor(() -> NewFamilyFragment.surplusUserNum > 0);
        TestEnv.waitFor(() -> ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.rv_familymemberstatistics)).getAdapter() != null
                && TestEnv.texts(home.findViewById(R.id.tv_hometree_Surname)).contains("本姓\n2人"));   // the members per generation

        member("赵刚", R.id.info_tv_add);   // a father, who has died
        AddRelativesActivity relatives = next(home, AddRelativesActivity.class);
        relatives.findViewById(R.id.rl_new1_addf).performClick();
        SpouseActivity father = next(relatives, SpouseActivity.class);
        name(father, "赵老");
        date(father, R.id.date_year, R.id.date_month, R.id.date_day, "1930", "3", "7");
        date(father, R.id.date_year1, R.id.date_month1, R.id.date_day1, "2010", "5", "1");
        ((TextView) father.findViewById(R.id.et_go_address)).setText("济南");
        ((TextView) father.findViewById(R.id.et_go_address1)).setText("泰山");
        father.findViewById(R.id.spouse_bt_save).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("添加成功"));
        // The father is found by userName because his id is assigned when he is saved. get()
        // throws if the save never reached the record.
        Map<String, Object> old = family.tree.values().stream().filter(m -> "赵老".equals(m.get("userName"))).findFirst().get();
        // This writes a value straight into the stored map that the edit screen never sent, so the
        // update below can show the value survives.
        old.put("isLiYi", 1);   // his 立嗣, on record
        treeShows("赵老", "赵刚", "赵敏");

        member("赵老", R.id.info_tv_update);   // his details saved untouched: the 立嗣 stays
        SpouseActivity update = next(home, SpouseActivity.class);
        update.findViewById(R.id.spouse_bt_save).performClick();
        TestEnv.waitFor(update::isFinishing);
        // Still 1 after an unchanged save, so the update did not reset the field.
        assertEquals(1, old.get("isLiYi"));

        member("赵刚", R.id.info_tv_add);   // a second father is refused; a living spouse
        relatives = next(home, AddRelativesActivity.class);
        relatives.findViewById(R.id.rl_new1_addf).performClick();
        // Checked without waitFor, so the refusal toast must appear during the tap itself.
        assertTrue(ShadowToast.showedToast("已添加父亲"));
        relatives.findViewById(R.id.rl_new1_addm).performClick();
        SpouseActivity spouse = next(relatives, SpouseActivity.class);
        name(spouse, "钱伟");
        date(spouse, R.id.date_year, R.id.date_month, R.id.date_day, "1962", "8", "20");
        // The isdie toggle is tapped for the spouse but not for the father, whose second date row
        // was filled instead.
        spouse.findViewById(R.id.spouse_iv_isdie).performClick();
        spouse.findViewById(R.id.spouse_bt_save).performClick();
        // Four records: the two users, the father and the spouse.
        TestEnv.waitFor(() -> family.tree.size() == 4);
        treeShows("钱伟");
        // treeShows only shows that the name appears somewhere; this checks that it sits inside
        // 赵刚's row.
        assertTrue(TestEnv.texts(Families.row(tree, "赵刚")).contains("钱伟"));   // beside the member, as a spouse

        member("赵刚", R.id.info_tv_editlifebreif);   // the biography
        AllLifeBreifActivity biography = next(home, AllLifeBreifActivity.class);
        ((EditText) biography.findViewById(R.id.input_biography)).setText("一生耕读");
        biography.findViewById(R.id.spouse_bt_save).performClick();
        TestEnv.waitFor(biography::isFinishing);
        // The biography is stored in the memo field of the member's map, looked up by user id.
        Map<String, Object> self = family.tree.get(userId("13900017001"));
        assertEquals("一生耕读", self.get("memo"));

        member("赵敏", R.id.info_tv_deleteNode);   // a member deleted
        // The delete entry opens a confirmation dialog, and btn_sure belongs to that second
        // dialog.
        Families.dialog().findViewById(R.id.btn_sure).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("删除成功"));
        TestEnv.waitFor(() -> Families.row(tree, "赵敏") == null);
        // Back to three records once 赵敏's record is gone.
        assertEquals(3, family.tree.size());
    }
}
