/*
 * Hosts the floating-heart layout. Construction inflates like_layout, measures a sample heart
 * bitmap to derive pivotX and curveOffset, decodes the heart drawables, and then builds heart
 * animation parameters from the HeartLayout styled attributes. The order matters because
 * setupAnimator reads pivotX, curveOffset and the bitmap size that initView sets. setAnimalTime
 * reruns setupAnimator and setDrawableIds reruns loadDrawables, both using the AttributeSet kept
 * from the constructor.
 */
package com.fenmelor.widget.like;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenmelor.R;

import java.util.Random;

public class TCHeartLayout extends RelativeLayout {
    private int                 bezierRange;
    private int                 defStyle     = 0;
    private int                 animalTime   = 1000;
    private int                 curveOffset;
    private int                 imgColor     = 0;
    private int                 pivotX;
    private Bitmap[]            bitmaps;
    private BitmapDrawable[]    bitmapDrawables;
    private int                 bitmapWidth;
    private int                 bitmapHeight;
    /**
     * Heart images in use. setDrawableIds replaces the whole array, and it must not be given null
     * because loadDrawables reads its length.
     */
    public int[]                drawableIds  = new int[] { R.drawable.home_live_icon_heart00,
                                                           R.drawable.home_live_icon_heart01, R.drawable.home_live_icon_heart02,
                                                           R.drawable.home_live_icon_heart03, R.drawable.home_live_icon_heart04,
                                                           R.drawable.home_live_icon_heart05, R.drawable.home_live_icon_heart06,
                                                           R.drawable.home_live_icon_heart07 };
    /**
     * Static, so each instance's loadDrawables overwrites the one array shared by all
     * TCHeartLayout instances.
     */
    private static Drawable[]   drawables;
    AttributeSet                attrs;

    public TCHeartLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        new Random();
        this.attrs = attrs;
        initView(context);
        loadDrawables();
        setupAnimator(attrs, defStyle);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.like_layout, this);
        // The sample heart is decoded only to read its size and is recycled right after, so
        // nothing else may hold this bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.like_common_img_heart00);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        // Example: an 80 px wide heart at scaledDensity 3 gives 40 + (int)(20 * 3 + 0.5) = 40 + 60
        // = 100.
        pivotX = bitmapWidth / 2 + dpToPx(getContext(), 20);
        curveOffset = bitmapHeight;
        bitmap.recycle();
    }

    private void setupAnimator(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.HeartLayout, defStyleAttr, 0);
        bezierRange = 30;
        // curveOffset starts as bitmapHeight, so a height of 24 becomes 14 and anything above 30
        // becomes 30. Each later call through setAnimalTime shifts it again, for example 30, 20,
        // 10, 0, -10, 0, -10.
        if (curveOffset <= 30 && curveOffset >= 0) {
            curveOffset-=10;
        } else if (curveOffset >= -30 && curveOffset <= 0) {
            curveOffset+=10;
        } else {
            curveOffset = 30;
        }

        final HeartAnimatorBase.HeartAnimParams params = HeartAnimatorBase.HeartAnimParams.fromTypedArray(typedArray, bezierRange, pivotX, curveOffset, bitmapHeight, bitmapWidth);
        params.duration = getAnimalTime();
        new HeartAnimator(params);
        // Recycled only after fromTypedArray has read every value, since the array must not be
        // used once recycled.
        typedArray.recycle();
    }

    private void loadDrawables() {
        int length = drawableIds.length;
        drawables = new Drawable[length];
        for (int i = 0; i < length; i++) {
            Drawable tempDrawable = getResources().getDrawable(drawableIds[i]);
            drawables[i] = tempDrawable;
        }
        createBitmaps();
    }

    static private int dpToPx(Context context, float dp) {
        // Uses scaledDensity, so the user's font scale also changes the result; adding 0.5 before
        // the int cast rounds to the nearest pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    @Override
    public void clearAnimation() {
        // Each child's animation is cleared before removeAllViews, which also removes the inflated
        // like_layout content.
        for (int i = 0; i < getChildCount(); i++) {
            final View view = getChildAt(i);
            view.clearAnimation();
        }
        removeAllViews();
    }

    public void createBitmaps() {
        // Decodes every id again into a fresh Bitmap and wraps it, so both arrays match
        // drawableIds in length; an empty array gives empty arrays.
        bitmaps = new Bitmap[drawableIds.length];
        bitmapDrawables = new BitmapDrawable[drawableIds.length];
        for (int i = 0; i < drawableIds.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(getResources(), drawableIds[i]);
            bitmapDrawables[i] = new BitmapDrawable(getResources(), bitmaps[i]);
        }
    }

    public int getAnimalTime() {
        return animalTime;
    }

    public int[] getDrawableIds() {
        return drawableIds;
    }

    public int getImgColor() {
        return imgColor;
    }

    public void setAnimalTime(int animalTime) {
        this.animalTime = animalTime;
        // Reruns setupAnimator so that a new animator is built with the updated duration.
        setupAnimator(attrs, defStyle);
    }

    public void setDrawableIds(int[] drawableIds) {
        this.drawableIds = drawableIds;
        loadDrawables();
    }

    public void setImgColor(int imgColor) {
        this.imgColor = imgColor;
    }
}
