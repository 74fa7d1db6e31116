// Stand-in for libpag's PAGView (com.tencent.tav:libpag), which loads native code as soon as the class
// is touched. This view draws nothing; it keeps the path, composition, scale mode and repeat count it
// is given and reports start/update/repeat/end/cancel to its listeners as described in
// StandInPlayback.
package org.libpag;

import android.content.Context;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    public interface PAGFlushListener {
        void onFlush();
    }

    private final List<PAGViewListener> listeners = new ArrayList<>();
    private final List<PAGFlushListener> flushListeners = new ArrayList<>();
    private final StandInPlayback playback = new StandInPlayback(new StandInPlayback.Events() {
        @Override
        public void start() {
            for (PAGViewListener l : snapshot()) l.onAnimationStart(PAGView.this);
        }

        @Override
        public void update() {
            for (PAGViewListener l : snapshot()) l.onAnimationUpdate(PAGView.this);
            // Flush listeners are told once per update event, which StandInPlayback reports once
            // per play, rather than after each rendered frame as in libpag.
            for (PAGFlushListener l : new ArrayList<>(flushListeners)) l.onFlush();
        }

        @Override
        public void repeat() {
            for (PAGViewListener l : snapshot()) l.onAnimationRepeat(PAGView.this);
        }

        @Override
        public void end() {
            for (PAGViewListener l : snapshot()) l.onAnimationEnd(PAGView.this);
        }

        @Override
        public void cancel() {
            for (PAGViewListener l : snapshot()) l.onAnimationCancel(PAGView.this);
        }
    });
    private String path;
    private PAGComposition composition;
    private int scaleMode = 2;
    private Matrix matrix = new Matrix();
    private boolean cacheEnabled;
    private float cacheScale = 1f;
    private float maxFrameRate = 60f;
    private boolean sync;
    private boolean videoEnabled = true;
    private boolean useDiskCache;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<PAGViewListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public void addListener(PAGViewListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(PAGViewListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void addPAGFlushListener(PAGFlushListener listener) {
        if (listener != null && !flushListeners.contains(listener)) {
            flushListeners.add(listener);
        }
    }

    public void removePAGFlushListener(PAGFlushListener listener) {
        flushListeners.remove(listener);
    }

    public boolean isSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public int repeatCount() {
        return playback.repeatCount();
    }

    public void setRepeatCount(int repeatCount) {
        playback.setRepeatCount(repeatCount);
    }

    public boolean isPlaying() {
        return playback.isPlaying();
    }

    /**
     * Events are posted together to the main thread rather than spread over the duration, so with
     * a positive repeat count progress jumps straight to 1 when end is reported.
     */
    public void play() {
        playback.play();
    }

    public void pause() {
        playback.pause();
    }

    public void stop() {
        playback.stop();
    }

    public String getPath() {
        return path;
    }

    /** Keeps the path and a composition for it; false for an empty path. */
    public boolean setPath(String path) {
        // Any non-empty path succeeds here, even for a missing file, as nothing is read; libpag
        // returns false when it cannot load the file.
        PAGFile file = PAGFile.Load(path);
        this.path = path;
        this.composition = file;
        return file != null;
    }

    /** Keeps the path; the listener (may be null) is told on the main thread, with null for an empty path. */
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

    public PAGComposition getComposition() {
        return composition;
    }

    public void setComposition(PAGComposition composition) {
        this.composition = composition;
        this.path = composition instanceof PAGFile ? ((PAGFile) composition).path() : null;
    }

    public boolean videoEnabled() {
        return videoEnabled;
    }

    public void setVideoEnabled(boolean enable) {
        this.videoEnabled = enable;
    }

    public boolean cacheEnabled() {
        return cacheEnabled;
    }

    public void setCacheEnabled(boolean value) {
        this.cacheEnabled = value;
    }

    public boolean useDiskCache() {
        return useDiskCache;
    }

    public void setUseDiskCache(boolean value) {
        this.useDiskCache = value;
    }

    public float cacheScale() {
        return cacheScale;
    }

    public void setCacheScale(float value) {
        this.cacheScale = value;
    }

    public float maxFrameRate() {
        return maxFrameRate;
    }

    public void setMaxFrameRate(float value) {
        this.maxFrameRate = value;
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

    public long duration() {
        return composition == null ? 0 : composition.duration();
    }

    public double getProgress() {
        return playback.progress();
    }

    public void setProgress(double value) {
        playback.setProgress(value);
    }

    /**
     * Always 0 in this stub, unlike libpag, which reports the frame currently shown.
     */
    public long currentFrame() {
        return 0;
    }

    public boolean flush() {
        return false;
    }

    /**
     * Does nothing here; libpag frees its cached frames.
     */
    public void freeCache() {
    }
}
