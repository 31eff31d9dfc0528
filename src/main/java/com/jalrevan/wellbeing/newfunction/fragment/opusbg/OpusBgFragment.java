/*
 * Lets the user pick a background from a three-column grid for one typeId and returns the choice
 * to the hosting activity as a result. initView asks OpusBgPresenter for the list, and showBgList
 * fills the grid. A tap marks one item as selected. A free or already bought item is returned at
 * once; any other item gets a buy dialog. The purchase outcome comes back through applyBackground,
 * showExchangeDialog or onBgSetSuccess, and the bgId field carries the chosen id from the tap to
 * applyBackground.
 */
package com.jalrevan.wellbeing.newfunction.fragment.opusbg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.adapter.OpusBgAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseFragment;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.OpusBgBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.presenter.OpusBgPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe ${作品背景fragment}$
 */

public class OpusBgFragment extends BaseFragment<OpusBgPresenter> {

    @BindView(R.id.rev_listbg)
    RecyclerView revListbg;
    Unbinder unbinder;


    private OpusBgAdapter adapter;

    private int typeId;
    /**
     * Set on tap before the buy request so applyBackground can return it; reset to 0 when the buy
     * dialog is cancelled.
     */
    private int bgId;

    public static BaseFragment newInstance(int typeId) {
        OpusBgFragment opusBgFragment = new OpusBgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        opusBgFragment.setArguments(bundle);
        return opusBgFragment;
    }

    @Override
    protected OpusBgPresenter bindPresenter() {
        return createBgPresenter();
    }

    @Override
    protected int setupView() {
        return R.layout.fragment_opusbg;
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        typeId = getArguments().getInt("typeId");

        adapter = new OpusBgAdapter(R.layout.item_opusbg, null);
        revListbg.setAdapter(adapter);
        revListbg.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        // Loads once per view creation; there is no reload on resume.
        mPresenter.loadOpusBgs(typeId, getID());
//        背景点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Clearing every flag before setting the tapped one leaves exactly one item
                // selected; a full rebind is needed because any cell may have lost its mark.
                for (OpusBgBean.DataBean opusBgInfo : OpusBgFragment.this.adapter.getData()) {
                    opusBgInfo.isselect = false;
                }
                OpusBgFragment.this.adapter.getItem(position).isselect = true;
                OpusBgFragment.this.adapter.notifyDataSetChanged();
//                判断是否需要购买

                if (OpusBgFragment.this.adapter.getItem(position).isFree == 1 || OpusBgFragment.this.adapter.getItem(position).isbuy == 1) {
                    bgId = OpusBgFragment.this.adapter.getItem(position).id;
                    Intent intent = new Intent();
                    intent.putExtra("bgUrl", OpusBgFragment.this.adapter.getItem(position).backGroundImg);
                    intent.putExtra("bgId", bgId);
                    getActivity().setResult(10002, intent);
                    getActivity().finish();
                } else {
//                  弹出是否购买
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("购买背景");
                    // The prompt includes the item's price.
                    builder.setMessage("该背景需要 " + OpusBgFragment.this.adapter.getItem(position).backGroundPrice + "福禄币!是否购买？");
                    builder.setPositiveButton("购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog goes to the presenter along with the id and image url;
                            // applyBackground and showExchangeDialog each dismiss the dialog they
                            // are given.
                            bgId = OpusBgFragment.this.adapter.getItem(position).id;
                            mPresenter.buyOpusBg(bgId, getID(), OpusBgFragment.this.adapter.getItem(position).backGroundImg, dialog);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            bgId = 0;
                        }
                    });
                    builder.show();
                }
            }
        });
    }


    @Override
    protected ArrayList<Object> cancelNetWork() {
        ArrayList<Object> list = new ArrayList<>();
        list.add(RequestType.GET_OPUSBG_LIST_BY_TYPEID);
        list.add(RequestType.BUY_OPUSBG);
        return list;
    }

    protected OpusBgPresenter createBgPresenter() {
        return new OpusBgPresenter();
    }

    /**
     * A null list is ignored and the current grid stays.
     */
    public void showBgList(List<OpusBgBean.DataBean> opusBgInfoList) {
        if (opusBgInfoList != null) {
            adapter.setNewData(opusBgInfoList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            unbinder.unbind();
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends back the same extras and result code as the free-item path, using the bgId stored when
     * Buy was pressed.
     */
    public void applyBackground(DialogInterface dialog, String bgUrl) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("bgUrl", bgUrl);
        intent.putExtra("bgId", bgId);
        getActivity().setResult(10002, intent);
        getActivity().finish();
    }




    /**
     * Dismisses the given dialog and offers the exchange screen, which opens with a balanceMoney
     * extra of "0".
     */
    public void showExchangeDialog(String tag, DialogInterface dialog, String message) {
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("福禄币余额不足，去兑换？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("兑换", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), ExChangeActivity.class);
                intent.putExtra("balanceMoney", "0");
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Closes the activity after a toast without setting a result, unlike applyBackground.
     */
    public void onBgSetSuccess() {
        showToast("设置背景成功");
        getActivity().finish();
    }

}
