package com.jalrevan.wellbeing.newfunction.base.presenter;

import com.jalrevan.wellbeing.newfunction.base.view.BaseView;

/**
 * Views call bindView in onCreate (fragments again in onStart) and unBindView when torn down.
 */
public interface Presenter<V extends BaseView> {
    void bindView(V view);

    void unBindView();
}
