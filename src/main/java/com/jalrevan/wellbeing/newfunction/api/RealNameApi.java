/*
 * Uploads real-name verification images as one multipart post. Each data entry becomes a part
 * named by its key, every element of body1 is added as a part, and then body2 follows.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface RealNameApi {

    // 上传实名认证图片
    @POST
    @Multipart
    io.reactivex.Observable<CommonBean> uploadRealNameImages(@Url() String path, @PartMap Map<String, RequestBody> data,
                                              @Part MultipartBody.Part[] body1, @Part MultipartBody.Part body2);
}
