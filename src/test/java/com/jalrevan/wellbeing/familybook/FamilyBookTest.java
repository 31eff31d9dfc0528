/*
 * Exercises the family book under Robolectric, reaching it from the home tree through the
 * same-surname screen. It checks the catalog page, writes the preface twice, renames the cover,
 * adds and edits an event, adds a catalog, picks a cover background, and adds and edits a
 * celebrity. It ends by binding a picture-page adapter directly. After most changes the book is
 * reopened through book(), so checks read freshly loaded pages. page scrolls the pages
 * RecyclerView to the first page of a view type, and write and press drive the editor and its
 * dialogs. Taps are spaced by TestEnv.waitFor(() -> true) frames, because the screens accept one
 * click per frame.
 */
package com.jalrevan.wellbeing.familybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.communitycontent.Screens;
import com.jalrevan.wellbeing.family.Families;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilySameSurnameActivity;
import com.jalrevan.wellbeing.newfunction.familybook.AddFamilyCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.familybook.CataLogManageActivity;
import com.jalrevan.wellbeing.newfunction.familybook.ChangeCoverBgActivity;
import com.jalrevan.wellbeing.newfunction.familybook.EditBookContentActivity;
import com.jalrevan.wellbeing.newfunction.familybook.FamilyBookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.familybook.SetBookConfigActivity;
import com.jalrevan.wellbeing.newfunction.familybook.adapter.FamilyPagerSnapHelperAdapter;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookPictrueBean;
import com.jalrevan.wellbeing.newfunction.familybook.editcover.EditCoverActivity;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.FamilyRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family book: its catalog page, a text page written, an event added and edited, the cover's name and editor, a catalog added, a celebrity added, the cover background set. */
@RunWith(RobolectricTestRunner.class)
public class FamilyBookTest {
    /**
     * Assigned once in the test; book() opens every new book from it, so it must be set before
     * book() is called.
     */
    private FamilySameSurnameActivity surname;

    @Before
    public void setUp() throws Exception {
        TestEnv.start();
    }

    @After
    public void settle() throws Exception {
        TestEnv.waitFor(() -> true); // lets ButterKnife take clicks again in the next test
    }

    /**
     * Taps a view and builds the activity that the tap started, from the intent returned by
     * TestEnv.nextStarted.
     */
    private static <T extends Activity> T open(Activity from, View tapped, Class<T> type) throws Exception {
        TestEnv.waitFor(() -> true); // ButterKnife takes one click per frame
        tapped.performClick();
        return Robolectric.buildActivity(type, TestEnv.nextStarted(from, type)).setup().get();
    }

    /** The book from the same-surname screen, once its pages are in (the last one is the events page). */
    private FamilyBookPreViewActivity book() throws Exception {
        FamilyBookPreViewActivity book = open(surname, surname.findViewById(R.id.iv_familybook), FamilyBookPreViewActivity.class);
        RecyclerView pages = book.findViewById(R.id.rv_books);
        // Loaded means more than two pages with the events page last; a bare count could pass
        // before the whole list arrives.
        TestEnv.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 2 && pages.getAdapter()
                .getItemViewType(pages.getAdapter().getItemCount() - 1) == FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_BIGTHING);
        return book;
    }

    /** The page of a type, scrolled to. */
    private static View page(FamilyBookPreViewActivity book, int type) throws Exception {
        RecyclerView pages = book.findViewById(R.id.rv_books);
        int at = 0;
        // The type must be present in the adapter; otherwise the scan runs past the last position.
        while (pages.getAdapter().getItemViewType(at) != type) {
            at++;
        }
        int position = at;
        pages.scrollToPosition(position);
        // Scrolling only requests the move, and the holder exists only after the next layout pass.
        TestEnv.waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The entries of the catalog page. */
    private static List<String> catalog(FamilyBookPreViewActivity book) throws Exception {
        RecyclerView entries = page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CATALOG).findViewById(R.id.rv_catalogs);
        // The inner list is measured and laid out by hand at 480×1600 so its children exist;
        // without this, getChildCount could be zero or partial.
        entries.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 480, 1600);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            out.add(((TextView) entries.getChildAt(i).findViewById(R.id.tv_calalog_name)).getText().toString().trim());
        }
        return out;
    }

    /** Writes the text on the first page of a type through its edit button and the editor, and hands the answer back. */
    /** Edits the page's entry; answers the text that the editor started with. */
    private static String write(FamilyBookPreViewActivity book, int type, String content) throws Exception {
        page(book, type).findViewById(R.id.iv_history_item_to_edit).performClick();
        Intent toText = shadowOf(book).getNextStartedActivityForResult().intent;
        Activity text = Robolectric.buildActivity(EditBookContentActivity.class, toText).setup().get();
        // The text is read before it is overwritten, so the caller can prove the editor opened
        // with the previous save's text.
        String was = ((TextView) text.findViewById(R.id.et_editcontent)).getText().toString();
        ((TextView) text.findViewById(R.id.et_editcontent)).setText(content);
        text.findViewById(R.id.tv_editcomplete).performClick();
        TestEnv.waitFor(text::isFinishing);
        // The result is handed back only after the editor finishes, because Robolectric does not
        // deliver it on its own.
        shadowOf(book).receiveResult(toText, shadowOf(text).getResultCode(), shadowOf(text).getResultIntent());
        return was;
    }

    /**
     * Walks the dialog's views breadth-first from the decor view, adding each group's children to
     * the same list while it loops. It clicks the first TextView whose text equals label exactly
     * and fails the test if there is none.
     */
    private static void press(Dialog dialog, String label) {
        List<View> views = new ArrayList<>();
        views.add(dialog.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    views.add(((ViewGroup) v).getChildAt(c));
                }
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void catalogsCelebrityAndCover() throws Exception {
        Families.register("13900005182", "张敏");
        Intent toHome = Families.register("13900005181", "张刚");
        FamilyRoutes.Family family = Families.family(Families.userId("13900005181"), Families.userId("13900005182"), "张氏家族", "张");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        TestEnv.waitFor(() -> AbSharedUtil.getInt(home, "defaultSelectJiazu") == family.jiazuId);
        home.findViewById(R.id.tv_title_topstyle).performClick();
        TestEnv.waitFor(() -> home.findViewById(R.id.tv_hometree_Surname) != null);
        surname = open(home, home.findViewById(R.id.tv_hometree_Surname), FamilySameSurnameActivity.class);

        FamilyBookPreViewActivity book = book();
        // Ten entries in all: the fixed sections, then each generation heading followed by its
        // member, then 名人录 and 大事记.
        assertEquals(java.util.Arrays.asList("序言", "源流", "世系图", "世系表", "第一世", "张刚", "第二世", "张敏", "名人录", "大事记"), catalog(book));
        RecyclerView pages = book.findViewById(R.id.rv_books);
        int celebritiesAt = 0;   // 名人录, after the lineage entries, names its own page
        while (pages.getAdapter().getItemViewType(celebritiesAt) != FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CELEBRITIES) {
            celebritiesAt++;
        }
        RecyclerView entries = page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CATALOG).findViewById(R.id.rv_catalogs);
        // Child 8 is 名人录 in the list above, counting from 0. Its page number must equal the
        // adapter position of the celebrities page that the scan found.
        assertEquals("" + celebritiesAt, ((TextView) entries.getChildAt(8).findViewById(R.id.tv_calalog_pages)).getText().toString().trim());
        View head = page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_LINEAGE_MEMBERINFO);
        assertEquals("张刚", ((TextView) head.findViewById(R.id.tv_username)).getText().toString());
        // The trailing space is part of the expected text.
        assertEquals("子女:张敏 ", ((TextView) head.findViewById(R.id.tv_user_child)).getText().toString());

        write(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_COMMON_TEXT, "张氏源出清河");   // 序言, never written
        assertEquals("张氏源出清河", write(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_COMMON_TEXT, "张氏源出清河，世居山东"));   // and again in the same visit, from the first save's text
        page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_COVER).findViewById(R.id.tv_book_of_createtname).performClick();
        Intent toCover = shadowOf(book).getNextStartedActivityForResult().intent;
        Activity editCover = Robolectric.buildActivity(EditCoverActivity.class, toCover).setup().get();
        ((TextView) editCover.findViewById(R.id.tv_book_author)).setText("张刚");
        ((TextView) editCover.findViewById(R.id.tv_book_name)).setText("清河张氏族谱");
        // The time tap opens a date dialog; accepting it with 确定 keeps whatever date it shows.
        editCover.findViewById(R.id.tv_book_time).performClick();
        press(ShadowDialog.getLatestDialog(), "确定");
        TestEnv.waitFor(() -> true);
        editCover.findViewById(R.id.tv_save).performClick();
        TestEnv.waitFor(editCover::isFinishing);
        // The cover's result must reach the book before its title is read back.
        shadowOf(book).receiveResult(toCover, shadowOf(editCover).getResultCode(), shadowOf(editCover).getResultIntent());
        assertEquals("清河张氏族谱", ((TextView) page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_COVER).findViewById(R.id.tv_book_of_communityname)).getText().toString());
        book = book();   // both kept
        assertEquals("张氏源出清河，世居山东", ((TextView) page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_COMMON_TEXT).findViewById(R.id.tv_history_content)).getText().toString().trim());
        assertEquals("清河张氏族谱", ((TextView) page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_COVER).findViewById(R.id.tv_book_of_communityname)).getText().toString());

        write(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_BIGTHING, "明初迁居");   // 大事记: an event added (编辑添加)
        // The Dispatcher of Retrofit's OkHttpClient counts the calls in flight.
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) RetrofitClient.getInstance().getRetrofit().callFactory()).dispatcher();
        int[] quiet = {0}; // the stand-in has stored it: no call in flight over two frames
        // Counts consecutive frames with no running call and resets to 0 whenever a call is
        // running, so two idle frames in a row are needed. For example, the counts 0, 1, 0, 1, 2
        // end the wait at 2.
        TestEnv.waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 1);
        book = book();
        // write returns the editor's starting text, so 明初迁居 proves the stored event was the one
        // opened for editing.
        assertEquals("明初迁居", write(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_BIGTHING, "明初自山西迁居"));   // and edited on its page, from its text
        assertEquals("明初自山西迁居", ((TextView) page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_BIGTHING).findViewById(R.id.tv_history_content)).getText().toString().trim());

        book.findViewById(R.id.tv_setting_topstyle).performClick();
        SetBookConfigActivity settings = Robolectric.buildActivity(SetBookConfigActivity.class,
                TestEnv.nextStarted(book, SetBookConfigActivity.class)).setup().get();
        CataLogManageActivity catalogs = open(settings, settings.findViewById(R.id.rl_catalog_manage), CataLogManageActivity.class);
        RecyclerView left = catalogs.findViewById(R.id.rv_select_catalog);
        // Position 1 of the left list is 家训; tapping it selects that catalog, and the top-right
        // button saves the choice.
        TestEnv.waitFor(() -> left.findViewHolderForAdapterPosition(1) != null);
        assertEquals("家训", ((TextView) left.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_catalog_name)).getText().toString());
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        catalogs.findViewById(R.id.tv_right_topstyle).performClick();
        TestEnv.waitFor(catalogs::isFinishing);
        // A freshly opened book lists 家训 among its catalog entries.
        assertTrue(catalog(book()).contains("家训"));

        ChangeCoverBgActivity cover = open(settings, settings.findViewById(R.id.rl_first_cover), ChangeCoverBgActivity.class);
        RecyclerView backgrounds = cover.findViewById(R.id.rv_bgs);
        TestEnv.waitFor(() -> backgrounds.findViewHolderForAdapterPosition(2) != null);
        // Position 2 is the third background, and the result names it cover3.png.
        backgrounds.findViewHolderForAdapterPosition(2).itemView.performClick();
        cover.findViewById(R.id.tv_right_topstyle).performClick();
        TestEnv.waitFor(cover::isFinishing);
        // Only the result is checked here; it is not handed back to the book.
        assertEquals(FamilyBookPreViewActivity.RESULT_CODE_OF_COVERBG, shadowOf(cover).getResultCode());
        assertEquals("familybook/cover3.png", shadowOf(cover).getResultIntent().getStringExtra("url"));

        book = book();
        View celebrities = page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CELEBRITIES);
        celebrities.findViewById(R.id.tv_celebrities_name).performClick();
        AddFamilyCelebritiesActivity add = Robolectric.buildActivity(AddFamilyCelebritiesActivity.class,
                shadowOf(book).getNextStartedActivityForResult().intent).setup().get();
        ((TextView) add.findViewById(R.id.et_celebrities_detailinfo)).setText("开基始祖");
        ((TextView) add.findViewById(R.id.et_celebrities_detailinfo2)).setText("明初自山西迁来");
        add.findViewById(R.id.iv_celebrities_birthday).performClick();
        // The date dialog starts at the current year. The assertion below shows that after retype
        // with 1368 the birthday begins with 1368-.
        Screens.retype(ShadowDialog.getLatestDialog(), "" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR), "1368");
        press(ShadowDialog.getLatestDialog(), "确定");
        assertTrue(((TextView) add.findViewById(R.id.iv_celebrities_birthday)).getText().toString().startsWith("1368-"));
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.iv_celebrities_toshow_villagehistory).performClick();
        // After the tap, the toggle's icon is checked through the resource id its drawable was
        // created from.
        assertEquals(R.mipmap.open, shadowOf(((ImageView) add.findViewById(R.id.iv_celebrities_toshow_villagehistory)).getDrawable()).getCreatedFromResId());
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.bt_celebrities_save).performClick();
        // Saving with no name is refused with a toast and the screen stays open; the name is then
        // filled in and saved again after a frame.
        assertTrue(ShadowToast.showedToast("请输入姓名！"));
        ((TextView) add.findViewById(R.id.iv_celebrities_name)).setText("张公");
        TestEnv.waitFor(() -> true);
        add.findViewById(R.id.bt_celebrities_save).performClick();
        TestEnv.waitFor(add::isFinishing);
        celebrities = page(book = book(), FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CELEBRITIES);
        assertEquals("姓名:张公", ((TextView) celebrities.findViewById(R.id.tv_celebrities_name)).getText().toString());
        assertEquals("个人简介:开基始祖", ((TextView) celebrities.findViewById(R.id.tv_celebrities_introduction_1)).getText().toString());
        celebrities.findViewById(R.id.iv_familybook_item_to_edit_one).performClick();   // and edited from its page
        Intent toEdit = shadowOf(book).getNextStartedActivityForResult().intent;
        AddFamilyCelebritiesActivity edit = Robolectric.buildActivity(AddFamilyCelebritiesActivity.class, toEdit).setup().get();
        ((TextView) edit.findViewById(R.id.et_celebrities_detailinfo)).setText("清河开基始祖");
        edit.findViewById(R.id.bt_celebrities_save).performClick();
        TestEnv.waitFor(edit::isFinishing);
        // The result is handed back so the book saves the edit; the waits below cover both the
        // network calls and the book's loading dialog.
        shadowOf(book).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The idle counter is reset so the earlier wait's count cannot end this wait at once.
        quiet[0] = 0;
        TestEnv.waitFor(() -> (quiet[0] = calls.runningCallsCount() == 0 ? quiet[0] + 1 : 0) > 1);
        TestEnv.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());   // the book's loading dialog closes with the save
        RecyclerView.Adapter<?> shown = ((RecyclerView) (book = book()).findViewById(R.id.rv_books)).getAdapter();
        int kept = 0;   // the one notable, changed, and the page to add the next
        for (int i = 0; i < shown.getItemCount(); i++) {
            kept += shown.getItemViewType(i) == FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CELEBRITIES ? 1 : 0;
        }
        // Two celebrity pages, the edited entry and the empty page for adding, show that the edit
        // did not create a second entry.
        assertEquals(2, kept);
        assertEquals("个人简介:清河开基始祖", ((TextView) page(book, FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_CELEBRITIES).findViewById(R.id.tv_celebrities_introduction_1)).getText().toString());

        // A picture page's holder, turned to the album's empty last page, shows no picture of the page before.
        FamilyBookPictrueBean album = new FamilyBookPictrueBean();
        album.imgOne = "familybook/cover1.png";
        ArrayList<Object> twoPages = new ArrayList<>(java.util.Arrays.asList(album, new FamilyBookPictrueBean()));
        // The adapter is built directly over two beans, the second one empty, at 480×800, with the
        // book as its context.
        FamilyPagerSnapHelperAdapter<Object> pictures = new FamilyPagerSnapHelperAdapter<>(twoPages, 480, 800, book);
        RecyclerView.ViewHolder holder = pictures.createViewHolder((RecyclerView) book.findViewById(R.id.rv_books), FamilyPagerSnapHelperAdapter.PAGE_TYPE_EDITORIAL_FAMILYPICTRUE);
        ImageView first = holder.itemView.findViewById(R.id.iv_style_one);
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        holder.itemView.layout(0, 0, 480, 800);
        // Binding page 0 loads cover1.png into the first image view. Rebinding the same holder to
        // the empty page must leave no bitmap there, because holders are reused as pages turn.
        pictures.bindViewHolder(holder, 0);
        TestEnv.waitFor(() -> first.getDrawable() instanceof BitmapDrawable);
        pictures.bindViewHolder(holder, 1);
        TestEnv.waitFor(() -> true);
        assertFalse(first.getDrawable() instanceof BitmapDrawable);
    }
}
