/*
 * Drives the background-picking screen. It asks CoverBgModel for one of two background lists, or
 * asks it to apply a chosen background to a community's content or cover, and turns each reply
 * into calls on the attached view. Each request registers its Disposable with the shared
 * DisposableManagerImpl when subscribed: the two list loads under GET_HISTORY_BG and the two
 * setters under SET_COVERBG. A true status passes on the data or reports success, and a false
 * status or a transport error shows a toast. The loading dialog is dismissed in both the onNext
 * and onError paths.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class ChangeCoverBgPresenter extends BasePresenter<ChangeCoverBgActivity> {
    /**
     * Created in the constructor and shared by all four requests; it holds only its Retrofit
     * proxy.
     */
    private CoverBgModel coverBgModel;

    public ChangeCoverBgPresenter() {
        coverBgModel = new CoverBgModel();
    }

    /**
     * Fetches the list that CoverBgModel requests from the content-background endpoint. The model
     * posts an empty map, so the request carries no form fields.
     */
    public void loadCommunityHistoryBgs() {
        coverBgModel.loadCommunityHistoryBgs(new Observer<CommunityHistoryBgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // loadHistoryBgs registers under this same GET_HISTORY_BG key, so both list loads
                // are filed under one request type.
                DisposableManagerImpl.getInstance().add(RequestType.GET_HISTORY_BG, d);
            }

            @Override
            public void onNext(CommunityHistoryBgBean communityHistoryBgBean) {
                // On a true status the data list goes to setBgDatas; otherwise the server's info
                // text is shown. The dismissal after the branch runs in both cases, and onError
                // dismisses too, so either a reply or a failure closes the dialog.
                if (communityHistoryBgBean.status) {
                    view.setBgDatas(communityHistoryBgBean.data);
                }else{
                    view.showToast(communityHistoryBgBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing failures land here instead of in onNext, so no server text
                // is available and a fixed message is used.
                view.showToast("图片列表加载失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Uses the same flow as loadCommunityHistoryBgs but reads the cover-background list, and
     * delivers into the same setBgDatas call.
     */
    public void loadHistoryBgs() {
        coverBgModel.loadHistoryBgs(new Observer<CommunityHistoryBgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_HISTORY_BG, d);
            }

            @Override
            public void onNext(CommunityHistoryBgBean communityHistoryBgBean) {
                if (communityHistoryBgBean.status) {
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

    /**
     * bgid is passed through as groundId.
     */
    public void setContentBg(int comminuytId, int bgid) {
        coverBgModel.setContentBg(comminuytId, bgid,new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.SET_COVERBG, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // Unlike the list loads, a false status here shows a fixed message instead of the
                // server's info text.
                if (commonBean.status) {
                    view.setContentBgSuccess();
                }else{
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
    /**
     * Mirrors setContentBg but posts to the cover endpoint and reports through setCoverBgSuccess.
     */
    public void setCoverBg(int comminuytId, int bgId) {
        coverBgModel.setCoverBg(comminuytId, bgId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.SET_COVERBG, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.setCoverBgSuccess();
                }else{
                    view.showToast("设置封面背景失败");
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("设置封面被背景失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
