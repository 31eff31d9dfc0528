/*
 * Shows a family tree built from the member data that FamilySameSurnameActivity sends under the
 * "datas" extra. initView merges every generation's member list into one flat list. It passes that
 * list and the family name to TreeView, then asks the view to rebuild. There is no presenter or
 * network work.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.SameSurNameMembersBean;
import com.jalrevan.wellbeing.newfunction.tree.TreeView;

import java.util.ArrayList;
import java.util.List;

public class FamilySameSurnameTreeActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.tv_title_topstyle)
    TextView tvTitleTopstyle;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.treeView_familytree)
    TreeView treeViewFamilytree;
    private String familyName;

    @Override
    protected int setupView() {
        return R.layout.activity_samasurname_tree;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        // Requires the caller to put a SameSurNameMembersBean with a non-null map under "datas",
        // because the loop reads dataBeanList.map directly.
        SameSurNameMembersBean dataBeanList = (SameSurNameMembersBean) getIntent().getSerializableExtra("datas");
        familyName = getIntent().getStringExtra("familyName");
        //处理数据
        for (SameSurNameMembersBean.MapBean mapBean : dataBeanList.map) {
            // Generation grouping is dropped; for example, generations with 2 and 3 members give
            // the tree 5 entries.
            datas.addAll(mapBean.info);
        }
        treeViewFamilytree.setData(datas, familyName);
        // Called after setData so the tree is laid out from the list just supplied.
        treeViewFamilytree.rebuildTree();
    }

    /**
     * Declared after initView but initialized when the object is built, so it exists before
     * initView adds to it.
     */
    private List<SameSurNameMembersBean.MapBean.DataBean> datas = new ArrayList<>();

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @OnClick(R.id.tv_back_topstyle)
    public void onViewClicked() {
        finish();
    }
}
