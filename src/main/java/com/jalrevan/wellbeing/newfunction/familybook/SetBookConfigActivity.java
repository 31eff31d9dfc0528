/*
 * Settings screen for a family book, offering three entries: cover image, page background and
 * catalog management. Each entry opens a child screen for a result, and when that child reports
 * one of the preview screen's result codes, the same code and data Intent are passed back to this
 * screen's caller and this screen closes. The history id and catalog data come in through the
 * launching Intent and are only forwarded to catalog management.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogAndBgBean;

import java.util.ArrayList;

public class SetBookConfigActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.rl_first_cover)
    RelativeLayout rlFirstCover;
    @BindView(R.id.rl_all_content_bg)
    RelativeLayout rlAllContentBg;
    @BindView(R.id.rl_catalog_manage)
    RelativeLayout rlCatalogManage;

    /**
     * Taken from the "historyId" extra; it is 0 when the extra is absent.
     */
    private int mHistoryId;
    /**
     * The empty bean is replaced in initView by the "catalogData" extra, which is null if the
     * caller did not supply one.
     */
    private FamilyBookCatalogAndBgBean.DataBean mData = new FamilyBookCatalogAndBgBean.DataBean();

    @Override
    protected int setupView() {
        return R.layout.activity_setbookconfig;
    }

    @Override
    protected BasePresenter bindPresenter() {
        // This screen makes no network requests of its own, so it has no presenter and nothing to
        // cancel.
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        mHistoryId = getIntent().getIntExtra("historyId", 0);
        mData = (FamilyBookCatalogAndBgBean.DataBean) getIntent().getSerializableExtra("catalogData");
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }


    @OnClick({R.id.tv_back_topstyle, R.id.rl_first_cover, R.id.rl_all_content_bg, R.id.rl_catalog_manage})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.rl_first_cover:
                intent = new Intent(SetBookConfigActivity.this, ChangeCoverBgActivity.class);
                // type 1 asks ChangeCoverBgActivity for the cover; type 2 below asks for the page
                // background. Both use request code 1000, and the result code tells them apart.
                intent.putExtra("type",1);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_all_content_bg:
                intent = new Intent(SetBookConfigActivity.this, ChangeCoverBgActivity.class);
                intent.putExtra("type",2);
                startActivityForResult(intent, 1000);
                break;
            case R.id.rl_catalog_manage:
                intent = new Intent(SetBookConfigActivity.this, CataLogManageActivity.class);
                intent.putExtra("historyId", mHistoryId);
                intent.putExtra("catalogData", mData);
                // Catalog management gets its own request code, 10001, and passes along the id and
                // data received by this screen.
                startActivityForResult(intent, 10001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the known result codes are forwarded, and then this screen finishes so the preview
        // gets the change straight away; any other result, such as a cancel, leaves this screen
        // open.
        if (requestCode == 1000) {
            if(resultCode == FamilyBookPreViewActivity.RESULT_CODE_OF_COVERBG){
                setResult(FamilyBookPreViewActivity.RESULT_CODE_OF_COVERBG, data);
                finish();
            }else if(resultCode == FamilyBookPreViewActivity.RESULT_CODE_OF_CONTENTBG){
                setResult(FamilyBookPreViewActivity.RESULT_CODE_OF_CONTENTBG, data);
                finish();
            }
        }
        // Catalog changes are forwarded only when they come from request 10001 with the catalog
        // result code.
        if (requestCode == 10001 && resultCode == FamilyBookPreViewActivity.RESULT_CODE_OF_CATALOGBG) {
            setResult(FamilyBookPreViewActivity.RESULT_CODE_OF_CATALOGBG, data);
            finish();
        }
    }
}
