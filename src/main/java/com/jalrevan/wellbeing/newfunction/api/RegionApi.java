/*
 * Retrofit service for region lists at province, city, district, township and village level, plus
 * a whole-address lookup. Each is a form POST to a caller-supplied URL and decodes into its own
 * bean type.
 */
package com.jalrevan.wellbeing.newfunction.api;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.AllAddressBean;
import com.jalrevan.wellbeing.newfunction.bean.CunBean;
import com.jalrevan.wellbeing.newfunction.bean.PrivinceBean;
import com.jalrevan.wellbeing.newfunction.bean.QuBean;
import com.jalrevan.wellbeing.newfunction.bean.ShiBean;
import com.jalrevan.wellbeing.newfunction.bean.XiangOrZhenBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RegionApi {

    @FormUrlEncoded
    @POST
    Observable<PrivinceBean> queryProvinceList(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Takes the same Map<String, String> shape as every other level, so which parent id is sent is
     * decided by the caller's map, not by this interface.
     */
    @FormUrlEncoded
    @POST
    Observable<ShiBean> queryCityList(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<QuBean> queryDistrictList(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<XiangOrZhenBean> queryTownshipList(@Url String action, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<CunBean> queryVillageList(@Url String action, @FieldMap Map<String, String> map);

    /**
     * Decoded as AllAddressBean, a different type from any per-level list bean above.
     */
    @FormUrlEncoded
    @POST
    Observable<AllAddressBean> queryAllAddress(@Url String action, @FieldMap Map<String, String> map);
}
