// Stand-in for android-scalablevideoview (not served): ScalableVideoView, a TextureView that plays
// a video with MediaPlayer and scales it by its ScalableType.
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnVideoSizeChangedListener {

    protected MediaPlayer mMediaPlayer;
    protected ScalableType mScalableType = ScalableType.NONE;
    private boolean preparing;

    public ScalableVideoView(Context context) {
        this(context, null);
    }

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setSurfaceTextureListener(this);
    }

    private void initializeMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnVideoSizeChangedListener(this);
            if (isAvailable()) {
                mMediaPlayer.setSurface(new Surface(getSurfaceTexture()));
            }
        } else {
            mMediaPlayer.reset();
        }
    }

    public void setDataSource(String path) throws IOException {
        initializeMediaPlayer();
        preparing = false;
        mMediaPlayer.setDataSource(path);
    }

    public void setScalableType(ScalableType scalableType) {
        mScalableType = scalableType;
        scaleVideoSize(getVideoWidth(), getVideoHeight());
    }

    public void prepareAsync(MediaPlayer.OnPreparedListener listener) {
        mMediaPlayer.setOnPreparedListener(listener);
        preparing = true;
        mMediaPlayer.prepareAsync();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mMediaPlayer.setOnPreparedListener(listener);
        // A data source whose player is not being prepared yet is prepared now, so the listener fires.
        if (!preparing) {
            preparing = true;
            mMediaPlayer.prepareAsync();
        }
    }

    public int getVideoWidth() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoWidth();
    }

    public int getVideoHeight() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getVideoHeight();
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    public void setLooping(boolean looping) {
        mMediaPlayer.setLooping(looping);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        mMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public void start() {
        mMediaPlayer.start();
    }

    public void pause() {
        mMediaPlayer.pause();
    }

    public void stop() {
        mMediaPlayer.stop();
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    private void scaleVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float vw = getWidth(), vh = getHeight();
        // TextureView stretches the video to the view; undo that, then apply the wanted fit.
        float sx = videoWidth / vw, sy = videoHeight / vh;
        float fit;
        switch (mScalableType) {
            case FIT_XY:
                setTransform(null);
                return;
            case CENTER_CROP:
                fit = Math.max(vw / videoWidth, vh / videoHeight);
                break;
            case CENTER:
            // NONE is pivoted on the view's centre here, the same as CENTER. The library also
            // keeps the video at its own size for NONE, but anchors it at the view's top-left
            // corner.
            case NONE:
                fit = 1f;
                break;
            case CENTER_INSIDE:
                fit = Math.min(1f, Math.min(vw / videoWidth, vh / videoHeight));
                break;
            default:
                fit = Math.min(vw / videoWidth, vh / videoHeight);
        }
        float px = vw / 2f, py = vh / 2f;
        if (mScalableType == ScalableType.FIT_START) {
            px = 0;
            py = 0;
        } else if (mScalableType == ScalableType.FIT_END) {
            px = vw;
            py = vh;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(sx * fit, sy * fit, px, py);
        setTransform(matrix);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        scaleVideoSize(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        scaleVideoSize(getVideoWidth(), getVideoHeight());
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
