/*
 * Shows a paged grid of a user's cloud files, either pictures or videos, and lets the user open,
 * delete, select and publish them. initView builds the adapter, registers the listeners and asks
 * the presenter for page 1. Each page comes back through showFileList, which fills dataList and
 * the parallel imageUrls list. Pull-to-refresh and reloadFirstPage clear everything and ask for
 * page 1 again, while load-more asks for the next page and appends it. Selection is stored as a
 * flag on each bean, and the right-hand button collects the flagged beans for
 * PublishDynamicActivity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.PublishDynamicActivity;
import com.jalrevan.wellbeing.newfunction.adapter.SpaceMediaAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.SpaceSeeMoreBean;
import com.jalrevan.wellbeing.newfunction.presenter.FileListPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;
import com.jalrevan.wellbeing.view.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreFileListActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private SpaceMediaAdapter adapter;
    /**
     * Holds file names in the same order as dataList, so a grid position is also the index of its
     * picture in the image pager.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * The last page requested. Load-more increments it before the request, so the first load-more
     * fetches page 2.
     */
    private int pageIndex = 1;
    //数据
    private List<SpaceSeeMoreBean.DataBean> dataList = new ArrayList<>();
    //标志是否是加载更多
    private boolean isLoadingMore;
    private int fileType = 1;//1为图片2是视频

    @Override
    protected BasePresenter bindPresenter() {
        return newPresenter();
    }

    /**
     * The casts in this class treat mPresenter as a FileListPresenter, so an override must still
     * return one.
     */
    protected FileListPresenter newPresenter() {
        return new FileListPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("云空间列表");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布云动态");

        // Replaces the field's default. Without a "type" extra the value is 0, so item taps open
        // nothing and selection follows the one-at-a-time rule.
        fileType = getIntent().getIntExtra("type", 0);
        //请求数据
        ((FileListPresenter) mPresenter).loadPage(getID(), 1, fileType);

        adapter = new SpaceMediaAdapter(R.layout.item_media, dataList, this);
        recyclerView.setAdapter(adapter);

        //设置排版布局
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        //加载更多监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stays true until a refresh or reloadFirstPage resets it, so every later page is
                // appended instead of replacing the list.
                isLoadingMore = true;
                ((FileListPresenter) mPresenter).loadPage(getID(), ++pageIndex, fileType);
            }
        }, recyclerView);
        //下拉刷新监听
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the adapter and both lists before the request and turns load-more off
                // until showFileList receives data again.
                adapter.setNewData(null);
                imageUrls.clear();
                dataList.clear();
                pageIndex = 1;
                isLoadingMore = false;
                adapter.setEnableLoadMore(false);
                ((FileListPresenter) mPresenter).loadPage(getID(), 1, fileType);
            }
        });

        //点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A picture opens in the image pager at the tapped index of imageUrls, and a video
                // plays from the item's fileName.
                if (fileType == 1)
                    //查看大图
                    imageBrower(position, imageUrls);
                else if (fileType == 2) {
                    go(dataList.get(position).fileName);
                }
            }
        });

        //长按删除监听
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(MoreFileListActivity.this);
                dialog.setMessage("删除此文件？");
                dialog.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //删选项
                        ((FileListPresenter) mPresenter).deleteFile(dataList.get(position).uploadRecordId);
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Returning true consumes the long press.
                return true;
            }
        });

        //选择监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Pictures allow up to nine selected at once, and any other type allows only one.
                if (fileType == 1) {
                    //选中，则取消选中
                    if (dataList.get(position).isselect) {
                        dataList.get(position).isselect = false;
                        adapter.notifyItemChanged(position);
                    } else {
                        //多选最多九张图片
                        int totalPickCount = 0;
                        for (SpaceSeeMoreBean.DataBean temp : dataList) {
                            if (temp.isselect) totalPickCount++;
                        }
                        if (totalPickCount < 9) {
                            dataList.get(position).isselect = true;
                            adapter.notifyItemChanged(position);
                        } else {
                            showToast("最多只能选9张图片");
                        }
                    }
                } else {
                    if (dataList.get(position).isselect) {
                        dataList.get(position).isselect = false;
                        adapter.notifyItemChanged(position);
                    } else {
                        // Clears any earlier selection first, so tapping a new video moves the
                        // single selection to it.
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isselect) {
                                dataList.get(i).isselect = false;
                                adapter.notifyItemChanged(i);
                            }
                        }
                        dataList.get(position).isselect = true;
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });
    }

    /**
     * Starts the spinner through RefreshUtils or stops it, and does nothing while the views are
     * unbound.
     */
    public void setRefreshing(boolean value) {
        if (swiperefresh != null) {
            if (value) RefreshUtils.startRefreshAnimation(swiperefresh);
            else swiperefresh.setRefreshing(false);
        }
    }

    @Override
    protected int setupView() {
        return R.layout.activity_morefilelist;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right:
                // Gathers the selected beans from all loaded pages. If none are selected, a toast
                // shows and no activity starts.
                ArrayList<SpaceSeeMoreBean.DataBean> files = new ArrayList<>();
                for (SpaceSeeMoreBean.DataBean temp : dataList) {
                    if (temp.isselect) files.add(temp);
                }
                if (files.size() == 0) {
                    Toast.makeText(this, "请选择要发布的图片或视频", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, PublishDynamicActivity.class);
                // PublishDynamicActivity receives the "Cloud" type and the selected beans as a
                // parcelable list.
                intent.putExtra("type", "Cloud");
                intent.putParcelableArrayListExtra("datas", files);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加载首页数据
     */
    public void reloadFirstPage() {
        // The same reset that pull-to-refresh does, callable from outside that listener.
        adapter.setNewData(null);
        imageUrls.clear();
        dataList.clear();
        pageIndex = 1;
        isLoadingMore = false;
        adapter.setEnableLoadMore(false);
        ((FileListPresenter) mPresenter).loadPage(getID(), 1, fileType);
    }

    /**
     * 展示云空间文件列表
     */
    public void showFileList(SpaceSeeMoreBean bean) {
        // Null or empty data only ends load-more; reloads clear the items before they ask.
        if (bean.data != null) {
            if (bean.data.size() > 0) {
                // Appends to dataList, imageUrls and the adapter together so that indexes match in
                // all three. For example, 20 items plus a page of 20 gives indexes 0 to 39 in
                // each.
                if (isLoadingMore) {
                    dataList.addAll(bean.data);
                    adapter.addData(bean.data);
                    adapter.loadMoreComplete();
                    for (SpaceSeeMoreBean.DataBean temp : bean.data) {
                        imageUrls.add(temp.fileName);
                    }
                } else {
                    // A page that is not a load-more page replaces both lists, and the adapter
                    // takes that page as its new data.
                    imageUrls.clear();
                    dataList.clear();
                    for (SpaceSeeMoreBean.DataBean temp : bean.data) {
                        imageUrls.add(temp.fileName);
                    }
                    dataList.addAll(bean.data);
                    adapter.setNewData(bean.data);
                }
                // Turns load-more back on after a refresh or reload switched it off.
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 打开视频
     */
    public void go(String path) {
        // The file name is passed to PlayVideoActivity as the video URL.
        Intent intent = new Intent(this, PlayVideoActivity.class);
        intent.putExtra("url", path);
        startActivity(intent);
    }

    /**
     * 图片浏览
     */
    protected void imageBrower(int position, ArrayList<String> urls2) {
        // The pager gets the whole URL list and the start index, so the user can swipe from the
        // tapped picture to the others.
        Intent intent = new Intent(MoreFileListActivity.this, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
}
