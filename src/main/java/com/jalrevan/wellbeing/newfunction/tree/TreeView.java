/*
 * Lays out a family tree as a custom ViewGroup that the caller fills with setData and then builds
 * with rebuildTree. rebuildTree links the flat member list into parent and child beans by matching
 * panartId to userId. It adds a title view as child 0 and then one node view per member,
 * depth-first, recording each node's row, column and parent view in the views list. Rows stack
 * upward from the bottom of the content, each centred against the widest row, and onDraw joins
 * every node to its parent with a line that thins with depth. Dragging scrolls the content, and a
 * two-finger pinch calls setZoom, which rescales every size and rebuilds all views.
 */
package com.jalrevan.wellbeing.newfunction.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.SameSurNameMembersBean;

import java.util.ArrayList;
import java.util.List;

public class TreeView extends ViewGroup {
    private int SPACE_WIDTH_DP = 20;//每项之间的间距
    private int ITEM_WIDTH_DP = 70;//每个节点的宽度,DP

    private int ITEM_HEIGHT_DP = 70;//每个节点的高度,DP
    private float smallTextSize = 16;
    private float textSize = 16;

    private int LINE_WIDTH_DP = 60;//穿线的宽度


    /**
     * Starts at the screen size and is raised only by updateBounds, so it never shrinks after
     * zooming out; onMeasure reports it as this view's size.
     */
    private int mScreenWidth;//屏幕宽度
    private int mScreenHeight;//屏幕的高度

    private int contentCenterX;//展示的横左右中间值
    private int contentHeight;//总高度

    private int touchSlopDp = 2;//移动响应距离的dp
    private int touchSlop;//移动响应距离
    private int rootWidthDp = 120;//根结试图
    private int rootHeightDp = 40;//根结试图

    private int downX;
    private int downY;
    private int mCurrentX;
    private int mCurrentY;
    private int mLineWidthPX;//穿线的宽度
    private int mItemWidthPX;
    private int mItemHeightPX;
    private int rootWidthPX;//根结视图宽
    private int rootHeightPX;//根结视图高
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    private LayoutInflater inflater;//填充器
    private Paint mPaint;//画笔
    private Path mPath;//路径

    private int pendingX = 0;
    private int pendingY = 0;
    private boolean initialScrollDone = false;//初始滚动位置已设置
    private int mSpacePX;//每项之间的间距
    private View rootView;//根节点
    /**
     * 0 means no gesture, 1 a one-finger drag set on ACTION_DOWN, and 2 a pinch set on
     * ACTION_POINTER_DOWN; the ACTION_MOVE branch of onTouchEvent reads it.
     */
    private int touchMode;
    private float scale = 1;//缩放比例
    private float startSpacing;//初始两点距离
    private int lastTouchY;
    private int lastTouchX;

    private SameSurNameMembersBean.MapBean.DataBean rootBean;

    private String topFatherName;//根族

    private List<SameSurNameMembersBean.MapBean.DataBean> data = new ArrayList<>();

    /**
     * Entry i is child i + 1, because the title view is added first as child 0; onLayout relies on
     * this order.
     */
    private List<Pair<TreeCell, View>> views = new ArrayList<>();//所有视图，和其相关属性
    /**
     * Reset in rebuildTree and filled by updateBounds; getRowOffset reads both, so they must be
     * current before layout.
     */
    private int maxRow = 0;//最多行
    private int maxColumn = 0;//最多列



    public TreeView(Context context) {
        this(context, null);
    }



    public TreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public TreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        inflater = LayoutInflater.from(getContext());
        mScreenWidth = DensityUtil.getScreenWidth();
        mScreenHeight = DensityUtil.getScreenHeight();
        touchSlop = DensityUtil.dip2px(touchSlopDp);
        mLineWidthPX = DensityUtil.dip2px(LINE_WIDTH_DP);
        mItemWidthPX = DensityUtil.dip2px(ITEM_WIDTH_DP);
        mItemHeightPX = DensityUtil.dip2px(ITEM_HEIGHT_DP);
        rootWidthPX = DensityUtil.dip2px(rootWidthDp);
        rootHeightPX = DensityUtil.dip2px(rootHeightDp);
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mItemWidthPX, MeasureSpec.EXACTLY);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeightPX, MeasureSpec.EXACTLY);
        mSpacePX = DensityUtil.dip2px(SPACE_WIDTH_DP);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.reset();
        mPaint.setColor(0xff843900);
        mPaint.setStrokeWidth(mLineWidthPX);
        mPaint.setStyle(Paint.Style.STROKE);
        mPath = new Path();
        mPath.reset();

    }

    /**
     * Compares every pair of members: one whose panartId is 0 becomes rootBean, and the last such
     * member wins if there are several. Each member whose panartId equals another's userId is
     * added to that member's children in list order. The cost grows with the square of the list
     * size.
     */
    private void linkChildren(List<SameSurNameMembersBean.MapBean.DataBean> children) {
        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).panartId == 0) {
                rootBean = children.get(i);
            }
            for (SameSurNameMembersBean.MapBean.DataBean bean : children) {
                if (children.get(i).userId == bean.panartId) {
                    children.get(i).addChild(bean);

                }
            }
        }
    }


    /**
     * Adds the node, then each child one row higher, depth-first. Because addNodeView numbers
     * columns by how many same-row nodes already exist, the first child's whole subtree takes
     * lower columns than the second child's.
     */
    private void addNodeRecursive(SameSurNameMembersBean.MapBean.DataBean data, int row, View parentView) {

        View v = addNodeView(data, row, parentView);
        if (data.getChilds() != null) {
            for (int i = 0, len = data.getChilds().size(); i < len; i++) {
                addNodeRecursive(data.getChilds().get(i), row + 1, v);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //摆放根节点
        if (!initialScrollDone) {
            // Only the first layout sets the starting scroll, so layouts after a zoom or rebuild
            // keep the current position.
            scrollTo(-rootWidthPX, 4 * rootHeightPX);
            initialScrollDone = true;
        }
        // The title box is aligned with the first node, the tree's root at row 0, then moved 25dp
        // left; views must hold at least one node here.
        int rootLeft = views.get(0).first.column * mItemWidthPX + views.get(0).first.column * mSpacePX + getRowOffset(views.get(0).first.row) - DensityUtil.dip2px(25);
        // Rows are placed upward from mScreenHeight, so the title sits below row 0, further down
        // by three spacings plus its own height.
        int rootTop = rootHeightPX + mScreenHeight + 3 * mSpacePX;//底部根节点
        setChildViewFrame(getChildAt(0), rootLeft, rootTop, rootWidthPX, rootHeightPX);
        for (int i = 0; i < views.size(); i++) {
            Pair<TreeCell, View> pair = views.get(i);
            // Math.random() is in [0,1), so each factor is in (0.8, 1.0]; new factors are drawn on
            // every layout pass, so nodes shift slightly each time the view lays out.
            double sspace = ((10 - (Math.random() * 2)) / 10);
            double tspace = ((10 - (Math.random() * 2)) / 10);
            int left = pair.first.column * mItemWidthPX + pair.first.column * (int) (mSpacePX * tspace) + getRowOffset(pair.first.row);
            // With mItemHeightPX 140, mSpacePX 40, sspace 0.9 and tspace 0.85, a row-2 node gets
            // top = mScreenHeight - (2*126 + 2*34) = mScreenHeight - 320.
            int top1 = -(pair.first.row * (int) (mItemHeightPX * sspace) + pair.first.row * (int) (mSpacePX * tspace)) + mScreenHeight;
            // i + 1 skips the title view at child 0.
            setChildViewFrame(getChildAt(i + 1), left, top1, mItemWidthPX, mItemHeightPX);
        }
    }

    private void setChildViewFrame(View view, int left, int top, int width, int height) {
        view.layout(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        contentCenterX = MeasureSpec.getSize(widthMeasureSpec);
        contentHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int ccs = this.getChildCount();
        for (int i = 0; i < ccs; i++) {
            // Child 0 is the title view and gets the root size; every other child gets the node
            // size.
            getChildAt(i).measure(i == 0 ? MeasureSpec.makeMeasureSpec(rootWidthPX, MeasureSpec.EXACTLY) : mWidthMeasureSpec,
                    i == 0 ? MeasureSpec.makeMeasureSpec(rootHeightPX, MeasureSpec.EXACTLY) : mHeightMeasureSpec);
        }
        // The spec sizes are ignored; the view always claims mScreenWidth by mScreenHeight, which
        // updateBounds enlarges to fit the tree.
        setMeasuredDimension(mScreenWidth, mScreenHeight);
    }

    private View addNodeView(SameSurNameMembersBean.MapBean.DataBean data, int row, View parentView) {
        // Inflating against this parent without attaching gives the view layout params for the
        // size assignment below; addView attaches it afterwards.
        View view = inflater.inflate(R.layout.item_treenode, this, false);
        view.getLayoutParams().width = mItemWidthPX;
        view.getLayoutParams().height = mItemHeightPX;
        TextView textView = (TextView) view.findViewById(R.id.tv_username);
            textView.setTextSize(textSize);
        textView.setText(data.userName);
        view.setTag(data.userId + "");
        Pair<TreeCell, View> pair;
        TreeCell treeCell = new TreeCell();
        treeCell.row = row;
        // Only the root has no parent view, and onDraw draws a link line only for nodes that have
        // one.
        if (parentView != null)
            treeCell.view = parentView;//父视图
        // 列号为同一行中已有节点的数量
        for (Pair<TreeCell, View> p : views) {
            // Counting earlier nodes in this row gives a zero-based column, e.g. the third node
            // placed in row 2 gets column 2.
            if (p.first.row == row) {
                treeCell.column++;
            }
        }

        pair = new Pair<TreeCell, View>(treeCell, view);
        addView(view);
        views.add(pair);

        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Joins the title box centre to the first node centre at half line width; rootView and
        // views must already be set by rebuildTree before drawing.
        int x0 = rootView.getLeft() + rootWidthPX / 2;
        int y0 = +rootView.getTop() + rootHeightPX / 2;
        int x = views.get(0).second.getLeft() + mItemWidthPX / 2;
        int y = views.get(0).second.getTop() + mItemHeightPX / 2;
        mPaint.setStrokeWidth(mLineWidthPX / 2);
        mPath.reset();
        mPath.moveTo(x0, y0);
        mPath.lineTo(x, y);
        canvas.drawPath(mPath, mPaint);

        for (Pair<TreeCell, View> pair : views) {
            if (pair.first.view != null) {
                int dx0 = pair.first.view.getLeft() + mItemWidthPX / 2;
                int dy0 = pair.first.view.getTop() + mItemHeightPX / 2;
                int dx = pair.second.getLeft() + mItemWidthPX / 2;
                int dy = pair.second.getTop() + mItemHeightPX / 2 ;
                // Integer width shrinks with depth, e.g. with mLineWidthPX 120 a row-1 link is
                // 60px and a row-2 link is 40px.
                mPaint.setStrokeWidth(mLineWidthPX / (pair.first.row + 1));
                mPath.reset();
                mPath.moveTo(dx0, dy0);
                mPath.lineTo(dx, dy);
                canvas.drawPath(mPath, mPaint);
            }
        }
    }

    @RequiresApi(api = 21)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Masking drops the pointer index, so a second finger's down and up are recognised.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchMode = 1;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // The finger distance when the second finger lands is the baseline for the pinch
                // ratio.
                startSpacing = spacing(event);
                touchMode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    int x0 = (int) event.getX();
                    int y0 = (int) event.getY();
                    // Moving the scroll opposite to the finger makes the content follow it; the
                    // first lastTouchX and lastTouchY come from ACTION_DOWN in
                    // onInterceptTouchEvent.
                    int deltaX = x0 - lastTouchX;
                    int deltaY = y0 - lastTouchY;
                    mCurrentX -= deltaX;
                    mCurrentY -= deltaY;
                    scrollTo(mCurrentX, mCurrentY);
                    lastTouchX = x0;
                    lastTouchY = y0;
                } else if (touchMode == 2) {
                    // A ratio above 1 means the fingers moved apart; every move event rebuilds the
                    // whole tree at the new scale.
                    scale = spacing(event) / startSpacing;
                    setZoom(scale);
                }
                break;
        }

        // Consumes every event, so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Euclidean distance between the first two pointers, e.g. (0,0) and (3,4) give 5; it is called
     * only after a second pointer is down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 按比例缩放整棵树并重建
     */

    public void setZoom(float scale) {
        // Sizes come from fixed base values times scale, not from the current sizes, so scale 1.5
        // always gives 105dp nodes, 30dp spacing, 90dp lines and a 180 by 60dp title.
        SPACE_WIDTH_DP = (int) (20 * scale);
        ITEM_HEIGHT_DP = ITEM_WIDTH_DP = (int) (70 * scale);
        smallTextSize = 9 * scale;
        // Text starts at 16 before any zoom but becomes 11 times the scale afterwards, so scale 1
        // gives smaller text than the first build.
        textSize = 11 * scale;
        LINE_WIDTH_DP = (int) (60 * scale);
        rootWidthDp = (int) (120 * scale);
        rootHeightDp = (int) (40 * scale);
        touchSlop = DensityUtil.dip2px(touchSlopDp);
        mLineWidthPX = DensityUtil.dip2px(LINE_WIDTH_DP);
        mItemWidthPX = DensityUtil.dip2px(ITEM_WIDTH_DP);
        mItemHeightPX = DensityUtil.dip2px(ITEM_HEIGHT_DP);
        rootWidthPX = DensityUtil.dip2px(rootWidthDp);
        rootHeightPX = DensityUtil.dip2px(rootHeightDp);
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mItemWidthPX, MeasureSpec.EXACTLY);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(mItemHeightPX, MeasureSpec.EXACTLY);
        mSpacePX = DensityUtil.dip2px(SPACE_WIDTH_DP);

        // Views and the root bean are dropped before rebuildTree recreates everything from the
        // stored data at the new sizes.
        removeAllViews();
        rootBean = null;
        rebuildTree();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int event = ev.getAction();
        // The unmasked action is compared, so only single-pointer down, move and up reach these
        // cases.
        switch (event) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // Recording the scroll and touch point here gives onTouchEvent a starting point
                // for the drag that follows.
                mCurrentX = getScrollX();
                mCurrentY = getScrollY();
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();

                int deltaX = Math.abs(moveX - downX);
                int deltaY = Math.abs(moveY - downY);
                // While movement stays under touchSlop on both axes the event goes to the child
                // node; once either axis reaches it, onTouchEvent takes over the drag.
                if (deltaX < touchSlop && deltaY < touchSlop) {
                    return false;
                } else {
                    return true;
                }
            case MotionEvent.ACTION_UP:
                break;
        }
        return false;
    }

    public void setData(List<SameSurNameMembersBean.MapBean.DataBean> list, String topFatherName) {

        // Members are appended, so repeated calls accumulate; nothing is built until rebuildTree
        // runs.
        data.addAll(list);
        this.topFatherName = topFatherName;
    }

    /**
     * The title goes in as child 0 before any node, which keeps child indexes one ahead of views.
     * Members are linked, nodes are added starting from rootBean, and then bounds are computed for
     * getRowOffset and onMeasure. data must contain a member with panartId 0, because the walk
     * starts at rootBean.
     */
    public void rebuildTree() {
        views.clear();
        detachAllViewsFromParent();
        removeAllViews();
        maxRow = 0;
        maxColumn = 0;
        // The list is a new one, but the beans in it are the same objects held in data.
        List<SameSurNameMembersBean.MapBean.DataBean> children = new ArrayList<>();//所有成员
        children.addAll(data);
        addRootView(topFatherName);
        linkChildren(children);
        addNodeRecursive(rootBean, 0, null);
        updateBounds();
        invalidate();
    }

    //主视图
    private void addRootView(String treeName) {
        rootView = inflater.inflate(R.layout.image_tree_root, this, false);
        rootView.getLayoutParams().height = rootHeightPX;
        rootView.getLayoutParams().width = rootWidthPX;
        TextView rootTitle = (TextView) rootView.findViewById(R.id.tree_name);
        rootTitle.setTextSize(textSize);
        rootTitle.setText(treeName);
        // Loads the typeface from assets on every rebuild.
        rootTitle.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/bookblue.ttf"));//设置字体
        addView(rootView);
    }

    public void updateBounds() {
        for (Pair<TreeCell, View> p : views) {
            // maxRow and maxColumn only rise here, so this relies on rebuildTree resetting them to
            // 0.
            if (p.first.row >= maxRow) {
                maxRow = p.first.row;
            }
            if (p.first.column >= maxColumn) {
                maxColumn = p.first.column;
            }
        }

        // Half the width of the widest row, e.g. maxColumn 3 with 100px nodes and 20px spacing
        // gives (400 + 60) / 2 = 230.
        contentCenterX = (maxColumn + 1) * mItemWidthPX + maxColumn * mSpacePX;
        contentCenterX = contentCenterX / 2;//矩阵中间值

        contentHeight = (maxRow + 1) * mItemHeightPX + maxRow * mSpacePX;//最大高，自定义
        // Takes the larger of the tree size and the current value, so the measured size grows with
        // the tree but never shrinks.
        mScreenWidth = (maxColumn + 1) * mItemWidthPX + maxColumn * mSpacePX > mScreenWidth ? (maxColumn + 1) * mItemWidthPX + maxColumn * mSpacePX : mScreenWidth;
        mScreenHeight = (maxRow + 1) * mItemHeightPX + maxRow * mSpacePX > mScreenHeight ? (maxRow + 1) * mItemHeightPX + maxRow * mSpacePX : mScreenHeight;
    }


    /**
     * Returns the left margin that centres a row within the widest row's width. With maxColumn 3,
     * 100px nodes and 20px spacing the full width is 460 and a two-node row is 220 wide, so the
     * offset is 120. The spacing here has no jitter, unlike the spacing in onLayout.
     */
    public int getRowOffset(int row) {
        int count = 0;
        for (Pair<TreeCell, View> p : views) {
            if (p.first.row == row) {
                count++;
            }
        }
        return ((maxColumn + 1) * mItemWidthPX + maxColumn * mSpacePX - (mItemWidthPX * count + (count - 1) * mSpacePX)) / 2;
    }


}
