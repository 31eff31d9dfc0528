/*
 * Gift-sending screen for an event: a vertical list of gift types on the left and a three-column
 * grid of gifts on the right. initView reads the family, event, recipient and participation
 * extras, sets up both lists and starts the gift-type request. showGiftTypes then loads the first
 * type's gifts, and showGifts fills the grid. Tapping a gift makes it the only selected one and
 * records its id. The confirm button asks for confirmation, then either sends the gift through the
 * presenter or, for a non-participant, opens a sign-up dialog whose success sets isJoin so the
 * next confirmation sends directly.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.GiftAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.GiftTypeAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.JoinBean;
import com.jalrevan.wellbeing.newfunction.presenter.SendGiftPresenter;

import java.util.ArrayList;
import java.util.List;

public class SendGiftActivity extends BaseActivity {


  @BindView(R.id.tv_back_topstyle)
  TextView tvBackTopstyle;
  @BindView(R.id.tv_title_topstyle)
  TextView tvTitleTopstyle;
  @BindView(R.id.tv_right)
  TextView tvRight;
  private Context mContext;
  private RecyclerView recLeft;
  private RecyclerView recRight;
  private String familyId;
  private List<GiftTypeBean.DataBean> typeList;
  private GiftTypeAdapter typeAdapter;
  private GridLayoutManager gridLayoutManager;
  private List<GiftBean.DataBean> giftList;
  private GiftAdapter giftAdapter;
  private TextView rightTitle;
  /**
   * Set only when a gift is tapped, so it stays 0 until then and keeps the last tapped id across
   * type switches.
   */
  private int giftId;//礼物id
  private int actUserId;//收礼人id
  private String actId;
  private AlertDialog joinDialog;//报名弹框
  /**
   * Flips between 0 and 1 on each tap of the toggle image; 1 shows the open icon and 0 the close
   * icon.
   */
  private int joinToggle;//报名弹框切换状态
  /**
   * 0 means not yet a participant, which sends the confirm path to the sign-up dialog;
   * onJoinSuccess sets it to 1.
   */
  private int isJoin=0;//判断是否是参会人员

  @Override protected BasePresenter bindPresenter() {
    return newPresenter();

  }

  @Override protected void initView() {
    ButterKnife.bind(this);
    mContext=this;
    recLeft=(RecyclerView)findViewById(R.id.rec_left);
    recRight=(RecyclerView)findViewById(R.id.rec_right);
    rightTitle=(TextView)findViewById(R.id.right_title);
    familyId=getIntent().getStringExtra("familyId");
    actId=getIntent().getStringExtra("actId");//活动id
    actUserId=getIntent().getIntExtra("actUserId",0);//收礼大v的id
    isJoin=getIntent().getIntExtra("isJoin",0);//是否是这次活动的参加人员
    setupTypeList();
    setupGiftList();
    tvBackTopstyle.setVisibility(View.VISIBLE);
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("确定");
    tvTitleTopstyle.setText("礼物");
    isJoin = getIntent().getIntExtra("isJoin", 0);
  }

  @Override protected int setupView() {
    return R.layout.activity_sendgift;
  }

  @Override protected ArrayList<Object> cancelNetWork() {
    return null;
  }

  protected SendGiftPresenter newPresenter() {
    return new SendGiftPresenter();
  }

  /**
   * 设置右侧礼物列表
   */
  private void setupGiftList() {
    // On the first call this creates the adapter empty and attaches it with the grid manager; a
    // repeat call only refreshes it. The click listener is set again in both cases.
    gridLayoutManager = new GridLayoutManager(mContext, 3);
    if (giftAdapter == null) {
      giftAdapter = new GiftAdapter(R.layout.item_gift, null);
      recRight.setLayoutManager(gridLayoutManager);
      recRight.setAdapter(giftAdapter);
    } else {
      giftAdapter.notifyDataSetChanged();
    }
    giftAdapter.setNewData(giftList);
    giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: clear every flag, set the tapped one, then redraw. Tapping position 2
        // of five gifts leaves only item 2 flagged and copies its id into giftId.
        for (GiftBean.DataBean bean : giftAdapter.getData()) {
          bean.isselect = false;
        }
        giftAdapter.getItem(position).isselect = true;
        giftId=giftAdapter.getItem(position).id;
        giftAdapter.notifyDataSetChanged();
      }
    });
  }

  /**
   * 设置左侧礼物种类列表
   */
  private void setupTypeList() {
    // Same first-call pattern as the gift grid, here with a vertical list and dividers between
    // type rows.
    if (typeAdapter == null) {
      typeAdapter = new GiftTypeAdapter(R.layout.scroll_left, null);
      recLeft.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
      recLeft.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
      recLeft.setAdapter(typeAdapter);
    } else {
      typeAdapter.notifyDataSetChanged();
    }
    typeAdapter.setNewData(typeList);
    typeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the row's R.id.item child react: the row is highlighted, the right title
        // becomes the type name plus the gift suffix, and that type's gifts are requested.
        if (view.getId() == R.id.item) {
          typeAdapter.selectItem(position);
          rightTitle.setText(typeAdapter.getItem(position).giftTypeName+"礼物");
          ((SendGiftPresenter) mPresenter).loadGifts(typeAdapter.getItem(position).id);
        }
      }
    });
    ((SendGiftPresenter) mPresenter).loadGiftTypes();
  }

  @OnClick({R.id.tv_back_topstyle, R.id.tv_right}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_back_topstyle:
        finish();
        break;
      case R.id.tv_right:
        AlertDialog.Builder builder = new AlertDialog.Builder(SendGiftActivity.this);
        builder.setMessage("确认送礼？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface di, int i) {
            di.dismiss();
          }
        });
        builder.setPositiveButton("送礼", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface di, int i) {
            // A non-participant gets the sign-up dialog and no gift is sent, so after signing up
            // the user has to confirm again.
            if(isJoin==0){//非参会人员先弹出报名框
              showJoinDialog();
            }else{
              showDialog();
              ((SendGiftPresenter) mPresenter).sendGift(giftId, getID(), actId, actUserId,familyId);
              di.dismiss();
            }
          }
        });
        builder.show();
        break;
    }
  }

  /**
   * Selects the first type's gifts by default. An empty list leaves no type selected.
   */
  public void showGiftTypes(List<GiftTypeBean.DataBean> typeList){
    typeAdapter.setNewData(typeList);
    typeAdapter.notifyDataSetChanged();
    if (typeList.isEmpty()) return;
    ((SendGiftPresenter) mPresenter).loadGifts(typeList.get(0).id);
    // After setNewData, item 0 of the adapter is typeList's first entry, so the title matches the
    // gifts just requested.
    rightTitle.setText(typeAdapter.getItem(0).giftTypeName+"礼物");
  }

  public void showGifts(List<GiftBean.DataBean> giftList) {
    // Replaces the grid contents; giftId keeps any earlier pick from another type until a new gift
    // is tapped.
    giftAdapter.setNewData(giftList);
    giftAdapter.notifyDataSetChanged();
  }
  public void showGiftSentToast(){
    showToast("礼物已送出！");
  }

  public void showExchangeDialog(){
    AlertDialog.Builder builder = new AlertDialog.Builder(SendGiftActivity.this);
    builder.setMessage("福禄币余额不足，去兑换？");
    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface di, int i) {
        di.dismiss();
      }
    });
    builder.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface di, int i) {
        Intent intent=new Intent(SendGiftActivity.this,ExChangeActivity.class);
        // ExChangeActivity receives the balanceMoney extra as the fixed string "0".
        intent.putExtra("balanceMoney","0");
        startActivity(intent);
        di.dismiss();
      }
    });
    builder.show();
  }

  private void showJoinDialog(){
    // The dialog is built once and reused; later calls only show it again, so the toggle keeps its
    // last state.
    if(joinDialog==null){
      AlertDialog.Builder builder=new AlertDialog.Builder(SendGiftActivity.this);
      View dialogView= LayoutInflater.from(this).inflate(R.layout.dialog_isjoin,null);
      TextView submitView=(TextView)dialogView.findViewById(R.id.tv_isjoin_submit);
      ImageView joinToggleView=(ImageView)dialogView.findViewById(R.id.iv_isjion);
      View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // One listener serves both views: the toggle image flips the switch, and any other view,
          // here the submit text, posts the sign-up.
          if(view.getId()==R.id.iv_isjion){//报名弹框切换开关
            if(joinToggle==0){
              joinToggleView.setImageDrawable(getResources().getDrawable(R.mipmap.open));
                joinToggle=1;
            }else{
              joinToggle=0;
              joinToggleView.setImageDrawable(getResources().getDrawable(R.mipmap.close));
            }
          }else{//报名弹框点击提交按钮
            // The sign-up is sent as a JoinBean serialised to JSON with Gson, with ids as strings
            // and a goNum of 1. The dialog stays open until onJoinSuccess cancels it.
            JoinBean joinBean=new JoinBean();
            joinBean.setActId(actId);
            joinBean.setJiaZuId(familyId);
            joinBean.setUserId(getID()+"");
            joinBean.setActUserId(actUserId+"");
            joinBean.setGoNum(1);
            Gson gson=new Gson();
            ((SendGiftPresenter) mPresenter).joinActivity(gson.toJson(joinBean));
          }
        }
      };
      submitView.setOnClickListener(listener);
      joinToggleView.setOnClickListener(listener);
      builder.setView(dialogView);
      joinDialog=builder.show();
    }else{
      joinDialog.show();
    }
  }

  public void onJoinSuccess(){
    // Marking the user as a participant lets the next confirmation go straight to sendGift; cancel
    // hides the dialog but keeps it for reuse.
    isJoin=1;
    showToast("报名成功");
    if(joinDialog!=null) joinDialog.cancel();
  }
}
