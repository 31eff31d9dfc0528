/*
 * Shows one list of activities built from two server responses, an older kind and a newer kind,
 * and opens the matching screen when an item is tapped. initView binds the views and shows a
 * loading dialog. It then asks ProgramPresenter for page 1 of the older list and for the newer
 * list, and installs the adapter and its click listener. showProgramList and showNewProgramList
 * merge incoming items into the same adapter, tag them 1 or 2, and put state-2 items first. A tap
 * on a type-5 newer item stores that item in cityPartnerItem, and the two city-partner open
 * methods read it, so they depend on such a tap having happened first.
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
import com.jalrevan.wellbeing.newfunction.adapter.OldAndNewProgramAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramNewBean;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.CityPartnerRuleActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.ProgramPresenter;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.HappiestPeopleActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.SendPhoneLuckDrawActivity;

import java.util.ArrayList;

public class ProgramActivity extends BaseActivity {
  @BindView(R.id.tv_back_topstyle) TextView tvBackTopstyle;
  @BindView(R.id.tv_title_topstyle) TextView tvTitleTopstyle;
  @BindView(R.id.recyclerView_pro) RecyclerView recyclerViewPro;
  /**
   * Holds both item types in one list. The two show methods dereference it, so they must not run
   * before initView assigns it.
   */
  private OldAndNewProgramAdapter adapter = null;
  /**
   * Set only by a tap on a newer item of activity type 5. It stays null until then, and each such
   * tap overwrites it.
   */
  private ProgramNewBean.DataBean cityPartnerItem = null;
  
  /**
   * Sent as a string page number. Nothing here changes it, so only page 1 of the older list is
   * ever requested.
   */
  private int currentPage = 1;
  
  @Override
  protected BasePresenter bindPresenter() {
    // initView and the click handler cast mPresenter to ProgramPresenter, so the presenter
    // returned here must stay of that type.
    return newPresenter();
  }
  
  @Override
  protected int setupView() {
    return R.layout.activity_program;
  }
  
  @Override
  protected void initView() {
    // Binds through ProgramActivity_ViewBinding, which also makes the back view call
    // onViewClicked.
    ButterKnife.bind(this);
    tvBackTopstyle.setVisibility(View.VISIBLE);
    tvTitleTopstyle.setText("活动");
    showDialog();
    ((ProgramPresenter) mPresenter).loadProgramList(currentPage + "");
    ((ProgramPresenter) mPresenter).loadNewProgramList();
    
    adapter = new OldAndNewProgramAdapter(R.layout.item_program);
    recyclerViewPro.setAdapter(adapter);
    recyclerViewPro.setLayoutManager(new LinearLayoutManager(ProgramActivity.this));
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      // Old and new items sit in one list as plain objects, so routing first checks the item's
      // class. Older ProgramBean items are keyed by state, then activityType; newer ProgramNewBean
      // items are keyed by getState, then getActivityType.
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        //根据其类型，跳转到不同的活动
        if (ProgramActivity.this.adapter.getDatas().get(position) instanceof ProgramBean.DataBean) {     //判断点击的item是否为老的活动

          // Older items open only in state 1 or 2. For example, state 2 with activityType 2 opens
          // FuluCoinProgramActivity with the id and state, while state 1 with any other
          // activityType, say 3, opens RedPacketActivity with the content and id.
          if ((((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).state == 2) || (((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).state == 1)){
            if (((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).activityType == 2) {
              Intent intent = new Intent(ProgramActivity.this, FuluCoinProgramActivity.class);
              intent.putExtra("activityId", ((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).activityId);
              intent.putExtra("state", ((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).state);
              startActivity(intent);
            } else {
              
              Intent intent = new Intent(ProgramActivity.this, RedPacketActivity.class);
              intent.putExtra("content", ((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).activityContent);
              intent.putExtra("activityId", ((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).activityId);
              startActivity(intent);
            }
          }else {
            // State 5 counts as not started. Every other state outside 1 and 2 is reported as
            // ended.
            if (((ProgramBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).state == 5)
              showToast("此活动未开始");
            else
              showToast("此活动已结束");
          }
        } else {
          // Newer items in state 4 are treated as ended. Any other state goes on to the type
          // check, where types other than 3, 4 and 5 do nothing on tap.
          if (((ProgramNewBean.DataBean)ProgramActivity.this.adapter.getDatas().get(position)).getState() == 4) {
            showToast("此活动已结束");
          } else {
            if (((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getActivityType() == 3){
              //弹出送话费抽奖页面
      
              Intent intent = new Intent(ProgramActivity.this, SendPhoneLuckDrawActivity.class);
              // Only the first content field is sent here, as the rule text, while type 4 below
              // sends all three content fields.
              intent.putExtra("activityId", ((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getId());
              intent.putExtra("activityRule", ((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getActivityContentOne());
              startActivity(intent);
            }else if (((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getActivityType() == 4){
              //弹出最开心的人页面
              Intent intent = new Intent(ProgramActivity.this, HappiestPeopleActivity.class);
              intent.putExtra("activityId", ((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getId());
              intent.putExtra("content1", ((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getActivityContentOne());
              intent.putExtra("content2", ((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getActivityContentTwo());
              intent.putExtra("content3", ((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getActivityContentThree());
              startActivity(intent);

            } else if (((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getActivityType() == 5){
              //申请城市合伙人
              cityPartnerItem = (ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position);
              // Shows the loading dialog while checkPartnerAccount runs with the activity id, the
              // value of getID and the tapped position.
              showDialog();
              ((ProgramPresenter) mPresenter).checkPartnerAccount(((ProgramNewBean.DataBean) ProgramActivity.this.adapter.getDatas().get(position)).getId(), getID(), position);
            }
          }
        }
      }
    });
    
  }
  
  @Override
  protected ArrayList<Object> cancelNetWork() {
    // Names the request types of the two list loads started in initView.
    ArrayList<Object> requestTypeList = new ArrayList<>();
    requestTypeList.add(RequestType.GET_PROGRAM_NEWLIST);
    requestTypeList.add(RequestType.GET_PROGRAM_LIST);
    return requestTypeList;
  }
  
  protected ProgramPresenter newPresenter() {
    return new ProgramPresenter();
  }

  
  @OnClick(R.id.tv_back_topstyle)
  public void onViewClicked() {
    // Closes the screen; the back view reaches this through its binding.
    ProgramActivity.this.finish();
    
  }
  
  public void showProgramList(ProgramBean data) {
    // Null or empty data leaves the list unchanged and triggers no refresh.
    if (data.data != null && data.data.size()>0){
  
      for (ProgramBean.DataBean item : data.data){
        if (item.state == 2){
          // Inserting state-2 items at the front one by one reverses their order: older items A
          // (state 2), B (state 3), C (state 2) end up as C, A, B. Both show methods share the
          // adapter, so the state-2 items of whichever response is handled later come first.
          adapter.addItemAt(0, item, 1);
        }else {
          adapter.addItem(item, 1);
        }
      }
  
      // Hands the adapter its own list again so the RecyclerView redraws with the items added
      // above.
      adapter.setNewData(adapter.getDatas());
  
    }
    
  }
  
  public void showNewProgramList(ProgramNewBean data) {
    
    if (data.data != null && data.data.size()>0){
      for (ProgramNewBean.DataBean item : data.data){
        if (item.getState() == 2){
          // Same front insertion as in showProgramList, but tagged 2 so the adapter can tell newer
          // items apart.
          adapter.addItemAt(0, item, 2);
        }else {
          adapter.addItem(item, 2);
        }
      }
      adapter.setNewData(adapter.getDatas());
    }
  }
  
  /**
   * Uses the city-partner item that was last clicked.
   */
  public void openCityPartnerRule(int position, double payMoney) {    //打开城市合伙人规则申明页面
    
    // payMoney is put as a double extra, so the receiving screen must read it with a double
    // getter.
    Intent intent = new Intent(ProgramActivity.this, CityPartnerRuleActivity.class);
    intent.putExtra("activityId", cityPartnerItem.getId());
    intent.putExtra("content", cityPartnerItem.getActivityContentOne());
    intent.putExtra("payMoney", payMoney);
    startActivity(intent);
  }
  
  /**
   * Same as above: uses the city-partner item that was last clicked.
   */
  public void openCityPartner(int position, int cityPartnerUserId) {    //打开城市合伙人信息填写表单
    // cityPartnerUserId is sent as an int extra alongside the activity id of the stored item.
    Intent intent = new Intent(ProgramActivity.this, CityPartnerActivity.class);
    intent.putExtra("activityId", cityPartnerItem.getId());
    intent.putExtra("cityPartnerUserId", cityPartnerUserId);
    startActivity(intent);
  }
  
}
