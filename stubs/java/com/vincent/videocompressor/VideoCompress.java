// Stand-in for VideoCompressor (com.vincent.videocompressor): no video codec is at hand, so "compressing" writes the
// source's bytes to the destination on a worker thread, reporting start, progress, success or failure on the main thread.
package com.vincent.videocompressor;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompress {
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static Thread compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                File src = new File(srcPath);
                boolean ok = false;
                try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(destPath)) {
                    byte[] buf = new byte[64 * 1024];
                    long total = Math.max(1, src.length()), done = 0;
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        done += n;
                        final float percent = done * 100f / total;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(percent);
                            }
                        });
                    }
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                }
                final boolean success = ok;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) listener.onSuccess();
                        else listener.onFail();
                    }
                });
            }
        });
        worker.start();
        return worker;
    }
}
