package com.jalrevan.wellbeing.newfunction.api;

import b.a.ab;

import com.jalrevan.wellbeing.newfunction.bean.BankCardListBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PayPassWordBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PayApi {

    /**
     * The endpoint comes entirely from action; map entries become form fields, so callers supply
     * every parameter name the server expects.
     */
    @FormUrlEncoded
    @POST
    ab<BankCardListBean> queryBankCardList(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    ab<PayPassWordBean> checkPayPassword(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    ab<CommonBean> submitPayRequest(@Url String action, @FieldMap Map<String, String> map);
}
