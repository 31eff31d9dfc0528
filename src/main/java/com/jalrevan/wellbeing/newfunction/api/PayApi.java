/*
 * Retrofit service for payments: the bank-card query, the pay-password check and the pay
 * submission are all form POSTs to URLs the caller supplies.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PayPassWordBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PayApi {

    @FormUrlEncoded
    @POST
    Observable<BankCardListBean> queryBankCardList(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Decoded as PayPassWordBean rather than CommonBean; field values, including any password,
     * travel in the form body, not the URL.
     */
    @FormUrlEncoded
    @POST
    Observable<PayPassWordBean> checkPayPassword(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitPayRequest(@Url String action, @FieldMap Map<String, String> map);
}
