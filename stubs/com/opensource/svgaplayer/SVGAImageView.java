// Stand-in for SVGAPlayer-Android (not served): SVGAImageView, an ImageView that plays the
// SVGADrawable it holds frame by frame (frames / fps), loops `loops` times (0 = forever), reports
// to its SVGACallback, and can load a source itself (asset name or http(s) URL).
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.net.URL;

public class SVGAImageView extends ImageView {

    /** Told when the view fails to load the source given to parserSource (or the source attribute). */
    public interface ErrorCallback {
        void onError();
    }

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int loops = 0;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private SVGACallback callback;
    private ErrorCallback errorCallback;
    private ValueAnimator animator;
    private boolean animating;
    private boolean autoPlay = true;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            loops = attrs.getAttributeIntValue(APP_NS, "loopCount", 0);
            clearsAfterStop = attrs.getAttributeBooleanValue(APP_NS, "clearsAfterStop", true);
            clearsAfterDetached = attrs.getAttributeBooleanValue(APP_NS, "clearsAfterDetached", true);
            autoPlay = attrs.getAttributeBooleanValue(APP_NS, "autoPlay", true);
            // The library also reads a fillMode attribute, which decides what stays on screen
            // after playback; this stub ignores it.
            String source = attrs.getAttributeValue(APP_NS, "source");
            if (source != null && !source.isEmpty()) {
                parserSource(source);
            }
        }
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public SVGAVideoEntity getVideoItem() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? ((SVGADrawable) d).getVideoItem() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        SVGADrawable drawable = new SVGADrawable(videoItem);
        drawable.setScaleType(getScaleType());
        setImageDrawable(drawable);
    }

    /**
     * Loads `source` (an asset path, or an http/https URL) and plays it; a failure goes to the
     * error callback.
     */
    public void parserSource(String source) {
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                setVideoItem(videoItem);
                if (autoPlay) {
                    startAnimation();
                }
            }

            @Override
            public void onError() {
                if (errorCallback != null) {
                    errorCallback.onError();
                }
            }
        };
        SVGAParser parser = new SVGAParser(getContext());
        if (source.startsWith("http://") || source.startsWith("https://")) {
            try {
                parser.decodeFromURL(new URL(source), completion);
            } catch (Exception e) {
                completion.onError();
            }
        } else {
            parser.decodeFromAssets(source, completion);
        }
    }

    /**
     * Always plays every frame from the first; the library also has startAnimation with a range
     * and reverse flag, stepToFrame and pauseAnimation, none of which exist here, so
     * SVGACallback.onPause is never called.
     */
    public void startAnimation() {
        Drawable d = getDrawable();
        if (!(d instanceof SVGADrawable)) {
            return;
        }
        final SVGADrawable drawable = (SVGADrawable) d;
        SVGAVideoEntity item = drawable.getVideoItem();
        stopAnimatorQuietly();
        drawable.setCleared(false);
        drawable.setScaleType(getScaleType());
        final int frames = Math.max(item.getFrames(), 1);
        int fps = Math.max(item.getFPS(), 1);
        ValueAnimator a = ValueAnimator.ofInt(0, frames - 1);
        a.setInterpolator(new LinearInterpolator());
        a.setDuration(Math.max(1L, frames * 1000L / fps));
        a.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        a.addUpdateListener(animation -> {
            int frame = (Integer) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animator != animation) {
                    return;
                }
                animating = false;
                animator = null;
                if (!canceled && clearsAfterStop) {
                    drawable.setCleared(true);
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = a;
        animating = true;
        a.start();
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        ValueAnimator a = animator;
        if (a != null) {
            a.cancel();
        }
        animating = false;
        Drawable d = getDrawable();
        if (clear && d instanceof SVGADrawable) {
            ((SVGADrawable) d).setCleared(true);
        }
    }

    /** Drops what is on screen; the next startAnimation shows the movie again. */
    public void clear() {
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable) {
            ((SVGADrawable) d).setCleared(true);
        }
        invalidate();
    }

    private void stopAnimatorQuietly() {
        ValueAnimator a = animator;
        animator = null;
        animating = false;
        if (a != null) {
            a.removeAllListeners();
            a.removeAllUpdateListeners();
            a.cancel();
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(scaleType);
        Drawable d = getDrawable();
        if (d instanceof SVGADrawable) {
            ((SVGADrawable) d).setScaleType(scaleType);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
