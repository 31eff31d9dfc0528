/*
 * Creates an agent payment order through a TransferApi built in the constructor and reports the
 * outcome to the select-agent view. The subscription is registered with DisposableManagerImpl
 * under CREATE_AGENT_ORDER. A true status calls onShareSuccess; a false one calls onShareCancelled
 * and toasts the server's info. An error toasts a fixed message, and the dialog is dismissed in
 * each of these three paths.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.agentbuyspace.SelectAgentPeopleActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.TransferApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SelectAgentPeoplePresenter extends BasePresenter<SelectAgentPeopleActivity> {
    private TransferApi agentOrderModel;

    public SelectAgentPeoplePresenter() {
        agentOrderModel = new TransferApi();
    }

    /**
     * Creates an agent payment order. money is passed on as a double, exactly as given and
     * without rounding.
     */
    public void createAgentOrder(int space, int toUserId, int userId, double money) {
        // Arguments are forwarded as space, toUserId, userId, money, the same order as this
        // method's parameters.
        agentOrderModel.transferMoney(space, toUserId, userId, money, new Observer<CommonBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CREATE_AGENT_ORDER, d);
            }

            @Override
            public void onNext(CommonBean o) {
                if (o.status) {
                    view.onShareSuccess();
                } else {
                    view.onShareCancelled();
                    view.showToast(o.info);
                }
                // Runs after both branches so the dialog closes whatever the status.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("创建代付订单出错！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
