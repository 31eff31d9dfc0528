/*
 * Builds the personal-centre screen: it shows the cached profile (name, signature, avatar, QR
 * image), refreshes it from the server when logged in, and routes taps on its rows to other
 * activities. onCreateView inflates the layout. onViewCreated looks up the views and wires them to
 * the single onClick switch. onResume then calls initData, so the views must exist before any data
 * is written to them. Verification follows a separate path: a popup starts the ID activity for a
 * result, and onActivityResult swaps the "go verify" link for the verified label.
 */
package com.jalrevan.wellbeing.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.bumptech.glide.Glide;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.EditActivity;
import com.jalrevan.wellbeing.activity.FulutreeActivity;
import com.jalrevan.wellbeing.activity.MoreActivity;
import com.jalrevan.wellbeing.activity.NoticeActivity;
import com.jalrevan.wellbeing.bean.UserDetailInfoBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.activity.MyContributionActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyGrantActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyOpusActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyWalletActivity;
import com.jalrevan.wellbeing.newfunction.activity.RealNameAuthenticationOfIDCardActivity;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.MyPrizeActivity;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

/**
 * 个人中心页面片段
 */
public class MeFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView; every findViewById in initView goes through it, so initView only works
     * after the view has been inflated.
     */
    private View rootView;
    private Context context;
    private RelativeLayout walletLayout, treeLayout, moreLayout, secretaryLayout;
    private ImageView moreIcon, fuluIcon, editIcon, ivIcon, qrCodeIcon, label, noticeIcon;
    private TextView tvName, tvSign, realname;
    private RelativeLayout myProgram, myOpus, myVillagecommunity, mycontribution, myprize, mygrant;//我的节目，我的作品，我的村社，我的贡献，我的奖励,我的拨款
    private LinearLayout layout;
    /**
     * Shown in the request's onStart and dismissed in onFinish, so it stays up for exactly the
     * duration of loadUserInfo's HTTP call.
     */
    private LoadingDialog loading;
    private AbHttpUtil abHttpUtil;
    /**
     * Prepares the objects that outlive the view (context, HTTP helper, loading dialog), so they
     * already exist when onResume triggers the first request.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        abHttpUtil = AbHttpUtil.getInstance(getActivity());
        abHttpUtil.setTimeout(1000000);
        loading = new LoadingDialog(getActivity(),R.style.HKDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_me, container, false);
        return rootView;
    }

    /**
     * initView must run before setClickListeners, since the listeners are attached to the fields
     * that initView fills.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setClickListeners();
    }

    /**
     * Fills the header from values stored in shared preferences, so something is shown straight
     * away, then asks the server for fresh data if the user is logged in.
     */
    public void initData() {
        // An empty stored userName falls back to the fixed prefix plus the account, e.g. account
        // "1380" shows as "福禄_1380"; otherwise the stored name is used as is.
        String nickname = TextUtils.isEmpty(AbSharedUtil.getString(context, "userName"))?"福禄_"+AbSharedUtil.getString(context, "userAccount"):AbSharedUtil.getString(context, "userName");
        tvName.setText(nickname);

        String signs = TextUtils.isEmpty(AbSharedUtil.getString(context, "sign"))?"编辑页面添加您的个性签名":AbSharedUtil.getString(context, "sign");
        tvSign.setText(signs);

        GlideImageLoader.loadAvatar(context, AbSharedUtil.getString(context, "userPhoto"),ivIcon, 60, 60);

        // Only a null stored path skips the QR load; any other value is appended to
        // AppConstant.httpsHost to build the image URL.
        if(AbSharedUtil.getString(context, "erWeiMa") != null){
            Glide.with(context).load(AppConstant.httpsHost+AbSharedUtil.getString(context, "erWeiMa")).into(qrCodeIcon);
        }
        // Without the isLogin flag no request is sent, and the cached values above remain on
        // screen.
        if (AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
            loadUserInfo();
        }
    }


    /**
     * Posts the stored userId to the profile endpoint. On success it overwrites the header views
     * with the server's values and stores politicsStatus back into preferences.
     */
    private void loadUserInfo() {
        AbRequestParams params = new AbRequestParams();
        // The int userId is sent as a string parameter; it is read the same way on every call, so
        // each resume re-fetches the current user.
        params.put("userId", "" + AbSharedUtil.getInt(context, "userId"));
        abHttpUtil.post(AppConstant.urlGetUserZiliao, params, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
                loading.show();
                // Outside touches are blocked, so the user cannot dismiss the dialog while the
                // request is running.
                loading.setCanceledOnTouchOutside(false);
            }

            @Override
            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                // The response can arrive after the fragment has been detached; without an
                // activity the views and preferences must not be touched, so the result is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                UserDetailInfoBean bean = AbJsonUtil.fromJson(content, UserDetailInfoBean.class);
                // The header is updated only when the server reports success; otherwise the values
                // from initData remain shown.
                if (bean.getStatus()) {
                    // Uses the same fallback as initData. An empty server name becomes the prefix
                    // plus the cached account, so the displayed name matches the cached path.
                    String nickName = bean.getData().getUserName().equals("")?"福禄_"+AbSharedUtil.getString(context, "userAccount"):bean.getData().getUserName();
                    tvName.setText(nickName);//昵称
                    // Here the signature is checked for both null and empty before the placeholder
                    // prompt is used.
                    String sign = bean.getData().getSign()==null ||  bean.getData().getSign().equals("")?"编辑页面添加您的个性签名":bean.getData().getSign();
                    tvSign.setText(sign);//个性签名
                    if(bean.getData().getUserPhoto() != null){
                        GlideImageLoader.loadAvatar(getActivity(), bean.getData().getUserPhoto(), ivIcon, 60,  60);//人物头像
                    }
                    // Only state 1 changes visibility. There is no else branch, so any other state
                    // leaves the label and link as the layout or an earlier result set them.
                    if(bean.getData().getIdentityState() == 1){//已实名
                        label.setVisibility(View.VISIBLE);//个人中心有身份标识
                        realname.setVisibility(View.GONE);//个人中心没有 去实名
                    }

                    AbSharedUtil.putInt(getActivity(),"politicsStatus",bean.getData().getPoliticsStatus());
                }
            }

            // A failed request changes nothing, so the cached values from initData stay visible.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
            }
        });
    }

    /**
     * Looks up every view this fragment uses. It must be called after onCreateView, because it
     * reads from rootView.
     */
    public void initView() {
        moreIcon = (ImageView) rootView.findViewById(R.id.me_iv_more);
        fuluIcon = (ImageView) rootView.findViewById(R.id.me_iv_fulu);
        editIcon = (ImageView) rootView.findViewById(R.id.me_iv_edit);
        ivIcon = (ImageView) rootView.findViewById(R.id.me_iv_icon);
        qrCodeIcon = (ImageView) rootView.findViewById(R.id.me_iv_qrcode);

        tvName = (TextView) rootView.findViewById(R.id.me_tv_name);
        tvSign = (TextView) rootView.findViewById(R.id.me_tv_sign);
        noticeIcon = (ImageView) rootView.findViewById(R.id.iv_notice);

        realname = (TextView) rootView.findViewById(R.id.me_tv_torealname);

        label = (ImageView) rootView.findViewById(R.id.me_iv_label);
        walletLayout = (RelativeLayout) rootView.findViewById(R.id.rl_new1_wallet);
        treeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_new1_tree);
        secretaryLayout = (RelativeLayout) rootView.findViewById(R.id.rl_new1_mishu);
        moreLayout = (RelativeLayout) rootView.findViewById(R.id.rl_new1_more);

        layout = (LinearLayout) rootView.findViewById(R.id.ll_new1_title);


        myProgram = (RelativeLayout) rootView.findViewById(R.id.rl_new1_myprogram);
        myOpus = (RelativeLayout) rootView.findViewById(R.id.rl_new1_myopus);
        myVillagecommunity = (RelativeLayout) rootView.findViewById(R.id.rl_new1_myvillagecommunity);
        mycontribution = (RelativeLayout) rootView.findViewById(R.id.rl_new1_mmycontribution);
        myprize = (RelativeLayout) rootView.findViewById(R.id.rl_new1_myprize);
        mygrant = (RelativeLayout) rootView.findViewById(R.id.rl_new1_mygrant);
    }

    /**
     * Every row uses this fragment as its listener, so each new clickable view also needs a
     * matching case in onClick.
     */
    public void setClickListeners() {
        walletLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        treeLayout.setOnClickListener(this);
        layout.setOnClickListener(this);
        secretaryLayout.setOnClickListener(this);

        label.setOnClickListener(this);
        realname.setOnClickListener(this);
        myProgram.setOnClickListener(this);
        myOpus.setOnClickListener(this);
        myVillagecommunity.setOnClickListener(this);
        mycontribution.setOnClickListener(this);
        myprize.setOnClickListener(this);
        mygrant.setOnClickListener(this);
    }

    /**
     * Runs on every return to the foreground, so the header is re-read from preferences and, when
     * logged in, re-requested from the server each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Dispatches by view id. An id with no case here does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_new1_wallet:
                startActivity(new Intent(context, MyWalletActivity.class));
                break;
            case R.id.rl_new1_tree:
                startActivity(new Intent(context, FulutreeActivity.class));
                break;
            case R.id.rl_new1_mishu:
                startActivity(new Intent(context, NoticeActivity.class));
                break;
            case R.id.rl_new1_more:
                startActivity(new Intent(context,  MoreActivity.class));
                break;
            case R.id.ll_new1_title:
                startActivity(new Intent(context, EditActivity.class));
                break;
            // The label is only visible once the account is verified, so tapping it just confirms
            // that state.
            case R.id.me_iv_label://已实名
                Toast.makeText(getActivity(),"已认证",Toast.LENGTH_SHORT).show();
                break;
            // This link is shown while the account is not yet verified; tapping it lets the user
            // pick which document type to verify with.
            case R.id.me_tv_torealname://未实名
                showRealNameTypePopup();//弹出选择未实名的账簿类型窗口
                break;
            case R.id.rl_new1_myprogram://我的节目
                startActivity(new Intent(context, MyProgramActivity.class));
                break;
            case R.id.rl_new1_myopus://我的作品
                startActivity(new Intent(context, MyOpusActivity.class));
                break;
            case R.id.rl_new1_myvillagecommunity://我的村社
                startActivity(new Intent(context, MyVillageCommunityActivity.class));
                break;
            case R.id.rl_new1_mmycontribution:
                startActivity(new Intent(context, MyContributionActivity.class));
                break;
            case R.id.rl_new1_myprize://我的奖励
                startActivity(new Intent(context, MyPrizeActivity.class));
                break;
            case R.id.rl_new1_mygrant://我的拨款
                startActivity(new Intent(context, MyGrantActivity.class));
                break;
        }
    }

    /**
     * 选择未实名的账簿类型
     */
    private void showRealNameTypePopup() {
        // Inflated with a null parent, because the PopupWindow owns the view rather than any
        // layout.
        final View contentView = View.inflate(getActivity(), R.layout.popwindow_selectrealname_type, null);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Sized to the full display, so the popup's own root layout covers the screen and receives
        // taps on the area around its options.
        final PopupWindow popWindow = new PopupWindow(contentView, width, height);
        // Focusable lets the popup take touches and the back key while it is shown.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        TextView txt_idcard_type = (TextView) contentView.findViewById(R.id.realname_pop_txt_idcard_type);
        final CheckBox cb_idcard_type = (CheckBox) contentView.findViewById(R.id.realname_pop_txt_idcard_type_cb);
        TextView txt_accountbook_type = (TextView) contentView.findViewById(R.id.realname_pop_txt_accountbook_type);
        final CheckBox cb_accountbook_type = (CheckBox) contentView.findViewById(R.id.realname_pop_txt_accountbook_type_cb);
        LinearLayout ll_pop_layout = (LinearLayout) contentView.findViewById(R.id.ll_popup);

        // One listener serves all five views. It decides by id which verification type to start,
        // and it dismisses the popup in every case.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RealNameAuthenticationOfIDCardActivity.class);

                // Tapping either the ID text or its checkbox selects type 2 and starts the
                // activity with request code 10000, which onActivityResult checks.
                if (v.getId() == R.id.realname_pop_txt_idcard_type || v.getId() == R.id.realname_pop_txt_idcard_type_cb) {//身份证册
                    cb_idcard_type.setChecked(true);
                    cb_accountbook_type.setChecked(false);

                    intent.putExtra("type", 2);
                    MeFragment.this.startActivityForResult(intent, 10000);

                } else if (v.getId() == R.id.ll_popup) {//点击了PopupWindow外部的区域，执行此方法
                } else {//账簿
                    // The remaining views are the account-book text and checkbox; they select type
                    // 1 with the same request code.
                    cb_idcard_type.setChecked(false);
                    cb_accountbook_type.setChecked(true);

                    intent.putExtra("type", 1);
                    MeFragment.this.startActivityForResult(intent, 10000);
                }

                // Runs after every branch, including the empty root-layout branch, so any tap
                // closes the popup.
                popWindow.dismiss();
            }
        };
        txt_idcard_type.setOnClickListener(clickListener);
        cb_idcard_type.setOnClickListener(clickListener);
        txt_accountbook_type.setOnClickListener(clickListener);
        cb_accountbook_type.setOnClickListener(clickListener);
        // A listener on the root layout catches taps outside the option rows; in the shared
        // listener this only leads to the dismiss.
        ll_pop_layout.setOnClickListener(clickListener);


        // 设置背景
        popWindow.setBackgroundDrawable(new ColorDrawable(0x55000000));

        // Anchored to the fragment's root view and centred. getView must be non-null, which holds
        // because the link is only clickable after onViewCreated.
        popWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Only the pair request 10000 and result 10008 marks the account verified here; any other
     * result leaves the header unchanged until the next server refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10000 && resultCode == 10008) {
            label.setVisibility(View.VISIBLE);//个人中心有身份标识
            realname.setVisibility(View.GONE);//个人中心没有 去实名
        }
    }
}
