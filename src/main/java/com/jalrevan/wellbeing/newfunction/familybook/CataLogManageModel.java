/*
 * Sends the chosen catalog list for a family to the server in a single form POST. The request runs
 * on the io scheduler, and the reply is delivered to the caller's Observer on the Android main
 * thread.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.UpdateFamilyBookCatalogBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CataLogManageModel extends BaseModel {
    private final CataLogManageService service = RetrofitClient.getInstance().getRetrofit().create(CataLogManageService.class);

    public void updateJiazuPedigree(List<UpdateFamilyBookCatalogBean> catalogBeanj, int jiazuId, Observer<CommonBean> observer) {
        Map<String, String> params = new HashMap<>();
        // The whole list is serialized by Gson into one JSON string under the json field, so an
        // empty list is sent as [] and the bean field names become the JSON keys.
        params.put("json", new Gson().toJson(catalogBeanj));
        params.put("jiazuId", jiazuId + "");
        service.updateJiazuPedigree("fulu/jiazuPedigree/updateJiazuPedigree", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
