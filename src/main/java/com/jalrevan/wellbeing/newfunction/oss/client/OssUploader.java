package com.jalrevan.wellbeing.newfunction.oss.client;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.jalrevan.wellbeing.newfunction.bean.UploadFileBean;

import java.io.File;

/**
 * Wraps one OSS client and one bucket. It reports to the handler with what=1 when a file finishes
 * and what=2 with the cumulative bytes sent.
 */
public class OssUploader {

    private String bucketName;
    public OSS mOss;

    /**
     * Progress messages send this plus the current file's bytes. With files of 100 and 50 bytes,
     * this is 100 after the first completes, so 20 bytes into the second reports 120.
     */
    public long uploadedBytes = 0;//上传成功的所有数据文件大小

    public long currentProgress;//当前上传进度

    private Handler handler;

    public OssUploader(OSS mOss, String bucketName) {
        this.mOss = mOss;
        this.bucketName = bucketName;
    }

    /**
     * Set this before any upload starts, because the SDK callbacks call handler.sendMessage
     * directly.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void uploadFile(final String objectKey, String filePath, final int index) {
        OSSLog.logDebug("upload start");
        // Empty keys are dropped with only a log line, and a null key throws here.
        if (objectKey.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }

        File file = new File(filePath);

        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", filePath);
            return;
        }
        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, filePath);
        // Makes the SDK compare the CRC64 of the sent data with the one the server computes.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 上传进度回调
        put.setProgressCallback(new OSSProgressCallback() {
            @Override
            public void onProgress(Object o, long currentSize, long totalSize) {
                reportProgress((PutObjectRequest) o, currentSize, totalSize);
            }

            public void reportProgress(PutObjectRequest o, long currentSize, long totalSize) {

                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                Message message = Message.obtain();
                message.what = 2;
                // The value is boxed as a Long, and UploadService unboxes it with a (long) cast.
                message.obj = uploadedBytes + currentSize;
                currentProgress = uploadedBytes + currentSize;
                handler.sendMessage(message);
                // Integer division gives 1 once currentSize reaches totalSize, which adds this
                // file to uploadedBytes. A totalSize of 0 would throw ArithmeticException.
                if (currentSize / totalSize == 1) {
                    uploadedBytes += totalSize;
                }

            }
        });
        // On success the message carries the object key in obj and the caller's index in arg1.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                //数据上传成功
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = objectKey;
                msg.arg1 = index;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure no message goes to the handler, so the only trace is the log.
                String info = "";
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    info = clientException.toString();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                    info = serviceException.toString();
                }
            }
        });
    }

    public void uploadResumable(final UploadFileBean file) {

        // The SDK keeps checkpoint records here, so an interrupted upload resumes from the parts
        // already sent. This needs write access to external storage.
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        File record = new File(recordDirectory);
        if (!record.exists()) {
            record.mkdirs();
        }
        // 创建断点上传请求
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, file.getFilename(), file.getFilepath(), recordDirectory);
        request.setProgressCallback(new OSSProgressCallback() {
            @Override
            public void onProgress(Object o, long currentSize, long totalSize) {
                reportProgress((ResumableUploadRequest) o, currentSize, totalSize);
            }

            public void reportProgress(ResumableUploadRequest o, long currentSize, long totalSize) {
                Log.d("resumableUpload", "currentSize: " + currentSize + " totalSize: " + totalSize);
                Message message = Message.obtain();
                message.what = 2;
                message.obj = uploadedBytes + currentSize;
                handler.sendMessage(message);
                if (currentSize / totalSize == 1) {
                    uploadedBytes += totalSize;
                }
            }
        });
        // On success obj carries the UploadFileBean itself, and arg1 stays 0.
        mOss.asyncResumableUpload(request, new OSSCompletedCallback() {
            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                onUploadSuccess((ResumableUploadRequest)request, (ResumableUploadResult) result);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                onUploadFailure((ResumableUploadRequest)request, clientException, serviceException);
            }

            public void onUploadSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
                Log.d("resumableUpload", "success!");
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = file;
                handler.sendMessage(msg);
            }

            public void onUploadFailure(ResumableUploadRequest request, ClientException clientException, ServiceException serviceException) {
            }
        });
    }

    /**
     * The delete runs in the background, and its outcome is only logged, never reported to the
     * caller.
     */
    public void deleteObject(String objectKey) {
        //向任务队列提交一个异步删除请求
        DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, objectKey);

        mOss.asyncDeleteObject(delete, new OSSCompletedCallback() {

            @Override
            public void onSuccess(OSSRequest request, OSSResult result) {
                onDeleteSuccess((DeleteObjectRequest) request, (DeleteObjectResult) result);
            }

            @Override
            public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                onDeleteFailure((DeleteObjectRequest) request, clientException, serviceException);
            }

            public void onDeleteSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.d("asyncCopyAndDelObject", "success!");
            }

            public void onDeleteFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
}
