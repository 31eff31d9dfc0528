/*
 * Builds and sends the family-book requests: each public method puts its arguments into a string
 * map, posts it with the shared Retrofit service to a fixed relative path, and delivers the parsed
 * result to the caller's Observer. The network call runs on RxJava's io scheduler and the Observer
 * callbacks run on the Android main thread, so callers can touch views directly in onNext or
 * onError. No state is shared between calls except the service, so the methods can be called in
 * any order and several requests can be in flight at once. Five of the read methods hit the same
 * catalog-details path and differ only in the type the response is parsed into.
 */
package com.jalrevan.wellbeing.newfunction.familybook;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookCatalogAndBgBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfBigThingBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfCelebritiesBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfFamilyPictrueBean;
import com.jalrevan.wellbeing.newfunction.familybook.bean.FamilyBookDetailsByCatalogOfLineAgeMemberBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * 族谱预览model层
 */
public class FamilyBookPreviewModel extends BaseModel {
    /**
     * Created once per model instance from the app-wide Retrofit held by RetrofitClient, and
     * reused by every request below.
     */
    private final FamilyBookPreViewService service = RetrofitClient.getInstance().getRetrofit().create(FamilyBookPreViewService.class);
    /**
     * 获取 目录 封面 背景图 标题
     */
    public void getJiazuPedigree(int jiazuId, Observer<FamilyBookCatalogAndBgBean> observer) {
        // Ints are sent as their decimal text, so jiazuId 12 becomes the parameter "12".
        Map<String, String> map = new HashMap<>();
        map.put("jiazuId", jiazuId + "");
        service.getJiazuPedigree("fulu/jiazuPedigree/getJiazuPedigree", map)
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(observer);
    }

    /**
     * 获取  族谱 某一目录下 详情Bean
     */
    public void selectFamilyBookDetailsByCatalog(int jiazuId, int catalogId, Observer<FamilyBookDetailsByCatalogBean> observer) {
        // This request and the four typed ones after it send the same path and the same two
        // parameters; the Observer's bean type is what selects how the server reply is parsed.
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("jiazuId", jiazuId + "");
        service.selectFamilyBookDetailsByCatalog("fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog", map)
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(observer);
    }

    /**
     * 获取  族谱 某一目录下 -代际成员表
     */
    public void selectFamilyBookByCatalogofLineAgeMember(int jiazuId, int catalogId, Observer<FamilyBookDetailsByCatalogOfLineAgeMemberBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("jiazuId", jiazuId + "");
        // Same request as selectFamilyBookDetailsByCatalog, parsed as the generation member table;
        // the caller must pass a catalogId whose content has that shape.
        service.selectFamilyBookByCatalogofLineAgeMember("fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog", map)
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(observer);
    }

    /**
     * 获取  族谱 某一目录下 -大事记
     */
    public void selectFamilyBookByCatalogOfBigThing(int jiazuId, int catalogId, Observer<FamilyBookDetailsByCatalogOfBigThingBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("jiazuId", jiazuId + "");
        // Same catalog request, parsed as the list of major events.
        service.selectFamilyBookByCatalogOfBigThing("fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog", map)
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(observer);
    }
    /**
     * 获取  族谱 某一目录下 -名人录
     */
    public void selectFamilyBookByCatalogOfCelebtrities(int jiazuId, int catalogId,Observer<FamilyBookDetailsByCatalogOfCelebritiesBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("jiazuId", jiazuId + "");
        // Same catalog request, parsed as the list of notable people.
        service.selectFamilyBookByCatalogOfCelebtrities("fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog", map)
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(observer);
    }

    /**
     * 获取  族谱 某一目录下 -家族相册
     */
    public void selectFamilyBookByCatalogOfFamilyPictrue(int jiazuId, int catalogId, Observer<FamilyBookDetailsByCatalogOfFamilyPictrueBean> observer) {
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("jiazuId", jiazuId + "");
        // Same catalog request, parsed as the family album.
        service.selectFamilyBookByCatalogOfFamilyPictrue("fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog", map)
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(observer);
    }
    /**
     * 获取  族谱 某一目录下 -代际图
     */
    public void selectFamilyBookByCatalogofLineAgeView(int jiazuId, int catalogId, Observer<ResponseBody> observer) {
        // The generation chart is handed back as a raw ResponseBody, so the caller reads and
        // parses the body itself.
        Map<String, String> map = new HashMap<>();
        map.put("catalogId", catalogId + "");
        map.put("jiazuId", jiazuId + "");
        service.selectFamilyBookByCatalogofLineAgeView("fulu/jiazuPedigree/selectJiazuPedigreeDetailsByCatalog", map)
                .subscribeOn(Schedulers.io())//请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程中更新UI
                .subscribe(observer);
    }
    /**
     *  图片、视频 上传到服务器
     *
     * @param address 图片or视频 的地址
     * @param jiazuId 家族id
     * @param type    图片or视频 上传的 type
     * @param size    资源实际大小
     */
    public void uploadMediaFile(String address,int jiazuId,int type,long size,Observer<CommonBean> observer){
        // Records an already uploaded file: address is where the file lives, and size is sent as
        // text, so 2048 becomes "2048".
        Map<String, String> map = new HashMap<>();
        map.put("address", address);
        map.put("jiazuId", jiazuId + "");
        map.put("type", type + "");
        map.put("size", size + "");
        // Unlike the other requests, the path comes from the ApiUrls constant rather than a
        // literal.
        service.uploadMediaFile(ApiUrls.addJiazuSpaceRecord, map)
                .subscribeOn(Schedulers.io())// 请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 请求完成后在主线程中更新UI
                .subscribe(observer);
    }

    /**
     * 新增某一目录下的特色 或 某一目录下的大事件
     * @param historyId 族谱id
     * @param jiazuId 家族id
     * @param catalogId 目录id
     * @param text 编辑的文本
     */
    public void addFamilyBookDetailsFeaturesOrEvent(int historyId,int jiazuId,int catalogId,String text,Observer<CommonBean> observer){
        // historyId, jiazuId and catalogId together pick where the new text is attached.
        Map<String, String> map = new HashMap<>();
        map.put("text", text);
        map.put("jiazuId", jiazuId + "");
        map.put("catalogId", catalogId + "");
        map.put("historyId", historyId + "");
        service.addFamilyBookDetailsFeaturesOrEvent("fulu/jiazuPedigree/addHistoryDetailsFeaturesOrEvent", map)
                .subscribeOn(Schedulers.io())// 请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 请求完成后在主线程中更新UI
                .subscribe(observer);
    }
    /**
     * 修改某一目录下的特色 或 某一目录下的大事件
     * @param id 详情id
     * @param historyId 族谱id
     * @param jiazuId 家族id
     * @param catalogId 目录id
     * @param text 修改的文本
     */
    public void updateJiazuPedigreeDetails(int id,int jiazuId,int historyId,int catalogId,String text,int isdel,Observer<CommonBean> observer){
        // The parameter order is id, jiazuId, historyId, catalogId, which differs from the order
        // in the doc comment, so callers must follow the signature. isdel is sent as its decimal
        // text next to the edited text.
        Map<String, String> map = new HashMap<>();
        map.put("id",id+"");
        map.put("jiazuId", jiazuId + "");
        map.put("historyId", historyId + "");
        map.put("catalogId", catalogId + "");
        map.put("text", text);
        map.put("isdel", isdel + "");
        service.updateJiazuPedigreeDetails("fulu/jiazuPedigree/updateJiazuPedigreeDetails", map)
                .subscribeOn(Schedulers.io())// 请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 请求完成后在主线程中更新UI
                .subscribe(observer);
    }

    /**
     * 新增长者德行事迹
     */
    public void addJiazuPedigreeCelebrities(String  name,String  img,String introductory,String describe,String birth,String die, int jiazuId,Observer<CommonBean> observer){
        // Every descriptive field, birth and die included, is sent as the caller's string without
        // checks.
        Map<String, String> map = new HashMap<>();
        map.put("name",name);
        map.put("img",img);
        map.put("introductory",introductory);
        map.put("describe",describe);
        map.put("birth",birth);
        map.put("die",die);
        map.put("jiazuId",jiazuId + "");
        service.addJiazuPedigreeCelebrities("fulu/jiazuPedigree/addJiazuPedigreeCelebrities", map)
                .subscribeOn(Schedulers.io())// 请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 请求完成后在主线程中更新UI
                .subscribe(observer);

    }
    /**
     * 修改长者德行事迹
     */

    public void updateJiazuPedigreeCelebrities(String  name,String  img,String introductory,String describe,String birth,String die, int jiazuId,int id,Observer<CommonBean> observer){
        // Same fields as addJiazuPedigreeCelebrities plus id, which names the existing entry to
        // change.
        Map<String, String> map = new HashMap<>();
        map.put("name",name);
        map.put("img",img);
        map.put("introductory",introductory);
        map.put("describe",describe);
        map.put("birth",birth);
        map.put("die",die);
        map.put("jiazuId",jiazuId + "");
        map.put("id", id+"");
        service.updateJiazuPedigreeCelebrities("fulu/jiazuPedigree/updateJiazuPedigreeCelebrities", map)
                .subscribeOn(Schedulers.io())// 请求在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())// 请求完成后在主线程中更新UI
                .subscribe(observer);
    }

}
