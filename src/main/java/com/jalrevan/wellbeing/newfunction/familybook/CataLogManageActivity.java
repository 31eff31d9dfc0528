/*
 * Lets the user choose which family book catalogs to keep, using two three-column grids built from
 * the catalog list passed in the launching intent. initView sorts that list, copies it into two
 * lists and filters them by each catalog's exist flag: mSelectCatalogs keeps entries whose flag is
 * not 1 and mNoSelectCatalogs keeps entries whose flag is not 0. Tapping an entry moves it to the
 * other list, sets its flag to match and re-sorts both lists. The right-hand top button sends
 * mSelectCatalogs through CataLogManagePresenter, and on success the activity returns
 * RESULT_CODE_OF_CATALOGBG to its caller and closes.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.familybook.adapter.FamilyBookCatalogAdapter;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.UpdateFamilyBookCatalogBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CataLogManageActivity extends BaseActivity<CataLogManagePresenter> {
    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.tv_right_topstyle)
    TextView tvRightTopstyle;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.rv_catalog)
    RecyclerView rvCatalog;
    @BindView(R.id.rv_select_catalog)
    RecyclerView rvSelectCatalog;
    private FamilyBookCatalogAdapter mSelectAdapter;
    private FamilyBookCatalogAdapter mNoSelectAdapter;
    /**
     * mSelectCatalogs backs rvCatalog and is the list that gets saved, while mNoSelectCatalogs
     * backs rvSelectCatalog. Both start with the same bean objects as mData's list, so flag
     * changes made here also show in mData.
     */
    private List<FamilyBookCatalogAndBgBean.DataBean.CatalogBean> mSelectCatalogs = new ArrayList<>();
    private List<FamilyBookCatalogAndBgBean.DataBean.CatalogBean> mNoSelectCatalogs = new ArrayList<>();
    private FamilyBookCatalogAndBgBean.DataBean mData;

    /**
     * Sent with every saved entry, and 0 when the intent carries no historyId extra.
     */
    private int mHistoryId;

    @Override
    protected int setupView() {
        return R.layout.activity_catalog_manage;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitleTopstyle.setText("目录管理");
        mHistoryId = getIntent().getIntExtra("historyId", 0);
        // The catalog data arrives serialized in the intent, and the sort just after needs it to
        // be non-null with comparable catalog beans.
        mData = (FamilyBookCatalogAndBgBean.DataBean) getIntent().getSerializableExtra("catalogData");
        Collections.sort(mData.getList());

        mSelectCatalogs.addAll(mData.getList());
        mNoSelectCatalogs.addAll(mData.getList());

        // The first list keeps the catalogs whose exist flag is not 1
        List<FamilyBookCatalogAndBgBean.DataBean.CatalogBean> selectCatalogList = new ArrayList<>();
        for (FamilyBookCatalogAndBgBean.DataBean.CatalogBean catalogBean : mSelectCatalogs) {
            if (catalogBean.getExist() == 1) {
                selectCatalogList.add(catalogBean);
            }
        }
        // Matches are collected first and removed in one step after the loop, because removing
        // inside the for-each would throw ConcurrentModificationException.
        mSelectCatalogs.removeAll(selectCatalogList);
        mSelectAdapter = new FamilyBookCatalogAdapter(R.layout.item_catalog, mSelectCatalogs);
        rvCatalog.setAdapter(mSelectAdapter);
        rvCatalog.setLayoutManager(new GridLayoutManager(this, 3));

        // Only a child-view click moves an entry out of mSelectCatalogs, whereas the other grid
        // reacts to a click on the whole item.
        mSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Worked case: with A, B and C shown and B tapped at position 1, B is removed and
                // its flag set to 1. B is then appended to mNoSelectCatalogs, and re-sorting that
                // list puts B in its sorted place rather than at the end.
                FamilyBookCatalogAndBgBean.DataBean.CatalogBean removeItem = mSelectCatalogs.remove(position);
                removeItem.setExist(1);
                mNoSelectCatalogs.add(removeItem);
                // Both adapters are refreshed in full because both backing lists changed.
                // mNoSelectAdapter is already set before any click can arrive, since initView
                // creates it before returning.
                Collections.sort(mSelectCatalogs);
                mSelectAdapter.notifyDataSetChanged();
                Collections.sort(mNoSelectCatalogs);
                mNoSelectAdapter.notifyDataSetChanged();
            }
        });


        // The second list keeps the catalogs whose exist flag is not 0
        List<FamilyBookCatalogAndBgBean.DataBean.CatalogBean> noSelectCatalogList = new ArrayList<>();
        for (FamilyBookCatalogAndBgBean.DataBean.CatalogBean catalogBean : mNoSelectCatalogs) {
            if (catalogBean.getExist() == 0) {
                noSelectCatalogList.add(catalogBean);
            }
        }
        mNoSelectCatalogs.removeAll(noSelectCatalogList);
        mNoSelectAdapter = new FamilyBookCatalogAdapter(R.layout.item_catalog, mNoSelectCatalogs);
        rvSelectCatalog.setAdapter(mNoSelectAdapter);
        rvSelectCatalog.setLayoutManager(new GridLayoutManager(this, 3));
        mNoSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                FamilyBookCatalogAndBgBean.DataBean.CatalogBean removeItem = mNoSelectCatalogs.remove(position);
                // Flag 0 matches the rule that filled mSelectCatalogs at start, so an entry's flag
                // stays consistent with the list it sits in.
                removeItem.setExist(0);
                mSelectCatalogs.add(removeItem);

                Collections.sort(mNoSelectCatalogs);
                mNoSelectAdapter.notifyDataSetChanged();
                Collections.sort(mSelectCatalogs);
                mSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected CataLogManagePresenter bindPresenter() {
        return new CataLogManagePresenter();
    }


    @OnClick({R.id.tv_back_topstyle,  R.id.tv_right_topstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;

            case R.id.tv_right_topstyle:
                // Only entries in mSelectCatalogs are sent, in their current sorted order, each
                // carrying its catalog id and name, the selected family id and mHistoryId. An
                // empty list is still sent if nothing is selected.
                List<UpdateFamilyBookCatalogBean> catalogBeans = new ArrayList<>();
                for (FamilyBookCatalogAndBgBean.DataBean.CatalogBean bean : mSelectCatalogs) {
                    UpdateFamilyBookCatalogBean catalogBean = new UpdateFamilyBookCatalogBean();
                    catalogBean.setCatalogId(bean.getCatalogId());
                    catalogBean.setCatalogName(bean.getName());
                    catalogBean.setJiazuId(getSelectjiazuID());
                    catalogBean.setJizuHistoryId(mHistoryId);
                    catalogBeans.add(catalogBean);
                }
                // The dialog stays up until the presenter dismisses it on a reply or an error.
                showDialog();
                mPresenter.updateJiazuPedigree(getSelectjiazuID(), catalogBeans);
                break;
        }
    }

    public void updateSuccess() {
        // Returns this result code to the launching screen before closing, and the presenter calls
        // dismissDialog right after this returns.
        setResult(FamilyBookPreViewActivity.RESULT_CODE_OF_CATALOGBG);
        finish();
    }
}
