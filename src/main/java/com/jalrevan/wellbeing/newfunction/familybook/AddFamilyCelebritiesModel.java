/*
 * Builds form parameters for the family celebrity screens and sends them through
 * AddFamilyCelebritiesService. One call records an uploaded media file, one adds a celebrity and
 * one updates an existing one. Each method copies its inputs into a string map, gets an Observable
 * from the service and subscribes on the io scheduler so the request runs off the main thread. The
 * result is delivered to the caller's Observer on the Android main thread. The caller owns that
 * Observer and so decides what happens on success, failure or disposal.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.familybook.bean.AddCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class AddFamilyCelebritiesModel extends BaseModel {
    /**
     * One service proxy is made per model instance from the shared Retrofit client, and all three
     * calls reuse it.
     */
    private AddFamilyCelebritiesService service = RetrofitClient.getInstance().getRetrofit().create(AddFamilyCelebritiesService.class);

    /**
     * Numbers are sent as their decimal text; for example, size 2048 becomes "2048". The upload is
     * filed under the family given by jiazuId.
     */
    public void uploadMediaFile(String address, int jiazuId, int type, long size, Observer<CommonBean> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("address", address);
        params.put("jiazuId", jiazuId + "");
        params.put("type", type + "");
        params.put("size", size + "");
        // The endpoint here comes from ApiUrls, while the add and update calls pass literal paths.
        Observable<CommonBean> commonBeanObservable = service.uploadMediaFile(ApiUrls.addJiazuSpaceRecord, params);
        commonBeanObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the bean's text fields and family id without an id field. The reply is parsed as
     * AddCelebritiesBean rather than CommonBean, and the presenter hands its data on to the view.
     */
    public void addFamilyeCelebritie(FamilyBookCelebritiesBean bean, Observer<AddCelebritiesBean> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("name", bean.getName());
        params.put("img", bean.getImg());
        params.put("introductory", bean.getIntroductory());
        // The second introduction is read from getIntroductory2 but sent under the key
        // introductoryTwo.
        params.put("introductoryTwo", bean.getIntroductory2());
        params.put("birth", bean.getBirth());
        params.put("die", bean.getDie());
        params.put("jiazuId", String.valueOf(bean.getJiazuId()));
        Observable<AddCelebritiesBean> addCelebritiesBean = service.addFamilyCelebritie("fulu/jiazuPedigree/addJiazuPedigreeCelebrities", params);
        addCelebritiesBean.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Sends the same seven fields as the add call plus the bean's id as decimal text.
     */
    public void updateFamilyCelebritie(FamilyBookCelebritiesBean bean, Observer<CommonBean> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("name", bean.getName());
        params.put("img", bean.getImg());
        params.put("introductory", bean.getIntroductory());
        params.put("introductoryTwo", bean.getIntroductory2());
        params.put("birth", bean.getBirth());
        params.put("die", bean.getDie());
        params.put("jiazuId", String.valueOf(bean.getJiazuId()));
        params.put("id", String.valueOf(bean.getId()));
        Observable<CommonBean> commonBean = service.updateFamilyCelebritie("fulu/jiazuPedigree/updateJiazuPedigreeCelebrities", params);
        commonBean.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
