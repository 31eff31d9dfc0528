/*
 * Holds fixed values for uploads to Alibaba OSS: endpoints, a bucket-name prompt, credential
 * fields, numbered upload states and numeric error codes.
 */
package com.jalrevan.wellbeing.newfunction.oss;

public class OssConfig {

    public static final String STS_SERVER_URL = "http://*.*.*.*:*/sts/getsts";

    public static final String DEMO_ENDPOINT = "http://oss-demo.aliyuncs.com:23450";

    public static final String OSS_ACCESS_KEY_ID = "*************";

    public static final String BUCKET_NAME_PROMPT = "请输入bucket名称";

    public static final String ACCESS_KEY_SECRET = "*************";

    /**
     * UploadService writes 1, 2 and 3 to its state field as bare numbers rather than through these
     * names. It sets 1 at start and on reset, 2 when progress arrives, and 3 once a whole batch
     * has succeeded.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_UPLOADING = 2;
    public static final int STATE_WAITING = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_CANCELLED = 5;
    public static final int STATE_RETRY = 6;
    public static final int STATE_PENDING = 7;
    public static final int STATE_SKIPPED = 8;
    public static final int STATE_PARTIAL = 9;
    public static final int STATE_QUEUED = 10;
    public static final int STATE_ERROR = 11;
    public static final int STATE_TIMEOUT = 12;
    public static final int STATE_ABORTED = 13;

    public static final int ERROR_UNKNOWN = 9999;
    public static final int ERROR_FILE_MISSING = 10111;
    public static final int ERROR_UPLOAD_FAILED = 10112;

    public static final String OSS_ENDPOINT_SHANGHAI = "http://oss-cn-shanghai.aliyuncs.com";
}
