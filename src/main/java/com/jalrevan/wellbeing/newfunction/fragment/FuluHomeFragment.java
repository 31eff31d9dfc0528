/*
 * Runs the home screen: a banner carousel, two short lists of recent dynamics, a scrolling notice
 * board and shortcut tiles that open other screens. initView binds the views, sets up the carousel
 * and both lists, then asks the FuluHomePresenter for banners. onResume, and onNetChange when the
 * state is 0 or 1, ask it for notices and both dynamic lists; onNetChange also reloads banners.
 * The presenter calls back into showBanners, setBookList, setYunList, showNotices and
 * showPublicNotices, and each of these checks for null views or adapters first. onDestroyView
 * nulls those views and adapters, so late responses do nothing.
 */
package com.jalrevan.wellbeing.newfunction.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ab.util.AbSharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.FulutreeActivity;
import com.jalrevan.wellbeing.newfunction.activity.BannerDetailActivity;
import com.jalrevan.wellbeing.newfunction.activity.FamilyNoticeActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluChildActivty;
import com.jalrevan.wellbeing.newfunction.activity.FuluGongActivity;
import com.jalrevan.wellbeing.newfunction.activity.FuluYunActivity;
import com.jalrevan.wellbeing.newfunction.activity.HomeYunListActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramActivity;
import com.jalrevan.wellbeing.newfunction.adapter.CurrentDynamicAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.NoticeBoardAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.BannerBean;
import com.jalrevan.wellbeing.newfunction.bean.CurrentDynamicBean;
import com.jalrevan.wellbeing.newfunction.bean.NoticesBean;
import com.jalrevan.wellbeing.newfunction.bean.PublicNoticesBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.AutoPollRecyclerView;
import com.jalrevan.wellbeing.newfunction.presenter.FuluHomePresenter;
import com.jalrevan.wellbeing.newfunction.receiver.NetBroadcastReceiver;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as a network change listener only through the static evevt slot, which initView
 * fills and onDestroyView clears.
 */
public class FuluHomeFragment<T> extends BaseFragment implements NetBroadcastReceiver.NetChangeListener {
    /**
     * Banner data in the same order as the carousel images, so a click position indexes it
     * directly; it stays empty until showBanners gets data.
     */
    private List<BannerBean.DataBean> banners = new ArrayList<>();

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fulu_book)
    LinearLayout fuluBook;
    @BindView(R.id.fulu_yun)
    LinearLayout fuluYun;
    @BindView(R.id.fulu_gong)
    LinearLayout fuluGong;
    @BindView(R.id.fulu_child)
    LinearLayout fuluChild;

    @BindView(R.id.fulu_book_more)
    TextView fuluBookMore;
    @BindView(R.id.fulu_yun_more)
    TextView fuluYunMore;
    @BindView(R.id.fulubook_list)
    RecyclerView fulubookList;
    @BindView(R.id.fuluyun_list)
    RecyclerView fuluyunList;

    /**
     * Backing lists that the adapters hold by reference; they are cleared and refilled in place,
     * never replaced, and hold at most two items each.
     */
    private List<CurrentDynamicBean.DataBean> bookList = new ArrayList<>();
    private List<CurrentDynamicBean.DataBean> yunList = new ArrayList<>();
    private CurrentDynamicAdapter bookAdapter;
    private CurrentDynamicAdapter yunAdapter;

    @Override
    protected BasePresenter bindPresenter() {
        // Every presenter call casts mPresenter to FuluHomePresenter, so an override of
        // newPresenter must return that type or a subclass.
        return newPresenter();
    }

    Unbinder unbinder;
    @BindView(R.id.program_layout)
    LinearLayout program_layout;

    @Override
    protected void initView(View view) {
        // Binding must come first: setupBanner, startBanner and setupRecyclerViews all read bound
        // fields, and the banner methods return early while banner is still null.
        unbinder = ButterKnife.bind(this, view);
        // This static slot is shared by all instances, and the last one to reach initView wins.
        // onDestroyView clears it if it still points to this instance.
        evevt = this;
        //banner监听。
        setupBanner();
        //设置banner
        startBanner();
        //设置recyclerview。
        setupRecyclerViews();
        //加载首页banner数据。
        ((FuluHomePresenter) mPresenter).loadBanners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears old notices before the reload, because both notice callbacks append to the
        // existing adapter; without this each resume would stack another copy of the notices.
        if (noticeAdapter != null) {
            noticeAdapter.clearItems();
        }
        ((FuluHomePresenter) mPresenter).loadPublicNotices();
        ((FuluHomePresenter) mPresenter).loadDynamics(AbSharedUtil.getInt(getActivity(), "userId") + "", "1", 1);
        ((FuluHomePresenter) mPresenter).loadCloudDynamics(AbSharedUtil.getInt(getActivity(), "userId") + "", "2", 1);
    }

    /**
     * Both lists use the same row layout, and a row click ignores its position and opens the full
     * list, with type 1 for book and 2 for cloud, the same values passed to loadDynamics and
     * loadCloudDynamics.
     */
    private void setupRecyclerViews() {
        bookAdapter = new CurrentDynamicAdapter(R.layout.item_homedya, bookList);
        fulubookList.setAdapter(bookAdapter);
        fulubookList.setLayoutManager(new LinearLayoutManager(getActivity()));
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HomeYunListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        yunAdapter = new CurrentDynamicAdapter(R.layout.item_homedya, yunList);
        fuluyunList.setAdapter(yunAdapter);
        fuluyunList.setLayoutManager(new LinearLayoutManager(getActivity()));
        yunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HomeYunListActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.NEW_FULUHOME_FULUBOOK);
        list.add(RequestType.NEW_FULUHOME_FULUCLOUND);
        return list;
    }

    protected FuluHomePresenter newPresenter() {
        return new FuluHomePresenter();
    }

    /**
     * Public static slot holding the instance that most recently ran initView, typed only as a
     * NetChangeListener.
     */
    public static NetBroadcastReceiver.NetChangeListener evevt;

    /**
     * Clearing the adapters and the notice view turns setBookList, setYunList and the notice
     * methods into no-ops, and the unbind clearing banner does the same for the banner methods.
     * This matters when a response arrives after the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (yunAdapter != null) {
            yunAdapter = null;
        }
        if (bookAdapter != null) {
            bookAdapter = null;
        }
        if (notice_recyclerview != null) {
            notice_recyclerview = null;
        }
        noticeAdapter = null;
        if (evevt == this) {
            evevt = null;
        }
        // unbind throws IllegalStateException when the bindings are already cleared, and a null
        // unbinder throws NullPointerException; both are caught here and only the unbinder
        // reference is dropped.
        try {
            unbinder.unbind();
        } catch (Exception ex) {
            unbinder = null;
        }
        // Cleanup runs before the superclass call, so the fields are already null while the base
        // class tears down.
        super.onDestroyView();
    }

    @OnClick({R.id.program_layout, R.id.fulu_book, R.id.fulu_yun, R.id.fulu_gong, R.id.fulu_child, R.id.fulu_book_more, R.id.fulu_yun_more})
    public void onViewClicked(View view) {
        // The two "more" links send the same type extras as the row clicks in setupRecyclerViews,
        // so both paths open the same list screen.
        switch (view.getId()) {
            case R.id.fulu_book://书
                startActivity(new Intent(getActivity(), FulutreeActivity.class));
                break;
            case R.id.fulu_yun://福路云
                startActivity(new Intent(getActivity(), FuluYunActivity.class));
                break;
            case R.id.fulu_gong://功
                startActivity(new Intent(getActivity(), FuluGongActivity.class));
                break;
            case R.id.fulu_child://福路幼
                startActivity(new Intent(getActivity(), FuluChildActivty.class));
                break;
            case R.id.fulu_book_more:
                Intent intent_book = new Intent(getActivity(), HomeYunListActivity.class);
                intent_book.putExtra("type", 1);
                startActivity(intent_book);
                break;
            case R.id.fulu_yun_more:
                Intent intent_yun = new Intent(getActivity(), HomeYunListActivity.class);
                intent_yun.putExtra("type", 2);
                startActivity(intent_yun);
                break;
            case R.id.program_layout:
                startActivity(new Intent(getActivity(), ProgramActivity.class));
                break;
        }
    }

    /**
     * 开始轮播
     */
    public void startBanner() {
        // Called from initView and again after every showBanners, so the image loader is set again
        // and the carousel restarts with whatever images were last set.
        if (banner == null) return;
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //开始轮播
        banner.start();
    }

    /**
     * 设置banner
     */
    public void setupBanner() {
        if (banner == null) return;
        // Placeholder with a single image until the server responds; banners is still empty then,
        // so clicks on it are ignored.
        List<String> list = new ArrayList<>();
        list.add("http://img.redocn.com/sheji/20141219/zhongguofengdaodeliyizhanbanzhijing_3744115.jpg");
        banner.setImages(list);
        // 设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(1);
        // 设置轮播动画
        banner.setBannerAnimation(Transformer.Accordion);

        // 轮播是否自动播放
        banner.isAutoPlay(true);
        //轮播间隔时间
        banner.setDelayTime(3500);
        //指示器位置
        banner.setIndicatorGravity(6);

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Without this guard, a click on the placeholder would call get on an empty list
                // and throw.
                if (banners != null && banners.size() > 0) {
                    Intent intent = new Intent(getActivity(), BannerDetailActivity.class);
                    // position matches the index in banners because showBanners builds the image
                    // list and fills banners from the same data in the same order.
                    intent.putExtra("bannerDetail", banners.get(position).showDetail);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 书上的更多，让其在列表中只显示两条数据
     */
    public void setBookList(List<CurrentDynamicBean.DataBean> books) {
        // Caps the list at two rows. For example, five items show the first two, one item shows
        // one, and an empty list matches neither branch, so the previous rows stay on screen.
        if (bookAdapter != null && books != null) {
            if (books.size() > 0 && books.size() <= 2) {
                bookList.clear();
                bookList.addAll(books);
                bookAdapter.notifyDataSetChanged();
            } else if (books.size() > 2) {
                bookList.clear();
                // addAll copies the two elements out of the subList view, so later changes to
                // books do not reach bookList.
                bookList.addAll(books.subList(0, 2));
                bookAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 云上的更多，让其在列表中只显示两条数据
     */
    public void setYunList(List<CurrentDynamicBean.DataBean> yuns) {
        // Same two-row cap as setBookList; an empty yuns list leaves the current rows unchanged.
        if (yunAdapter != null && yuns != null) {
            if (yuns.size() > 0 && yuns.size() <= 2) {
                yunList.clear();
                yunList.addAll(yuns);
                yunAdapter.notifyDataSetChanged();
            } else if (yuns.size() > 2) {
                yunList.clear();
                yunList.addAll(yuns.subList(0, 2));
                yunAdapter.notifyDataSetChanged();
            }
        }
    }

    public void showBanners(BannerBean bannerBean) {
        if (banner == null) return;
        // bannerBean.data has no null check, so a non-null bean must carry a non-null list.
        if (bannerBean != null && bannerBean.data.size() > 0) {
            List<String> list = new ArrayList<>();
            for (BannerBean.DataBean bannerBeen : bannerBean.data) {
                // Each image URL is ApiUrls.ossBucketBaseUrl with showPicture appended; with base
                // "B/" and showPicture "p.jpg" the result is "B/p.jpg".
                list.add(ApiUrls.ossBucketBaseUrl + bannerBeen.showPicture);
            }
            // banners is replaced in the same pass as the images, which keeps click positions and
            // images aligned.
            banners.clear();
            banners.addAll(bannerBean.data);
            banner.setImages(list);
        }
        // Runs even when no data arrived, so the carousel restarts with its previous images,
        // either the placeholder or the last banners.
        startBanner();
    }

    /**
     * Both notice methods share one adapter, and whichever gets the first non-empty response
     * after the view is built creates it. The click listener is attached only when showPublicNotices creates it. This
     * method passes 2 as the second addItems argument, and showPublicNotices passes 1.
     */
    public void showNotices(NoticesBean bean) {
        // bean itself is dereferenced without a check, so callers must pass a non-null bean; a
        // null or empty data list is ignored.
        if (notice_recyclerview != null && bean.data != null && bean.data.size() > 0) {
            if (noticeAdapter == null) {
                noticeAdapter = new NoticeBoardAdapter();
                noticeAdapter.addItems(bean.data, 2);
                notice_recyclerview.setAdapter(noticeAdapter);
                notice_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                notice_recyclerview.start();
            } else {
                noticeAdapter.addItems(bean.data, 2);
                noticeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 网络变更时将数据重新刷新
     */
    @Override
    public void onNetChange(int netWorkState) {
        // Only states 0 and 1 trigger a reload; any other value is ignored. Unlike onResume, this
        // path also reloads the banners.
        if (netWorkState == 1 || netWorkState == 0) {
            if (noticeAdapter != null) {
                noticeAdapter.clearItems();
            }
            ((FuluHomePresenter) mPresenter).loadBanners();
            //加载公共最新公告。
            ((FuluHomePresenter) mPresenter).loadPublicNotices();
            ((FuluHomePresenter) mPresenter).loadDynamics(AbSharedUtil.getInt(getActivity(), "userId") + "", "1", 1);
            ((FuluHomePresenter) mPresenter).loadCloudDynamics(AbSharedUtil.getInt(getActivity(), "userId") + "", "2", 1);
        }
    }

    /**
     * Assigned by the binder; onDestroyView sets it to null, and that turns both notice methods
     * into no-ops.
     */
    @BindView(R.id.notice_recyclerview)
    AutoPollRecyclerView notice_recyclerview;//最新公告列表。
    /**
     * Null until the first non-empty notice response after the view is built, and set back to null
     * in onDestroyView so the next view gets a fresh adapter.
     */
    private NoticeBoardAdapter noticeAdapter;

    /**
     * Creates the shared notice adapter and starts auto-scrolling on the first non-empty response
     * after the view is built. Later responses only add items and refresh.
     */
    public void showPublicNotices(PublicNoticesBean bean) {
        if (notice_recyclerview != null && bean.data != null && bean.data.size() > 0) {
            if (noticeAdapter == null) {
                noticeAdapter = new NoticeBoardAdapter();
                // Passes 1 as the second argument, where showNotices passes 2.
                noticeAdapter.addItems(bean.data, 1);
                notice_recyclerview.setAdapter(noticeAdapter);
                notice_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
                notice_recyclerview.start();
                noticeAdapter.setClickListener(new NoticeBoardAdapter.ItemClickListener() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(getActivity(), FamilyNoticeActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                });
            } else {
                noticeAdapter.addItems(bean.data, 1);
                noticeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int setupView() {
        // Layout that the base class inflates; it must contain every id bound above, or binding
        // fails.
        return R.layout.fragment_home_newfulu;
    }
}
