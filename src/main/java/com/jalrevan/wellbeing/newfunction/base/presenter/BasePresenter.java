package com.jalrevan.wellbeing.newfunction.base.presenter;

import com.jalrevan.wellbeing.newfunction.base.view.BaseView;

/**
 * Holds the view between bindView and unBindView; subclasses report to it through {@code view}.
 */
public class BasePresenter<V extends BaseView> implements Presenter<V> {

    protected V view;

    @Override
    public void bindView(V view) {
        this.view = view;
    }

    @Override
    public void unBindView() {
        this.view = null;
    }
}
