/*
 * Backs the cloud-space screen through one UserSpaceRepository: account info, the user's space
 * listing and file uploads. A successful upload chains into loadUserSpace with the view's id, so
 * the listing is reloaded after each accepted file. Dialogs are closed from several callbacks, so
 * one request can call dismissDialog more than once.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.FuluYunActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserSpaceBean;
import com.jalrevan.wellbeing.newfunction.request.UserSpaceRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 云空间Presenter
 */
public class FuluYunPresenter extends BasePresenter<FuluYunActivity> {

    private UserSpaceRepository fuluYunModel;

    public FuluYunPresenter() {
        fuluYunModel = new UserSpaceRepository();
    }

    public void loadAccountInfo(int userId) {
        // The int id is sent as its decimal string, e.g. 42 becomes "42".
        fuluYunModel.getAccountInfo(userId + "", new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                AcountInfoBean bean = (AcountInfoBean) o;
                this.handleAccountInfo(bean);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed. For this request the dialog closes only through
                // onComplete.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }

            public void handleAccountInfo(AcountInfoBean bean) {
                if (bean.status) {
                    // A good status with null data is passed over silently; the view is called
                    // only with real data.
                    if (bean.data != null) {
                        view.onAccountInfo(bean.data);
                    }
                } else {
                    view.showToast(bean.info);
                }

            }
        });

    }

    public void loadUserSpace(int userId) {
        fuluYunModel.getUserSpace(userId + "", new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                UserSpaceBean bean = (UserSpaceBean) o;
                this.handleUserSpace(bean);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("请检查网络链接");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }

            // dismissDialog runs here and again in onComplete.
            public void handleUserSpace(UserSpaceBean bean) {
                if (bean.status) {
                    view.showUserSpace(bean);
                } else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();

            }
        });
    }

    public void uploadFile(String userId, String fileInfo, int fileType) {
        fuluYunModel.uploadUserRecord(userId, fileInfo, fileType, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // On success the dialog closes before the reload, and loadUserSpace starts a fresh
            // request that closes its own dialog. On failure the view's pending uploads are
            // cancelled before the toast.
            @Override
            public void onNext(CommonBean bean) {
                if(bean.status){
                    view.dismissDialog();
                    loadUserSpace(view.getID());
                }else {
                    view.cancelUploads();
                    view.showToast(bean.info);
                    view.dismissDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("上传失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }
}
