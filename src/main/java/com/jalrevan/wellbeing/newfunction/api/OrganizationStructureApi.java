/*
 * Organization-structure calls. assignPosition sends fixed named fields, while
 * queryOrganizationStructure posts a free map, both to urls passed in per call.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOrganizationStructureInfoBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface OrganizationStructureApi {
    /**
     * Each memberId element becomes its own memberId pair, so {4, 9} posts memberId=4&memberId=9
     * alongside single communityId, positionId and status values.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> assignPosition(@Url String url, @Field("communityId") int communityId,@Field("memberId")int[] memberId,
                                  @Field("positionId")int positionId, @Field("status")int status);


    @FormUrlEncoded
    @POST
    Observable<VillageCommunityOrganizationStructureInfoBean> queryOrganizationStructure(@Url String url, @FieldMap Map<String,String> params);
}
