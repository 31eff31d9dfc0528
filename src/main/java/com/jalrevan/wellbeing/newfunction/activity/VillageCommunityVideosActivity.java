/*
 * Shows one community's video list with pull-to-refresh, paged load-more, per-row delete from a
 * popup menu, and an upload button gated by the community's status, the user's role and the
 * uploadAllowed flag. initView reads the community id, status and role from the intent, asks the
 * presenter for a space check and for page 1, and wires the list listeners. The presenter answers
 * through the public methods such as showVideos, setRefreshing, setUploadAllowed and removeVideo.
 * pageIndex and loadingMore are shared between the listeners and showVideos, and decide whether an
 * arriving page replaces the list or extends it.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.VillageVideoAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityVideosBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageCommunityVideosPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前类功能描述：显示某个村社的视频
 */
public class VillageCommunityVideosActivity extends BaseActivity {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tvright)
    ImageView tvright;
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;

    /**
     * Stays null when the intent carries no communityId, which is why onDestroy checks it before
     * calling release.
     */
    private VillageVideoAdapter adapter;
    /**
     * Read once from the intent, each defaulting to 0; checkStatus 5 and isAdmin 3 or 4 are the
     * only values onViewClicked tests.
     */
    private int communityId, checkStatus, isAdmin;
    /**
     * 1-based number of the last requested page: load-more bumps it before the request, while
     * refresh and the first load reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Position and, below, video id of the row whose more button opened the popup; they are kept
     * in fields because the popup's click handler reads them later, so opening another row's menu
     * overwrites them.
     */
    private int mSelectPosition;
    /**
     * Starts true and then follows the space check's status; while this is false the upload
     * button shows a toast instead of opening the upload screen.
     */
    private boolean uploadAllowed = true;
    /**
     * True only while the latest request came from load-more; showVideos uses it to append rather
     * than replace.
     */
    private boolean loadingMore;
    private int selectedVideoId;

    @Override
    protected int setupView() {
        return R.layout.activity_villagecommunity_videos;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("村社影像");
        tvright.setVisibility(View.VISIBLE);
        tvright.setImageResource(R.drawable.upload_white);
        communityId = getIntent().getIntExtra("communityId", 0);
        checkStatus = getIntent().getIntExtra("checkStatus", 0);
        isAdmin = getIntent().getIntExtra("isAdmin", 0);
        // With communityId 0 nothing is wired and no request is made, so the screen stays empty.
        if (communityId != 0) {
            ((VillageCommunityVideosPresenter) mPresenter).selectCommunitySpaceint(communityId);
            adapter = new VillageVideoAdapter(R.layout.item_villagevideo, null);
            rvVideos.setAdapter(adapter);
            rvVideos.setLayoutManager(new LinearLayoutManager(this));
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Must be set before the request so that showVideos appends the arriving rows;
                    // e.g. page 1 holds 10 rows, reaching the end asks for page 2 and its rows go
                    // after those 10.
                    loadingMore = true;
                    ((VillageCommunityVideosPresenter) mPresenter).loadVideos(communityId, ++pageIndex);
                }
            }, rvVideos);
            swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadingMore = false;
                    // Load-more is switched off so it cannot fire a page request while page 1
                    // reloads; showVideos switches it back on once a non-empty page arrives.
                    adapter.setEnableLoadMore(false);
                    pageIndex = 1;
                    ((VillageCommunityVideosPresenter) mPresenter).loadVideos(communityId, pageIndex);
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_more_video) {
                        // The outer field is named explicitly because the callback's own parameter
                        // of the same name has the raw BaseQuickAdapter type.
                        selectedVideoId = VillageCommunityVideosActivity.this.adapter.getItem(position).getId();
                        mSelectPosition = position;
                        showMorePopup(view);
                    }
                }
            });

            pageIndex = 1;
            ((VillageCommunityVideosPresenter) mPresenter).loadVideos(communityId, pageIndex);
        }
    }

    /**
     * Shows a white popup below the tapped more button; a tap anywhere in its content dismisses
     * it, calls showDialog and asks the presenter to delete the stored video id, passing the
     * stored position along.
     */
    protected void showMorePopup(View view) {
        final PopupWindow mPopupWindow = new PopupWindow(this);
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_more_video, null);
        mPopupWindow.setContentView(popupView);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.showAsDropDown(view);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                showDialog();
                ((VillageCommunityVideosPresenter) mPresenter).deleteVideo(selectedVideoId, mSelectPosition);
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> cancelArrayList = new ArrayList<>();
        // Only the video-list request type is handed to the base class for cancelling; the
        // space-check and delete requests are not listed.
        cancelArrayList.add(RequestType.GET_VILLAGEVOMMUNITY_VIDEOS);
        return cancelArrayList;
    }

    protected VillageCommunityVideosPresenter createPresenter() {
        return new VillageCommunityVideosPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tvright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvright:
                // a merged community only accepts uploads from certain admin roles
                if (checkStatus == 5) {
                    if (checkStatus != 5) {
                        showToast("此村社已撤并！不可上传视频");
                        return;
                    }
                    // With checkStatus 5, only isAdmin values 3 and 4 get past; any other value
                    // shows the merged-community toast and stops here.
                    if (isAdmin != 4 && isAdmin != 3) {
                        showToast("此村社已撤并！不可上传视频");
                        return;
                    }
                }
                // Reached for every status other than 5, and for admins 3 or 4; the space flag
                // then chooses between opening the upload screen with the community id and the
                // low-space toast.
                if (uploadAllowed) {
                    Intent intent = new Intent(this, AddCommunityVideoActivity.class);
                    intent.putExtra("communityId", communityId);
                    startActivity(intent);
                } else {
                    showToast("村社媒体空间不足！无法上传");
                }
                break;
            case R.id.tv_back_topstyle:
                finish();
                break;
            default:
                break;
        }
    }

    public void setUploadAllowed(boolean allowed) {
        uploadAllowed = allowed;
    }

    /**
     * swiperefresh is null once the bindings are cleared, so a presenter callback arriving after
     * that does nothing instead of crashing.
     */
    public void setRefreshing(boolean isRefreshing) {
        if (swiperefresh != null) {
            if (isRefreshing) {
                RefreshUtils.startRefreshAnimation(swiperefresh);
            } else {
                swiperefresh.setRefreshing(false);
            }
        }
    }

    /**
     * A null or empty page ends load-more and keeps the rows already shown; a non-empty page
     * replaces the list after a first load or refresh, is appended after load-more, and re-enables
     * load-more either way. E.g. page 3 returning no rows calls loadMoreEnd and pages 1 and 2 stay
     * on screen.
     */
    public void showVideos(List<VillageCommunityVideosBean.DataBean> data) {
        if (data == null) {
            adapter.loadMoreEnd();
        } else {
            if (data.size() > 0) {
                if (loadingMore) {
                    adapter.addData(data);
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(data);
                }
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * Closes this screen right after the success toast.
     */
    public void uploadMediaSuccess() {
        showToast("上传成功");
        finish();
    }

    public void uploadMediaFailed() {
        showToast("视频上传失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.release();
        }
    }

    public void addCommunityVideoLookCount(int videoId) {
        ((VillageCommunityVideosPresenter) mPresenter).addCommunityVideoLookCount(videoId);
    }

    /**
     * Removes the row at the given position and redraws the whole list, so the positions later
     * passed by item clicks match the shortened list.
     */
    public void removeVideo(int positon) {
        adapter.remove(positon);
        adapter.notifyDataSetChanged();
    }


}
