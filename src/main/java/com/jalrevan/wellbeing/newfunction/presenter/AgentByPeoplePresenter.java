/*
 * Loads an agent order and confirms its payment through AgentOrderRequest, reporting to
 * AgentByPeopleActivity. loadAgentOrderInfo calls getUpgradeRecord to show the order, and
 * payAgentOrder calls confirmUpgrade. Each call registers its subscription with
 * DisposableManagerImpl under its own key. Every success, refusal and error path dismisses the
 * view's dialog.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.agentbuyspace.AgentByPeopleActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AgentOrderBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.request.AgentOrderRequest;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AgentByPeoplePresenter extends BasePresenter<AgentByPeopleActivity> {

    private AgentOrderRequest agentPayModel;

    public AgentByPeoplePresenter() {
        super();
        agentPayModel = new AgentOrderRequest();
    }

    /**
     * Confirms payment for orderId.
     */
    public void payAgentOrder(int orderId) {
        agentPayModel.confirmUpgrade(orderId, new Observer<CommonBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GOTOPAY_AGENT_ORDERINFO, d);
            }

            @Override
            public void onNext(CommonBean commonBean) {
                if (commonBean.status) {
                    view.onPaySuccess();
                } else {
                    // A refusal calls onPayCancelled before toasting the server's info. An error,
                    // by contrast, only shows a fixed toast and never calls onPayCancelled.
                    view.onPayCancelled();
                    view.showToast(commonBean.info);
                }
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("支付失败");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void loadAgentOrderInfo(int orderId) {
        // Raw Observer: onNext receives Object and casts it to AgentOrderBean before handing it to
        // handleOrder.
        agentPayModel.getUpgradeRecord(orderId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.GET_AGENT_ORDERINFO, d);
            }

            @Override
            public void onNext(Object o) {
                handleOrder((AgentOrderBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("获取代付订单信息出错！");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Result handler for loadAgentOrderInfo, declared on the presenter instead of inside the
     * Observer. It shows bean.data on a true status and bean.info otherwise, and dismisses the
     * dialog in both cases.
     */
    private void handleOrder(AgentOrderBean bean) {
        if (bean.status) {
            view.showOrder(bean.data);
        } else {
            view.showToast(bean.info);
        }
        view.dismissDialog();
    }
}
