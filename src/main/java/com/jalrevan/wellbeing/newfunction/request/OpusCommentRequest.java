/*
 * Serves a single production: loading its details and comment list, toggling a praise or a collect
 * for a user, and posting a new comment. Each method packs its arguments into a string map and
 * posts it to a fixed ApiUrls endpoint through the OpusCommentApi proxy made in the constructor.
 * The call runs on the RxJava io scheduler, and the typed bean reaches the caller's Observer on
 * the Android main thread. The production id travels under the key "productionId" everywhere
 * except praiseOpus, where it is sent as "praiseId".
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.OpusCommentApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommentOpusBean;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.OpusDetailBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class OpusCommentRequest extends BaseModel {
    private OpusCommentApi opusCommentApi;

    public OpusCommentRequest() {
        opusCommentApi = RetrofitClient.getInstance().getRetrofit().create(OpusCommentApi.class);
    }

    public void getOpusDetail(String opusId, Observer<OpusDetailBean> opusDetailBeanObserver) {
        Map<String, String> map = new HashMap<>();
        // The opusId argument goes out under the key "productionId".
        map.put("productionId", opusId);

        opusCommentApi.getOpusDetail(ApiUrls.selectProductionById, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(opusDetailBeanObserver);
    }

    /**
     * type is sent as given, so type 1 becomes "1". The production id goes out under "praiseId",
     * not "productionId".
     */
    public void praiseOpus(int userId, int type, String productionId, Observer<CommonBean> commonBeanObserver) {
        Map<String, String> fields = new HashMap();
        fields.put("userId", "" + userId);
        fields.put("type", "" + type);
        fields.put("praiseId", productionId);

        opusCommentApi.togglePraise(ApiUrls.addOrDelPraiseProduction, fields)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanObserver);
    }

    /**
     * Uses the same collect URL and the same three keys as OpusRequest.favoriteOpus, but posts
     * through toggleCollect.
     */
    public void collectOpus(int userId, int type, String opusId, Observer<CommonBean> commonBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("type", "" + type);
        map.put("productionId", opusId);

        opusCommentApi.toggleCollect(ApiUrls.addOrDelCollect, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanObserver);
    }

    /**
     * userId is sent alongside productionId as decimal text, so userId 12 becomes "12".
     */
    public void getOpusComments(int userId, String opusId, Observer<CommentOpusBean> commentOpusBeanObserver) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + userId);
        map.put("productionId", opusId);

        opusCommentApi.getComments(ApiUrls.getProductionCommentList, map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentOpusBeanObserver);
    }

    /**
     * The comment's author goes under "userId" and the production owner under "toUserId". Passing
     * the two ints in the wrong order swaps those roles in the request.
     */
    public void postComment(int commentUserId, String commentText, String opusId, int ownerUserId, Observer<CommonBean> commonBeanObserver) {
        Map<String, String> fields = new HashMap();
        fields.put("userId", "" + commentUserId);
        fields.put("commentContent", commentText);
        fields.put("productionId", opusId);
        fields.put("toUserId", "" + ownerUserId);

        opusCommentApi.addComment(ApiUrls.addProductionComment, fields)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonBeanObserver);
    }
}
