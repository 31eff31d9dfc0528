/*
 * Binds the presenter from bindPresenter to this activity in onCreate and unbinds it in onDestroy,
 * each after the super call; a null presenter skips both steps. Subclasses running code after
 * super.onCreate therefore already have mPresenter.
 */
package com.jalrevan.wellbeing.newfunction.base.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

public abstract class BaseActivityImpl<P extends BasePresenter> extends AppCompatActivity implements BaseView {


    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = this.bindPresenter();
        if (null != mPresenter) {
            mPresenter.bindView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.unBindView();
        }
    }

    protected abstract P bindPresenter();
}
