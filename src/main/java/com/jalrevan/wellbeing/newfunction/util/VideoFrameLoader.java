package com.jalrevan.wellbeing.newfunction.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.jalrevan.wellbeing.newfunction.callback.VideoFirstFrameListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Reads the first frame of a video (a local path or a URL) off the UI thread and keeps it as a
 * JPEG in the cache folder: a frame already kept is handed over as its file path, a new one as a
 * bitmap, posted back through the image view. Nothing is called back when no frame can be read.
 */
public class VideoFrameLoader {

    private final File dir;

    public VideoFrameLoader(Context context) {
        dir = new File(context.getCacheDir(), "videoframes");
    }

    public void loadVideoFirstFrame(final ImageView imageView, final String videoUrl, final VideoFirstFrameListener callback) {
        final File cached = new File(dir, Integer.toHexString(videoUrl.hashCode()) + ".jpg");
        if (cached.exists()) {
            callback.getVideoFirstComplete(cached.getPath());
            return;
        }
        new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap = readFrame(videoUrl);
                if (bitmap == null) {
                    return;
                }
                save(bitmap, cached);
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.getVideoFirstComplete(bitmap);
                    }
                });
            }
        }.start();
    }

    public void getVideoFirstFrame(ImageView imageView, String videoUrl, VideoFirstFrameListener callback) {
        loadVideoFirstFrame(imageView, videoUrl, callback);
    }

    public void loadFirstFrame(ImageView imageView, String videoUrl, VideoFirstFrameListener callback) {
        loadVideoFirstFrame(imageView, videoUrl, callback);
    }

    private static Bitmap readFrame(String videoUrl) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (videoUrl.startsWith("http")) {
                mmr.setDataSource(videoUrl, new HashMap<String, String>());
            } else {
                mmr.setDataSource(videoUrl);
            }
            return mmr.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void save(Bitmap bitmap, File file) {
        dir.mkdirs();
        File tmp = new File(dir, file.getName() + "." + Thread.currentThread().getId() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            tmp.delete();
            return;
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
        }
    }
}
