package com.jalrevan.wellbeing.newfunction.request;

import b.a.a.b.a_2;
import b.a.ai;

import com.jalrevan.wellbeing.newfunction.api.MiscApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class MiscRequest extends BaseModel {

    private MiscApi miscApi;

    public MiscRequest() {
        miscApi = RetrofitClient.getInstance().getRetrofit().create(MiscApi.class);
    }

    /**
     * Sends no parameters, and the response is read as a CommonBean.
     */
    public void getCommonData(ai<CommonBean> responseObserver) {
        Map<String, String> map = new HashMap<>();
        miscApi.get(ApiUrls.baiduToken, map)
                .subscribeOn(b.a.m.b_2.aAS())
                .observeOn(a_2.awn())
                .subscribe(responseObserver);
    }
}
