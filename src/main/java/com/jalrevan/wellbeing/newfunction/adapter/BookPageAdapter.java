/*
 * Shows a book as a RecyclerView of fixed-size pages, with one page template and view holder for
 * each kind of page bean. getItemViewType maps each item's class to a page-type constant.
 * onCreateViewHolder inflates the matching template and sizes its inner content view to the width
 * and height given to the constructor. onBindViewHolder fills the page from its bean and from
 * state set through the setters (background image URL, book name, community and history ids), so
 * those setters should be called before pages bind. Edits go through the hosting
 * BookPreViewActivity, whose static mCanEdit flag enables or shows the edit controls; development
 * pages render a JSON draft read-only in a RichEditText.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.bean.DraftEditorBlock;
import com.jalrevan.wellbeing.newfunction.bean.ImageVm;
import com.jalrevan.wellbeing.newfunction.bean.VideoVm;
import com.jalrevan.wellbeing.newfunction.bean.book.PageBigThingBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageCatalogBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageCoverBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageDevelopBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageStructureBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageStyleBean;
import com.jalrevan.wellbeing.newfunction.bean.book.PageTextBean;
import com.jalrevan.wellbeing.newfunction.book.BookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.book.EditBookContentActivity;
import com.jalrevan.wellbeing.newfunction.book.adapter.CatalogAdapter;
import com.jalrevan.wellbeing.newfunction.organizationstructure.OrganizationStructureView;
import com.jalrevan.wellbeing.newfunction.util.ChineseDateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.yuruiyin.richeditor.RichEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * T is unconstrained, but binding casts each item to a page bean class. An item that matches none
 * of the instanceof checks in getItemViewType is bound as a PageTextBean, so the list may hold
 * only the bean classes named there or PageTextBean.
 */
public class BookPageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays 0 until setCommunityId is called. It is only forwarded as the "communityId" extra when
     * an edit screen is opened.
     */
    private int communityId;

    /**
     * The constructor keeps the caller's list itself, not a copy. Click handlers read mDataList at
     * click time, so they see whatever item is at that index when the tap happens.
     */
    private ArrayList<T> mDataList;
    private Context mContext;
    /**
     * Pixel size written into the layout params of each page's inner content view in
     * onCreateViewHolder. A change after holders exist affects only holders created later.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Background image URL loaded on catalog, celebrity, style, development, family, big-event and
     * text pages. It is read on every bind, so a new value shows only on pages bound afterwards.
     */
    public String mBookBg;
    /**
     * Shown as the cover title in the bundled font.
     */
    public String mBookName;
    /**
     * Forwarded as the "historyId" extra to EditBookContentActivity.
     */
    private int mHistoryId;
    /**
     * Request code used when text and big-event pages start EditBookContentActivity through the
     * hosting activity. The result returns to that activity under this code.
     */
    public static int REQUEST_CODE= 1000;
    /**
     * Page-type constants that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder compare against. getItemViewType below returns neither ORIGIN nor
     * POSTSCRIPT. PREFAVE is its fallback, and that fallback is rendered as a text page.
     */
    public static int PAGE_TYPE_EDITORIAL_BOARD=1;//编委会
    public static int PAGE_TYPE_EDITORIAL_PREFAVE=2;//序
    public static int PAGE_TYPE_EDITORIAL_ORIGIN=3;//背景
    public static int PAGE_TYPE_EDITORIAL_DEVELOP=4;//发展历程
    public static int PAGE_TYPE_EDITORIAL_FAMILY=5;//人物事迹
    public static int PAGE_TYPE_EDITORIAL_STYLE=6;//风格
    public static int PAGE_TYPE_EDITORIAL_CELEBRITIES=7;//名人名事
    public static int PAGE_TYPE_EDITORIAL_BIGTHING=8;//大事记
    public static int PAGE_TYPE_EDITORIAL_POSTSCRIPT=9;//后记
    public static int PAGE_TYPE_EDITORIAL_COVER=10;//封面
    public static int PAGE_TYPE_EDITORIAL_CATALOG=11;//目录
    /**
     * Replaced by a new CatalogAdapter each time a catalog page binds, so it refers to the adapter
     * of the most recently bound catalog page.
     */
    public CatalogAdapter catalogAdapter;
    /**
     * The context must be a BookPreViewActivity. Cover, style, big-event and text page click
     * handlers cast it to that class, and the cast fails at click time otherwise.
     */
    public BookPageAdapter(ArrayList<T> data, int width, int height, Context context) {

        mDataList = data;
        mWidth = width;
        mHeight = height;
        mContext = context;
    }


    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setmHistoryId(int mHistoryId) {
        this.mHistoryId = mHistoryId;
    }

    /**
     * Read at bind time, not at creation, so call this before the first notify or layout pass to
     * avoid pages showing the old value.
     */
    public void setmBookBg(String mBookBg) {
        this.mBookBg = mBookBg;
    }

    public void setmBookName(String mBookName) {
        this.mBookName = mBookName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==PAGE_TYPE_EDITORIAL_CELEBRITIES){
            View rlCelebrities = View.inflate(parent.getContext(), R.layout.book_template_of_selebtities, null);
            View itemContent = rlCelebrities.findViewById(R.id.rl_item);

            // This cast holds only while the inner view's parent in the template is a
            // RelativeLayout, because a view's layout params come from its parent. Changing that
            // parent type in the layout throws ClassCastException here.
            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new CelebritiesViewHolder(rlCelebrities);
        }else if(viewType==PAGE_TYPE_EDITORIAL_COVER) {
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_cover, null);
            View itemContent = ivItem.findViewById(R.id.rl_book_of_cover);

            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new CoverViewHolder(ivItem);
        }else if(viewType==PAGE_TYPE_EDITORIAL_BOARD) {
            // The editorial-board template sizes the view with id iv_book_of_cover rather than an
            // rl_ container as the other templates do.
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_structure, null);
            View itemContent = ivItem.findViewById(R.id.iv_book_of_cover);

            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new StructureViewHolder(ivItem);
        }else if(viewType==PAGE_TYPE_EDITORIAL_STYLE) {
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_style, null);
            View itemContent = ivItem.findViewById(R.id.rl_item);
            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new StyleViewHolder(ivItem);
        }else if(viewType==PAGE_TYPE_EDITORIAL_DEVELOP) {
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_develop, null);
            View itemContent = ivItem.findViewById(R.id.rl_history_item);

            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new DevelopViewHolder(ivItem);
        }else if(viewType==PAGE_TYPE_EDITORIAL_FAMILY) {
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_family, null);
            View itemContent = ivItem.findViewById(R.id.rl_history_item);

            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new FamilyViewHolder(ivItem);
        }else if(viewType==PAGE_TYPE_EDITORIAL_BIGTHING) {
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_bigthing, null);
            View itemContent = ivItem.findViewById(R.id.rl_history_item);

            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new BigThingViewHolder(ivItem);
        }else if(viewType==PAGE_TYPE_EDITORIAL_CATALOG) {
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_catalog, null);
            View itemContent = ivItem.findViewById(R.id.rl_history_item);

            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new CatalogViewHolder(ivItem);
        }else {
            View ivItem = View.inflate(parent.getContext(), R.layout.book_template_of_text, null);
            View itemContent = ivItem.findViewById(R.id.rl_history_item);

            RelativeLayout.LayoutParams itemContentLp = (RelativeLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.width = mWidth;
            itemContentLp.height = mHeight;
            itemContent.setLayoutParams(itemContentLp);
            return new TextViewHolder(ivItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(mDataList.get(position) instanceof PageCelebritiesBean){
        return PAGE_TYPE_EDITORIAL_CELEBRITIES;
        }else if(mDataList.get(position) instanceof PageDevelopBean){
            return PAGE_TYPE_EDITORIAL_DEVELOP;
        }else if(mDataList.get(position) instanceof PageFamilyBean){
            return PAGE_TYPE_EDITORIAL_FAMILY;
        }else if(mDataList.get(position) instanceof PageStyleBean){
            return PAGE_TYPE_EDITORIAL_STYLE;
        }else if(mDataList.get(position) instanceof PageCatalogBean){
            return PAGE_TYPE_EDITORIAL_CATALOG;
        }else if(mDataList.get(position) instanceof PageCoverBean){
            return PAGE_TYPE_EDITORIAL_COVER;
        }else if(mDataList.get(position) instanceof PageStructureBean){
            return PAGE_TYPE_EDITORIAL_BOARD;
        }else if(mDataList.get(position) instanceof PageBigThingBean){
            return PAGE_TYPE_EDITORIAL_BIGTHING;
        }else {
            return PAGE_TYPE_EDITORIAL_PREFAVE;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_CATALOG){
    // catalogBeans supplies the rows of the nested catalog list on this page.
    PageCatalogBean pageCatalogBean= (PageCatalogBean) mDataList.get(position);
        CatalogViewHolder catalogViewHolder= (CatalogViewHolder) holder;
            catalogViewHolder.tv_history_item_title.setText(((PageCatalogBean) mDataList.get(position)).titleName);
        GlideImageLoader.loadFitXYTransformedImage(mContext,mBookBg,catalogViewHolder.tv_history_item_bg,10);
 // A fresh CatalogAdapter is built on each bind, so a recycled catalog holder shows only the bound
 // page's entries.
 catalogAdapter = new CatalogAdapter(R.layout.item_catalogs, pageCatalogBean.catalogBeans);
            catalogViewHolder.rv_catalogs.setAdapter(catalogAdapter);
            catalogViewHolder.rv_catalogs.setLayoutManager(new LinearLayoutManager(mContext));

        // The page number is the adapter position wrapped in dashes. For example, the item at
        // position 5 shows "-5-", and pages before it, the cover included, count toward that
        // number.
        catalogViewHolder.tv_pagenum.setText("-"+position+"-");

        }else if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_CELEBRITIES) {
            PageCelebritiesBean pageCelebritiesBean = (PageCelebritiesBean) mDataList.get(position);
            CelebritiesViewHolder celebritiesViewHolder = (CelebritiesViewHolder) holder;

       // Keeps only the part of each date string before the first space and joins the two with a
       // double dash. For example, birth "1920-05-01 08:00:00" and death "1990-03-02 10:00:00"
       // give "1920-05-01——1990-03-02".
       String diePlaceText=     pageCelebritiesBean.getBirth().split(" ")[0].concat("——").concat(pageCelebritiesBean.getDie().split(" ")[0]) ;
            celebritiesViewHolder.userDate.setText(diePlaceText);
            celebritiesViewHolder.userName.setText(pageCelebritiesBean.getName());
            celebritiesViewHolder.introText.setText(pageCelebritiesBean.getIntroductory());
            GlideImageLoader.loadOverriddenImage(mContext,pageCelebritiesBean.getImg(),celebritiesViewHolder.headImage);
            GlideImageLoader.loadFitXYTransformedImage(mContext,mBookBg,celebritiesViewHolder.ivBg,10);
        celebritiesViewHolder.tv_pagenum.setText("-"+position+"-");

        }else if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_COVER) {
            // The date line is rebuilt only when content is non-empty. The text before the first
            // space goes through ChineseDateUtil.toChineseDate, and its year, month and day parts
            // are joined with the 年, 月 and 日 suffixes.
            if(!((PageCoverBean) mDataList.get(position)).content.equals("")) {
                String data = ((PageCoverBean) mDataList.get(position)).content.split(" ")[0];
                String day = ChineseDateUtil.toChineseDate(data);
                ((CoverViewHolder) holder).createTime.setText( ChineseDateUtil.getYear(day)+"年"+ChineseDateUtil.getMonth(day)+"月"+ChineseDateUtil.getDay(day)+"日");
            }
            CoverViewHolder coverViewHolder = (CoverViewHolder) holder;
            coverViewHolder.authorName.setText(((PageCoverBean) mDataList.get(position)).name);
            // Loads the bundled font from assets on every cover bind. Typeface.createFromAsset
            // throws a RuntimeException if fonts/bookblue.ttf is not in the assets.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/bookblue.ttf");
            coverViewHolder.bookName .setTypeface(typeface);
            coverViewHolder.bookName .setText(mBookName);
            GlideImageLoader.loadFitXYTransformedImage(mContext, ((PageCoverBean) mDataList.get(position)).img, coverViewHolder.icBookOfCover,10);
            // Tapping either the date or the author name opens cover editing through the hosting
            // activity.
            coverViewHolder.createTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BookPreViewActivity) mContext).goToEditCover();
                }
            });
            coverViewHolder.authorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BookPreViewActivity) mContext).goToEditCover();
                }
            });
            // The enabled state is set in both branches because mCanEdit is static and can differ
            // between binds. A recycled holder would otherwise keep the state from its previous
            // bind.
            if (!BookPreViewActivity.mCanEdit) {
                coverViewHolder.createTime.setEnabled(false);
                coverViewHolder.authorName.setEnabled(false);
            } else {
                coverViewHolder.createTime.setEnabled(true);
                coverViewHolder.authorName.setEnabled(true);
            }
        }else if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_BOARD) {
            StructureViewHolder structureViewHolder = (StructureViewHolder) holder;
            // The board page only gets its fixed title here. The holder's structureView is not
            // filled in this method.
            structureViewHolder.tv_history_item_title.setText("编委会");

        }else if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_STYLE) {
            StyleViewHolder styleViewHolder = (StyleViewHolder) holder;
            GlideImageLoader.loadFitXYTransformedImage(mContext,mBookBg,styleViewHolder.iv_book_of_cover,10);
            // The second argument tells the host activity which of the two style image slots to
            // fill (1 or 2). position identifies which style page the picture belongs to.
            styleViewHolder.iv_style_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BookPreViewActivity) mContext).choosePicture(position, 1);
                }
            });
            styleViewHolder.iv_styletwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BookPreViewActivity) mContext).choosePicture(position, 2);
                }
            });

            // A URL of one character or less is not loaded, and the view is cleared of any image a
            // recycled holder shows for another page.
            if(((PageStyleBean) mDataList.get(position)).imgOne.length()>1){//加载风格一的图片
                GlideImageLoader.loadFitXYTransformedImage(mContext, ((PageStyleBean) mDataList.get(position)).imgOne, styleViewHolder.iv_style_one,4);
            } else {
                Glide.with(mContext).clear(styleViewHolder.iv_style_one);
            }
            if(((PageStyleBean) mDataList.get(position)).imgTwo.length()>1) {//加载风格二的图片
                GlideImageLoader.loadFitXYTransformedImage(mContext, ((PageStyleBean) mDataList.get(position)).imgTwo, styleViewHolder.iv_styletwo,4);
            } else {
                Glide.with(mContext).clear(styleViewHolder.iv_styletwo);
            }
            // Only the style title follows mCanEdit. The two image listeners are attached whatever
            // the flag says.
            if (!BookPreViewActivity.mCanEdit) {
                styleViewHolder.tv_history_style_title.setEnabled(false);
            } else {
                styleViewHolder.tv_history_style_title.setEnabled(true);
            }
            styleViewHolder.tv_pagenum.setText("-"+position+"-");
        }else if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_DEVELOP) {
            DevelopViewHolder developViewHolder = (DevelopViewHolder) holder;
            developViewHolder.tv_history_item_title.setText(((PageDevelopBean) mDataList.get(position)).titleName);
           GlideImageLoader.loadFitXYTransformedImage(mContext,mBookBg,developViewHolder.tv_history_item_bg,10);
            // The edit icon is hidden on every bind of a development page, so these pages never
            // open the edit screen from here.
            developViewHolder.iv_history_item_to_edit.setVisibility(View.GONE);
            // loadDraft needs a non-null JSON string; empty content leaves the editor empty.
            loadDraft( developViewHolder.developEditor,((PageDevelopBean) mDataList.get(position)).content);
            developViewHolder.tv_pagenum.setText("-"+position+"-");
        }else if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_FAMILY) {
            FamilyViewHolder familyViewHolder = (FamilyViewHolder) holder;
            familyViewHolder.tv_history_item_title.setText(((PageFamilyBean) mDataList.get(position)).titleName);
            // Family pages attach no edit listener and leave the edit icon's visibility as the
            // template sets it.
            familyViewHolder.tv_history_content.setText(((PageFamilyBean) mDataList.get(position)).content);
            GlideImageLoader.loadFitXYTransformedImage(mContext,mBookBg,familyViewHolder.tv_history_item_bg,10);
            familyViewHolder.tv_pagenum.setText("-"+position+"-");
        }else if(getItemViewType(position)==PAGE_TYPE_EDITORIAL_BIGTHING) {
            BigThingViewHolder bigThingViewHolder = (BigThingViewHolder) holder;
            bigThingViewHolder.tv_history_item_title.setText(((PageBigThingBean) mDataList.get(position)).titleName);
            bigThingViewHolder.tv_history_content.setText(((PageBigThingBean) mDataList.get(position)).content);
            GlideImageLoader.loadFitXYTransformedImage(mContext,mBookBg,bigThingViewHolder.tv_history_item_bg,10);

            // The extras identify the page for EditBookContentActivity: adapter position, current
            // text, community and history ids, and the bean's catalogId and id.
            bigThingViewHolder.iv_history_item_to_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EditBookContentActivity.class);
                    intent.putExtra("position", position);
                    // Big-event pages send their displayed content as the "content" extra.
                    intent.putExtra("content", ((PageBigThingBean) mDataList.get(position)).content);
                    intent.putExtra("communityId", communityId);
                    intent.putExtra("historyId", mHistoryId);
                    intent.putExtra("catalogId",((PageBigThingBean) mDataList.get(position)).catalogId);
                    intent.putExtra("id",((PageBigThingBean) mDataList.get(position)).id);
                    ((BookPreViewActivity) mContext).startActivityForResult(intent,REQUEST_CODE);
                }
            });
            // Visibility is set both ways so a recycled holder follows the current mCanEdit value.
            if (!BookPreViewActivity.mCanEdit) {
                bigThingViewHolder.iv_history_item_to_edit.setVisibility(View.GONE);
            } else {
                bigThingViewHolder.iv_history_item_to_edit.setVisibility(View.VISIBLE);
            }
            bigThingViewHolder.tv_pagenum.setText("-"+position+"-");
        }else {
         TextViewHolder textViewHolder= (TextViewHolder) holder;
         textViewHolder.tv_history_item_title.setText(((PageTextBean) mDataList.get(position)).titleName);
            textViewHolder.tv_history_content.setText(((PageTextBean) mDataList.get(position)).content);
            GlideImageLoader.loadFitXYTransformedImage(mContext,mBookBg,textViewHolder.tv_history_item_bg,10);
            textViewHolder.iv_history_item_to_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, EditBookContentActivity.class);
                    intent.putExtra("position", position);
                    // Text pages send allText as "content", which is a different field from the
                    // content shown in tv_history_content.
                    intent.putExtra("content", ((PageTextBean) mDataList.get(position)).allText);
                    intent.putExtra("communityId", communityId);
                    intent.putExtra("historyId", mHistoryId);
                    intent.putExtra("catalogId",((PageTextBean) mDataList.get(position)).catalogId);
                    intent.putExtra("id",((PageTextBean) mDataList.get(position)).id);
                    ((BookPreViewActivity) mContext).startActivityForResult(intent,REQUEST_CODE);
                }
            });
            // Same two-way visibility rule as the big-event page, for recycled holders.
            if (!BookPreViewActivity.mCanEdit) {
                textViewHolder.iv_history_item_to_edit.setVisibility(View.GONE);
            } else {
                textViewHolder.iv_history_item_to_edit.setVisibility(View.VISIBLE);
            }

            textViewHolder.tv_pagenum.setText("-"+position+"-");
        }

    }

    @Override
    public int getItemCount() {
        // One page per list item, the cover and catalog included.
        return mDataList.size();
    }
    /**
     * Converts parsed draft blocks to RichEditText blocks one for one, in list order. Type, text
     * and inline style entities are copied for every block. Only "image" and "video" blocks also
     * get a media object, taken from the draft's image or video field respectively.
     */
    private List<com.yuruiyin.richeditor.model.RichEditorBlock> toEditorBlocks(List<DraftEditorBlock> draftEditorBlocks) {
        final List<com.yuruiyin.richeditor.model.RichEditorBlock> blocks = new ArrayList<>();

        for (DraftEditorBlock draftBlock : draftEditorBlocks) {
            com.yuruiyin.richeditor.model.RichEditorBlock block = new com.yuruiyin.richeditor.model.RichEditorBlock();
            block.setBlockType(draftBlock.blockType);

            block.setText(draftBlock.text);
            block.setInlineStyleEntityList(draftBlock.inlineStyleEntities);

            // Any type other than "image" or "video" keeps no media object. loadDraft then inserts
            // such a block as text.
            switch (draftBlock.blockType) {
                case "image":
                    block.setBlockImageSpanObtainObject(draftBlock.image);
                    break;
                case "video":
                    block.setBlockImageSpanObtainObject(draftBlock.video);
                    break;
                default:
                    break;
            }

            blocks.add(block);
        }

        return blocks;
    }
    public static class CelebritiesViewHolder extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView introText;
        public TextView tv_pagenum;
        public TextView userDate;
        public ImageView headImage;
        public ImageView ivBg;
        public CelebritiesViewHolder(View itemView) {
            super(itemView);
            userName=itemView.findViewById(R.id.tv_book_celebtrities_name);
            introText=itemView.findViewById(R.id.tv_book_celebtrities_intruduction);
            userDate=itemView.findViewById(R.id.tv_book_celebtrities_birthday_and_die);
            headImage=itemView.findViewById(R.id.iv_celebrities_head);
            ivBg=itemView.findViewById(R.id.iv_bg);
            tv_pagenum =  itemView.findViewById(R.id.tv_pagenum);
        }
    }
    public static class CatalogViewHolder extends RecyclerView.ViewHolder {
        public ImageView tv_history_item_bg;
        public TextView tv_history_item_title;
        public RecyclerView rv_catalogs;
        public TextView tv_pagenum;
        public CatalogViewHolder(View itemView) {
            super(itemView);
            tv_history_item_bg=itemView.findViewById(R.id.tv_history_item_bg);
            tv_history_item_title=itemView.findViewById(R.id.tv_history_item_title);
            rv_catalogs=itemView.findViewById(R.id.rv_catalogs);
            tv_pagenum=itemView.findViewById(R.id.tv_pagenum);
        }
    }
    public static class StructureViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_history_item_title;
        public OrganizationStructureView structureView;

        public StructureViewHolder(View itemView) {
            super(itemView);
            tv_history_item_title = (TextView) itemView.findViewById(R.id.tv_history_item_title);
            structureView = (OrganizationStructureView) itemView.findViewById(R.id.osp_view);

        }
    }
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_history_content;
        public ImageView tv_history_item_bg;
        public TextView tv_history_item_title;
        public ImageView iv_history_item_to_edit;
        public TextView tv_pagenum;

        public TextViewHolder(View itemView) {
            super(itemView);
            tv_history_content = (TextView) itemView.findViewById(R.id.tv_history_content);
            tv_history_item_bg = (ImageView) itemView.findViewById(R.id.tv_history_item_bg);
            tv_history_item_title = (TextView) itemView.findViewById(R.id.tv_history_item_title);
            iv_history_item_to_edit = (ImageView) itemView.findViewById(R.id.iv_history_item_to_edit);
            tv_pagenum = (TextView) itemView.findViewById(R.id.tv_pagenum);


        }
    }
    public static class DevelopViewHolder extends RecyclerView.ViewHolder {
        public RichEditText developEditor;
        public ImageView tv_history_item_bg;
        public TextView tv_history_item_title;
        public ImageView iv_history_item_to_edit;
        public TextView tv_pagenum;

        public DevelopViewHolder(View itemView) {
            super(itemView);
            developEditor =  itemView.findViewById(R.id.richEditText);
            tv_history_item_bg = (ImageView) itemView.findViewById(R.id.tv_history_item_bg);
            tv_history_item_title = (TextView) itemView.findViewById(R.id.tv_history_item_title);
            iv_history_item_to_edit = (ImageView) itemView.findViewById(R.id.iv_history_item_to_edit);
            tv_pagenum = (TextView) itemView.findViewById(R.id.tv_pagenum);
        }
    }
    public static class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_history_content;
        public ImageView tv_history_item_bg;
        public TextView tv_history_item_title;
        public ImageView iv_history_item_to_edit;
        public TextView tv_pagenum;

        public FamilyViewHolder(View itemView) {
            super(itemView);
            tv_history_content = (TextView) itemView.findViewById(R.id.tv_history_content);
            tv_history_item_bg = (ImageView) itemView.findViewById(R.id.tv_history_item_bg);
            tv_history_item_title = (TextView) itemView.findViewById(R.id.tv_history_item_title);
            iv_history_item_to_edit = (ImageView) itemView.findViewById(R.id.iv_history_item_to_edit);
            tv_pagenum = (TextView) itemView.findViewById(R.id.tv_pagenum);
        }
    }

    public static class CoverViewHolder extends RecyclerView.ViewHolder {
        public ImageView icBookOfCover;
        public TextView createTime;
        public TextView authorName;
        public TextView bookName;

        public CoverViewHolder(View itemView) {
            super(itemView);
            icBookOfCover = (ImageView) itemView.findViewById(R.id.iv_book_of_cover);
            createTime = (TextView) itemView.findViewById(R.id.tv_book_of_createtime);
            authorName = (TextView) itemView.findViewById(R.id.tv_book_of_createtname);
            bookName = (TextView) itemView.findViewById(R.id.tv_book_of_communityname);
        }
    }

    public static class StyleViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_history_style_title;
        public ImageView iv_book_of_cover;
        public ImageView iv_style_one;
        public ImageView iv_styletwo;
        public TextView tv_pagenum;

        public StyleViewHolder(View itemView) {
            super(itemView);
            iv_book_of_cover = (ImageView) itemView.findViewById(R.id.iv_book_of_cover);
            iv_style_one = (ImageView) itemView.findViewById(R.id.iv_style_one);
            iv_styletwo = (ImageView) itemView.findViewById(R.id.iv_style_two);
            tv_history_style_title = (TextView) itemView.findViewById(R.id.tv_history_style_title);
            tv_pagenum = (TextView) itemView.findViewById(R.id.tv_pagenum);

        }
    }
    public static class BigThingViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_history_content;
        public ImageView tv_history_item_bg;
        public TextView tv_history_item_title;
        public ImageView iv_history_item_to_edit;
        public TextView tv_pagenum;

        public BigThingViewHolder(View itemView) {
            super(itemView);
            tv_history_content = (TextView) itemView.findViewById(R.id.tv_history_content);
            tv_history_item_bg = (ImageView) itemView.findViewById(R.id.tv_history_item_bg);
            tv_history_item_title = (TextView) itemView.findViewById(R.id.tv_history_item_title);
            iv_history_item_to_edit = (ImageView) itemView.findViewById(R.id.iv_history_item_to_edit);
            tv_pagenum = (TextView) itemView.findViewById(R.id.tv_pagenum);
        }
    }

    /**
     * Parses json as a list of DraftEditorBlock. A TypeToken is needed because the element type of
     * a generic List is erased at runtime. json must not be null. mEditor is cleared first, then
     * the blocks are added in list order; an empty string adds none.
     */
    public void loadDraft(RichEditText mEditor, String json) {
        // Clearing first keeps a recycled development holder from showing the previous page's
        // draft. It also leaves the editor empty when json is empty.
        mEditor.setText("");
        if (!json.equals("")) {
            // Gson fills DraftEditorBlock objects from the JSON array in array order. Malformed
            // JSON makes Gson throw a JsonSyntaxException here.
            List<DraftEditorBlock> draftEditorBlocks = new Gson().fromJson(json,
                    new TypeToken<List<DraftEditorBlock>>() {
                    }.getType());

            List<com.yuruiyin.richeditor.model.RichEditorBlock> editorBlocks = toEditorBlocks(draftEditorBlocks);

            for (com.yuruiyin.richeditor.model.RichEditorBlock editorBlock : editorBlocks) {
                // The casts below rely on toEditorBlocks having copied the draft's video or image
                // object for these two block types.
                if (editorBlock.getBlockType().equals("video")) {
                    VideoVm videoVm = (VideoVm) editorBlock.getBlockImageSpanObtainObject();
                    String url = videoVm.getVedioUrl();
                    // Both media kinds pass false for the two flags, so setFromDraft(false) is
                    // applied to every span this method inserts.
                    addMediaSpan(url, videoVm, false, false, mEditor);
                } else if (editorBlock.getBlockType().equals("image")) {
                    ImageVm imageVm = (ImageVm) editorBlock.getBlockImageSpanObtainObject();
                    String url = imageVm.getImageUrl();
                    addMediaSpan(url, imageVm, false, false, mEditor);
                } else {
                    // Each non-media block is appended as text in list order, so text and media
                    // keep the order they had in the draft.
                    mEditor.insertBlockText(editorBlock);
                }
            }
        }
    }
    /**
     * Wraps the media object in a block span and inserts it at the editor's current insertion
     * point. Repeated calls from loadDraft therefore stack blocks in call order.
     */
    private void addMediaSpan(String url, com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject mediaData, Boolean isEnableEdit, Boolean isLastAdd, RichEditText mEditor) {
        // The span is built from the media object, the display width in pixels and the value 400.
        com.yuruiyin.richeditor.model.BlockImageSpanVm<com.yuruiyin.richeditor.model.IBlockImageSpanObtainObject> mediaSpan = new com.yuruiyin.richeditor.model.BlockImageSpanVm<>(mediaData, mContext.getResources().getDisplayMetrics().widthPixels, 400);
        mediaSpan.setFromDraft(isEnableEdit);

        // The stored URL is appended to ApiUrls.ossBucketBaseUrl before loading. The click
        // listener is empty, so tapping a media block does nothing.
        mEditor.insertBlockImage(ApiUrls.ossBucketBaseUrl + url, mediaSpan, new com.yuruiyin.richeditor.callback.OnImageClickListener() {
            @Override
            public void onImageClick(com.yuruiyin.richeditor.span.BlockImageSpan editorSpan) {
            }
        });
    }

}
