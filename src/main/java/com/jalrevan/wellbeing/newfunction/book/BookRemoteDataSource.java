/*
 * Wraps BookApi so presenters can start a request with a single call and receive the reply through
 * their own Observer. Each method builds a fresh form map, turning numbers into strings with + "",
 * and calls one endpoint. It subscribes on the io scheduler and observes on the Android main
 * thread. Nothing is returned: the Observer gets the Disposable in onSubscribe and is the only
 * handle on the request. The five catalog loaders send identical fields to the same URL and differ
 * only in the response type.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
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
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class BookRemoteDataSource extends BaseModel {
    /**
     * Built once per instance from the shared RetrofitClient's Retrofit.
     */
    private final BookApi api;

    public BookRemoteDataSource() {
        api = RetrofitClient.getInstance().getRetrofit().create(BookApi.class);
    }

    /**
     * For communityId 12 and catalogId 3, the form sends catalogId=3 and communityId=12.
     */
    public void loadHistoryDetails(int communityId, int catalogId, Observer<HistoryDetailsByCatalogBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("communityId", communityId + "");
        // subscribeOn keeps the network call off the main thread. observeOn delivers callbacks on
        // the main thread, which the presenters rely on when they call view methods directly.
        api.fetchHistoryDetails(ApiUrls.selectHistoryDetailsByCatalog, map).
                subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same URL and fields as loadHistoryDetails; only the parsed bean differs.
     */
    public void loadDevelopHistory(int communityId, int catalogId, Observer<HistoryDetailsByCatalogOfDevelopHistoryBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("communityId", communityId + "");
        api.fetchDevelopHistory(ApiUrls.selectHistoryDetailsByCatalog, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadBigThingHistory(int communityId, int catalogId, Observer<HistoryDetailsByCatalogOfBigThingBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("communityId", communityId + "");
        api.fetchBigThingHistory(ApiUrls.selectHistoryDetailsByCatalog, map).
                subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadFamilyHistory(int communityId, int catalogId, Observer<HistoryDetailsByCatalogOfFamilyBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("communityId", communityId + "");
        api.fetchFamilyHistory(ApiUrls.selectHistoryDetailsByCatalog, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only communityId is sent. The reply carries the cover and the catalog together.
     */
    public void loadCatalogAndBackground(int communityId, Observer<CommunityHistoryCatalogAndBgBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId + "");
        api.fetchCatalogAndBackground(ApiUrls.selectHistoryByCommunityId, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadOrganizationStructure(int communityId, int userId, Observer<VillageCommunityOrganizationStructureInfoBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId + "");
        map.put("userId", userId + "");
        api.fetchOrganizationStructure(ApiUrls.selectAllCommunityOrganization, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadCelebritiesHistory(int communityId, int catalogId, Observer<HistoryDetailsByCatalogOfCelebritiesBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("communityId", communityId + "");
        api.fetchCelebritiesHistory(ApiUrls.selectHistoryDetailsByCatalog, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadStylesHistory(int communityId, int catalogId, Observer<HistoryDetailsByCatalogOfStylesBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("communityId", communityId + "");
        api.fetchStylesHistory(ApiUrls.selectHistoryDetailsByCatalog, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * size is a long and is stringified like the ints, so 1048576 is sent as "1048576".
     * videoAddress goes in as given, and a null value is rejected by Retrofit's FieldMap handling
     * rather than sent.
     */
    public void uploadMedia(String videoAddress, int communityId, int type, long size, int userId, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("videoAddress", videoAddress);
        map.put("communityId", communityId + "");
        map.put("type", type + "");
        map.put("size", size + "");
        map.put("userId", userId + "");
        api.uploadMediaFile(ApiUrls.addCommunityVideo, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * text goes in as given, so a null text is rejected by Retrofit's FieldMap handling instead of
     * being sent empty.
     */
    public void submitHistoryText(int historyId, int communityId, int catalogId, String text, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("text", text);
        map.put("communityId", communityId + "");
        map.put("catalogId", catalogId + "");
        map.put("historyId", historyId + "");
        api.submitHistoryText(ApiUrls.addHistoryDetailsFeaturesOrEvent, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void loadVillageMembers(int communityId, Observer<VillageCommunityMemberBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("communityId", communityId + "");
        api.fetchVillageMembers(ApiUrls.selectAllCommunityUser, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Edits the page identified by id.
     */
    public void updateHistoryText(int id, int communityId, int historyId, int catalogId, String text, int isdel, Observer<CommonBean> observer) {
        // Unlike submitHistoryText, this adds the page id and the isdel flag; isdel is sent as its
        // integer text.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        map.put("communityId", communityId + "");
        map.put("historyId", historyId + "");
        map.put("catalogId", catalogId + "");
        map.put("text", text);
        map.put("isdel", isdel + "");

        api.updateHistoryText(ApiUrls.updateHistoryDetails, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
