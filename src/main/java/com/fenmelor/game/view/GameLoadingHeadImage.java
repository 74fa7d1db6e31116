/*
 * Image view that cycles its background through a list of drawable resource ids from GameTypeInfo,
 * one frame for each nextFrame call, so an outside timer drives the animation. Each constructor
 * runs init, which loads the frame list and, when there is more than one frame, shows the last
 * frame first. onDraw skips drawing when the current bitmap is recycled, and it reports any
 * drawing exception instead of rethrowing it.
 */
package com.fenmelor.game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lee.module_base.utils.CrashAnalyticsUtils;

import java.util.List;

import com.fenmelor.game.GameTypeInfo;

public class GameLoadingHeadImage extends AppCompatImageView {


    /**
     * Frame resource ids in display order. frameCount caches the list size, and frameIndex is the
     * next frame to show.
     */
    private List<Integer> frameIds;
    private int frameCount = 0;
    private int frameIndex = 0;

    public GameLoadingHeadImage(Context context) {
        super(context);
        init();
    }

    /**
     * 初始化原始资源
     */
    private void init() {
        frameIds = GameTypeInfo.getLoadingHeadFrames();
        frameCount = frameIds.size();
        // With a single frame, no background is set here; the first nextFrame call sets it.
        if (frameCount > 1) {
            setBackgroundResource(frameIds.get(frameCount - 1));
        }

    }

    /**
     * 更换显示的图片
     */
    public void nextFrame() {
        // Wraps to the first frame after the last one. For example, with 4 frames the shown
        // indices run 0, 1, 2, 3, 0.
        if (frameIndex >= frameCount) {
            frameIndex = 0;
        }
        setBackgroundResource(frameIds.get(frameIndex));
        frameIndex++;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // The draw is skipped when the drawable's bitmap has been recycled, because drawing a
            // recycled bitmap throws.
            if (getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) getDrawable()).getBitmap() != null) {
                if (((BitmapDrawable) getDrawable()).getBitmap().isRecycled()) {
                    return;
                }
            }
            super.onDraw(canvas);
        } catch (Exception e) {
            // A drawing failure is logged and reported together with the view id, and the frame is
            // simply not drawn.
            e.printStackTrace();
            CrashAnalyticsUtils.reportException(e, getClass(), "id:" + getId());
        }
    }

    public GameLoadingHeadImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GameLoadingHeadImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
