/*
 * Uploads files to Alibaba OSS from a bound Android service and records each finished batch with
 * the app's server. A caller binds, gets an UploadBinder, and passes one or several file beans.
 * The service creates a shared OssUploader on the application object if none exists, points it at
 * this service's Handler, and starts one resumable upload per file. Handler messages with what 1
 * count a finished file, and what 2 carries the bytes uploaded so far. When successes reach the
 * batch size, the collected entries go to the server as JSON, and the reply is broadcast as a
 * success or failure action.
 */
package com.jalrevan.wellbeing.newfunction.oss.client;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import com.ab.util.AbSharedUtil;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.google.gson.Gson;
import com.jalrevan.wellbeing.global.MyApplication;
import com.jalrevan.wellbeing.newfunction.api.UserCenterApi;
import com.jalrevan.wellbeing.newfunction.bean.CommonBean;
import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;
import com.jalrevan.wellbeing.newfunction.bean.parambean.UploadFileToServerBean;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.receiver.UploadActions;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UploadService extends Service {
    public UploadService() {
    }

    /**
     * Counts successes in the current batch. It is cleared when the batch is recorded or on reset.
     */
    private int completedCount;
    /**
     * Holds the last progress value from a what 2 message. Each message replaces it rather than
     * adding to it.
     */
    private long uploadedSize;
    /**
     * Each addFiles or addFile call overwrites this value instead of adding to it. The record is
     * sent once completedCount reaches the latest value.
     */
    private int totalCount; //上传总文件数

    /**
     * Holds one entry per successful file. The list is sent as the fileInfo JSON and cleared
     * afterwards.
     */
    private List<UploadFileToServerBean> datas = new ArrayList<>();
    /**
     * The binder's setState can also store any other value here.
     */
    private int uploadState = 1;
    /**
     * Reused for each batch's JSON text. setLength(0) empties it first, so earlier text is not
     * carried over.
     */
    private StringBuffer recordBuffer = new StringBuffer();
    private UserCenterApi recordApi;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and every binder, as an inner class, reads and writes this
        // one service's fields.
        return new UploadBinder();
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what 1 message must carry the uploaded UploadFileBean in obj, or the cast below
            // throws.
            if (msg.what == 1) {
                completedCount++;
                UploadFileBean fileBean = (UploadFileBean) msg.obj;

                // Every success adds an entry. With totalCount 3, the third success adds its entry
                // and sends all three entries.
                // The entry names the uploaded object by its key and takes its size from the file
                // bean, since a resumable upload's success message leaves arg1 at 0.
                //每个文件上传成功就生成文件上传信息
                UploadFileToServerBean recordBean = new UploadFileToServerBean();
                recordBean.fileName = fileBean.getFilename();
                recordBean.fileSize = (int) fileBean.getFilelength();
                datas.add(recordBean);
                if (completedCount >= totalCount) {
                    recordBuffer.setLength(0);
                    recordBuffer.append(new Gson().toJson(datas));
                    // The file type comes from the last file to finish: 2 if its path has a video
                    // extension, otherwise 1. A mixed batch is recorded under that one file's
                    // type.
                    if (isVideo(fileBean.getFilepath())) {
                        saveRecord(AbSharedUtil.getInt(getApplicationContext(), "userId") + "", recordBuffer.toString(), 2);
                    } else {
                        saveRecord(AbSharedUtil.getInt(getApplicationContext(), "userId") + "", recordBuffer.toString(), 1);
                    }

                    // Counters are cleared right after the request starts. The server's reply
                    // arrives later through saveRecord's observer.
                    uploadState = 3;
                    completedCount = 0;
                    datas.clear();
                }
            }
            if (msg.what == 2) {
                // The cast unboxes obj as a Long, so a what 2 message without a Long in obj throws
                // here.
                uploadedSize = (long) msg.obj;
                uploadState = 2;
            }
        }
    };


    private void addFiles(List<UploadFileBean> data) {
        // An empty list sets totalCount to 0 and starts no upload, so no message arrives and no
        // record is sent.
        totalCount = data.size();
        if (MyApplication.getInstance().functionManager == null) {
            MyApplication.getInstance().functionManager = createUploader(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName);
        }
        // The uploader lives on the application object and outlives this service, so its handler
        // is pointed back here on every call.
        MyApplication.getInstance().functionManager.setHandler(mHandler);
        for (UploadFileBean bean : data) {
            MyApplication.getInstance().functionManager.uploadResumable(bean);
        }
    }

    private void addFile(UploadFileBean bean) {
        // With totalCount 1, the next success sends a record holding every entry gathered since
        // the last send.
        totalCount = 1;
        if (MyApplication.getInstance().functionManager == null) {
            MyApplication.getInstance().functionManager = createUploader(ApiUrls.ossEndpointUrl, ApiUrls.ossBucketName);
        }
        MyApplication.getInstance().functionManager.setHandler(mHandler);
        MyApplication.getInstance().functionManager.uploadResumable(bean);
    }

    public OssUploader createUploader(String endpoint, String bucket) {
        // The provider gets credentials from the token URL when the client needs them, so no key
        // is built into this client.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(15 * 1000); // 连接超时15秒
        config.setSocketTimeout(15 * 1000); // socket超时15秒
        config.setMaxConcurrentRequest(5); // 最大并发请求数5个
        config.setMaxErrorRetry(2); // 失败后最大重试次数2次
        OSSClient oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, config);
        OssUploader processor = new OssUploader(oss, bucket);
        return processor;
    }

    /**
     * getState, getUploadedSize, getCompletedCount and reset are only reachable by casting to
     * UploadBinder, not through UploadController.
     */
    public class UploadBinder extends Binder implements UploadController {

        @Override
        public void addFiles(List<UploadFileBean> data) {
            UploadService.this.addFiles(data);
        }

        @Override
        public void addFile(UploadFileBean bean) {
            UploadService.this.addFile(bean);
        }

        @Override
        public void setState(int state) {
            // Any int is stored as given, with no range check.
            uploadState = state;
        }

        public int getState() {
            return uploadState;
        }

        public long getUploadedSize() {
            return uploadedSize;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        /**
         * Uploads already started keep running. Later messages still count toward the cleared
         * counters.
         */
        public void reset() {
            completedCount = 0;
            totalCount = 0;
            uploadedSize = 0;
            datas.clear();
            uploadState = 1;
        }
    }

    /**
     * This is a case-insensitive exact test on the extension. "mp4", "MP4" and "avi" match,
     * and fragments such as "p4f" do not.
     */
    private boolean isVideo(String filePath) {
        // A path with no dot compares its whole text. For "/a.b/file" the last piece is "b/file",
        // which does not match, and for "/x/clip.MP4" it is "MP4", which becomes "mp4" and
        // matches.
        String[] split = filePath.split("\\.");
        if (Arrays.asList("3gp", "mp4", "flv", "mkv", "avi").contains(split[split.length - 1].toLowerCase(Locale.ROOT))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Posts the record to fulu/userUploadRecord on an IO thread and handles the reply on the main
     * thread. A single call ends in exactly one broadcast.
     */
    private void saveRecord(String uId, String fileInfo, int fileType) {
        //网络请求上传信息
        if (recordApi == null) {
            recordApi = RetrofitClient.getInstance().getRetrofit().create(UserCenterApi.class);
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", uId);
        params.put("fileInfo", fileInfo);
        params.put("fileType", fileType + "");
        recordApi.submitUserAction("fulu/userUploadRecord", params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CommonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        // A false status is treated like a network error and broadcasts failure.
                        if (commonBean.status) {
                            //保存成功
                            Intent intent = new Intent(UploadActions.ACTION_UPLOAD_SUCCESS);
                            sendBroadcast(intent);
                        } else {
                            //保存失败
                            Intent intent = new Intent(UploadActions.ACTION_UPLOAD_FAILURE);
                            sendBroadcast(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //保存失败
                        Intent intent = new Intent(UploadActions.ACTION_UPLOAD_FAILURE);
                        sendBroadcast(intent);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
