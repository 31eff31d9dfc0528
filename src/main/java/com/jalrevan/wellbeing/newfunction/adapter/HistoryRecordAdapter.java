/*
 * Shows history messages in a list that appears endless. getItemCount reports Integer.MAX_VALUE
 * and bindHistory maps each position back into datas with a modulo, so the records repeat in a
 * loop. The type passed to the constructor picks whether the items are red-packet openings (1) or
 * coin exchanges (2), and so how the sentence is built.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.FuluCoinHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistortBean;

import java.util.List;

public class HistoryRecordAdapter<T> extends RecyclerView.Adapter {
    private List<T> datas;
    /**
     * 1 means RedPacketHistortBean records and 2 means FuluCoinHistoryBean records; any other
     * value leaves the rows unfilled.
     */
    private int type;



    public HistoryRecordAdapter(@Nullable List<T> datas,int type) {
        this.datas = datas;
        this.type=type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHistory((HistoryViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHistoryViewHolder(parent,viewType);
    }

    /**
     * 创建ViewHolder并返回
     *
     * @param parent
     * @param viewType
     * @return
     */
    public HistoryViewHolder createHistoryViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historyrecord, parent, false);
        return new HistoryViewHolder(view);
    }

    public void bindHistory(HistoryViewHolder holder,int position){
        // The size check stops the modulo from dividing by zero when the list is empty; in that
        // case the row keeps whatever text it had. Example: with 3 records, position 7 reads index
        // 7 % 3 = 1.
        if (type==1&&datas.size()>0){
            RedPacketHistortBean.DataBean.OpenRedEnvelopeRecordListBean openRedEnProgramBean= (RedPacketHistortBean.DataBean.OpenRedEnvelopeRecordListBean) datas.get(position% datas.size());
            holder.tv.setText("恭喜"+openRedEnProgramBean.userName+"打开红包，获得"+openRedEnProgramBean.redEnvelopeAmount+"元现金");
        }else if (type==2&&datas.size()>0){
            FuluCoinHistoryBean.DataBean.GiveCoinRecordListBean giveCoinRecordListBean= (FuluCoinHistoryBean.DataBean.GiveCoinRecordListBean) datas.get(position% datas.size());
            holder.tv.setText(giveCoinRecordListBean.userName+"兑换"+giveCoinRecordListBean.useAmount+"福禄币,活动赠送"+giveCoinRecordListBean.giveNum+"福禄币");
        }
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder{
        TextView tv;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tv=(TextView) itemView.findViewById(R.id.history_info);
        }
    }
}
