package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.TreeElement;
import com.jalrevan.wellbeing.view.TreeNodeClickListener;

import java.util.List;

/**
 * The rows of a family tree, already flattened depth-first: each row shows its generation, the
 * member's name indented by its level and, beside it, the member's spouses. The top row (user id
 * -1) stands for the family and shows its name. In mode 1 a tapped name goes to the listener and
 * a tapped spouse opens the member dialog of {@link GcvAdapter}; in any other mode the tree is
 * only shown. maxLevel, the number of generations, is not needed to draw the rows.
 */
public class TreeViewAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final int layoutId;
    private final List<TreeElement> elements;
    private final int mode;
    private TreeNodeClickListener listener;
    private String jiazuName = "";

    public TreeViewAdapter(Context context, int layoutId, List<TreeElement> elements, int mode, int maxLevel) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.elements = elements;
        this.mode = mode;
    }

    public void setTreeNodeClickLisenter(TreeNodeClickListener listener) {
        this.listener = listener;
    }

    public void setJiazuName(String jiazuName) {
        this.jiazuName = jiazuName;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        TreeElement element = elements.get(position);
        TextView caption = convertView.findViewById(R.id.tree_tv_caption);
        TextView name = convertView.findViewById(R.id.tree_tv_name);
        RecyclerView spouses = convertView.findViewById(R.id.tree_rv_spouse);
        boolean family = element.getUserId() == -1;
        caption.setText(element.getCaption());
        int indent = (int) (24 * context.getResources().getDisplayMetrics().density) * element.getLevel();
        name.setPadding(indent, name.getPaddingTop(), name.getPaddingRight(), name.getPaddingBottom());
        name.setText(family ? jiazuName : element.getUserName());
        name.setBackgroundResource(family ? 0 : element.getUserSex() == 1 ? R.drawable.gril : R.drawable.boy);
        if (!family && element.getIsReg() == 0) {
            name.setBackgroundResource(R.drawable.unconfirm);
        }
        name.setOnClickListener(family || mode != 1 || listener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTreeItemClick(position, v);
                listener.onTreeNodeClick(position, v);
            }
        });
        spouses.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (mode == 1) {
            GcvAdapter adapter = new GcvAdapter(context, element.getPeiouList());
            adapter.setJiazuName(jiazuName);
            spouses.setAdapter(adapter);
        } else {
            spouses.setAdapter(new ReadOnlySpouseAdapter(context, element.getPeiouList()));
        }
        return convertView;
    }
}
