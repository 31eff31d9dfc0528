/*
 * One form-encoded POST to a caller-supplied url whose reply parses as VillageCommunityMemberBean,
 * the member type shared with several other interfaces here.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VillageMemberApi {
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityMemberBean> queryMemberList(@Url String url, @FieldMap Map<String,String> params);
}
