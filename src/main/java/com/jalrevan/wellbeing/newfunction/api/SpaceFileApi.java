/*
 * Space file calls as form posts to caller paths. They browse more items, browse by media type,
 * list files by year and month, and delete a file.
 */
package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.SpaceSeeMoreBean;
import com.jalrevan.wellbeing.newfunction.bean.YearAndMonthFileDataBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * getSpaceSeeMore and getSpaceSeeMoreByType share SpaceSeeMoreBean, so one parsing path serves
 * both replies. Any difference between the two calls rides only on the url and the map.
 */
public interface SpaceFileApi {

    // 空间查看更多
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<SpaceSeeMoreBean> getSpaceSeeMore(@Url() String path, @FieldMap Map<String, String> data);

    // 删除空间文件
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> deleteSpaceFile(@Url() String path, @FieldMap Map<String, String> data);

    //  家-查看年月
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<YearAndMonthFileDataBean> getYearAndMonthFiles(@Url() String path, @FieldMap Map<String, String> data);

    // 获取全部视频、图片、音频
    @POST
    @FormUrlEncoded
    io.reactivex.Observable<SpaceSeeMoreBean> getSpaceSeeMoreByType(@Url() String path, @FieldMap Map<String, String> data);
}
