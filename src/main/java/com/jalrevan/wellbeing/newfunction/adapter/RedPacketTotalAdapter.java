/*
 * Shows a red-packet ranking of users with their total amounts, repeated as the list scrolls.
 * addDatas appends RedPacketHistoryOfTotalBean.DataBean entries, getItemCount reports a fixed
 * 2000000 rows, and bindRankItem maps each position onto the entries with a modulo, so the ranking
 * loops.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistoryOfTotalBean;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RedPacketTotalAdapter extends RecyclerView.Adapter {
    private List<RedPacketHistoryOfTotalBean.DataBean> datas = new ArrayList<>();
    /**
     * Kept from the constructor for loading avatars with Glide; view inflation uses the parent's
     * context instead.
     */
    private Context mContext;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindRankItem((RedPacketRankViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRankViewHolder(parent,viewType);
    }

    public RedPacketTotalAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 添加数据
     *
     * @param datas
     */
    public void addDatas(List<RedPacketHistoryOfTotalBean.DataBean> datas) {
        // Appends without notifying the RecyclerView, so the caller must trigger a refresh for new
        // entries to appear; this class has no way to remove entries.
        this.datas.addAll(datas);
    }
    class RedPacketRankViewHolder extends RecyclerView.ViewHolder{
        TextView userName;
        ImageView headView;
        TextView totalMoneyView;
        TextView rankView;

        public RedPacketRankViewHolder(View itemView) {
            super(itemView);
            totalMoneyView = (TextView) itemView.findViewById(R.id.tv_record_user_tatolmoney);
            userName = (TextView) itemView.findViewById(R.id.tv_record_user_name);
            rankView = (TextView) itemView.findViewById(R.id.tv_record_user_rank);
            headView = (ImageView) itemView.findViewById(R.id.tv_record_user_head);
        }
    }

    /**
     * 创建ViewHolder并返回
     *
     * @param parent
     * @param viewType
     * @return
     */
    public RedPacketRankViewHolder createRankViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historyrecord_oftatol, parent, false);
        return new RedPacketRankViewHolder(view);
    }

    public void bindRankItem(RedPacketRankViewHolder holder,int position){
        // With no entries the row is left as inflated or as last bound, and the modulo below
        // cannot divide by zero.
        if (datas.size()>0){
            holder.userName.setText(datas.get(position%datas.size()).getUserName());
            // The rank shown is the wrapped index plus one: with 3 entries, position 4 gives index
            // 1 and rank "2", so the ranks restart at 1 every 3 rows.
            holder.rankView.setText((position%datas.size()+1)+"");
            holder.totalMoneyView.setText(String.valueOf(datas.get(position%datas.size()).getRedEnvelopeAmount())+"元");
            GlideImageLoader.loadAvatar(mContext, datas.get(position%datas.size()).getUserPhoto(),holder.headView,30,30);
        }
    }
    @Override
    public int getItemCount() {
        return 2000000;
    }

}
