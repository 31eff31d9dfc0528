package com.jalrevan.wellbeing.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.fragment.MeFragment;
import com.jalrevan.wellbeing.communitycontent.Screens;
import com.jalrevan.wellbeing.newfunction.activity.CreateVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.SearchCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.SearchResultOfCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityGroupsActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import backend.AccountRoutes;
import backend.CommunityRoutes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My communities from the Me tab, finding and joining a community, and the creator's detail and management hubs. */
@RunWith(RobolectricTestRunner.class)
public class MyVillageCommunityTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        System.setProperty("baidu.location", "36.67,117.02,济南市");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location");
    }

    /** Logs the phone in and opens 我的村社 from the Me tab. Real name (state and name) is set on the user row directly: the app's
     * real-name flow (ID card camera and face capture, see me/RealNameTest) is too long to repeat here. */
    private static ActivityController<MyVillageCommunityActivity> myCommunities(String phone, boolean realNamed) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, TestEnv.registerAndLogin(phone)).setup().get();
        java.util.Map<String, Object> user = AccountRoutes.current().users.get(AbSharedUtil.getInt(home, "userId"));
        user.put("identityState", realNamed ? 1 : 0);
        user.put("realName", realNamed ? "村民" + phone.substring(7) : null);
        home.findViewById(R.id.bottom_tv_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment me = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = f;
            }
        }
        me.getView().findViewById(R.id.rl_new1_myvillagecommunity).performClick();
        Intent next = TestEnv.nextStarted(home, MyVillageCommunityActivity.class);
        return laidOut(Robolectric.buildActivity(MyVillageCommunityActivity.class, next), R.id.rv_myvillagecommunity, 0);
    }

    /** Opens the create form from the empty my-communities screen, fills in 青山村's fields and picks an address in 解放路街道. */
    private static CreateVillageCommunityActivity formWithAddress(MyVillageCommunityActivity mine, int village) throws Exception {
        View top = rowOf(mine.findViewById(R.id.rv_myvillagecommunity), 0);
        TestEnv.waitFor(() -> top.findViewById(R.id.ll_nohavevillage).getVisibility() == View.VISIBLE);
        TestEnv.waitFor(() -> { // 创建村社 offers the kinds of community once the user's real name has loaded
            top.findViewById(R.id.tv_createcommunity).performClick();
            return latestPopup() != null && latestPopup().getContentView().findViewById(R.id.realname_pop_txt_idcard_type) != null;
        });
        latestPopup().getContentView().findViewById(R.id.realname_pop_txt_idcard_type).performClick();
        CreateVillageCommunityActivity form = Robolectric.buildActivity(CreateVillageCommunityActivity.class,
                TestEnv.nextStarted(mine, CreateVillageCommunityActivity.class)).setup().visible().get();
        int[] fields = {R.id.et_create_villagecommunity_name, R.id.et_create_villagecommunity_applyname,
                R.id.et_create_villagecommunity_applyphone, R.id.et_create_villagecommunity_phone, R.id.et_create_villagecommunity_introduction};
        String[] typed = {"青山村", "张三", "13900007199", "0531-8000000", "简介"};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) form.findViewById(fields[i])).setText(typed[i]);
        }
        for (int id : new int[]{R.id.iv_add_number, R.id.iv_add_number, R.id.iv_add_number, R.id.bt_createvillagecommunity_save}) {
            click(form, id);
        }
        TestEnv.waitFor(() -> ShadowToast.showedToast("请选择地址！"));

        // Region: 山东省 picked in the first wheel (its first city and county come along); then town and village.
        click(form, R.id.et_create_vaillagecommunityaddress);
        // The picker first fills in the first province's cities and counties; a county answer still on its way would
        // land after the click on 山东省.
        TestEnv.waitFor(() -> ((RecyclerView) form.findViewById(R.id.wheelView_3)).getAdapter().getItemCount() > 0);
        rowOf(form.findViewById(R.id.wheelView_1), 1).performClick();
        TestEnv.waitFor(() -> TestEnv.texts(rowOf(form.findViewById(R.id.wheelView_3), 0)).contains("历下区"));
        click(form, R.id.pickconfirm);
        assertEquals("山东省-济南市-历下区", ((TextView) form.findViewById(R.id.et_create_vaillagecommunityaddress)).getText().toString());
        click(form, R.id.et_create_villagecommunitydetailaddress);
        rowOf(form.findViewById(R.id.wheelView_2), village).performClick();
        click(form, R.id.pickconfirm);
        return form;
    }

    private static int idOf(String name) {
        synchronized (CommunityRoutes.current()) { // the stand-in may be adding one meanwhile
            for (Map<String, Object> row : CommunityRoutes.current().communities.values()) {
                if (name.equals(row.get("communityName"))) {
                    return (Integer) row.get("id");
                }
            }
        }
        return 0;
    }

    private static void click(Activity screen, int id) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        screen.findViewById(id).performClick();
    }

    /** Starts the screen with its list's rows laid out first, as a phone draws them before the server answers. */
    private static <T extends Activity> ActivityController<T> laidOut(ActivityController<T> screen, int list, int rows) throws Exception {
        screen.create();
        View decor = screen.get().getWindow().getDecorView();
        android.util.DisplayMetrics size = screen.get().getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, size.widthPixels, size.heightPixels);
        rowOf(screen.get().findViewById(list), rows);
        return screen.start().postCreate(null).resume().visible();
    }

    /** Lays the list out (at once, then on each frame) until the row at the position is bound, and returns it. */
    private static View rowOf(RecyclerView list, int position) throws Exception {
        java.util.concurrent.Callable<Boolean> bound = () -> {
            if (list.getHeight() == 0) {
                list.measure(0, 0);
                list.layout(0, 0, 480, 2000);
            }
            return list.getAdapter() != null && list.getAdapter().getItemCount() > position
                    && list.findViewHolderForAdapterPosition(position) != null;
        };
        if (!bound.call()) {
            TestEnv.waitFor(bound);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void findJoinThenCreatorOpensDetailAndManagement() throws Exception {
        ActivityController<MyVillageCommunityActivity> creatorScreen = myCommunities("13900007001", true);
        MyVillageCommunityActivity creatorMine = creatorScreen.get();
        int creator = AbSharedUtil.getInt(creatorMine, "userId");
        int id = Screens.create(creatorScreen, "青山村", 1); // the platform's review passes it
        Map<String, Object> made = CommunityRoutes.current().communities.get(id);
        assertEquals("山东省济南市历下区解放路街道文化东路社区", made.get("communityAddress"));
        assertEquals("36.67", made.get("latitude")); // from the map stand-in's geocoder
        assertEquals(3, made.get("communityGroupNum"));
        assertArrayEquals(Files.readAllBytes(TestEnv.media("look-1.png").toPath()), TestEnv.served((String) made.get("communityStyle")));
        assertEquals(1, CommunityRoutes.current().members.get(id).get(creator).get("groupNum"));
        creatorMine.loadPage(id); // records the creator's entering the community
        TestEnv.waitFor(() -> CommunityRoutes.current().members.get(id).get(creator).get("loginTime") != null);

        // On one phone: the creator sees the community as created by them, opens its detail and from there its management.
        RecyclerView own = rowOf(creatorMine.findViewById(R.id.rv_myvillagecommunity), 0).findViewById(R.id.rv_myvillagecommunity);
        TestEnv.waitFor(() -> own.getAdapter().getItemCount() > 0);
        own.measure(0, 0);
        own.layout(0, 0, 480, 2000);
        View created = rowOf(own, 0);
        assertTrue(TestEnv.texts(created).contains("我创建的"));
        created.findViewById(R.id.iv_villagecommunity_pictrue).performClick();
        VillageCommunityDetailActivity detail = Robolectric.buildActivity(VillageCommunityDetailActivity.class,
                TestEnv.nextStarted(creatorMine, VillageCommunityDetailActivity.class)).setup().get();
        assertEquals(id, VillageCommunityDetailActivity.currentCommunityId);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_right).getVisibility());
        detail.findViewById(R.id.tv_right).performClick();
        VillageCommunityManagerActivity manager = Robolectric.buildActivity(VillageCommunityManagerActivity.class,
                TestEnv.nextStarted(detail, VillageCommunityManagerActivity.class)).setup().get();
        TestEnv.waitFor(() -> TestEnv.texts(manager.getWindow().getDecorView()).contains("已使用0.00MB/1G"));
        assertEquals(4, VillageCommunityManagerActivity.currentIsAdmin);

        // The creator's groups: the whole community's chat group and group 1's (not the others').
        created.findViewById(R.id.tv_villagecommunity_entry_group).performClick();
        VillageCommunityGroupsActivity groups = laidOut(Robolectric.buildActivity(VillageCommunityGroupsActivity.class,
                TestEnv.nextStarted(creatorMine, VillageCommunityGroupsActivity.class)), R.id.rv_groups_list, 2).get();
        RecyclerView chats = (RecyclerView) rowOf(groups.findViewById(R.id.rv_groups_list), 0).findViewById(R.id.rv_village_groups);
        TestEnv.waitFor(() -> chats.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("青山村", "青山村1组"), Arrays.asList(TestEnv.texts(rowOf(chats, 0)).get(0), TestEnv.texts(rowOf(chats, 1)).get(0)));

        // Then another user logs in. Without real name, looking for a community brings the no-author popup.
        ActivityController<MyVillageCommunityActivity> screen = myCommunities("13900007002", false);
        MyVillageCommunityActivity mine = screen.get();
        int joiner = AbSharedUtil.getInt(mine, "userId");
        View top = rowOf(mine.findViewById(R.id.rv_myvillagecommunity), 0);
        TestEnv.waitFor(() -> top.findViewById(R.id.ll_nohavevillage).getVisibility() == View.VISIBLE);
        top.findViewById(R.id.tv_addcommunity).performClick();
        TestEnv.waitFor(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_goto_author) != null);

        // With real name the user finds 青山村 by its city, a hot city, and applies to join it; a second application is refused.
        AccountRoutes.current().users.get(joiner).put("identityState", 1);
        screen.pause().resume();
        TestEnv.waitFor(() -> identity(mine) == 1);
        // 济南市 has ten later communities (made as the community administration tests make them): 青山村 comes on the search's second page.
        for (int i = 0; i < 10; i++) CommunityRoutes.current().community("新村" + i, "山东省济南市历下区新村" + i, 36.67, 117.02);
        top.findViewById(R.id.tv_addcommunity).performClick();
        SearchResultOfCommunityActivity search = Robolectric.buildActivity(SearchResultOfCommunityActivity.class,
                TestEnv.nextStarted(mine, SearchResultOfCommunityActivity.class)).setup().get();
        TestEnv.waitFor(() -> true);
        search.findViewById(R.id.tvright).performClick();
        Intent toCities = TestEnv.nextStarted(search, SearchCommunityActivity.class);
        SearchCommunityActivity cities = laidOut(Robolectric.buildActivity(SearchCommunityActivity.class, toCities), R.id.rv_city_list, 2).get();
        RecyclerView hot = (RecyclerView) rowOf(cities.findViewById(R.id.rv_city_list), 1).findViewById(R.id.rv_hotcity);
        View jinan = rowOf(hot, 0);
        assertEquals("济南市", TestEnv.texts(jinan).get(0));
        jinan.performClick();
        assertTrue(cities.isFinishing());
        shadowOf(search).receiveResult(toCities, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("济南市", ((TextView) search.findViewById(R.id.tv_right)).getText().toString());
        RecyclerView finds = search.findViewById(R.id.rv_finds);
        View[] found = new View[1];
        TestEnv.waitFor(() -> { // the list scrolled to its end loads the next page
            finds.scrollToPosition(finds.getAdapter().getItemCount() - 1);
            finds.measure(0, 0);
            finds.layout(0, 0, 480, 2000);
            for (int i = 0; i < finds.getChildCount(); i++) if (TestEnv.texts(finds.getChildAt(i)).contains("青山村")) found[0] = finds.getChildAt(i);
            return found[0] != null;
        });
        View row = found[0];
        for (String toast : new String[]{"申请已提交!", "您已提交过申请，请等待审核"}) {
            row.findViewById(R.id.tv_villagecommunity_entry_group).performClick();
            Dialog join = ShadowDialog.getLatestDialog();
            join.findViewById(R.id.tv_apply_joinin).performClick();
            TestEnv.waitFor(() -> ShadowToast.showedToast(toast));
        }
        java.util.List<Map<String, Object>> applies = new java.util.ArrayList<>();
        for (Map<String, Object> a : CommunityRoutes.current().applies) {
            if (Integer.valueOf(id).equals(a.get("communityId"))) applies.add(a); // other tests' communities have theirs
        }
        assertEquals(1, applies.size());
        assertEquals(joiner, applies.get(0).get("userId"));
        assertEquals(2, applies.get(0).get("groupNum")); // the group the wheel shows, 2组
        // the floors a group's presenter offers are picked in a wheel whose confirm closes it
        search.showFloorChoices(Arrays.asList("1号楼", "2号楼"));
        android.app.AlertDialog floors = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        floors.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> !floors.isShowing());
        mine.showBuildingNumberPicker(Arrays.asList("1号楼", "2号楼"));   // the same on 我的村社
        android.app.AlertDialog buildings = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        buildings.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> !buildings.isShowing());

    }

    @Test
    public void aSecondCommunityAtTheSameAddressIsRefused() throws Exception {
        // another user's community at 山大路社区
        CommunityRoutes.current().community("山大路社区", "山东省济南市历下区解放路街道山大路社区", 36.67, 117.02);
        CreateVillageCommunityActivity form = formWithAddress(myCommunities("13900007101", true).get(), 0);
        TestEnv.waitFor(() -> ShadowToast.showedToast("此村社已存在！"));
        click(form, R.id.bt_createvillagecommunity_save);
        TestEnv.waitFor(() -> ShadowToast.showedToast("村社位置重复！"));
    }

    /**
     * Another region, picked after the town and village, takes them away: the form asks for the address again. So does a town
     * and village that the map service cannot be reached for.
     */
    @Test
    public void anotherRegionAsksForTheAddressAgain() throws Exception {
        synchronized (CommunityRoutes.current()) { // 山大路社区 has no community yet, whichever test ran first
            CommunityRoutes.current().communities.values().removeIf(row -> "山大路社区".equals(row.get("communityName")));
        }
        CreateVillageCommunityActivity form = formWithAddress(myCommunities("13900007201", true).get(), 0);
        click(form, R.id.et_create_vaillagecommunityaddress); // the picker opens on the first province's first county
        TestEnv.waitFor(() -> TestEnv.texts(rowOf(form.findViewById(R.id.wheelView_3), 0)).contains("东城区"));
        click(form, R.id.pickconfirm);
        ShadowToast.reset();
        click(form, R.id.bt_createvillagecommunity_save);
        TestEnv.waitFor(() -> ShadowToast.showedToast("请选择地址！"));

        // With the map service out of reach the form says so and asks for the town and village again.
        com.jalrevan.wellbeing.utils.GeocodeHelper.host = "http://127.0.0.1:1/";
        click(form, R.id.et_create_villagecommunitydetailaddress);
        TestEnv.waitFor(() -> TestEnv.texts(rowOf(form.findViewById(R.id.wheelView_2), 0)).contains("多福巷社区"));
        rowOf(form.findViewById(R.id.wheelView_2), 0).performClick();
        click(form, R.id.pickconfirm);
        TestEnv.waitFor(() -> ShadowToast.showedToast("所选地址解析失败！请重新选择"));
        assertEquals("", ((TextView) form.findViewById(R.id.et_create_villagecommunitydetailaddress)).getText().toString());
        TestEnv.start(); // the map service back for the tests after
    }

    private static android.widget.PopupWindow latestPopup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static int identity(MyVillageCommunityActivity screen) throws Exception {
        java.lang.reflect.Field f = MyVillageCommunityActivity.class.getDeclaredField("identityState");
        f.setAccessible(true);
        return f.getInt(screen);
    }
}
