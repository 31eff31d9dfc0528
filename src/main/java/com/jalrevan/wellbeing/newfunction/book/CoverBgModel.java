/*
 * Wraps CoverBgApi so a presenter can fetch background lists and apply a background to a
 * community's content or cover. Each method builds a string form map and posts it to a fixed
 * ApiUrls endpoint. The request runs on the io scheduler, and the reply goes to the caller's
 * Observer on the Android main thread. The only state is the Retrofit proxy built in the
 * constructor.
 */
package com.jalrevan.wellbeing.newfunction.book;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class CoverBgModel extends BaseModel {
    /**
     * Built once from the shared RetrofitClient and used by every request in this model.
     */
    private CoverBgApi coverBgApi;

    public CoverBgModel() {
        coverBgApi = RetrofitClient.getInstance().getRetrofit().create(CoverBgApi.class);
    }

    /**
     * Ids go out as decimal strings, so 12 becomes "12".
     */
    public void setContentBg(int comminuytId, int groundId, Observer<CommonBean> observer) {
        Map<String,String> params = new HashMap<>();
        params.put("communityId",comminuytId+"");
        params.put("groundId",""+groundId);
        // The io scheduler runs the network call, and the main-thread hand-off lets the
        // presenter's observer update views directly.
        coverBgApi.setContentBg(ApiUrls.setCommunityHistoryContentBackGround,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same two fields as setContentBg, communityId and groundId, but to the
     * cover-background endpoint.
     */
    public void setCoverBg(int comminuytId, int groundId, Observer<CommonBean> observer) {
        Map<String,String> params = new HashMap<>();
        params.put("communityId",comminuytId+"");
        params.put("groundId",""+groundId);
        coverBgApi.setCoverBg(ApiUrls.setCommunityHistoryCoverBackGround,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void loadCommunityHistoryBgs(Observer<CommunityHistoryBgBean> observer) {
        // The list requests send an empty map, so no form fields go out.
        Map<String,String> params = new HashMap<>();
        coverBgApi.fetchCommunityHistoryBgs(ApiUrls.selectAllCommunityHistoryContentBackground,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads from the endpoint named selectAllCommunityHistoryCoverBackground, while
     * loadCommunityHistoryBgs reads the content-background one. Both deliver a
     * CommunityHistoryBgBean.
     */
    public void loadHistoryBgs(Observer<CommunityHistoryBgBean> observer) {
        Map<String,String> params = new HashMap<>();
        coverBgApi.fetchHistoryBgs(ApiUrls.selectAllCommunityHistoryCoverBackground,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
