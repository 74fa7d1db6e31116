/*
 * Adds a draggable floating view and a bottom delete zone to an activity's decor view, both hidden
 * until showDragView is called. showDragView places the view at the position last saved in the
 * "config" preferences under the given name, or at the defaults, and installs a touch listener.
 * While dragging, the listener moves the view by margins and shows the delete zone with its wave
 * animation. On release it either snaps the view to the nearer side and saves that position, or,
 * if the view was over the delete zone, hides everything and closes the audio and game rooms. A
 * short, nearly still touch calls onClick, which subclasses override.
 */
package com.lee.module_base.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lee.module_base.R;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.utils.KtUtils;

/**
 * 可拖动的母类
 */

public class DragView {
    /**
     * Release threshold for a click: the travel on each axis must be under 150 pixels and the
     * press must last under 150 milliseconds.
     */
    private static final int MOVE_LENGTH = 150;

    //window窗口的高度
    private int screenHeight;
    //window窗口的宽度
    private int screenWidth;
    //上个View 的位置
    private SharedPreferences sp;
    /**
     * Key prefix; positions are stored under name + "_lastx" and name + "_lasty".
     */
    private String name;
    /**
     * Fallback coordinates, used until a position has been saved under name.
     */
    private int defaultX;
    private int defaultY;


    private final WaveView waveView;
    protected View deleteView;
    private final ImageView ivDeleteIcon;

    /**
     * Set during a move while the drag view overlaps the delete zone and reset on each
     * ACTION_DOWN; ACTION_UP reads it to choose between removing and snapping.
     */
    private boolean isDelete;
    protected View mDragView;

    private Activity activity;


    public DragView(Activity mActivity, int layoutId, String SPname, int dx, int dy) {
        activity = mActivity;
        screenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        screenWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();

        ViewGroup rootView = (ViewGroup) mActivity.getWindow().getDecorView();
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        deleteView = inflater.inflate(R.layout.view_room_delete_layout, rootView, false);
        waveView = deleteView.findViewById(R.id.waveview_delete);
        ivDeleteIcon = deleteView.findViewById(R.id.iv_delete_icon);

        // Inflating against the decor view gives the views FrameLayout params, which layout and
        // layoutDeleteView cast to; the delete view is added first so the drag view draws above
        // it.
        mDragView = inflater.inflate(layoutId, rootView, false);
        rootView.addView(deleteView);
        rootView.addView(mDragView);

        sp = mActivity.getSharedPreferences("config", Context.MODE_PRIVATE);
        name = SPname;
        defaultX = dx;
        defaultY = dy;

        //初始化为不显示悬浮框
        deleteView.setVisibility(View.GONE);
        mDragView.setVisibility(View.GONE);
    }

    private boolean isRtl() {
        return mDragView.getResources().getConfiguration().getLayoutDirection()
                == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Example: with screenWidth 1080, LTR x 0 puts the left edge at the left of the screen; RTL x
     * 1080 gives start margin 0, so the view's right edge sits at x.
     */
    private void layout(int x, int y) {
        Log.i("hahahha", "=====x====" + x);
        FrameLayout.LayoutParams sb = (FrameLayout.LayoutParams) mDragView.getLayoutParams();
        if (isRtl()) {
            sb.setMarginStart(screenWidth - x);
        } else {
            sb.leftMargin = x;
        }
        sb.topMargin = y;
        mDragView.setLayoutParams(sb);
    }

    //重新设置删除区域的位置在屏幕的底部
    private void layoutDeleteView() {
        FrameLayout.LayoutParams deleteBtnLayoutParams = (FrameLayout.LayoutParams) deleteView
                .getLayoutParams();
        deleteBtnLayoutParams.gravity = Gravity.BOTTOM;
        deleteView.setLayoutParams(deleteBtnLayoutParams);
    }

    public void clear() {
        // Clears every key in the shared "config" file, including positions saved under other
        // names.
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    //隐藏DragView
    public void hideDragView() {
        if (waveView != null) {
            waveView.stop();
        }
        deleteView.setVisibility(View.GONE);
        mDragView.setVisibility(View.GONE);
    }

    //展示DragView
    public void showDragView() {
        // Each call installs a new touch listener and re-reads the saved position.
        mDragView.setVisibility(View.VISIBLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Measuring unconstrained gives measured sizes before the first layout pass; viewwidth
        // below depends on it for snapping right.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mDragView.measure(widthSpec, heightSpec);
        deleteView.measure(widthSpec, heightSpec);

        layoutDeleteView();
        layout(sp.getInt(name + "_lastx", defaultX),
                sp.getInt(name + "_lasty", defaultY));

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        int viewwidth = mDragView.getMeasuredWidth();
        int viewheight = mDragView.getMeasuredHeight();

        mDragView.setOnTouchListener(new View.OnTouchListener() {

            // startX and startY move with each accepted step, so offsets are incremental; downX,
            // downY and downTime keep the press for the click test.
            int startX;
            int startY;
            int downX;
            int downY;
            long downTime;
            long upTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isDelete = false;

                        // 记录刚开始的坐标
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();

                        downX = startX;
                        downY = startY;
                        downTime = System.currentTimeMillis();

                        break;

                    case MotionEvent.ACTION_MOVE:
                        //记录当前的坐标
                        int moveX = (int) event.getRawX();
                        int moveY = (int) event.getRawY();

                        //移动的偏移量
                        int offsetX = moveX - startX;
                        int offsetY = moveY - startY;

                        //获取原来的坐标，为了避免超出屏幕范围，不能让控件移除屏幕
                        int left = mDragView.getLeft();
                        int right = mDragView.getRight();
                        int top = mDragView.getTop();
                        int bottom = mDragView.getBottom();

                        //需要移动到的位置
                        int needY = top + offsetY;
                        int needBY = bottom + offsetY;

                        int needX;
                        // In RTL, layout puts the view's right edge at x, so the right edge is
                        // moved instead of the left.
                        if (isRtl()) {
                            needX = right + offsetX;
                        } else {
                            needX = left + offsetX;
                        }

                        //判断不超过屏幕范围
                        if (needY < 0 || needBY > height) {
                            //超出范围了，不做任何处理
                            break;
                        }
                        //移动结束，重新赋值
                        layout(needX, needY);

                        //判断手指是否移动
                        if (Math.abs(moveX - startX) > 5 || Math.abs(moveY - startY) > 5) {
                            waveView.start(); //开始波浪动画
                            deleteView.setVisibility(View.VISIBLE);
                            // Counts as a hit when a square as wide as the drag view, centred on
                            // the previous touch point, overlaps the wave view's on-screen
                            // rectangle.
                            int[] loc = new int[2];
                            waveView.getLocationOnScreen(loc);
                            final int l = loc[0];
                            final int t = loc[1];
                            final int r = l + waveView.getMeasuredWidth();
                            final int b = t + waveView.getMeasuredHeight();
                            if (startY + mDragView.getMeasuredWidth() / 2 >= t
                                    && startY - mDragView.getMeasuredWidth() / 2<= b
                                    && startX + mDragView.getMeasuredWidth() / 2 >= l
                                    && startX - mDragView.getMeasuredWidth() / 2<= r) {
                                isDelete = true;
                                ivDeleteIcon.setImageResource(R.drawable.icon_room_delete_open);
                            } else {
                                ivDeleteIcon.setImageResource(R.drawable.icon_room_delete);
                                isDelete = false;
                            }
                        }

                        //获取结束坐标
                        startX = (int) event.getRawX();
                        startY = (int) event.getRawY();

                        break;

                    case MotionEvent.ACTION_UP:
                        if (isDelete) {
                            ivDeleteIcon.setImageResource(R.drawable.icon_room_delete);
                            //如果移动结束后移动到的位置是删除view的位置那么直接后台删除数据
                            hideDragView();
                            // A room id of -1 means that room is not active.
                            if (AudioRoomManager.getInstance().getRoomId() != -1) {
                                AudioRoomManager.getInstance().leaveRoom();
                            }
                            if (GameRoomManager.getInstance().getRoomId() != -1) {
                                GameRoomManager.getInstance().finishRoom();
                            }
                            KtUtils.closeRoomResetSound();
                            // Returns before saving, so the stored position stays at the last
                            // snap.
                            return true;
                        }

                        deleteView.setVisibility(View.GONE);
                        waveView.stop();//通知停止动画
                        //回到边上
                        int endX;
                        if (isRtl()) {
                            endX = mDragView.getRight() < width / 2 ? mDragView.getMeasuredWidth() : width;
                        } else {
                            //判断是靠左还是靠右,变成 0 或者 宽度 -view的宽度
                            //控件永远跟随手指停在屏幕边缘
                            endX = mDragView.getLeft() > width / 2 ? width - viewwidth : 0;//靠右吸附
                        }
                        int endY = mDragView.getTop();//不需要进行处理
                        layout(endX, endY);

                        upTime = System.currentTimeMillis();
                        //获取结束坐标
                        if (Math.abs((event.getRawX() - downX)) < MOVE_LENGTH
                                && Math.abs((event.getRawY() - downY)) < MOVE_LENGTH
                                && (upTime - downTime) < MOVE_LENGTH ) {
                            onClick();
                        }
                        // The snapped position is saved after a click too.
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putInt(name + "_lastx", endX);
                        edit.putInt(name + "_lasty", endY);
                        edit.apply();
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }


    /**
     * Re-applies the saved position only; visibility and the touch listener are left unchanged.
     */
    public void updateDragViewLocation() {
        layout(sp.getInt(name + "_lastx", defaultX),
                sp.getInt(name + "_lasty", defaultY));
    }


    protected void onClick() {
    }
}
