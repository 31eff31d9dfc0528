/*
 * Binds a list of activities with swipeable rows that reveal close and edit actions. The end time,
 * converted by DateUtil, chooses between an ended look and an ongoing look. An ended row gets gray
 * buttons, an end badge and no button clicks registered. An ongoing row gets colored buttons,
 * clickable envelope and gift buttons, and a sign-up click only when the user has not joined.
 * Participant avatars are inflated into a PileLayout, and the rest of the row shows address, start
 * time, name, red envelope amount and image.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.customview.plieview.PileLayout;
import com.jalrevan.wellbeing.newfunction.customview.swipe.helper.SwipeExtension;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class SwipeProgramAdapter extends BaseQuickAdapter<UserProgramBean.DataBean, SwipeProgramAdapter.ProgramHolder> {
    private LayoutInflater inflater;
    private int type;

    public SwipeProgramAdapter(int layoutResId, @NonNull List<UserProgramBean.DataBean> data, Context context, int type) {
        super(layoutResId, data);
        this.type=type;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(ProgramHolder helper, UserProgramBean.DataBean item) {
        bindProgram(helper, item);
    }

    protected void bindProgram( ProgramHolder holder,UserProgramBean.DataBean data) {
        // Close and edit are registered on every row, whatever the activity's state.
        holder.addOnClickListener(R.id.rightslide_close);
        holder.addOnClickListener(R.id.rightslide_edit);
        holder.setText(R.id.tv_program_peoples,"已报名:"+data.joinNum+"人");

        // The family operation bar is shown and the personal one hidden on every row.
        holder.getView(R.id.ll_myprogram_operation).setVisibility(View.GONE);
        holder.getView(R.id.ll_familyprogram_operation).setVisibility(View.VISIBLE);
        //设置按钮颜色
        if ((DateUtil.dateToMillis(data.etime))<System.currentTimeMillis()) {
            //设置程序已结束状态
            holder.setBackgroundRes(R.id.tv_handout_envelope,R.drawable.bg_concer_gray);
            // Ended branch, reached when the end time is earlier than now: every button turns gray
            // and this branch adds no click registrations.
            holder.setBackgroundRes(R.id.tv_send_gift,R.drawable.bg_concer_gray);
            holder.setBackgroundRes(R.id.tv_singin,R.drawable.bg_concer_gray);
            holder.setBackgroundRes(R.id.iv_program_state,R.mipmap.program_end);
            // An isjoin value of 1 shows the joined label; any other value shows the sign-up
            // label.
            if (data.isjoin==1) {
                holder.setText(R.id.tv_singin,"已报名");
            }else {
                holder.setText(R.id.tv_singin,"报名参加");
            }
        } else {
            //设置程序进行中状态
            holder.addOnClickListener(R.id.tv_handout_envelope);
            // Ongoing branch: the envelope and gift buttons take child clicks, and each button
            // then gets its active color.
            holder.addOnClickListener(R.id.tv_send_gift);

            holder.setBackgroundRes(R.id.tv_handout_envelope,R.drawable.bg_concer_basered);
            holder.setBackgroundRes(R.id.tv_send_gift,R.drawable.bg_concer_yellow);
            holder.setBackgroundRes(R.id.tv_singin,R.drawable.bg_concer_green);
            holder.setBackgroundRes(R.id.iv_program_state,R.mipmap.program_ing);
            // A joined user gets a gray sign-up button with no click. Otherwise the sign-up label
            // is shown and registered as a child click.
            if (data.isjoin==1) {
                holder.setText(R.id.tv_singin,"已报名");
                holder.setBackgroundRes(R.id.tv_singin,R.drawable.bg_concer_gray);
            }else {
                holder.setText(R.id.tv_singin,"报名参加");
                holder.addOnClickListener(R.id.tv_singin);
            }
        }
        // The pile is emptied before the avatars are added so reused rows do not accumulate
        // avatars. Nothing in the pile changes when joinUser is null.
        if (data.joinUser!=null) {
            PileLayout pileLayout=holder.getView(R.id.pile_view);
            pileLayout.removeAllViews();
            for (UserProgramBean.DataBean.JoinUser joinUser:data.joinUser){
                // Inflating against the pile with attachToRoot false applies the pile's layout
                // parameters, and the view is then added explicitly.
                ImageView imageView=(ImageView)inflater.inflate(R.layout.item_group_round_avert,pileLayout,false);
                GlideImageLoader.loadAvatar(mContext,joinUser.userPhoto,imageView, 30,30);
                pileLayout.addView(imageView);
            }
        }
        // Address and detail are joined with no separator, e.g. "A" and "B" show as "AB".
        holder.setText(R.id.tv_program_address,data.actAddress+data.detailAddress);
        holder.setText(R.id.tv_program_time,data.stime);
        holder.setText(R.id.tv_program_name,data.actName);
        holder.setText(R.id.tv_redenvelopes_money,data.redBag+"");
        holder.setText(R.id.tv_sendgift_info,"0个");
        GlideImageLoader.loadFitXYTransformedImage(mContext,data.actImg, (ImageView) holder.getView(R.id.iv_program_pictrue),6);
    }


    /**
     * The swipe helper uses rl_item as both the action container and the content view, with an
     * action width of 80dp converted to pixels.
     */
    public class ProgramHolder extends BaseViewHolder implements SwipeExtension {
        public RelativeLayout itemLayout;

        public ProgramHolder(View itemView) {
            super(itemView);
            itemLayout=itemView.findViewById(R.id.rl_item);
        }


        @Override
        public float getActionWidth() {
            return dip2px(mContext, 80);
        }

        @Override
        public View getActionContainer() {
            return itemLayout;
        }

        @Override
        public View getContentView() {
            return  itemLayout;
        }
    }
    /**
     * Converts dp to pixels by multiplying by screen density and adding 0.5 before truncating,
     * e.g. 80dp at density 1.5 gives 120.5, truncated to 120.
     */
    public static int dip2px(Context context, float dipValue) {
        float m = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * m + 0.5f);
    }
}
