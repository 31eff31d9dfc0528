/*
 * Robolectric tests that drive the community content screens through real clicks, then check the
 * results both on screen and in the backend route objects (CommunityRoutes, CommunityAdminRoutes,
 * ObjectStore). The first test adds a celebrity and a develop history as the creator, checks a
 * save that cannot reach the network, and then reads all of it back from the detail screen with
 * the community's families. The second test uploads and deletes videos, as the uploader and as a
 * joined member, and checks the space shown on the management screen. The manager and detail
 * helpers open their screen from the 我的村社 row, using the intent that row started. Each test
 * depends on setUp having run TestEnv.start and set the location property.
 */
package com.jalrevan.wellbeing.communitycontent;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.family.Families;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddCommunityVideoActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddVillageCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.activity.CommunityFamilyActivity;
import com.jalrevan.wellbeing.newfunction.activity.CommunityFamilyDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDevelopHistoryActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityVideosActivity;
import com.jalrevan.wellbeing.newfunction.adapter.VillageCommunityCelebritiesAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.VillageVideoAdapter;
import com.jalrevan.wellbeing.newfunction.bean.ImageVm;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.model.RichEditorBlock;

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

import java.io.File;
import java.nio.file.Files;

import backend.CommunityAdminRoutes;
import backend.CommunityRoutes;
import backend.ObjectStore;

import static com.jalrevan.wellbeing.communitycontent.Screens.clickChild;

import static com.jalrevan.wellbeing.communitycontent.Screens.clickItem;
import static com.jalrevan.wellbeing.communitycontent.Screens.count;
import static com.jalrevan.wellbeing.communitycontent.Screens.open;
import static com.jalrevan.wellbeing.communitycontent.Screens.text;
import static com.jalrevan.wellbeing.communitycontent.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Community detail content: celebrities with their picture, videos, the develop history with a picture and the community's families. */
@RunWith(RobolectricTestRunner.class)
public class CommunityContentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test builds its users and communities on a fresh
        // environment.
        TestEnv.start();
        // A fixed location is set for the screens that read this property; settle clears it so it
        // does not carry over into other test classes.
        System.setProperty("baidu.location", "39.90,116.40,北京市");
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
        System.clearProperty("baidu.location");
    }

    /** The management screen of the community the user created, from 我的村社. */
    private static VillageCommunityManagerActivity manager(ActivityController<MyVillageCommunityActivity> mine) throws Exception {
        // Robolectric records the started intent instead of launching the activity, so the manager
        // screen is built by hand from that intent and set up.
        Screens.ownRow(mine.get()).findViewById(R.id.tv_villagecommunity_manager).performClick();
        return Robolectric.buildActivity(VillageCommunityManagerActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityManagerActivity.class)).setup().get();
    }

    /** The detail of the community the user created or joined, from 我的村社. */
    private static VillageCommunityDetailActivity detail(ActivityController<MyVillageCommunityActivity> mine) throws Exception {
        // Same pattern as manager, but the tap is on the row's picture, which opens the read-only
        // detail rather than management.
        Screens.ownRow(mine.get()).findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        return Robolectric.buildActivity(VillageCommunityDetailActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityDetailActivity.class)).setup().get();
    }

    @Test
    public void celebritiesHistoryAndFamiliesFromTheHubAndTheDetail() throws Exception {
        // These three users are only registered; they become the owners and the member of the two
        // families made at 454 and 455.
        for (String[] user : new String[][]{{"13900008204", "孙一"}, {"13900008205", "吴一"}, {"13900008206", "吴二"}}) {
            Families.register(user[0], user[1]);
        }
        HomeActivity home = Screens.home("13900008201");
        ActivityController<MyVillageCommunityActivity> mine = Screens.myCommunities(home);
        int communityId = Screens.create(mine, "杏花村", 2);
        VillageCommunityManagerActivity manager = manager(mine);

        // The admin adds a celebrity from the management screen.
        ActivityController<VillageCommunityCelebritiesActivity> list = open(manager, R.id.ll_villagecommunity_detial_famous_person,
                VillageCommunityCelebritiesActivity.class);
        AddVillageCelebritiesActivity add = open(list.get(), R.id.tvright, AddVillageCelebritiesActivity.class).get();
        // Clears earlier toasts so showedToast only sees the ones raised from here on.
        ShadowToast.reset();
        add.findViewById(R.id.bt_celebrities_save).performClick();
        // Validation runs in a fixed order: name first, then birth date, then (once deceased is
        // toggled) death date. Each save below fails on the next missing field.
        assertTrue(ShadowToast.showedToast("请输入姓名！"));
        type(add, R.id.iv_celebrities_name, "王守仁");
        type(add, R.id.et_celebrities_detailinfo, "本村第一位举人");
        // A waitFor with a condition that is already true only gives pending work one turn, for
        // the reason settle gives, so the next tap is accepted.
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.bt_celebrities_save).performClick();
        assertTrue(ShadowToast.showedToast("请选择出生日期！"));
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_birthday).performClick();
        // The picker opens on the current year; retype replaces that year's text with 1472, which
        // is why the birthday must start with "1472-".
        Screens.retype(ShadowDialog.getLatestDialog(), "" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), "1472");
        Screens.press(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(text(add, R.id.iv_celebrities_birthday).startsWith("1472-"));
        TestEnv.waitFor(() -> true);
        // Marking the celebrity deceased is what makes the death date required at 406.
        add.findViewById(R.id.iv_celebrities_isdie).performClick();
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_toshow_villagehistory).performClick();   // hidden, then shown again
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_toshow_villagehistory).performClick();
        // Two taps leave the toggle where it began, so the drawable must be the open icon.
        assertEquals(R.mipmap.open, shadowOf(((ImageView) add.findViewById(R.id.iv_celebrities_toshow_villagehistory)).getDrawable()).getCreatedFromResId());
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.bt_celebrities_save).performClick();
        assertTrue(ShadowToast.showedToast("请选择离世日期！"));
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_die_birthday).performClick();
        // The death date keeps the picker's default and is only confirmed.
        Screens.press(ShadowDialog.getLatestDialog(), "确定");
        File portrait = TestEnv.media("portrait.png");
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_detailpictrue).performClick();
        TestEnv.pick(add, portrait);
        Dialog uploading = ShadowDialog.getLatestDialog();
        // Saving waits for the upload dialog to close, so that the saved celebrity carries the
        // uploaded picture's address, which is checked against the file's bytes at 465.
        TestEnv.waitFor(() -> !uploading.isShowing());
        add.findViewById(R.id.bt_celebrities_save).performClick();
        TestEnv.waitFor(add::isFinishing);
        // The list screen is still open below the add screen and must refresh to exactly one row
        // after the save.
        TestEnv.waitFor(() -> count(list.get(), R.id.rv_village_celebrities) == 1);

        // The develop history: an empty one is refused, then a line and a picture are saved.
        VillageCommunityDevelopHistoryActivity edit = open(manager, R.id.ll_villagecommunity_detial_develophistory,
                VillageCommunityDevelopHistoryActivity.class).get();
        TestEnv.waitFor(() -> true);
        ShadowToast.reset();
        edit.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).performClick();
        assertTrue(ShadowToast.showedToast("请输入村社发展史！"));
        // The text block is inserted straight into the editor instead of being typed; the same
        // block object is reused on the offline screen.
        RichEditorBlock block = new RichEditorBlock();
        block.setBlockType("block_normal_text");
        block.setText("1958年修建水库");
        ((RichEditText) edit.findViewById(R.id.richEditText)).insertBlockText(block);
        File dam = TestEnv.media("dam.png");
        TestEnv.waitFor(() -> true);
        edit.findViewById(R.id.tvright).performClick();
        TestEnv.pick(edit, dam);
        // Two blocks mean the typed text plus the picked picture; the save waits until the image
        // block is in place.
        TestEnv.waitFor(() -> ((RichEditText) edit.findViewById(R.id.richEditText)).getContent().size() == 2);
        edit.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("保存成功") && edit.isFinishing());

        // A save the network cannot carry is told, and the edit stays open.
        String base = com.jalrevan.wellbeing.newfunction.constant.ApiUrls.BASE_URL;
        // The screen is opened while the base URL points at an unreachable local port, and the
        // real base is restored at once. The save below still fails, so this step relies on the
        // screen keeping the base it was built with.
        com.jalrevan.wellbeing.newfunction.constant.ApiUrls.BASE_URL = "http://127.0.0.1:1/";
        VillageCommunityDevelopHistoryActivity offline = open(manager, R.id.ll_villagecommunity_detial_develophistory,
                VillageCommunityDevelopHistoryActivity.class).get();
        com.jalrevan.wellbeing.newfunction.constant.ApiUrls.BASE_URL = base;
        ((RichEditText) offline.findViewById(R.id.richEditText)).insertBlockText(block);
        TestEnv.waitFor(() -> true);
        offline.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("保存村社发展史失败"));
        // On failure only the toast appears, and the edit screen must not finish.
        assertTrue(!offline.isFinishing());

        // A reader of the community's detail sees the celebrity without an add button, the history read-only, and the
        // families whose place is the community's village (made as the family tests make them).
        String village = (String) CommunityRoutes.current().communities.get(communityId).get("villageId");
        Families.family(Families.userId("13900008204"), Families.userId("13900008206"), "孙氏家族", "孙", "villageId", village);
        Families.family(Families.userId("13900008205"), Families.userId("13900008206"), "吴氏家族", "吴", "villageId", village);
        VillageCommunityDetailActivity detail = detail(mine);
        VillageCommunityCelebritiesActivity shown = open(detail, R.id.ll_villagecommunity_detial_famous_person,
                VillageCommunityCelebritiesActivity.class).get();
        // On the reader's path the add button is hidden, unlike the manager's list.
        assertEquals(View.GONE, shown.findViewById(R.id.tvright).getVisibility());
        TestEnv.waitFor(() -> count(shown, R.id.rv_village_celebrities) == 1);
        RecyclerView rows = shown.findViewById(R.id.rv_village_celebrities);
        TestEnv.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("王守仁", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_famous_people_name));
        String img = ((VillageCommunityCelebritiesAdapter) rows.getAdapter()).getItem(0).getImg();
        // The image address from the adapter must serve exactly the bytes of the picked portrait
        // file.
        assertArrayEquals(Files.readAllBytes(portrait.toPath()), TestEnv.served(img));

        VillageCommunityDevelopHistoryActivity read = open(detail, R.id.ll_villagecommunity_detial_history,
                VillageCommunityDevelopHistoryActivity.class).get();
        TestEnv.waitFor(() -> text(read, R.id.richEditText).contains("1958年修建水库"));
        // Block 0 is the text and block 1 is the picture, stored as an ImageVm whose URL must
        // serve the dam file's bytes.
        ImageVm picture = (ImageVm) ((RichEditText) read.findViewById(R.id.richEditText)).getContent().get(1).getBlockImageSpanObtainObject();
        assertArrayEquals(Files.readAllBytes(dam.toPath()), TestEnv.served(picture.getImageUrl()));
        // The history is read-only here, so the save button is not shown.
        assertTrue(!read.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).isShown());

        CommunityFamilyActivity families = open(detail, R.id.ll_villagecommunity_detial_familys, CommunityFamilyActivity.class).get();
        TestEnv.waitFor(() -> count(families, R.id.rv_community_family) == 2);
        // Row 1 is expected to be the 吴 family, the second one made, which opens its detail
        // screen.
        clickItem(families, R.id.rv_community_family, 1);
        CommunityFamilyDetailInfoActivity family = Robolectric.buildActivity(CommunityFamilyDetailInfoActivity.class,
                TestEnv.nextStarted(families, CommunityFamilyDetailInfoActivity.class)).setup().get();
        assertEquals("吴氏家族", text(family, R.id.tv_communityfamily_detial_name));
    }

    /** Uploads the video from the add screen that the list's upload button opens. */
    private static void upload(VillageCommunityVideosActivity list, File video, String text) throws Exception {
        // The helper first checks that sending without a video is refused, then picks the file and
        // waits for its upload before sending.
        AddCommunityVideoActivity add = open(list, R.id.tvright, AddCommunityVideoActivity.class).get();
        TestEnv.waitFor(() -> true);
        type(add, R.id.et_video_introduction, text);
        ShadowToast.reset();
        add.findViewById(R.id.tv_add_video).performClick();   // no video uploaded yet: nothing is sent
        assertTrue(ShadowToast.showedToast("请等待视频上传完成!"));
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_add).performClick();
        TestEnv.pick(add, video);
        Dialog uploading = ShadowDialog.getLatestDialog();
        // Send is only tapped after the upload dialog closes; before that the screen answers with
        // the toast checked at 489.
        TestEnv.waitFor(() -> !uploading.isShowing());
        ShadowToast.reset();
        add.findViewById(R.id.tv_add_video).performClick();
        // Sending is repeated while the space-check toast shows, and the helper returns once the
        // add screen finishes.
        TestEnv.waitFor(() -> {
            if ("村社云空间不足，无法上传视频!".equals(ShadowToast.getTextOfLatestToast())) {   // its space check not answered yet: tapped again
                ShadowToast.reset();
                add.findViewById(R.id.tv_add_video).performClick();
            }
            return add.isFinishing();
        });
    }

    /** Deletes the list's first video from its more menu. */
    private static String delete(VillageCommunityVideosActivity list) throws Exception {
        // The helper expects exactly one video, so callers must delete before they upload another.
        TestEnv.waitFor(() -> count(list, R.id.rv_videos) == 1);
        // The address is read before deleting, so the caller can then check that the object store
        // no longer holds it.
        String address = ((VillageVideoAdapter) ((RecyclerView) list.findViewById(R.id.rv_videos)).getAdapter()).getItem(0).getVideoAddress();
        clickChild(list, R.id.rv_videos, 0, R.id.iv_more_video);
        // The more menu's popup content is tapped directly; the whole popup acts as its delete
        // entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        return address;
    }

    @Test
    public void videosUploadedAndDeletedByTheUploaderAndByAMember() throws Exception {
        HomeActivity home = Screens.home("13900008202");
        ActivityController<MyVillageCommunityActivity> mine = Screens.myCommunities(home);
        int communityId = Screens.create(mine, "稻香村", 6);
        VillageCommunityManagerActivity manager = manager(mine);
        VillageCommunityVideosActivity list = open(manager, R.id.ll_villagecommunity_detial_videos, VillageCommunityVideosActivity.class).get();
        File first = TestEnv.media("harvest.mp4");
        upload(list, first, "秋收");
        // A fresh list screen is opened from the manager, and later uploads and deletes go through
        // it.
        VillageCommunityVideosActivity own = open(manager, R.id.ll_villagecommunity_detial_videos, VillageCommunityVideosActivity.class).get();
        String address = delete(own);
        TestEnv.waitFor(() -> count(own, R.id.rv_videos) == 0);
        // Deleting a video also removes its stored object.
        assertNull(ObjectStore.current().get(address));

        // A second video: the space it takes, in the unit the space beans read (bytes), shows on the management screen in MB.
        File second = TestEnv.media("temple-fair.mp4");
        upload(own, second, "庙会");
        // Bytes are divided by 1048576 and printed with two decimals; for example, a 5242880-byte
        // file gives "已使用5.00MB/1G".
        String used = String.format("已使用%.2fMB/1G", second.length() / 1048576.0);
        // A new manager screen is opened so that it reads the space after the second upload.
        VillageCommunityManagerActivity again = manager(mine);
        TestEnv.waitFor(() -> TestEnv.texts(again.getWindow().getDecorView()).contains(used));

        // A member (taken in as CommunityAdminTest shows through the screens) sees it on the detail and deletes it too.
        HomeActivity member = Screens.home("13900008203");
        // The member is joined through the admin route directly, taking its user id from the
        // member's shared preferences.
        CommunityAdminRoutes.current().join(communityId, com.ab.util.AbSharedUtil.getInt(member, "userId"), 1, 0);
        VillageCommunityVideosActivity shown = open(detail(Screens.myCommunities(member)), R.id.ll_villagecommunity_detial_videos,
                VillageCommunityVideosActivity.class).get();
        // A member who did not upload the video can still delete it from the detail's video list.
        String gone = delete(shown);
        TestEnv.waitFor(() -> count(shown, R.id.rv_videos) == 0);
        assertNull(ObjectStore.current().get(gone));

        // A total as large as the documented reply's (above an int) still lets the upload screen's space check pass.
        CommunityRoutes.current().communities.get(communityId).put("totalSpace", 3221225472L);
        // The same file is uploaded again; the helper returns only once the add screen finishes,
        // so the space check passed.
        upload(own, second, "庙会");
    }
}
