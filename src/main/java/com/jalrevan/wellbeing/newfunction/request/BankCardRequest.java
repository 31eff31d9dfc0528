/*
 * Builds form-field maps for bank card operations and posts each one through a BankCardApi proxy
 * that the constructor creates once. The operations are binding a card, listing a user's cards,
 * removing a card and marking a card as default. Every call is asynchronous: the request is
 * subscribed on the RxJava io scheduler, and its CommonBean result or error is delivered to the
 * caller's Observer on the Android main thread. Callers can therefore update views directly in the
 * callbacks. No state is kept between calls apart from the API proxy.
 */
package com.jalrevan.wellbeing.newfunction.request;

import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.BankCardApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class BankCardRequest extends BaseModel {

    /**
     * Built once in the constructor and reused by all four methods.
     */
    private final BankCardApi bankCardApi;

    public BankCardRequest() {
        bankCardApi = RetrofitClient.getInstance().getRetrofit().create(BankCardApi.class);
    }

    /**
     * userId, bankCardNumber, cardHolder and cashType are always sent. bankAddress, idCard and
     * phoneNumber are left out when passed as "", and isDefault is left out when it is -1, so
     * callers use those values to mean "not given". The three optional strings must be non-null
     * because they are compared with equals. Example: bankAddress "X", idCard "", phoneNumber ""
     * and isDefault -1 give five keys: userId, bankCardNumber, cardHolder, bankAddress and
     * cashType.
     */
    public void addBankCard(int userId, String bankCardNumber, String cardHolder, String bankAddress, String idCard, String phoneNumber, int isDefault, int cashType, Observer<CommonBean> responseObserver) {
        Log.i("DEBUG", "addBankCard");
        // Ints are sent as decimal text through "" + value, so userId 7 becomes "7".
        Map<String, String> fields = new HashMap();
        fields.put("userId", "" + userId);
        fields.put("bankCardNumber", bankCardNumber);
        fields.put("cardHolder", cardHolder);

        if (!bankAddress.equals(""))
            fields.put("bankAddress", bankAddress);
        if (!idCard.equals(""))
            fields.put("idCard", idCard);
        if (!phoneNumber.equals(""))
            fields.put("phoneNumber", phoneNumber);

        if (isDefault != -1)
            fields.put("isDefault", "" + isDefault);

        fields.put("cashType", "" + cashType);

        // subscribeOn moves the network call off the caller's thread, and observeOn hands the
        // result back on the main thread.
        bankCardApi.bindBankCard(ApiUrls.addBankCard, fields)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    // userId is sent as the only field
    public void getBankCardList(String userId, Observer<CommonBean> responseObserver) {
        // userId is already text and goes out unchanged; the list comes back wrapped in a
        // CommonBean.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        bankCardApi.getBankCardList(ApiUrls.getUserBankCardList, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    // bankCardId is sent as the only field
    public void deleteBankCard(String bankCardId, Observer<CommonBean> responseObserver) {
        // The card id goes out unchanged under the key "bankCardId", and the result arrives on the
        // main thread.
        Map<String, String> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        bankCardApi.unbindBankCard(ApiUrls.deleteBankCard, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    // bankCardId is sent as the only field
    public void setDefaultBankCard(String bankCardId, Observer<CommonBean> responseObserver) {
        // Same shape as deleteBankCard, but posted through setDefaultBankCard to its own endpoint.
        Map<String, String> map = new HashMap<>();
        map.put("bankCardId", bankCardId);
        bankCardApi.setDefaultBankCard(ApiUrls.setDefaultBankCard, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
