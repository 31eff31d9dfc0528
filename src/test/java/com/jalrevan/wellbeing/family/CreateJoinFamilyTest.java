/*
 * Drives the family flow across screens on Robolectric. One user creates a family through the
 * create screen, its validation toasts, region pickers and icon popup. A second user searches for
 * the family, picks a member of its tree and applies as a child. The creator logs back in, accepts
 * the request, and then sees two members and the second user's post in the family circle. Each
 * screen is built from the intent that the screen before it started, so the steps only work in
 * this order and each one waits on the state that the previous step leaves behind.
 */
package com.jalrevan.wellbeing.family;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.activity.AddGuestsActivity;
import com.jalrevan.wellbeing.activity.CreateFamilyAcitvity;
import com.jalrevan.wellbeing.activity.FamilyMemberActivity;
import com.jalrevan.wellbeing.activity.SpaceTimeTreeActivity;
import com.jalrevan.wellbeing.fragment.Family5Fragment;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.ApplyAddFamilyEditInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.ApplyAddFamilyRequestActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectFamilyActivity;

import org.junit.After;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.FamilyRoutes;

import static com.jalrevan.wellbeing.family.Families.click;
import static com.jalrevan.wellbeing.family.Families.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A family created from the home page's dialog; a second user finds it and applies, the creator accepts; the member's posts reach the family cloud. */
@RunWith(RobolectricTestRunner.class)
public class CreateJoinFamilyTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // The value is "lat,lng,city"; the lonAndLat assertion later expects its first two parts
        // back unchanged.
        System.setProperty("baidu.location", "39.92,116.41,北京市");
    }

    @After
    public void tearDown() {
        // The property is cleared after each test so it does not carry into other tests that run
        // in the same JVM.
        System.clearProperty("baidu.location");
    }

    private static HomeActivity home(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void aFamilyIsCreatedJoinedAndShowsBothMembers() throws Exception {
        // This first user is the creator; its userId is looked up again later by this phone.
        HomeActivity home = home(Families.register("13900015001", "李明"));
        home.findViewById(R.id.tvright).performClick();
        Families.dialog().findViewById(R.id.family_bt_create).performClick();
        CreateFamilyAcitvity create = next(home, CreateFamilyAcitvity.class);

        create.findViewById(R.id.map_family_location).performClick();   // a place on the map, but no region picked
        ((TextView) create.findViewById(R.id.create_et_familyName)).setText("李氏家族");
        ((TextView) create.findViewById(R.id.create_et_instructions)).setText("忠孝传家");
        ((TextView) create.findViewById(R.id.create_et_familySurname)).setText("李");
        pickIcon(create, false);
        // Every field except the region is filled here, so the only check this save can fail is
        // the missing region.
        create.findViewById(R.id.tv_right).performClick();
        assertTrue(ShadowToast.showedToast("请选择地区"));
        ((TextView) create.findViewById(R.id.create_et_familyName)).setText("");

        create.findViewById(R.id.create_et_familyaddress).performClick();   // province, city, county: the first ones
        // The confirm waits until the county wheel has items, so it takes the first province, city
        // and county, read back later as 北京市,北京市,东城区.
        TestEnv.waitFor(() -> ((RecyclerView) create.findViewById(R.id.wheelView_3)).getAdapter().getItemCount() > 0);
        create.findViewById(R.id.pickconfirm).performClick();
        create.findViewById(R.id.create_et_familychildaddress).performClick();   // town and village
        TestEnv.waitFor(() -> ((RecyclerView) create.findViewById(R.id.wheelView_2)).getAdapter().getItemCount() > 0);
        create.findViewById(R.id.pickconfirm).performClick();   // the place is looked up on the map
        // Saving waits until the lookup's dialog has closed and the location view shows its label.
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()
                && TestEnv.texts(create.findViewById(R.id.map_family_location)).contains("家族地理位置"));
        // Toasts are reset so that the wait below cannot match a toast shown earlier.
        ShadowToast.reset();
        create.findViewById(R.id.tv_right).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("请输入家族名"));

        ((TextView) create.findViewById(R.id.create_et_familyName)).setText("李氏家族");
        ((TextView) create.findViewById(R.id.create_et_instructions)).setText("忠孝传家");
        ((TextView) create.findViewById(R.id.create_et_familySurname)).setText("李");
        pickIcon(create, true);   // this time with the camera
        create.findViewById(R.id.tv_right).performClick();
        // The family is only looked up after the success toast; this user has a single family,
        // hence get(0).
        TestEnv.waitFor(() -> ShadowToast.showedToast("创建成功!"));
        FamilyRoutes.Family family = FamilyRoutes.current().ofUser(Families.userId("13900015001")).get(0);
        assertEquals("北京市,北京市,东城区", family.info.get("region"));
        assertEquals("39.92,116.41", family.info.get("lonAndLat"));   // "lat,lng", as the map tap and the nearby map

        // listed by its village (as the create screen's name arrow lists them), a member of its tree offers the join
        SelectFamilyActivity.remainingMemberSlots = 0;   // no group counted yet in this process
        // The screen is built directly from a villageId extra instead of being reached by a click.
        SelectFamilyActivity byVillage = Robolectric.buildActivity(SelectFamilyActivity.class,
                new Intent().putExtra("villageId", (String) family.info.get("villageId"))).setup().get();
        RecyclerView ofVillage = byVillage.findViewById(R.id.recyclerView_familylist);
        ListView villageTree = byVillage.findViewById(R.id.listView_tree_new);
        // The wait also needs the loading dialog to be closed, so the row click does not start
        // while the screen is still loading.
        TestEnv.waitFor(() -> Families.row(ofVillage, "李氏家族") != null && !ShadowDialog.getLatestDialog().isShowing());
        Families.row(ofVillage, "李氏家族").performClick();   // other tests' families may share the village
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && Families.row(villageTree, "李明") != null);
        // The latest popup is kept before the tap, so the assertion below can tell that a new
        // popup was opened.
        Object shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Families.row(villageTree, "李明").findViewById(R.id.tree_tv_name).performClick();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != shown);

        // a second user finds the family by its name from the same dialog and applies to join as the creator's child
        HomeActivity other = home(Families.register("13900015002", "李华"));
        other.findViewById(R.id.tvright).performClick();
        Families.dialog().findViewById(R.id.family_bt_join).performClick();
        AddGuestsActivity search = next(other, AddGuestsActivity.class);
        ((TextView) search.findViewById(R.id.guest_et_input)).setText("李氏");
        ListView results = search.findViewById(R.id.guest_lv_result);
        TestEnv.waitFor(() -> Families.row(results, "李氏家族") != null);
        Families.row(results, "李氏家族").findViewById(R.id.guest_bt_add).performClick();
        SelectFamilyActivity select = next(search, SelectFamilyActivity.class);
        ListView tree = select.findViewById(R.id.listView_tree_new);
        // remainingMemberSlots was set to 0 above, so waiting for a positive count holds the tree
        // tap until the screen has set it.
        TestEnv.waitFor(() -> Families.row(tree, "李明") != null && SelectFamilyActivity.remainingMemberSlots > 0);
        Families.row(tree, "李明").findViewById(R.id.tree_tv_name).performClick();
        // Clicking the popup's content view starts the apply screen that is taken next.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        ApplyAddFamilyEditInfoActivity apply = next(select, ApplyAddFamilyEditInfoActivity.class);
        // The first save has no relation chosen and must be refused with a toast.
        click(apply.findViewById(R.id.tv_right));
        assertTrue(ShadowToast.showedToast("请选择关系"));
        ((Spinner) apply.findViewById(R.id.apply_et_relative)).setSelection(2);   // 子女
        // One frame passes so the spinner's selection is handled before the save.
        TestEnv.waitFor(() -> true);
        click(apply.findViewById(R.id.tv_right));
        // The apply screen finishing is taken as the sign that the application was sent.
        TestEnv.waitFor(apply::isFinishing);

        // the creator accepts from the family card; the card's members then show both
        Families.logIn("13900015001");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity creator = controller.get();
        creator.findViewById(R.id.top_tv_family).performClick();
        // The button is only clicked once it exists and is shown, which happens after the family
        // tab has loaded.
        TestEnv.waitFor(() -> creator.findViewById(R.id.rl_new1_addjiazu) != null
                && creator.findViewById(R.id.rl_new1_addjiazu).isShown());
        creator.findViewById(R.id.rl_new1_addjiazu).performClick();
        ApplyAddFamilyRequestActivity requests = next(creator, ApplyAddFamilyRequestActivity.class);
        RecyclerView list = requests.findViewById(R.id.recyclerView_requestlist);
        TestEnv.waitFor(() -> Families.row(list, "李华") != null);
        Families.row(list, "李华").findViewById(R.id.request_tv_accepter).performClick();
        // The same row shows 已同意 once the acceptance has gone through.
        TestEnv.waitFor(() -> Families.row(list, "已同意") != null);

        controller.pause().resume();   // the family card loads its members again; 管理 hands them on
        // Family5Fragment keeps its members in a private field, read by reflection to know when
        // the reload has finished.
        java.lang.reflect.Field loaded = Family5Fragment.class.getDeclaredField("list");
        loaded.setAccessible(true);
        // Clicking 管理 before the reloaded list holds both members would hand the old single-member
        // list on.
        TestEnv.waitFor(() -> {
            for (Fragment f : creator.getSupportFragmentManager().getFragments()) {
                if (f instanceof Family5Fragment && loaded.get(f) != null && ((List<?>) loaded.get(f)).size() == 2) return true;
            }
            return false;
        });
        creator.findViewById(R.id.rl_new1_manage).performClick();
        FamilyManagerActivity manager = next(creator, FamilyManagerActivity.class);
        click(manager.findViewById(R.id.ll_family_members));
        FamilyMemberActivity members = next(manager, FamilyMemberActivity.class);
        GridView grid = members.findViewById(R.id.member_gv_list);
        assertEquals(2, grid.getAdapter().getCount());
        // getView with a null convertView builds a fresh row to read its texts; the names of both
        // rows are combined because their order is not asserted.
        List<String> names = TestEnv.texts(grid.getAdapter().getView(0, null, grid));
        names.addAll(TestEnv.texts(grid.getAdapter().getView(1, null, grid)));
        assertTrue(names.contains("李明") && names.contains("李华"));

        // the admitted member's post reaches the family: the creator sees it in 发现's 家族圈
        com.jalrevan.wellbeing.social.Social.post(Families.userId("13900015002"), "李华回乡");
        creator.findViewById(R.id.bottom_tv_find).performClick();
        TestEnv.waitFor(() -> creator.findViewById(R.id.find_tv_familycircle) != null && creator.findViewById(R.id.find_tv_familycircle).isShown());
        click(creator.findViewById(R.id.find_tv_familycircle));
        Activity circle = next(creator, com.jalrevan.wellbeing.activity.FamilyCircleActivity.class);
        android.widget.ListView families = circle.findViewById(R.id.circle_lv_family);
        TestEnv.waitFor(() -> families.getAdapter() != null && families.getAdapter().getCount() > 0);
        // A null view with position 0 clicks the first family in the circle's list.
        families.performItemClick(null, 0, 0);
        ActivityController<SpaceTimeTreeActivity> space = Robolectric.buildActivity(SpaceTimeTreeActivity.class,
                TestEnv.nextStarted(circle, SpaceTimeTreeActivity.class)).setup();
        android.widget.ListView posts = space.get().findViewById(R.id.space_lv_record);
        TestEnv.waitFor(() -> posts.getAdapter() != null && Families.row(posts, "李华回乡") != null);

        space.pause().stop().restart().start().resume();   // back from another screen, 分享 opens the share board
        // The latest dialog is kept before the tap, so the assertion below proves that a new board
        // opened.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Families.row(posts, "李华回乡").findViewById(R.id.space_tv_share).performClick();
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board != null && board != before && board.isShowing());
    }

    /** Picks a picture from the gallery and hands back the crop, as the picker and crop apps would. */
    /** Sets the icon through the photo popup: from the gallery, or with the camera, whose output goes through the app's FileProvider. */
    private static void pickIcon(Activity screen, boolean camera) throws Exception {
        // Mounted external storage and the granted permissions let the popup's choices start their
        // intents without a permission prompt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.findViewById(R.id.create_iv_img_left).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(camera ? R.id.item_popupwindows_camera : R.id.item_popupwindows_Photo).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The first intent started for a result is the gallery picker or the camera, depending on
        // the choice.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        if (camera) {
            Uri taken = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);   // content://<package>.provider/external/<path>
            // Example: a path of /external/x/y.jpg loses its "/external" prefix and becomes
            // x/y.jpg under the external storage directory, where the camera would have written
            // the photo.
            write(new File(Environment.getExternalStorageDirectory(), taken.getPath().substring("/external".length())));
            // A camera result carries no data; the picture is read from the output Uri written
            // above.
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent());
        } else {
            File picture = File.createTempFile("picked", ".png");
            write(picture);
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        // Each result is followed by a crop request, whose input is the picked file or the
        // camera's content Uri.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(camera ? "content" : "file", crop.getData().getScheme());
        // The crop's output is written at the path the crop intent asked for before the result is
        // handed back.
        write(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    private static void write(File file) throws Exception {
        // Parent directories are created first so that paths taken from the intents can be
        // written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
