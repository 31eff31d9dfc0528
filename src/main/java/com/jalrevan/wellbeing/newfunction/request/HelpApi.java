package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.HelpService;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.HelpBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;

import b.a.a.b.a_2;
import b.a.ai;
import b.a.m.b_2;

public class HelpApi extends BaseModel {

    HelpService helpService;

    public HelpApi() {
        this.helpService = RetrofitClient.getInstance().getRetrofit().create(HelpService.class);
    }

    /**
     * 获取帮助列表
     *
     * @param observer 观察者
     */
    public void getUseHelpList(ai<HelpBean> observer) {
        HashMap<String, String> map = new HashMap<>();
        // The path is the literal "fulu/getUseHelpList", and an empty map is passed because the
        // call takes no parameters.
        helpService.queryHelp("fulu/getUseHelpList", map).subscribeOn(b_2.
                aAS()).observeOn(a_2.awn()).subscribe(observer);
    }
}
