/*
 * Fetches the activities the user joined for a given family id and passes them to
 * MyJoinInProgramFragment. A true status shows the programs, and a false one shows nothing and
 * keeps the current list. The refresh indicator is stopped after an answer or an error, but only
 * while a view is attached.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.UserProgramBean;
import com.jalrevan.wellbeing.newfunction.fragment.program.MyJoinInProgramFragment;
import com.jalrevan.wellbeing.newfunction.request.ProgramRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** The family activities the user joined (type 2). */
public class MyJoinInProgramPresenter extends BasePresenter<MyJoinInProgramFragment> {

    private ProgramRepository programModel;

    public MyJoinInProgramPresenter() {
        programModel = new ProgramRepository();
    }

    /**
     * type is forwarded unchanged, so the caller chooses which list the server returns.
     */
    public void loadUserPrograms(int userId, int jiazuId, int type) {
        programModel.loadUserPrograms(userId, jiazuId, type, new Observer<UserProgramBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserProgramBean bean) {
                // Returning here also skips setRefreshing, so without a view nothing is touched.
                if (view == null) {
                    return;
                }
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
}
