/*
 * Lets the user void a vote by choosing or typing a reason and confirming. initView reads the vote
 * id, sets up a list of preset reasons and asks the presenter for them, and showReasons fills the
 * list. Tapping a reason marks only that one, copies its remark into the text field and records
 * its id. Confirming with a nonzero vote id and non-blank text shows a dialog and sends the
 * trimmed text. onVoidSucceeded then shows a toast and closes the screen.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.VoteToVoidOfResonseBean;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.adapter.VoteRemarkAdapter;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter.VoteToVoidPresenter;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

import java.util.ArrayList;
import java.util.List;

/**
 * 作废投票
 */

public class VoteToVoidActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.et_void_reason)
    EditText etVoidReason;
    @BindView(R.id.rv_to_void)
    RecyclerView rvToVoid;
    @BindView(R.id.tv_confirm_to_void)
    TextView tvConfirmToVoid;
    /**
     * Vote to void, read from the "voteId" extra. It is 0 when the extra is absent, and 0 blocks
     * confirmation.
     */
    private int voteId;
    private VoteRemarkAdapter adapter;
    /**
     * Adapter index of the marked reason, or -1 when no reason is marked.
     */
    private int selectedPosition = -1; //初始化的按钮位置
    /**
     * Set on every tap, including a tap that unmarks, and not cleared when the reason is unmarked.
     */
    private int selectedReasonId; //选择的按钮对应的id

    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        // Both request types this screen issues: loading the reasons and voiding the vote.
        list.add(RequestType.GET_VOTE_TO_VOID);
        list.add(RequestType.VOTE_TOVOID);
        return list;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.activity_vote_to_void;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("作废");
        voteId = getIntent().getIntExtra("voteId", 0);
        // The list starts empty, so taps can only reach items after showReasons has filled the
        // adapter.
        adapter = new VoteRemarkAdapter(R.layout.item_vote_toviod_resonse, null);
        rvToVoid.setAdapter(adapter);
        rvToVoid.setLayoutManager(new LinearLayoutManager(this));
        ((VoteToVoidPresenter) mPresenter).loadVoteToVoidReasons();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A different item selected earlier is cleared and redrawn first, so at most one
                // reason is marked at a time. Tapping the marked reason again unmarks it.
                if (selectedPosition != -1 && selectedPosition != position) {
                    adapter.getItem(selectedPosition).setSelect(false);
                    adapter.notifyItemChanged(selectedPosition);
                }
                if (adapter.getItem(position).isSelect()) {
                    adapter.getItem(position).setSelect(false);
                    selectedPosition = -1;
                } else {
                    adapter.getItem(position).setSelect(true);
                    selectedPosition = position;
                }
                // The remark is copied even when the tap unmarks the item, so the field keeps that
                // text. The user may also edit it by hand.
                etVoidReason.setText(adapter.getItem(position).getRemark());
                //获取选中的按钮对应的id
                selectedReasonId = VoteToVoidActivity.this.adapter.getItem(position).getId();
                adapter.notifyItemChanged(position);
            }
        });
    }

    protected VoteToVoidPresenter createPresenter() {
        return new VoteToVoidPresenter();
    }

    @OnClick({R.id.tv_back_topstyle, R.id.tv_confirm_to_void})
    public void onViewClicked(View view) {
        // Dispatches by view id between the back button and the confirm button.
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                //返回
                finish();
                break;
            case R.id.tv_confirm_to_void:
                //确认作废
                if (voteId != 0 && !etVoidReason.getText().toString().trim().isEmpty()) {
                    // The dialog is shown before the request goes out. The text is trimmed, and an
                    // empty or all-space reason shows the toast instead of sending.
                    showDialog();
                    ((VoteToVoidPresenter) mPresenter).voteToVoid(voteId, etVoidReason.getText().toString().trim()+"");
                } else {
                    showToast("请选择作废理由！");
                }
                break;
        }
    }

    public void showReasons(List<VoteToVoidOfResonseBean.DataBean> data) {
        // Replaces the whole reason list with the loaded reasons.
        adapter.setNewData(data);
    }

    /**
     * Shows a confirmation toast and closes the screen.
     */
    public void onVoidSucceeded() {
        showToast("投票已作废");
        finish();
    }
}
