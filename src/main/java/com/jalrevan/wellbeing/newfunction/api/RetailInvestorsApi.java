/*
 * Retail-investor calls. The query and save post a free map, while assignRetailInvestors sends
 * named fields; all go to urls passed in per call.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageRetailInvestorsMemberBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RetailInvestorsApi {
    @FormUrlEncoded
    @POST
    Observable<VillageRetailInvestorsMemberBean> queryRetailInvestors(@Url String url, @FieldMap Map<String,String> param);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> saveRetailInvestor(@Url String url, @FieldMap Map<String,String> param);

    /**
     * houseUserId and communityId are posted once each. Every memberUserId element is posted as a
     * separate field of that name, so {2, 5} gives two pairs and an empty array adds none.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> assignRetailInvestors(@Url String url,
                                         @Field("houseUserId")int houseUserId,
                                         @Field("communityId")int communityId,
                                         @Field("memberUserId")int[] memberUserId);
}
