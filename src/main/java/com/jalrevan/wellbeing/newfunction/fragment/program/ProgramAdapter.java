/*
 * Renders each program row for both program lists. It picks the buttons and labels from the row's
 * end time, its draft flag and the list type given at construction. bindItem first sets the state
 * for an ended or an ongoing program, then lets a draft override the menu buttons and the state
 * icon. It then fills the shared text fields and the picture. Last, it switches to the creator
 * layout with joined-user avatars (type 1), or to the participant layout with envelope and gift
 * totals (any other type). ProgramViewHolder supplies the swipe sizes the swipe helper needs.
 */
package com.jalrevan.wellbeing.newfunction.fragment.program;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.customview.plieview.PileLayout;
import com.jalrevan.wellbeing.newfunction.customview.swipe.item.SwipeItem;
import com.jalrevan.wellbeing.newfunction.tree.DensityUtil;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.List;

public class ProgramAdapter extends BaseQuickAdapter<UserProgramBean.DataBean, ProgramAdapter.ProgramViewHolder> {


    private LayoutInflater inflater;
    /**
     * MyCreateProgramFragment passes 1 and MyJoinInProgramFragment passes 2. Any value other than
     * 1 gets the participant layout.
     */
    private int type;

    public ProgramAdapter(int layoutResId, @Nullable List<UserProgramBean.DataBean> data, Context context, int type) {
        super(layoutResId, data);
        this.type = type;
        // This inflater is used only to build the avatar views placed in the pile layout.
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected void convert(ProgramViewHolder baseViewHolder, UserProgramBean.DataBean info) {
        bindItem(baseViewHolder, info);
    }

    protected void bindItem(ProgramViewHolder viewHolder, UserProgramBean.DataBean bean) {

        // Registering these ids lets the fragments' child-click listeners receive them. The
        // join-in list ignores them.
        viewHolder.addOnClickListener(R.id.rightslide_close);
        viewHolder.addOnClickListener(R.id.rightslide_edit);
        viewHolder.addOnClickListener(R.id.rightslide_delete);
        viewHolder.addOnClickListener(R.id.ll_item);

        // A row counts as ended only when its end time is strictly before now. An end time equal
        // to now still counts as ongoing.
        long etime = DateUtil.toMillis(bean.etime);
        long ctime = System.currentTimeMillis();
        if (etime < ctime) {//活动已经结束,由于活动结束不能编辑   //显示（删除）
            viewHolder.getView(R.id.rightslide_edit).setVisibility(View.GONE);//编辑
            viewHolder.getView(R.id.rightslide_close).setVisibility(View.GONE);//关闭
            viewHolder.getView(R.id.rightslide_delete).setVisibility(View.VISIBLE);//删除
            viewHolder.setBackgroundRes(R.id.tv_handout_envelope, R.drawable.bg_concer_gray);
            viewHolder.setBackgroundRes(R.id.tv_send_gift, R.drawable.bg_concer_gray);
            // The 80 dp width matches the swipe threshold in ProgramViewHolder.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(80), DensityUtil.dip2px(170));
            viewHolder.getView(R.id.rightslide_delete).setLayoutParams(params);//只剩删除按钮，调整其大小
            viewHolder.setBackgroundRes(R.id.iv_program_state, R.mipmap.program_end);//结束
        } else {//活动进行中，显示（删除、关闭）
            viewHolder.setBackgroundRes(R.id.tv_handout_envelope, R.drawable.bg_concer_basered);
            viewHolder.setBackgroundRes(R.id.tv_send_gift, R.drawable.bg_concer_yellow);
            // Envelope and gift clicks are registered only in this branch, so bindItem does not
            // register them for ended programs.
            viewHolder.addOnClickListener(R.id.tv_handout_envelope);//发红包
            viewHolder.addOnClickListener(R.id.tv_send_gift);//发礼物
            viewHolder.getView(R.id.rightslide_close).setVisibility(View.VISIBLE);//关闭
            viewHolder.getView(R.id.rightslide_delete).setVisibility(View.VISIBLE);//删除
            // Edit stays hidden in both branches. Only the draft block below shows it.
            viewHolder.getView(R.id.rightslide_edit).setVisibility(View.GONE);//编辑
            viewHolder.setBackgroundRes(R.id.iv_program_state, R.mipmap.program_ing);//进行中
        }
        //草稿：显示删除、编辑
        if (bean.isdraft == 1) {
            // This runs after the ended/ongoing branch, so a draft overrides its menu and icon.
            // For example, an ended draft first gets delete only, then gets edit and delete with
            // the draft icon.
            viewHolder.getView(R.id.rightslide_delete).setVisibility(View.VISIBLE);//删除
            viewHolder.getView(R.id.rightslide_edit).setVisibility(View.VISIBLE);//编辑
            viewHolder.getView(R.id.rightslide_close).setVisibility(View.GONE);//关闭
            viewHolder.setBackgroundRes(R.id.iv_program_state, R.mipmap.program_draft);//草稿
        }
        //地址:地址加门牌号
        viewHolder.setText(R.id.tv_program_address, bean.actAddress + bean.detailAddress);
        //开始时间
        viewHolder.setText(R.id.tv_program_time, bean.stime);
        //名称
        viewHolder.setText(R.id.tv_program_name, bean.actName);
        //红包金额
        viewHolder.setText(R.id.tv_redenvelopes_money, bean.redBag + "");
        //发礼物数量
        viewHolder.setText(R.id.tv_sendgift_info, "0" + "个");
        //活动图片
        GlideImageLoader.loadFitXYTransformedImage(mContext, bean.actImg, (ImageView) viewHolder.getView(R.id.iv_program_pictrue), 6);

        if (type == 1) {//我创建的
            PileLayout pileLayout = (PileLayout) viewHolder.getView(R.id.pile_view);
            // Cleared first, also for a null join list, so a recycled row does not keep the
            // previous program's avatars; each avatar is loaded at 30×30.
            pileLayout.removeAllViews();
            if (bean.joinUser != null) {
                for (UserProgramBean.DataBean.JoinUser item : bean.joinUser) {
                    ImageView imageView = (ImageView) inflater.inflate(R.layout.item_group_round_avert, pileLayout, false);
                    GlideImageLoader.loadPlaceholderSizedImage(mContext, item.userPhoto, imageView, 30, 30);
                    pileLayout.addView(imageView);
                }

            }

            // Creator rows show the family operation bar and hide both participant bars.
            viewHolder.getView(R.id.ll_familyprogram_operation).setVisibility(View.VISIBLE);
            viewHolder.getView((R.id.ll_myprogram_operation)).setVisibility(View.GONE);
            viewHolder.getView(R.id.ll_familyprogram_operation_child).setVisibility(View.GONE);
            viewHolder.setText(R.id.tv_program_peoples, "已报名:" + bean.joinNum + "人");

        } else {//我参与的
            viewHolder.getView(R.id.ll_familyprogram_operation_child).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.ll_familyprogram_operation).setVisibility(View.GONE);
            viewHolder.getView((R.id.ll_myprogram_operation)).setVisibility(View.VISIBLE);
            // Replaces the bare amount set above with a labeled one.
            viewHolder.setText(R.id.tv_redenvelopes_money, "已送红包:" + bean.redBag + "元");
            if (bean.gift != null) {
                // For example, gifts with num 2 and 3 add up to 5, shown as 已送礼物:5份. An empty or
                // null gift list hides the label instead.
                int count = 0;
                if (bean.gift.size() > 0) {
                    for (UserProgramBean.DataBean.GiftBean item : bean.gift) {
                        count += (int) item.num;
                    }
                    viewHolder.getView(R.id.tv_sendgift_info).setVisibility(View.VISIBLE);//已送礼物
                    viewHolder.setText(R.id.tv_sendgift_info, "已送礼物:" + count + "份");
                } else
                    viewHolder.getView(R.id.tv_sendgift_info).setVisibility(View.GONE);//已送礼物
            } else {
                viewHolder.getView(R.id.tv_sendgift_info).setVisibility(View.GONE);//已送礼物
            }

            // Participant rows always show the signed-up label on a gray background.
            viewHolder.setText(R.id.tv_singin, "已报名");
            viewHolder.setBackgroundRes(R.id.tv_singin, R.drawable.bg_concer_gray);
        }
    }

    /**
     * Scales dp by the display density, and adding 0.5 before the cast rounds to the nearest
     * pixel. For example, 80 dp at density 2.0 gives 160.5, which is cast to 160.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Gives SwipeItem an 80 dp threshold and uses rl_item as both the front view and the back
     * view.
     */
    public class ProgramViewHolder extends BaseViewHolder implements SwipeItem {
        public RelativeLayout rlItem;

        public ProgramViewHolder(View itemView) {
            super(itemView);
            rlItem = (RelativeLayout) itemView.findViewById(R.id.rl_item);
        }

        @Override
        public float getSwipeThreshold() {
            return dip2px(mContext, 80);
        }

        @Override
        public View getFrontView() {
            return rlItem;
        }

        @Override
        public View getBackView() {
            return rlItem;
        }
    }
}
