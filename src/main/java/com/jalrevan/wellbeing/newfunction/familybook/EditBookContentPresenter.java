/*
 * Connects the edit screen to EditBookContentModel and turns each server reply into calls on the
 * bound EditBookContentActivity through the inherited view field. Saving existing text goes
 * through updateJiazuPedigreeDetails, and adding feature or event text goes through
 * addHistoryDetailsFeaturesOrEventOfFamilyBook. Only the update path registers its subscription
 * with the shared disposable manager, under RequestType.UPDATE_BOOK. Both paths close the loading
 * dialog on a reply and on an error. Replies arrive on the main thread because the model observes
 * on it.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

/**
 * 修改族谱的Presenter类
 */

public class EditBookContentPresenter extends BasePresenter<EditBookContentActivity> {
    private EditBookContentModel model;
    public EditBookContentPresenter(){
        model = new EditBookContentModel();
    }

    /**
     * A false status only closes the dialog and shows no message, whereas the add path below shows
     * the server's info text.
     */
    public void updateJiazuPedigreeDetails(int id, int jiazuId, int historyId, int catalogId, String text, int isdel ){
        model.updateJiazuPedigreeDetails(id, jiazuId, historyId, catalogId, text, isdel, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is stored under UPDATE_BOOK, the same key
                // FamilyBookPreViewPresenter uses for its own detail updates.
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BOOK,d);

            }

            @Override
            public void onNext(CommonBean commonBean) {
              if (commonBean.status){
                  view.updateSuccess();
              }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On error the dialog is dismissed and a message is shown.
                view.dismissDialog();
                view.showToast("保存失败");

            }

            // Nothing to do here, because onNext and onError already close the dialog.
            @Override
            public void onComplete() {

            }
        });
    }


/**
 * On a false status the server's info text is shown as a toast. On error the dialog is dismissed
 * and a message is shown.
 */
public void addHistoryDetailsFeaturesOrEventOfFamilyBook(int historyId, int jiazuId,  int catalogId, final String text){
    model.addHistoryDetailsFeaturesOrEventOfFamilyBook(historyId, jiazuId, catalogId, text, new Observer<CommonBean>() {
        // The subscription is not registered with the disposable manager, unlike the update path
        // above.
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(CommonBean commonBean) {
            if (commonBean.status){
                view.updateFeaturesOrEventSuceess();
            }else{
                view.showToast(commonBean.info);
            }
            view.dismissDialog();
        }

        @Override
        public void onError(Throwable e) {
            view.dismissDialog();
            view.showToast("保存失败");
        }

        @Override
        public void onComplete() {

        }


    });
}

}
