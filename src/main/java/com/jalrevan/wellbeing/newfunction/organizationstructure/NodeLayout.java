/*
 * Holds one node's placement in OrganizationStructureView: row is the tree depth and sets the
 * horizontal position, column and columnSpan set the vertical slot, and view is the parent's view,
 * which onDraw uses to draw the connecting line.
 */
package com.jalrevan.wellbeing.newfunction.organizationstructure;

import android.view.View;

/**
 * 节点布局参数
 */

public class NodeLayout {
    //父节点view
    public View view;
    //第几层
    public int row;
    //第几列
    public int column;
    public int rowOffset;
    //跨列合并
    public int columnSpan;
    public int flags;

    public NodeLayout(int row, int column, View view) {
        this.row = row;
        this.column = column;
        this.view = view;
    }

    public NodeLayout() {
    }
}
