/*
 * Reads a user's stored files in three views and deletes an upload record, all via the
 * SpaceFileApi proxy made in the constructor. loadSpaceFiles and loadSpaceFilesByTime hit the same
 * literal path through different proxy methods. They differ in page size and in the extra fileTime
 * key, while loadYearMonthFiles uses its own path. Every call runs on the io scheduler and hands
 * its bean to the caller's Observer on the main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.SpaceFileApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.SpaceSeeMoreBean;
import com.jalrevan.wellbeing.newfunction.bean.YearAndMonthFileDataBean;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SpaceFileRepository extends BaseModel {

    private SpaceFileApi spaceFileApi;

    public SpaceFileRepository() {

        spaceFileApi = RetrofitClient.getInstance().getRetrofit().create(SpaceFileApi.class);
    }

    public void loadSpaceFiles(int userId, int page, int fileType, Observer<SpaceSeeMoreBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);
        map.put("page", "" + page);
        map.put("fileType", "" + fileType);
        // The page size here is 40, against 15 for the year-month list and 8 for the time-filtered
        // list, and changing one leaves the others as they are.
        map.put("limit", "40");

        spaceFileApi.getSpaceSeeMore("fulu/spaceSeeMore", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void loadYearMonthFiles(int userId, int page, int fileType, Observer<YearAndMonthFileDataBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);
        map.put("page", "" + page);
        map.put("fileType", "" + fileType);
        map.put("limit", "15");

        spaceFileApi.getYearAndMonthFiles("fulu/getUserYearMonthFileList", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void loadSpaceFilesByTime(int userId, int page, int fileType, String fileTime, Observer<SpaceSeeMoreBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        map.put("userId", "" + userId);
        map.put("page", "" + page);
        map.put("fileType", "" + fileType);
        // fileTime is concatenated with "", so a null value goes out as the text null rather than
        // throwing.
        map.put("fileTime", "" + fileTime);
        map.put("limit", "8");

        spaceFileApi.getSpaceSeeMoreByType("fulu/spaceSeeMore", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void deleteUploadRecord(int uploadRecordId, Observer<CommonBean> subscriber) {

        Map<String, String> map = new HashMap<>();

        // Only the record id is sent, with no userId alongside it.
        map.put("uploadRecordId", "" + uploadRecordId);

        spaceFileApi.deleteSpaceFile("fulu/deleteUploadRecord", map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
