/*
 * Fetches a community's family history through FamilyHistoryRepository and shows it in the
 * CommunityFamilyActivity view. The cast reply goes to handleFamilyHistory, which shows either the
 * list or the server's message. Both that handler and onError dismiss the dialog and stop the
 * refresh indicator, so the screen leaves its loading state after either a reply or an error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.CommunityFamilyActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.request.FamilyHistoryRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * @description: 社区家族历史
 */
public class CommunityFamilyPresenter extends BasePresenter<CommunityFamilyActivity> {

    private FamilyHistoryRepository familyModel = new FamilyHistoryRepository();

    /**
     * 加载家庭历史
     */
    public void loadFamilyHistory(String communityId) {
        // Only the community id is sent, with no page number, so the whole history comes back in
        // one reply.
        familyModel.getFamilyHistory(communityId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                handleFamilyHistory(((HistoryDetailsByCatalogOfFamilyBean) value));
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 处理家庭历史
     */
    private void handleFamilyHistory(HistoryDetailsByCatalogOfFamilyBean value) {
        // A false status leaves the list as it was and shows only the info message.
        if (value.status) {
            view.showFamilyList(value.data);
        } else {
            view.showToast(value.info);
        }
        view.dismissDialog();
        view.setRefreshing(false);
    }
}
