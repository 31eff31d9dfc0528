/*
 * Connects the background-picker activity to its model by giving each model call an anonymous
 * observer that reports back to the view. Each observer registers its subscription with
 * DisposableManagerImpl under a request-type key. It then checks the response's status flag, calls
 * the matching view method on success or shows a toast otherwise, and always dismisses the
 * progress dialog. The two list loads share one key and the two set requests share another.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

/**
 * 描述: ChangeCoverBgPresenter
 */
public class ChangeCoverBgPresenter extends BasePresenter<ChangeCoverBgActivity> {

    private ChangeCoverBgModel model;

    public ChangeCoverBgPresenter(){
        model=new ChangeCoverBgModel();
    }

    public void selectAllJiazuPedigreeContentBackground(){
        model.selectAllJiazuPedigreeContentBackground(new Observer<CommunityHistoryBgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both list loads register under GET_HISTORY_BG, so anything that cancels by that
                // key covers either mode.
                DisposableManagerImpl.getInstance().add(RequestType.GET_HISTORY_BG,d);
            }

            @Override
            public void onNext(CommunityHistoryBgBean communityHistoryBgBean) {
                // A false status shows the server's info text instead of changing the list, so the
                // grid stays as it was.
                if(communityHistoryBgBean.status){
                    view.setBgDatas(communityHistoryBgBean.data);
                }else{
                    view.showToast(communityHistoryBgBean.info);
                }
                // The dialog is dismissed in both branches, and again in onError, so it never
                // stays open after a response or a failure.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("图片列表加载失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void selectAllJiazuPedigreeCoverBackground(){
        model.selectAllJiazuPedigreeCoverBackground(new Observer<CommunityHistoryBgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Uses the same key as the content list load.
                DisposableManagerImpl.getInstance().add(RequestType.GET_HISTORY_BG,d);
            }

            @Override
            public void onNext(CommunityHistoryBgBean communityHistoryBgBean) {
                if(communityHistoryBgBean.status){
                    view.setBgDatas(communityHistoryBgBean.data);
                }else{
                    view.showToast(communityHistoryBgBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("图片列表加载失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void setJiazuPedigreeContentBackGround(int jiazuId, int groundId){
        model.setJiazuPedigreeContentBackGround(jiazuId, groundId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The content request is registered under SET_COVERBG, the same key the cover
                // request uses.
                DisposableManagerImpl.getInstance().add(RequestType.SET_COVERBG,d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if(commonBean.status){
                    // On success the activity sets its result and finishes, so dismissDialog below
                    // runs against an activity that is already finishing.
                    view.setContentBgSuccess();
                }else{
                    // A rejected request shows a fixed message and ignores any text from the
                    // server.
                    view.showToast("设置内容背景失败");
                }
                view.dismissDialog();

            }

            @Override
            public void onError(Throwable e) {
                view.showToast("设置内容背景失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    public void setJiazuPedigreeCoverBackGround(int jiazuId, int groundId){
        model.setJiazuPedigreeCoverBackGround(jiazuId,groundId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.SET_COVERBG,d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // On success the activity returns the cover url under the cover result code and
                // closes.
                if(commonBean.status){
                    view.setCoverBgSuccess();
                }else{
                    view.showToast("设置封面背景失败");
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures show a toast and dismiss the dialog; the activity stays open
                // so the user can try again.
                view.showToast("设置封面被背景失败");
                view.dismissDialog();

            }

            @Override
            public void onComplete() {

            }
        });

    }

}
