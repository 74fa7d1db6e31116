/*
 * Turns vertical drags on one view into swipe-to-dismiss: while dragging, the view follows the
 * finger and fades, and on release it either flies out and collapses or springs back. ACTION_DOWN
 * starts a VelocityTracker only when canDismiss returns true, ACTION_MOVE decides when a drag
 * becomes a swipe, and ACTION_UP or ACTION_CANCEL settles the gesture and resets the per-gesture
 * fields. A dismissal animates translation and alpha, then performDismiss shrinks the height to 1
 * px, calls onDismiss and restores the view.
 */
package com.fenmelor.room.view.notify;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

import com.lee.module_base.utils.LogUtils;

/**
 * 改变透明度, 上下滑动
 */
public class SwipeDismissTouchListener implements View.OnTouchListener {
    private View mView;
    private int mViewHeight = 1;  // 1 and not 0 to prevent dividing by zero
    private DismissCallbacks mCallbacks;
    /**
     * Vertical travel in px that must be exceeded before a drag counts as a swipe.
     */
    private int mSlop;
    /**
     * Sixteen times the system minimum fling speed, in px per second, so only fast flicks dismiss
     * without a drag past half the height.
     */
    private int mMinFlingVelocity;
    private long mAnimationTime;

    /**
     * Implemented by the dismissed view; onDismiss fires after the collapse animation, and onTouch
     * gets true on every ACTION_DOWN and false when a started swipe is released without dismissal.
     */
    public interface DismissCallbacks {
        /**
         * 是否可以删除
         */
        boolean canDismiss();

        /**
         * 删除方法
         */
        void onDismiss(View view);

        /**
         * touch事件
         */
        void onTouch(View view, Boolean isInDismissAnimation);
    }

    private float mDownX;
    private float mDownY;
    private boolean mSwiping;
    /**
     * Signed slop matching the swipe direction; subtracting it makes the view start moving from 0
     * where the swipe began instead of jumping by the slop.
     */
    private int mSwipingSlop;
    private VelocityTracker mVelocityTracker;
    /**
     * Last vertical drag distance, used to offset each event's location by the translation the
     * view currently has.
     */
    private float mTranslationY;

    /**
     * The constructor.
     *
     * @param view      The view to make dismissable.
     * @param callbacks The callback to trigger when the user has indicated that she would like to
     *                  dismiss this view.
     */
    public SwipeDismissTouchListener(View view, DismissCallbacks callbacks) {
        mView = view;
        mCallbacks = callbacks;
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        mSlop = vc.getScaledTouchSlop();
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mAnimationTime = mView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    private void performDismiss() {
        // Shrink the view's height to 1px, then fire the dismiss callback and restore the view. This triggers layout on each animation frame.
        final ViewGroup.LayoutParams lp = mView.getLayoutParams();
        final int originalHeight = mView.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(mAnimationTime);
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onDismiss runs while the view is still 1px tall and faded. Alpha, Y translation
                // and height are restored only after it returns.
                mCallbacks.onDismiss(mView);
                mView.setAlpha(1f);
                mView.setTranslationY(0);
                lp.height = originalHeight;
                mView.setLayoutParams(lp);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                mView.setLayoutParams(lp);
            }
        });

        animator.start();
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {
        // offset because the view is translated during swipe
        motionEvent.offsetLocation(0, mTranslationY);
        LogUtils.iTag("lixuceTouch", motionEvent.getActionMasked());
        // The height is read lazily because it is 0 before layout; while the stored value stays
        // below 2 it is read again on each event.
        if (mViewHeight < 2) {
            mViewHeight = mView.getHeight();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = motionEvent.getRawX();
                mDownY = motionEvent.getRawY();
                // Without a tracker, MOVE and UP ignore the gesture, so a false canDismiss turns
                // swiping off for this touch.
                if (mCallbacks.canDismiss()) {
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(motionEvent);
                }
                mCallbacks.onTouch(view, true);
                // Returning false leaves the down event to the view's own touch handling, such as
                // clicks.
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (mVelocityTracker == null) {
                    break;
                }
                float deltaY = motionEvent.getRawY() - mDownY;
                mVelocityTracker.addMovement(motionEvent);
                mVelocityTracker.computeCurrentVelocity(1000);
                float yVelocity = mVelocityTracker.getYVelocity();
                float absYVelocity = Math.abs(yVelocity);
                float absXVelocity = Math.abs(mVelocityTracker.getXVelocity());
                boolean dismiss = false;
                boolean dismissToRight = false;
                // Distance rule: past half the height while swiping, e.g. 200 px tall needs more
                // than 100 px; dismissToRight then means downward, positive Y.
                if (Math.abs(deltaY) > mViewHeight / 2 && mSwiping) {
                    dismiss = true;
                    dismissToRight = deltaY > 0;
                } else if (mMinFlingVelocity <= absYVelocity && absXVelocity < absYVelocity && mSwiping) {
                    // Fling rule: fast enough, more vertical than horizontal, and in the same
                    // direction as the drag, so an upward flick after a downward drag does not
                    // dismiss.
                    dismiss = (yVelocity < 0) == (deltaY < 0);
                    dismissToRight = yVelocity > 0;
                }
                // The view flies one height up or down while fading to 0, and performDismiss runs
                // only after that animation ends.
                if (dismiss) {
                    // dismiss
                    mView.animate().translationY(dismissToRight ? mViewHeight : -mViewHeight).alpha(0)
                        .setDuration(mAnimationTime).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            performDismiss();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }
                    });
                } else if (mSwiping) {
                    // 取消
                    mView.animate().translationY(0).alpha(1).setDuration(mAnimationTime).setListener(null);
                    mCallbacks.onTouch(view, false);
                }
                // Per-gesture state is cleared on every release that had a tracker, dismissed or
                // not.
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mTranslationY = 0;
                mDownX = 0;
                mDownY = 0;
                mSwiping = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mVelocityTracker == null) {
                    break;
                }
                mVelocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - mDownX;
                float deltaY = motionEvent.getRawY() - mDownY;
                // A swipe starts once vertical travel passes the slop and horizontal travel is
                // under half of it; e.g. with slop 8 and dy 20, |dx| must be below 10.
                if (Math.abs(deltaY) > mSlop && Math.abs(deltaX) < Math.abs(deltaY) / 2) {
                    mSwiping = true;
                    mSwipingSlop = (deltaY > 0 ? mSlop : -mSlop);
                    mView.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // A copy of the event becomes ACTION_CANCEL with its pointer index kept, so
                    // the view drops any pressed or click state.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    mView.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (mSwiping) {
                    mTranslationY = deltaY;
                    mView.setTranslationY(deltaY - mSwipingSlop);
                    // Alpha falls twice as fast as the drag: at 200 px tall, 50 px gives 0.5 and
                    // 100 px or more gives 0.
                    mView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaY) / mViewHeight)));
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // A cancelled gesture always springs back, even when no swipe had started.
                mView.animate().translationY(0).alpha(1).setDuration(mAnimationTime).setListener(null);
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                }
                mVelocityTracker = null;
                mTranslationY = 0;
                mDownX = 0;
                mDownY = 0;
                mSwiping = false;
                break;
            }

        }

        return false;
    }

}
