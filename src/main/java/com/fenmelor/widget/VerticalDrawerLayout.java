/*
 * A FrameLayout whose single child can be dragged vertically between its resting place (top 0) and
 * fully above the layout (top minus its height). ViewDragHelper captures the child, and each
 * position change is stored in contentOffsetY. onLayout places the child from that offset, so
 * later layout passes do not snap it back. On release, the callback chooses a target from the drag
 * direction, the fling velocity or a 30% threshold, and computeScroll advances the settle
 * animation. When settling ends with the child fully hidden, opened becomes true, and from then on
 * touches go to FrameLayout's default handling instead of the helper.
 */
package com.fenmelor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.lee.module_base.utils.LogUtils;

/**
 * 顶部抽屉布局
 * 要求：必须有且仅有1个子View（内容View），会自动识别为顶部抽屉
 */
public class VerticalDrawerLayout extends FrameLayout {
    // 拖拽核心辅助类
    private ViewDragHelper dragHelper;
    // 内容View（顶部抽屉，即插入的唯一子View）
    private View contentView;
    // 内容View的Y轴偏移量（完全移出顶部时为-view高度）
    private int contentOffsetY = 0;
    // 内容View是否已完全移出顶部（top为-高度），此时不再由dragHelper处理事件
    private boolean opened = false;
    // 拖拽状态监听器
    private DragStateListener dragListener;

    // 拖拽状态接口
    public interface DragStateListener {
        void onDragStarted();    // 拖拽开始

        void onDragSettled();    // 拖拽结束（动画结束）

        void onDrawerOpened();   // 内容View完全移出顶部
    }

    // 设置拖拽监听器
    public void setOnDragStateChangeListener(DragStateListener listener) {
        this.dragListener = listener;
    }

    public VerticalDrawerLayout(Context context) {
        super(context);
        initDragHelper();
    }

    public VerticalDrawerLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDragHelper();
    }

    public VerticalDrawerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDragHelper();
    }

    // 初始化ViewDragHelper，绑定拖拽回调
    private void initDragHelper() {
        // 0.5f：拖拽敏感度
        dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback());
    }

    // 拖拽回调：处理拖拽逻辑
    private class DragCallback extends ViewDragHelper.Callback {
        // 记录拖拽开始时的左、上位置
        private int startLeft, startTop;

        // 捕获需要拖拽的View（仅捕获唯一的contentView）
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == contentView;
        }

        // 限制垂直拖拽范围（仅允许从-高度到0的范围）
        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // 限制范围：最小值=-子View高度，最大值=0
            if (top > 0) {
                return 0;
            }
            // Example with height 400: a proposed top of -500 becomes -400, and 20 becomes 0.
            return Math.max(top, -contentView.getHeight());
        }

        // 告知拖拽范围（垂直方向范围为子View高度）
        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            if (contentView == null) {
                return 0;
            }
            // A non-zero range lets the helper take over vertical drags that start over child
            // views.
            return contentView == child ? contentView.getHeight() : 0;
        }

        // 拖拽状态改变（开始/拖动中/结束）
        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            LogUtils.e("抽屉测试state=" + state);
            // 状态1：拖拽开始
            if (state == ViewDragHelper.STATE_DRAGGING) {
                if (dragListener != null) {
                    dragListener.onDragStarted();
                }
            }
            // 状态0：拖拽结束（动画完全停止）
            else if (state == ViewDragHelper.STATE_IDLE) {
                if (dragListener != null) {
                    dragListener.onDragSettled();
                }

                // 判断内容View是否已完全移出顶部（top == -contentView.getHeight()）
                boolean isOpened = contentView.getTop() == -contentView.getHeight();
                opened = isOpened;
                // 完全移出时触发回调
                if (opened && dragListener != null) {
                    dragListener.onDrawerOpened();
                }
            }
        }

        // 捕获View时记录初始位置
        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
            startLeft = capturedChild.getLeft();
            startTop = capturedChild.getTop();
        }

        // View位置变化时同步更新contentOffsetY（核心：触发布局重绘）
        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Storing the offset lets onLayout keep the child where it was dragged.
            contentOffsetY = top;
            requestLayout(); // 重新布局以更新位置
        }

        // 拖拽释放时处理（决定收起或展开）
        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // If the drag was mainly horizontal, no settle starts and the child stays where it was
            // released.
            int left = releasedChild.getLeft();
            int top = releasedChild.getTop(); // 当前上坐标
            int dx = left - startLeft; // X轴拖拽偏移量
            int dy = top - startTop; // Y轴拖拽偏移量

            // 移出顶部（回到-高度）
            Runnable hideTop = new Runnable() {
                @Override
                public void run() {
                    int finalTop = -contentView.getHeight(); // 完全移出的位置
                    dragHelper.settleCapturedViewAt(left, finalTop);
                }
            };

            // 显示内容（回到0）
            Runnable showTop = new Runnable() {
                @Override
                public void run() {
                    int finalTop = 0; // 完全显示的位置
                    dragHelper.settleCapturedViewAt(left, finalTop);
                }
            };

            // 根据位置判断是收起还是展开
            Runnable compareStatus = new Runnable() {
                @Override
                public void run() {
                    // Example with height 400: top -150 gives 0.375 and hides the child, while top
                    // -100 gives 0.25 and shows it again.
                    float offset = (float) releasedChild.getTop() / (float) releasedChild.getHeight();
                    if (Math.abs(offset) >= 0.3f) { // 移出超过30%则收起
                        hideTop.run();
                    } else {
                        showTop.run();
                    }
                }
            };
            // 仅处理垂直方向拖拽（Y轴偏移绝对值 > X轴偏移绝对值）
            if (Math.abs(dy) > Math.abs(dx)) {
                // 速度大于最小速度时，根据方向展开/收起
                if (Math.abs(yvel) > Math.abs(dragHelper.getMinVelocity())) {
                    // A fast upward drag hides the child unless the fling is downward, and a fast
                    // downward drag always shows it.
                    if (dy < 0) { // 向上拖动
                        if (yvel > 0) { // 松手时向下甩，显示内容
                            showTop.run();
                        } else {
                            hideTop.run();
                        }
                    } else { // 向下拖动
                        showTop.run();
                    }
                } else { // 速度小于最小速度时，根据位置判断是否收起/展开
                    compareStatus.run();
                }
            }
            invalidate();
        }
    }

    // 滚动计算：让dragHelper处理动画过渡
    @Override
    public void computeScroll() {
        // 动画未结束时继续刷新
        if (dragHelper.continueSettling(true)) {
            // Each frame repeats this until the helper reports that settling is done.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // 视图inflate完成后初始化contentView（校验唯一子View，自动识别为顶部抽屉）
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 校验子View数量（必须有且仅有1个）
        if (getChildCount() != 1) {
            throw new RuntimeException("子View必须只有1个，就是抽屉View");
        }
        // 初始化contentView（唯一的子View）
        contentView = getChildAt(0);
    }

    // 拦截触摸事件：已移出时按默认处理，否则交给dragHelper判断
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once opened, the helper no longer sees events, so it cannot start another drag.
        if (opened) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // 由dragHelper决定是否拦截
            return dragHelper.shouldInterceptTouchEvent(ev);
        }
    }

    // 布局：更新contentView的位置（垂直偏移contentOffsetY）
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super lays the child out first, and the call below then overrides its position, ignoring
        // gravity and padding. Example: offset -200, topMargin 10 and height 400 give top -190 and
        // bottom 210.
        super.onLayout(changed, l, t, r, b);

        // 强制转换contentView的LayoutParams为MarginLayoutParams（兼容margin）
        MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();

        // 计算contentView的布局区域（含margin），更新垂直位置为contentOffsetY
        contentView.layout(
                lp.leftMargin, // 左

                contentOffsetY + lp.topMargin, // 上（核心：加上垂直偏移量）
                contentView.getMeasuredWidth() + lp.leftMargin, // 右
                contentOffsetY + contentView.getMeasuredHeight() + lp.topMargin); // 下
    }

    // 处理触摸事件：已移出时按默认处理，否则交给dragHelper处理
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened) {
            return super.onTouchEvent(event);
        } else {
            // 由dragHelper处理拖拽事件
            dragHelper.processTouchEvent(event);
            // Returning true keeps the rest of the gesture coming to this layout.
            return true;
        }
    }
}
