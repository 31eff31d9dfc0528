package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VillageContributionBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ContributionApi3 {
    /**
     * Form-encoded POST. url picks the endpoint, and params is the whole body.
     */
    @FormUrlEncoded
    @POST
    Observable<VillageContributionBean> queryContribution(@Url String url, @FieldMap Map<String,String> params);
}
