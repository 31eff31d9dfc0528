/*
 * Shows the opus entries for one type id in a paged, pull-to-refresh list whose rows can be swiped
 * to delete. initView connects the list's load-more, refresh and row-child click handlers to a
 * MyOpusPresenter, which sends the requests. Results come back through onOpusListLoaded and
 * setRefreshing. The request paths and the result handler share pageNum and loadingMore: every
 * reload resets them to page 1 and replace mode, while load-more advances the page and switches to
 * append mode.
 */
package com.jalrevan.wellbeing.newfunction.fragment.myopus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.PreviewOpusActivity;
import com.jalrevan.wellbeing.newfunction.adapter.OpusAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.customview.swipe.helper.SwipeItemHelper;
import com.jalrevan.wellbeing.newfunction.presenter.MyOpusPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOpusFragment extends BaseFragment {

    @BindView(R.id.rev_listbg)
    RecyclerView revListbg;
    @BindView(R.id.swp_layout)
    SwipeRefreshLayout swpLayout;
    Unbinder unbinder;

    /**
     * Read from the arguments set in newInstance and passed with every list request.
     */
    private int typeId;
    /**
     * One-based index of the most recently requested page.
     */
    private int pageNum = 1;
    private OpusAdapter opusAdapter;
    /**
     * Decides in onOpusListLoaded whether new rows are appended (true) or replace the list
     * (false).
     */
    private boolean loadingMore = false;

    @Override
    protected int setupView() {

        return R.layout.fragment_opusbg;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    /**
     * The type id travels in the arguments Bundle under the key typeId, which initView reads back.
     */
    public static BaseFragment newInstance(int typeId) {

        MyOpusFragment fragment = new MyOpusFragment();

        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Throws if the fragment was not created through newInstance, because getArguments would
        // then return null.
        typeId = getArguments().getInt("typeId");
        opusAdapter = new OpusAdapter(R.layout.item_opus, null, 1);
        revListbg.setAdapter(opusAdapter);
        revListbg.setLayoutManager(new LinearLayoutManager(getActivity()));
        SwipeItemHelper.attach(revListbg).setMode(2);
        opusAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so the result is appended; pageNum is pre-incremented, so
                // after a reload the first load-more asks for page 2 and the next for page 3.
                loadingMore = true;
                // Disabled while the request is in flight so scrolling cannot fire a second
                // load-more; onOpusListLoaded enables it again when data is not empty.
                opusAdapter.setEnableLoadMore(false);
                ((MyOpusPresenter) mPresenter).loadOpusDynaList(getID(), typeId, ++pageNum);
            }
        }, revListbg);
        swpLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is emptied first, so the reply fills it in replace mode starting from
                // page 1.
                opusAdapter.setNewData(null);
                loadingMore = false;
                pageNum = 1;
                ((MyOpusPresenter) mPresenter).loadOpusDynaList(getID(), typeId, pageNum);
            }
        });
        opusAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rightslide_delete) {
                    showDialog();
                    ((MyOpusPresenter) mPresenter).deleteOpus(getID(), "" + opusAdapter.getItem(position).getId());
                } else {
                    // Any other child click opens a preview of the item and passes it as a
                    // Serializable extra; the cast fails if the item type is not Serializable.
                    Intent intent = new Intent(getActivity(), PreviewOpusActivity.class);
                    intent.putExtra("opusInfo", (Serializable)opusAdapter.getItem(position));
                    intent.putExtra("isPreView", false);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reloads from page 1 each time the fragment resumes, discarding rows added by earlier
     * load-mores.
     */
    @Override
    public void onResume() {
        super.onResume();
        opusAdapter.setNewData(null);
        loadingMore = false;
        pageNum = 1;
        ((MyOpusPresenter) mPresenter).loadOpusDynaList(getID(), typeId, pageNum);
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GET_OPUSDYNA_LIST);
        return list;
    }

    /**
     * The casts of mPresenter in this class assume it holds the MyOpusPresenter returned here
     * through bindPresenter.
     */
    protected MyOpusPresenter createPresenter() {
        return new MyOpusPresenter();
    }

    /**
     * Null or empty data ends load-more. Non-empty data is appended after a load-more and replaces
     * the list otherwise, and load-more is re-enabled in both cases. For example, pages 1 and 2
     * with 10 items each show 20 rows, and an empty page 3 ends paging. A reload has already
     * emptied the list.
     */
    public void onOpusListLoaded(OpusDynaBean bean) {
        if (bean.getData() == null) {
            opusAdapter.loadMoreEnd();
        } else if (bean.getData().size() > 0) {
            if (loadingMore) {
                opusAdapter.addData(bean.getData());
                opusAdapter.loadMoreComplete();
            } else {
                opusAdapter.setNewData(bean.getData());
            }
            opusAdapter.setEnableLoadMore(true);
        } else {
            opusAdapter.loadMoreEnd();
        }
    }

    /**
     * Guarded because swpLayout is null before initView binds it and after unbind clears it.
     */
    public void setRefreshing(boolean isRefrsh){
        if(swpLayout != null){
            if(isRefrsh)
                RefreshUtils.startRefreshAnimation(swpLayout);
            else
                swpLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // unbind throws IllegalStateException on a second call; the exception is ignored here.
            unbinder.unbind();
        } catch (Exception e) {
        }
    }

    /**
     * Public form of the reset-and-reload that onResume performs.
     */
    public void refreshOpus() {
        opusAdapter.setNewData(null);
        loadingMore = false;
        pageNum = 1;
        ((MyOpusPresenter) mPresenter).loadOpusDynaList(getID(), typeId, pageNum);
    }
}
