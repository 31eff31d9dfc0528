/*
 * Drives the screen where a user pays for and applies to become a city partner. Each public method
 * passes its arguments to a PartnerPayService call along with an RxJava Observer, and that
 * Observer hands the result to a private handler that updates the activity view. Every
 * subscription's Disposable is registered with the shared DisposableManagerImpl under its own
 * RequestType key. A true status passes the response data to a view method, a false one shows the
 * server's info text, and a stream error shows a fixed toast. Each of these paths ends by
 * dismissing the dialog, while onComplete does nothing.
 */
package com.jalrevan.wellbeing.newfunction.citypartner.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.jalrevan.wellbeing.newfunction.bean.AlipayBean;
import com.jalrevan.wellbeing.newfunction.bean.CityPartnerInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.WechatPayBean;
import com.jalrevan.wellbeing.newfunction.citypartner.service.PartnerPayService;
import com.jalrevan.wellbeing.newfunction.citypartner.ui.BecomeCityPartnerActivity;
import com.jalrevan.wellbeing.newfunction.common.DisposableManagerImpl;
import com.jalrevan.wellbeing.newfunction.constant.RequestType;
import com.jalrevan.wellbeing.newfunction.base.presenter.BasePresenter;

public class BecomeCityPartnerPresenter extends BasePresenter<BecomeCityPartnerActivity> {

    /**
     * One service instance is created with the presenter and reused for all three requests.
     */
    private PartnerPayService partnerModel=new PartnerPayService();
    
    public void payByWechat(int cityID, int userID, int level, double totalPrice) {
        // The Observer is raw, so onNext receives Object and must cast it; the service has to emit
        // a WechatPayBean, or the cast throws ClassCastException.
        partnerModel.payByWechat(cityID, userID, level, totalPrice, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is stored under the PAY_OF_WECHAT key, so it is held by the
                // shared manager rather than by this presenter.
                DisposableManagerImpl.getInstance().add(RequestType.PAY_OF_WECHAT,d);
            }

            @Override
            public void onNext(Object o) {
                handleWechatResult((WechatPayBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("\u5fae\u4fe1\u652f\u4ed8\u5931\u8d25\uff01");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The status flag decides between handing data to the view to start the WeChat payment and
     * showing the server's info message; the dialog is dismissed either way.
     */
    private void handleWechatResult(WechatPayBean wechatPayBean) {
        if (wechatPayBean.status){
            view.payWithWechat(wechatPayBean.data);
        }else {
            view.showToast(wechatPayBean.info);
        }
        view.dismissDialog();
    }

    public void payByAlipay(int cityID, int userID, int level, double totalPrice) {
        // This mirrors payByWechat but expects an AlipayBean and stores the subscription under
        // PAY_OF_ALIPAY.
        partnerModel.payByAlipay(cityID, userID, level,totalPrice, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.PAY_OF_ALIPAY,d);
            }

            @Override
            public void onNext(Object o) {
                handleAlipayResult((AlipayBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("\u652f\u4ed8\u5b9d\u652f\u4ed8\u5931\u8d25\uff01");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void handleAlipayResult(AlipayBean alipayBean) {
        if (alipayBean.status) {
            view.payWithAlipay(alipayBean.data);
        } else {
            view.showToast(alipayBean.info);
        }
        view.dismissDialog();
    }

    public void createCityPartner(int cityID, String cityName, String remark, int userID,String follower) {
        // The application request carries the city, remark, user and follower; a successful result
        // moves the view on to choosing a partner user.
        partnerModel.applyPartner(cityID, cityName, remark, userID, follower, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                DisposableManagerImpl.getInstance().add(RequestType.CREATE_CITY_PARTNER,d);
            }

            @Override
            public void onNext(Object o) {
                handleCreateResult((CityPartnerInfoBean) o);
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("\u57ce\u5e02\u5408\u4f19\u4eba\u521b\u5efa\u5931\u8d25\uff01");
                view.dismissDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * On success the returned data goes to selectPartnerUser; otherwise the server's info text is
     * shown as a toast.
     */
    private void handleCreateResult(CityPartnerInfoBean cityPartnerInfoBean) {
        if (cityPartnerInfoBean.status){
            view.selectPartnerUser(cityPartnerInfoBean.data);
        }else {
            view.showToast(cityPartnerInfoBean.info);
        }
        view.dismissDialog();
    }
}
