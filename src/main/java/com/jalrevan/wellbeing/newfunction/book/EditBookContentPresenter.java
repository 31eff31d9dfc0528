/*
 * Sends edits of a book entry through BookContentModel and reports the single reply to the
 * attached view. saveBookContent posts a full entry update, including its deleteTag, and
 * saveBookText posts the features-or-event text. Each passes an anonymous Observer that registers
 * its Disposable with DisposableManagerImpl when subscribed. Success goes through a method
 * specific to each save, updateSuccess or updateFeaturesOrEventSuceess, and a transport error
 * shows a fixed toast.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

/**
 * Both saves close the dialog on every outcome, and both show the server's info text on a refusal.
 */
public class EditBookContentPresenter extends BasePresenter<EditBookContentActivity> {
    /**
     * Created once per presenter and shared by both saves; it keeps no per-request state.
     */
    private BookContentModel bookContentModel;

    public EditBookContentPresenter() {
        bookContentModel = new BookContentModel();
    }


    /**
     * The arguments pass through unchanged. BookContentModel puts content under the "text" key, so
     * content follows the same non-null rule as saveBookText's text.
     */
    public void saveBookContent(int historyDetailsId, int communityId,
                                int historyId, int catalogId, String content, int deleteTag) {
        bookContentModel.updateBookContent(historyDetailsId, communityId, historyId, catalogId, content, deleteTag,new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Both saves register their disposables under UPDATE_BOOK.
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BOOK, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                // When status is false, the server's info text is shown and the dialog is dismissed.
                if (commonBean.status) {
                    view.updateSuccess();
                }else{
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures arrive here instead of in onNext, so there is no
                // server info text and a fixed message is shown.
                view.showToast("保存失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The argument order differs from saveBookContent: historyId comes first, then comminuytId and
     * catalogId.
     */
    public void saveBookText(int historyId, int comminuytId, int catalogId, String text) {
        bookContentModel.updateBookText(historyId, comminuytId, catalogId, text,new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.UPDATE_BOOK, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.updateFeaturesOrEventSuceess();
                }else{
                    // As in saveBookContent, a refusal here shows the server's info text.
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // This path has the same fixed message and dismissal as the content save's
                // onError.
                view.showToast("保存失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
