/*
 * Binds a sorted friend list into rows with optional letter section headers, an optional label on
 * the first row, an optional selection check mark and two status badges. A row shows its header
 * when it is the first position whose upper-cased sort letter equals its own first sort letter, so
 * the list must already be grouped by letter. In select mode, the checked row comes from
 * checkedPos, and taps on each row's select area go to AfterSwitchClickListener with the friend,
 * the view and the position. The caller updates the check with setCheckedAtPosition and must then
 * refresh the list itself.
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
import com.jalrevan.wellbeing.view.SortableFriend;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Held by reference; updateListView swaps it and getCount reads its size, so it must not be
     * null.
     */
    private List<SortableFriend> list = null;
    private Context mContext;
    private boolean show = true;
    private boolean select;
    /**
     * -1 means no row is checked, since positions start at 0.
     */
    private int checkedPos = -1;
    private AfterSwitchClickListener onItemSwitchClick;

    public SortAdapter(Context mContext, List<SortableFriend> list, boolean show, boolean select) {
        this.mContext = mContext;
        this.list = list;
        this.show = show;
        this.select = select;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<SortableFriend> list) {
        // Replaces the list reference and redraws every visible row.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the row id, so ids change when the list changes.
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        ViewHolder viewHolder = null;
        final SortableFriend friend = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_classify, null);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.classity_tv_name);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.tv_catagory);
            viewHolder.tvList = (TextView) view.findViewById(R.id.classify_tv_list);
            viewHolder.ivIcon = (ImageView) view.findViewById(R.id.classify_iv_icon);
            viewHolder.ctSelect = (CheckedTextView) view.findViewById(R.id.classify_iv_select);
            viewHolder.flSelect = (FrameLayout) view.findViewById(R.id.classify_fl_select);
            viewHolder.layout = (LinearLayout) view.findViewById(R.id.ll_catagory);
            viewHolder.ivAuthed = (ImageView) view.findViewById(R.id.classify_iv_authed);
            viewHolder.ivOffice = (ImageView) view.findViewById(R.id.iv_office);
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
            // Exactly one row can show the selected mark: the one whose position equals
            // checkedPos.
            if (checkedPos == position) {
                viewHolder.ctSelect.setCheckMarkDrawable(R.mipmap.select);
            } else {
                viewHolder.ctSelect.setCheckMarkDrawable(R.mipmap.no_select);
            }

            // The click handler is re-attached on every bind so a recycled frame reports the
            // current friend and position.
            selectPerson(viewHolder.flSelect, list.get(position), position);
        }

        try {
            // For sort letters ["A", "A", "B"], row 1 gives section 'A', whose first position is
            // 0, so its header is hidden; row 2 gives 'B', found at 2, so its header is shown.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.layout.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(friend.getSortLetters());
            } else {
                viewHolder.layout.setVisibility(View.GONE);
                viewHolder.tvLetter.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            viewHolder.layout.setVisibility(View.GONE);
            viewHolder.tvLetter.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(list.get(position).getUserName());
        // An empty photo clears the icon so a recycled row does not keep the previous friend's
        // picture.
        if (!AbStrUtil.isEmpty(list.get(position).getUserPhoto())) {
            ImageUtils.loadImage(mContext, list.get(position).getUserPhoto(), viewHolder.ivIcon, 15);
        } else {
            viewHolder.ivIcon.setImageDrawable(null);
        }

        // An identityState of 1 shows the authenticated badge, and getSystem() == 1 shows the
        // office badge.
        if (list.get(position).identityState == 1) {
            viewHolder.ivAuthed.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivAuthed.setVisibility(View.GONE);
        }

        if (list.get(position).getSystem() == 1) {
            viewHolder.ivOffice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivOffice.setVisibility(View.GONE);
        }

        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
        TextView tvList;
        LinearLayout layout;
        ImageView ivIcon;
        ImageView ivAuthed;
        CheckedTextView ctSelect;
        FrameLayout flSelect;
        ImageView ivOffice;
    }

    @Override
    public Object[] getSections() {
        // No section objects are provided; only the position-to-section mapping below is used.
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first character code of the sort letters, without upper-casing.
        return list.get(position).getSortLetters().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first match; it returns -1 when no row's upper-cased first
        // letter equals the section.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Overwrites any earlier handler on the frame, and does nothing while no listener is set.
     */
    private void selectPerson(final FrameLayout view, final SortableFriend friend, final int position) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemSwitchClick != null) {
                    onItemSwitchClick.onItemClick(friend, view, position);
                }
            }
        });
    }

    public void setAfterSwitchClickListener(AfterSwitchClickListener onItemSwitchClick) {
        this.onItemSwitchClick = onItemSwitchClick;
    }

    //回调按钮
    public interface AfterSwitchClickListener {
        void onItemClick(SortableFriend friend, FrameLayout view, int position);
    }

    /**
     * Only stores the position; the caller must call notifyDataSetChanged to redraw the marks.
     */
    public void setCheckedAtPosition(int checkedPos) {
        this.checkedPos = checkedPos;
    }
}
