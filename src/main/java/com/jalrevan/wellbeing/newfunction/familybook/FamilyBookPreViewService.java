/*
 * Retrofit interface for the preview screen's requests. Every method is a form-encoded POST whose
 * relative path the caller supplies through @Url and whose form fields come from a string map.
 * Each returns an Observable that emits one parsed reply: the catalog and background, one of
 * several catalog-specific detail types, or CommonBean for writes. The lineage view request alone
 * returns the raw ResponseBody, which FamilyBookPreViewPresenter edits before parsing it with
 * Gson.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfBigThingBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfFamilyPictrueBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfLineAgeMemberBean;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 预览回忆录的Service
 */

public interface FamilyBookPreViewService {


    /**
     * The reply type matches the observer used by getJiazuPedigree, which passes its data to
     * setBookCataLogAndBg.
     */
    @FormUrlEncoded
    @POST
    Observable<FamilyBookCatalogAndBgBean> getJiazuPedigree(@Url String url, @FieldMap Map<String, String> params);


    /**
     * The reply type matches the presenter's fallback branch, used for catalog ids other than 5 to
     * 9.
     */
    @FormUrlEncoded
    @POST
    Observable<FamilyBookDetailsByCatalogBean> selectFamilyBookDetailsByCatalog(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The reply type matches the observer the presenter uses for catalog id 5.
     */
    @FormUrlEncoded
    @POST
    Observable<FamilyBookDetailsByCatalogOfFamilyPictrueBean> selectFamilyBookByCatalogOfFamilyPictrue(@Url String url, @FieldMap Map<String, String> params);


    /**
     * 家族回忆录  家族族源部分，返回原始响应体
     *
     * @param url    请求地址
     * @param params 参数
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> selectFamilyBookByCatalogofLineAgeView(@Url String url, @FieldMap Map<String, String> params);


    /**
     * The reply type matches the observer the presenter uses for catalog id 8.
     */
    @FormUrlEncoded
    @POST
    Observable<FamilyBookDetailsByCatalogOfCelebritiesBean> selectFamilyBookByCatalogOfCelebtrities(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The reply type matches the observer the presenter uses for catalog id 7.
     */
    @FormUrlEncoded
    @POST
    Observable<FamilyBookDetailsByCatalogOfLineAgeMemberBean> selectFamilyBookByCatalogofLineAgeMember(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The reply type matches the observer the presenter uses for catalog id 9.
     */
    @FormUrlEncoded
    @POST
    Observable<FamilyBookDetailsByCatalogOfBigThingBean> selectFamilyBookByCatalogOfBigThing(@Url String url, @FieldMap Map<String, String> params);

    /**
     * This request is form-encoded rather than multipart, so whatever describes the file travels
     * only as string fields.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> uploadMediaFile(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> addFamilyBookDetailsFeaturesOrEvent(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> addJiazuPedigreeCelebrities(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateJiazuPedigreeCelebrities(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The signature is the same as EditBookContentService.updateJiazuPedigreeDetails.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateJiazuPedigreeDetails(@Url String url, @FieldMap Map<String, String> params);


}
