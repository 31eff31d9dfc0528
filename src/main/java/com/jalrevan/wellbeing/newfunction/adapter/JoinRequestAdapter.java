/*
 * Lists requests to join a family, using its own holder type that keeps the row's views.
 * convertJoinRequest switches on status. Status 1 shows the undecided layout and registers child
 * clicks on accept and refuse. Any other status shows the settled layout with a result label.
 * Name, phone and avatar are filled on every row, whatever the status.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.FindJoinJiaZuListBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * Declaring JoinRequestHolder as the holder type lets BaseQuickAdapter create rows as that class,
 * so the binder can use its view fields directly.
 */
public class JoinRequestAdapter extends BaseQuickAdapter<FindJoinJiaZuListBean.DataBean, JoinRequestAdapter.JoinRequestHolder> {
    public JoinRequestAdapter(int layoutResId, @Nullable List<FindJoinJiaZuListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(JoinRequestHolder helper, FindJoinJiaZuListBean.DataBean item) {
        convertJoinRequest(helper, item);
    }

    protected void convertJoinRequest(JoinRequestHolder helper, FindJoinJiaZuListBean.DataBean data) {
        // Only status 1 makes accept and refuse clickable. The host receives those taps through
        // the adapter's child click listener, by view id.
        if (data.status == 1) {
            helper.addOnClickListener(R.id.request_tv_accepter);
            helper.addOnClickListener(R.id.request_tv_refuse);
            helper.noSureLayout.setVisibility(View.VISIBLE);
            helper.makeSureLayout.setVisibility(View.GONE);
        } else {
            helper.noSureLayout.setVisibility(View.GONE);
            helper.makeSureLayout.setVisibility(View.VISIBLE);

            // Status 2 shows the agreed label and 3 shows the refused label. Any other value, such
            // as 0, falls back to the pending label.
            if (data.status == 2) {
                helper.maybeView.setText("已同意");
            } else if(data.status == 3){
                helper.maybeView.setText("已拒绝");
            }else {
                helper.maybeView.setText("待处理");
            }
        }
        helper.nameView.setText(data.joinUserName);
        // The reason field is filled with the applicant's phone number.
        helper.reasonView.setText(data.joinUserTel);
        GlideImageLoader.loadGlobalImage(mContext, data.userPhoto, helper.avatarView);
    }

    /**
     * Holds the row's views, found once when the holder is created, so binding does no repeated
     * view lookups.
     */
    public static class JoinRequestHolder extends BaseViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView reasonView;
        TextView accepterView;
        TextView refuseView;
        LinearLayout noSureLayout;
        LinearLayout makeSureLayout;
        TextView maybeView;

        public JoinRequestHolder(View view) {
            super(view);
            avatarView = (ImageView) view.findViewById(R.id.request_iv_icon);
            nameView = (TextView) view.findViewById(R.id.request_tv_name);
            reasonView = (TextView) view.findViewById(R.id.request_tv_reason);
            accepterView = (TextView) view.findViewById(R.id.request_tv_accepter);
            refuseView = (TextView) view.findViewById(R.id.request_tv_refuse);
            noSureLayout = (LinearLayout) view.findViewById(R.id.request_ll_nosure);
            makeSureLayout = (LinearLayout) view.findViewById(R.id.request_ll_makesure);
            maybeView = (TextView) view.findViewById(R.id.request_tv_maybe);
        }
    }
}
