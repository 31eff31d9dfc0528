/*
 * Shows one paged list of opus items in a RecyclerView inside a SwipeRefreshLayout, filtered by
 * the typeId and state passed to newInstance. Loading goes through OpusFragmentPresenter. onResume
 * and pull-to-refresh reload from page 1, and reaching the end of the list requests the next page.
 * The presenter returns results to showOpusList and drives the spinner through setRefreshing. The
 * follow and collect buttons call the presenter, whose answers come back through updateAttention
 * and updateCollect to patch one row in place.
 */
package com.jalrevan.wellbeing.newfunction.fragment.opus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.activity.LoginRegisterActivity;
import com.jalrevan.wellbeing.newfunction.activity.PreviewOpusActivity;
import com.jalrevan.wellbeing.newfunction.adapter.OpusAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusDynaBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.OpusFragmentPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OpusFragment extends BaseFragment<OpusFragmentPresenter> {

    @BindView(R.id.rev_listbg)
    RecyclerView revListbg;
    @BindView(R.id.swp_layout)
    SwipeRefreshLayout swpLayout;
    Unbinder unbinder;


    private OpusAdapter adapter;

    /**
     * Read once from the arguments in initView and sent unchanged with every list request.
     */
    private int typeId;
    /**
     * Page number for the next request; refresh and resume set it to 1, and each load-more request
     * adds one before sending.
     */
    private int pageNum = 1;
    private int state;
    /**
     * Tells showOpusList whether to append the answer or replace the list; set by load-more and
     * cleared by refresh and resume.
     */
    private boolean isLoadingMore;
    private int attention;

    /**
     * Storing the values in the argument bundle keeps them when the system recreates the fragment;
     * initView reads them back under the same keys.
     */
    public static BaseFragment newInstance(int typeId, int state) {
        OpusFragment opusBgFragment = new OpusFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        bundle.putInt("state", state);
        opusBgFragment.setArguments(bundle);
        return opusBgFragment;
    }

    @Override
    protected OpusFragmentPresenter bindPresenter() {
        return createOpusPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_opusbg;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        typeId = getArguments().getInt("typeId");
        state = getArguments().getInt("state");


        adapter = new OpusAdapter(R.layout.item_opus, null, 2);
        revListbg.setAdapter(adapter);
        revListbg.setLayoutManager(new LinearLayoutManager(getActivity()));

//        加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more is switched off until an answer arrives, so a second page request
                // can't start while this one runs; showOpusList switches it back on after a
                // non-empty page. Example: with pageNum 1, ++pageNum sends page 2.
                isLoadingMore = true;
                adapter.setEnableLoadMore(false);
                mPresenter.loadOpusDynas(getID(), typeId, ++pageNum, state);
            }
        }, revListbg);

        swpLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the rows and the flag first makes the page-1 answer replace the list
                // instead of being appended.
                adapter.setNewData(null);
                isLoadingMore = false;
                pageNum = 1;
                mPresenter.loadOpusDynas(getID(), typeId, pageNum, state);
            }
        });

//        item点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing or false isLogin preference blocks every item action and shows a toast
                // and the login screen instead.
                if (AbSharedUtil.getBoolean(getActivity(), "isLogin", false)) {
                    if (view.getId() == R.id.opusitem_iv_isfollow) {

                        // The type sent flips the current value: attention 2 sends 1, any other
                        // value sends 2. The collect branch below uses the same mapping on
                        // getCollect.
                        attention = OpusFragment.this.adapter.getItem(position).getAttention();
                        if (attention == 2) {
                            mPresenter.followUser(getID(), 1, OpusFragment.this.adapter.getItem(position).getUserId(), position);
                        } else {
                            mPresenter.followUser(getID(), 2, OpusFragment.this.adapter.getItem(position).getUserId(), position);
                        }
                    } else if (view.getId() == R.id.opusitem_iv_collection) {

                        if (OpusFragment.this.adapter.getItem(position).getCollect() == 2) {

                            mPresenter.changeOpusState(getID(), 1, "" + OpusFragment.this.adapter.getItem(position).getId(), position);
                        } else {
                            mPresenter.changeOpusState(getID(), 2, "" + OpusFragment.this.adapter.getItem(position).getId(), position);
                        }
                    } else {
                        // Any other child view opens the preview with the whole item as a
                        // Serializable extra, so this cast needs the item type to implement
                        // Serializable.
                        Intent it = new Intent(getActivity(), PreviewOpusActivity.class);
                        it.putExtra("opusInfo", (Serializable) OpusFragment.this.adapter.getItem(position));
                        it.putExtra("isPreView", false);
                        startActivity(it);
                    }
                } else {
                    AbToastUtil.showToast(getActivity(), "注册登录后，可使用更多功能哦！");
                    startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
                }
            }
        });
    }


    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GET_OPUSDYNA_LIST);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after initView. Like a refresh it
        // reloads from page 1, so the answer replaces the list.
        adapter.setNewData(null);
        isLoadingMore = false;
        pageNum = 1;
        mPresenter.loadOpusDynas(getID(), typeId, pageNum, state);
    }

    protected OpusFragmentPresenter createOpusPresenter() {
        return new OpusFragmentPresenter();
    }

    /**
     * A null or empty data list calls loadMoreEnd, which stops further page requests and keeps the
     * current rows. Example: if page 3 comes back empty, pageNum stays 3 until the next refresh or
     * resume.
     */
    public void showOpusList(OpusDynaBean opusListBean) {
        if (opusListBean.getData() == null) {
            adapter.loadMoreEnd();
        } else {
            if (opusListBean.getData().size() > 0) {
                if (isLoadingMore) {
                    adapter.addData(opusListBean.getData());
                    adapter.loadMoreComplete();
                } else {
                    adapter.setNewData(opusListBean.getData());
                }
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    /**
     * The null check covers calls that arrive after onDestroyView has cleared the bound views.
     */
    public void setRefreshing(boolean state) {
        if (swpLayout == null) {
            return;
        }
        if (state) {
            RefreshUtils.startRefreshAnimation(swpLayout);
        } else {
            swpLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // unbind throws when the bindings are already cleared; the catch swallows that so view
            // teardown goes on.
            unbinder.unbind();
        } catch (Exception ignored) {
        }
    }

    /**
     * Type 1 stores 1 and any other type stores 2. Only the row at position is rebound, so
     * position must still point at the same item.
     */
    public void updateAttention(int position, int type) {
        if (type == 1) {
            adapter.getItem(position).setAttention(1);
            adapter.notifyItemChanged(position);

        } else {
            adapter.getItem(position).setAttention(2);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Same scheme as updateAttention, applied to the collect value.
     */
    public void updateCollect(int position, int type) {
        if (type == 1) {
            adapter.getItem(position).setCollect(1);
            adapter.notifyItemChanged(position);

        } else {
            adapter.getItem(position).setCollect(2);
            adapter.notifyItemChanged(position);
        }
    }
}
