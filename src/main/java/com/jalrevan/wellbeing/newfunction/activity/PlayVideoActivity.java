package com.jalrevan.wellbeing.newfunction.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.BaseActivity;
import com.jalrevan.wellbeing.newfunction.constant.ApiUrls;

/**
 * Plays one video full screen. Extra: "url" (String, a web address, a local file path, or a bare
 * stored name, which is played from the bucket, ApiUrls.ossBucketBaseUrl, as GlideImageLoader does).
 */
public class PlayVideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        videoView = (VideoView) findViewById(R.id.vv_playvideo);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("url");
        videoView.setVideoPath(url.contains("://") || url.startsWith("/") ? url : ApiUrls.ossBucketBaseUrl + url);
        videoView.start();
    }
}
