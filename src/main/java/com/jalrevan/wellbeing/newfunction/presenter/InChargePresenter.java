/*
 * Drives the recharge screen: it loads the list of top-up amounts and starts payment through
 * Alipay or WeChat Pay. The two pay methods send the user and amount to the matching RechargeApi
 * create call, then hand the returned data to startAlipay or startWechatPay. Failures show either
 * the server's info or a fixed error toast, and then close the dialog. Only the pay calls register
 * their Disposables, under PAY_OF_ALIPAY and PAY_OF_WECHAT.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.InChargeActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.ChargeBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.request.RechargeApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InChargePresenter extends BasePresenter<InChargeActivity> {

    private RechargeApi model=new RechargeApi();

    /**
     * Loads the amount options. Neither branch nor onError touches the dialog, so this call
     * manages no loading dialog.
     */
    public void loadChargeData(){
        model.getRechargeList(new Observer<ChargeBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(ChargeBean bean) {
                handleChargeData(bean);
            }

            public void handleChargeData(ChargeBean bean){
                if (bean.status)
                    view.setAmountList(bean.data);
                else
                    view.showToast(bean.info);
            }

            @Override
            public void onError(Throwable e) {
                // Errors log a stack trace and show a fixed load-error toast.
                e.printStackTrace();
                view.showToast("充值数据加载出错");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * amount is a double passed unchanged to createAlipayRecharge; this presenter does no rounding
     * or range check on it.
     */
    public void payByAlipay(int userId,double amount){
        model.createAlipayRecharge(userId, amount, new Observer<AlipayBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.PAY_OF_ALIPAY,disposable);
            }

            @Override
            public void onNext(AlipayBean bean) {
                handleAlipay(bean);
            }

            public void handleAlipay(AlipayBean bean){
                if (bean.status)
                    view.startAlipay(bean.data);
                else
                    view.showToast(bean.info);
                // Closes the dialog after either branch, after startAlipay has been called on
                // success.
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showToast("支付出错");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Mirrors payByAlipay with the WeChat endpoint; a true status hands bean.data to
     * startWechatPay.
     */
    public void payByWechat(int userId,double amount){
        model.createWechatRecharge(userId, amount, new Observer<WechatPayBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableManagerImpl.getInstance().add(RequestType.PAY_OF_WECHAT,disposable);
            }

            @Override
            public void onNext(WechatPayBean bean) {
                handleWechatPay(bean);
            }

            public void handleWechatPay(WechatPayBean bean){
                if (bean.status)
                    view.startWechatPay(bean.data);
                else
                    view.showToast(bean.info);
                view.dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Uses the same fixed toast as the Alipay path, so both payment errors look
                // identical to the user.
                view.showToast("支付出错");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
