/*
 * Shows the user's family members in five lists and lets the user pick one person to share with,
 * then returns that person's id and name to the caller. initView creates one adapter per list.
 * Each adapter is backed by a list held in a field. It then either asks the presenter to load the
 * members of the selected family or, when that family id is 0, shows a dialog offering to leave or
 * create a family. showShareData fills the lists. Every row tap goes through selectUser, which
 * marks one person across all lists, and the 完成 button reports the remembered choice.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.CreateFamilyAcitvity;
import com.jalrevan.wellbeing.newfunction.adapter.FamilyShareAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ShareFamilyBean;
import com.jalrevan.wellbeing.newfunction.presenter.ShareToFamilyPresenter;

import java.util.ArrayList;
import java.util.List;

//  分享至家庭成员
public class ShareToFamilyActivity extends BaseActivity {

  @BindView(R.id.tv_back_topstyle)
  TextView     tvBackTopstyle;
  @BindView(R.id.tv_title_topstyle)
  TextView     tvTitleTopstyle;
  @BindView(R.id.top_tv_me)
  TextView     topTvMe;
  @BindView(R.id.top_tv_family)
  TextView     topTvFamily;
  @BindView(R.id.tv_title_topstyle1)
  LinearLayout tvTitleTopstyle1;
  @BindView(R.id.tv_right)
  TextView     tvRight;
  @BindView(R.id.tvright)
  ImageView    tvright;
  @BindView(R.id.tvright1)
  ImageView    tvright1;
  @BindView(R.id.sharepeople_list0)
  RecyclerView sharepeopleList0;
  @BindView(R.id.sharepeople_list1)
  RecyclerView sharepeopleList1;
  @BindView(R.id.sharepeople_list2)
  RecyclerView sharepeopleList2;
  @BindView(R.id.sharepeople_list3)
  RecyclerView sharepeopleList3;
  @BindView(R.id.sharepeople_list4)
  RecyclerView sharepeopleList4;

  /**
   * Each adapter is built over the list field that follows it. showShareData and selectUser change
   * what is shown by mutating these lists in place and then calling notifyDataSetChanged on the
   * adapter.
   */
  private FamilyShareAdapter<ShareFamilyBean.DataBean
      .SpouseListBean> spouseAdapter;
  private List<ShareFamilyBean.DataBean.SpouseListBean>                    spouseList           = new
      ArrayList<>();
  private FamilyShareAdapter<ShareFamilyBean.DataBean
      .UpperGenerationInfoBean> upperGenerationAdapter;
  private List<ShareFamilyBean.DataBean.UpperGenerationInfoBean>           upperGenerationList  = new
      ArrayList<>();
  private FamilyShareAdapter<ShareFamilyBean.DataBean
      .NextGenerationInfo> nextGenerationAdapter;
  private List<ShareFamilyBean.DataBean.NextGenerationInfo>                nextGenerationList   = new
      ArrayList<>();
  /**
   * This list and down_nextGenerationInfo both hold UpperGenerationInfoBean rows, the same element
   * type as upperGenerationList, even though they show other generations.
   */
  private FamilyShareAdapter<ShareFamilyBean.DataBean
      .UpperGenerationInfoBean> up_upperGenerationAdapter;
  private List<ShareFamilyBean.DataBean.UpperGenerationInfoBean>           up_upperGeneration   = new
      ArrayList<>();
  private FamilyShareAdapter<ShareFamilyBean.DataBean
      .UpperGenerationInfoBean> down_nextGenerationInfoAdapter;
  private List<ShareFamilyBean.DataBean.UpperGenerationInfoBean>           down_nextGenerationInfo = new
      ArrayList<>();
  /**
   * Id and name of the person last tapped. An id of 0 means nobody is chosen yet, and
   * onViewClicked returns a result only when the id is non-zero.
   */
  private int    selectedUserId   = 0;
  private String selectedUserName;

  @Override
  protected int setupView() {
    return R.layout.activity_sharetofamily;
  }

  @Override
  protected BasePresenter bindPresenter() {
    return createPresenter();
  }

  protected ShareToFamilyPresenter createPresenter() {
    return new ShareToFamilyPresenter();
  }

  @Override
  protected void initView() {
    // Binding must come first because the visibility and text calls below use the bound views.
    ButterKnife.bind(this);
    tvBackTopstyle.setVisibility(View.VISIBLE);
    tvRight.setVisibility(View.VISIBLE);
    tvTitleTopstyle.setText("与家人共享");
    tvRight.setText("完成");
    // All five adapters are created before any RecyclerView is wired below, so every setAdapter
    // call receives a non-null adapter.
    up_upperGenerationAdapter = new FamilyShareAdapter<>(R.layout.item_sharepeople,
                                                       up_upperGeneration, 0);
    spouseAdapter = new FamilyShareAdapter<>(R.layout.item_sharepeople, spouseList, 1);
    nextGenerationAdapter = new FamilyShareAdapter<>(R.layout.item_sharepeople, nextGenerationList, 2);
    upperGenerationAdapter = new FamilyShareAdapter<>(R.layout.item_sharepeople, upperGenerationList,
                                                          3);
    down_nextGenerationInfoAdapter = new FamilyShareAdapter<>(R
                                                                  .layout.item_sharepeople,
                                                                  down_nextGenerationInfo, 4);

    // The lists run from 0 to 4 and show, in order, the up_upperGeneration, upperGeneration,
    // spouse, nextGeneration and down_nextGenerationInfo groups. This is a different order from
    // the one in which the adapters are created above.
    sharepeopleList0.setAdapter(up_upperGenerationAdapter);
    sharepeopleList0.setLayoutManager(new LinearLayoutManager(this));
    up_upperGenerationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position indexes the backing list directly. selectUser takes the userId
        // rather than the position because the choice is tracked across all five lists at once.
        selectUser(up_upperGeneration.get(position).userId);
        selectedUserId = up_upperGeneration.get(position).userId;
        selectedUserName = up_upperGeneration.get(position).userName;
      }
    });

    sharepeopleList1.setAdapter(upperGenerationAdapter);
    sharepeopleList1.setLayoutManager(new LinearLayoutManager(this));
    upperGenerationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectUser(upperGenerationList.get(position).userId);
        selectedUserId = upperGenerationList.get(position).userId;
        selectedUserName = upperGenerationList.get(position).userName;
      }
    });

    sharepeopleList2.setAdapter(spouseAdapter);
    sharepeopleList2.setLayoutManager(new LinearLayoutManager(this));
    spouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectUser(spouseList.get(position).userId);
        selectedUserId = spouseList.get(position).userId;
        selectedUserName = spouseList.get(position).userName;
      }
    });

    sharepeopleList3.setAdapter(nextGenerationAdapter);
    sharepeopleList3.setLayoutManager(new LinearLayoutManager(this));
    nextGenerationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectUser(nextGenerationList.get(position).userId);
        selectedUserId = nextGenerationList.get(position).userId;
        selectedUserName = nextGenerationList.get(position).userName;
      }
    });

    sharepeopleList4.setAdapter(down_nextGenerationInfoAdapter);
    sharepeopleList4.setLayoutManager(new LinearLayoutManager(this));
    down_nextGenerationInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectUser(down_nextGenerationInfo.get(position).userId);
        selectedUserId = down_nextGenerationInfo.get(position).userId;
        selectedUserName = down_nextGenerationInfo.get(position).userName;
      }
    });

    // A family id of 0 is treated as the user not belonging to a family, so nothing is loaded.
    // Otherwise showDialog is called and loadFamilyShares is asked for the members, using the user
    // id and the family id.
    if (getSelectjiazuID() != 0) {
      showDialog();
      ((ShareToFamilyPresenter) mPresenter).loadFamilyShares(getID(), getSelectjiazuID());
    } else {
      //不在家庭中，不能与家人分享
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage("您未加入家族，不能与家人分享");
      // Cancelling closes both the dialog and this screen without setting a result, so the caller
      // receives the activity's default cancelled result.
      builder.setNegativeButton("取消分享", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          finish();
        }
      });
      // Going to create a family starts that screen but does not finish this one. This screen
      // stays underneath it, with its lists still empty.
      builder.setPositiveButton("去创建家族", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          startActivity(new Intent(ShareToFamilyActivity.this, CreateFamilyAcitvity.class));
        }
      });
      builder.show();
    }
  }

  @Override
  protected ArrayList<Object> cancelNetWork() {
    return null;
  }

  @Override
  public void onNetChange(int netType) {

  }

  /**
   * Both header buttons end the screen. Only 完成 with a chosen person sets RESULT_OK. Pressing
   * back, or pressing 完成 while selectedUserId is still 0, leaves the default cancelled result.
   */
  @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back_topstyle:
        finish();
        break;
      case R.id.tv_right:
        //选择了家人
        if (selectedUserId != 0) {
          Intent intent = new Intent();
          intent.putExtra("selectShareID", selectedUserId);
          intent.putExtra("shareName", selectedUserName);
          setResult(RESULT_OK, intent);
        }
        finish();
        break;
    }
  }

  /**
   * A group is replaced only when the response holds a non-null, non-empty list for it. A null or
   * empty group leaves whatever that list showed before, so a later load cannot empty a group.
   * Rows are copied into the existing list objects that the adapters were built over.
   * selectedUserId is not reset here.
   */
  public void showShareData(ShareFamilyBean data) {
    if (data.data.nextGenerationInfo != null && data.data.nextGenerationInfo.size() > 0) {
      //子女
      nextGenerationList.clear();
      nextGenerationList.addAll(data.data.nextGenerationInfo);
      nextGenerationAdapter.notifyDataSetChanged();
    }
    if (data.data.spouseInfo != null && data.data.spouseInfo.size() > 0) {
      //配偶
      spouseList.clear();
      spouseList.addAll(data.data.spouseInfo);
      spouseAdapter.notifyDataSetChanged();
    }
    if (data.data.upperGenerationInfo != null && data.data.upperGenerationInfo.size() > 0) {
      upperGenerationList.clear();
      upperGenerationList.addAll(data.data.upperGenerationInfo);
      upperGenerationAdapter.notifyDataSetChanged();
    }
    if (data.data.up_upperGeneration != null && data.data.up_upperGeneration.size() > 0) {
      up_upperGeneration.clear();
      up_upperGeneration.addAll(data.data.up_upperGeneration);
      up_upperGenerationAdapter.notifyDataSetChanged();
    }
    if (data.data.down_nextGenerationInfo != null && data.data.down_nextGenerationInfo.size() > 0) {
      //孙辈
      down_nextGenerationInfo.clear();
      down_nextGenerationInfo.addAll(data.data.down_nextGenerationInfo);
      down_nextGenerationInfoAdapter.notifyDataSetChanged();
    }
  }

  //选中用户
  public void selectUser(int userId) {
    for (int i = 0; i < up_upperGeneration.size(); i++) {
      if (up_upperGeneration.get(i).userId == userId) {
        up_upperGeneration.get(i).isselect = true;
      } else {
        up_upperGeneration.get(i).isselect = false;
      }
    }

    for (int i = 0; i < spouseList.size(); i++) {
      if (spouseList.get(i).userId == userId) {
        spouseList.get(i).isselect = true;
      } else {
        spouseList.get(i).isselect = false;
      }
    }

    for (int i = 0; i < upperGenerationList.size(); i++) {
      if (upperGenerationList.get(i).userId == userId) {
        upperGenerationList.get(i).isselect = true;
      } else {
        upperGenerationList.get(i).isselect = false;
      }
    }

    for (int i = 0; i < nextGenerationList.size(); i++) {
      if (nextGenerationList.get(i).userId == userId) {
        nextGenerationList.get(i).isselect = true;
      } else {
        nextGenerationList.get(i).isselect = false;
      }
    }

    for (int i = 0; i < down_nextGenerationInfo.size(); i++) {
      if (down_nextGenerationInfo.get(i).userId == userId) {
        down_nextGenerationInfo.get(i).isselect = true;
      } else {
        down_nextGenerationInfo.get(i).isselect = false;
      }
    }
    // All five adapters are refreshed because one tap can unmark a row in any other list, not only
    // in the list that was tapped.
    up_upperGenerationAdapter.notifyDataSetChanged();
    upperGenerationAdapter.notifyDataSetChanged();
    nextGenerationAdapter.notifyDataSetChanged();
    spouseAdapter.notifyDataSetChanged();
    down_nextGenerationInfoAdapter.notifyDataSetChanged();
  }
}
