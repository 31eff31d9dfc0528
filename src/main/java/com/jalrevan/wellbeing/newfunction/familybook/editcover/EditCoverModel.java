/*
 * Sends the cover edit as form fields through EditCoverService, runs the request on an I/O thread
 * and delivers the reply or error to the given observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.familybook.editcover;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class EditCoverModel extends BaseModel {
    private final EditCoverService service;

    public EditCoverModel() {
        service = RetrofitClient.getInstance().getRetrofit().create(EditCoverService.class);
    }

    public void setJiazuPedigreeEditor(int jiazuId, String stime, String pedigreeEditor, String pedigreeName, Observer<CommonBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("stime", stime);
        map.put("pedigreeEditor", pedigreeEditor);
        map.put("pedigreeName", pedigreeName);
        // Every field goes out as a string, so a jiazuId of 12 is sent as "12".
        map.put("jiazuId", jiazuId + "");
        // The path is relative, so Retrofit resolves it against the client's base URL.
        service.setJiazuPedigreeEditor("fulu/jiazuPedigree/setJiazuPedigreeEditor", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
