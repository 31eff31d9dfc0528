package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.HouseHoldApplyPendingBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>户口申请 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、户口申请接口定义<br>
 */
public interface HouseholdApplyApi {

    /**
     * 获取户口申请的审批状态
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HouseHoldApplyPendingBean> getHouseHoldApplyPending(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * Approves or rejects an application (disposeUserOperationCommunityApply).
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> disposeHouseHoldApply(@Url String url, @FieldMap Map<String, String> parms);
}
