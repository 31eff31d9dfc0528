/*
 * Lists party members with a name, an avatar, a status label and dates chosen by politics status,
 * and makes every row's cancel view clickable. Status 1 shows a probationary label with its start
 * date and a clickable regularise view; status 2 shows the join date and the number of days since
 * it through DateUtil. formatPartyAge turns a join date into a year and month text from the
 * current time and the shared dateFormat.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.PartyMemberBean;
import com.jalrevan.wellbeing.newfunction.util.DateUtil;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** 党员列表Adapter*/
public class PartyMemberAdapter extends BaseQuickAdapter<PartyMemberBean.DataBean,BaseViewHolder> {

    /**
     * Pattern yields text such as year-month-day then time, which formatPartyAge splits on
     * hyphens.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public PartyMemberAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartyMemberBean.DataBean item) {
        bindItem(helper, item);
    }

    /**
     * 将数据和item绑定
     */
    protected void bindItem(BaseViewHolder helper,PartyMemberBean.DataBean partyMemberBean) {
        helper.setText(R.id.iv_party_member_name,partyMemberBean.getRealName());
        GlideImageLoader.loadResourceTransformedImage(mContext, partyMemberBean.getUserPhoto(), (ImageView) helper.getView(R.id.iv_party_member_head),4);
        // Registered on every row, whatever the status.
        helper.addOnClickListener(R.id.iv_party_member_cancel);
        // The join time is cut at its first space, keeping the date part; a value with no space is
        // used whole.
        if(partyMemberBean.getPoliticsStatus()==1){
            helper.setText(R.id.iv_party_member_state,"预备党员");
            helper.addOnClickListener(R.id.iv_party_member_regular);
            helper.getView(R.id.iv_party_member_regular).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_party_member_join_time).setVisibility(View.GONE);
            helper.getView(R.id.iv_party_member_join_to_end_time).setVisibility(View.VISIBLE);
            helper.setText(R.id.iv_party_member_join_to_end_time,"预备时间:"+partyMemberBean.getJoinPartyTime().split(" ")[0]);
        }else if(partyMemberBean.getPoliticsStatus()==2){
            helper.setText(R.id.iv_party_member_state,"党员");
            helper.getView(R.id.iv_party_member_regular).setVisibility(View.GONE);
            helper.setText(R.id.iv_party_member_join_time,"入党时间:"+partyMemberBean.getJoinPartyTime().split(" ")[0]);
            helper.setText(R.id.iv_party_member_join_to_end_time,"党龄:"+ DateUtil.getDaysSince(partyMemberBean.getJoinPartyTime().split(" ")[0])+"天");
            helper.getView(R.id.iv_party_member_join_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_party_member_join_to_end_time).setVisibility(View.VISIBLE);

        }

    }

    /**
     * Expects the date to start with year then month, hyphen separated; a non-numeric part makes
     * parseInt throw NumberFormatException.
     */
    private String formatPartyAge(String date){
        String now = dateFormat.format(new Date(System.currentTimeMillis()));
        String[] nowDate = now.split("-");
        int nowYear = Integer.parseInt(nowDate[0]);
        int nowMonth = Integer.parseInt(nowDate[1]);

        String[] joinDate = date.split("-");
        int joinYear =Integer.parseInt(joinDate[0]);
        int joinMonth = Integer.parseInt(joinDate[1]);

        String partyAge = "";
        // Year and month differences are taken separately, e.g. joining in month 11 and checking a
        // year later in month 2 gives year 1 and month -9, so only the year part is added.
        int year = nowYear-joinYear;
        int month = nowMonth-joinMonth;
        if(year>0){
            partyAge = partyAge+year+"年";
        }
        if(month>0){
            partyAge = partyAge+month+"月";
        }
        // When neither difference is positive the text falls back to zero months.
        if(partyAge.equals("")){
            partyAge = "0月";
        }

        return partyAge;
    }
}
