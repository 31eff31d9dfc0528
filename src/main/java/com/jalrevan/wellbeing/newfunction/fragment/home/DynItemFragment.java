/*
 * Shows one paged list of posts in a RecyclerView, filtered by the typeId and state passed to
 * newInstance. initView reads those arguments, wires the adapter's click, share and load-more
 * listeners, and requests page 1. loadDynas fetches each page on the IO thread and hands the
 * result back on the main thread to showDynaList, which replaces or appends rows depending on
 * isLoadingMore. The page counter and isLoadingMore are shared between each request and its
 * callbacks, and any Integer event resets both and reloads. Sharing stores the chosen post's ids
 * in fields so the share callback can report the share afterwards.
 */
package com.jalrevan.wellbeing.newfunction.fragment.home;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import io.reactivex.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.Log;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.RecordDetailActivity;
import com.jalrevan.wellbeing.newfunction.adapter.DynamicListAdapter;
import com.jalrevan.wellbeing.newfunction.api.CommonActionApi;
import com.jalrevan.wellbeing.newfunction.api.DynamicSettingsApi;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.util.ColorDividerDecoration;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynItemFragment<T> extends BaseFragment {

    /**
     * Bound in initView through unbinder and cleared again in onDestroyView.
     */
    @BindView(R.id.rv_dynas)
    RecyclerView rvDynas;
    Unbinder unbinder;

    /**
     * Top-level filter, sent as dynaType only when state is 0.
     */
    private int typeId;
    /**
     * Second-level filter, sent as dynaTypeTwo; 0 means it is not used and typeId filters instead.
     */
    private int state;
    /**
     * Next page to request, starting at 1; it is incremented before each load-more and stepped
     * back when that load fails.
     */
    private int page = 1;
    private List<CurrentDynamicBean.DataBean> datas = new ArrayList<>();
    private DynamicListAdapter adapter;

    /**
     * Stores both filters in the arguments bundle so they survive fragment recreation; initView
     * reads them back under the same keys.
     */
    public static BaseFragment newInstance(int typeId,int state ) {
        BaseFragment fragment = new DynItemFragment();
        Bundle    bundle   = new Bundle();
        bundle.putInt("typeId", typeId);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_dyna_item;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter: this fragment issues its own requests.
        return null;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Requires the fragment to be built through newInstance, which is what puts these
        // arguments in place.
        typeId = getArguments().getInt("typeId");
        state = getArguments().getInt("state");

        adapter = new DynamicListAdapter(R.layout.item_space_record_upgrade, datas,getActivity());
        adapter.setmType(1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {//跟随 HomeUrGradeFragment 的状态
                // Checked on every scroll attempt, so a change to the static flag takes effect
                // without rebuilding the layout manager.
                return HomeUrGradeFragment.resumed;
            }
        };
        rvDynas.setLayoutManager(linearLayoutManager);
        rvDynas.addItemDecoration(new ColorDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL,1, getResources().getColor(R.color.color_d)));
        rvDynas.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.space_tv_share:
                        // Logged-out users get a prompt and the login screen instead of the share
                        // panel.
                        if (AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
                            // The post id and its author id are kept in fields because the share
                            // result arrives later in shareListener.onResult, which reports them.
                            dynaId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaId;
                            userId = ((CurrentDynamicBean.DataBean) adapter.getData().get(position)).userId;
                            shareDyna(((CurrentDynamicBean.DataBean) adapter.getData().get(position)).dynaContext);
                        } else {
                            AbToastUtil.showToast(getActivity(), "注册登录后，可使用更多功能哦！");
                            startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                        }
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecordDetailActivity.class);
                // Passes the whole row bean, so DataBean must be Serializable for this cast to
                // succeed.
                intent.putExtra("info", (Serializable) adapter.getItem(position));
                intent.putExtra("position",position);
                intent.putExtra("from",3);
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so the callbacks append rows and roll the page back on
                // failure; page is pre-incremented, for example from 1 to 2.
                isLoadingMore = true;
                showDialog();
                loadDynas(0, ++page, typeId,state);
            }
        });

        // Starts at page 1 with isLoadingMore false, so the first result replaces whatever the
        // adapter holds.
        page = 1;
        isLoadingMore = false;
        loadDynas(0, page, typeId,state);
    }


    /**
     * Any Integer event resets to page 1 and reloads; the index value itself is not used. Clearing
     * the adapter first leaves the list empty while the request runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer index) {
        adapter.setNewData(null);
        page = 1;
        isLoadingMore = false;
        loadDynas(0, page, typeId,state);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The check keeps repeated onResume calls from registering twice; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 加载动态列表，dynaTypeTwo 不为 0 时按 dynaTypeTwo 筛选，否则按 dynaType
     *
     * @param releaseType 发布类型
     * @param pageNo      页码
     * @param dynaType    动态类型
     * @param dynaTypeTwo 二级动态类型
     */
    private void loadDynas(int releaseType, int pageNo, int dynaType, int dynaTypeTwo) {
        // A new service proxy is built for each call.
        DynamicSettingsApi service = RetrofitClient.getInstance().getRetrofit().create(DynamicSettingsApi.class);
        Map<String, String>      map     = new HashMap<>();
        map.put("releaseType", releaseType + "");
        map.put("page", pageNo + "");
        // Fixed page size of 10 rows.
        map.put("limit", "10");
        // Example: typeId 5 and state 0 send dynaType=5; typeId 5 and state 3 send dynaTypeTwo=3
        // and omit dynaType.
        if (dynaTypeTwo == 0) {
            map.put("dynaType", dynaType + "");
        } else {
            map.put("dynaTypeTwo", dynaTypeTwo + "");
        }
        service.getCurrentDynamic("fulu/getNewUserDynaList", map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        // Registered under GET_DYNAS, the same key cancelNetWork returns.
                        DisposableManagerImpl.getInstance().add(RequestType.GET_DYNAS, disposable);
                    }

                    @Override
                    public void onNext(Object value) {

                        // The observer is raw, so each emitted value is cast to
                        // CurrentDynamicBean.
                        handleResult((CurrentDynamicBean) value);
                    }

                    private void handleResult(CurrentDynamicBean bean) {
                        // A false status on a first load leaves the list as it was; on load-more
                        // the page steps back, for example 3 to 2, so the next attempt asks for
                        // the same page again.
                        if (bean.status) {
                            showDynaList(bean);
                        } else if (isLoadingMore) {
                            page--;
                            adapter.loadMoreFail();
                        }
                        setRefreshing(false);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path clears the refresh state and dialog just like the success
                        // path. The list is left untouched; a failed load-more steps the page back.
                        setRefreshing(false);
                        dismissDialog();
                        if (isLoadingMore) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void setRefreshing(boolean b) {
    }

    /**
     * Set by the load-more listener and cleared only by a fresh first-page load in initView or
     * onEvent; it decides append versus replace and whether a failure rolls the page back.
     */
    private boolean isLoadingMore;
    /**
     * Post chosen for sharing and its author's id, both written on the share click and read by
     * shareListener.onResult.
     */
    private int     dynaId;
    private int     userId;

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(RequestType.GET_DYNAS);
        return list;
    }

    @Override
    public void onDestroyView() {
        // Both calls share one try with an empty catch, so an exception from either still lets
        // super.onDestroyView run.
        try {
            EventBus.getDefault().unregister(this);
            unbinder.unbind();
        } catch (Exception e) {
        }
        super.onDestroyView();
    }
    /**
     * Callbacks for the panel opened in shareDyna: the dialog shown at start is dismissed on every
     * outcome, and only a successful share is reported.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissDialog();
            // Reports with the logged-in user's id from preferences, plus the post id and author
            // id stored when the share button was tapped.
            reportShare(AbSharedUtil.getInt(getActivity(),"userId"),dynaId,userId);
            Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissDialog();
            // Shows the throwable's message when there is one, otherwise a generic failure toast
            // naming the platform.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
                Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), platform + " 分享失败了", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissDialog();
            Toast.makeText(getActivity(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Shares a web card whose description and text are the post content, with the app logo as
     * thumbnail, offering three platforms in the panel.
     */
    public void shareDyna(String dynaContext) {
        // 创建 UMImage
        UMImage image = new UMImage(getActivity(), R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        image.compressStyle = UMImage.CompressStyle.QUALITY;//质量压缩
        image.compressFormat = Bitmap.CompressFormat.PNG;
        UMWeb web = new UMWeb("http://share.example/app");
        web.setTitle("时光手账-从点滴记录开始！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription(dynaContext);//描述
        new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.QQ,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(dynaContext)
                .withMedia(web)
                .setCallback(shareListener)
                .open();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, which needs them to deliver outcomes to
        // shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * userId is the person sharing, while shareUserId is the post author's id.
     */
    private void reportShare(int userId, int dynaId, int shareUserId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId + "");
        params.put("dynaId", dynaId + "");
        params.put("shareUserId", shareUserId + "");

        getShareService().submitShareRecord(ApiUrls.addDynaShare, params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onNext(CommonBean value) {
                        // A false status shows the server's info message instead of the success
                        // toast.
                        if (value.status) {
                            AbToastUtil.showToast(getActivity(), "分享成功");
                        } else {
                            AbToastUtil.showToast(getActivity(), value.info);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AbToastUtil.showToast(getActivity(), "分享出错");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Creates a new service proxy on each call.
     */
    public CommonActionApi getShareService() {
        return RetrofitClient.getInstance().getRetrofit().create(CommonActionApi.class);
    }

    //设置列表显示
    public void showDynaList(CurrentDynamicBean entity) {
        // Null or empty data ends loading more; non-empty data is appended on load-more or
        // replaces the rows otherwise, and then load-more is re-enabled. Example: a first load of
        // 10 rows replaces the list, and a load-more returning 0 rows marks the end.
        List<CurrentDynamicBean.DataBean> beanList =entity.data;
            if(beanList==null){
                adapter.loadMoreEnd();
            } else if (beanList.size() > 0) {
                if (isLoadingMore) {
                    adapter.addData(entity.data);
                    adapter.loadMoreComplete();
                } else {
                    // Old rows are cleared and the view notified before the new list is set.
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    adapter.setNewData(entity.data);
                }
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }

    }
}
