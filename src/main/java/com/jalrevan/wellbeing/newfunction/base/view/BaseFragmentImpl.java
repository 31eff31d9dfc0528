package com.jalrevan.wellbeing.newfunction.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

public abstract class BaseFragmentImpl<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is bound at fragment creation and again on every start, so a recreated
        // view gets it back. It is unbound each time the view is destroyed. A null presenter
        // skips these steps.
        mPresenter = this.bindPresenter();
        if (null != mPresenter) {
            mPresenter.bindView(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mPresenter) {
            mPresenter.bindView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mPresenter) {
            mPresenter.unBindView();
        }
    }

    protected abstract P bindPresenter();

}
