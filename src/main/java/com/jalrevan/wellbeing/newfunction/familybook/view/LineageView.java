/*
 * Lays out a family lineage as a four-column grid of name nodes, with a row of per-generation
 * count views across the top and a straight line drawn from each node to each of its children.
 * initUserData builds everything: it links beans into parent/child chains, inflates one node per
 * bean depth-first, sorts nodes into four column lists by depth, and inflates the count views.
 * Because the column lists stay null until then, initUserData must run before the first layout or
 * draw. onMeasure sizes children by their Integer tag, onLayout places them and writes each bean's
 * x/y back into it, and onDraw reads those stored positions to draw the lines.
 */
package com.jalrevan.wellbeing.newfunction.familybook.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookUserInfoBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyLineAgeNumberBean;
import com.jalrevan.wellbeing.newfunction.tree.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class LineageView extends ViewGroup {
    private String TAG = "LineageView";
    /**
     * 树节点宽度,DP单位
     */
    public static int ITEM_WIDTH_DP = 50;
    /**
     * 树节点高度,DP单位
     */
    public static int ITEM_HEIGHT_DP = 18;

    /**
     * 统计代数view宽度
     */
    public static int ITEM_WIDTH_LINEVIEW_DP = 50;
    /**
     * 统计代数view高度
     */
    public static int ITEM_HEIGHT_LINEVIEW_DP = 80;


    /**
     * 树节点间距,DP单位
     */
    public static int SPACE_WIDTH_DP = 4;

    /**
     * 连线条宽度,DP单位
     */
    private int LINE_WIDTH_DP = 1;

    /**
     * 屏幕宽度和高度
     */
    private int mScreenWidth;
    /**
     * Static, so every constructed instance overwrites it for all instances; onMeasure reports it
     * as this view's measured height.
     */
    public static int mScreenHeight;


    /**
     * 文字尺寸SP
     */
    private int NAME_TEXT_SIZE_SP_10 = 10;
    private int NAME_TEXT_SIZE_SP_12 = 12;
    private int NAME_TEXT_SIZE_SP_14 = 14;
    private int NAME_TEXT_SIZE_SP_16 = 16;

    /**
     * 树节点宽度,高度,间距和连线条宽度 PX单位
     */
    private int mLineWidthPX;
    private int mItemWidthPX;
    private int mItemHeightPX;
    private int mSpacePX;

    /**
     * 统计代数view宽度,高度 PX单位
     */
    private int mItemWidthLineViewNumerPX;
    /**
     * Besides sizing the count views, the height also acts as the top offset of every node row in
     * onLayout, so nodes start just below the count strip.
     */
    private int mItemHeightLineViewNumerPX;

    /**
     * 一行节点最多有几列
     */
    public static int mRowNumber = 4;

    /**
     * 初始节点从第几代开始
     */
    private int mCurrentStartLineage = 1;

    /**
     * 宽高尺寸
     */
    private int mWidthMeasureSpec;
    /**
     * Built once in the constructor and reused on every measure pass; the two LinView specs apply
     * to tag-1 children, the others to node children.
     */
    private int mHeightMeasureSpec;
    private int mWidthMeasureLinViewNumberSpec;
    private int mHeightMeasureLinViewNumberSpec;

    private Paint mPaint;
    private Path mPath;

    private LayoutInflater inflater;

    /**
     * 画树的原始数据，画树时使用这个数据
     */
    private List<FamilyBookUserInfoBean> mDrawData;
    /**
     * Column lists: a node at depth d goes to part1, part2 or part3 when d % 4 is 1, 2 or 3, else
     * to part4, so depth 5 shares part1 with depth 1 and is stacked below it.
     */
    private List<FamilyBookUserInfoBean> mDrawDataPart1;
    private List<FamilyBookUserInfoBean> mDrawDataPart2;
    private List<FamilyBookUserInfoBean> mDrawDataPart3;
    private List<FamilyBookUserInfoBean> mDrawDataPart4;
    private List<FamilyBookUserInfoBean> mDrawDataNo = new ArrayList<>();
    /**
     * Kept in inflation order; the view at index i is placed at x = screenWidth * i / 4 in
     * onLayout.
     */
    private List<View> lineAgeNumnersView;

    /**
     * Tag value that onMeasure checks to tell count views apart from node views, which are tagged
     * 0.
     */
    private int mLineAgeViewTag = 1;

    public LineageView(Context context) {
        this(context, null, 0);
    }

    public LineageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default; without this the connecting lines would never be
        // painted.
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);
        inflater = LayoutInflater.from(getContext());
        // Screen width sets both the measured width and the quarter-width column positions used in
        // onLayout.
        mScreenWidth = DensityUtil.getScreenWidth();
        mScreenHeight = DensityUtil.getScreenHeight();
        mLineWidthPX = DensityUtil.dip2px(LINE_WIDTH_DP);
        mItemWidthPX = DensityUtil.dip2px(ITEM_WIDTH_DP);
        mItemHeightPX = DensityUtil.dip2px(ITEM_HEIGHT_DP);
        mSpacePX = DensityUtil.dip2px(SPACE_WIDTH_DP);

        mItemWidthLineViewNumerPX = DensityUtil.dip2px(ITEM_WIDTH_LINEVIEW_DP);
        mItemHeightLineViewNumerPX = DensityUtil.dip2px(ITEM_HEIGHT_LINEVIEW_DP);


        // EXACTLY specs force each child to the fixed pixel size, whatever the child's own layout
        // params say.
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mItemWidthPX, MeasureSpec.EXACTLY);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeightPX, MeasureSpec.EXACTLY);

        mWidthMeasureLinViewNumberSpec = MeasureSpec.makeMeasureSpec(mItemWidthLineViewNumerPX, MeasureSpec.EXACTLY);
        mHeightMeasureLinViewNumberSpec = MeasureSpec.makeMeasureSpec(mItemHeightLineViewNumerPX, MeasureSpec.EXACTLY);


        // 设置画笔
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.reset();
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(mLineWidthPX);
        // Stroke style makes each two-point path render as a line instead of a filled shape.
        mPaint.setStyle(Paint.Style.STROKE);

        // One Path is reused for every segment in onDraw and reset before each one.
        mPath = new Path();
        mPath.reset();
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Each layout pass returns the view to an unscrolled origin before children are placed.
        scrollTo(0, 0);

        Log.i("linview","" + mDrawDataPart1.size());
        // Row i top is i * (itemHeight + space) + countViewHeight; at density 2 that is 36, 8 and
        // 160 px, so i = 2 lands at 2 * 44 + 160 = 248. The same x/y is stored in the bean so
        // onDraw can find it.
        for (int i = 0; i < mDrawDataPart1.size(); i++) {
            final View childView = mDrawDataPart1.get(i).getView();
            setChildViewFrame(childView, 0, (i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX, mItemWidthPX, mItemHeightPX);
            mDrawDataPart1.get(i).setPositionX(0);
            mDrawDataPart1.get(i).setPositionY((i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX);
            Log.i("linview",mDrawDataPart1.size()+" ddd" + i + mDrawDataPart1.get(i).getUserName());
        }
        Log.i("linview",mDrawDataPart2.size()+" fff");
        for (int i = 0; i < mDrawDataPart2.size(); i++) {
            final View childView = mDrawDataPart2.get(i).getView();
            // Columns start at quarter-screen steps; on a 1080 px wide screen part2 sits at 270,
            // part3 at 540 and part4 at 810.
            setChildViewFrame(childView, mScreenWidth / 4, (i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX, mItemWidthPX, mItemHeightPX);
            mDrawDataPart2.get(i).setPositionX(mScreenWidth / 4);
            mDrawDataPart2.get(i).setPositionY((i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX);
            Log.i("linview",mDrawDataPart2.size()+" fff" + i + mDrawDataPart2.get(i).getUserName());
        }
        Log.i("linview",mDrawDataPart2.size()+" ggg");
        for (int i = 0; i < mDrawDataPart3.size(); i++) {
            final View childView = mDrawDataPart3.get(i).getView();
            setChildViewFrame(childView, mScreenWidth / 2, (i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX, mItemWidthPX, mItemHeightPX);
            mDrawDataPart3.get(i).setPositionX(mScreenWidth / 2);
            mDrawDataPart3.get(i).setPositionY((i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX);
            Log.i("linview",mDrawDataPart3.size()+" fff" + i + mDrawDataPart3.get(i).getUserName());
        }

        for (int i = 0; i < mDrawDataPart4.size(); i++) {
            final View childView = mDrawDataPart4.get(i).getView();
            setChildViewFrame(childView, mScreenWidth * 3 / 4, (i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX, mItemWidthPX, mItemHeightPX);
            mDrawDataPart4.get(i).setPositionX(mScreenWidth * 3 / 4);
            mDrawDataPart4.get(i).setPositionY((i * (mItemHeightPX + mSpacePX)) + mItemHeightLineViewNumerPX);
        }

        // 设置统计代view
        for (int i = 0; i < lineAgeNumnersView.size(); i++) {
            // Count views sit along the top at quarter steps; with 1080 px, index 3 is at 810, and
            // an index of 4 or more starts at or past the right edge of the measured width.
            setChildViewFrame(lineAgeNumnersView.get(i), mScreenWidth * i / 4, 0, mItemWidthLineViewNumerPX, mItemHeightLineViewNumerPX);
        }
    }

    /**
     * Converts left/top/width/height into the left/top/right/bottom form that View.layout expects.
     */
    private void setChildViewFrame(View childView, int itemL, int itemT, int itemW, int itemH) {
        childView.layout(itemL, itemT, itemL + itemW, itemT + itemH);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            // Relies on the Integer tag that both inflating methods set: 1 marks a count view, 0
            // marks a node.
            if ((int) v.getTag() == 1)
                v.measure(mWidthMeasureLinViewNumberSpec, mHeightMeasureLinViewNumberSpec);
            else
                v.measure(mWidthMeasureSpec, mHeightMeasureSpec);
        }
        // The view always reports the full screen size and ignores the specs passed in by its
        // parent.
        setMeasuredDimension(mScreenWidth, mScreenHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // 画连线
        // 画part1

        for (FamilyBookUserInfoBean bean : mDrawDataPart1) {
            // Each segment runs from the parent's right edge at mid-height to the child's left
            // edge at mid-height. A parent at (0,160), 100 px wide and 36 px tall, with a child at
            // (270,160) gives a line from (100,178) to (270,178).
            List<FamilyBookUserInfoBean> userBeans = bean.getChilds();
            if (userBeans == null) continue;
            int from_X, from_Y, to_X, to_Y;
            for (FamilyBookUserInfoBean user : userBeans) {
                from_X = bean.getPositionX() + mItemWidthPX;
                from_Y = bean.getPositionY() + mItemHeightPX / 2;
                to_X = user.getPositionX();
                to_Y = user.getPositionY() + mItemHeightPX / 2;
                mPaint.setStrokeWidth(mLineWidthPX);
                mPath.reset();
                mPath.moveTo(from_X, from_Y);
                mPath.lineTo(to_X, to_Y);
                canvas.drawPath(mPath, mPaint);
            }
        }

        // 画part2
        for (FamilyBookUserInfoBean bean : mDrawDataPart2) {
            // Same segment rule as part1; children of part2 nodes are depth-3 nodes, so they sit
            // in part3.
            List<FamilyBookUserInfoBean> userBeans = bean.getChilds();
            if (userBeans == null) continue;
            int from_X, from_Y, to_X, to_Y;
            for (FamilyBookUserInfoBean user : userBeans) {
                from_X = bean.getPositionX() + mItemWidthPX;
                from_Y = bean.getPositionY() + mItemHeightPX / 2;
                to_X = user.getPositionX();
                to_Y = user.getPositionY() + mItemHeightPX / 2;
                mPaint.setStrokeWidth(mLineWidthPX);
                mPath.reset();
                mPath.moveTo(from_X, from_Y);
                mPath.lineTo(to_X, to_Y);
                canvas.drawPath(mPath, mPaint);
            }
        }

        // 画part3
        for (FamilyBookUserInfoBean bean : mDrawDataPart3) {
            List<FamilyBookUserInfoBean> userBeans = bean.getChilds();
            if (userBeans == null) continue;
            int from_X, from_Y, to_X, to_Y;
            for (FamilyBookUserInfoBean user : userBeans) {
                from_X = bean.getPositionX() + mItemWidthPX;
                from_Y = bean.getPositionY() + mItemHeightPX / 2;
                to_X = user.getPositionX();
                to_Y = user.getPositionY() + mItemHeightPX / 2;
                mPaint.setStrokeWidth(mLineWidthPX);
                mPath.reset();
                mPath.moveTo(from_X, from_Y);
                mPath.lineTo(to_X, to_Y);
                canvas.drawPath(mPath, mPaint);
            }
        }

        // 画part4
        for (FamilyBookUserInfoBean bean : mDrawDataPart4) {
            // Children of part4 nodes are at depth 5 and so sit in part1 at x = 0, which makes
            // these lines run back leftward across the grid.
            List<FamilyBookUserInfoBean> userBeans = bean.getChilds();
            if (userBeans == null) continue;
            int from_X, from_Y, to_X, to_Y;
            for (FamilyBookUserInfoBean user : userBeans) {
                from_X = bean.getPositionX() + mItemWidthPX;
                from_Y = bean.getPositionY() + mItemHeightPX / 2;
                to_X = user.getPositionX();
                to_Y = user.getPositionY() + mItemHeightPX / 2;
                mPaint.setStrokeWidth(mLineWidthPX);
                mPath.reset();
                mPath.moveTo(from_X, from_Y);
                mPath.lineTo(to_X, to_Y);
                canvas.drawPath(mPath, mPaint);
            }
        }

    }

    /**
     * Rebuilds all state on each call; the beans list is dereferenced directly, so it must not be
     * null.
     */
    public void initUserData(List<FamilyBookUserInfoBean> beans, List<FamilyLineAgeNumberBean> beans1) {
        mDrawData = new ArrayList<>();
        mDrawDataPart1 = new ArrayList<>();
        mDrawDataPart2 = new ArrayList<>();
        mDrawDataPart3 = new ArrayList<>();
        mDrawDataPart4 = new ArrayList<>();
        lineAgeNumnersView = new ArrayList<>();

        // Old node and count views are dropped before new ones are inflated, so repeated calls
        // replace the children instead of stacking them.
        this.removeAllViews();
        this.detachAllViewsFromParent();
        Log.i("linview", "start");
        Log.i("linview", "startsize" + beans.size());
        // Copying into a fresh list lets initHandleData remove child beans without touching the
        // caller's list, although the beans themselves are shared and are mutated.
        mDrawData.addAll(beans);
        initHandleData();
        for (FamilyBookUserInfoBean bean : mDrawData) {

            // Each bean left after initHandleData is treated as a root at depth 1 and its whole
            // subtree is inflated from there.
            initViewRoot(bean, 1);
        }
        initViewLineAgeNumber(beans1);
    }

    /**
     * 拆分数据
     */
    private void initHandleData() {
        // Compares every pair of beans: when bean2's partnar id equals bean's user id, bean2 is
        // attached as bean's child and marked for removal from the root list. Two beans that point
        // at each other are both removed, so neither is rendered as a root.
        List<FamilyBookUserInfoBean> userBeans = new ArrayList<>();
        for (FamilyBookUserInfoBean bean : mDrawData) {
            for (FamilyBookUserInfoBean bean2 : mDrawData) {
                if (bean.getUserId() == bean2.getPartnarId()) {
                    bean.addChild(bean2);
                    userBeans.add(bean2);
                }
            }
        }
        // Removal is deferred until both loops finish, because changing mDrawData while iterating
        // it would throw ConcurrentModificationException.
        mDrawData.removeAll(userBeans);
    }

    /**
     * Inflates one count view per bean, showing the generation number with 世 and the male and
     * female counts with 男/女 and 人, then tags it 1 and records it for onLayout.
     */
    public void initViewLineAgeNumber(List<FamilyLineAgeNumberBean> beans) {
        for (FamilyLineAgeNumberBean bean : beans) {
            View childView = inflater.inflate(R.layout.item_lineview_numers, this, false);
            // The inflated params are resized to the count-view size, matching the EXACTLY spec
            // used in onMeasure.
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            layoutParams.height = mItemHeightLineViewNumerPX;
            layoutParams.width = mItemWidthLineViewNumerPX;
            TextView tv_genaration = (TextView) childView.findViewById(R.id.tv_genaration);
            tv_genaration.setTextSize(NAME_TEXT_SIZE_SP_14);
            tv_genaration.setText(bean.getLineAgeNumber() + "世");
            TextView tv_genaration_boys_number = (TextView) childView.findViewById(R.id.tv_genaration_boys_number);
            tv_genaration_boys_number.setTextSize(NAME_TEXT_SIZE_SP_12);
            tv_genaration_boys_number.setText("男" + bean.getLineAgeBoy() + "人");
            TextView tv_genaration_girls_number = (TextView) childView.findViewById(R.id.tv_genaration_girls_number);
            tv_genaration_girls_number.setTextSize(NAME_TEXT_SIZE_SP_12);
            tv_genaration_girls_number.setText("女" + bean.getLineAgeGril() + "人");
            Log.i(TAG, "AddViewData");
            childView.setTag(mLineAgeViewTag);
            this.addView(childView);
            lineAgeNumnersView.add(childView);
        }

    }

    /**
     * Depth-first pre-order: a node's whole subtree is appended before its next sibling. For root
     * A with children B and C, where B has child D, the order is A (part1), B (part2), D (part3),
     * C (part2), so C's row follows B's in part2.
     */
    private void initViewRoot(FamilyBookUserInfoBean bean, int count) {
        setViewData(bean, count);
        int count2 = count;
        // A null child list marks a leaf; depth only grows when there are children to visit.
        if (bean.getChilds() != null) {
            count2++;
            for (FamilyBookUserInfoBean bean1 : bean.getChilds()) {
                initViewRoot(bean1, count2);
            }
        }
    }


    /**
     * Inflates a node view, binds it to the bean so onLayout and onDraw can reach it through the
     * bean, sets the name text, and files the bean into a column list by depth.
     */
    private void setViewData(FamilyBookUserInfoBean bean, int count) {

        View childView = inflater.inflate(R.layout.item_lineageview_node, this, false);
        bean.setView(childView);
        ViewGroup.LayoutParams layoutParams = bean.getView().getLayoutParams();
        layoutParams.height = mItemHeightPX;
        layoutParams.width = mItemWidthPX;
        TextView textView = (TextView) bean.getView().findViewById(R.id.tv_node);
        textView.setTextSize(NAME_TEXT_SIZE_SP_10);
        textView.setText(bean.getUserName());
        // 按世代分配到各列
        if (count % mRowNumber == 1) {
            mDrawDataPart1.add(bean);
        } else if (count % mRowNumber == 2) {
            mDrawDataPart2.add(bean);
        } else if (count % mRowNumber == 3) {
            mDrawDataPart3.add(bean);
        } else {
            // Reached when count is a multiple of 4 (depths 4, 8, …), since count starts at 1 and
            // never hits 0.
            mDrawDataPart4.add(bean);
        }
        // Tag 0 makes onMeasure size this child with the node specs rather than the count-view
        // specs.
        childView.setTag(0);
        this.addView(childView);
    }


    public void setmCurrentStartLineage(int mCurrentStartLineage) {
        this.mCurrentStartLineage = mCurrentStartLineage;
    }
}
