/*
 * Shows one activity's detail screen and lets the viewer sign up for it with a chosen head count.
 * initView reads the launching Intent's extras and decides which controls show. It then opens a
 * dialog and asks ProgramDetailInfoPresenter to load the detail for actId. showProgramDetail fills
 * the views from a ProgramDetailInfoBean.Data, and onSignupSuccess updates them after joining. The
 * fields joinNum and signupState are shared with the click handler: joinNum is the count a signup
 * sends, and signupState decides whether a signup tap sends a request or only shows a toast.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.JoinUserAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ProgramDetailInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.JoinBean;
import com.jalrevan.wellbeing.newfunction.presenter.ProgramDetailInfoPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.util.ArrayList;

public class ProgramDetailInfoActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_program_name)
    TextView tvProgramName;
    @BindView(R.id.tv_program_time)
    TextView tvProgramTime;
    @BindView(R.id.tv_program_endtime)
    TextView tvProgramEndtime;
    @BindView(R.id.tv_program_address)
    TextView tvProgramAddress;
    @BindView(R.id.tv_program_detailinfo)
    TextView tvProgramDetailinfo;
    @BindView(R.id.iv_programdetail_pictrues)
    ImageView ivProgramdetailPictrues;
    @BindView(R.id.rv_programdetail_signup_peoples)
    RecyclerView rvProgramdetailSignupPeoples;
    @BindView(R.id.rl_sihnupusers)
    RelativeLayout rlSihnupusers;
    @BindView(R.id.tv_oinin_number_sub)
    TextView tvOininNumberSub;
    @BindView(R.id.et_oinin_number)
    EditText etOininNumber;
    @BindView(R.id.tv_oinin_number_add)
    TextView tvOininNumberAdd;
    @BindView(R.id.ll_joinin_number)
    LinearLayout llJoininNumber;
    @BindView(R.id.tv_redpacketgifttotal)
    TextView tvRedpacketgifttotal;
    @BindView(R.id.ll_receiver_redbag)
    LinearLayout llReceiverRedbag;
    @BindView(R.id.tv_thinggifttotal)
    TextView tvThinggifttotal;
    @BindView(R.id.ll_receiver_gift)
    LinearLayout llReceiverGift;
    @BindView(R.id.btn_program_signup)
    Button btnProgramSignup;

    /**
     * Read from the launching Intent in initView and copied into the JoinBean at signup; a missing
     * int extra defaults to 0 and a missing actId stays null.
     */
    private int actUserId;
    private String actId;
    private int familyId;
    // 加入人数
    private int joinNum = 1;
    /**
     * True when the Intent's isSelf extra says so; such a viewer gets no head-count row or signup
     * button but keeps the gift and red-bag rows.
     */
    private boolean isSelf;
    // 是否已参加活动
    private int joinStatus;
    // 报名参加活动状态;1报名状态，2已报名
    private int signupState = 1;
    private boolean isReserved;

    /**
     * One bean is reused for every signup tap; its fields are overwritten each time before it is
     * serialised.
     */
    private JoinBean joinBean;

    @Override
    protected int setupView() {
        return R.layout.activity_programdetail;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    /**
     * Kept apart from bindPresenter so a subclass can return a different
     * ProgramDetailInfoPresenter.
     */
    protected ProgramDetailInfoPresenter createPresenter() {
        return new ProgramDetailInfoPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent i = getIntent();
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("活动详情");
        joinBean = new JoinBean();
        actUserId = i.getIntExtra("actUserId",0);
        actId = i.getStringExtra("actId");
        familyId = i.getIntExtra("familyId",0);
        isSelf = i.getBooleanExtra("isSelf",false);
        // The extra is named isJoin; only the value 1 counts as already signed up, and any other
        // value, including the default 0, leaves signupState at 1.
        joinStatus = i.getIntExtra("isJoin",0);
        if (isSelf){
            llJoininNumber.setVisibility(View.GONE);
            btnProgramSignup.setVisibility(View.GONE);
        }else {
            if (joinStatus == 1){
                llJoininNumber.setVisibility(View.GONE);
                btnProgramSignup.setBackgroundColor(getResources().getColor(R.color.color_d));
                btnProgramSignup.setText("已报名");
                signupState = 2;
            }
            // These rows are hidden for every viewer who is not isSelf and nothing shown re-shows
            // them, so the gift-statistics row can only be tapped by the isSelf viewer.
            llReceiverGift.setVisibility(View.GONE);
            llReceiverRedbag.setVisibility(View.GONE);
        }
        showDialog();
        ((ProgramDetailInfoPresenter) mPresenter).loadProgramDetail(actId,2);
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_oinin_number_sub, R.id.tv_oinin_number_add, R.id.ll_receiver_gift, R.id.btn_program_signup})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_oinin_number_sub: // 人数减
                // The lower bound is 1: at 1 the tap only shows a toast, while from 3 the count
                // becomes 2 and the box shows "2".
                if (joinNum == 1){
                    showToast("人数不能少于一人");
                }else {
                    --joinNum;
                    etOininNumber.setText(joinNum+ "");
                }
                break;
            case R.id.tv_oinin_number_add: // 人数加
                // There is no upper limit; the edit box only mirrors joinNum, and signup reads
                // joinNum rather than the box's text.
                ++joinNum;
                etOininNumber.setText(joinNum + "");
                break;
            case R.id.btn_program_signup: // 立即报名
                // signupState becomes 2 from an isJoin of 1, from a finished activity or after a
                // successful signup, and in each case a tap only shows a toast instead of sending
                // again.
                if (signupState == 1){
                    // Each id is turned into a string by concatenation, so a null actId is sent as
                    // the text "null". The filled bean is serialised with Gson and the JSON string
                    // is handed to joinProgram.
                    joinBean.setActId(actId+"");
                    joinBean.setActUserId(actUserId+"");
                    joinBean.setUserId(getID()+"");
                    joinBean.setGoNum(joinNum);
                    joinBean.setJiaZuId(familyId+"");
                    ((ProgramDetailInfoPresenter) mPresenter).joinProgram(new Gson().toJson(joinBean));
                }else {
                    showToast("已报名");
                }
                break;
            case R.id.ll_receiver_gift: // 点击查看礼品统计
                // Opens the gift statistics screen, passing only this activity's actId.
                Intent i = new Intent(this,GiftStatisticsActivity.class);
                i.putExtra("actId",actId);
                startActivity(i);
                break;
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    /**
     * 报名成功后更新界面
     */
    public void onSignupSuccess(){
        // Matches the joined look that initView sets for isJoin 1, hides the head-count row, and
        // sets signupState to 2 so later taps only show a toast.
        btnProgramSignup.setText("已报名");
        btnProgramSignup.setBackgroundColor(getResources().getColor(R.color.bar_grey_90));
        llJoininNumber.setVisibility(View.GONE);
        signupState = 2;
        showToast("报名成功");
    }

    public void showProgramDetail(final ProgramDetailInfoBean.Data data){
        // Every text comes from data.getActivityDetail(). The address line joins actAddress and
        // detailAddress with no separator, so "A" and "B" give "AB".
        tvProgramTime.setText(data.getActivityDetail().getStime());
        tvProgramEndtime.setText(data.getActivityDetail().getEtime());
        tvProgramDetailinfo.setText(data.getActivityDetail().getActDetail());
        tvProgramName.setText(data.getActivityDetail().getActName());
        tvProgramAddress.setText(data.getActivityDetail().getActAddress()+data.getActivityDetail().getDetailAddress());
        GlideImageLoader.loadFitXYTransformedImage(this,data.getActivityDetail().getActImg(),ivProgramdetailPictrues,4);
        // Joined users fill a five-column grid. Tapping any cell opens JoinUserAllActivity with
        // the whole data object rather than the tapped position, which putExtra accepts only
        // because Data is Serializable or Parcelable.
        JoinUserAdapter joinUserAdapter = new JoinUserAdapter(R.layout.item_joinuser,data.getJoinActivityInfo());
        rvProgramdetailSignupPeoples.setAdapter(joinUserAdapter);
        rvProgramdetailSignupPeoples.setLayoutManager(new GridLayoutManager(this,5));
        joinUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(ProgramDetailInfoActivity.this,JoinUserAllActivity.class);
                i.putExtra("data",data);
                startActivity(i);
            }
        });
        // The red-bag and gift counts share one line, so counts of 3 and 2 give "红包:3个,礼物:2份"; the
        // other text view shows yujiJoinNum followed by 人.
        tvThinggifttotal.setText("红包:"+data.getRedBagNum()+"个"+",礼物:"+data.getGiftNum()+"份");
        tvRedpacketgifttotal.setText(data.getActivityDetail().getYujiJoinNum()+"人");
        // An isfinish of 1 turns the button into an "ended" label and sets signupState to 2, so
        // taps show a toast instead of sending. Any other value only re-enables the head-count row
        // and leaves signupState as initView set it.
        if (data.getActivityDetail().getIsfinish() == 1){
            btnProgramSignup.setText("活动已结束");
            btnProgramSignup.setBackgroundColor(getResources().getColor(R.color.bar_grey_90));
            llJoininNumber.setVisibility(View.GONE);
            llJoininNumber.setEnabled(false);
            signupState = 2;
        }else {
            llJoininNumber.setEnabled(true);
        }
    }

}
