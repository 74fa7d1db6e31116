/*
 * Displays a pendant in one of three states chosen by setState: a placeholder (1), a still image
 * (3), or an image that swings back and forth over an SVGA background (2). setRes must be called
 * before states 2 and 3, which do nothing while the URL is empty. Each state change first calls
 * reset, so a running swing stops and rotation and offsets return to zero. Detaching from the
 * window stops the swing, which restarts only on a later setState(2).
 */
package com.fenmelor.user.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.opensource.svgaplayer.SVGAImageView;

public class PendantView2 extends ConstraintLayout {

    private SVGAImageView mSvgaView;
    private ImageView mPendantImage;
    private ImageView mPlaceHolderImg;
    private View mSwingView;
    private ValueAnimator mSwingAnimator;
    private int mSwingAngle;
    private String mResUrl;

    public PendantView2(Context context) {
        super(context);
        init();
    }

    public PendantView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PendantView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Swing amplitude in degrees, used as both extremes of the animation.
        mSwingAngle = 20;
        View root = LayoutInflater.from(getContext()).inflate(R.layout.pendant_view2, this);
        mSvgaView = root.findViewById(R.id.svga_view);
        mSwingView = root.findViewById(R.id.swing_pendant_bottom);
        mPendantImage = root.findViewById(R.id.swing_pendant);
        mPlaceHolderImg = root.findViewById(R.id.pendant_placeholder);
    }

    /**
     * Cancels and drops the animator before clearing the transforms, so no later update reapplies
     * a rotation.
     */
    private void reset() {
        if (mSwingAnimator != null) {
            mSwingAnimator.cancel();
            mSwingAnimator = null;
        }
        mSwingView.setRotation(0);
        mPendantImage.setTranslationX(0);
        mPendantImage.setTranslationY(0);
        mSvgaView.setTranslationX(0);
        mSvgaView.setTranslationY(0);
    }

    /**
     * The SVGA background plays only when app animations are not hidden; the swing runs
     * regardless.
     */
    private void start() {
        if (!AppUtils.isHideAppAnim()) {
            SVGAUtils.displayAssetSVGA(mSvgaView, "pendant_bg.svga");
        }
        int swingHeight = mSwingView.getHeight();
        // Runs 0 → -20 → 20 degrees over 3000 ms and then repeats, playing backward on every other
        // pass, until cancelled.
        mSwingAnimator = ValueAnimator.ofInt(0, -mSwingAngle, mSwingAngle);
        mSwingAnimator.setDuration(3000);
        mSwingAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mSwingAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mSwingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int rotate = (int) valueAnimator.getAnimatedValue();
                // The swing view rotates about its top center, and the pendant image and SVGA view
                // are shifted by the displacement of its lower end, using its height as the
                // radius. With height 100 and rotate 20, x = (int)(0.342 * 100) = 34 and y =
                // (int)(100 - 93.97) = 6, so both views move by (-34, -6).
                mSwingView.setPivotX(mSwingView.getWidth() / 2);
                mSwingView.setPivotY(0);
                mSwingView.setRotation(rotate);
                double hypotenuse = mSwingView.getHeight();
                int x = (int) (Math.sin(Math.toRadians(rotate)) * hypotenuse);
                int y = (int) (hypotenuse - (Math.cos(Math.toRadians(rotate)) * hypotenuse));
                mPendantImage.setTranslationX(-x);
                mPendantImage.setTranslationY(-y);
                mSvgaView.setTranslationX(-x);
                mSvgaView.setTranslationY(-y);
            }
        });
        mSwingAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Listeners are removed before cancelling so no update runs on the detached view.
        if (mSwingAnimator != null) {
            mSwingAnimator.removeAllUpdateListeners();
            mSwingAnimator.cancel();
        }
    }

    public void setRes(String resUrl) {
        mResUrl = resUrl;
    }

    /**
     * Any state other than 1, 2 or 3, or state 2 or 3 with no URL, changes nothing.
     */
    public void setState(int state) {
        if (state == 1) {
            reset();
            mPendantImage.setVisibility(GONE);
            mSvgaView.stopAnimation();
            mSvgaView.setVisibility(GONE);
            mPlaceHolderImg.setVisibility(VISIBLE);
        } else if(state==3 && !TextUtils.isEmpty(mResUrl)) {
            reset();
            ImageUtil.displayImage(getContext(),mPendantImage,mResUrl,0);
            mSvgaView.stopAnimation();
            mPendantImage.setVisibility(VISIBLE);
            mSvgaView.setVisibility(GONE);
            mPlaceHolderImg.setVisibility(GONE);
        } else if (state == 2 && !TextUtils.isEmpty(mResUrl)) {
            reset();
            mPlaceHolderImg.setVisibility(GONE);
            mPendantImage.setVisibility(VISIBLE);
            mSvgaView.setVisibility(VISIBLE);
            ImageUtil.displayImage(getContext(), mPendantImage, mResUrl, 0);
            start();
        }
    }

}
