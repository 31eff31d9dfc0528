package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.PartyMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PartyMemberApi {
    /**
     * One query and three writes share the url-plus-map shape. Only the writes return CommonBean.
     */
    @FormUrlEncoded
    @POST
    Observable<PartyMemberBean> queryPartyMember(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> savePartyMember(@Url String url, @FieldMap Map<String, String> params);

    /**
     * This and updatePartyMember differ only by url and params.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> updatePartyMemberStatus(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> updatePartyMember(@Url String url, @FieldMap Map<String, String> params);
}
