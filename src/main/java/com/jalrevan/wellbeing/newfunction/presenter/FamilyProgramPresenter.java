/*
 * Loads a user's programs through UserProgramRepository and shows them in FamilyProgramActivity.
 * The view's refresh indicator is turned off after every response and on error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.FamilyProgramActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.request.UserProgramRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FamilyProgramPresenter extends BasePresenter<FamilyProgramActivity> {

    private UserProgramRepository programModel;

    public FamilyProgramPresenter() {
        programModel = new UserProgramRepository();
    }

    /**
     * Loads the user's programs in the family of the given type.
     */
    public void loadUserProgram(int userId, int familyId, int type) {
        // userId, familyId and type are passed to getUserProgram unchanged.
        programModel.getUserProgram(userId, familyId, type, new Observer<UserProgramBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserProgramBean programBean) {
                handleResult(programBean);
            }

            @Override
            public void onError(Throwable e) {
                view.setRefreshing(false);
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(UserProgramBean programBean) {
                // A false status shows nothing, but setRefreshing(false) still runs, so the
                // indicator stops either way.
                if (programBean.status) {
                    view.showPrograms(programBean);
                }
                view.setRefreshing(false);
            }
        });
    }
}
