package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface VoteApi2 {
    /**
     * Two form-encoded queries. Each url must return a body matching its own declared bean.
     */
    @FormUrlEncoded
    @POST
    Observable<VoteInfoBean> queryVoteInfo(@Url String url, @FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST
    Observable<VotePositiontTypeBean> queryVotePositionTypes(@Url String url, @FieldMap Map<String,String> params);

}
