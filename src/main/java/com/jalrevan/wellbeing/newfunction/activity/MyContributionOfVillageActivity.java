/*
 * Shows the activity_mycontributionof_village layout with no presenter, no view setup and no
 * requests to cancel, since bindPresenter and cancelNetWork return null and initView is empty.
 */
package com.jalrevan.wellbeing.newfunction.activity;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.newfunction.base.BaseActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

import java.util.ArrayList;

public class MyContributionOfVillageActivity extends BaseActivity {
    @Override
    protected int setupView() {
        return R.layout.activity_mycontributionof_village;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected ArrayList<Object> cancelNetWork() {
        return null;
    }
}
