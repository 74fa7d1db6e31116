/*
 * Flies a small round head image from one view to another along a curve, growing it as it goes.
 * The constructor creates the image and adds it to the activity's root layout at once, so each
 * instance is meant for one flight that startFly begins. startFly builds a quadratic path between
 * the two views. It then runs a size animation and a path-following animation together for the
 * given duration. When the set ends, the optional callback runs and the image is removed from the
 * layout.
 */
package com.fenmelor.room.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.fenmelor.room.utils.CommonUtil;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AnimationUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;

/**
 * 小头像从起点飞向目标对象的动画类
 */
public class FlyView {

    /**
     * Start and end anchors of the flight; rootView only supplies the offset and the final size.
     */
    private View fromView,toView;

    View rootView;

    private ViewGroup container;
    private ImageView flyView;
    /**
     * Reused buffer that PathMeasure fills with the x/y of the current point on each frame.
     */
    final float[] mCurrentPosition = new float[2];
    Path mPath = new Path();
    PathMeasure mPathMeasure = new PathMeasure();
    int actionBarHeight = 0;

    public FlyView(AppCompatActivity activity, View fromView, View toView, View rootView, String img) {
        this.fromView = fromView;
        this.toView = toView;
        this.rootView = rootView;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the activity's own root layout, so the flying
        // image is drawn above the page content.
        container = (ViewGroup) content.getChildAt(0);
        //创建FlyView
        flyView = new ImageView(activity);
        // Starts at 10dp square; sizeUp in startFly grows it from this same value.
        flyView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dp2px(10), ScreenUtil.dp2px(10)));
        ImageUtil.displayStaticImage(activity, flyView, UrlManager.getRealHeadPath(img));
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBarHeight = actionBar.getHeight();
        }
        // The image joins the layout here, before startFly, and is removed only by the listeners
        // in startFly.
        container.addView(flyView);
    }

    /**
     * drStart is the length in ms of both the move and the grow; onEnd may be null.
     */
    public void startFly(long drStart, @Nullable Runnable onEnd) {
        int halfWidth = rootView.getWidth() / 2;
        int halfHeight = rootView.getHeight() / 2;
        // Start point is fromView's content position shifted by half of rootView's size, e.g.
        // rootView 200x100 and fromView at (40,60) gives (140,110).
        float x = CommonUtil.getContentX(fromView) + halfWidth;
        float y = CommonUtil.getContentY(fromView) + halfHeight;
        CommonUtil.setContentX(flyView, x);
        CommonUtil.setContentY(flyView, y);
        float moveStartX = CommonUtil.getContentX(flyView);
        float moveStartY = CommonUtil.getContentY(flyView);
        float moveEndX = CommonUtil.getContentX(toView);
        float moveEndY = CommonUtil.getContentY(toView);
        //绘制从初始点到终点的路劲
        mPath.moveTo(moveStartX, moveStartY);
        // The control point sits halfway across in x but at the start's height, so the curve
        // leaves flat and bends toward the target.
        mPath.quadTo((x + moveEndX) / 2, y, moveEndX, moveEndY);
        mPathMeasure.setPath(mPath, false);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(drStart);
        // Grows from 10dp to half of rootView's width in pixels, 100px in the example above.
        ValueAnimator sizeUp = ValueAnimator.ofFloat(ScreenUtil.dp2px(10), halfWidth);
        sizeUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float size = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = flyView.getLayoutParams();
                layoutParams.width = layoutParams.height = (int) size;
                flyView.setLayoutParams(layoutParams);
            }
        });
        ValueAnimator sizeLow = ValueAnimator.ofFloat(halfWidth, 0);
        sizeLow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float size = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = flyView.getLayoutParams();
                lp.height = ScreenUtil.dp2px(size);
                lp.width = ScreenUtil.dp2px(size);
                flyView.setLayoutParams(lp);
            }
        });
        sizeLow.setDuration(100);
        sizeLow.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                container.removeView(flyView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimationUtil.EndAnimation(flyView);
                if (onEnd != null) {
                    onEnd.run();
                }
                container.removeView(flyView);
            }
        });
        // Animates distance along the path from 0 to its full length; the linear interpolator
        // keeps the speed even.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();//此值大小在Path的Length之内，对应Path上的点，使用PathMeasure获得坐标
                mPathMeasure.getPosTan(value, mCurrentPosition, null);//mCurrentPosition此时就是coordinate中的位置
                flyView.setTranslationX(mCurrentPosition[0]);
                flyView.setTranslationY(mCurrentPosition[1]);
            }
        });
        // Only these two run, and the set's duration overrides theirs, so both finish together
        // after drStart ms.
        animatorSet.playTogether(sizeUp, valueAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancelling an animator also fires onAnimationEnd after this, so onEnd still runs
                // on cancel.
                container.removeView(flyView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimationUtil.EndAnimation(flyView);
                if (onEnd != null) {
                    onEnd.run();
                }
                container.removeView(flyView);
            }
        });
        animatorSet.start();
    }
}
