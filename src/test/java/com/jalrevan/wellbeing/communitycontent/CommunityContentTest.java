package com.jalrevan.wellbeing.communitycontent;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.AddCommunityVideoActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddVillageCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.activity.CommunityFamilyActivity;
import com.jalrevan.wellbeing.newfunction.activity.CommunityFamilyDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDevelopHistoryActivity;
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

import backend.CommunityContentRoutes;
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

/** J25 community detail content: celebrities with their picture, videos, the develop history with a picture and the community's families. */
@RunWith(RobolectricTestRunner.class)
public class CommunityContentTest {
    private static int phones = 8201;
    private static int communities = 8201;
    private int communityId;

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.registerAndLogin("1390000" + phones++);
        communityId = communities++;
    }

    private Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.application, screen).putExtra("communityId", communityId);
    }

    @Test
    public void addCelebrities() throws Exception {
        ActivityController<VillageCommunityCelebritiesActivity> list = Robolectric.buildActivity(
                VillageCommunityCelebritiesActivity.class, intent(VillageCommunityCelebritiesActivity.class)).setup();
        AddVillageCelebritiesActivity add = open(list.get(), R.id.tvright, AddVillageCelebritiesActivity.class).get();
        ShadowToast.reset();
        add.findViewById(R.id.bt_celebrities_save).performClick();
        assertTrue(ShadowToast.showedToast("请输入姓名！"));
        type(add, R.id.iv_celebrities_name, "王守仁");
        type(add, R.id.et_celebrities_detailinfo, "本村第一位举人");
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.bt_celebrities_save).performClick();
        assertTrue(ShadowToast.showedToast("请选择出生日期！"));
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_birthday).performClick();
        Screens.press(ShadowDialog.getLatestDialog(), "确定");
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_isdie).performClick();
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.bt_celebrities_save).performClick();
        assertTrue(ShadowToast.showedToast("请选择离世日期！"));
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_die_birthday).performClick();
        Screens.press(ShadowDialog.getLatestDialog(), "确定");
        File portrait = TestEnv.media("portrait.png");
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_detailpictrue).performClick();
        TestEnv.pick(add, portrait);
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !uploading.isShowing());
        add.findViewById(R.id.bt_celebrities_save).performClick();
        TestEnv.waitFor(add::isFinishing);

        TestEnv.waitFor(() -> count(list.get(), R.id.rv_village_celebrities) == 1);
        RecyclerView rows = list.get().findViewById(R.id.rv_village_celebrities);
        TestEnv.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("王守仁", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_famous_people_name));
        String img = ((VillageCommunityCelebritiesAdapter) rows.getAdapter()).getItem(0).getImg();
        assertArrayEquals(Files.readAllBytes(portrait.toPath()), TestEnv.served(img));
    }

    @Test
    public void aVideoIsUploadedShownAndDeleted() throws Exception {
        communityId = (Integer) CommunityRoutes.current().community("稻香村", "山东省济南市历下区稻香村", 36.67, 117.02).get("id");
        VillageCommunityVideosActivity list = Robolectric.buildActivity(VillageCommunityVideosActivity.class,
                intent(VillageCommunityVideosActivity.class)).setup().get();
        File video = TestEnv.media("harvest.mp4");
        AddCommunityVideoActivity add = open(list, R.id.tvright, AddCommunityVideoActivity.class).get();
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_add).performClick();
        TestEnv.pick(add, video);
        Dialog uploading = ShadowDialog.getLatestDialog();
        TestEnv.waitFor(() -> !uploading.isShowing());
        type(add, R.id.et_video_introduction, "秋收");
        add.findViewById(R.id.tv_add_video).performClick();
        TestEnv.waitFor(add::isFinishing);

        VillageCommunityVideosActivity again = Robolectric.buildActivity(VillageCommunityVideosActivity.class,
                intent(VillageCommunityVideosActivity.class)).setup().get();
        TestEnv.waitFor(() -> count(again, R.id.rv_videos) == 1);
        String address = ((VillageVideoAdapter) ((RecyclerView) again.findViewById(R.id.rv_videos)).getAdapter()).getItem(0).getVideoAddress();
        assertArrayEquals(Files.readAllBytes(video.toPath()), TestEnv.served(address));
        clickChild(again, R.id.rv_videos, 0, R.id.iv_more_video);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        TestEnv.waitFor(() -> count(again, R.id.rv_videos) == 0);
        assertNull(ObjectStore.current().get(address));
    }

    @Test
    public void saveTheDevelopHistoryAndReadItAgain() throws Exception {
        VillageCommunityDevelopHistoryActivity edit = Robolectric.buildActivity(
                VillageCommunityDevelopHistoryActivity.class, intent(VillageCommunityDevelopHistoryActivity.class)).setup().get();
        TestEnv.waitFor(() -> true);
        RichEditorBlock block = new RichEditorBlock();
        block.setBlockType("block_normal_text");
        block.setText("1958年修建水库");
        ((RichEditText) edit.findViewById(R.id.richEditText)).insertBlockText(block);
        File dam = TestEnv.media("dam.png");
        edit.findViewById(R.id.tvright).performClick();
        TestEnv.pick(edit, dam);
        TestEnv.waitFor(() -> ((RichEditText) edit.findViewById(R.id.richEditText)).getContent().size() == 2);
        edit.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("保存成功") && edit.isFinishing());

        Intent readOnly = intent(VillageCommunityDevelopHistoryActivity.class).putExtra("edit", false);
        VillageCommunityDevelopHistoryActivity read = Robolectric.buildActivity(VillageCommunityDevelopHistoryActivity.class, readOnly).setup().get();
        TestEnv.waitFor(() -> text(read, R.id.richEditText).contains("1958年修建水库"));
        ImageVm picture = (ImageVm) ((RichEditText) read.findViewById(R.id.richEditText)).getContent().get(1).getBlockImageSpanObtainObject();
        assertArrayEquals(Files.readAllBytes(dam.toPath()), TestEnv.served(picture.getImageUrl()));
        assertTrue(!read.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).isShown());
    }

    @Test
    public void theCommunitysFamilies() throws Exception {
        CommunityContentRoutes.joinFamily(communityId, 8201, "王氏家族", "");
        CommunityContentRoutes.joinFamily(communityId, 8202, "李氏家族", "");
        CommunityFamilyActivity families = Robolectric.buildActivity(CommunityFamilyActivity.class, intent(CommunityFamilyActivity.class)).setup().get();
        TestEnv.waitFor(() -> count(families, R.id.rv_community_family) == 2);
        clickItem(families, R.id.rv_community_family, 1);
        CommunityFamilyDetailInfoActivity detail = Robolectric.buildActivity(CommunityFamilyDetailInfoActivity.class,
                TestEnv.nextStarted(families, CommunityFamilyDetailInfoActivity.class)).setup().get();
        assertEquals("李氏家族", text(detail, R.id.tv_communityfamily_detial_name));
    }
}
