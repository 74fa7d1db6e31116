/*
 * Plays voice messages through one MediaPlayer held by a single process-wide instance, with one
 * listener per playback. startPlay stops the current voice first, so its listener hears onStop,
 * and then prepares and starts the new one synchronously. Completion, errors and stopPlay all end
 * in release, which clears the player, the uri and the listener together. Every public method is
 * synchronized, so calls from the player's callbacks cannot interleave with calls from the screen.
 */
package com.fenmelor.chat.utils.voice;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.lee.module_base.utils.LogUtils;

/**
 * Plays one voice message at a time; starting another stops the current one.
 */
public class AudioPlayManager {

    private static final String TAG = "AudioPlayManager";
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    private MediaPlayer mediaPlayer;
    private Uri playingUri;
    private IAudioPlayListener listener;

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    private AudioPlayManager() {
    }

    public synchronized void startPlay(Context context, Uri uri, IAudioPlayListener playListener) {
        if (context == null || uri == null) {
            return;
        }
        // Stopping first sends onStop to the previous listener before the new one replaces it.
        stopPlay();
        listener = playListener;
        playingUri = uri;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        try {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            player.setDataSource(context, uri);
            player.setOnCompletionListener(mp -> onComplete());
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener; stopPlay reports onStop instead.
            player.setOnErrorListener((mp, what, extra) -> {
                LogUtils.eTag(TAG, "play error " + what + "/" + extra);
                stopPlay();
                return true;
            });
            // prepare() blocks until the source is ready. A file that cannot be read throws here
            // and ends in the catch.
            player.prepare();
            player.start();
            if (listener != null) {
                listener.onStart(uri);
            }
        } catch (Exception e) {
            LogUtils.eTag(TAG, "cannot play " + uri + ": " + e.getMessage());
            // On any failure, the listener just stored receives onStop for this uri.
            stopPlay();
        }
    }

    private synchronized void onComplete() {
        // The listener and uri are read before release clears them. release runs before the
        // callback, so a listener that starts the next voice from onComplete finds no player left
        // to stop.
        Uri uri = playingUri;
        IAudioPlayListener l = listener;
        release();
        if (l != null) {
            l.onComplete(uri);
        }
    }

    /**
     * Stops the voice playing now, if any, and tells its listener.
     */
    public synchronized void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        Uri uri = playingUri;
        IAudioPlayListener l = listener;
        try {
            // isPlaying throws IllegalStateException on a player that is in an error state or not
            // prepared; the exception is ignored and the player is released anyway.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (IllegalStateException ignored) {
        }
        release();
        if (l != null) {
            l.onStop(uri);
        }
    }

    /**
     * Called only with the lock held, from onComplete and stopPlay. It clears the player, the uri
     * and the listener together.
     */
    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = null;
        playingUri = null;
        listener = null;
    }

    public synchronized boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Position of the playing voice in milliseconds; 0 when nothing plays.
     */
    public synchronized int getPlayerProgress() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /**
     * Length of the playing voice in milliseconds; 0 when nothing plays.
     */
    public synchronized long getPlayerTime() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }
}
