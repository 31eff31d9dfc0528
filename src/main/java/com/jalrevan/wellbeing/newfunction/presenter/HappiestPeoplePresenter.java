/*
 * Loads two ranking datasets for the happiest-people screen and pushes them into the attached
 * activity. Each method hands an anonymous Observer to ActivityRecordApi. The observer's callbacks
 * read the response status, then either fill the view or show the server's info text, and close
 * the loading dialog. Neither observer registers its Disposable, and both use view without a null
 * check, so the activity must still be attached when a response arrives.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.HappiestPeopleBean;
import com.jalrevan.wellbeing.newfunction.bean.RegisterUserNumReachRecordBean;
import com.jalrevan.wellbeing.newfunction.request.ActivityRecordApi;
import com.jalrevan.wellbeing.newfunction.sendphoneprogram.HappiestPeopleActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class HappiestPeoplePresenter extends BasePresenter<HappiestPeopleActivity> {

    /**
     * A single API instance is created with the presenter and reused by both loaders.
     */
    private ActivityRecordApi model=new ActivityRecordApi();

    /**
     * Fetches the ranking. A true status fills the total count, the user's own ranking
     * and the list, in that order. A false status only shows the server's info text.
     */
    public void loadHappiestPeople(int userId,int activityId){
        model.getHappiestPeople(userId, activityId, new Observer<HappiestPeopleBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(HappiestPeopleBean bean) {
                if (bean.getStatus()){
                    view.setNumber(bean.getData().getSumUserNum());
                    view.showUserRanking(bean.getData().getUserRanking());
                    view.showHappiestList(bean.getData().getList());
                }else {
                    view.showToast(bean.getInfo());
                }
                // Runs after either branch, and onComplete dismisses again, so a normal
                // single-response run calls dismissDialog twice.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
                view.dismissDialog();
            }
        });
    }

    /**
     * Loads the registration milestone record for one activity. On success the whole data object
     * goes to showRegisterRecord; otherwise the server info is shown as a toast.
     */
    public void loadUserNumRecord(int activityId){
        model.getRegisterUserNumRecord(activityId, new Observer<RegisterUserNumReachRecordBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(RegisterUserNumReachRecordBean bean) {
                if (bean.getStatus()){
                    view.showRegisterRecord(bean.getData());
                }else {
                    view.showToast(bean.getInfo());
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            // Unlike loadHappiestPeople, completion does nothing here, so only onNext or onError
            // closes the dialog.
            @Override
            public void onComplete() {

            }
        });

    }
}
