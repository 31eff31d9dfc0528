/*
 * Backs the fragment that lists the activities the user created and changes their state.
 * loadUserPrograms fetches the list for a user and family id. changeProgramState sends a new state
 * for one activity and, on success, asks the fragment to refresh its list. Both observers return
 * early when view is null, so an answer that arrives without a view attached changes nothing.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.fragment.program.MyCreateProgramFragment;
import com.jalrevan.wellbeing.newfunction.request.ProgramRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The family activities the user created (type 1): listing, deleting (state 1) and closing (state 2). */
public class MyCreateProgramPresenter extends BasePresenter<MyCreateProgramFragment> {

    private ProgramRepository programModel;

    public MyCreateProgramPresenter() {
        programModel = new ProgramRepository();
    }

    public void loadUserPrograms(int userId, int jiazuId, int type) {
        programModel.loadUserPrograms(userId, jiazuId, type, new Observer<UserProgramBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserProgramBean bean) {
                if (view == null) {
                    return;
                }
                // A false status shows no message and keeps the current list; only the refresh
                // indicator is stopped.
                if (bean.status) {
                    view.showPrograms(bean);
                }
                view.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.setRefreshing(false);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * actId and state are forwarded unchanged; this method does not check which state values are
     * valid.
     */
    public void changeProgramState(String actId, int state) {
        programModel.updateActivityType(actId, state, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(CommonBean bean) {
                if (view == null) {
                    return;
                }
                // The server's info is shown for every answer, success or not, before the refresh
                // is requested.
                view.showToast(bean.info);
                if (bean.status) {
                    view.refreshPrograms();
                }
            }

            // A network error is dropped: no toast and no refresh.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
