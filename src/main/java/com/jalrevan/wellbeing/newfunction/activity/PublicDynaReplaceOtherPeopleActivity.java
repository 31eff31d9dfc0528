/*
 * Lists users from the presenter's granted-user load for the current id, lets several be picked,
 * and returns their ids and names to the caller. The presenter's result comes back through
 * setGrantedUsers. Row taps flip each bean's isselect flag, and confirm reads those flags to build
 * the result with code 1000. The top-right text opens AddGrantActivity instead.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.GrantedUserAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.GrantedUserBean;
import com.jalrevan.wellbeing.newfunction.presenter.PublicDynaReplaceOtherPeoplePresenter;

import java.util.ArrayList;
import java.util.List;

public class PublicDynaReplaceOtherPeopleActivity extends BaseActivity{

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_granted_people)
    RecyclerView rvGrantedPeople;
    @BindView(R.id.tv_confirm_select_user)
    TextView tvConfirmSelectUser;
    /**
     * Stays null until a confirm finds at least one selected row; that null check chooses between
     * the toast and returning.
     */
    private int[] selectedUserIds;
    private GrantedUserAdapter grantedUserAdapter;
    /**
     * Built up with a leading space before each name.
     */
    private String selectedUserNames="";

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }



    @Override
    protected int setupView() {
        return R.layout.activity_public_dyna_replace_otherpeople;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("代替谁发");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我要授权");
        // Starts with no data, and setGrantedUsers fills it later.
        grantedUserAdapter=new GrantedUserAdapter(R.layout.item_can_grant_user,null);
        grantedUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips the row's isselect flag and redraws just that row.
                if(grantedUserAdapter.getData().get(position).isselect){
                    grantedUserAdapter.getData().get(position).isselect=false;
                }else{
                    grantedUserAdapter.getData().get(position).isselect=true;
                }
                adapter.notifyItemChanged(position);
            }
        });
        rvGrantedPeople.setAdapter(grantedUserAdapter);
        rvGrantedPeople.setLayoutManager(new LinearLayoutManager(this));
        ((PublicDynaReplaceOtherPeoplePresenter) mPresenter).loadGrantedUsers(String.valueOf(getID()));


    }

    /**
     * bindPresenter returns this instance, and the cast in initView assumes mPresenter holds it.
     */
    protected PublicDynaReplaceOtherPeoplePresenter createPresenter(){
        return new PublicDynaReplaceOtherPeoplePresenter();
    }
    /**
     * Replaces all rows with the loaded list, and with it every previous selection flag.
     */
    public void setGrantedUsers(List<GrantedUserBean.DataBean> users){
        grantedUserAdapter.setNewData(users);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right, R.id.tv_confirm_select_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                //跳到我要授权页面
                Intent intent=new Intent(this,AddGrantActivity.class);
                // The value 3 is passed as "type" to AddGrantActivity unchanged.
                intent.putExtra("type",3);
                startActivity(intent);
                break;
            case R.id.tv_confirm_select_user:
                //把点击过的头像记录下来，然后返回，把对应的id传递到上一个界面
                int selectSize=0;
                for(GrantedUserBean.DataBean dataBean:grantedUserAdapter.getData()){
                    if(dataBean.isselect){
                        selectSize++;
                    }
                }
                if(selectSize>0){
                    selectedUserIds=new int[selectSize];
                    int i=0;
                    for(GrantedUserBean.DataBean dataBean:grantedUserAdapter.getData()){
                        if(dataBean.isselect){
                            selectedUserIds[i]=dataBean.userId;
                            selectedUserNames=selectedUserNames+" "+dataBean.userName;
                            i++;
                        }
                    }


                }
                // No selected row leaves the array null, so the screen stays open and shows a
                // prompt.
                if(selectedUserIds==null){
                    showToast("请选择授权用户");
                }else{
                    Intent intent1=new Intent();
                    intent1.putExtra("selectGrantUserIds",selectedUserIds);
                    intent1.putExtra("selectGrantUserNames",selectedUserNames);
                    // The caller gets "selectGrantUserIds" as an int array and
                    // "selectGrantUserNames" as a String, under result code 1000.
                    setResult(1000,intent1);
                    finish();
                }

                break;
        }
    }
}
