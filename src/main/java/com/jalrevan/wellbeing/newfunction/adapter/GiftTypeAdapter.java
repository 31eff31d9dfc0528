/*
 * Lists gift categories as text rows and keeps its own highlight state by collecting each row's
 * label view into textViews. bindItem stores the label at the item's data index, and once every
 * index has a view it highlights item 0; selectItem then recolours all collected labels, giving
 * the chosen one a marquee and the rest an ellipsis.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;

import java.util.ArrayList;
import java.util.List;

public class GiftTypeAdapter extends BaseQuickAdapter<GiftTypeBean.DataBean,BaseViewHolder> {

    /**
     * Holds the left_text view last bound for each item, at the item's data index. selectItem
     * reads this list by data index.
     */
    private List<TextView> textViews = new ArrayList<>();


    public GiftTypeAdapter(int layoutResId, @Nullable List<GiftTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftTypeBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper,GiftTypeBean.DataBean xiangruiPreviewBean) {
        helper.
                setText(R.id.left_text, xiangruiPreviewBean.giftTypeName).
                addOnClickListener(R.id.item);
        // Header rows are subtracted so the index matches the item's place in getData(), the same
        // index selectItem uses.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        // True only when this index has no view yet, which keeps the default highlight from firing
        // again on later rebinds.
        boolean added = position >= textViews.size() || textViews.get(position) == null;
        // Pads with nulls so set() below never goes past the end, e.g. binding index 4 into a list
        // of size 2 adds three nulls first.
        while (textViews.size() <= position) {
            textViews.add(null);
        }
        // Replaces any view stored earlier for this index with the view now showing the item.
        textViews.set(position, (TextView) helper.getView(R.id.left_text));
        // The default highlight goes to item 0 once a view has been collected for every item of
        // the data.
        if(added&&textViews!=null&&getData()!=null&&textViews.size()==getData().size()&&!textViews.contains(null)){
            selectItem(0);
        }
        // The item container is marked selected on every bind.
        helper.
                getView(R.id.item).setSelected(true);
    }
    /**
     * Reads textViews by data index for every item, so each index up to getData().size() must
     * already hold a view; the selected label gets a dark red background, white text and an
     * endlessly repeating marquee, and the others get white, black text and an ellipsis.
     */
    public void selectItem(int selected) {
        //高亮选中的item，其余恢复未选中的颜色
        for (int i = 0; i < getData().size(); i++) {

            if (selected == i) {
                textViews.get(i).setBackgroundColor(0xff88303e);
                textViews.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.white));
                textViews.get(i).setEllipsize(TextUtils.TruncateAt.MARQUEE);
                // Focus is enabled on the chosen label, as a TextView marquee only scrolls while
                // it has focus or is selected.
                textViews.get(i).setFocusable(true);
                textViews.get(i).setFocusableInTouchMode(true);
                textViews.get(i).setMarqueeRepeatLimit(-1);
            } else {
                textViews.get(i).setBackgroundColor(0xffffffff);
                textViews.get(i).setTextColor(ContextCompat.getColor(mContext,R.color.black));
                textViews.get(i).setEllipsize(TextUtils.TruncateAt.END);
                textViews.get(i).setFocusable(false);
                textViews.get(i).setFocusableInTouchMode(false);
                textViews.get(i).setMarqueeRepeatLimit(0);
            }
        }

    }
}
