/*
 * Shows one community notice passed in as the detailInfo extra, hiding the text or the picture
 * when that part is null or empty, and lets the user delete it. Tapping the picture opens the
 * image pager at index 0. The delete icon asks for confirmation, then posts the notice id through
 * a Retrofit service on the io scheduler and handles the reply on the main thread. The screen
 * closes only when the server reports success. No presenter or cancellable request tags are used.
 */
package com.jalrevan.wellbeing.newfunction.communitynotice;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityNoticeBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;
import com.jalrevan.wellbeing.utils.GlideImageLoader;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityNoticeDetailInfoActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_notice_detail_text)
    TextView tvNoticeDetailText;
    @BindView(R.id.iv_notice_detail_picture)
    ImageView ivNoticeDetailPicture;

    @BindView(R.id.tvright)
    ImageView tvRight;

    /**
     * Holds at most the one picture URL, for the pager.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();

    private NoticeFormService apiService;
    private CommunityNoticeBean.DataBean noticeBean;

    @Override
    protected int setupView() {
        return R.layout.activity_community_notice_detail_info;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("通知");

        // Expects the launcher to put a CommunityNoticeBean.DataBean under detailInfo.
        noticeBean = (CommunityNoticeBean.DataBean) getIntent().getSerializableExtra("detailInfo");
        if (noticeBean.getText() != null && !noticeBean.getText().equals("")) {
            tvNoticeDetailText.setText(noticeBean.getText());
        } else {
            tvNoticeDetailText.setVisibility(View.GONE);
        }

        if (noticeBean.getImg() != null && !noticeBean.getImg().equals("")) {
            GlideImageLoader.loadCachedImage(this, noticeBean.getImg(), ivNoticeDetailPicture);
            imageUrls.add(noticeBean.getImg());
            ivNoticeDetailPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageBrower(0, imageUrls);
                }
            });
        } else {
            ivNoticeDetailPicture.setVisibility(View.GONE);
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.drawable.icon_white_delete);
        // The service is created before the delete listener is set, so a confirmed delete always
        // finds apiService ready.
        initApiService();
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CommunityNoticeDetailInfoActivity.this);
                builder.setMessage("确定删除该通知？");
                builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        showDialog();
                        deleteNotice(noticeBean.getId());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * 图片浏览
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        // Passes the URL list and the starting position to the pager as the image_urls and
        // image_index extras.
        Intent intent = new Intent(CommunityNoticeDetailInfoActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @Override
    protected BasePresenter bindPresenter() {
        // Returns null because this screen calls the network directly instead of going through a
        // presenter.
        return null;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }

    public void initApiService() {
        apiService = RetrofitClient.getInstance().getRetrofit().create(NoticeFormService.class);
    }

    /**
     * Sends the id as the string form field communityNotificationId.
     */
    public void deleteNotice(int id) {
        Map<String, String> blurry = new HashMap<>();
        blurry.put("communityNotificationId", id + "");

        // subscribeOn io runs the request off the main thread, and observeOn main lets the
        // callbacks touch views and dialogs.
        apiService.submitForm(com.jalrevan.wellbeing.newfunction.constant.ApiUrls.delCommunityNotification, blurry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onNext(CommonBean commonBean) {
                        dismissDialog();
                        // When status is false the screen stays open and shows the server's info
                        // text.
                        if (commonBean.status) {
                            showToast("删除成功!");
                            finish();
                        } else {
                            showToast(commonBean.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors close the dialog and tell the user the notice was not deleted.
                        dismissDialog();
                        showToast("删除失败!");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
