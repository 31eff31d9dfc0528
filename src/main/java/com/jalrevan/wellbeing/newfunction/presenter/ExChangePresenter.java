/*
 * Backs the exchange screen. It loads exchange options, the ratio setting and the account balance,
 * and it submits a coin exchange, each through one FuluCoinRepository call with an anonymous
 * Observer. Every onNext forwards to a local handleResult that checks the bean's status flag and,
 * on success, hands the bean's data to the ExChangeActivity in view. On failure, most paths show
 * the server's info text as a toast. The exchange and account-info requests dismiss the view's
 * dialog both on a response and on error.
 */
package com.jalrevan.wellbeing.newfunction.presenter;

import com.jalrevan.wellbeing.newfunction.activity.ExChangeActivity;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;
import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeBean;
import com.jalrevan.wellbeing.newfunction.bean.ExChangeSuccessBean;
import com.jalrevan.wellbeing.newfunction.bean.RatioSetBean;
import com.jalrevan.wellbeing.newfunction.request.FuluCoinRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ExChangePresenter extends BasePresenter<ExChangeActivity> {

    /**
     * Created once in the constructor and used by all four requests.
     */
    private FuluCoinRepository exChangeModel;

    public ExChangePresenter() {
        exChangeModel = new FuluCoinRepository();
    }

    public void loadRechargeOptions() {
        exChangeModel.getExchangeList(new Observer<ExChangeBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ExChangeBean exChangeBean) {
                handleResult(exChangeBean);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The error path prints the stack trace and shows a fixed toast; no dialog is
                // dismissed here.
                view.showToast("充值选项加载出错");
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ExChangeBean exChangeBean) {
                // Three outcomes: status true with data fills the list, status true with null data
                // shows the no-options toast, and status false shows the server's info text.
                if (exChangeBean.status) {
                    if (exChangeBean.data != null) {
                        //选项列表不为空
                        view.setDataList(exChangeBean.data);
                    } else {
                        view.showToast("无可充值选项");
                    }
                } else {
                    view.showToast(exChangeBean.info);
                }
            }
        });
    }

    public void loadRatioSet() {
        exChangeModel.getRatioSet(new Observer<RatioSetBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RatioSetBean ratioSetBean) {
                handleResult(ratioSetBean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(RatioSetBean ratioSetBean) {
                // The ratio is shown only when status is true and data is non-null; any other
                // response, and any error, makes no view call.
                if (ratioSetBean.status) {
                    if (ratioSetBean.data != null) {
                        view.showRatioSet(ratioSetBean.data);
                    }
                }
            }
        });
    }

    /**
     * The four ints are passed unchanged to exchangeMoney.
     */
    public void exchangeCoins(int userId, int exchangeId, int coinNum, int typeStatus) {
        exChangeModel.exchangeMoney(userId, exchangeId, coinNum, typeStatus, new Observer<ExChangeSuccessBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ExChangeSuccessBean exChangeBean) {
                handleResult(exChangeBean);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ExChangeSuccessBean exChangeBean) {
                // On success a toast is shown, the dialog is dismissed and the activity is
                // finished, which closes the screen.
                if (exChangeBean.status) {
                    view.showToast("兑换成功");
                    view.dismissDialog();
                    view.finish();
                } else {
                    // Any false status opens the insufficient-balance dialog, whatever the info
                    // text says, then shows that text as a toast.
                    view.showInsufficientBalanceDialog();
                    view.dismissDialog();
                    view.showToast(exChangeBean.info);
                }
            }
        });
    }

    public void loadAccountInfo(int userId) {
        // userId is sent as its decimal string, e.g. 2 becomes "2".
        exChangeModel.getAccountInfo(userId + "", new Observer<AcountInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AcountInfoBean acountInfoBean) {
                handleResult(acountInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                view.dismissDialog();

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(AcountInfoBean acountInfoBean) {
                // The account data is passed whole to showBalance; the dialog is dismissed after
                // either branch and also on error.
                if (acountInfoBean.status) {
                    //可以获取到账户信息
                    view.showBalance(acountInfoBean.data);
                } else {
                    view.showToast(acountInfoBean.info);
                }
                view.dismissDialog();
            }
        });
    }
}
