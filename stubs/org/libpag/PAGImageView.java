// Stand-in for libpag's PAGImageView (com.tencent.tav:libpag), native in the real library. This view
// draws nothing; it keeps the path, composition and repeat count it is given and reports
// start/update/repeat/end/cancel to its listeners as described in StandInPlayback.
package org.libpag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGImageView extends View {

    public interface PAGImageViewListener {
        void onAnimationStart(PAGImageView view);

        void onAnimationEnd(PAGImageView view);

        void onAnimationCancel(PAGImageView view);

        void onAnimationRepeat(PAGImageView view);

        void onAnimationUpdate(PAGImageView view);
    }

    private static long maxDiskCache = 1L << 30;

    private final List<PAGImageViewListener> listeners = new ArrayList<>();
    private final StandInPlayback playback = new StandInPlayback(new StandInPlayback.Events() {
        @Override
        public void start() {
            for (PAGImageViewListener l : snapshot()) l.onAnimationStart(PAGImageView.this);
        }

        @Override
        public void update() {
            for (PAGImageViewListener l : snapshot()) l.onAnimationUpdate(PAGImageView.this);
        }

        @Override
        public void repeat() {
            for (PAGImageViewListener l : snapshot()) l.onAnimationRepeat(PAGImageView.this);
        }

        @Override
        public void end() {
            for (PAGImageViewListener l : snapshot()) l.onAnimationEnd(PAGImageView.this);
        }

        @Override
        public void cancel() {
            for (PAGImageViewListener l : snapshot()) l.onAnimationCancel(PAGImageView.this);
        }
    });
    private String path;
    private PAGComposition composition;
    private int scaleMode = 2;
    private Matrix matrix = new Matrix();
    private float renderScale = 1f;
    private boolean cacheAllFramesInMemory;
    private int currentFrame;

    public PAGImageView(Context context) {
        super(context);
    }

    public PAGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static long MaxDiskCache() {
        return maxDiskCache;
    }

    public static void SetMaxDiskCache(long size) {
        maxDiskCache = size;
    }

    private List<PAGImageViewListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public String getPath() {
        return path;
    }

    /**
     * Any non-empty path gives true and a composition here, even for a file that does not exist,
     * since nothing is read; libpag returns false when it cannot load the file.
     */
    public boolean setPath(String path) {
        PAGFile file = PAGFile.Load(path);
        this.path = path;
        this.composition = file;
        return file != null;
    }

    /**
     * maxFrameRate is ignored in this stub.
     */
    public boolean setPath(String path, float maxFrameRate) {
        return setPath(path);
    }

    /** Keeps the path; the listener (may be null) is told on the main thread. */
    public void setPathAsync(String path, PAGFile.LoadListener listener) {
        final PAGFile file = PAGFile.Load(path);
        this.path = path;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (path != null && path.equals(this.path)) {
                this.composition = file;
            }
            if (listener != null) {
                listener.onLoad(file);
            }
        });
    }

    public void setPathAsync(String path, float maxFrameRate, PAGFile.LoadListener listener) {
        setPathAsync(path, listener);
    }

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        this.path = composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
    }

    public void setComposition(PAGComposition composition, float maxFrameRate) {
        setComposition(composition);
    }

    public int scaleMode() {
        return scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public Matrix matrix() {
        return matrix;
    }

    public void setMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public float renderScale() {
        return renderScale;
    }

    public void setRenderScale(float scale) {
        this.renderScale = scale;
    }

    public boolean cacheAllFramesInMemory() {
        return cacheAllFramesInMemory;
    }

    public void setCacheAllFramesInMemory(boolean enable) {
        this.cacheAllFramesInMemory = enable;
    }

    public int currentFrame() {
        return currentFrame;
    }

    /**
     * Always 0 here, as nothing is decoded; libpag reports the composition's frame count.
     */
    public int numFrames() {
        return 0;
    }

    public void setCurrentFrame(int frame) {
        this.currentFrame = frame;
    }

    /**
     * Always null in this stub; libpag returns the bitmap of the current frame.
     */
    public Bitmap currentImage() {
        return null;
    }

    /**
     * Listeners hear start, one update, any repeats and end posted together to the main thread,
     * per StandInPlayback, rather than spread over the animation's duration as in libpag.
     */
    public void play() {
        playback.play();
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    public void pause() {
        playback.pause();
    }

    public int repeatCount() {
        return playback.repeatCount();
    }

    public void setRepeatCount(int repeatCount) {
        playback.setRepeatCount(repeatCount);
    }

    public void addListener(PAGImageViewListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(PAGImageViewListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public boolean flush() {
        return false;
    }
}
