/*
 * Lets the user pick a first-level and a second-level category for the work described by a
 * CreatOpusBean passed in the intent, then publishes it through PublishToPresenter. initView binds
 * the views, reads the bean, sets up a horizontal list for first-level types and a vertical list
 * for second-level types, and asks the presenter to load the first-level types. Tapping a
 * first-level item stores its id in the bean and requests its subtypes; tapping a second-level
 * item stores that id. The right button sends the bean as JSON only when both ids are non-empty,
 * and onPublishSuccess closes this screen and opens OpusActivity.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.adapter.OpusFirstTypeAdapter;
import com.jalrevan.wellbeing.newfunction.adapter.OpusSecondTypeAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstAndSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeFirstBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusTypeSecondBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.CreatOpusBean;
import com.jalrevan.wellbeing.newfunction.presenter.PublishToPresenter;

import java.util.ArrayList;
import java.util.List;

public class PublishToActivity extends BaseActivity{
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_type_first)
    RecyclerView rvTypeFirst;
    @BindView(R.id.rv_type_sencond)
    RecyclerView rvTypeSencond;

    private OpusFirstTypeAdapter firstTypeAdapter;
    private OpusSecondTypeAdapter secondTypeAdapter;

    /**
     * Shared state: read from the intent, filled in by both item click listeners, and serialized
     * when the user publishes.
     */
    private CreatOpusBean opusBean;
    @Override
    protected int setupView() {
        return R.layout.activity_publicto;
    }

    @Override
    protected void initView() {
        // Must run before any view field is used, since the fields stay null until bound.
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        tvTitleTopstyle.setText("发布到");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");

        // The cast throws ClassCastException if the "dataInfo" extra holds a different type.
        opusBean= (CreatOpusBean) getIntent().getSerializableExtra("dataInfo");

        firstTypeAdapter=new OpusFirstTypeAdapter(R.layout.item_opustype_first,null);
        rvTypeFirst.setAdapter(firstTypeAdapter);
        rvTypeFirst.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        firstTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared before the tapped item is set, so
                // exactly one row shows as selected, and notifyDataSetChanged redraws all rows to
                // reflect it.
                for (OpusTypeFirstAndSecondBean.DataBean.TypeData data : firstTypeAdapter.getData()) {
                    data.isSelect = false;
                }
                firstTypeAdapter.getItem(position).isSelect = true;
                firstTypeAdapter.notifyDataSetChanged();
                // String concatenation turns the numeric id into text, e.g. id 7 is stored as "7".
                opusBean.setTypeOneId(firstTypeAdapter.getItem(position).id+"");//分类ID
                //加载该分类的子分类
                ((PublishToPresenter) mPresenter).loadOpusSubTypes(firstTypeAdapter.getItem(position).id);
            }
        });

        secondTypeAdapter=new OpusSecondTypeAdapter(R.layout.item_opustype_second,null);
        rvTypeSencond.setAdapter(secondTypeAdapter);
        rvTypeSencond.setLayoutManager(new LinearLayoutManager(this));
        secondTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same single-selection rule as the first-level list, applied to the subtype rows.
                for (OpusTypeFirstAndSecondBean.DataBean.TypeData data : secondTypeAdapter.getData()) {
                    data.isSelect = false;
                }
                secondTypeAdapter.getItem(position).isSelect = true;
                secondTypeAdapter.notifyDataSetChanged();
                opusBean.setTypeTwoId(secondTypeAdapter.getItem(position).id+"");//分类ID
            }
        });
        // Shows the progress dialog before the first-level types are requested.
        showDialog();
        ((PublishToPresenter) mPresenter).loadAllOpusTypes();
    }

    protected PublishToPresenter createPresenter() {
        return new PublishToPresenter();
    }

    @Override
    protected BasePresenter bindPresenter() {
        // The casts of mPresenter to PublishToPresenter elsewhere in this class rely on this
        // returning that type.
        return createPresenter();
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
                // Both ids must be non-empty: with typeOneId "3" and typeTwoId "" the toast is
                // shown and no request is sent.
                if (opusBean.getTypeOneId().equals("")||opusBean.getTypeTwoId().equals("")){
                    showToast("请选择分类！");
                }else {
                    showDialog();
                    ((PublishToPresenter) mPresenter).publishOpus(new Gson().toJson(opusBean));
                }
                break;
        }
    }

    public void onFirstTypesLoaded(List<OpusTypeFirstBean.DataBean> dataBeans) {

    }

    public void onSecondTypesLoaded(List<OpusTypeSecondBean.DataBean> dataBeans) {

    }

    public void showFirstTypes(List<OpusTypeFirstAndSecondBean.DataBean.TypeData> firstTypes){
        // setNewData replaces the list, so any previous selection flags are dropped along with the
        // old items.
        firstTypeAdapter.setNewData(firstTypes);
        firstTypeAdapter.notifyDataSetChanged();
    }

    public void showSecondTypes(List<OpusTypeFirstAndSecondBean.DataBean.TypeData> types){
        // Replaces the subtype list, e.g. after a different first-level type has been tapped.
        secondTypeAdapter.setNewData(types);
        secondTypeAdapter.notifyDataSetChanged();
    }

    public void onPublishSuccess(CommonBean successBean){
        // The screen is finished before OpusActivity is launched, so back from there does not
        // return here.
        finish();
        startActivity(new Intent(this, OpusActivity.class));
    }

    public void onLoadComplete() {
    }
}
