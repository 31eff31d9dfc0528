/*
 * Backs the program list screen: a paged list, a list of new programs and a city-partner account
 * check, each sent through one ProgramRequest. Each observer registers its Disposable with the
 * shared DisposableManagerImpl under its own RequestType key when subscribed. Every path through
 * onNext or onError ends by dismissing the view's dialog. The partner check chooses which of two
 * screens the view opens from what the reply contains, and passes along the list position the
 * caller gave.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ProgramActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerAccountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.ProgramNewBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.ProgramRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProgramPresenter extends BasePresenter<ProgramActivity> {
    private ProgramRequest programModel = new ProgramRequest();

    /**
     * page is a String and goes unchanged to getProgramList; showProgramList receives the whole
     * bean, not just its data.
     */
    public void loadProgramList(String page) {
        programModel.getProgramList(page, new Observer<ProgramBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered as soon as the request is subscribed, before any
                // reply arrives.
                DisposableManagerImpl.getInstance().add(RequestType.GET_PROGRAM_LIST, d);
            }

            @Override
            public void onNext(ProgramBean bean) {
                if (bean.status) {
                    view.showProgramList(bean);
                } else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();

            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * This has the same shape as the paged load, but takes no page argument and uses its own key.
     */
    public void loadNewProgramList() {
        programModel.getProgramNewList(new Observer<ProgramNewBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_PROGRAM_NEWLIST, d);
            }

            @Override
            public void onNext(ProgramNewBean bean) {
                if (bean.status) {
                    view.showNewProgramList(bean);
                } else {
                    view.showToast(bean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * position is not sent to the server; it is only handed back to the view so it can tell which
     * item was chosen.
     */
    public void checkPartnerAccount(int activityId, int userId, int position) {
        programModel.getCityPartnerAccountInfo(activityId, userId, new Observer<CityPartnerAccountInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_PARTNER_INFO, d);
            }

            @Override
            public void onNext(CityPartnerAccountInfoBean bean) {
                if (bean.getStatus()) {
                    // A true status has three cases. If a partner user is present, the partner
                    // screen opens with that user's id. If data is present without a partner user,
                    // the rule screen opens with the pay money from the partner details. If there
                    // is no data at all, a fixed message is toasted.
                    if (bean.getData() != null && bean.getData().getCityPartnerUser() != null) {
                        view.openCityPartner(position, bean.getData().getCityPartnerUser().getId());
                    } else if (bean.getData() != null) {
                        view.openCityPartnerRule(position, bean.getData().getCityPartnerDetails().getPayMoney());
                    } else {
                        view.showToast("此活动无效！");
                    }
                } else {
                    view.showToast(bean.getInfo());
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the two list loads, an error here also toasts a fixed message and prints
                // the stack trace.
                view.showToast("无法进入此活动！");
                view.dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
