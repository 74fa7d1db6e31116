// Stand-in for SVGAPlayer-Android (not served): SVGADrawable, draws one frame of an
// SVGAVideoEntity (its image sprites, each with the frame's alpha, layout and transform), with the
// movie's view box fitted into the bounds by the scale type.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF dst = new RectF();
    private final Rect src = new Rect();
    private int currentFrame = 0;
    private boolean cleared = false;
    private int alpha = 255;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.MATRIX;

    /**
     * The library's SVGADrawable also takes an SVGADynamicEntity for replaced images and texts;
     * this stub has no such argument.
     */
    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    public boolean getCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType == null ? ImageView.ScaleType.MATRIX : scaleType;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (cleared || videoItem == null) {
            return;
        }
        Rect bounds = getBounds();
        float vw = (float) videoItem.getVideoSize().getWidth();
        float vh = (float) videoItem.getVideoSize().getHeight();
        if (vw <= 0 || vh <= 0 || bounds.isEmpty()) {
            return;
        }
        float sx = bounds.width() / vw;
        float sy = bounds.height() / vh;
        switch (scaleType) {
            case FIT_XY:
                break;
            case CENTER_CROP:
                sx = sy = Math.max(sx, sy);
                break;
            case CENTER:
                sx = sy = 1f;
                break;
            case CENTER_INSIDE:
                sx = sy = Math.min(1f, Math.min(sx, sy));
                break;
            default:
                sx = sy = Math.min(sx, sy);
        }
        float dx = bounds.left + (bounds.width() - vw * sx) / 2f;
        float dy = bounds.top + (bounds.height() - vh * sy) / 2f;
        if (scaleType == ImageView.ScaleType.FIT_START) {
            dx = bounds.left;
            dy = bounds.top;
        } else if (scaleType == ImageView.ScaleType.FIT_END) {
            dx = bounds.right - vw * sx;
            dy = bounds.bottom - vh * sy;
        }
        paint.setAntiAlias(videoItem.getAntiAlias());
        int save = canvas.save();
        canvas.clipRect(bounds);
        canvas.translate(dx, dy);
        canvas.scale(sx, sy);
        // Only bitmap sprites are drawn, with no masking; the library also draws each sprite's
        // vector shapes and uses matte sprites as masks.
        for (SVGAVideoEntity.Sprite sprite : videoItem.sprites) {
            if (currentFrame < 0 || currentFrame >= sprite.frames.size() || sprite.imageKey == null) {
                continue;
            }
            SVGAVideoEntity.Frame frame = sprite.frames.get(currentFrame);
            Bitmap bitmap = videoItem.images.get(sprite.imageKey);
            if (bitmap == null && sprite.imageKey.endsWith(".matte")) {
                continue;
            }
            if (bitmap == null || frame.alpha <= 0f || frame.layout.isEmpty()) {
                continue;
            }
            int layer = canvas.save();
            if (frame.transform != null) {
                canvas.concat(frame.transform);
            }
            src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            dst.set(frame.layout);
            paint.setAlpha(Math.round(Math.min(1f, frame.alpha) * alpha));
            canvas.drawBitmap(bitmap, src, dst, paint);
            canvas.restoreToCount(layer);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
