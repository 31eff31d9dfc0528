package com.jalrevan.wellbeing.global;

import android.app.Application;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;
import com.jalrevan.wellbeing.newfunction.oss.client.OssUploader;
import com.jalrevan.wellbeing.newfunction.util.VideoFrameLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * The application object named in the manifest: one instance for the whole process, reached through
 * getInstance().
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /** The file uploader to object storage; built on first use, on the storage addresses of ApiUrls then. */
    public OssUploader functionManager;
    public OssUploader ossUploader;
    /** Loads the first frame of videos for previews. */
    public VideoFrameLoader contextHelper;
    public VideoFrameLoader videoFrameLoader;
    /** WeChat, once a pay order names the app id (registerWeChat). */
    public IWXAPI wxApi;
    /** Family members matched to tree nodes, by node id. */
    private final HashMap<Integer, Object> members = new HashMap<>();

    public static MyApplication getInstance() {
        if (instance != null && instance.functionManager == null) {
            instance.initOss();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        contextHelper = new VideoFrameLoader(this);
        videoFrameLoader = contextHelper;
    }

    private void initOss() {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        OSSClient ossClient = new OSSClient(this, ApiUrls.ossEndpointUrl,
                new OSSAuthCredentialsProvider(ApiUrls.appOssTokenUrl), conf);
        functionManager = new OssUploader(ossClient, ApiUrls.ossBucketName);
        ossUploader = functionManager;
    }

    public void registerWeChat(String appId) {
        wxApi = WXAPIFactory.createWXAPI(this, appId);
        wxApi.registerApp(appId);
    }

    public HashMap<Integer, Object> getMembers() {
        return members;
    }

    public void addMember(int nodeId, Object member) {
        members.put(nodeId, member);
    }

    /** Whether the user agreed to the user agreement and privacy policy; asked once. */
    public boolean isShowPolicy() {
        return getSharedPreferences("policy", MODE_PRIVATE).getBoolean("showPolicy", false);
    }

    public void setShowPolicy(boolean showPolicy) {
        SharedPreferences.Editor editor = getSharedPreferences("policy", MODE_PRIVATE).edit();
        editor.putBoolean("showPolicy", showPolicy).apply();
    }
}
