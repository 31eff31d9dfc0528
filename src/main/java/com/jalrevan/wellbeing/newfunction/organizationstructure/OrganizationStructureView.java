/*
 * Draws an organization chart as a tree that grows to the right. setData links a flat node list
 * under the node with parentId 0 and walks it depth first, inflating one child view per node and
 * storing its depth and vertical slot in a NodeLayout at the same index in nodeViews. onLayout
 * places each view in a fixed-size cell from those numbers and records the content extent. onDraw
 * joins each node to its parent with an elbow line, and the touch methods drag-scroll whichever
 * axes overflow the screen.
 */
package com.jalrevan.wellbeing.newfunction.organizationstructure;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityOrganizationStructureActivity;
import com.jalrevan.wellbeing.newfunction.tree.DensityUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Desc 组织架构结构图自定义View
 */
public class OrganizationStructureView extends ViewGroup {
    private Paint mPaint;
    private int mScreenWidth;
    /**
     * Static, so each construction overwrites it for every instance.
     */
    public static int mScreenHeight;
    private OrganizationNode rootNode;
    private Path mPath;
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;
    private LayoutInflater inflater;
    private int lineStrokeWidth = 6;//线的粗細
    private int nodeTextSize = 14;//节点文字大小
    private int nodeWidth = 60;//节点宽度
    private int nodeHeight = 36;//节点高度
    private int horizontalGap = 24;//列间距
    private int verticalGap = 4;//行间距
    /**
     * Entry i describes child view i; onLayout depends on this through getChildAt(i).
     */
    private List<Pair<NodeLayout, View>> nodeViews = new ArrayList<>();

    private List<OrganizationNode> datas = new ArrayList<OrganizationNode>();
    private int downX;
    private int downY;
    private int mCurrentX = 0;
    private int mCurrentY = 0;
    private int maxHeight;
    private int maxWidth;
    private int scrollOffsetX = 0;
    private int scrollOffsetY = 0;
    private int gap;
    private View rootView;
    private boolean canScrollVertical;
    private boolean canScrollHorizontal;
    private int touchSlop = 4;//最小滑动距离，低于此值，认为是点击事件
    /**
     * 0 after a pointer lifts, 1 while one finger is down, 2 once a second finger lands; only 1
     * lets a move scroll.
     */
    private int touchState;

    public OrganizationStructureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);
        inflater = LayoutInflater.from(context);
        mScreenWidth = DensityUtil.getScreenWidth();
        mScreenHeight = DensityUtil.getScreenHeight() - DensityUtil.dip2px(60);
        // These fields are in pixels from here on, after passing through dip2px; lineStrokeWidth
        // and touchSlop are never converted.
        nodeWidth = DensityUtil.dip2px(nodeWidth);
        nodeHeight = DensityUtil.dip2px(nodeHeight);
        horizontalGap = DensityUtil.dip2px(horizontalGap);
        verticalGap = DensityUtil.dip2px(verticalGap);
        // Every node view is measured with these exact specs, so each one is nodeWidth by
        // nodeHeight whatever its layout file asks.
        mWidthMeasureSpec = MeasureSpec.makeMeasureSpec(nodeWidth, MeasureSpec.EXACTLY);
        mHeightMeasureSpec = MeasureSpec.makeMeasureSpec(nodeHeight, MeasureSpec.EXACTLY);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.reset();
        mPaint.setColor(0xff843900);
        mPaint.setStrokeWidth(lineStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPath = new Path();
        mPath.reset();
    }

    public OrganizationStructureView(Context context) {
        this(context, null, 0);
    }

    public OrganizationStructureView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    private boolean canManage;

    public void setCanManager(boolean canManage){
        this.canManage = canManage;
    }

    /* 设置结构图数据
     */
    public void setData(List<OrganizationNode> datas) {
        // Old views go first so the rebuilt pairs and children stay index-aligned. datas must
        // contain a node with parentId 0, or no tree is drawn.
        nodeViews.clear();
        removeAllViews();
        // This clears the previously passed list object itself before switching to a new one. The
        // same list passed again is kept.
        if (this.datas != datas) {
            this.datas.clear();
        }
        this.datas = datas;
        // buildTree removes every node with a non-zero parentId from this list, which is the
        // caller's own list, so afterwards it holds only top-level nodes; the children stay
        // reachable through members.
        findRootNode();
        buildTree();
        if (rootNode != null) {
            addNode(rootNode, 1, null);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get the fixed node size, and the view itself claims DensityUtil's screen width
        // and height whatever the parent offers; anything larger is reached by scrolling.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.measure(mWidthMeasureSpec, mHeightMeasureSpec);
        }
        setMeasuredDimension(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
    }

    /**
     * 查找根节点
     */
    private void findRootNode() {
        // Reset first so a list without a parentId 0 node leaves rootNode null rather than the old
        // root; if several nodes qualify, the first wins.
        rootNode = null;
        for (OrganizationNode data : datas) {
            if (data.parentId == 0) {
                rootNode = data;
                break;
            }
        }
    }

    public interface OnNodeClickListener {
         void onNodeClick(View node, String nodeName, OrganizationNode node2);
    }

    private OnNodeClickListener nodeClickListener;

    public void setOnNodeClick(OnNodeClickListener listener) {
        nodeClickListener = listener;
    }

    /**
     * 建树
     */
    private void buildTree() {
        // Checks every pair, so n nodes cost n*n comparisons. For example, A(id 1, parent 0), B(id
        // 2, parent 1) and C(id 3, parent 1) give A.members = [B, C] in list order.
        for (OrganizationNode node : datas) {
            for (OrganizationNode child : datas) {
                if (node.id == child.parentId) {
                    node.addMember(child);
                }
            }
        }
        List<OrganizationNode> deleteList = new LinkedList<OrganizationNode>();
        for (OrganizationNode node : datas) {
            if (node.parentId != 0) {
                deleteList.add(node);
            }
        }
        datas.removeAll(deleteList);
    }

    /********************* 添加新的结点 *********************/
    private void addNode(OrganizationNode node, int row, View pNode) {
        View parentView = createNodeView(node, row, pNode);
        if (node.getMembers() == null) {
            return;
        }
        for (OrganizationNode pName : node.getMembers()) {
            addNode(pName, row + 1, parentView);
        }
    }

    /**
     * 创建节点view
     */
    private View createNodeView(final OrganizationNode node, int row, View p) {
        View child = inflater.inflate(R.layout.item_structurenode, this, false);
        TextView nodeName = child.findViewById(R.id.tv_username);
        nodeName.setTextSize(nodeTextSize);
        // In the activity's edit mode, the text 未设置 is removed from the displayed name.
        if (VillageCommunityOrganizationStructureActivity.isEdit) {
            nodeName.setText(node.name.replace("未设置", ""));
        } else {
            nodeName.setText(node.name);
        }
        // Only expandable nodes in edit mode get an end icon and a click listener: the add icon
        // when the name is exactly 未设置, the sub icon otherwise. No other node ever reports a
        // click.
        if (node.expandable) {
            if (node.name.equals("未设置")) {
                if (VillageCommunityOrganizationStructureActivity.isEdit) {
                    nodeName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.add_structrue), null);
                }
            } else {
                if (VillageCommunityOrganizationStructureActivity.isEdit) {
                    nodeName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.sub_structrue), null);
                }
            }
            if (VillageCommunityOrganizationStructureActivity.isEdit) {
                nodeName.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nodeClickListener != null) {
                            nodeClickListener.onNodeClick(v, node.name, node);
                        }
                    }
                });

            }
        }
        NodeLayout params = new NodeLayout();
        params.row = row;
        // A span of 0, the field's default, counts as one slot.
        params.columnSpan = node.span == 0 ? 1 : node.span;
        if (p != null) {
            params.view = p;
        }
        if (row == 5) {
            params.column = baseColumn;
        }
        // The slot is baseColumn for row 5, otherwise 0, plus the spans of nodes already placed in
        // that row. For example, if row 3 already holds spans 1 and 2, the next row 3 node gets
        // column 3. Because slots are counted per row, a child is not lined up with its parent.
        for (Pair<NodeLayout, View> pair : nodeViews) {
            if (pair.first.row == row) {
                params.column += pair.first.columnSpan;
            }
        }
        Pair<NodeLayout, View> nodeLayoutViewPair = new Pair<>(params, child);
        // Attaching the view and appending its pair together keeps child i and nodeViews entry i
        // on the same node.
        addView(child);
        nodeViews.add(nodeLayoutViewPair);
        return child;
    }

    /********************* 绘画联系 *********************/
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The root has no parent view and is skipped. Every other line runs from the middle of the
        // parent's right edge to the halfway x, then vertically to the child's middle height, then
        // into the child's left edge.
        for (Pair<NodeLayout, View> pair : nodeViews) {
            if (pair.first.view == null) continue;
            int startX = pair.first.view.getRight();
            int startY = pair.first.view.getTop();
            startY += nodeHeight / 2;
            int endX = pair.second.getLeft();
            int endY = pair.second.getTop();
            endY += nodeHeight / 2;
            // Integer division thins lines with depth: row 2 gives 6/3 = 2, row 5 gives 1, and
            // from row 6 on the width is 0, which Paint draws as a hairline.
            mPaint.setStrokeWidth(lineStrokeWidth / (pair.first.row + 1));
            mPath.reset();
            mPath.moveTo(startX, startY);
            mPath.lineTo((startX + endX) / 2, startY);
            mPath.lineTo((startX + endX) / 2, endY);
            mPath.lineTo(endX, endY);
            canvas.drawPath(mPath, mPaint);
        }
    }

    /**
     * Shared by all instances; it is read only when placing row 5 nodes.
     */
    public static int baseColumn = 0;

    //初始化view 横向是第几层的表示
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each layout pass returns the scroll to the origin before the extents are recomputed.
        scrollTo(0, 0);
        maxWidth = 0;
        maxHeight = 0;
        for (int i = 0; i < nodeViews.size(); i++) {
            Pair<NodeLayout, View> pair = nodeViews.get(i);
            // Cells are fixed: x = (row - 1) * (nodeWidth + horizontalGap) and y = column *
            // (nodeHeight + verticalGap). So the root (row 1, column 0) sits at the origin, and
            // row 3, column 2 sits at x = 2 * (nodeWidth + horizontalGap), y = 2 * (nodeHeight +
            // verticalGap).
            setChildViewFrame(getChildAt(i), (pair.first.row - 1) * nodeWidth + (pair.first.row - 1) * horizontalGap,
                    pair.first.column * nodeHeight + verticalGap * pair.first.column, nodeWidth, nodeHeight);
            // The extents are the maxima over the nodes of the current layout.
            if (maxWidth < (pair.first.row - 1) * nodeWidth + (pair.first.row - 1) * horizontalGap + nodeWidth) {
                maxWidth = (pair.first.row - 1) * nodeWidth + (pair.first.row - 1) * horizontalGap + nodeWidth;
            }
            if (maxHeight < pair.first.column * nodeHeight + verticalGap * pair.first.column + nodeHeight) {
                maxHeight = pair.first.column * nodeHeight + verticalGap * pair.first.column + nodeHeight;
            }
        }
        // An axis scrolls only when the content is larger than the screen on that axis; height is
        // compared with the reduced mScreenHeight.
        if (maxHeight > mScreenHeight) {
            canScrollVertical = true;
        } else {
            canScrollVertical = false;
        }
        if (maxWidth > mScreenWidth) {
            canScrollHorizontal = true;
        } else {
            canScrollHorizontal = false;
        }
    }

    /**
     * 设置每个子view对应的左上右下x y
     */
    private void setChildViewFrame(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    /********************* 画布滑动 *********************/
    private int lastTouchX;
    private int lastTouchY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The start point and current scroll are saved here because onTouchEvent misses
                // this down when a child consumes it.
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                mCurrentX = getScrollX();
                mCurrentY = getScrollY();
                touchState = 1;
                lastTouchX = (int) ev.getX();
                lastTouchY = (int) ev.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = Math.abs((int) ev.getX() - downX);
                int dy = Math.abs((int) ev.getY() - downY);
                if (dx >= touchSlop || dy >= touchSlop) {
                    intercepted = true;
                }
                break;
            }
        }
        return intercepted;
    }

    @RequiresApi(api = 21)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchState = 0;
                break;
            case MotionEvent.ACTION_DOWN:
                touchState = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchState = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == 1) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    // Deltas are measured from the previous move and subtracted, so dragging right
                    // lowers the offset and reveals content on the left.
                    int spanX = x - lastTouchX;
                    int spanY = y - lastTouchY;

                    if (canScrollHorizontal) {
                        mCurrentX -= spanX;
                    }
                    if (canScrollVertical) {
                        mCurrentY -= spanY;
                    }

                    // Offsets are clamped between zero and the content extent beyond the screen.
                    if (mCurrentY > maxHeight - mScreenHeight) {
                        mCurrentY = maxHeight - mScreenHeight;
                    }
                    if (mCurrentX > maxWidth - mScreenWidth) {
                        mCurrentX = maxWidth - mScreenWidth;
                    }
                    // The lower bound is applied last so that when the content is smaller than the
                    // screen, which makes the upper bound negative, the offset ends at 0.
                    if (mCurrentY < 0) {
                        mCurrentY = 0;
                    }
                    if (mCurrentX < 0) {
                        mCurrentX = 0;
                    }
                    scrollTo(mCurrentX, mCurrentY);
                    lastTouchX = x;
                    lastTouchY = y;
                }
                break;
        }
        return true;
    }
}
