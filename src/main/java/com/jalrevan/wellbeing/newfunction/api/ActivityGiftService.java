package com.jalrevan.wellbeing.newfunction.api;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftBean;
import com.jalrevan.wellbeing.newfunction.bean.GiftTypeBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Gifts of a family activity: the gift types, the gifts of a type, sending a gift, and the
 * call that joins the activity.
 */
public interface ActivityGiftService {

    @POST
    @FormUrlEncoded
    io.reactivex.Observable<GiftBean> queryGifts(@Url() String path, @FieldMap Map<String, String> data);

    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> saveGift(@Url() String path, @FieldMap Map<String, String> data);

    @POST
    @FormUrlEncoded
    io.reactivex.Observable<GiftTypeBean> queryGiftTypes(@Url() String path, @FieldMap Map<String, String> data);

    @POST
    @FormUrlEncoded
    io.reactivex.Observable<CommonBean> joinActivity(@Url() String path, @FieldMap Map<String, String> data);
}
