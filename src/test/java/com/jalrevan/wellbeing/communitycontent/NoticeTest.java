/*
 * Tests a community's notices under Robolectric, first as the admin who opens the list from the
 * management screen and then as a member who opens it from the community's detail. The add helper
 * opens the add screen from the list's right button, chooses a level in a dialog, types the text,
 * and may pick and upload a picture. It then sends the notice and reloads the list until it has
 * the expected number of rows. The delete helper opens a row's detail and confirms its delete
 * dialog. The test also checks the empty-text toast, the uploader's handler being released when
 * the add screen is destroyed, read counts and the uploaded picture's bytes.
 */
package com.jalrevan.wellbeing.communitycontent;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.communitynotice.AddCommunityNoticeActivity;
import com.jalrevan.wellbeing.newfunction.communitynotice.CommunityNoticeAdapter;
import com.jalrevan.wellbeing.newfunction.communitynotice.CommunityNoticeDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.communitynotice.CommunityNoticeListActivity;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import backend.CommunityAdminRoutes;

import static com.jalrevan.wellbeing.communitycontent.Screens.clickItem;
import static com.jalrevan.wellbeing.communitycontent.Screens.count;
import static com.jalrevan.wellbeing.communitycontent.Screens.open;
import static com.jalrevan.wellbeing.communitycontent.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Community notices: the admin's list, adding notices of a level (one with a picture), reading one and deleting it;
 * a member deletes one too, as every reader may.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Set for this class and cleared in settle, so no other test reads this city.
        System.setProperty("baidu.location", "31.23,121.47,上海市");
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
        System.clearProperty("baidu.location");
    }

    /**
     * The rows argument is the number of notices the list must show after this one is added, and
     * only a non-empty picture array runs the picture step.
     */
    private static void add(ActivityController<CommunityNoticeListActivity> list, String text, int level, int rows, File... picture) throws Exception {
        AddCommunityNoticeActivity add = open(list.get(), R.id.tv_right, AddCommunityNoticeActivity.class).get();
        add.findViewById(R.id.et_community_notice_type).performClick();
        // The level argument is the id of one of the level views inside the dialog that the type
        // field opens.
        ShadowDialog.getLatestDialog().findViewById(level).performClick();
        TestEnv.waitFor(() -> true);
        Screens.type(add, R.id.et_community_notice, text);
        if (picture.length > 0) {
            add.findViewById(R.id.iv_community_notice_picture).performClick();
            TestEnv.pick(add, picture);
            // The latest dialog after picking is taken as the upload's dialog, and sending waits
            // until it hides so the upload has finished first.
            Dialog uploading = ShadowDialog.getLatestDialog();
            TestEnv.waitFor(() -> !uploading.isShowing());
        }
        add.findViewById(R.id.btn_send_notice).performClick();
        TestEnv.waitFor(add::isFinishing);
        // Pausing and resuming the list makes it load the notices again.
        list.pause().resume();
        TestEnv.waitFor(() -> count(list.get(), R.id.rv_notice_list) == rows);
    }

    /** Opens the notice at the position of the list and asks to delete it. */
    private static CommunityNoticeDetailInfoActivity delete(CommunityNoticeListActivity list, int position) throws Exception {
        clickItem(list, R.id.rv_notice_list, position);
        CommunityNoticeDetailInfoActivity detail = Robolectric.buildActivity(CommunityNoticeDetailInfoActivity.class,
                TestEnv.nextStarted(list, CommunityNoticeDetailInfoActivity.class)).setup().get();
        // The detail's right button asks for deletion, and the dialog's positive button confirms
        // it.
        detail.findViewById(R.id.tvright).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail is returned so a caller can wait for it to finish after the delete.
        return detail;
    }

    @Test
    public void addReadAndDeleteNotices() throws Exception {
        HomeActivity home = Screens.home("13900008101");
        ActivityController<MyVillageCommunityActivity> mine = Screens.myCommunities(home);
        // The id is kept for the member's joining later on.
        int communityId = Screens.create(mine, "柳河村", 3);
        Screens.ownRow(mine.get()).findViewById(R.id.tv_villagecommunity_manager).performClick();
        VillageCommunityManagerActivity manager = Robolectric.buildActivity(VillageCommunityManagerActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityManagerActivity.class)).setup().get();
        ActivityController<CommunityNoticeListActivity> list = open(manager, R.id.ll_villagecommunity_detial_notice, CommunityNoticeListActivity.class);
        ActivityController<AddCommunityNoticeActivity> empty = open(list.get(), R.id.tv_right, AddCommunityNoticeActivity.class);
        // With nothing typed, sending shows the toast and adds no notice.
        ShadowToast.reset();
        empty.get().findViewById(R.id.btn_send_notice).performClick();
        assertTrue(ShadowToast.showedToast("请填写通知内容！"));
        Field handler = OssUploader.class.getDeclaredField("handler"); // closed, the screen leaves the app-wide uploader
        handler.setAccessible(true);
        // Both the app's uploader and its handler are awaited while the add screen is open, so the
        // null check after destroying the screen means something.
        TestEnv.waitFor(() -> MyApplication.getInstance().functionManager != null && handler.get(MyApplication.getInstance().functionManager) != null);
        empty.pause().stop().destroy();
        assertNull(handler.get(MyApplication.getInstance().functionManager));

        File picture = TestEnv.media("road.png");
        // The first notice carries a picture and leaves one row.
        add(list, "周六上午打扫村道", R.id.tv_notice_type_commonly, 1, picture);
        add(list, "明日停水", R.id.tv_notice_type_emergent, 2);
        RecyclerView rows = list.get().findViewById(R.id.rv_notice_list);
        // The notice added second is listed first.
        assertEquals("明日停水", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_notice_content));

        clickItem(list.get(), R.id.rv_notice_list, 1);
        // Opening the notice at row 1 raises its read count to one, and the list shows this once
        // it refreshes.
        TestEnv.waitFor(() -> "已有1阅读".equals(text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.tv_notice_read_count)));
        CommunityNoticeDetailInfoActivity detail = Robolectric.buildActivity(CommunityNoticeDetailInfoActivity.class,
                TestEnv.nextStarted(list.get(), CommunityNoticeDetailInfoActivity.class)).setup().get();
        assertEquals("周六上午打扫村道", text(detail, R.id.tv_notice_detail_text));
        String img = ((CommunityNoticeAdapter) rows.getAdapter()).getItem(1).getImg();
        // The picture stored for the notice must be served back with exactly the bytes of the
        // picked file.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), TestEnv.served(img));
        delete(list.get(), 1);
        TestEnv.waitFor(() -> ShadowToast.showedToast("删除成功!"));
        list.pause().resume();
        // After the delete, one notice remains.
        TestEnv.waitFor(() -> count(list.get(), R.id.rv_notice_list) == 1);
        // This notice has the important level and brings the list back to two rows.
        add(list, "", R.id.tv_notice_type_important, 2, picture); // a picture alone is a notice

        // A member (taken in as CommunityAdminTest shows through the screens) reads the notices from the community's
        // detail, where there is no add button, and deletes one (the app offers 删除 to every reader).
        HomeActivity member = Screens.home("13900008102");
        // The member is joined directly through the backend's community routes with the stored
        // user id.
        CommunityAdminRoutes.current().join(communityId, AbSharedUtil.getInt(member, "userId"), 1, 0);
        ActivityController<MyVillageCommunityActivity> joined = Screens.myCommunities(member);
        Screens.ownRow(joined.get()).findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        VillageCommunityDetailActivity village = Robolectric.buildActivity(VillageCommunityDetailActivity.class,
                TestEnv.nextStarted(joined.get(), VillageCommunityDetailActivity.class)).setup().get();
        CommunityNoticeListActivity read = open(village, R.id.ll_villagecommunity_detial_notice, CommunityNoticeListActivity.class).get();
        // The member's list hides the add button.
        assertEquals(View.GONE, read.findViewById(R.id.tv_right).getVisibility());
        TestEnv.waitFor(() -> count(read, R.id.rv_notice_list) == 2);
        ShadowToast.reset();
        CommunityNoticeDetailInfoActivity deleted = delete(read, 0);
        // The member's delete succeeds and the detail screen closes.
        TestEnv.waitFor(() -> ShadowToast.showedToast("删除成功!") && deleted.isFinishing());
    }
}
