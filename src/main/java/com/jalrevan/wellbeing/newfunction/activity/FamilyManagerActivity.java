/*
 * Shows the management screen for the selected family: its picture, name, motto, address,
 * cloud-storage use and a menu of actions. initView first fills the texts from values cached in
 * shared preferences. Each onResume then asks the presenter for the family's storage space and
 * posts a request whose reply overwrites the texts and re-caches the name and motto. refreshRatio
 * turns storage figures into the usage label and the progress bar. Menu clicks open other screens,
 * and some actions are limited to the user whose id equals the cached "creatorId". Editing the
 * notice runs from startAlterTextActivity to onActivityResult, which posts the new text and caches
 * it on success.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbJsonUtil;
import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.AlterTextActivity;
import com.jalrevan.wellbeing.activity.FamilyMemberActivity;
import com.jalrevan.wellbeing.activity.FamilySetManagerActivity;
import com.jalrevan.wellbeing.activity.HandOverActivity;
import com.jalrevan.wellbeing.bean.BaseBean;
import com.jalrevan.wellbeing.bean.FamilyBean;
import com.jalrevan.wellbeing.bean.FriendBean;
import com.jalrevan.wellbeing.global.AppConstant;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.TatolAndRemindSpaceOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.familyspace.BuyStorageSpaceOfFamilyActivity;
import com.jalrevan.wellbeing.newfunction.presenter.FamilyManagerPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Relies on BaseActivity to inflate setupView's layout, keep bindPresenter's result in mPresenter
 * and call initView.
 */
public class FamilyManagerActivity extends BaseActivity {

    /**
     * Created in initView; loadFamilyInfo only dismisses it, while the notice update both shows
     * and dismisses it.
     */
    private LoadingDialog loading;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.family_pictrue)
    ImageView familyPictrue;
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.tv_family_rule)
    TextView tvFamilyRule;
    @BindView(R.id.family_address)
    TextView familyAddress;
    @BindView(R.id.tv_sace_yun_use)
    TextView tvSaceYunUse;
    @BindView(R.id.pb_update_progress1)
    ProgressBar pbUpdateProgress1;
    @BindView(R.id.tv_space_updateelev)
    TextView tvSpaceUpdateelev;
    @BindView(R.id.ll_family_info)
    LinearLayout llFamilyInfo;
    @BindView(R.id.ll_family_members)
    LinearLayout llFamilyMembers;
    @BindView(R.id.ll_family_manager)
    LinearLayout llFamilyManager;
    @BindView(R.id.ll_family_setzuzhang)
    LinearLayout llFamilySetzuzhang;
    @BindView(R.id.ll_family_develophistory)
    LinearLayout llFamilyDevelophistory;
    @BindView(R.id.ll_family_detial_notice)
    LinearLayout llFamilyDetialNotice;
    /**
     * Shared by loadFamilyInfo and the notice update, so it must be set in initView before either
     * runs.
     */
    private AbHttpUtil abHttpUtil;
    /**
     * Members handed over in the launching intent under "list" and passed on unchanged, as the
     * same extra, to the screens opened from the menu.
     */
    private List<FriendBean> list;
    /**
     * Placeholder values that hold only until refreshRatio replaces them with formatted server
     * figures.
     */
    private String useSpaceText = "100";
    private String totalSpace = "1";

    @Override
    protected int setupView() {
        return R.layout.activity_familyupgrade_manager;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createFamilyPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        //设置标题
        tvTitleTopstyle.setText("家族管理");
        // The timeout applies to this shared AbHttpUtil instance, so both requests on this screen
        // use it.
        abHttpUtil = AbHttpUtil.getInstance(this);
        abHttpUtil.setTimeout(10000);
        loading = new LoadingDialog(this, R.style.HKDialog);
        // Each cached value falls back to "" when absent, so the labels never show "null" before
        // the server reply arrives.
        String fanilyname = AbSharedUtil.getString(FamilyManagerActivity.this, "familyName") == null ? "" : AbSharedUtil.getString(FamilyManagerActivity.this, "familyName");
        tvFamilyName.setText("家族名:" + fanilyname);
        String fanilygui = AbSharedUtil.getString(FamilyManagerActivity.this, "familySign") == null ? "" : AbSharedUtil.getString(FamilyManagerActivity.this, "familySign");
        tvFamilyRule.setText("家 训:" + fanilygui);
        String fanilytiao = AbSharedUtil.getString(FamilyManagerActivity.this, "familyNotice") == null ? "" : AbSharedUtil.getString(FamilyManagerActivity.this, "familyNotice");
        String fanilydi = AbSharedUtil.getString(FamilyManagerActivity.this, "address") == null ? ""
                : AbSharedUtil.getString(FamilyManagerActivity.this, "address");
        String fanilyquyu = AbSharedUtil.getString(FamilyManagerActivity.this, "region") == null ? ""
                : AbSharedUtil.getString(FamilyManagerActivity.this, "region");

        // Address and region are joined with no separator, the same way the server reply is shown
        // later.
        familyAddress.setText(fanilydi + fanilyquyu);
        // May be null if the launcher passed no list; the null is then passed on as is to the
        // child screens.
        list = (List<FriendBean>) getIntent().getSerializableExtra("list");
    }

    /**
     * Lists GET_SPACE_OF_COMMUNITY as this screen's request to cancel; the request posted in
     * loadFamilyInfo is not tagged here.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> cancels = new ArrayList<>();
        cancels.add(RequestType.GET_SPACE_OF_COMMUNITY);
        return cancels;
    }

    /**
     * Protected so a subclass can supply a different FamilyManagerPresenter; bindPresenter returns
     * whatever this gives.
     */
    protected FamilyManagerPresenter createFamilyPresenter() {
        return new FamilyManagerPresenter();
    }

    /**
     * Runs on every return to the screen, so edits made in child screens show up here without a
     * restart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((FamilyManagerPresenter) mPresenter).selectCommunitySpaceint(getSelectjiazuID());
        loadFamilyInfo();

    }

    /**
     * Sends the current user's id and the selected family id as strings and refreshes the header
     * from the first family in the reply.
     */
    private void loadFamilyInfo() {
        AbRequestParams params = new AbRequestParams();
        params.put("userId", getID() + "");
        params.put("jiazuId", getSelectjiazuID() + "");
        abHttpUtil.post(AppConstant.URL_GET_ZHUXIAN_JIAZU, params, (AbHttpResponseListener) new AbStringHttpResponseListener() {

            @Override
            public void onSuccess(int i, String s) {

                // getData().get(0) is read only when status is true and the data list has at
                // least one entry.
                FamilyBean familyBean = AbJsonUtil.fromJson(s, FamilyBean.class);
                if (familyBean.getStatus() && !familyBean.getData().isEmpty()) {
                    GlideImageLoader.loadNoCacheTransformedImage(FamilyManagerActivity.this, familyBean.getData().get(0).getJiazuIcon(), familyPictrue, 6);
                    // Caching name and motto keeps initView and the notice update, which reads
                    // these keys, in step with the server.
                    AbSharedUtil.putString(FamilyManagerActivity.this, "familyName", familyBean.getData().get(0).getJiazuName());
                    AbSharedUtil.putString(FamilyManagerActivity.this, "familySign", familyBean.getData().get(0).getJiazuSign());
                    tvFamilyName.setText("家族名:" + familyBean.getData().get(0).getJiazuName());
                    tvFamilyRule.setText("家 训:" + familyBean.getData().get(0).getJiazuSign());
                    // The address text is replaced only when the first entry has a non-null
                    // address. Otherwise the preference-based text from initView stays.
                    if (familyBean.getData().get(0).address != null) {
                        familyAddress.setText(familyBean.getData().get(0).address + familyBean.getData().get(0).region);
                    }
                }
            }

            @Override

            public void onFinish() {
                loading.dismiss();
            }

            @Override
            public void onStart() {

            }

            // A failed request leaves the cached texts from initView on screen.
            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
    }

    /*
     * 设置已使用空间和总空间
     * */
    public void refreshRatio(TatolAndRemindSpaceOfFamilyBean.DataBean data) {
        //已使用空间由字节转换为MB
        useSpaceText = new DecimalFormat("#0.00").format(data.getUseSpace() / (1024f * 1024));
        totalSpace = data.getTotalSpace() + "";
        // With 5242880 bytes used and a total of 1 this reads "已使用5.00MB/1G".
        tvSaceYunUse.setText("已使用" + useSpaceText + "MB" + "/" + totalSpace + "G");
        //设置已使用百分比

        int usedPercent = (int) ((data.getUseSpace() / (1024 * 1024)) * 100 / (data.getTotalSpace() * 1024));
        // It uses integer math: whole MB used × 100 / (total G × 1024). For example, 50 MB of 1 G
        // gives 5000 / 1024 = 4, so any use under about 10.24 MB of 1 G shows 0. A total space of
        // 0 makes the division throw ArithmeticException.
        pbUpdateProgress1.setProgress(usedPercent);
    }

    /**
     * ButterKnife routes clicks on all eight ids here; the back text only closes the screen.
     */
    @OnClick({R.id.tv_back_topstyle, R.id.tv_space_updateelev, R.id.ll_family_info, R.id.ll_family_members, R.id.ll_family_manager, R.id.ll_family_setzuzhang, R.id.ll_family_develophistory, R.id.ll_family_detial_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_space_updateelev:
                Intent s = new Intent(FamilyManagerActivity.this, BuyStorageSpaceOfFamilyActivity.class);
                startActivity(s);
                break;
            case R.id.ll_family_info:
                Intent js = new Intent(FamilyManagerActivity.this, FamilyInfoActivity.class);
                // The member list goes on under the same "list" key it arrived with.
                js.putExtra("list", (Serializable) list);
                startActivity(js);
                break;
            case R.id.ll_family_members:
                Intent intent = new Intent(FamilyManagerActivity.this, FamilyMemberActivity.class);
                intent.putExtra("list", (Serializable) list);
                startActivity(intent);
                break;

            case R.id.ll_family_manager:
                // Opening the administrator setup needs the current id to equal the cached
                // creatorId; otherwise only a toast is shown.
                if (getID() != AbSharedUtil.getInt(FamilyManagerActivity.this, "creatorId")) {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有设置管理员权限");
                } else {
                    Intent intent1 = new Intent(FamilyManagerActivity.this, FamilySetManagerActivity.class);
                    intent1.putExtra("list", (Serializable) list);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_family_setzuzhang:

                // Handing over the family uses the same creator check as the administrator entry.
                if (getID() != AbSharedUtil.getInt(FamilyManagerActivity.this, "creatorId")) {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有移交族谱权限");
                } else {
                    Intent jin = new Intent(FamilyManagerActivity.this, HandOverActivity.class);
                    jin.putExtra("list", (Serializable) list);
                    startActivity(jin);
                }

                break;
            case R.id.ll_family_develophistory:
                Intent intent2 = new Intent(FamilyManagerActivity.this, VillageCommunityDevelopHistoryActivity.class);
                // The history screen gets type 2, the same number FamilyNoticeActivity reads as
                // its default type.
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.ll_family_detial_notice:
                // Only the creator may edit the notice text.
                int creatorId = AbSharedUtil.getInt(FamilyManagerActivity.this, "creatorId");
                if (creatorId == getID()) {
                    // Request code 10 is the one onActivityResult checks before accepting a new
                    // notice.
                    startAlterTextActivity(10);
                } else {
                    AbToastUtil.showToast(FamilyManagerActivity.this, "没有权限修改家族信息");
                }
                break;


        }
    }

    /**
     * The number serves both as the "what" extra and as the request code, so onActivityResult sees
     * the same value back.
     */
    public void startAlterTextActivity(int i) {
        Intent intent = new Intent(this, AlterTextActivity.class);
        intent.putExtra("what", i);
        startActivityForResult(intent, i);
    }

    /**
     * The notice editor answers 2020 with "familyNotice". It is posted with the family's name and motto, as
     * FamilyInfoActivity posts its edits, and kept for the screens that read it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reply is used only for request 10 with result 2020 and a non-null intent; cancelling
        // or any other result does nothing.
        if (requestCode == 10 && resultCode == 2020 && data != null) {
            final String notice = data.getStringExtra("familyNotice");
            AbRequestParams params = new AbRequestParams();
            params.put("jiazuId", getSelectjiazuID() + "");
            // Name and motto come from the preference cache, so they carry the values last written
            // by loadFamilyInfo or initView's source.
            params.put("jiazuName", AbSharedUtil.getString(this, "familyName"));
            params.put("jiazuSign", AbSharedUtil.getString(this, "familySign"));
            params.put("notice", notice);
            abHttpUtil.post(AppConstant.urlUpdateJiazuData + 1, params, new AbStringHttpResponseListener() {
                @Override
                public void onSuccess(int i, String s) {
                    BaseBean bean = AbJsonUtil.fromJson(s, BaseBean.class);
                    if (bean.getStatus()) {
                        // The notice is cached only when the server reports success, so a rejected
                        // update leaves the old cached notice.
                        AbSharedUtil.putString(FamilyManagerActivity.this, "familyNotice", notice);
                    }
                }

                @Override
                public void onStart() {
                    loading.show();
                }

                @Override
                public void onFinish() {
                    loading.dismiss();
                }

                @Override
                public void onFailure(int i, String s, Throwable throwable) {
                    // Shows the throwable's message as the error toast.
                    AbToastUtil.showToast(FamilyManagerActivity.this, throwable.getMessage());
                }
            });
        }
    }
}
