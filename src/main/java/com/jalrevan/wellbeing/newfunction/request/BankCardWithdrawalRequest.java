/*
 * Builds string maps for a bank card withdrawal, a card list and a pay password lookup, and sends
 * each one through a Retrofit payment service. Every method turns its numbers into text and passes
 * the map, with an endpoint path, to the service. The call runs on the io scheduler and reports to
 * the supplied observer on the main thread. The calls share no state beyond the service, so the
 * caller decides their order.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.PayApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PayPassWordBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;

import static io.reactivex.android.schedulers.AndroidSchedulers.mainThread;
import static io.reactivex.schedulers.Schedulers.io;

public class BankCardWithdrawalRequest extends BaseModel {
    /**
     * Final, so every call on one instance goes through the same service object.
     */
    private final PayApi bankCardApi = RetrofitClient.getInstance().getRetrofit().create(PayApi.class);

    public void withdrawCash(int userId, int bankCardId, double amount, String password, Observer<CommonBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("userId", userId + "");
        val.put("bankCardId", bankCardId + "");
        // amount + "" follows Java's double-to-text rule, so 50 becomes "50.0" and 0.1 stays
        // "0.1", while values of 10 million or more switch to exponent form such as "1.0E7".
        val.put("cashAmount", amount + "");
        // The password goes into the map unchanged; this method does not encode it.
        val.put("payPassword", password);

        bankCardApi.submitPayRequest(ApiUrls.addBankCardCashRecord, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void getBankCards(int userId, Observer<BankCardListBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("userId", userId + "");

        bankCardApi.queryBankCardList(ApiUrls.getUserBankCardList, val)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe(observer);
    }

    public void getPayPassword(int userId, Observer<PayPassWordBean> observer) {
        Map<String, String> val = new HashMap<>();
        val.put("userId", userId + "");

        // This call uses a literal path rather than an ApiUrls constant, so edits to the constants
        // do not reach it.
        bankCardApi.checkPayPassword("fulu/getUserPayPassword", val)
                .subscribeOn(io()).observeOn(mainThread())
                .subscribe(observer);
    }
}
