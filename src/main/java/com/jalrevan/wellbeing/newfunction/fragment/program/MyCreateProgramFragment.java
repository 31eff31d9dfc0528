/*
 * Lists the programs the current user created, in a pull-to-refresh RecyclerView whose rows have
 * swipe menus. The list is requested from MyCreateProgramPresenter with type 1 on every resume, on
 * each pull and through refreshPrograms, always with getID() and getSelectjiazuID(). showPrograms
 * refills the datas list that the adapter renders, and setRefreshing starts or stops the spinner.
 * Clicks on a row's children are dispatched by view id to delete, close, edit or the detail
 * screen. Views bound in initView are released in onDestroyView.
 */
package com.jalrevan.wellbeing.newfunction.fragment.program;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.CreatProgramActivity;
import com.jalrevan.wellbeing.newfunction.activity.ProgramDetailInfoActivity;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.customview.swipe.helper.SwipeItemHelper;
import com.jalrevan.wellbeing.newfunction.presenter.MyCreateProgramPresenter;
import com.jalrevan.wellbeing.newfunction.util.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCreateProgramFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.rv_createprogramlist)
    RecyclerView rvCreateprogramlist;
    @BindView(R.id.srh_swiperefresh)
    SwipeRefreshLayout srhSwiperefresh;
    private ProgramAdapter adapter;
    /**
     * The adapter is built on this list, and showPrograms clears and refills this same instance
     * rather than replacing it.
     */
    private List<UserProgramBean.DataBean> datas = new ArrayList<>();

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Type 1 makes the adapter render the creator layout, with joined-user avatars and the
        // signed-up count.
        adapter = new ProgramAdapter(R.layout.item_familyorselfprogram, datas, getActivity(), 1);
        rvCreateprogramlist.setAdapter(adapter);
        rvCreateprogramlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only this list attaches swipe handling, so the swipe menu buttons can be reached here
        // only.
        SwipeItemHelper.attach(rvCreateprogramlist).setSwipeMode(2);

        srhSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MyCreateProgramPresenter) mPresenter).loadUserPrograms(getID(), getSelectjiazuID(), 1);
            }
        });

        //条目及滑动菜单点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // Only ids the adapter registered with addOnClickListener reach here. Besides the
            // three menu buttons, these are ll_item and, on rows that have not ended, the envelope
            // and gift buttons. All of those fall through to the default branch.
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int Position) {
                //状态参数：1 删除，2 关闭
                switch (view.getId()) {
                    // Delete and close only ask the presenter to change the state, and the rows
                    // are not touched here.
                    case R.id.rightslide_delete:
                        showToast("删除");
                        ((MyCreateProgramPresenter) mPresenter).changeProgramState(adapter.getItem(Position).id, 1);
                        break;
                    // The adapter shows this button only on drafts.
                    case R.id.rightslide_edit://编辑活动
                        Intent intent = new Intent(getActivity(), CreatProgramActivity.class);
                        intent.putExtra("actId", adapter.getItem(Position).id);
                        intent.putExtra("familyId", adapter.getItem(Position).jiaZuId);
                        intent.putExtra("edit", true);
                        getActivity().startActivity(intent);
                        showToast("编辑");
                        break;
                    case R.id.rightslide_close:
                        showToast("关闭");
                        ((MyCreateProgramPresenter) mPresenter).changeProgramState(adapter.getItem(Position).id, 2);
                        break;
                    // Any other registered child, ll_item included, opens the detail view for this
                    // row's program id.
                    default:
                        Intent intent1 = new Intent(getActivity(), ProgramDetailInfoActivity.class);
                        intent1.putExtra("actId", adapter.getItem(Position).id);
                        intent1.putExtra("isSelf", true);
                        startActivity(intent1);

                        break;
                }


            }
        });

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // Hands BaseFragment one request type, SELECT_JIAZULIST. The program-list request is not
        // in this list.
        ArrayList<Object> list = new ArrayList<>();
        list.add(com.jalrevan.wellbeing.newfunction.constant.RequestType.SELECT_JIAZULIST);
        return list;
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_mycreateprogram;
    }

    /**
     * Must return a MyCreateProgramPresenter, because every use of mPresenter in this class is
     * cast to that type.
     */
    protected MyCreateProgramPresenter createPresenter() {
        return new MyCreateProgramPresenter();
    }

    @Override
    public void onResume() {
        // Reloading on each resume fetches the list again after returning from the edit or detail
        // screen.
        super.onResume();
        ((MyCreateProgramPresenter) mPresenter).loadUserPrograms(getID(), getSelectjiazuID(), 1);
    }

    /**
     * bean.data must not be null, because addAll would throw. An empty list leaves no rows.
     */
    public void showPrograms(UserProgramBean bean) {
        datas.clear();
        datas.addAll(bean.data);
        adapter.setNewData(datas);
        adapter.notifyDataSetChanged();
    }

    public void setRefreshing(boolean refreshing) {
        // The field is null once onDestroyView has unbound the views, so a call that arrives after
        // that does nothing.
        if (srhSwiperefresh != null) {
            if (refreshing) {
                RefreshUtils.startRefreshAnimation(srhSwiperefresh);
            } else {
                srhSwiperefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, so it must run once per binding
        // made in initView.
        unbinder.unbind();
    }

    public void refreshPrograms() {
        ((MyCreateProgramPresenter) mPresenter).loadUserPrograms(getID(), getSelectjiazuID(), 1);

    }
}
