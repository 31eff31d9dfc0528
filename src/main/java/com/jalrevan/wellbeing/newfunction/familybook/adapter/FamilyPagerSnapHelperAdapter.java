/*
 * Renders a family book as a row of full-page RecyclerView items, one page per element of the data
 * list, each sized to the width and height given at construction. getItemViewType picks a page
 * type from the runtime class of each item. onCreateViewHolder inflates the matching layout and
 * holder for that type, and onBindViewHolder casts the item and holder back by the same type and
 * fills the views. Book-wide values set through the setters (name, background image, family and
 * history ids) are shared by every page. Edit actions go back to the host
 * FamilyBookPreViewActivity, which must be the context, either by starting editor activities for a
 * result or by calling its methods.
 */
package com.jalrevan.wellbeing.newfunction.familybook.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.familybook.AddFamilyCelebritiesActivity;
import com.jalrevan.wellbeing.newfunction.familybook.EditBookContentActivity;
import com.jalrevan.wellbeing.newfunction.familybook.FamilyBookPreViewActivity;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookBigThingBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCoverBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookLineViewBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookLineageMemberInfoBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookPictrueBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookTextBean;
import com.jalrevan.wellbeing.newfunction.familybook.view.LineageView;
import com.jalrevan.wellbeing.newfunction.util.ChineseDateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;

/**
 * T is unbounded, and pages are told apart only by instanceof checks on each item. Any item that
 * matches none of the listed bean types must be a FamilyBookTextBean, or binding fails on a cast.
 */
public class FamilyPagerSnapHelperAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes compared in onCreateViewHolder and onBindViewHolder. getItemViewType
     * produces CELEBRITIES, FAMILYPICTRUE, CATALOG, COVER, LINEAGE_MAP, BIGTHING,
     * LINEAGE_MEMBERINFO and COMMON_TEXT.
     */
    public static int PAGE_TYPE_EDITORIAL_BOARD = 1;
    public static int PAGE_TYPE_EDITORIAL_PREFAVE = 2;
    public static int PAGE_TYPE_EDITORIAL_ORIGIN = 3;
    public static int PAGE_TYPE_EDITORIAL_FAMILYRULE = 4;
    public static int PAGE_TYPE_EDITORIAL_FAMILYPICTRUE = 5;
    public static int PAGE_TYPE_EDITORIAL_LINEAGE_MAP = 6;
    public static int PAGE_TYPE_EDITORIAL_LINEAGE_TABLE = 7;
    public static int PAGE_TYPE_EDITORIAL_CELEBRITIES = 8;
    public static int PAGE_TYPE_EDITORIAL_BIGTHING = 9;
    public static int PAGE_TYPE_EDITORIAL_POSTSCRIPT = 10;
    public static int PAGE_TYPE_EDITORIAL_CATALOG = 11;
    public static int PAGE_TYPE_EDITORIAL_COVER = 10;
    public static int PAGE_TYPE_EDITORIAL_LINEAGE_MEMBERINFO = 12;
    /**
     * Any item not matched by an earlier instanceof check gets this type, and is then bound in the
     * last else branch as a FamilyBookTextBean.
     */
    public static int PAGE_TYPE_COMMON_TEXT = 13;//通用的模版 直接作为备用模版

    /**
     * The caller's list, kept by reference and not copied, so later changes to it are seen by
     * getItemCount and binding once the caller notifies the adapter.
     */
    private ArrayList<T> mDataList;
    /**
     * Pixel size forced onto the sized inner view of each page in onCreateViewHolder; a change
     * affects only holders created afterwards.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Used for Glide loads, asset fonts and intents, and cast to FamilyBookPreViewActivity in
     * every click handler, so it must be that activity or a click throws ClassCastException.
     */
    private Context mContext;
    /**
     * Both AddFamilyCelebritiesActivity and EditBookContentActivity are started with this one
     * request code.
     */
    public static int REQUEST_CODE = 1000;

    /**
     * Shown on every cover page; it must be set before the cover is bound, since a later change
     * appears only after a rebind.
     */
    public String mBookName;
    /**
     * Background image source passed to Glide for every page type except the cover, which draws
     * its bean's own image.
     */
    public String mBookBg;
    /**
     * Read inside the edit click handlers at click time, not at bind time, so a value set after
     * binding is still sent as the jiazuId extra; it is 0 until set.
     */
    private int mJiazuId;
    private int mHistoryId;
    /**
     * Replaced on each bind of a catalog page, so it holds the child adapter of the catalog page
     * bound most recently.
     */
    public FamilyBookCatalogsOfBookAdapter catalogsOfBookAdapter;

    /**
     * Width and height apply to every holder created from now on; the list is stored as given.
     */
    public FamilyPagerSnapHelperAdapter(ArrayList<T> dataList, int width, int height, Context context) {
        mDataList = dataList;
        mWidth = width;
        mHeight = height;
        mContext = context;
    }

    public void setmJiazuId(int mJiazuId) {
        this.mJiazuId = mJiazuId;
    }

    public void setmHistoryId(int mHistoryId) {
        this.mHistoryId = mHistoryId;
    }

    /**
     * Takes effect on the next bind of each page; pages already bound keep the old background
     * until rebound.
     */
    public void setmBookBg(String mBookBg) {
        this.mBookBg = mBookBg;
    }

    public void setmBookName(String mBookName) {
        this.mBookName = mBookName;
    }

    /**
     * Each branch inflates a layout with no parent, then overwrites the width and height of one
     * inner view with mWidth and mHeight so each page fills one pager position. The cast to
     * RelativeLayout.LayoutParams requires that inner view to sit inside a RelativeLayout in its
     * layout, otherwise it throws ClassCastException.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PAGE_TYPE_EDITORIAL_CELEBRITIES) {
            View viewCelebrities = View.inflate(parent.getContext(), R.layout.familybook_celebrities, null);
            // rl_item is the view that takes the page size in the celebrities, lineage map, member
            // info and picture layouts.
            View rlItem = viewCelebrities.findViewById(R.id.rl_item);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            rlItem.setLayoutParams(params);
            return new ViewHolderOfCelebrities(viewCelebrities);

        }
        // Cover pages size rl_book_of_cover instead of rl_item.
        if (viewType == PAGE_TYPE_EDITORIAL_COVER) {
            View viewCelebrities = View.inflate(parent.getContext(), R.layout.familybook_cover, null);

            View rlItem = viewCelebrities.findViewById(R.id.rl_book_of_cover);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            rlItem.setLayoutParams(params);
            return new ViewHolderOfCover(viewCelebrities);

        }
        if (viewType == PAGE_TYPE_EDITORIAL_LINEAGE_MAP) {
            View viewLineAge = View.inflate(parent.getContext(), R.layout.familybook_lineage_view, null);
            View rlItem = viewLineAge.findViewById(R.id.rl_item);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            rlItem.setLayoutParams(params);
            return new ViewHolderOfLineAgeView(viewLineAge);

        }
        if (viewType == PAGE_TYPE_EDITORIAL_LINEAGE_MEMBERINFO) {
            View viewFamilyMemberInfo = View.inflate(parent.getContext(), R.layout.familybook_lineage, null);
            View rlItem = viewFamilyMemberInfo.findViewById(R.id.rl_item);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            rlItem.setLayoutParams(params);
            return new ViewHolderOfFamilyMemberInfo(viewFamilyMemberInfo);

        }
        if (viewType == PAGE_TYPE_EDITORIAL_FAMILYPICTRUE) {
            View viewFanilyPictrue = View.inflate(parent.getContext(), R.layout.familybook_fanilypictrue, null);
            View rlItem = viewFanilyPictrue.findViewById(R.id.rl_item);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            rlItem.setLayoutParams(params);
            return new ViewHolderOfFamilyPictrue(viewFanilyPictrue);

        }


        // Catalog and text layouts size rl_history_item.
        if (viewType == PAGE_TYPE_EDITORIAL_CATALOG) {
            View viewCelebrities = View.inflate(parent.getContext(), R.layout.familybook_catalog, null);
            View rlItem = viewCelebrities.findViewById(R.id.rl_history_item);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            rlItem.setLayoutParams(params);
            return new ViewHolderOfCatalog(viewCelebrities);

        }
        // Big-thing pages reuse the plain text layout and holder; only the binding differs.
        if (viewType == PAGE_TYPE_EDITORIAL_BIGTHING) {
            View viewBigThing = View.inflate(parent.getContext(), R.layout.familybook_text, null);
            View rlItem = viewBigThing.findViewById(R.id.rl_history_item);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            rlItem.setLayoutParams(params);
            return new ViewHolderOfText(viewBigThing);

        }


        // Fallback for COMMON_TEXT and any other type, using the same layout and holder as the
        // big-thing page.
        View viewCommonText = View.inflate(parent.getContext(), R.layout.familybook_text, null);
        View rlItem = viewCommonText.findViewById(R.id.rl_history_item);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlItem.getLayoutParams();
        params.width = mWidth;
        params.height = mHeight;
        rlItem.setLayoutParams(params);

        return new ViewHolderOfText(viewCommonText);

    }

    /**
     * Checks run in order and the first match wins, so if one bean class extended another, the one
     * tested first would decide the type. A null item matches none and gets COMMON_TEXT.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDataList.get(position) instanceof FamilyBookCelebritiesBean) {
            return PAGE_TYPE_EDITORIAL_CELEBRITIES;

        }
        if (mDataList.get(position) instanceof FamilyBookPictrueBean) {
            return PAGE_TYPE_EDITORIAL_FAMILYPICTRUE;

        }
        if (mDataList.get(position) instanceof FamilyBookCatalogBean) {
            return PAGE_TYPE_EDITORIAL_CATALOG;

        }
        if (mDataList.get(position) instanceof FamilyBookCoverBean) {
            return PAGE_TYPE_EDITORIAL_COVER;

        }

        if (mDataList.get(position) instanceof FamilyBookLineViewBean) {
            return PAGE_TYPE_EDITORIAL_LINEAGE_MAP;

        }

        if (mDataList.get(position) instanceof FamilyBookBigThingBean) {
            return PAGE_TYPE_EDITORIAL_BIGTHING;

        }
        if (mDataList.get(position) instanceof FamilyBookLineageMemberInfoBean) {
            return PAGE_TYPE_EDITORIAL_LINEAGE_MEMBERINFO;

        }

        return PAGE_TYPE_COMMON_TEXT;
    }

    /**
     * Dispatches on getItemViewType(position) again rather than on the holder's class, relying on
     * RecyclerView to pass a holder created for that same type; each branch then casts both item
     * and holder. setOnClickListener replaces the listener a recycled holder had, and the position
     * captured by each listener is the value at bind time.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == PAGE_TYPE_EDITORIAL_CATALOG) {

            FamilyBookCatalogBean catalogBean = (FamilyBookCatalogBean) mDataList.get(position);
            ViewHolderOfCatalog viewHolderOfCatalog = (ViewHolderOfCatalog) holder;

            // Title comes from a second cast of the same item; catalogBean supplies the entry list
            // below.
            viewHolderOfCatalog.tv_history_item_title.setText(((FamilyBookCatalogBean) mDataList.get(position)).titleName);
            GlideImageLoader.loadFitXYTransformedImage(mContext, mBookBg, viewHolderOfCatalog.tv_history_item_bg, 10);

            // A fresh child adapter is built on every bind of a catalog page and published through
            // catalogsOfBookAdapter.
            catalogsOfBookAdapter = new FamilyBookCatalogsOfBookAdapter(R.layout.item_catalogs, catalogBean.catalogBeans);
            viewHolderOfCatalog.rv_catalogs.setAdapter(catalogsOfBookAdapter);
            // The nested list gets a new vertical LinearLayoutManager on every bind.
            viewHolderOfCatalog.rv_catalogs.setLayoutManager(new LinearLayoutManager(mContext));
            // Page number is the zero-based adapter position between dashes, so position 3 shows
            // "-3-".
            viewHolderOfCatalog.tv_pagenum.setText("-" + position + "-");

        }
        else if (getItemViewType(position) == PAGE_TYPE_EDITORIAL_CELEBRITIES) {

            ViewHolderOfCelebrities viewHolderOfCelebrities = (ViewHolderOfCelebrities) holder;

            final FamilyBookCelebritiesBean pageCelebritiesBean = (FamilyBookCelebritiesBean) mDataList.get(position);


            // Each celebrity field is written when it is non-null and non-empty, and cleared otherwise.
            if (pageCelebritiesBean.getBirth() != null && !pageCelebritiesBean.getBirth().equals("")) {
                // Only the text before the first space is kept, so "ab cd" shows as "生:ab"; a
                // value with no space is shown whole.
                viewHolderOfCelebrities.userDate.setText("生:" + pageCelebritiesBean.getBirth().split(" ")[0]);
            } else {
                viewHolderOfCelebrities.userDate.setText("");
            }
            if (pageCelebritiesBean.getDie() != null && !pageCelebritiesBean.getDie().equals("")) {
                viewHolderOfCelebrities.tvCelebritiesDieday.setText("卒:" + pageCelebritiesBean.getDie().split(" ")[0]);
            } else {
                viewHolderOfCelebrities.tvCelebritiesDieday.setText("");
            }
            if (pageCelebritiesBean.getName() != null && !pageCelebritiesBean.getName().equals("")) {
                viewHolderOfCelebrities.userName.setText("姓名:" + pageCelebritiesBean.getName());
            } else {
                viewHolderOfCelebrities.userName.setText("");
            }
            if (pageCelebritiesBean.getIntroductory() != null && !pageCelebritiesBean.getIntroductory().equals("")) {
                viewHolderOfCelebrities.userIntruduction1.setText("个人简介:" + pageCelebritiesBean.getIntroductory());
            } else {
                viewHolderOfCelebrities.userIntruduction1.setText("");
            }
            if (pageCelebritiesBean.getIntroductory2() != null && !pageCelebritiesBean.getIntroductory2().equals("")) {
                viewHolderOfCelebrities.userIntruduction2.setText(pageCelebritiesBean.getIntroductory2());
            } else {
                viewHolderOfCelebrities.userIntruduction2.setText("");
            }

            // The portrait comes from the bean, while the page background below comes from the
            // shared mBookBg.
            GlideImageLoader.loadOverriddenImage(mContext, pageCelebritiesBean.getImg(), viewHolderOfCelebrities.tvCelebritiesHead);


            GlideImageLoader.loadFitXYTransformedImage(mContext, mBookBg, viewHolderOfCelebrities.ivFamilybookCelebritiesBg, 10);

            viewHolderOfCelebrities.tvPagenum.setText("-" + position + "-");
            // Both edit icons, the portrait, the birth date and the name open
            // AddFamilyCelebritiesActivity with the bound position and the bean as extras. The
            // bean overload of putExtra compiles only for Serializable or Parcelable types.
            viewHolderOfCelebrities.iv_familybook_item_to_edit_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddFamilyCelebritiesActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("bean", pageCelebritiesBean);
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).startActivityForResult(intent, REQUEST_CODE);
                }
            });
            viewHolderOfCelebrities.iv_familybook_item_to_edit_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddFamilyCelebritiesActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("bean", pageCelebritiesBean);
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).startActivityForResult(intent, REQUEST_CODE);
                }
            });
            viewHolderOfCelebrities.tvCelebritiesHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddFamilyCelebritiesActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("bean", pageCelebritiesBean);
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).startActivityForResult(intent, REQUEST_CODE);
                }
            });
            viewHolderOfCelebrities.userDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddFamilyCelebritiesActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("bean", pageCelebritiesBean);
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).startActivityForResult(intent, REQUEST_CODE);
                }
            });
            // This listener has an empty body, so a click on the death date opens nothing, and it
            // replaces any listener the view had before.
            viewHolderOfCelebrities.tvCelebritiesDieday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            viewHolderOfCelebrities.userName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AddFamilyCelebritiesActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("bean", pageCelebritiesBean);
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).startActivityForResult(intent, REQUEST_CODE);
                }
            });

        }
        else if (getItemViewType(position) == PAGE_TYPE_EDITORIAL_LINEAGE_MAP) {

            ViewHolderOfLineAgeView viewHolderOfLineAgeView = (ViewHolderOfLineAgeView) holder;

            FamilyBookLineViewBean pageLineViewBean = (FamilyBookLineViewBean) mDataList.get(position);
            // Hands the bean's data and numbers to LineageView; this page type sets no page
            // number.
            viewHolderOfLineAgeView.lineageView.initUserData(pageLineViewBean.getData(), pageLineViewBean.getNumbers());
            GlideImageLoader.loadFitXYTransformedImage(mContext, mBookBg, viewHolderOfLineAgeView.ivLineageviewBg, 10);

        } else if (getItemViewType(position) == PAGE_TYPE_EDITORIAL_BIGTHING) {

            final ViewHolderOfText viewHolderOfText = (ViewHolderOfText) holder;
            // Title and content are shown on the page, but the editor receives allText, not
            // content.
            viewHolderOfText.tv_history_item_title.setText(((FamilyBookBigThingBean) mDataList.get(position)).titleName);
            viewHolderOfText.tv_history_content.setText(((FamilyBookBigThingBean) mDataList.get(position)).content);
            GlideImageLoader.loadFitXYTransformedImage(mContext, mBookBg, viewHolderOfText.tv_history_item_bg, 10);
            viewHolderOfText.iv_history_item_to_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // mJiazuId, mHistoryId and the bean fields are read when clicked. position is
                    // the value from bind time, so the bean sent is whatever sits at that index at
                    // click time.
                    Intent intent = new Intent(mContext, EditBookContentActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("content", ((FamilyBookBigThingBean) mDataList.get(position)).allText);
                    intent.putExtra("jiazuId", mJiazuId);
                    intent.putExtra("historyId", mHistoryId);
                    intent.putExtra("catalogId", ((FamilyBookBigThingBean) mDataList.get(position)).catalogId);
                    intent.putExtra("id", ((FamilyBookBigThingBean) mDataList.get(position)).id);
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).startActivityForResult(intent, REQUEST_CODE);

                }
            });


            // mCanEdit is static on the activity and read here only at bind time, so after it
            // changes a page updates only once it is rebound.
            if (!FamilyBookPreViewActivity.mCanEdit)
            {
                viewHolderOfText.iv_history_item_to_edit.setVisibility(View.GONE);
            }
            else
            {
                viewHolderOfText.iv_history_item_to_edit.setVisibility(View.VISIBLE);
            }
            viewHolderOfText.tv_pagenum.setText("-" + position + "-");


        }
        else if (getItemViewType(position) == PAGE_TYPE_EDITORIAL_LINEAGE_MEMBERINFO) {
            ViewHolderOfFamilyMemberInfo viewHolderOfFamilyMemberInfo = (ViewHolderOfFamilyMemberInfo) holder;
            FamilyBookLineageMemberInfoBean pageFamilyInfoBean = (FamilyBookLineageMemberInfoBean) mDataList.get(position);

            // Birthday, death date, spouse and spouse birthday are concatenated as returned; only
            // the father and mother lines strip "null".
            viewHolderOfFamilyMemberInfo.tvUsername.setText(pageFamilyInfoBean.getUserName());
            viewHolderOfFamilyMemberInfo.tvUserBirthday.setText("生:" + pageFamilyInfoBean.getBirthday());
            viewHolderOfFamilyMemberInfo.tvUserDieBirthday.setText("卒:" + pageFamilyInfoBean.getLostDatetime());
            viewHolderOfFamilyMemberInfo.tvGeneration.setText(pageFamilyInfoBean.getLineAgeNumeber() + "世");
            viewHolderOfFamilyMemberInfo.tvUserSpouse.setText("配偶:" + pageFamilyInfoBean.getPeiouuserName());
            viewHolderOfFamilyMemberInfo.tvUserSpouseBirthday.setText("生:" + pageFamilyInfoBean.getPeiouuserNameBirthday());
            // A null father name concatenates as "父:null" and the replace leaves "父:"; the replace
            // also removes the letters "null" anywhere inside a real name.
            viewHolderOfFamilyMemberInfo.tvUserFather.setText(("父:" + pageFamilyInfoBean.getFatherName()).replace("null", ""));
            viewHolderOfFamilyMemberInfo.tvUserMother.setText(("母:" + pageFamilyInfoBean.getMotherName()).replace("null", ""));
            // Each child name is followed by one space, so names A and B give "子女:A B ". An empty
            // list gives "子女:", and a null one throws NullPointerException in the for-each.
            String childs = "";
            for (String s : pageFamilyInfoBean.getHoudaiUserName()) {
                childs += (s + " ");
            }
            viewHolderOfFamilyMemberInfo.tvUserChild.setText("子女:" + childs);

            viewHolderOfFamilyMemberInfo.tvUserIntroduction.setText("个人简介:" + pageFamilyInfoBean.getMemo());
            // Portrait and background go through different GlideImageLoader methods with different
            // numeric arguments.
            GlideImageLoader.loadResourceTransformedImage(mContext, pageFamilyInfoBean.getUserPhoto(), viewHolderOfFamilyMemberInfo.ivUserhead, 4);
            GlideImageLoader.loadFitXYTransformedImage(mContext, mBookBg, viewHolderOfFamilyMemberInfo.ivFamilybookBg, 10);
        } else if (getItemViewType(position) == PAGE_TYPE_EDITORIAL_COVER) {
            // getContent must not be null. When it is empty the date text is not set here and
            // keeps whatever the view last showed.
            if (!((FamilyBookCoverBean) mDataList.get(position)).getContent().equals("")) {
                // The part before the first space is converted by ChineseDateUtil and split into
                // year, month and day, which are then joined with 年, 月 and 日.
                String data = ChineseDateUtil.toChineseDate(((FamilyBookCoverBean) mDataList.get(position)).getContent().split(" ")[0]);
                String year = ChineseDateUtil.getYear(data);
                String month = ChineseDateUtil.getMonth(data);
                String day = ChineseDateUtil.getDay(data);
                ((ViewHolderOfCover) holder).createTime.setText(year + "年" + month + "月" + day + "日");
            }

            ViewHolderOfCover viewHolderOfCover = (ViewHolderOfCover) holder;
            viewHolderOfCover.authorName.setText(((FamilyBookCoverBean) mDataList.get(position)).getName());
            // The font is loaded from assets on every cover bind; createFromAsset throws a
            // RuntimeException if the file is missing.
            Typeface mTypeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/bookblue.ttf");
            viewHolderOfCover.bookName.setTypeface(mTypeface);
            viewHolderOfCover.bookName.setText(mBookName);


            // The cover image comes from the bean, unlike the other pages that draw mBookBg.
            GlideImageLoader.loadFitXYTransformedImage(mContext, ((FamilyBookCoverBean) mDataList.get(position)).getImg(), viewHolderOfCover.icBookOfCover, 10);
            // Clicks on the date and on the author both call goToEditCover on the host activity.
            viewHolderOfCover.createTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).goToEditCover();
                }
            });
            viewHolderOfCover.authorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).goToEditCover();
                }
            });

            // A disabled view does not run its click listener, so this gates goToEditCover while
            // the listeners stay attached.
            if (!FamilyBookPreViewActivity.mCanEdit)
            {
                viewHolderOfCover.createTime.setEnabled(false);
                viewHolderOfCover.authorName.setEnabled(false);
            }
            else
            {
                viewHolderOfCover.createTime.setEnabled(true);
                viewHolderOfCover.authorName.setEnabled(true);
            }


        }

        else if (getItemViewType(position) == PAGE_TYPE_EDITORIAL_FAMILYPICTRUE) {
            ViewHolderOfFamilyPictrue viewHolderOfFamilyPictrue = (ViewHolderOfFamilyPictrue) holder;
            // Background is the shared mBookBg; the two picture slots are separate image views.
            GlideImageLoader.loadFitXYTransformedImage(mContext, mBookBg, viewHolderOfFamilyPictrue.iv_book_of_cover, 10);
            // Slots 1 and 2 ask the activity for a photo, passing this page type and the bound
            // position. These views stay clickable whatever mCanEdit is, since on this page only
            // the style title follows it.
            viewHolderOfFamilyPictrue.iv_style_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).photoAndCamera(PAGE_TYPE_EDITORIAL_FAMILYPICTRUE, position, 1);
                }
            });
            viewHolderOfFamilyPictrue.iv_styletwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).photoAndCamera(PAGE_TYPE_EDITORIAL_FAMILYPICTRUE, position, 2);
                }
            });

            // imgOne and imgTwo must be non-null. A value of length 0 or 1 loads nothing and
            // clears the image view, which a recycled holder may have filled for another page.
            if (((FamilyBookPictrueBean) mDataList.get(position)).imgOne.length() > 1) {
                GlideImageLoader.loadFitXYTransformedImage(mContext, ((FamilyBookPictrueBean) mDataList.get(position)).imgOne, viewHolderOfFamilyPictrue.iv_style_one, 4);
            } else {
                Glide.with(mContext).clear(viewHolderOfFamilyPictrue.iv_style_one);
            }
            if (((FamilyBookPictrueBean) mDataList.get(position)).imgTwo.length() > 1) {
                GlideImageLoader.loadFitXYTransformedImage(mContext, ((FamilyBookPictrueBean) mDataList.get(position)).imgTwo, viewHolderOfFamilyPictrue.iv_styletwo, 4);
            } else {
                Glide.with(mContext).clear(viewHolderOfFamilyPictrue.iv_styletwo);
            }

            if (!FamilyBookPreViewActivity.mCanEdit)
            {
                viewHolderOfFamilyPictrue.tv_history_style_title.setEnabled(false);
            }
            else
            {
                viewHolderOfFamilyPictrue.tv_history_style_title.setEnabled(true);
            }


            viewHolderOfFamilyPictrue.tv_pagenum.setText("-" + position + "-");


        }
        else {
            // Fallback branch: the item must be a FamilyBookTextBean or the cast throws
            // ClassCastException.
            ViewHolderOfText viewHolderOfText = (ViewHolderOfText) holder;
            viewHolderOfText.tv_history_item_title.setText(((FamilyBookTextBean) mDataList.get(position)).titleName);
            viewHolderOfText.tv_history_content.setText(((FamilyBookTextBean) mDataList.get(position)).content);
            GlideImageLoader.loadFitXYTransformedImage(mContext, mBookBg, viewHolderOfText.tv_history_item_bg, 10);

            viewHolderOfText.iv_history_item_to_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same extras as the big-thing edit, read from the FamilyBookTextBean at click
                    // time.
                    Intent intent = new Intent(mContext, EditBookContentActivity.class);
                    intent.putExtra("position", position);
                    intent.putExtra("content", ((FamilyBookTextBean) mDataList.get(position)).allText);
                    intent.putExtra("jiazuId", mJiazuId);
                    intent.putExtra("historyId", mHistoryId);
                    intent.putExtra("catalogId", ((FamilyBookTextBean) mDataList.get(position)).catalogId);
                    intent.putExtra("id", ((FamilyBookTextBean) mDataList.get(position)).id);

                    ((FamilyBookPreViewActivity) FamilyPagerSnapHelperAdapter.this.mContext).startActivityForResult(intent, REQUEST_CODE);
                }
            });

            if (!FamilyBookPreViewActivity.mCanEdit)
            {
                viewHolderOfText.iv_history_item_to_edit.setVisibility(View.GONE);
            }
            else
            {
                viewHolderOfText.iv_history_item_to_edit.setVisibility(View.VISIBLE);
            }
            viewHolderOfText.tv_pagenum.setText("-" + position + "-");

        }
    }

    /**
     * Page count is the current size of the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    //文本简介
    public static class ViewHolderOfText extends RecyclerView.ViewHolder {
        public TextView tv_history_item_title;
        public TextView tv_history_content;
        public ImageView tv_history_item_bg;
        public ImageView iv_history_item_to_edit;
        public TextView tv_pagenum;

        public ViewHolderOfText(View itemView) {
            super(itemView);
            tv_history_content = itemView.findViewById(R.id.tv_history_content);
            tv_history_item_bg = itemView.findViewById(R.id.tv_history_item_bg);
            tv_history_item_title = itemView.findViewById(R.id.tv_history_item_title);
            iv_history_item_to_edit = itemView.findViewById(R.id.iv_history_item_to_edit);
            tv_pagenum = itemView.findViewById(R.id.tv_pagenum);
        }
    }

    //目录
    public static class ViewHolderOfCatalog extends RecyclerView.ViewHolder {
        public TextView tv_history_item_title;
        public ImageView tv_history_item_bg;
        public RecyclerView rv_catalogs;
        public TextView tv_pagenum;

        public ViewHolderOfCatalog(View itemView) {
            super(itemView);
            tv_history_item_bg = itemView.findViewById(R.id.tv_history_item_bg);
            tv_history_item_title = itemView.findViewById(R.id.tv_history_item_title);
            rv_catalogs = itemView.findViewById(R.id.rv_catalogs);
            tv_pagenum = itemView.findViewById(R.id.tv_pagenum);

        }
    }

    //名人简介
    public static class ViewHolderOfCelebrities extends RecyclerView.ViewHolder {
        public TextView userName;
        public TextView userIntruduction1;
        public TextView userIntruduction2;
        public TextView userDate;
        public ImageView tvCelebritiesHead;
        public ImageView ivFamilybookCelebritiesBg;
        public TextView tvPagenum;
        public ImageView iv_familybook_item_to_edit_one;
        public ImageView iv_familybook_item_to_edit_two;
        public TextView tvCelebritiesDieday;

        public ViewHolderOfCelebrities(View itemView) {
            super(itemView);
            userName = itemView.findViewById(R.id.tv_celebrities_name);
            userIntruduction1 = itemView.findViewById(R.id.tv_celebrities_introduction_1);
            userIntruduction2 = itemView.findViewById(R.id.tv_celebrities_introduction_2);
            userDate = itemView.findViewById(R.id.tv_celebrities_birthday);
            tvCelebritiesHead = itemView.findViewById(R.id.tv_celebrities_head);
            ivFamilybookCelebritiesBg = itemView.findViewById(R.id.iv_familybook_celebrities_bg);
            tvPagenum = itemView.findViewById(R.id.tv_pagenum);
            iv_familybook_item_to_edit_one = itemView.findViewById(R.id.iv_familybook_item_to_edit_one);
            iv_familybook_item_to_edit_two = itemView.findViewById(R.id.iv_familybook_item_to_edit_two);
            tvCelebritiesDieday = itemView.findViewById(R.id.tv_celebrities_dieday);

        }
    }

    //照片简介
    public static class ViewHolderOfFamilyPictrue extends RecyclerView.ViewHolder {
        private TextView tv_history_style_title;
        private ImageView iv_book_of_cover;
        private ImageView iv_style_one;
        private ImageView iv_styletwo;
        private TextView tv_pagenum;

        private ViewHolderOfFamilyPictrue(View itemView) {
            super(itemView);
            iv_book_of_cover = itemView.findViewById(R.id.iv_book_of_cover);
            iv_style_one = itemView.findViewById(R.id.iv_style_one);
            iv_styletwo = itemView.findViewById(R.id.iv_style_two);
            tv_history_style_title = itemView.findViewById(R.id.tv_history_style_title);
            tv_pagenum = itemView.findViewById(R.id.tv_pagenum);
        }
    }

    //族谱
    public static class ViewHolderOfLineAgeView extends RecyclerView.ViewHolder {
        public TextView tvFamilybookItemTitle;
        public LineageView lineageView;
        public ImageView ivLineageviewBg;

        public ViewHolderOfLineAgeView(View itemView) {
            super(itemView);
            tvFamilybookItemTitle = itemView.findViewById(R.id.tv_familybook_item_title);
            lineageView = itemView.findViewById(R.id.lv_view);
            ivLineageviewBg = itemView.findViewById(R.id.iv_lineageview_bg);
        }
    }

    //族人信息
    public static class ViewHolderOfFamilyMemberInfo extends RecyclerView.ViewHolder {
        public ImageView ivFamilybookBg;

        public TextView tvGeneration;
        public ImageView ivUserhead;
        public TextView tvUsername;
        public TextView tvUserBirthday;
        public TextView tvUserDieBirthday;
        public TextView tvUserBrotherAndSister;
        public TextView tvUserRank;
        public TextView tvUserFather;
        public TextView tvUserMother;
        public TextView tvUserSpouse;
        public TextView tvUserSpouseBirthday;
        public TextView tvUserChild;
        public TextView tvUserIntroduction;

        public ViewHolderOfFamilyMemberInfo(View view) {
            super(view);

            ivFamilybookBg = (ImageView) view.findViewById(R.id.iv_familybook_bg);
            tvGeneration = (TextView) view.findViewById(R.id.tv_generation);
            ivUserhead = (ImageView) view.findViewById(R.id.iv_userhead);
            tvUsername = (TextView) view.findViewById(R.id.tv_username);
            tvUserBirthday = (TextView) view.findViewById(R.id.tv_user_birthday);
            tvUserDieBirthday = (TextView) view.findViewById(R.id.tv_user_diebirthday);
            tvUserBrotherAndSister = (TextView) view.findViewById(R.id.tv_user_brother_and_sister);
            tvUserRank = (TextView) view.findViewById(R.id.tv_user_rank);
            tvUserFather = (TextView) view.findViewById(R.id.tv_user_father);
            tvUserMother = (TextView) view.findViewById(R.id.tv_user_mother);
            tvUserSpouse = (TextView) view.findViewById(R.id.tv_user_spouse);
            tvUserSpouseBirthday = (TextView) view.findViewById(R.id.tv_user_spouse_birthday);
            tvUserChild = (TextView) view.findViewById(R.id.tv_user_child);
            tvUserIntroduction = (TextView) view.findViewById(R.id.tv_user_introduction);
        }
    }

    //封面
    public static class ViewHolderOfCover extends RecyclerView.ViewHolder {
        public TextView createTime;
        public TextView authorName;
        public TextView bookName;

        public ImageView icBookOfCover;

        public ViewHolderOfCover(View itemView) {
            super(itemView);
            icBookOfCover = itemView.findViewById(R.id.iv_book_of_cover);
            createTime = itemView.findViewById(R.id.tv_book_of_createtime);
            authorName = itemView.findViewById(R.id.tv_book_of_createtname);
            bookName = itemView.findViewById(R.id.tv_book_of_communityname);
        }
    }
}
