/*
 * Tests a community's history book under Robolectric, first as its creator through the management
 * screen and then as a member who only reads it. Helpers open the book and wait until every page
 * is in, turn a page into view, and run the edit screen that a page's pencil starts for a result.
 * That result is handed back to the book by hand. The creator saves a text catalog's page, fills a
 * page exactly, writes an event, uploads a picture, removes a catalog and picks a cover. A
 * standalone page adapter also checks that a reused holder drops the previous page's picture, and
 * the member's view hides the settings button and the pencils.
 */
package com.jalrevan.wellbeing.communitycontent;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityManagerActivity;
import com.jalrevan.wellbeing.newfunction.adapter.BookPageAdapter;
import com.jalrevan.wellbeing.newfunction.bean.book.PageStyleBean;
import com.jalrevan.wellbeing.newfunction.book.BookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.book.CataLogManageActivity;
import com.jalrevan.wellbeing.newfunction.book.ChangeCoverBgActivity;
import com.jalrevan.wellbeing.newfunction.book.EditBookContentActivity;
import com.jalrevan.wellbeing.newfunction.book.SetBookConfigActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.CommunityAdminRoutes;
import backend.ObjectStore;

import static com.jalrevan.wellbeing.communitycontent.Screens.clickItem;
import static com.jalrevan.wellbeing.communitycontent.Screens.count;
import static com.jalrevan.wellbeing.communitycontent.Screens.open;
import static com.jalrevan.wellbeing.communitycontent.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community's history book: its pages edited by the creator, its settings, and a reader who only reads it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBookTest {

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
        // Set for this class and cleared in settle, so no other test reads this city.
        System.setProperty("baidu.location", "30.27,120.15,杭州市");
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
        System.clearProperty("baidu.location");
    }

    /** The history book the screen opens, once all its pages are in (the last is the events' empty page). */
    private static BookPreViewActivity book(android.app.Activity from, int button) throws Exception {
        BookPreViewActivity book = open(from, button, BookPreViewActivity.class).get();
        RecyclerView pages = book.findViewById(R.id.rv_books);
        // Pages arrive after the screen starts, so the wait needs at least three pages with the
        // events' empty page last; a partly filled list would break later position lookups.
        TestEnv.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() >= 3
                && TestEnv.texts(page(book, pages.getAdapter().getItemCount() - 1)).contains("编辑添加"));
        return book;
    }

    /** The book's page at the position, turned to. */
    private static View page(BookPreViewActivity book, int position) throws Exception {
        RecyclerView pages = book.findViewById(R.id.rv_books);
        // Scrolling is repeated on each poll because a RecyclerView binds holders only near what
        // it shows, and the holder may not exist until layout has run after the scroll.
        TestEnv.waitFor(() -> {
            pages.scrollToPosition(position);
            return pages.findViewHolderForAdapterPosition(position) != null;
        });
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int catalogs(BookPreViewActivity book) throws Exception {
        // Page 1 holds the catalog list, so its adapter's item count is the number of catalogs.
        return ((RecyclerView) page(book, 1).findViewById(R.id.rv_catalogs)).getAdapter().getItemCount();
    }

    /** Writes the text on the edit screen that the page's pencil opens; its answer goes back to the book. */
    private static void edit(BookPreViewActivity book, int position, String text) throws Exception {
        // Letting pending work run first keeps the pencil click from being dropped right after an
        // earlier screen's click.
        TestEnv.waitFor(() -> true);
        page(book, position).findViewById(R.id.iv_history_item_to_edit).performClick();
        // The pencil starts the edit screen for a result, and the recorded intent is used both to
        // build that screen and to deliver its answer.
        ShadowActivity.IntentForResult asked = shadowOf(book).getNextStartedActivityForResult();
        EditBookContentActivity edit = Robolectric.buildActivity(EditBookContentActivity.class, asked.intent).setup().get();
        Screens.type(edit, R.id.et_editcontent, text);
        edit.findViewById(R.id.tv_editcomplete).performClick();
        TestEnv.waitFor(edit::isFinishing);
        // Robolectric does not route the edit screen's result to the book by itself, so its result
        // code and intent are handed over here.
        shadowOf(book).receiveResult(asked.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /** How many of the book's pages show the text. */
    private static int pagesShowing(BookPreViewActivity book, String text) throws Exception {
        int found = 0;
        // Counting starts at page 2, past page 0 and the catalog page at 1, and each page counts
        // at most once however often it shows the text.
        for (int i = 2; i < ((RecyclerView) book.findViewById(R.id.rv_books)).getAdapter().getItemCount(); i++) {
            // Joining the page's texts with line ends keeps a match from spanning two separate
            // views.
            found += String.join("\n", TestEnv.texts(page(book, i))).contains(text) ? 1 : 0;
        }
        return found;
    }

    @Test
    public void theCreatorEditsTheBookAndAReaderOnlyReadsIt() throws Exception {
        HomeActivity home = Screens.home("13900008301");
        ActivityController<MyVillageCommunityActivity> mine = Screens.myCommunities(home);
        // The community's id is kept for the uploaded picture's key and for the member's joining
        // at the end.
        int communityId = Screens.create(mine, "石桥村", 5);
        Screens.ownRow(mine.get()).findViewById(R.id.tv_villagecommunity_manager).performClick();
        VillageCommunityManagerActivity manager = Robolectric.buildActivity(VillageCommunityManagerActivity.class,
                TestEnv.nextStarted(mine.get(), VillageCommunityManagerActivity.class)).setup().get();
        BookPreViewActivity book = book(manager, R.id.ll_villagecommunity_detial_history);
        // The creator sees the settings button, while the reader's check at the end expects it
        // invisible; eight catalogs exist from creation.
        TestEnv.waitFor(() -> book.findViewById(R.id.tv_setting_topstyle).getVisibility() == View.VISIBLE);
        assertEquals(8, catalogs(book));

        // A text catalog's page (村情概况) is saved and the book shows it again from the server.
        edit(book, 2, "石桥村始建于明代");
        // The wait also needs the events' empty page last again, so the page count taken next is
        // read only after the whole book is in again.
        TestEnv.waitFor(() -> text(page(book, 2), R.id.tv_history_content).startsWith("石桥村始建于明代")
                && TestEnv.texts(page(book, ((RecyclerView) book.findViewById(R.id.rv_books)).getAdapter().getItemCount() - 1)).contains("编辑添加"));
        // A text that fills its page exactly (263 characters and the line end) takes that one page, no empty one after.
        int pagesThen = ((RecyclerView) book.findViewById(R.id.rv_books)).getAdapter().getItemCount();
        // The eight characters of the first text plus 255 copies of one character make the 263
        // characters named above.
        String full = "石桥村始建于明代" + String.join("", java.util.Collections.nCopies(255, "村"));
        edit(book, 2, full);
        TestEnv.waitFor(() -> text(page(book, 2), R.id.tv_history_content).startsWith(full)
                && TestEnv.texts(page(book, ((RecyclerView) book.findViewById(R.id.rv_books)).getAdapter().getItemCount() - 1)).contains("编辑添加"));
        // The count must match the one taken before the edit, so the exactly full page added no
        // page.
        assertEquals(pagesThen, ((RecyclerView) book.findViewById(R.id.rv_books)).getAdapter().getItemCount());
        // An event (大事记) is written on its last, empty page and saved once.
        edit(book, ((RecyclerView) book.findViewById(R.id.rv_books)).getAdapter().getItemCount() - 1, "1958年修建水库");
        // The book is opened again from the manager so its pages are read anew, and the event must
        // show on exactly one of them.
        BookPreViewActivity again = book(manager, R.id.ll_villagecommunity_detial_history);
        assertEquals(1, pagesShowing(again, "1958年修建水库"));

        // A look of the village (村容村貌) picked into its page's first slot: uploaded under the community's book pictures.
        File look = TestEnv.media("bridge.png");
        byte[] picked = Files.readAllBytes(look.toPath());
        // Pages are scanned from 2 until one has a first picture slot, and that first such page is
        // taken as the looks page.
        int looks = 2;
        while (page(again, looks).findViewById(R.id.iv_style_one) == null) {
            looks++;
        }
        page(again, looks).findViewById(R.id.iv_style_one).performClick();
        TestEnv.pick(again, look);
        // The upload is awaited in the backend's object store: a key under image/community/ that
        // has the community's id as a path segment and holds exactly the picked file's bytes.
        TestEnv.waitFor(() -> ObjectStore.current().objects.entrySet().stream().anyMatch(o -> o.getKey().startsWith("image/community/")
                && o.getKey().contains("/" + communityId + "/") && Arrays.equals(o.getValue(), picked)));
        // A looks page's holder, turned to the empty page after it, shows no picture of the page before.
        PageStyleBean bridge = new PageStyleBean();
        // The first stored key under image/community/ becomes the first bean's picture, and a
        // second, empty bean follows it in the list.
        bridge.imgOne = ObjectStore.current().objects.keySet().stream().filter(k -> k.startsWith("image/community/")).findFirst().get();
        BookPageAdapter<Object> pictures = new BookPageAdapter<>(new java.util.ArrayList<>(Arrays.asList(bridge, new PageStyleBean())), 480, 800, again);
        // One holder is created for the first position's view type and later bound to both
        // positions, as a RecyclerView does when it reuses a holder.
        RecyclerView.ViewHolder holder = pictures.createViewHolder((RecyclerView) again.findViewById(R.id.rv_books), pictures.getItemViewType(0));
        // The holder's view is measured and laid out at the same 480 by 800 passed to the adapter,
        // as it would be inside a shown list.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        holder.itemView.layout(0, 0, 480, 800);
        ImageView first = holder.itemView.findViewById(R.id.iv_style_one);
        pictures.bindViewHolder(holder, 0);
        // Binding the first bean loads its picture asynchronously, so the test waits until a
        // bitmap is shown.
        TestEnv.waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        pictures.bindViewHolder(holder, 1);
        // Pending work runs once more, so a late load of the first picture would still land before
        // the check.
        TestEnv.waitFor(() -> true);
        assertFalse(first.getDrawable() instanceof BitmapDrawable);

        SetBookConfigActivity settings = open(again, R.id.tv_setting_topstyle, SetBookConfigActivity.class).get();
        CataLogManageActivity catalogs = open(settings, R.id.rl_catalog_manage, CataLogManageActivity.class).get();
        // The catalog manager lists the same eight catalogs the book showed.
        assertEquals(8, count(catalogs, R.id.rv_catalog));
        RecyclerView shown = catalogs.findViewById(R.id.rv_catalog);
        TestEnv.waitFor(() -> shown.findViewHolderForAdapterPosition(0) != null);
        shown.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_catalog_delete).performClick();
        // After the delete, the second list holds one entry.
        assertEquals(1, count(catalogs, R.id.rv_select_catalog));
        // Saving with the right button closes the manager, and a freshly opened book then has
        // seven catalogs.
        catalogs.findViewById(R.id.tv_right_topstyle).performClick();
        TestEnv.waitFor(catalogs::isFinishing);
        assertEquals(7, catalogs(book(manager, R.id.ll_villagecommunity_detial_history)));

        ChangeCoverBgActivity cover = open(settings, R.id.rl_first_cover, ChangeCoverBgActivity.class).get();
        // Three backgrounds are offered, and saving before picking one gives a toast and leaves
        // the screen open.
        TestEnv.waitFor(() -> count(cover, R.id.rv_bgs) == 3);
        ShadowToast.reset();
        cover.findViewById(R.id.tv_right_topstyle).performClick();
        assertTrue(ShadowToast.showedToast("未选择背景!"));
        clickItem(cover, R.id.rv_bgs, 2);
        cover.findViewById(R.id.tv_right_topstyle).performClick();
        TestEnv.waitFor(cover::isFinishing);
        // Saving with the background at position 2 picked ends the screen with the book's cover
        // result code.
        assertEquals(BookPreViewActivity.RESULT_CODE_OF_COVERBG, shadowOf(cover).getResultCode());

        // A member (taken in as CommunityAdminTest shows through the screens) finds the community on the home page's
        // community map and opens its book: no settings, no pencils.
        HomeActivity reader = Screens.home("13900008302");
        // The member is joined directly through the backend's community routes, using the
        // community id kept above and the member's stored user id.
        CommunityAdminRoutes.current().join(communityId, com.ab.util.AbSharedUtil.getInt(reader, "userId"), 1, 0);
        // The home page's community entry is polled for, since it may not exist yet when the home
        // screen is returned.
        TestEnv.waitFor(() -> reader.findViewById(R.id.fulu_village) != null);
        reader.findViewById(R.id.fulu_village).performClick();
        MyVillageCommunityActivity map = Screens.laidOut(Robolectric.buildActivity(MyVillageCommunityActivity.class,
                TestEnv.nextStarted(reader, MyVillageCommunityActivity.class)), R.id.rv_myvillagecommunity, 2).get();
        // The community is expected at row 2 of the member's community map.
        View panel = Screens.rowOf(map.findViewById(R.id.rv_myvillagecommunity), 2);
        TestEnv.waitFor(() -> text(panel, R.id.tv_villagecommunity_name).startsWith("石桥村"));
        BookPreViewActivity read = book(map, R.id.tv_villagecommunity_history);
        // The book's edit flag is static, so the test waits until this opening clears it before
        // checking visibility.
        TestEnv.waitFor(() -> !BookPreViewActivity.mCanEdit);
        assertEquals(View.INVISIBLE, read.findViewById(R.id.tv_setting_topstyle).getVisibility());
        assertEquals(View.GONE, page(read, 2).findViewById(R.id.iv_history_item_to_edit).getVisibility());
    }
}
