/*
 * Lets the user split a community history's catalogs between two three-column grids and save the
 * upper grid's set. Catalogs arrive in the Intent as a serialized bean; exist == 0 places one in
 * the upper grid (rvCatalog) and exist == 1 in the lower grid (rvSelectCatalog). Tapping a child
 * view of an upper item, or an item in the lower grid, moves it across, flips its exist flag and
 * re-sorts both lists. Saving turns the upper list into update beans for CatalogManagePresenter,
 * and updateSuccess sets the preview's result code and closes.
 */
package com.jalrevan.wellbeing.newfunction.book;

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
import com.jalrevan.wellbeing.newfunction.adapter.CatalogAdapter;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.UpdateCommunityHistoryCatalogBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CataLogManageActivity extends BaseActivity {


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
    private int communityId;
    private int mHistoryId;

    /**
     * Serialized catalog data from the caller; initView needs it to be non-null.
     */
    private CommunityHistoryCatalogAndBgBean.DataBean catalogData;
    private CatalogAdapter selectedAdapter;
    private CatalogAdapter unselectedAdapter;
    /**
     * Backing list of the upper grid (exist == 0); selectedAdapter shows this same list, so every
     * edit here must be followed by notifyDataSetChanged.
     */
    private List<CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean> mSelectCatalogs = new ArrayList<>();
    /**
     * Backing list of the lower grid (exist == 1), shown by unselectedAdapter.
     */
    private List<CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean> mNoSelectCatalogs = new ArrayList<>();

    @Override
    protected int setupView() {
        return R.layout.activity_catalog_manage;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvTitleTopstyle.setText("目录管理");

        communityId = getIntent().getIntExtra("communityId", 0);
        mHistoryId = getIntent().getIntExtra("historyId", 0);
        catalogData = (CommunityHistoryCatalogAndBgBean.DataBean) getIntent().getSerializableExtra("catalogData");

        // Sorts by CatalogBean's natural ordering before copying, so both grids start in the same
        // order; throws NullPointerException if the 'catalogData' extra is missing.
        Collections.sort(catalogData.getCatalogName());

        // Both lists start with every catalog and are then each filtered to one exist value.
        // Example: A(exist 0), B(exist 1), C(exist 0) leaves A and C above and B below.
        mSelectCatalogs.addAll(catalogData.getCatalogName());
        mNoSelectCatalogs.addAll(catalogData.getCatalogName());

        // Matches are gathered first and removed after the loop, because removing inside a
        // for-each over the same list throws ConcurrentModificationException.
        List<CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean> remove = new ArrayList<>();

        for (CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean catalogBean : mSelectCatalogs) {
            if (catalogBean.getExist() == 1) {
                remove.add(catalogBean);
            }
        }

        mSelectCatalogs.removeAll(remove);

        selectedAdapter = new CatalogAdapter(R.layout.item_catalog, mSelectCatalogs);
        rvCatalog.setAdapter(selectedAdapter);
        rvCatalog.setLayoutManager(new GridLayoutManager(CataLogManageActivity.this, 3));

        selectedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position can index mSelectCatalogs directly because the adapter displays this
                // very list.
                CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean item = mSelectCatalogs.remove(position);
                item.setExist(1);
                mNoSelectCatalogs.add(item);
                Collections.sort(mSelectCatalogs);
                selectedAdapter.notifyDataSetChanged();

                Collections.sort(mNoSelectCatalogs);
                unselectedAdapter.notifyDataSetChanged();
            }
        });


        List<CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean> remove1 = new ArrayList<>();


        for (CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean catalogBean : mNoSelectCatalogs) {
            if (catalogBean.getExist() == 0) {
                remove1.add(catalogBean);
            }
        }

        mNoSelectCatalogs.removeAll(remove1);

        unselectedAdapter = new CatalogAdapter(R.layout.item_catalog, mNoSelectCatalogs);
        rvSelectCatalog.setAdapter(unselectedAdapter);
        rvSelectCatalog.setLayoutManager(new GridLayoutManager(CataLogManageActivity.this, 3));
        unselectedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reverse move: the item leaves the lower list, gets exist 0 and joins the upper
                // one, so the two lists never share an item.
                CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean item = mNoSelectCatalogs.remove(position);
                item.setExist(0);
                mSelectCatalogs.add(item);
                Collections.sort(mNoSelectCatalogs);
                unselectedAdapter.notifyDataSetChanged();

                Collections.sort(mSelectCatalogs);
                selectedAdapter.notifyDataSetChanged();
            }
        });
    }

    protected CatalogManagePresenter createPresenter() {
        return new CatalogManagePresenter();
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @OnClick({R.id.tv_back_topstyle, R.id.tv_right_topstyle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.tv_right_topstyle:
                // Only catalogs still in the upper grid are sent. In the A, B, C example, moving A
                // down and then saving sends C alone, stamped with the history and community ids
                // from the Intent (0 when absent).
                List<UpdateCommunityHistoryCatalogBean> updateCommunityHistoryCatalogBeans = new ArrayList<>();
                for (CommunityHistoryCatalogAndBgBean.DataBean.CatalogBean catalogBean : mSelectCatalogs) {

                    UpdateCommunityHistoryCatalogBean bean = new UpdateCommunityHistoryCatalogBean();
                    bean.setCatalogId(catalogBean.getCatalogId());
                    bean.setCatalogName(catalogBean.getName());
                    bean.setCommunityHistoryId(mHistoryId);
                    bean.setCommunityId(communityId);

                    updateCommunityHistoryCatalogBeans.add(bean);
                }

                showDialog();

                ((CatalogManagePresenter) mPresenter).updateCatalogs(communityId, updateCommunityHistoryCatalogBeans);
                break;
        }
    }

    /**
     * Returns BookPreViewActivity.RESULT_CODE_OF_CATALOGBG with no data Intent, then closes the
     * screen.
     */
    public void updateSuccess() {
        setResult(BookPreViewActivity.RESULT_CODE_OF_CATALOGBG);
        finish();
    }
}
