/*
 * Binds a sorted member list into the same row layout as the friend list, with letter section
 * headers, an optional label on the first row and an optional check mark. The header rule is the
 * same: a row shows its letter when it is the first position whose upper-cased sort letter equals
 * its own first sort letter. The check mark shows getIsAdmin() == 1 for each member rather than a
 * chosen position. The list is fixed at construction, and no click handling is attached.
 */
package com.jalrevan.wellbeing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.utils.ImageUtils;
import com.jalrevan.wellbeing.view.MemberSortModel;

import java.util.List;

public class SortManagerMemberAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * The wildcard type accepts a list of any MemberSortModel subclass; the adapter only reads
     * from it.
     */
    private List<? extends MemberSortModel> list = null;
    private Context mContext;
    private boolean show;
    private boolean select;

    public SortManagerMemberAdapter(Context mContext, List<? extends MemberSortModel> list, boolean show, boolean select) {
        this.mContext = mContext;
        this.list = list;
        this.show = show;
        this.select = select;
    }


    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final MemberSortModel member = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, and the holder is cached in the tag for reuse.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_classify, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.classity_tv_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
            viewHolder.tvList = (TextView) view.findViewById(R.id.classify_tv_list);
            viewHolder.ivIcon = (ImageView) view.findViewById(R.id.classify_iv_icon);
            viewHolder.ctSelect = (CheckedTextView) view.findViewById(R.id.classify_iv_select);
            viewHolder.flSelect = (FrameLayout) view.findViewById(R.id.classify_fl_select);
            viewHolder.layout = (LinearLayout) view.findViewById(R.id.ll_catagory);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // With show on, the tvList label appears only above row 0.
        if (show) {
            if (position == 0) {
                viewHolder.tvList.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvList.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvList.setVisibility(View.GONE);
        }

        if (select) {
            viewHolder.ctSelect.setVisibility(View.VISIBLE);
            // An admin flag of 1 shows the selected mark, and any other value shows the unselected
            // mark.
            if (list.get(position).getIsAdmin() == 1) {
                viewHolder.ctSelect.setCheckMarkDrawable(R.mipmap.select);
            } else {
                viewHolder.ctSelect.setCheckMarkDrawable(R.mipmap.no_select);
            }
        }

        try {
            int section = getSectionForPosition(position);
            // With sort letters ["B", "B", "C"], row 1 maps to 'B', first found at 0, so its
            // header stays hidden.
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.layout.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(member.getSortLetters());
            } else {
                viewHolder.layout.setVisibility(View.GONE);
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
        }catch (Exception e){
            viewHolder.layout.setVisibility(View.GONE);
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(list.get(position).getUserName());
        // An empty photo clears the icon so a recycled row does not keep the previous member's
        // picture.
        if (!AbStrUtil.isEmpty(list.get(position).getUserPhoto())) {
            ImageUtils.loadImage(mContext, list.get(position).getUserPhoto(), viewHolder.ivIcon, 15);
        } else {
            viewHolder.ivIcon.setImageDrawable(null);
        }

        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView tvList;
        LinearLayout layout;
        ImageView ivIcon;
        CheckedTextView ctSelect;
        FrameLayout flSelect;
    }

    @Override
    public Object[] getSections() {
        // No section objects are provided.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first character code of the sort letters, without upper-casing.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first matching position, or -1 when no row's upper-cased
        // first letter matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }
}
