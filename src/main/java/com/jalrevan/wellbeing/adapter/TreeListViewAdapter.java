package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jalrevan.wellbeing.bean.MemberBean;
import com.jalrevan.wellbeing.bean.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list that shows family members as a tree: each member's node is linked under the member
 * whose id is its pId, and the rows are the nodes depth-first, roots first. A subclass draws one
 * node's row.
 */
public abstract class TreeListViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater mInflater;
    /** Every member's node, by member id. */
    protected Map<Integer, Node> mAllNodes = new LinkedHashMap<>();
    /** Whether the node last tapped has no parent. */
    protected boolean isRoot;
    private final List<Node> rows = new ArrayList<>();
    private final boolean clickable;

    public TreeListViewAdapter(ListView mTree, Context context, Map<Integer, T> datas, int defaultExpandLevel,
                               boolean clickable) throws IllegalAccessException {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.clickable = clickable;
        for (Map.Entry<Integer, T> e : datas.entrySet()) {
            if (!(e.getValue() instanceof MemberBean)) {
                throw new IllegalAccessException("not a member: " + e.getValue());
            }
            mAllNodes.put(e.getKey(), new Node((MemberBean) e.getValue()));
        }
        for (Node node : mAllNodes.values()) {
            Node parent = mAllNodes.get(node.getpId());
            if (parent != null && parent != node) {
                node.setParent(parent);
                parent.getChildren().add(node);
            }
        }
        for (Node node : mAllNodes.values()) {
            if (node.isRoot()) {
                addRows(node);
            }
        }
    }

    private void addRows(Node node) {
        rows.add(node);
        for (Node child : node.getChildren()) {
            addRows(child);
        }
    }

    public abstract View getView(Node node, int position, View convertView, ViewGroup parent, boolean clickable);

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(rows.get(position), position, convertView, parent, clickable);
    }
}
