// Stand-in for SVGAPlayer-Android (not served): SVGAVideoEntity, a decoded SVGA movie (view box,
// frame rate, frame count, bitmaps by key and the sprites with their per-frame alpha, layout and
// transform). Built by SVGAParser.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGAVideoEntity {

    /** One sprite state in one frame. */
    static final class Frame {
        float alpha;
        final RectF layout = new RectF();
        /** Null when the frame has no transform (identity). */
        Matrix transform;
    }

    /** An image layer: the bitmap key and its state in every frame. */
    static final class Sprite {
        String imageKey;
        final List<Frame> frames = new ArrayList<>();
    }

    private boolean antiAlias = true;
    private SVGARect videoSize = new SVGARect(0, 0, 0, 0);
    private int fps = 15;
    private int frames = 0;
    final Map<String, Bitmap> images = new HashMap<>();
    final List<Sprite> sprites = new ArrayList<>();

    SVGAVideoEntity() {
    }

    void setMovieParams(double width, double height, int fps, int frames) {
        this.videoSize = new SVGARect(0, 0, width, height);
        this.fps = fps > 0 ? fps : 20;
        this.frames = Math.max(frames, 0);
    }

    public boolean getAntiAlias() {
        return antiAlias;
    }

    public void setAntiAlias(boolean antiAlias) {
        this.antiAlias = antiAlias;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }
}
