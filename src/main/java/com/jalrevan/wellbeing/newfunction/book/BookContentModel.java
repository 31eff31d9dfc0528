/*
 * Builds form-encoded POST requests for two kinds of book-entry edit and hands them to a Retrofit
 * proxy of BookEditApi. Each public method packs its int arguments and text into a string map,
 * posts it to a fixed ApiUrls endpoint, and returns the single CommonBean reply to the caller's
 * Observer.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class BookContentModel extends BaseModel {
    /**
     * The Retrofit proxy is created once per model from the shared RetrofitClient instance, and
     * both methods use it.
     */
    private final BookEditApi bookEditApi;

    public BookContentModel() {
        bookEditApi = RetrofitClient.getInstance().getRetrofit().create(BookEditApi.class);
    }

    /**
     * 修改特色或事件
     */
    public void updateBookText(int historyId, int comminuytId, int catalogId, String text, Observer<CommonBean> observer) {
        // All ints are sent as decimal strings. Retrofit rejects a null value in a field map, so
        // text must not be null.
        Map<String, String> params = new HashMap<>();
        params.put("text", text);
        // The parameter comminuytId goes out under the key communityId.
        params.put("communityId", comminuytId + "");
        params.put("catalogId",""+catalogId);
        params.put("historyId", historyId+"");
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the observer touch views directly.
        bookEditApi.postBookText(ApiUrls.addHistoryDetailsFeaturesOrEvent,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * deleteTag is sent as "isdel". For example, deleteTag 1 becomes "1". historyDetailsId goes
     * out under "id".
     */
    public void updateBookContent(int historyDetailsId, int communityId,
                                 int historyId, int catalogId, String content, int deleteTag, Observer<CommonBean> observer) {

        Map<String,String> params = new HashMap<>();
        params.put("id",historyDetailsId+"");
        params.put("communityId",communityId+"");
        params.put("historyId",historyId+"");
        params.put("catalogId",catalogId+"");
        // The content is sent under the same "text" key that updateBookText uses, so the same
        // non-null rule applies.
        params.put("text",content);
        params.put("isdel",deleteTag+"");

        // This uses the same thread hand-off as updateBookText: the request runs on io and the
        // result arrives on the Android main thread.
        bookEditApi.postBookContent(ApiUrls.updateHistoryDetails, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
