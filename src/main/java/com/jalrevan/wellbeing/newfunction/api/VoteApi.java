package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.EndVoteBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteHousememberBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersBean;
import com.jalrevan.wellbeing.newfunction.bean.VoteMembersDetailOfStateBean;
import com.jalrevan.wellbeing.newfunction.bean.VotePositiontTypeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 投票 - 网络请求接口
 */
public interface VoteApi {
    
    /**
     * 发起投票
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> startVote(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 获取结束投票
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<EndVoteBean> getEndVote(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * 投票提交
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> submitVote(@Url String url, @FieldMap Map<String, String> parms);
    /**
     * 获取投票家庭成员
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<VoteHousememberBean> getVoteHousemembers(@Url String url, @FieldMap Map<String, String> parms);
    
    /**
     * Two form-encoded queries. Each url must return a body matching its own declared bean.
     */
    @FormUrlEncoded
    @POST
    Observable<VoteInfoBean> queryVoteInfo(@Url String url, @FieldMap Map<String,String> params);


    @FormUrlEncoded
    @POST
    Observable<VotePositiontTypeBean> queryVotePositionTypes(@Url String url, @FieldMap Map<String,String> params);

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's own path.
     */
    @GET("fulu/community/vote/getCommunityVoteUserList")
    Observable<VoteMembersDetailOfStateBean> getCommunityVoteUserList(@QueryMap Map<String, String> pageMap);

    @GET("fulu/community/vote/getCommunityVoteNumDetail")
    Observable<VoteMembersBean> getCommunityVoteNumDetail(@QueryMap Map<String, String> pageMap);
}
