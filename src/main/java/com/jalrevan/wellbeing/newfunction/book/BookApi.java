/*
 * Declares the Retrofit endpoints behind the community history book, which BookRemoteDataSource
 * turns into a live client. Each method is a form-encoded POST whose full address is passed in at
 * call time through @Url and whose body fields come from the map. Retrofit parses the reply into
 * the declared bean and hands it back as an RxJava Observable, so nothing is sent until something
 * subscribes.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observable;

import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfBigThingBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfDevelopHistoryBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfFamilyBean;
import com.jalrevan.wellbeing.newfunction.bean.HistoryDetailsByCatalogOfStylesBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityMemberBean;
import com.jalrevan.wellbeing.newfunction.bean.VillageCommunityOrganizationStructureInfoBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The six fetch*History methods differ only in the bean that Retrofit parses the reply into.
 * Callers point all six at the same URL and choose the method that matches the catalog being read.
 */
public interface BookApi {

    @FormUrlEncoded
    @POST
    Observable<HistoryDetailsByCatalogBean> fetchHistoryDetails(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HistoryDetailsByCatalogOfDevelopHistoryBean> fetchDevelopHistory(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HistoryDetailsByCatalogOfBigThingBean> fetchBigThingHistory(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HistoryDetailsByCatalogOfFamilyBean> fetchFamilyHistory(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HistoryDetailsByCatalogOfStylesBean> fetchStylesHistory(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<HistoryDetailsByCatalogOfCelebritiesBean> fetchCelebritiesHistory(@Url String url, @FieldMap Map<String, String> map);

    /**
     * CommonBean replies are read by the presenters only for their status flag and info message.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> submitHistoryText(@Url String url, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST
    Observable<VillageCommunityMemberBean> fetchVillageMembers(@Url String url, @FieldMap Map<String, String> map);

    /**
     * The upload is sent as plain form fields: a media address plus its metadata. No file body is
     * part of this request.
     */
    @FormUrlEncoded
    @POST
    Observable<CommonBean> uploadMediaFile(@Url String url, @FieldMap Map<String, String> map);

    //读取目录和背景图
    @FormUrlEncoded
    @POST
    Observable<CommunityHistoryCatalogAndBgBean> fetchCatalogAndBackground(@Url String url, @FieldMap Map<String, String> map);

    //编辑某一页内容
    @FormUrlEncoded
    @POST
    Observable<CommonBean> updateHistoryText(@Url String url, @FieldMap Map<String, String> map);

    /**
     * Sent with userId as well as communityId, unlike the other reads here.
     */
    @FormUrlEncoded
    @POST
    Observable<VillageCommunityOrganizationStructureInfoBean> fetchOrganizationStructure(@Url String url, @FieldMap Map<String, String> map);
}
