/*
 * RecyclerView adapter that fills one list row per notice with its read count, creation time, a
 * level icon, and an optional picture and text. The base adapter calls convert for each row, and
 * convert delegates to bindItem so a subclass can replace the binding. Picture and text views are
 * hidden when the notice has none.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CommunityNoticeBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class CommunityNoticeAdapter extends BaseQuickAdapter<CommunityNoticeBean.DataBean, BaseViewHolder> {

    public CommunityNoticeAdapter(int layoutResId, @Nullable List<CommunityNoticeBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityNoticeBean.DataBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CommunityNoticeBean.DataBean item) {
        // The read count is placed between fixed prefix and suffix text, so a lookNum of 3 shows
        // the number 3 inside that phrase.
        helper.setText(R.id.tv_notice_read_count, "已有" + item.getLookNum() + "阅读");
        helper.setText(R.id.tv_notice_ctime, item.getCtime());

        // Levels 1 and 2 get their own icons; any other value, including 0 or 3, falls through to
        // the last icon.
        if (item.getLevel() == 1){
            ((ImageView) helper.getView(R.id.iv_notice_state)).setImageResource(R.drawable.notice_commonly);
        }else if (item.getLevel() == 2){
            ((ImageView) helper.getView(R.id.iv_notice_state)).setImageResource(R.drawable.notice_important);
        }else {
            ((ImageView) helper.getView(R.id.iv_notice_state)).setImageResource(R.drawable.notice_emergent);
        }

        // Rows are recycled, so visibility is set in both branches; otherwise a row without a
        // picture could keep showing an image view left visible by an earlier notice.
        if (item.getImg() == null || item.getImg().equals("")){
            helper.getView(R.id.iv_notice_picture).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.iv_notice_picture).setVisibility(View.VISIBLE);
            GlideImageLoader.loadOverriddenImage(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_notice_picture));
        }

        // Null and empty text are treated alike and both hide the content view.
        if (item.getText() == null || item.getText().equals("")){
            helper.getView(R.id.tv_notice_content).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_notice_content).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_notice_content, item.getText());
        }
    }
}
