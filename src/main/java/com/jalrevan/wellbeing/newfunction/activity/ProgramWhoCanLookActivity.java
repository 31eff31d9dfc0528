/*
 * Lets the user choose who may see something from three sources (family groups, groups with their
 * members, and friends) and returns the choices to the calling screen. initView starts three
 * independent POST loads whose responses fill the adapters, and each group row then gets its own
 * member load that fills that row's children by index. Taps and select-all boxes flip flags on the
 * beans themselves, so those flags are the only selection state. The confirm text reads the flags
 * from the adapters' data, builds an int array of user ids and a String array of family group ids,
 * and finishes with result code 999.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.bean.FriendListBean;
import com.jalrevan.wellbeing.bean.GroupBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.adapter.FamilyListAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.FriendListAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.WhoCanLookGroupListAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class ProgramWhoCanLookActivity extends BaseActivity{

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rb_family_selectall)
    CheckBox rbFamilySelectall;
    @BindView(R.id.rv_family_list)
    RecyclerView rvFamilyList;
    @BindView(R.id.rb_group_selectall)
    CheckBox rbGroupSelectall;
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.rb_friend_selectall)
    CheckBox rbFriendSelectall;
    @BindView(R.id.rv_friend_list)
    RecyclerView rvFriendList;
    private AbHttpUtil abHttpUtil;
    /**
     * These start as empty lists handed to the adapters. Once a load succeeds, setNewData swaps in
     * the server list, so later reads go through each adapter's getData() rather than these
     * fields.
     */
    private List<FamilyBean>families=new ArrayList<>();
    private List<GroupBean>groups=new ArrayList<>();
    private List<FriendListBean>friends=new ArrayList<>();
    private WhoCanLookGroupListAdapter groupAdapter;
    private FamilyListAdapter familyAdapter;
    private FriendListAdapter friendAdapter;
    /**
     * Shared by the family and group loads, so whichever of the two finishes first dismisses it.
     * The friend and member loads never show it.
     */
    private LoadingDialog loading;

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter; every request here goes directly through abHttpUtil.
        return null;
    }



    @Override
    protected int setupView() {
        return R.layout.activity_whocanlookprogram;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("谁可见");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        // Both must exist before the loads below, which post through abHttpUtil and show loading
        // from onStart.
        abHttpUtil=AbHttpUtil.getInstance(this);
        loading=new LoadingDialog(this);

        // The adapters are created after these calls, and the response handlers use them, so the
        // handlers depend on responses arriving after initView has returned.
        getFriendList();
        loadGroupList();
        loadFamilyList();
        groupAdapter=new WhoCanLookGroupListAdapter(R.layout.item_canlook,groups);
        rvGroupList.setAdapter(groupAdapter);
        rvGroupList.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For a top-level group, isShowChild acts as the expanded state of its member
                // list. A tap flips it and redraws the whole list.
                if(groupAdapter.getItem(position).isShowChild){
                    groupAdapter.getItem(position).isShowChild=false;
                }else {
                    groupAdapter.getItem(position).isShowChild=true;
                }
                groupAdapter.notifyDataSetChanged();
            }
        });
        familyAdapter=new FamilyListAdapter(R.layout.item_canlook,families);
        rvFamilyList.setAdapter(familyAdapter);
        rvFamilyList.setLayoutManager(new LinearLayoutManager(this));
        familyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the family's isSelect and redraws only that row.
                if(familyAdapter.getItem(position).isSelect){
                    familyAdapter.getItem(position).isSelect=false;
                }else {
                    familyAdapter.getItem(position).isSelect=true;
                }
                familyAdapter.notifyItemChanged(position);
            }
        });
        friendAdapter=new FriendListAdapter(R.layout.item_canlook,friends);
        rvFriendList.setAdapter(friendAdapter);
        rvFriendList.setLayoutManager(new LinearLayoutManager(this));
        friendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap flips the friend's check flag through its setter, again redrawing a single
                // row.
                if(friendAdapter.getItem(position).isCheck()){
                    friendAdapter.getItem(position).setCheck(false);
                }else{
                    friendAdapter.getItem(position).setCheck(true);
                }
                friendAdapter.notifyItemChanged(position);
            }
        });

    }




    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right, R.id.rb_family_selectall, R.id.rb_group_selectall, R.id.rb_friend_selectall})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                //将选中的数据整合成userId数组的形式返回上个页面
                Intent intent=new Intent();
                // Both arrays are built from the flags as they stand at the moment of confirm, so
                // any member loads still pending simply contribute nothing.
                intent.putExtra("userIds",collectSelectedUserIds());
                intent.putExtra("familyIds",collectSelectedGroupIds());
                // The caller reads "userIds" as an int array and "familyIds" as a String array
                // from the result with code 999.
                setResult(999,intent);
                finish();

                break;
            case R.id.rb_family_selectall:
                // The CheckBox has already toggled when the click arrives, so isChecked gives the
                // new state that is copied to every family.
                if(rbFamilySelectall.isChecked()){
                    for(FamilyBean  familyBean:familyAdapter.getData()){
                        familyBean.isSelect=true;
                    }
                    familyAdapter.notifyDataSetChanged();
                }else{
                    for(FamilyBean  familyBean:familyAdapter.getData()){
                        familyBean.isSelect=false;
                    }
                    familyAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_group_selectall:
                // On a member bean, isShowChild is the selected flag that collectSelectedUserIds
                // reads. Both branches leave every group expanded, so the change to its members
                // stays visible.
                if(rbGroupSelectall.isChecked()){
                    for(GroupBean groupBean:groupAdapter.getData()){
                        for(GroupBean childGroup:groupBean.getData()){
                            childGroup.isShowChild=true;
                        }
                        groupBean.isShowChild=true;
                    }
                    groupAdapter.notifyDataSetChanged();
                }else{
                    for(GroupBean groupBean:groupAdapter.getData()){
                        for(GroupBean childGroup:groupBean.getData()){
                            childGroup.isShowChild=false;
                        }
                        groupBean.isShowChild=true;
                    }
                    groupAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rb_friend_selectall:
                if(rbFriendSelectall.isChecked()){

                    for(FriendListBean friendListBean:friendAdapter.getData()){
                        friendListBean.setCheck(true);
                    }
                    friendAdapter.notifyDataSetChanged();
                }else{
                    for(FriendListBean friendListBean:friendAdapter.getData()){
                        friendListBean.setCheck(false);
                    }
                    friendAdapter.notifyDataSetChanged();
                }
                break;

        }

    }

    /**
     * Adds ids in three passes. The first two add checked group members and checked friends, each
     * skipping the current user's id. The third adds every member of each selected family whose
     * own userId differs from getID(). Nothing is deduplicated. Example: members 5 (checked) and 7
     * (unchecked), friend 9 checked, and a selected family with members 3 and 4 give [5, 9, 3, 4].
     */
    private int[] collectSelectedUserIds(){
        List<Integer>userIds=new ArrayList<>();
        for(GroupBean groupListBean:groupAdapter.getData()){
            for(GroupBean groupListBean1:groupListBean.getData()){
                if(groupListBean1.isShowChild&&groupListBean1.getUserId()!=getID()){
                    userIds.add(groupListBean1.getUserId());
                }
            }
        }


        for(FriendListBean friendListBean:friendAdapter.getData()){
            if(friendListBean.isCheck()&&friendListBean.getUserId()!=getID()){
                userIds.add(friendListBean.getUserId());
            }
        }
        //在userId后面加上相对应的friendId
        for(FamilyBean familyBean:familyAdapter.getData()){
            if(familyBean.isSelect&&familyBean.getUserId()!=getID()){
                for(FriendBean friendBean:familyBean.getUserData()){
                    userIds.add(friendBean.getUserId());
                }

            }

        }
        // The list is unboxed into a primitive array because the result extra carries an int
        // array.
        int[]ids=new int[userIds.size()];
        for(int i=0;i<ids.length;i++){
            ids[i]=userIds.get(i);
        }
        return ids;
    }
    /**
     * Returns the group id of each selected family in adapter order, or an empty array when none
     * is selected.
     */
    private String[] collectSelectedGroupIds(){
        List<String>groupIds=new ArrayList<>();
        for(FamilyBean familyBean:familyAdapter.getData()){
            if(familyBean.isSelect){
                groupIds.add(familyBean.getGroupId());
            }
        }

        String[]ids=new String[groupIds.size()];
        for(int i=0;i<ids.length;i++){
            ids[i]=groupIds.get(i);
        }
        return ids;
    }
    private void loadFamilyList(){
        AbRequestParams params=new AbRequestParams();
        // This load takes the saved userId rather than from getID() like the other loads.
        params.put("userId",""+ AbSharedUtil.getInt(this,"userId"));
        // onStart shows the shared dialog, and setCanceledOnTouchOutside(false) stops a stray tap
        // from hiding it.
        abHttpUtil.post(AppConstant.urlGetJiazuInfo, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                FamilyBean familyBean= AbJsonUtil.fromJson(content,FamilyBean.class);
                // The data is replaced only when status is true. A false status or a failure
                // leaves the list as it was.
                if(familyBean.getStatus()){
                    familyAdapter.setNewData(familyBean.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }
    private void loadGroupList(){
        AbRequestParams params=new AbRequestParams();
        params.put("userId",getID()+"");
        abHttpUtil.post(AppConstant.urlGetGroupByUserId, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                loading.show();
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                GroupBean groupBean= AbJsonUtil.fromJson(content,GroupBean.class);
                if(groupBean.getStatus()){
                    // The new data is set before the loop so that loadGroupChildren's
                    // getItem(position) finds the groups from this same response.
                    groupAdapter.setNewData(groupBean.getData());
                    for(int i=0;i<groupBean.getData().size();i++){
                        // One request per group, with its index i captured as the row position
                        // that receives the members.
                        loadGroupChildren(getID()+"",groupBean.getData().get(i).getGroupId(),i);


                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }

    /**
     * Fetches one group's members and attaches them to the row at position.
     */
    public void loadGroupChildren(String userId, String GroupId, final int position){
        AbRequestParams params=new AbRequestParams();
        params.put("userId",userId);
        params.put("GroupId",GroupId);
        abHttpUtil.post(AppConstant.urlGetUserByGroupId, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                GroupBean groupBean= AbJsonUtil.fromJson(content,GroupBean.class);
                if(groupBean.getStatus()){
                    // The group is expanded and each member is reset to unselected before the list
                    // is attached, so fresh members always start unchecked.
                    groupAdapter.getItem(position).isShowChild=true;
                    for(GroupBean groupBean1:groupBean.getData()){
                        groupBean1.isShowChild=false;
                    }
                   groupAdapter.getItem(position).setData(groupBean.getData());
                    groupAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }
    /**
     * Fills the friend list without the loading dialog.
     */
    private void getFriendList(){
        AbRequestParams params=new AbRequestParams();
        params.put("userId",getID()+"");
        abHttpUtil.post(AppConstant.urlGetFriendList, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(int statusCode, String content) {
                FriendListBean friendListBean= AbJsonUtil.fromJson(content,FriendListBean.class);
                if(friendListBean.getStatus()){
                      friendAdapter.setNewData(friendListBean.getData());
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {

            }
        });
    }
}
