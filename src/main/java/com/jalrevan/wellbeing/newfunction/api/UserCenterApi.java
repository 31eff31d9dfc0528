package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.AcountInfoBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UserSpaceBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * <b>用户中心 - API 接口</b><p>
 * <b>说明:</b><br>
 * 1、用户中心接口定义<br>
 */
public interface UserCenterApi {
    
    /**
     * 文件上传
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadFile(
            @Url String url,
            @Part MultipartBody.Part part,
            @PartMap Map<String, RequestBody> params);
    
    /**
     * 获取账户信息
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AcountInfoBean> getAccountInfo(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 获取个人空间
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<UserSpaceBean> getUserSpace(@Url String url, @FieldMap Map<String, String> parms);

    /**
     * 提交用户操作
     */
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<CommonBean> submitUserAction(@Url String url, @FieldMap Map<String, String> parms);
    
}
