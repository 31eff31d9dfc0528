package com.jalrevan.wellbeing.newfunction.customview.zqvideolibrary;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * The works' and village videos' inline player: a VideoView with the platform's controls, set up
 * with an address and started, paused, rewound and released by its list.
 */
public class ZQVideoPlayerStandard extends FrameLayout {

    private final VideoView videoView;
    private String url;

    public ZQVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public ZQVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The address to play; screen and title are the caller's display hints, the inline player has
     * one screen and no title bar.
     */
    public void setUp(String url, int screen, Object... title) {
        this.url = url;
    }

    public void startVideo() {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public void play() {
        startVideo();
    }

    public void pauseVideo() {
        videoView.pause();
    }

    public void pause() {
        pauseVideo();
    }

    public void resetVideoState() {
        videoView.seekTo(0);
    }

    public void reset() {
        resetVideoState();
    }

    public void release() {
        videoView.stopPlayback();
    }
}
