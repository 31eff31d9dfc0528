package com.jalrevan.wellbeing.newfunction.customview.music;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;

/** Plays the audio block of an opus; the preview screen binds to it and drives it through LocalBinder. */
public class MediaService extends Service {

    private MediaPlayer player;
    private final LocalBinder binder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        binder.releasePlayer();
        super.onDestroy();
    }

    public class LocalBinder extends Binder {

        /** Starts the source from its beginning, dropping whatever played before. */
        public void playSource(String url) {
            releasePlayer();
            player = new MediaPlayer();
            try {
                player.setDataSource(url);
                player.setOnPreparedListener(MediaPlayer::start);
                player.prepareAsync();
            } catch (IOException | IllegalStateException e) {
                releasePlayer();
            }
        }

        public void pause() {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }

        public void resume() {
            if (player != null) {
                player.start();
            }
        }

        public void seekTo(int position) {
            if (player != null) {
                player.seekTo(position);
            }
        }

        /** The played position in milliseconds. */
        public int getPosition() {
            return player == null ? 0 : player.getCurrentPosition();
        }

        /** The length of the source in milliseconds (at least 1, as callers divide by it). */
        public int getProgress() {
            return player == null ? 1 : Math.max(1, player.getDuration());
        }

        public void releasePlayer() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
