/*
 * Runs the save for EditCoverActivity. saveEdit asks EditCoverModel to post the data and turns the
 * reply into a call on the activity: editSuccess when status is true, or a toast of the server's
 * info otherwise.
 */
package com.jalrevan.wellbeing.newfunction.book.editcover;

import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

public class EditCoverPresenter extends BasePresenter<EditCoverActivity> {
    private EditCoverModel model;

    public EditCoverPresenter() {
        model = new EditCoverModel();
    }

    /**
     * 保存
     */
    public void saveEdit(int communityId,String utime,String historyEditor){
        // Each save creates a new anonymous observer, so every call reports back on its own.
        model.saveCover(communityId, utime, historyEditor, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(CommonBean commonBean) {
                // dismissDialog runs after both branches, so the dialog closes even when the
                // server reports failure.
                if(commonBean.status){
                    view.editSuccess();
                } else {
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On failure a message is shown and the dialog is closed.
                view.showToast("保存失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }


}
