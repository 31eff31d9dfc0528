/*
 * Runs the app's home screen: a banner carousel, an auto-scrolling notice board, four entry tiles,
 * a tab strip with a pager of dynamic-type pages, a draggable entry icon and a publish popup.
 * initView binds the views, sets up the banner and fires presenter loads. The presenter answers
 * through the public callbacks, such as onBannerLoaded, the two notice callbacks,
 * onDynaTypesLoaded and the entry and red-point toggles. Both notice callbacks feed one shared
 * adapter, so pull-to-refresh and network changes clear it before reloading. The static evevt and
 * resumed fields are shared by every instance.
 */
package com.jalrevan.wellbeing.newfunction.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.FulutreeActivity;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.fragment.HomeActivity;
import com.jalrevan.wellbeing.newfunction.activity.CreateOpusActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyNoticeActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyUpGradeActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluYunActivity;
import com.jalrevan.wellbeing.newfunction.activity.MyVillageCommunityActivity;
import com.jalrevan.wellbeing.newfunction.activity.OpusActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramActivity;
import com.jalrevan.wellbeing.newfunction.adapter.NoticeBoardAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeBean;
import com.jalrevan.wellbeing.newfunction.bean.DynaTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;
import com.jalrevan.wellbeing.newfunction.customview.DragView;
import com.jalrevan.wellbeing.newfunction.customview.OnDragViewClickListener;
import com.jalrevan.wellbeing.newfunction.presenter.HomeUrGradePresenter;
import com.jalrevan.wellbeing.newfunction.receiver.NetBroadcastReceiver;
import com.jalrevan.wellbeing.newfunction.util.ContextUtils;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NetChangeListener so that onNetChange can reload the banner and notices; initView
 * publishes this instance through the static evevt field.
 */
public class HomeUrGradeFragment extends BaseFragment
        implements NetBroadcastReceiver.NetChangeListener {
    /**
     * Created lazily by whichever notice callback first gets non-empty data, and then shared by
     * both notice kinds. It stays null until then, which is why refresh and onNetChange check it
     * before clearing.
     */
    private NoticeBoardAdapter noticeAdapter;
    /**
     * Built only once, on the first onDynaTypesLoaded; while it is non-null, later dynamic-type
     * responses (for example after a refresh) are ignored.
     */
    private DynaTypePagerAdapter dynaTypePagerAdapter;

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.notice_recyclerview)
    AutoPollRecyclerView noticeRecyclerview;
    @BindView(R.id.fulu_village)
    LinearLayout fuluVillage;
    @BindView(R.id.fulu_gong)
    LinearLayout fuluGong;
    @BindView(R.id.fulu_yun)
    LinearLayout fuluYun;
    @BindView(R.id.fulu_book)
    LinearLayout fuluBook;
    @BindView(R.id.tab_dynatypes)
    TabLayout tabDynatypes;
    @BindView(R.id.vp_dynas_of_type)
    ViewPager vpDynasOfType;
    @BindView(R.id.iv_entry)
    DragView ivEntry;
    @BindView(R.id.home_public_fyna)
    ImageView homePublicFyna;
    @BindView(R.id.iv_entry_opus)
    ImageView ivEntryOpus;
    @BindView(R.id.iv_entry_redpoint)
    ImageView ivEntryRedpoint;

    //已加载的banner数据
    private List<BannerBean.DataBean> bannerData = new ArrayList<>();
    /**
     * Overwritten on every updateTab call, so these two fields only hold the views of the tab
     * touched last.
     */
    private TextView tabTextView;
    private ImageView tabIconView;
    @BindView(R.id.home_sign)
    ImageView homeSign;
    /**
     * Set in initView and released in onDestroyView, which relies on initView having run.
     */
    Unbinder unbinder;

    /**
     * Static and shared by all instances; onResume and setResumed write it, but nothing in this
     * class reads it.
     */
    public static boolean resumed = true;
    /**
     * Static holder of the last fragment whose view was built. It is cleared when that view is
     * destroyed.
     */
    public static NetBroadcastReceiver.NetChangeListener evevt;


    @Override
    protected BasePresenter bindPresenter() {
        // Delegates to createPresenter; every call site casts mPresenter to HomeUrGradePresenter,
        // so the returned presenter must be of that type.
        return createPresenter();
    }

    protected HomeUrGradePresenter createPresenter() {
        return new HomeUrGradePresenter();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = 23)
    protected void initView(View view) {
        // Binding must come first because every later step touches bound views such as banner,
        // appBarLayout and swipeLayout.
        unbinder = ButterKnife.bind(this, view);
        //广播监听
        evevt = this;
        // 初始化视图
        //用首张图撑开banner
        initBanner();
        //让banner滚起来
        startBanner();
        //联网获取banner
        ((HomeUrGradePresenter) mPresenter).loadBanner();
        //联网获取公共通知
        ((HomeUrGradePresenter) mPresenter).loadPublicNotices();
        //联网获取动态类型
        ((HomeUrGradePresenter) mPresenter).loadDynaTypes();
        //联网获取通知信息的消息
        ((HomeUrGradePresenter) mPresenter).loadActivityIsExist();
        //获取小红点
        ((HomeUrGradePresenter) mPresenter).loadRedPoint(getID());

        //允许拖动AppBarLayout
        ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior())
                .setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                        return true;
                    }
                });
        // A tap on the draggable entry, as reported by DragView's own callback, opens
        // ProgramActivity.
        ivEntry.setDragViewClick(new OnDragViewClickListener() {
            @Override
            public void onDragClick() {
                //跳转ProgramActivity
                Intent intent = new Intent(getActivity(), ProgramActivity.class);
                startActivity(intent);

            }
        });

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // NoticeBoardAdapter.addItems appends, so the old notices are dropped first;
                // without this step every refresh would duplicate the list.
                if (noticeAdapter != null) {
                    noticeAdapter.clearItems();
                }
                ((HomeUrGradePresenter) mPresenter).loadBanner();
                //联网获取公共通知
                ((HomeUrGradePresenter) mPresenter).loadPublicNotices();
                //联网获取动态类型
                ((HomeUrGradePresenter) mPresenter).loadDynaTypes();
                //联网获取通知信息的消息
                ((HomeUrGradePresenter) mPresenter).loadActivityIsExist();
                //通过EventBus发送刷新事件
                EventBus.getDefault().post(new Integer(1));
            }
        });

        //关于AppbarLayout的滑动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; for example, -120 means it
                // has partly collapsed. Pull-to-refresh is enabled only at 0, so while the bar is
                // collapsing, downward swipes scroll the bar instead of starting a refresh.
                if (verticalOffset >= 0) {
                    swipeLayout.setEnabled(true);
                } else {
                    swipeLayout.setEnabled(false);
                }
            }
        });


        ivEntryOpus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //请求接口，更新已读状态
                ((HomeUrGradePresenter) mPresenter).addRedPoint(getID());
                Intent intent = new Intent(getActivity(), OpusActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 动态控制下拉刷新的UI
     */
    public void setRefreshing(boolean refresh) {
        // Presenter callbacks can arrive after ButterKnife has unbound the view, which sets bound
        // fields to null, so a null layout is skipped silently.
        if (swipeLayout != null) {
            if (refresh) {
                RefreshUtils.startRefreshAnimation(swipeLayout);
            } else {
                swipeLayout.setRefreshing(false);
            }
        }

    }

    /**
     * 监听动态类型的TabLayout切换事件，改变样式
     */
    private void initTabListener() {
        // Called from onDynaTypesLoaded only after the tabs exist and have custom views, because
        // updateTab reads those views.
        tabDynatypes.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTab(tab, false);
            }

            // Reselecting the current tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 动态修改TabLayout的样式
     */
    private void updateTab(TabLayout.Tab tab, boolean isSelected) {
        // Requires the tab to carry the tab_item custom view; a tab without it would make
        // getCustomView return null here.
        tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
        tabIconView = (ImageView) tab.getCustomView().findViewById(R.id.iv_tab);
        if (isSelected) {
            tabTextView.setSelected(true);
            // Selected tabs get base_color, sp_18 text size in pixels and a visible icon, while
            // unselected tabs get color_b6, sp_14 and a hidden (GONE) icon. ContextUtils has been
            // initialised in onDynaTypesLoaded before this can run.
            tabTextView.setTextColor(ContextUtils.getResources().getColor(R.color.base_color));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_18));
            tabIconView.setVisibility(View.VISIBLE);
        } else {
            tabTextView.setSelected(false);
            tabTextView.setTextColor(ContextUtils.getResources().getColor(R.color.color_b6));
            tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_14));
            tabIconView.setVisibility(View.GONE);
        }
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Builds a new list of six RequestType tags on each call and returns it to the base
        // class's cancelNetWork hook.
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GET_BANNER);
        list.add(RequestType.GET_NOTICES);
        list.add(RequestType.GET_DYNA_TYPE);
        list.add(RequestType.GET_DYNAS);
        list.add(RequestType.GET_REDPOINT);
        list.add(RequestType.ADD_REDPOINT);
        return list;
    }


    @Override
    protected int setupView() {
        // Layout resource that BaseFragment inflates for this fragment.
        return R.layout.fragment_homeupgrade;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared static flag, so the value reflects whichever instance resumed last.
        resumed = true;
    }

    public static void setResumed(boolean resumed) {
        HomeUrGradeFragment.resumed = resumed;
    }

    @Override
    public void onDestroyView() {
        // After unbinding, every bound field is null. That is what the null guards in
        // setRefreshing, onBannerLoaded, the notice callbacks and showEntryRedpoint test for.
        unbinder.unbind();
        // Clears the static listener only if it still points at this instance, so a newer fragment
        // that registered itself stays registered.
        if (evevt == this) {
            evevt = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.fulu_village, R.id.fulu_gong, R.id.fulu_yun, R.id.fulu_book,
            R.id.home_public_fyna, R.id.home_sign})
    public void onViewClicked(View view) {
        // The village tile always opens with type 2. Each of the other five checks the "isLogin"
        // shared preference (default false); if it is false, they show a toast and open
        // LoginRegisterActivity instead.
        switch (view.getId()) {
            case R.id.fulu_village:
                Intent intent = new Intent(getActivity(), MyVillageCommunityActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.fulu_gong:
                if (AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
                    startActivity(new Intent(getActivity(), FamilyUpGradeActivity.class));
                } else {
                    com.ab.util.AbToastUtil.showToast(getActivity(), "登录后，可使用更多功能哦！");
                    startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                }
                break;
            case R.id.fulu_yun:
                if (AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
                    startActivity(new Intent(getActivity(), FuluYunActivity.class));
                } else {
                    com.ab.util.AbToastUtil.showToast(getActivity(), "登录后，可使用更多功能哦！");
                    startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                }
                break;
            case R.id.fulu_book:
                if (AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
                    startActivity(new Intent(getActivity(), FulutreeActivity.class));
                } else {
                    com.ab.util.AbToastUtil.showToast(getActivity(), "登录后，可使用更多功能哦！");
                    startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                }
                break;
            case R.id.home_public_fyna:
                if (!AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
                    com.ab.util.AbToastUtil.showToast(getActivity(), "登录后，可使用更多功能哦！");
                    startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                } else {
                    ((HomeUrGradePresenter) mPresenter).loadDynaTypeForView(homePublicFyna);
                }
                break;
            case R.id.home_sign:
                if (!AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
                    com.ab.util.AbToastUtil.showToast(getActivity(), "登录后，可使用更多功能哦！");
                    startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                } else {
                    ((HomeActivity) getActivity()).showSignInDialog();
                }
                break;
        }
    }

    /**
     * 开启BannerView的滚动
     */
    public void startBanner() {
        //设置图片加载器
        banner.setImageLoader(new HomeBannerImageLoader());
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * 初始化Banner
     */
    public void initBanner() {
        List<String> images = new ArrayList<>();
        // Gives the banner one image before the network responds; onBannerLoaded replaces it only
        // when the response has at least one item.
        images.add("http://img.redocn.com/sheji/20141219/zhongguofengdaodeliyizhanbanzhijing_3744115.jpg");
        //设置图片集合
        banner.setImages(images);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //点击banner跳转
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Clicks are ignored until at least one server banner has arrived; position is not
                // used, so every banner opens ProgramActivity.
                if (bannerData != null && bannerData.size() > 0) {
                    //跳转ProgramActivity
                    Intent intent = new Intent(getActivity(), ProgramActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * 适配Banner数据
     */
    public void onBannerLoaded(BannerBean bannerBean) {
        // Returns early when the view has been unbound, before any banner state changes.
        if (banner == null) return;
        // A non-null bean must carry a non-null data list. Each URL is ossBucketBaseUrl followed
        // by showPicture; for example, base "B/" and "x.jpg" give "B/x.jpg". An empty response
        // keeps the previous images and bannerData.
        if (bannerBean != null && bannerBean.data.size() > 0) {
            List<String> images = new ArrayList<>();
            for (BannerBean.DataBean item : bannerBean.data) {
                String imgUrl = ApiUrls.ossBucketBaseUrl + item.showPicture;
                images.add(imgUrl);
            }
            // bannerData is replaced rather than appended, so it always matches the images just
            // set.
            bannerData.clear();
            bannerData.addAll(bannerBean.data);
            //设置图片集合
            banner.setImages(images);
        }
        // Restarts the carousel even when nothing new was loaded, which re-applies the current
        // images.
        startBanner();
    }


    /**
     * 适配公共通知数据
     */
    public void onNoticesLoaded(NoticesBean noticesBean) {
        // noticesBean itself is dereferenced without a check. These notices are added with tag 2;
        // platform notices use tag 1.
        if (noticeRecyclerview == null) return;
        if (noticesBean.data != null && noticesBean.data.size() > 0) {
            if (noticeAdapter == null) {
                noticeAdapter = new NoticeBoardAdapter<>();
                noticeAdapter.addItems(noticesBean.data, 2);
                noticeRecyclerview.setAdapter(noticeAdapter);
                noticeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                // start() begins the auto-scroll, and only on creation; later loads just add items
                // to the running list.
                noticeRecyclerview.start();
                //item点击回调事件
                noticeAdapter.setClickListener(new NoticeBoardAdapter.ItemClickListener() {
                    @Override
                    public void onClick() {
                        // Every notice, whichever tag it has, opens FamilyNoticeActivity with type
                        // 1.
                        Intent intent = new Intent(getActivity(), FamilyNoticeActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            } else {
                // Items are appended, not replaced, so each reload clears them first.
                noticeAdapter.addItems(noticesBean.data, 2);
                // Redraws the list after the append; the clear done by refresh or onNetChange must
                // happen before this for the list to hold only fresh items.
                noticeAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onNetChange(int netType) {
        // Only netType values 0 and 1 trigger a reload; both clear the notices and reload the
        // banner and platform notices, while dynamic types are left alone.
        if (netType == 1 || netType == 0) {
            if (noticeAdapter != null) {
                noticeAdapter.clearItems();
            }
            ((HomeUrGradePresenter) mPresenter).loadBanner();
            ((HomeUrGradePresenter) mPresenter).loadPublicNotices();
        }
    }

    /**
     * 适配平台公共通知数据
     */
    public void onPublicNoticesLoaded(PublicNoticesBean publicNoticesBean) {
        // Same flow as onNoticesLoaded, but adds the items with tag 1; whichever callback arrives
        // first creates and starts the adapter.
        if (noticeRecyclerview == null) return;
        if (publicNoticesBean.data != null &&
                publicNoticesBean.data.size() > 0) {

            if (noticeAdapter == null) {
                noticeAdapter = new NoticeBoardAdapter<>();
                noticeAdapter.addItems(publicNoticesBean.data, 1);
                noticeRecyclerview.setAdapter(noticeAdapter);
                noticeRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                noticeRecyclerview.start();
                //item点击回调事件
                noticeAdapter.setClickListener(new NoticeBoardAdapter.ItemClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(getActivity(), FamilyNoticeActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            } else {
                noticeAdapter.addItems(publicNoticesBean.data, 1);
                noticeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 适配动态类型数据
     */
    public void onDynaTypesLoaded(DynaTypeFirstAndSecondBean.DataBean dataBean) {

        // Index 0 is a fixed title with both ids 0, then come the "one" entries (id in unSureIds,
        // sureIds 0), then the "two" entries (id in sureIds). For example, with 2 "one" items and
        // 3 "two" items the arrays have 6 slots: indices 1–2 come from "one" and 3–5 from "two".
        // At j=3 the code reads two.get(3-2-1) = two.get(0).
        if (dynaTypePagerAdapter == null) {
            String[] titles = new String[1 + dataBean.one.size() + dataBean.two.size()];
            int[] sureIds = new int[1 + dataBean.one.size() + dataBean.two.size()];
            int[] unSureIds = new int[1 + dataBean.one.size() + dataBean.two.size()];
            titles[0] = "福视天下";
            unSureIds[0] = 0;
            for (int i = 1; i < dataBean.one.size() + 1; i++) {
                titles[i] = dataBean.one.get(i - 1).name;
                unSureIds[i] = dataBean.one.get(i - 1).id;
                sureIds[i] = 0;
            }
            for (int j = 1 + dataBean.one.size(); j < dataBean.one.size() + dataBean.two.size() + 1; j++) {
                titles[j] = dataBean.two.get(j - dataBean.one.size() - 1).name;
                unSureIds[j] = 0;
                sureIds[j] = dataBean.two.get(j - dataBean.one.size() - 1).id;
            }

            // Uses the child fragment manager because the pages are fragments nested inside this
            // fragment.
            dynaTypePagerAdapter = new DynaTypePagerAdapter(getChildFragmentManager());
            dynaTypePagerAdapter.setTitles(titles);
            dynaTypePagerAdapter.setTypeIds(unSureIds);
            dynaTypePagerAdapter.setStates(sureIds);

            vpDynasOfType.setAdapter(dynaTypePagerAdapter);
            tabDynatypes.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpDynasOfType));
            tabDynatypes.setupWithViewPager(vpDynasOfType);
            // Must run before the getResources calls below and in updateTab.
            ContextUtils.init(getActivity());
            // Each tab gets the tab_item layout. Tab 0 is styled as selected by hand, because
            // initTabListener is registered only afterwards and so no selection event fires for
            // the initial tab.
            for (int i = 0; i < dynaTypePagerAdapter.getCount(); i++) {
                TabLayout.Tab tab = tabDynatypes.getTabAt(i);
                tab.setCustomView(R.layout.tab_item);
                if (i == 0) {
                    TextView textView = (TextView) tab.getCustomView()
                            .findViewById(R.id.tv_tab);
                    textView.setSelected(true);
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab))
                            .setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                    ContextUtils.getResources().getDimensionPixelSize(R.dimen.sp_18));
                    ((TextView) tab.getCustomView().findViewById(R.id.tv_tab))
                            .setTextColor(ContextUtils.getResources().getColor(R.color.base_color));
                    ((ImageView) tab.getCustomView().findViewById(R.id.iv_tab))
                            .setVisibility(View.VISIBLE);
                }
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab)).setText(titles[i]);
            }

            //在上面setCustomView和setupWithViewPager之后，对切换前后tab选项做一些处理
            initTabListener();

        }
    }

    public void showEntry() {
        // Shows or hides the draggable entry; GONE also removes it from the layout.
        ivEntry.setVisibility(View.VISIBLE);
    }

    public void hideEntry() {
        ivEntry.setVisibility(View.GONE);
    }

    /**
     * 显示入口小红点
     */
    public void showEntryRedpoint() {
        // Skips the update when the view has already been unbound.
        if (ivEntryRedpoint == null) return;
        ivEntryRedpoint.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏入口小红点
     */
    public void hideEntryRedpoint() {
        // GONE hides the red point and removes it from layout.
        ivEntryRedpoint.setVisibility(View.GONE);
    }


    /**
     * 显示福视天下发布的PopupWindow
     */
    protected void showPublishPopup(View anchor, List<DynaTypeBean.DataBean> dataBeans) {
        // Each call builds a new popup that is not stored anywhere.
        PopupWindow mPopWindow = null;
        mPopWindow = new PopupWindow(getActivity());


        //自定义最后一条，不需要进行网络请求了
        DynaTypeBean.DataBean articleBean = new DynaTypeBean.DataBean(999, "文章",
                R.drawable.opus_home_gray, R.drawable.opus_home);

        // The local article entry uses id 999, which the click handler checks. It is appended to
        // the caller's list, so it comes last, and each call adds another one.
        dataBeans.add(articleBean);

        final View contentView = LayoutInflater.from(getActivity())
                .inflate(R.layout.popwindow_home_public_dyna, null);

        // A focusable popup with a background set is dismissed by outside touches and the back
        // key; the fully transparent drawable provides that background without visible color.
        mPopWindow.setContentView(contentView);
        // 设置PopupWindow弹出窗体可点击
        mPopWindow.setFocusable(true);
        // 设置背景色
        mPopWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //PopWindow显示的列表展示
        RecyclerView rvDynaList = (RecyclerView) contentView.findViewById(R.id.rv_dyna_list);
        //设置样式
        final HomePublishDynaTypeAdapter dynaTypeAdapter =
                new HomePublishDynaTypeAdapter(R.layout.item_home_public_dyna, dataBeans);

        rvDynaList.setAdapter(dynaTypeAdapter);
        dynaTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // Id 999 opens CreateOpusActivity. Any other type opens PublishDynamicActivity
                // with fromType 1, type "Book" and the tapped type's id as typeDynaOne.
                if (dynaTypeAdapter.getItem(position).id == 999) {
                    Intent intent = new Intent(getActivity(), CreateOpusActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PublishDynamicActivity.class);
                    //动态类型的区分
                    intent.putExtra("fromType", 1);
                    intent.putExtra("type", "Book");
                    //发布动态时动态的类型是一级区域选择的类型
                    intent.putExtra("typeDynaOne", dynaTypeAdapter.getItem(position).id);
                    startActivity(intent);
                }
            }
        });

        rvDynaList.setLayoutManager(new LinearLayoutManager(getActivity()));

        //测量view的大小
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The x offset is the anchor width minus the content width, which lines up the right
        // edges; for example, a 48 px anchor and 300 px content give -252.
        mPopWindow.showAsDropDown(anchor, -contentView.getMeasuredWidth()+anchor.getWidth(), 0);
    }

    /**
     * 显示发布类型的 popupWindow
     *
     * @param dataBean 类型数据
     */
    public void showPublishPopupAt(List<DynaTypeBean.DataBean> dataBean, View anchor) {
        // Public entry point that only swaps the argument order for showPublishPopup.
        showPublishPopup(anchor, dataBean);
    }


}
