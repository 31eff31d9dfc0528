/*
 * Declares two form-encoded POST calls; each takes its endpoint url at call time, and both
 * responses parse as CommonBean.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AuthorizationApi {
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitUserForm(@Url String url, @FieldMap Map<String,String> params);

    /**
     * Each element of ids is sent as its own authorizationUserIds field next to the map's fields,
     * so {3, 7} adds two pairs with that name.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> grantAuthorization(@Url String url, @FieldMap Map<String,String> params,
                                      @Field("authorizationUserIds")int[] ids);
}
