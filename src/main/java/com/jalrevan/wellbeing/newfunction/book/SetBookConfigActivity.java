/*
 * Menu screen for book settings that opens one of three editors and relays their results to its
 * own caller. initView takes the community id, history id and catalog data from the launching
 * Intent. Each row starts a child activity for a result. onActivityResult passes on only the known
 * result codes from BookPreViewActivity, finishing with the child's data unchanged; any other code
 * leaves this screen open.
 */
package com.jalrevan.wellbeing.newfunction.book;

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
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryCatalogAndBgBean;

import java.util.ArrayList;

/**
 * 族谱设置 封面 目录 内容背景
 */
public class SetBookConfigActivity extends BaseActivity {

    @BindView(R.id.tv_back_topstyle)
    TextView tvBackTopstyle;
    @BindView(R.id.rl_first_cover)
    RelativeLayout rlFirstCover;
    @BindView(R.id.rl_all_content_bg)
    RelativeLayout rlAllContentBg;
    @BindView(R.id.rl_catalog_manage)
    RelativeLayout rlCatalogManage;
    private int communityId;
    private int mHistoryId;
    private CommunityHistoryCatalogAndBgBean.DataBean catalogData = new CommunityHistoryCatalogAndBgBean.DataBean();

    @Override
    protected int setupView() {
        return R.layout.activity_setbookconfig;
    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvBackTopstyle.setVisibility(View.VISIBLE);
        communityId=getIntent().getIntExtra("communityId",0);
        mHistoryId=getIntent().getIntExtra("historyId",0);
        // Replaces the default empty DataBean with the serialized one from the Intent, which is
        // passed on unchanged to CataLogManageActivity.
        catalogData= (CommunityHistoryCatalogAndBgBean.DataBean) getIntent().getSerializableExtra("catalogData");
    }

    @Override
    protected BasePresenter bindPresenter() {
        // No presenter, since this screen only navigates and forwards results.
        return null;
    }

    @OnClick({R.id.tv_back_topstyle, R.id.rl_first_cover, R.id.rl_all_content_bg, R.id.rl_catalog_manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_topstyle:
                finish();
                break;
            case R.id.rl_first_cover:
                //封面背景
                Intent intent=new Intent(this,ChangeCoverBgActivity.class);
                intent.putExtra("communityId",communityId);
                // Both background rows open ChangeCoverBgActivity with request code 1000. Only the
                // type extra, 1 for the cover and 2 for all content, tells it which background to
                // change.
                intent.putExtra("type",1);
                startActivityForResult(intent,1000);
                break;
            case R.id.rl_all_content_bg:
                //所有内容背景
                Intent intent1=new Intent(this,ChangeCoverBgActivity.class);
                intent1.putExtra("communityId",communityId);
                intent1.putExtra("type",2);
                startActivityForResult(intent1,1000);
                break;
            case R.id.rl_catalog_manage:
                //目录管理
                Intent intent2=new Intent(this,CataLogManageActivity.class);
                intent2.putExtra("communityId",communityId);
                intent2.putExtra("historyId",mHistoryId);
                intent2.putExtra("catalogData",  catalogData);
                // Catalog management uses its own request code, 10001, so its result is checked
                // separately in onActivityResult.
                startActivityForResult(intent2,10001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1000 accepts either background code; for example, a cover change comes back as
        // RESULT_CODE_OF_COVERBG and is passed on with the same Intent. Forwarding the code
        // unchanged lets the caller tell the three kinds of change apart.
        if (requestCode == 1000) {
            if (resultCode == BookPreViewActivity.RESULT_CODE_OF_COVERBG) {
                setResult(BookPreViewActivity.RESULT_CODE_OF_COVERBG,data);
                finish();
            } else if (resultCode ==BookPreViewActivity.RESULT_CODE_OF_CONTENTBG) {
                setResult(BookPreViewActivity.RESULT_CODE_OF_CONTENTBG,data);
                finish();
            }
        }
        // This check is separate from the one above, not an else, but the two request codes
        // differ, so at most one branch runs.
        if (requestCode == 10001) {
            //为10001的时候  为目录
            if (resultCode ==BookPreViewActivity.RESULT_CODE_OF_CATALOGBG) {
                setResult(BookPreViewActivity.RESULT_CODE_OF_CATALOGBG,data);
                finish();
            }
        }


    }
}
