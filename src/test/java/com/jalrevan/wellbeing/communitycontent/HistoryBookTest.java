package com.jalrevan.wellbeing.communitycontent;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.bean.CreateVillageCommunityBean;
import com.jalrevan.wellbeing.newfunction.book.BookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.book.CataLogManageActivity;
import com.jalrevan.wellbeing.newfunction.book.ChangeCoverBgActivity;
import com.jalrevan.wellbeing.newfunction.book.SetBookConfigActivity;
import com.jalrevan.wellbeing.newfunction.request.VillageCommunityRepository2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.CommunityRoutes;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import static com.jalrevan.wellbeing.communitycontent.Screens.clickItem;
import static com.jalrevan.wellbeing.communitycontent.Screens.count;
import static com.jalrevan.wellbeing.communitycontent.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26 the community's history book: the preview, and from its settings the catalogs and the cover background. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBookTest {
    private int communityId;

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
    }

    /** The user creates a community through the app's own request (as its create screen sends it). */
    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        TestEnv.registerAndLogin("13900008301");
        int userId = AbSharedUtil.getInt(RuntimeEnvironment.application, "userId");
        CreateVillageCommunityBean[] answer = new CreateVillageCommunityBean[1];
        String json = "{\"communityName\":\"石桥村\",\"proposerUserName\":\"张三\",\"proposerPhone\":\"13900008301\","
                + "\"communityProvince\":\"浙江省\",\"communityCity\":\"杭州市\",\"communityAddress\":\"西湖区\","
                + "\"communityGroupNum\":2,\"userGroupNum\":1,\"type\":1,\"userId\":" + userId + "}";
        new VillageCommunityRepository2().createVillageCommunity(json, new Observer<CreateVillageCommunityBean>() {
            public void onSubscribe(Disposable d) { }
            public void onNext(CreateVillageCommunityBean b) { answer[0] = b; }
            public void onError(Throwable e) { throw new AssertionError(e); }
            public void onComplete() { }
        });
        TestEnv.waitFor(() -> answer[0] != null);
        for (java.util.Map.Entry<Integer, java.util.Map<String, Object>> e : CommunityRoutes.current().communities.entrySet()) {
            if (e.getValue().get("userId").equals(userId)) {
                communityId = e.getKey();
            }
        }
    }

    /** The history book as the community management screen opens it, once its pages are in. */
    private ActivityController<BookPreViewActivity> preview() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.application, BookPreViewActivity.class).putExtra("communityId", communityId);
        ActivityController<BookPreViewActivity> book = Robolectric.buildActivity(BookPreViewActivity.class, intent).setup();
        RecyclerView pages = book.get().findViewById(R.id.rv_books);
        TestEnv.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() >= 2
                && book.get().findViewById(R.id.tv_setting_topstyle).getVisibility() == View.VISIBLE);
        return book;
    }

    /** The catalog page's entries. */
    private static int catalogs(BookPreViewActivity book) throws Exception {
        RecyclerView pages = book.findViewById(R.id.rv_books);
        pages.scrollToPosition(1);
        TestEnv.waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null);
        RecyclerView list = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_catalogs);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void manageCatalogsAndCover() throws Exception {
        BookPreViewActivity book = preview().get();
        assertEquals(8, catalogs(book));

        SetBookConfigActivity settings = open(book, R.id.tv_setting_topstyle, SetBookConfigActivity.class).get();
        CataLogManageActivity catalogs = open(settings, R.id.rl_catalog_manage, CataLogManageActivity.class).get();
        assertEquals(8, count(catalogs, R.id.rv_catalog));
        RecyclerView shown = catalogs.findViewById(R.id.rv_catalog);
        TestEnv.waitFor(() -> shown.findViewHolderForAdapterPosition(0) != null);
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_catalog_delete).performClick();
        assertEquals(1, count(catalogs, R.id.rv_select_catalog));
        catalogs.findViewById(R.id.tv_right_topstyle).performClick();
        TestEnv.waitFor(catalogs::isFinishing);
        assertEquals(7, catalogs(preview().get()));

        ChangeCoverBgActivity cover = open(settings, R.id.rl_first_cover, ChangeCoverBgActivity.class).get();
        TestEnv.waitFor(() -> count(cover, R.id.rv_bgs) == 3);
        ShadowToast.reset();
        cover.findViewById(R.id.tv_right_topstyle).performClick();
        assertTrue(ShadowToast.showedToast("未选择背景!"));
        clickItem(cover, R.id.rv_bgs, 2);
        cover.findViewById(R.id.tv_right_topstyle).performClick();
        TestEnv.waitFor(cover::isFinishing);
        assertEquals(BookPreViewActivity.RESULT_CODE_OF_COVERBG, org.robolectric.Shadows.shadowOf(cover).getResultCode());
    }
}
