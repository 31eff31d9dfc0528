/*
 * Binds one authorization record in a list hosted by MyGrantActivity. That activity must be the
 * adapter's context, because every identity check and click casts mContext to it. Each row's
 * wording, avatar and action button depend on two facts: whether the current account (getID) is
 * the granter, meaning getUserId matches, and whether the end time has passed. The action button
 * calls back into the activity to reopen the grant detail or to revoke the grant. The select icon
 * is registered as a child click for the adapter's own listener.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.MyGrantActivity;
import com.jalrevan.wellbeing.newfunction.bean.MyGrantBean;
import com.jalrevan.wellbeing.utils.ImageLoadUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyGrantAdapter extends BaseQuickAdapter<MyGrantBean.DataBean,BaseViewHolder> {



    @Override
    protected void convert(BaseViewHolder helper, MyGrantBean.DataBean item) {
        bindGrant(helper,item);
    }

    public MyGrantAdapter(int layoutResId, List<MyGrantBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Used only to turn the end time into a timestamp for the expiry check below. parse reads a
     * leading yyyy-MM-dd date from the string.
     */
    SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd");
    protected void bindGrant(final BaseViewHolder holder, final MyGrantBean.DataBean grant){

        //开始时间只取空格前的日期部分
        holder.setText(R.id.tv_grant_start_time,"授权开始时间:"+grant.getCtime().split(" ")[0]);
        // Unlike the start time, the end time is shown exactly as received.
        holder.setText(R.id.tv_grant_endtime,"授权到期时间:"+grant.getEtime());
        holder.setText(R.id.tv_grant_type,"授权项目:福禄书");

        // The granter sees the grantee's name and the grantee sees the granter's name. The avatar
        // below follows the same rule and always shows the other party.
        if(grant.getUserId() == ((MyGrantActivity)mContext).getID()){//当前账户是授权人
            holder.setText(R.id.tv_grant_username,"您授权给"+ grant.getAuthorizationUserName());
        }else {//当前账号是被授权人

            holder.setText(R.id.tv_grant_username,
                    grant.getUserName()+ "授权给您");
        }

       if(grant.getUserId() == ((MyGrantActivity)mContext).getID()){//当前账号是授权人
            ImageLoadUtil.loadUserHead(mContext,grant.getAuthorizationUserPhoto(),(ImageView)holder.getView(R.id.iv_userhead),60,60);
       }else{
           ImageLoadUtil.loadUserHead(mContext,grant.getUserPhoto(),(ImageView)holder.getView(R.id.iv_userhead),60,60);
       }

        // Stays 0 if parsing throws, so an unparsable end time counts as expired in the check
        // below.
        long timeStamp_tp = 0;
        try {
            Date Date_tp = dateFormat.parse(grant.getEtime());
            timeStamp_tp = Date_tp.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The parsed date is midnight at the start of the end day. A grant ending on the current
        // day is therefore already below now and shows as expired, just as one that ended the day
        // before does.
        if (timeStamp_tp < System.currentTimeMillis()){
            holder.getView(R.id.tv_grant_cancle).setVisibility(View.GONE);
            holder.getView(R.id.tv_grant_state).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_grant_state,"授权已到期");
            // When expired, only the granter gets the button back, relabelled to re-authorize and
            // opening the grant detail; for the grantee it stays hidden.
            if(grant.getUserId() == ((MyGrantActivity)mContext).getID()){//是授权人就是重新授权
                holder.getView(R.id.tv_grant_cancle).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_grant_cancle,"重新授权");
                holder.getView(R.id.tv_grant_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MyGrantActivity)mContext).openGrantDetail(grant);
                    }
                });
            }
            //是不是显示选中符号
            if(grant.isShowSelect()){
                holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.iv_select).setVisibility(View.GONE);
            }
        }else{
            // Active period. Visibility of the select icon follows isShowSelect and may be
            // narrowed again in the terminated branch.
            holder.getView(R.id.iv_select).setVisibility(grant.isShowSelect() ? View.VISIBLE : View.GONE);
            //状态:1-终止
            if(grant.getUserId() == ((MyGrantActivity)mContext).getID()){//当前账户为授权人
                //在授权期间
                if(grant.getStatus() == 1){

                    holder.setText(R.id.tv_grant_state,"授权已终止");
                    //终止授权的状态下，当前为授权人显示重新授权
                    holder.getView(R.id.tv_grant_cancle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_grant_cancle,"重新授权");
                    holder.getView(R.id.tv_grant_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MyGrantActivity)mContext).openGrantDetail(grant);
                        }
                    });
                    //是不是显示选中符号
                    if(grant.isShowSelect()){
                        //判断符号是不是显示
                        if(grant.getUserId() == ((MyGrantActivity)mContext).getID()){
                            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                        }else{
                            holder.getView(R.id.iv_select).setVisibility(View.GONE);
                        }
                    }else{
                        holder.getView(R.id.iv_select).setVisibility(View.GONE);
                    }
                }else{//授权中
                    // Any other status means the grant is in force. The revoke action passes the
                    // holder's layout position so the activity can act on that row.
                    holder.getView(R.id.tv_grant_cancle).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_grant_cancle,"解除授权");
                    holder.getView(R.id.tv_grant_cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((MyGrantActivity)mContext).revokeGrant(grant,holder.getLayoutPosition());
                        }
                    });

                }

            }else{
                // While a grant is active, the grantee never gets an action button.
                holder.getView(R.id.tv_grant_cancle).setVisibility(View.GONE);
            }
            // The state label is visible only for the granter of a terminated grant, whose text
            // was set above. An active grant for either side hides it.
            holder.getView(R.id.tv_grant_state).setVisibility(grant.getUserId() == ((MyGrantActivity)mContext).getID() && grant.getStatus() == 1 ? View.VISIBLE : View.GONE);

        }
        // Listeners and images are reassigned on every bind because holders are recycled. The
        // icon's image follows isSelect, while its visibility was set from isShowSelect above.
        holder.addOnClickListener(R.id.iv_select);
        if(grant.isSelect()){
            ((ImageView)holder.getView(R.id.iv_select)).setImageResource(R.mipmap.select);
        }else{
            ((ImageView)holder.getView(R.id.iv_select)).setImageResource(R.mipmap.no_select);
        }

    }
}
