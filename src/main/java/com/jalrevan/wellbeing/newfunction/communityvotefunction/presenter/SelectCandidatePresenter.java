/*
 * Runs a candidate search for SelectCandidateActivity and hands the resulting list to the view. A
 * true status passes bean.data to setCandidateData. A false status or an error only closes the
 * dialog, and the server's info text is never shown. The request is filed under
 * RequestType.GET_CANDIDATE_LIST.
 */
package com.jalrevan.wellbeing.newfunction.communityvotefunction.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.SelectCandidateBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.api.SelectCandidateApi;
import com.jalrevan.wellbeing.newfunction.communityvotefunction.ui.SelectCandidateActivity;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;

public class SelectCandidatePresenter extends BasePresenter<SelectCandidateActivity> {
    private SelectCandidateApi api = new SelectCandidateApi();

    public void searchCandidates(int commuityId, int groupNum, int isCommittee, String name) {
        // name may be null; SelectCandidateApi then sends no name key at all.
        api.searchCandidates(commuityId, groupNum, isCommittee, name, new Observer<SelectCandidateBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_CANDIDATE_LIST, d);
            }

            @Override
            public void onNext(SelectCandidateBean bean) {
                handleCandidates(bean);
            }

            // On a false status dismissDialog runs twice: once in the else branch and once after
            // it.
            public void handleCandidates(SelectCandidateBean bean) {
                if (bean.status)
                    view.setCandidateData(bean.data);
                else
                    view.dismissDialog();

                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // No toast on error, so a failed search only closes the dialog.
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }
}
