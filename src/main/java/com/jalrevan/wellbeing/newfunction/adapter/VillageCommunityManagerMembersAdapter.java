/*
 * Drives a three-section member screen: a statistics block, a leader list and a first-level member
 * list, picked by each item's view type. The two list sections nest their own adapters, which are
 * created lazily by whichever comes first, the section's bind or its public setter, and then
 * reused. Data and views can arrive in either order: setLeadMembers and setFirstLevelMembers
 * attach to a recycler view only if one has been bound, and bindStatistics caches its data so the
 * next statistics bind can replay it. The statistics views are looked up again on every statistics
 * bind, so the fields always refer to the latest bound row.
 */
package com.jalrevan.wellbeing.newfunction.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.bean.CommunityStatisticMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityHeadBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityManageMembersMultiItemBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.List;

public class VillageCommunityManagerMembersAdapter extends BaseMultiItemQuickAdapter<VillageCommunityManageMembersMultiItemBean, BaseViewHolder>{

    //领导班子group
    private RecyclerView leadRecyclerView;

    //一级会员RecyclerView
    private RecyclerView memberRecyclerView;



    /**
     * Created once, by the first type-1 bind or by setLeadMembers, and reused after that.
     */
    private VillageCommunityLeadMemberAdapter leadMemberAdapter;

    /**
     * Created once, by the first type-2 bind or by setFirstLevelMembers, and reused after that.
     */
    private  VillageMemberGroupAdapter firstLevelMemberAdapter;

    //IMG
    @BindView(R.id.iv_cat_data)
    ImageView ivCatData;
    /**
     * These fields are package-visible so the generated binding class in this package can assign
     * them; bindStatisticItem also reassigns them on every statistics bind.
     */
    @BindView(R.id.ll_cat_data)
    LinearLayout llCatData;
    @BindView(R.id.ll_cat_view)
    LinearLayout llCatView;

    @BindView(R.id.tv_leiji_people_number_total)
    TextView tvLeijiPeopleNumberTotal;
    @BindView(R.id.tv_leiji_people_number_boy)
    TextView tvLeijiPeopleNumberBoy;
    @BindView(R.id.tv_leiji_people_number_girl)
    TextView tvLeijiPeopleNumberGirl;

    @BindView(R.id.tv_die_people_number_total)
    TextView tvDiePeopleNumberTotal;
    @BindView(R.id.tv_die_people_number_boy)
    TextView tvDiePeopleNumberBoy;
    @BindView(R.id.tv_die_people_number_girl)
    TextView tvDiePeopleNumberGirl;
    @BindView(R.id.tv_current_people_number_total)
    TextView tvCurrentPeopleNumberTotal;
    @BindView(R.id.tv_current_people_number_boy)
    TextView tvCurrentPeopleNumberBoy;
    @BindView(R.id.tv_current_people_number_girl)
    TextView tvCurrentPeopleNumberGirl;
    @BindView(R.id.tv_benji_people_number_total)
    TextView tvBenjiPeopleNumberTotal;
    @BindView(R.id.tv_benji_people_number_boy)
    TextView tvBenjiPeopleNumberBoy;
    @BindView(R.id.tv_benji_people_number_girl)
    TextView tvBenjiPeopleNumberGirl;
    @BindView(R.id.tv_remove_out_people_number_total)
    TextView tvRemoveOutPeopleNumberTotal;
    @BindView(R.id.tv_remove_out_people_number_boy)
    TextView tvRemoveOutPeopleNumberBoy;
    @BindView(R.id.tv_remove_out_people_number_girl)
    TextView tvRemoveOutPeopleNumberGirl;


    /**
     * Handed to the first-level adapter on each CENTER bind, so a change shows only after that
     * section is bound again.
     */
    public int mType;

    //最近一次统计数据
    private CommunityStatisticMembersBean.Data statisticsData;


    public VillageCommunityManagerMembersAdapter(List data) {
        super(data);
        // TOP and CENTER share one layout; both sections find their list through the same
        // rv_village_groups id.
        addItemType(VillageCommunityManageMembersMultiItemBean.COUNT,R.layout.layout_community_member_statistic);
        addItemType(VillageCommunityManageMembersMultiItemBean.TOP,R.layout.block_villagecommunitygroup);
        addItemType(VillageCommunityManageMembersMultiItemBean.CENTER,R.layout.block_villagecommunitygroup);

    }

    @Override
    protected void convert(BaseViewHolder helper,VillageCommunityManageMembersMultiItemBean item) {
      bindItem(helper,item);
    }


    protected void bindItem(BaseViewHolder helper, VillageCommunityManageMembersMultiItemBean item){
        // Dispatch follows the holder's view type rather than the item; a type not listed here
        // leaves the row unbound.
        int itemViewType = helper.getItemViewType();

        switch (itemViewType){
            case VillageCommunityManageMembersMultiItemBean.COUNT:
                bindStatisticItem(helper);
                break;
            case VillageCommunityManageMembersMultiItemBean.TOP:
                bindLeadItem(helper);
                break;
            case VillageCommunityManageMembersMultiItemBean.CENTER:
                bindFirstLevelItem(helper);
                break;
        }
    }

    /**
     * Looks up every statistic view from this holder so bindStatistics writes into the row
     * currently on screen, then replays cached data and wires the expand toggle.
     */
    private void bindStatisticItem(BaseViewHolder helper){
        ivCatData = helper.getView(R.id.iv_cat_data);
        llCatData = helper.getView(R.id.ll_cat_data);
        llCatView = helper.getView(R.id.ll_cat_view);
        tvLeijiPeopleNumberTotal = helper.getView(R.id.tv_leiji_people_number_total);
        tvLeijiPeopleNumberBoy = helper.getView(R.id.tv_leiji_people_number_boy);
        tvLeijiPeopleNumberGirl = helper.getView(R.id.tv_leiji_people_number_girl);
        tvDiePeopleNumberTotal = helper.getView(R.id.tv_die_people_number_total);
        tvDiePeopleNumberBoy = helper.getView(R.id.tv_die_people_number_boy);
        tvDiePeopleNumberGirl = helper.getView(R.id.tv_die_people_number_girl);
        tvCurrentPeopleNumberTotal = helper.getView(R.id.tv_current_people_number_total);
        tvCurrentPeopleNumberBoy = helper.getView(R.id.tv_current_people_number_boy);
        tvCurrentPeopleNumberGirl = helper.getView(R.id.tv_current_people_number_girl);
        tvBenjiPeopleNumberTotal = helper.getView(R.id.tv_benji_people_number_total);
        tvBenjiPeopleNumberBoy = helper.getView(R.id.tv_benji_people_number_boy);
        tvBenjiPeopleNumberGirl = helper.getView(R.id.tv_benji_people_number_girl);
        tvRemoveOutPeopleNumberTotal = helper.getView(R.id.tv_remove_out_people_number_total);
        tvRemoveOutPeopleNumberBoy = helper.getView(R.id.tv_remove_out_people_number_boy);
        tvRemoveOutPeopleNumberGirl = helper.getView(R.id.tv_remove_out_people_number_girl);
        // Covers data that arrived through bindStatistics before this row was first bound.
        if(statisticsData != null){
            bindStatistics(statisticsData);
        }

        // Replaced on each bind; hides or shows the detail panel and turns the arrow to 90 or -90
        // degrees to match.
        llCatData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llCatView.getVisibility() == View.VISIBLE) {
                    llCatView.setVisibility(View.GONE);
                    ivCatData.setRotation(90);
                } else {
                    llCatView.setVisibility(View.VISIBLE);
                    ivCatData.setRotation(-90);
                }
            }
        });
    }

    /**
     * Every bind reuses one adapter with type 2 and applies the current mType. No list is set here,
     * so rows appear only after setFirstLevelMembers.
     */
    private void bindFirstLevelItem(BaseViewHolder helper){
        // Kept so setFirstLevelMembers can attach a newly created adapter to the bound list.
        memberRecyclerView = helper.getView(R.id.rv_village_groups);
        //一级会员Adapter
        if(firstLevelMemberAdapter == null){
            firstLevelMemberAdapter = new VillageMemberGroupAdapter(R.layout.item_villagecommunitymember_firstlevel);
            firstLevelMemberAdapter.setType(2);
        }
        firstLevelMemberAdapter.setmType(mType);
        memberRecyclerView.setAdapter(firstLevelMemberAdapter);
        // A fresh LinearLayoutManager is attached on every bind.
        memberRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Every bind reuses one adapter, created with no list. Rows appear only after setLeadMembers.
     */
    private void bindLeadItem(BaseViewHolder helper){
        // Kept so setLeadMembers can attach a newly created adapter to the bound list.
        leadRecyclerView = helper.getView(R.id.rv_village_groups);
        leadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //领导班子Adapter
        if(leadMemberAdapter == null){
            leadMemberAdapter = new VillageCommunityLeadMemberAdapter(R.layout.item_villagecommunity_lead_member,2);
        }
        leadRecyclerView.setAdapter(leadMemberAdapter);
    }


    //设置领导成员信息
    public void setLeadMembers(List<VillageCommunityHeadBean.DataBean> leadList){
        // When no adapter exists yet, it is created here with the same layout and type as
        // bindLeadItem uses and attached only if the section has already been bound; otherwise the
        // next bind attaches it. Both branches then replace the list and refresh.
        if(leadMemberAdapter == null){
            leadMemberAdapter = new VillageCommunityLeadMemberAdapter(R.layout.item_villagecommunity_lead_member,2);
            if(leadRecyclerView != null){
                leadRecyclerView.setAdapter(leadMemberAdapter);
            }
            leadMemberAdapter.setNewData(leadList);
            leadMemberAdapter.notifyDataSetChanged();
        }else{
            leadMemberAdapter.setNewData(leadList);
            leadMemberAdapter.notifyDataSetChanged();
        }
    }

    //设置第一级成员
    public void setFirstLevelMembers(List<VillageCommunityMemberBean.DataBean> firstLevelMemberList){
        // Mirrors setLeadMembers: creates the adapter with type 2 if needed, attaches it when the
        // list view is known, then replaces the data and refreshes. mType is not applied here;
        // bindFirstLevelItem sets it.
        if(firstLevelMemberAdapter == null){
            firstLevelMemberAdapter = new VillageMemberGroupAdapter(R.layout.item_villagecommunitymember_firstlevel);
            firstLevelMemberAdapter.setType(2);
            if(memberRecyclerView != null){
                memberRecyclerView.setAdapter(firstLevelMemberAdapter);
            }
            firstLevelMemberAdapter.setNewData(firstLevelMemberList);
            firstLevelMemberAdapter.notifyDataSetChanged();
        }else{
            firstLevelMemberAdapter.setNewData(firstLevelMemberList);
            firstLevelMemberAdapter.notifyDataSetChanged();
        }
    }


    /**
     * data must not be null, as its getters are called directly. It is cached before the early
     * return so a statistics bind that happens later can show it.
     */
    public void bindStatistics(CommunityStatisticMembersBean.Data data){
        statisticsData = data;
        // Null until the statistics row has been bound at least once, so there is nowhere to write
        // yet.
        if(tvBenjiPeopleNumberTotal == null){
            return;
        }
        int leijiTotal = 0;
        int dieTotal  = 0;
        int currentL = 0;
        int benjiTotal = 0;
        int outTotal = 0;
        // For each of the five groups a null list shows 0人 on all three labels. Otherwise each
        // entry sets the label for its sex and adds its count to the total, e.g. entries (sex 1,
        // 3) and (sex 2, 4) give 3人, 4人 and a total of 7人. A later entry for the same sex
        // overwrites the label, and a sex missing from the list leaves its label with its earlier
        // text.
        if(data.getBenji() != null){
            for (CommunityStatisticMembersBean.Data.Sum sum:data.getBenji()
            ) {
                // Unlike the other four groups, here any sex other than 1 goes to the boy label.
                if(sum.getUserSex() == 1){
                    tvBenjiPeopleNumberGirl.setText(sum.getNum() + "人");
                }else{
                    tvBenjiPeopleNumberBoy.setText(sum.getNum() + "人");
                }
                benjiTotal+=sum.getNum();
            }
            tvBenjiPeopleNumberTotal.setText(benjiTotal + "人");
        }else{
            tvBenjiPeopleNumberGirl.setText("0人");
            tvBenjiPeopleNumberBoy.setText("0人");
            tvBenjiPeopleNumberTotal.setText("0人");
        }

        if(data.getSum() != null){
            for (CommunityStatisticMembersBean.Data.Sum sum:data.getSum()
            ) {
                if(sum.getUserSex() == 1){
                    tvLeijiPeopleNumberGirl.setText(sum.getNum() + "人");
                }else if(sum.getUserSex() == 2){
                    tvLeijiPeopleNumberBoy.setText(sum.getNum() + "人");
                }
                leijiTotal+=sum.getNum();
            }
            tvLeijiPeopleNumberTotal.setText(leijiTotal + "人");
        }else{
            tvLeijiPeopleNumberGirl.setText("0人");
            tvLeijiPeopleNumberBoy.setText("0人");
            tvLeijiPeopleNumberTotal.setText("0人");
        }

        // Same rule as the cumulative group: sex 1 to girl, sex 2 to boy, every entry into the
        // total.
        if(data.getDie() != null){
            for (CommunityStatisticMembersBean.Data.Sum sum:data.getDie()
            ) {
                if(sum.getUserSex() == 1){
                    tvDiePeopleNumberGirl.setText(sum.getNum() + "人");
                }else if(sum.getUserSex() == 2){
                    tvDiePeopleNumberBoy.setText(sum.getNum() + "人");
                }
                dieTotal+=sum.getNum();
            }
            tvDiePeopleNumberTotal.setText(dieTotal + "人");
        }else{
            tvDiePeopleNumberGirl.setText("0人");
            tvDiePeopleNumberBoy.setText("0人");
            tvDiePeopleNumberTotal.setText("0人");
        }

        // Same per-sex rule for the current group, totalled in currentL.
        if(data.getNow() != null){
            for (CommunityStatisticMembersBean.Data.Sum sum:data.getNow()
            ) {
                if(sum.getUserSex() == 1){
                    tvCurrentPeopleNumberGirl.setText(sum.getNum() + "人");
                }else if(sum.getUserSex() == 2){
                    tvCurrentPeopleNumberBoy.setText(sum.getNum() + "人");
                }
                currentL+=sum.getNum();
            }
            tvCurrentPeopleNumberTotal.setText(currentL + "人");
        }else{
            tvCurrentPeopleNumberGirl.setText("0人");
            tvCurrentPeopleNumberBoy.setText("0人");
            tvCurrentPeopleNumberTotal.setText("0人");
        }
        // Same per-sex rule for the removed group, totalled in outTotal.
        if(data.getRemove() != null){
            for (CommunityStatisticMembersBean.Data.Sum sum:data.getRemove()
            ) {
                if(sum.getUserSex() == 1){
                    tvRemoveOutPeopleNumberGirl.setText(sum.getNum() + "人");
                }else if(sum.getUserSex() == 2){
                    tvRemoveOutPeopleNumberBoy.setText(sum.getNum() + "人");
                }
                outTotal+=sum.getNum();
            }
            tvRemoveOutPeopleNumberTotal.setText(outTotal + "人");
        }else {
            tvRemoveOutPeopleNumberGirl.setText("0人");
            tvRemoveOutPeopleNumberBoy.setText("0人");
            tvRemoveOutPeopleNumberTotal.setText("0人");
        }
    }

}
