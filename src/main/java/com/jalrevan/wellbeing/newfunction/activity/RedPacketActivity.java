/*
 * Runs a red-packet screen. When the user is logged in, initView fills a share card from stored
 * profile values and starts a scrolling notice list. It then asks RedPacketPresenter for the
 * activity's total list and for the user's packet history. The public methods bindHistoryData,
 * showHistoryList and showOpenResult apply loaded data to the views. They switch the screen
 * between its closed and opened states and keep chanceCount in step. Opening a packet stores its
 * recordId in pendingRecordId; a successful share through the Umeng ShareAction callback then asks
 * the presenter to receive that record, and clearRecordId resets it. onDestroy stops both
 * auto-scrolling lists.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.newfunction.adapter.HistoryRecordAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.RedPacketTotalAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.ClickOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistortBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistoryOfTotalBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;
import com.jalrevan.wellbeing.newfunction.presenter.RedPacketPresenter;
import com.jalrevan.wellbeing.utils.GlideImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.redpacket_chance)
    TextView redpacketChance;
    @BindView(R.id.my_invation)
    ImageView myInvation;
    @BindView(R.id.history_redpacket)
    AutoPollRecyclerView             historyRedpacket;
    @BindView(R.id.rv_redbagreco_notices)
    AutoPollRecyclerView             rvRedbagrecoNotices;
    @BindView(R.id.open_red)
    ImageView                        openRed;
    @BindView(R.id.frame_bg)
    ImageView                        frameBg;
    @BindView(R.id.share_openredpacket)
    TextView                         shareOpenredpacket;
    @BindView(R.id.redpacket_close_layout)
    RelativeLayout                   redpacketCloseLayout;
    @BindView(R.id.redpacket_open_layout)
    RelativeLayout                   redpacketOpenLayout;
    @BindView(R.id.redpacket_openagin)
    TextView                         redpacketOpenagin;
    @BindView(R.id.redpacket_share_layout)
    RelativeLayout                   redpacketShareLayout;
    @BindView(R.id.money_1)
    TextView      money1;
    @BindView(R.id.money_2)
    TextView      money2;
    @BindView(R.id.mot_data)
    TextView      motData;
    @BindView(R.id.share_number)
    TextView      shareNumber;
    @BindView(R.id.share_pager)
    LinearLayout  sharePager;
    @BindView(R.id.share_userheadimg)
    ImageView     shareUserheadimg;
    @BindView(R.id.share_username)
    TextView      shareUsername;
    @BindView(R.id.program_rule_content)
    TextView      programRuleContent;

    /**
     * Built in setupNoticeList over recordList. It stays null until the logged-in path of initView
     * runs or until a history load brings records; bindHistoryData checks for that.
     */
    public HistoryRecordAdapter noticeAdapter;
    /**
     * Copies prizeNum on every history load, which overwrites any local decrements. showOpenResult
     * lowers it by one per opened packet and never takes it below zero.
     */
    private int chanceCount = 0;

    /**
     * bindPresenter returns this object, and every "(RedPacketPresenter) mPresenter" cast in the
     * class depends on it being this concrete type.
     */
    protected RedPacketPresenter createPresenter() {
        return new RedPacketPresenter();
    }


    @Override
    protected int setupView() {
        return R.layout.activity_program_redpacketnew;
    }


    /**
     * Backing list for noticeAdapter. bindHistoryData updates it in place with clear then addAll
     * rather than assigning a new list, so the list given to the adapter in setupNoticeList stays
     * the one being changed.
     */
    public List<RedPacketHistortBean.DataBean.OpenRedEnvelopeRecordListBean> recordList = new ArrayList<>();


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The rule text comes from the "content" intent extra.
        programRuleContent.setText(getIntent().getStringExtra("content"));
        // The no-data label starts visible; bindHistoryData hides it only once the history holds
        // at least one record.
        motData.setVisibility(View.VISIBLE);
        // Everything below runs only when AbSharedUtil.getBoolean(this,"isLogin",false) is true. Otherwise
        // noticeAdapter is not created here and nothing is requested.
        if(AbSharedUtil.getBoolean(this,"isLogin",false)){
            if (AbSharedUtil.getString(this, "userPhoto") != null) {
                GlideImageLoader.loadAvatar(RedPacketActivity.this, AbSharedUtil.getString(this, "userPhoto"), shareUserheadimg, 60, 60);
            }
            shareNumber.setText(AbSharedUtil.getString(this, "userAccount"));
            shareUsername.setText(AbSharedUtil.getString(this, "userName").equals("") ? "用户" : AbSharedUtil.getString(this, "userName"));
            setupNoticeList();
            // Tapping the share card hides the sl_share scroll view.
            sharePager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sl_share.setVisibility(View.GONE);
                }
            });
            ((RedPacketPresenter) mPresenter).loadRedPacketTotal(getIntent().getIntExtra("activityId",-1));
            ((RedPacketPresenter) mPresenter).loadRedPacketHistory(getID() + "",getIntent().getIntExtra("activityId",-1)+"");
        }

    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }


    /**
     * Returns a one-element list naming SELECT_USEROPENENVELOP_MONEY for the base activity's
     * cancelNetWork hook.
     */
    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> taskType = new ArrayList<>();
        taskType.add(RequestType.SELECT_USEROPENENVELOP_MONEY);
        return taskType;
    }


    /**
     * Every click, including back, needs the stored login flag. A logged-out user gets a toast and
     * is sent to LoginRegisterActivity instead of leaving the screen.
     */
    @OnClick({R.id.back, R.id.redpacket_openagin, R.id.open_red, R.id.share_openredpacket, R.id.my_invation})
    public void onViewClicked(View view) {
        if (AbSharedUtil.getBoolean(this,"isLogin",false)){
            switch (view.getId()) {
                case R.id.back:
                    finish();
                    break;
                case R.id.redpacket_openagin:
                    //再次开启红包
                    ((RedPacketPresenter) mPresenter).loadRedPacketHistory(getID() + "",getIntent().getIntExtra("activityId",-1)+"");
                    //初始化
                    frameBg.setBackgroundResource(R.mipmap.exclusive_redpacket_bg);
                    // These visibility steps undo showOpenResult and bring back the closed-packet
                    // layout. The history reload above refreshes the remaining-chance text.
                    shareOpenredpacket.setVisibility(View.VISIBLE);
                    redpacketCloseLayout.setVisibility(View.VISIBLE);
                    redpacketOpenLayout.setVisibility(View.GONE);
                    openRed.setVisibility(View.VISIBLE);
                    redpacketOpenagin.setVisibility(View.GONE);
                    redpacketShareLayout.setVisibility(View.GONE);

                    break;
                // Shows the progress dialog before sending openRedPacket with the same user and
                // activity ids as the history request.
                case R.id.open_red:
                    //开启红包
                    showDialog();
                    ((RedPacketPresenter) mPresenter).openRedPacket(getID() + "",getIntent().getIntExtra("activityId",-1)+"");
                    break;
                case R.id.share_openredpacket:
                    //红包分享
                    sl_share.setVisibility(View.GONE);
                    // The Handler is created on the UI thread, so share() runs there 200 ms after
                    // sl_share is hidden.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            share();
                        }
                    }, 200);
                    break;

                case R.id.my_invation:
                    //我要邀请
                    startActivity(new Intent(RedPacketActivity.this, MyInvatitionActivity.class));
                    break;
            }
        }else {
            AbToastUtil.showToast(this,"注册登录后，方可拆红包哦！");
            startActivity(new Intent(RedPacketActivity.this,LoginRegisterActivity.class));
        }

    }


    //红包记录通知
    public void setupNoticeList() {
        // Attaches the adapter and a horizontal layout manager and then calls start(); onDestroy
        // later calls stop() on this view.
        noticeAdapter = new HistoryRecordAdapter<>(recordList, 1);
        rvRedbagrecoNotices.setAdapter(noticeAdapter);
        rvRedbagrecoNotices.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        rvRedbagrecoNotices.start();
    }


    public void bindHistoryData(RedPacketHistortBean.DataBean dataBean) {
        // The chance text is rebuilt from the server's prizeNum, so a value of 3 shows 3 however
        // many packets were opened locally.
        chanceCount = dataBean.openRedEnvelope.prizeNum;
        redpacketChance.setText("您有" + dataBean.openRedEnvelope.prizeNum + "次开红包机会");

        // A null or empty record list leaves recordList, the adapter and the no-data label as they
        // were.
        if (dataBean.openRedEnvelopeRecordList != null && dataBean.openRedEnvelopeRecordList.size() > 0) {
            motData.setVisibility(View.GONE);
            recordList.clear();
            recordList.addAll(dataBean.openRedEnvelopeRecordList);
            // Creates the adapter lazily in case initView did not.
            if (noticeAdapter == null) {
                setupNoticeList();
            }
            noticeAdapter.notifyDataSetChanged();
            // Restarts scrolling on historyRedpacket, the total list, not on the notices list the
            // adapter feeds.
            historyRedpacket.start();
        }
        // With no chances left, the screen shows the opened image, hides the open-again button and
        // shows the share layout with its prompt. Any other count shows the open image.
        if(dataBean.openRedEnvelope.prizeNum == 0){
            openRed.setImageResource(R.mipmap.red_opened);
            redpacketOpenagin.setVisibility(View.GONE);
            redpacketShareLayout.setVisibility(View.VISIBLE);
            shareOpenredpacket.setText("分享获得更多机会");
        }else {
            openRed.setImageResource(R.mipmap.open_red);
        }



    }



    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Switches to the opened state, which is the mirror image of the open-again branch in
     * onViewClicked.
     */
    public void showOpenResult(ClickOpenRedEnvelopeBean.DataBean data) {
        frameBg.setBackgroundResource(R.mipmap.exclusive_nouse_redpacket);
        shareOpenredpacket.setVisibility(View.VISIBLE);
        redpacketCloseLayout.setVisibility(View.GONE);
        redpacketOpenLayout.setVisibility(View.VISIBLE);
        openRed.setVisibility(View.GONE);
        redpacketOpenagin.setVisibility(View.VISIBLE);
        redpacketShareLayout.setVisibility(View.VISIBLE);
        // Splits the amount's string form at the decimal point. For "12.5", money1 gets "12" and
        // money2 gets ".5". A string without a point goes whole into money1, and money2 keeps its
        // earlier text.
        if(((data.redEnvelopeAmount)+"").split("\\.").length > 1){
            money1.setText(((data.redEnvelopeAmount)+"").split("\\.")[0]);
            money2.setText("."+((data.redEnvelopeAmount)+"").split("\\.")[1]);
        }else {
            money1.setText(data.redEnvelopeAmount+"");
        }

        // Kept so that a later successful share can receive this record.
        pendingRecordId = data.recordId+"";
        // The guard keeps the count at zero or above; for example 2 becomes 1 and the text is
        // updated.
        if (chanceCount > 0) {
            --chanceCount;
            redpacketChance.setText("您有" + chanceCount + "次开红包机会");
        }
    }

    /**
     * An empty string means no opened record is waiting to be received.
     */
    private String       pendingRecordId = "";
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share sends receiveRedPacket only when a record is pending; the success
            // toast shows either way.
            if (!pendingRecordId.equals("")) {
                showDialog();
                ((RedPacketPresenter) mPresenter).receiveRedPacket(pendingRecordId);
            }
            Toast.makeText(RedPacketActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // On failure the progress dialog is dismissed and the throwable's message is shown, or
            // a generic failure text when no throwable is given.
            dismissDialog();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(RedPacketActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(RedPacketActivity.this, platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(RedPacketActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    public void share() {
        // compressStyle is assigned twice, and QUALITY, the second value, is the one kept.
        UMImage image = new UMImage(this, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;

        // The shared web link appends the stored userId to ApiUrls.BASE_URL. The panel offers QQ,
        // WeChat and WeChat Moments, and every outcome goes to shareListener.
        UMWeb web = new UMWeb(ApiUrls.BASE_URL + "/fulu/redShare?userId=" + AbSharedUtil.getInt(RedPacketActivity.this, "userId"));
        web.setTitle("福禄传承-从点滴记录开始！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("邀请您来一起存幸福与荣耀！");//描述

        new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText("hello")
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Draws the view into an ARGB_8888 bitmap of its current size on a white background after
     * laying it out at the origin. A zero width or height makes Bitmap.createBitmap throw.
     */
    private Bitmap captureView(View view) {
        final int width = view.getWidth();
        final int height = view.getHeight();
        Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        c.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(c);
        return screenshot;
    }

    // 先获取分享图并保存
    private void saveAndShare(Bitmap screenshot, final DialogInterface dialog) {
        // Writes the bitmap as a quality-100 JPEG named flcc_share.jpg under shareDir and creates
        // the folder first if it does not exist.
        File imgFile = null;
        FileOutputStream fos;
        try {
            File file = new File(shareDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            imgFile = new File(shareDir, "flcc_share.jpg");
            fos = new FileOutputStream(imgFile);
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // After the write, the file is added to MediaStore and a media scan is broadcast. A
        // pending record is then received and the share panel is opened. The dialog is cancelled
        // and the progress dialog dismissed in every case.
        if (imgFile != null) {
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(), imgFile.getAbsolutePath(), "flcc_share", null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file:///sdcard/namecard/")));

            if (!pendingRecordId.equals("")) {
                ((RedPacketPresenter) mPresenter).receiveRedPacket(pendingRecordId);
            }

            share();
        }
        dialog.cancel();
        dismissDialog();
    }

    /**
     * Worked out once when the activity is created, as the external storage root followed by
     * /flcc/share/.
     */
    public String shareDir = Environment.getExternalStorageDirectory() + "/flcc/share/";


    /**
     * After this call, a later successful share sends no receive request.
     */
    public void clearRecordId() {
        pendingRecordId = "";
    }

    /**
     * Each call builds a new RedPacketTotalAdapter with a vertical layout, loads data into it and
     * starts scrolling.
     */
    public void showHistoryList(List<RedPacketHistoryOfTotalBean.DataBean> data) {
        RedPacketTotalAdapter adapter = new RedPacketTotalAdapter(this);
        historyRedpacket.setAdapter(adapter);
        historyRedpacket.setLayoutManager(new LinearLayoutManager(this));
        adapter.addDatas(data);
        historyRedpacket.start();
    }

    @BindView(R.id.sl_share)
    ScrollView sl_share;

    /**
     * Stops both auto-scrolling lists after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        rvRedbagrecoNotices.stop();
        historyRedpacket.stop();
    }
}
