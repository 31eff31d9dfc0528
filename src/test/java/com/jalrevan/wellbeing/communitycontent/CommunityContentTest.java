package com.jalrevan.wellbeing.communitycontent;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.AddVillageCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.activity.CommunityFamilyActivity;
import com.jalrevan.wellbeing.newfunction.activity.CommunityFamilyDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDevelopHistoryActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.yuruiyin.richeditor.RichEditText;
import com.yuruiyin.richeditor.model.RichEditorBlock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.CommunityContentRoutes;

import static com.jalrevan.wellbeing.communitycontent.Screens.clickItem;
import static com.jalrevan.wellbeing.communitycontent.Screens.count;
import static com.jalrevan.wellbeing.communitycontent.Screens.open;
import static com.jalrevan.wellbeing.communitycontent.Screens.text;
import static com.jalrevan.wellbeing.communitycontent.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25 community detail content: celebrities, the develop history and the community's families. */
@RunWith(RobolectricTestRunner.class)
public class CommunityContentTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        System.setProperty("baidu.location", "39.90,116.40,北京市");
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
        System.clearProperty("baidu.location");
    }

    @Test
    public void celebritiesHistoryAndFamiliesFromTheHubAndTheDetail() throws Exception {
        HomeActivity home = Screens.home("13900008201");
        ActivityController<MyVillageCommunityActivity> mine = Screens.myCommunities(home);
        int communityId = Screens.create(mine, "杏花村", 2);
        Screens.ownRow(mine.get()).findViewById(R.id.tv_villagecommunity_manager).performClick();
        VillageCommunityManagerActivity manager = Robolectric.buildActivity(VillageCommunityManagerActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityManagerActivity.class)).setup().get();

        // The admin adds a celebrity from the management screen.
        ActivityController<VillageCommunityCelebritiesActivity> list = open(manager, R.id.ll_villagecommunity_detial_famous_person,
                VillageCommunityCelebritiesActivity.class);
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
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.bt_celebrities_save).performClick();
        TestEnv.waitFor(add::isFinishing);
        TestEnv.waitFor(() -> count(list.get(), R.id.rv_village_celebrities) == 1);

        // The develop history: an empty one is refused, then a line is saved.
        VillageCommunityDevelopHistoryActivity edit = open(manager, R.id.ll_villagecommunity_detial_develophistory,
                VillageCommunityDevelopHistoryActivity.class).get();
        TestEnv.waitFor(() -> true);
        ShadowToast.reset();
        edit.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).performClick();
        assertTrue(ShadowToast.showedToast("请输入村社发展史！"));
        RichEditorBlock block = new RichEditorBlock();
        block.setBlockType("block_normal_text");
        block.setText("1958年修建水库");
        ((RichEditText) edit.findViewById(R.id.richEditText)).insertBlockText(block);
        TestEnv.waitFor(() -> true);
        edit.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("保存成功") && edit.isFinishing());

        // A reader of the community's detail sees the celebrity without an add button, the history read-only, and the
        // families (joined by the family part's screens, not yet in the build).
        CommunityContentRoutes.joinFamily(communityId, 8201, "王氏家族", "");
        CommunityContentRoutes.joinFamily(communityId, 8202, "李氏家族", "");
        Screens.ownRow(mine.get()).findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        VillageCommunityDetailActivity detail = Robolectric.buildActivity(VillageCommunityDetailActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityDetailActivity.class)).setup().get();
        VillageCommunityCelebritiesActivity shown = open(detail, R.id.ll_villagecommunity_detial_famous_person,
                VillageCommunityCelebritiesActivity.class).get();
        assertEquals(View.GONE, shown.findViewById(R.id.tvright).getVisibility());
        TestEnv.waitFor(() -> count(shown, R.id.rv_village_celebrities) == 1);
        RecyclerView rows = shown.findViewById(R.id.rv_village_celebrities);
        TestEnv.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("王守仁", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_famous_people_name));

        VillageCommunityDevelopHistoryActivity read = open(detail, R.id.ll_villagecommunity_detial_history,
                VillageCommunityDevelopHistoryActivity.class).get();
        TestEnv.waitFor(() -> text(read, R.id.richEditText).contains("1958年修建水库"));
        assertTrue(!read.findViewById(R.id.bt_editvillagecommunitydevelophistory_save).isShown());

        CommunityFamilyActivity families = open(detail, R.id.ll_villagecommunity_detial_familys, CommunityFamilyActivity.class).get();
        TestEnv.waitFor(() -> count(families, R.id.rv_community_family) == 2);
        clickItem(families, R.id.rv_community_family, 1);
        CommunityFamilyDetailInfoActivity family = Robolectric.buildActivity(CommunityFamilyDetailInfoActivity.class,
                TestEnv.nextStarted(families, CommunityFamilyDetailInfoActivity.class)).setup().get();
        assertEquals("李氏家族", text(family, R.id.tv_communityfamily_detial_name));
    }
}
