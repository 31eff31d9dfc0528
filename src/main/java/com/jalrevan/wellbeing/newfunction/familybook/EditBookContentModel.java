/*
 * Sends the edit screen's two family-book text requests. The constructor creates the service proxy
 * once from the shared Retrofit client. Each method packs its arguments into a form field map,
 * with ints turned into decimal strings, and posts it to a fixed relative path. The request runs
 * on the io scheduler and its reply reaches the caller's observer on the Android main thread, so
 * the observer may touch views directly.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改族谱回忆录的Model
 */

public class EditBookContentModel extends BaseModel {
    private final EditBookContentService service;

    public EditBookContentModel() {
        service = RetrofitClient.getInstance().getRetrofit().create(EditBookContentService.class);
    }

    /**
     * The id and isdel fields distinguish this update from the add call below, which sends only
     * text, jiazuId, catalogId and historyId.
     */
    public void updateJiazuPedigreeDetails(int id, int jiazuId, int historyId, int catalogId, String text, int isdel, Observer<CommonBean>  observer){
        Map<String ,String > paramsMap = new HashMap<>();
        // Concatenating with "" turns each int into its decimal text, for example 42 becomes "42".
        paramsMap.put("id",""+id);
        paramsMap.put("jiazuId",""+jiazuId);
        paramsMap.put("historyId",""+historyId);
        paramsMap.put("catalogId",""+catalogId);
        paramsMap.put("text",text);
        paramsMap.put("isdel",""+isdel);
        // The path is relative and resolves against the base URL configured in the Retrofit
        // client.
        service.updateJiazuPedigreeDetails("fulu/jiazuPedigree/updateJiazuPedigreeDetails",paramsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


 /**
  * Posts new text for a history entry to a different path, with no id or isdel field.
  */
 public void   addHistoryDetailsFeaturesOrEventOfFamilyBook(int historyId, int jiazuId,  int catalogId, String text, Observer<CommonBean> observer){
     Map<String ,String > paramsMap = new HashMap<>();
     paramsMap.put("text",text);
     paramsMap.put("jiazuId",""+jiazuId);
     paramsMap.put("catalogId",""+catalogId);
     paramsMap.put("historyId",""+historyId);
     service.addHistoryDetailsFeaturesOrEventOfFamilyBook("fulu/jiazuPedigree/addHistoryDetailsFeaturesOrEvent",paramsMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer);

 }


}
