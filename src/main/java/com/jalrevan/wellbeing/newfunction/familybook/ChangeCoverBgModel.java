/*
 * Sends the four background-related requests for the family book through a Retrofit service that
 * is created once in the constructor. Each method builds a map of string form fields and passes a
 * relative path as the request url. It then subscribes the caller's observer, so the presenter
 * receives results without handling threads itself.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.CommunityHistoryBgBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: ChangeCoverBgModel
 */

public class ChangeCoverBgModel extends BaseModel {

    private ChangeCoverBgService service;

    public ChangeCoverBgModel(){
        // The service is built from the shared RetrofitClient instance, so every request uses
        // whatever base url and client that instance is configured with.
        service= RetrofitClient.getInstance().getRetrofit().create(ChangeCoverBgService.class);
    }

    /**
     * 设置内容背景
     */
    public void setJiazuPedigreeContentBackGround(int jiazuId,int groundId, Observer<CommonBean> observer){
        Map<String,String> map=new HashMap<>();
        // The ints are sent as decimal strings through concatenation; for example, jiazuId 12
        // becomes the field value "12".
        map.put("jiazuId",jiazuId+"");
        map.put("groundId",groundId+"");
        // The request runs on Schedulers.io(), and results are delivered on the Android main
        // thread so observers can update views.
        service.setJiazuPedigreeContentBackGround("fulu/jiazuPedigree/setJiazuPedigreeContentBackGround",map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 设置封面背景
     */
    public void setJiazuPedigreeCoverBackGround(int jiazuId, int groundId, Observer<CommonBean> observer){
        Map<String,String> map=new HashMap<>();
        map.put("jiazuId",jiazuId+"");
        map.put("groundId",groundId+"");
        // Uses the same threading as the content request: work on Schedulers.io() and delivery on
        // the Android main thread.
        service.setJiazuPedigreeCoverBackGround("fulu/jiazuPedigree/setJiazuPedigreeCoverBackGround",map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取家族族谱内容背景
     */
    public void selectAllJiazuPedigreeContentBackground(Observer<CommunityHistoryBgBean> observer){
        // The list requests send an empty form map; only the path decides whether cover or content
        // backgrounds are returned.
        HashMap<String,String>map=new HashMap<>();
        service.selectAllJiazuPedigreeContentBackground("fulu/jiazuPedigree/selectAllJiazuPedigreeContentBackground",map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取家族族谱封面背景
     */
    public void selectAllJiazuPedigreeCoverBackground(Observer<CommunityHistoryBgBean> observer){
        HashMap<String,String>map=new HashMap<>();
        service.selectAllJiazuPedigreeCoverBackground("fulu/jiazuPedigree/selectAllJiazuPedigreeCoverBackground",map)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
