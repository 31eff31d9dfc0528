/*
 * Binds to WithDrawalCompleteActivity and creates a WithDrawalCompleteRequest at construction; it
 * declares no methods of its own.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.WithDrawalCompleteActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.request.WithDrawalCompleteRequest;

public class WithDrawalCompletePresenter extends BasePresenter<WithDrawalCompleteActivity> {

    private WithDrawalCompleteRequest withDrawalCompleteModel;

    public WithDrawalCompletePresenter() {
        super();
        withDrawalCompleteModel = new WithDrawalCompleteRequest();
    }
}
