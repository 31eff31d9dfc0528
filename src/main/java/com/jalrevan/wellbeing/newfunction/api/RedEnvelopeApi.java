package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.bean.RedPointBean;
import com.jalrevan.wellbeing.newfunction.bean.ClickNewRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.ClickOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.HaveNewRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.IsHaveProgramBean;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveNewRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.ReceiveOpenRedEnvelopeBean;
import com.jalrevan.wellbeing.newfunction.bean.RedPacketHistortBean;
import com.jalrevan.wellbeing.newfunction.bean.SignatureBean;
import com.jalrevan.wellbeing.newfunction.bean.UserSignBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * <b>红包模块</b><p>
 * <b>说明:</b><br>
 * 1、红包主接口定义<br>
 */
public interface RedEnvelopeApi {


    /** 获取点击红包数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ClickOpenRedEnvelopeBean> clickOpenRedEnvelope(@Url String url, @FieldMap Map<String,String> parms);

    /** 获取用户签到数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<UserSignBean> userSign(@Url String url, @FieldMap Map<String,String> parms);

    /** 获取红包签名数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<SignatureBean> getUserSignList(@Url String url,@FieldMap Map<String,String> parms);

    /** 是否有新红包数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<HaveNewRedEnvelopeBean> isHaveNewRedEnvelope(@Url String url,@FieldMap Map<String,String> parms);

    /** 点击新红包数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ClickNewRedEnvelopeBean> clickNewRedEnvelope(@Url String url,@FieldMap Map<String,String> parms);

    /** 领取新红包数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ReceiveNewRedEnvelopeBean> receiveNewRedEnvelope(@Url String url,@FieldMap Map<String,String> parms);

    /** 获取红包历史数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<RedPacketHistortBean> getRedPacketHistory(@Url String url,@FieldMap Map<String,String> parms);

    /** 领取打开的红包数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<ReceiveOpenRedEnvelopeBean> receiveOpenRedEnvelope(@Url String url,@FieldMap Map<String,String> parms);

    /** 是否有节目数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<IsHaveProgramBean> isHaveOpenRedEnvelope(@Url String url, @FieldMap Map<String,String> parms);

    /** 获取红点数据 */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<RedPointBean> getRedPoint(@Url String url, @FieldMap Map<String, String> parms);
}
