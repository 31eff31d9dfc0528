package com.jalrevan.wellbeing.newfunction.activity;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.global.BaseActivity;

/**
 * Plays one video full screen. Extra: "url" (String, a web address or a local file path).
 */
public class PlayVideoActivity extends BaseActivity {
    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playvideo);
        videoView = (VideoView) findViewById(R.id.vv_playvideo);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        videoView.start();
    }
}
