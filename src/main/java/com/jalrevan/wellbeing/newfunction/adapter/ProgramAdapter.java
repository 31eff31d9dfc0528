/*
 * Shows activity programs as swipeable rows. bindProgram fills each row from a
 * UserProgramBean.DataBean, greys out the action buttons once the end time has passed, and stacks
 * the avatars of joined users in a PileLayout. Child clicks registered with addOnClickListener
 * reach the host through BaseQuickAdapter's child-click callback. ProgramViewHolder supplies the
 * swipe width and the views that SwipeItem declares.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.customview.swipe.item.SwipeItem;
import com.jalrevan.wellbeing.newfunction.customview.plieview.PileLayout;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

/**
 * Binds UserProgramBean.DataBean rows; convert takes a ProgramViewHolder, so rows must
 * be created with that holder class.
 */
public class ProgramAdapter extends BaseQuickAdapter<UserProgramBean.DataBean, ProgramAdapter.ProgramViewHolder> {
    /**
     * Created once in the constructor from the given Context and reused to inflate the avatar
     * views for every row.
     */
    private LayoutInflater inflater;
    private int type;
    @Override
    protected void convert(ProgramViewHolder holder, UserProgramBean.DataBean item) {
        bindProgram(holder, item);
    }

    public ProgramAdapter(int layoutResId, @Nullable List<UserProgramBean.DataBean> data,Context context,int type) {
        super(layoutResId, data);
        this.type=type;
        inflater = LayoutInflater.from(context);
    }

    protected void bindProgram(ProgramViewHolder holder , UserProgramBean.DataBean dataBean){
        // The two slide-menu buttons are registered for clicks on every row, whether the activity
        // has ended or not.
        holder.addOnClickListener(R.id.rightslide_close);
        holder.addOnClickListener(R.id.rightslide_edit);

        holder.setText(R.id.tv_program_peoples,"已报名:"+dataBean.joinNum+"人");
        // This adapter shows the family-program operation bar and hides the my-program one.
        holder.getView(R.id.ll_myprogram_operation).setVisibility(View.GONE);
        holder.getView(R.id.ll_familyprogram_operation).setVisibility(View.VISIBLE);

        // etime is parsed by DateUtil.parseTime and compared with System.currentTimeMillis, so the
        // parsed value is treated as epoch milliseconds; an earlier value marks the activity as
        // ended.
        if(DateUtil.parseTime(dataBean.etime)< System.currentTimeMillis()){
            // Ended rows turn all three buttons grey and register no click for them in this
            // branch, while the sign-up text still shows whether the user joined.
            holder.setBackgroundRes(R.id.tv_handout_envelope,R.drawable.bg_concer_gray);
            holder.setBackgroundRes(R.id.tv_send_gift,R.drawable.bg_concer_gray);
            holder.setBackgroundRes(R.id.tv_singin,R.drawable.bg_concer_gray);
            holder.setBackgroundRes(R.id.iv_program_state,R.mipmap.program_end);
            if (dataBean.isjoin==1){
                holder.setText(R.id.tv_singin,"已报名");
            }else {
                holder.setText(R.id.tv_singin,"报名参加");
            }

        }else {
            // Running activities register clicks for the envelope and gift buttons and give each
            // of the three buttons its own colour.
            holder.addOnClickListener(R.id.tv_handout_envelope);
            holder.addOnClickListener(R.id.tv_send_gift);
            holder.setBackgroundRes(R.id.tv_handout_envelope,R.drawable.bg_concer_basered);
            holder.setBackgroundRes(R.id.tv_send_gift,R.drawable.bg_concer_yellow);
            holder.setBackgroundRes(R.id.tv_singin,R.drawable.bg_concer_green);
            holder.setBackgroundRes(R.id.iv_program_state,R.mipmap.program_ing);
            // A user who has joined sees a grey "已报名" button with no click registered; otherwise
            // the sign-up button is registered for clicks.
            if (dataBean.isjoin==1){
                holder.setText(R.id.tv_singin,"已报名");
                holder.setBackgroundRes(R.id.tv_singin,R.drawable.bg_concer_gray);
            }else {
                holder.setText(R.id.tv_singin,"报名参加");
                holder.addOnClickListener(R.id.tv_singin);
            }
        }
        PileLayout pileView = (PileLayout) holder.getView(R.id.pile_view);
        // Holders are recycled, so the old avatars are removed before adding this row's, also for
        // a null join list; without it avatars from earlier rows would pile up.
        pileView.removeAllViews();
        if (dataBean.joinUser != null) {
            for (UserProgramBean.DataBean.JoinUser user : dataBean.joinUser) {
                ImageView imageView = (ImageView) inflater.inflate(R.layout.item_group_round_avert, pileView, false);
                GlideImageLoader.loadAvatar(mContext, user.userPhoto, imageView,30,30);
                pileView.addView(imageView);
            }
        }
        // The address is actAddress followed directly by detailAddress, with no separator.
        holder.setText(R.id.tv_program_address,dataBean.actAddress+dataBean.detailAddress);
        holder.setText(R.id.tv_program_time,dataBean.stime);
        holder.setText(R.id.tv_program_name,dataBean.actName);
        holder.setText(R.id.tv_redenvelopes_money,dataBean.redBag+"");
        // The gift count is the fixed text "0个" and is not read from the bean.
        holder.setText(R.id.tv_sendgift_info,"0个");
        GlideImageLoader.loadFitXYTransformedImage(mContext,dataBean.actImg, (ImageView) holder.getView(R.id.iv_program_pictrue),6);
    }


    public class ProgramViewHolder extends BaseViewHolder implements SwipeItem {
        public RelativeLayout itemLayout;
        public ProgramViewHolder(View itemView) {
            super(itemView);
            // itemLayout is the rl_item view, and both getContentView and getMenuView return it.
            itemLayout = (RelativeLayout)itemView.findViewById(R.id.rl_item);
        }

        @Override
        public float getSwipeWidth() {
            // The swipe distance is 80 dp converted to pixels for the screen density.
            return dip2px(mContext, 80);
        }

        @Override
        public View getContentView() {
            return itemLayout;
        }

        @Override
        public View getMenuView() {
            return itemLayout;
        }
    }
    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel: 6 dp at density 1.75 is 10.5 + 0.5 = 11.0, giving 11, and 80 dp at density
     * 2.75 is 220.5, giving 220.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
