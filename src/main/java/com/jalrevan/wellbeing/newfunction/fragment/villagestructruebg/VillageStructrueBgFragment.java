/*
 * Shows one category of backgrounds in a three-column grid and lets the user set one as the
 * community's background. initView reads the category from the arguments and asks the presenter to
 * load the list, which is displayed through setBgList. Tapping a row marks it as the only one
 * selected and records its id in bgId. A free or owned background is applied at once; any other
 * opens a purchase prompt. applyBackground, showExchangeDialog and finishWithBackground are public
 * so code outside the fragment can move the flow on. Each of them relies on bgId from the last
 * tap.
 */
package com.jalrevan.wellbeing.newfunction.fragment.villagestructruebg;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectVillageStructrueBgActivity;
import com.jalrevan.wellbeing.newfunction.adapter.OpusBgAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.VillageStructrueBgPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 村社组织架构背景（一个分类）：免费或已购的背景直接设为本村社背景，其余先用福禄币购买
 */
public class VillageStructrueBgFragment extends BaseFragment<VillageStructrueBgPresenter> {

    private OpusBgAdapter adapter;
    private int typeId;
    /**
     * Holds the id of the last tapped background and is read later by the buy, apply and finish
     * steps; it stays 0 until the first tap.
     */
    private int bgId;

    public static BaseFragment newInstance(int typeId) {
        VillageStructrueBgFragment fragment = new VillageStructrueBgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected VillageStructrueBgPresenter bindPresenter() {
        return new VillageStructrueBgPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_villagestructruebg;
    }

    @Override
    protected void initView(View view) {
        // Arguments exist only when the fragment was created through newInstance.
        typeId = getArguments().getInt("typeId");
        RecyclerView revListbg = (RecyclerView) view.findViewById(R.id.rev_listbg);
        // Starts with no data; rows appear once setBgList is called.
        adapter = new OpusBgAdapter(R.layout.item_opusbg, null);
        revListbg.setAdapter(adapter);
        revListbg.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // getID() is the user id, the same value the buy request sends as userId.
        mPresenter.loadVillageBgs(typeId, getID());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // All flags are cleared first, so exactly one row shows as selected after the
                // refresh below.
                for (OpusBgBean.DataBean bg : adapter.getData()) {
                    bg.isselect = false;
                }
                final OpusBgBean.DataBean bg = adapter.getItem(position);
                bg.isselect = true;
                adapter.notifyDataSetChanged();
                // Stored before branching so both the apply path and the buy path use this tap's
                // id.
                bgId = bg.id;
                // Only the value 1 counts as free or bought; any other value, such as 0, leads to
                // the purchase dialog.
                if (bg.isFree == 1 || bg.isbuy == 1) {
                    applyBackground(bg.backGroundImg);
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("购买背景")
                            .setMessage("该背景需要 " + bg.backGroundPrice + "福禄币!是否购买？")
                            .setPositiveButton("购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The progress dialog opens before the request starts; nothing
                                    // in this fragment closes it.
                                    showDialog();
                                    // The request sends its first argument as groundId, the second as userId.
                                    mPresenter.buyVillageBg(bgId, getID(), bg.backGroundImg);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            }
        });
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        // This list names only the purchase request key.
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.BUY_OPUSBG);
        return list;
    }

    public void setBgList(List<OpusBgBean.DataBean> data) {
        // A null list leaves the current rows as they are, rather than clearing them.
        if (data != null) {
            adapter.setNewData(data);
        }
    }

    /**
     * Sets the chosen background on the community (groundId, userId, communityId in the request's order).
     */
    public void applyBackground(String url) {
        // The progress dialog opens before the request, as in the buy path.
        showDialog();
        // communityId is a static field of the host activity, read at the moment of the call.
        mPresenter.applyVillageBg(bgId, getID(), SelectVillageStructrueBgActivity.communityId, url);
    }

    public void showExchangeDialog(String message, String url) {
        new AlertDialog.Builder(getActivity())
                .setMessage("福禄币余额不足，去兑换？")
                .setNegativeButton("取消", null)
                .setPositiveButton("兑换", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(getActivity(), ExChangeActivity.class);
                        // The exchange screen is always opened with a balance of "0", whatever the
                        // real balance.
                        intent.putExtra("balanceMoney", "0");
                        startActivity(intent);
                    }
                })
                .show();
    }

    public void finishWithBackground(String url) {
        showToast("设置背景成功");
        Intent intent = new Intent();
        intent.putExtra("bgUrl", url);
        intent.putExtra("bgId", bgId);
        // Result code 10002 carries the chosen image URL and its id back to the activity's caller.
        // Finishing the activity closes every tab along with it.
        getActivity().setResult(10002, intent);
        getActivity().finish();
    }
}
