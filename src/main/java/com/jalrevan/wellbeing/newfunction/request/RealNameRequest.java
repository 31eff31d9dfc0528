/*
 * Uploads real-name verification as one multipart request. It contains six text parts for the
 * user's details, one or two images under the part name "file", and a separate "userPhoto" part.
 * toTextBody wraps each text value as a text/plain body. The call runs on the RxJava io scheduler,
 * and the CommonBean result is delivered to the caller's Observer on the Android main thread.
 */
package com.jalrevan.wellbeing.newfunction.request;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observer;

import com.jalrevan.wellbeing.newfunction.api.RealNameApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNameRequest extends BaseModel {
    private RealNameApi realNameApi;

    public RealNameRequest() {
        realNameApi = RetrofitClient.getInstance().getRetrofit().create(RealNameApi.class);
    }

    /**
     * files must hold at least one element, because files[0] is read unconditionally, and only the
     * first two entries are used. userPhoto must be non-null, because its name is read.
     */
    public void uploadRealName(final int userId, final int politicsStatus, final File[] files,
                               final String realName, final String identity, final int type,
                               int sex, int photoType, File userPhoto, Observer<CommonBean> responseObserver) {

        HashMap<String, RequestBody> initMap = new HashMap();
        // Ints are turned into text before wrapping, so sex 1 becomes the body "1".
        initMap.put("userId", toTextBody("" + userId));
        initMap.put("realName", toTextBody(realName));
        initMap.put("identity", toTextBody(identity));
        initMap.put("politicsStatus", toTextBody("" + politicsStatus));
        initMap.put("sex", toTextBody("" + sex));
        initMap.put("type", toTextBody("" + type));

        // Sized for at most two ID images, matching the two files this method can send.
        MultipartBody.Part[] files1 = new MultipartBody.Part[2];


        // Each image is wrapped with the multipart/form-data media type and keeps its own file
        // name in the part header.
        RequestBody requestBody11 = RequestBody.create(MediaType.parse("multipart/form-data"), files[0]);
        MultipartBody.Part body1 = MultipartBody.Part.createFormData("file", files[0].getName(), requestBody11);
        files1[0] = body1;

        // the second slot stays empty unless two files are given
        if (files.length == 2) {
            RequestBody requestBody12 = RequestBody.create(MediaType.parse("multipart/form-data"), files[1]);
            MultipartBody.Part body2 = MultipartBody.Part.createFormData("file", files[1].getName(), requestBody12);
            files1[1] = body2;
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), userPhoto);
        // The portrait goes under its own part name, "userPhoto", kept apart from the "file"
        // images.
        MultipartBody.Part body3 = MultipartBody.Part.createFormData("userPhoto", userPhoto.getName(), requestBody);

        realNameApi.uploadRealNameImages(ApiUrls.realName, initMap, files1, body3)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }

    /**
     * Wraps a value as a plain-text part so it is sent as an ordinary form field rather than a
     * file.
     */
    private RequestBody toTextBody(String value) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

}
