/*
 * Base fragment that inflates its layout once and reuses that view on later onCreateView calls,
 * detaching it from any old parent first. A loading dialog is created on each onCreateView, and on
 * destroy each key from cancelNetWork is disposed. The presenter is bound and unbound by
 * BaseFragmentImpl.
 */
package com.jalrevan.wellbeing.newfunction.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ab.util.AbSharedUtil;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.base.view.BaseFragmentImpl;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.view.LoadingDialog;

import java.util.ArrayList;

/**
 * 描述： Fragment的共同特性
 */
public abstract class BaseFragment<P extends BasePresenter> extends BaseFragmentImpl<P> {

    /**
     * Taken from getActivity in onCreateView, so it is null until the first view is created.
     */
    protected Activity mActivity;

    private View view;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        //对view视图进行管理
        if (view == null) {
            // Runs only for the first onCreateView, so initView sees each fragment view once.
            view = inflater.inflate(setupView(), container, false);
            initView(view);
        }

        //销毁当前activity会出现view已经存在的情况
        ViewGroup parent = (ViewGroup) view.getParent();
        // A kept view may still sit in the old container; Android refuses to add a view that
        // already has a parent.
        if (parent != null) {
            //移除父控件对view的控制，重新由新的activity的父控件获取view的控制
            parent.removeView(view);
        }

            // Replaced on every onCreateView so it is tied to the current activity.
            dialog = new LoadingDialog(getActivity());

        return view;
    }

    private void initDialog() {

    }

    private LoadingDialog dialog;

    public void showDialog() {
        initDialog();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    public void dismissDialog() {
        if (dialog != null)
            dialog.cancel();
    }

    //子类返回fragment的布局资源id
    protected abstract int setupView();

    //定义抽象方法，初始化fragment上的控件
    protected abstract void initView(View view);

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each object from cancelNetWork goes to disposeKey; a null or empty list is skipped.
        ArrayList<Object> objects = cancelNetWork();
        if (objects != null && objects.size() != 0) {
            for (Object disposable : objects) {
                DisposableManagerImpl.getInstance().disposeKey(disposable);
            }

        }
    }

    /**
     * 销毁网络请求
     */
    protected abstract ArrayList<Object> cancelNetWork();

    public void showToast(String text) {
        // Any exception, such as from a detached fragment with no activity, is swallowed and no
        // toast is shown.
        try {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }catch (Exception e){

        }

    }

    /**
     * Reads the stored user id through the current activity, so it needs the fragment to be
     * attached.
     */
    public int getID() {
        return AbSharedUtil.getInt(getActivity(), "userId");
    }
    public int getSelectjiazuID() {
        return AbSharedUtil.getInt(getActivity(), "defaultSelectJiazu");
    }
}
