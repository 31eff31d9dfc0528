/*
 * Pages through a user's share records. loadShareRecords sends userId and page as decimal strings
 * to a literal path through the ShareRecordApi proxy built in the constructor. The request runs on
 * the io scheduler, and the InvitationBean reaches the caller's Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.ShareRecordApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.InvitationBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShareRecordRepository extends BaseModel {

    private ShareRecordApi shareRecordApi;

    public ShareRecordRepository() {
        shareRecordApi = RetrofitClient.getInstance().getRetrofit().create(ShareRecordApi.class);
    }

    public void loadShareRecords(int userId, int page, Observer<InvitationBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);
        // No limit key is sent here, unlike the space-file requests.
        map.put("page", "" + page);

        shareRecordApi.getShareRecord("fulu/getUserShareRecordList", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
