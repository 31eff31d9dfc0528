/*
 * Binds to BasePresenter without a view type argument and creates a FamilyRequest at construction;
 * it declares no methods.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.request.FamilyRequest;

public class FamilyPresenter extends BasePresenter {

    private FamilyRequest familyModel;

    public FamilyPresenter() {
        super();
        familyModel = new FamilyRequest();
    }
}
