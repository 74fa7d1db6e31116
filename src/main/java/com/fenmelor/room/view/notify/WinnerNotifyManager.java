/*
 * Shows a banner across the top of the current activity when a SuperWinnerRewardMessage of type
 * "SuperWinnerNoticeReward" arrives through EventBus, and hides it after three seconds. init must
 * run first so the singleton receives events. onEvent then has showGiftPublicNotice build a
 * WinnerGameResultView for the tracked activity, and show attaches it to that activity's
 * WindowManager. windowManager and globalNotifyView hold the one banner being shown: a new banner
 * replaces the old one, and the handler's delayed message ends it through hideAndDestroy.
 */
package com.fenmelor.room.view.notify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerRewardMessage;
import com.lee.module_base.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.ActivityTracker;

public class WinnerNotifyManager implements LifecycleObserver {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static WinnerNotifyManager instance = new WinnerNotifyManager();
    private WindowManager windowManager;
    private WinnerGameResultView globalNotifyView;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            hideAndDestroy(false);
        }
    };

    private WinnerNotifyManager() {
    }

    public static WinnerNotifyManager getInstance() {
        return instance;
    }

    /**
     * 初始化Layout参数
     */
    private WindowManager.LayoutParams initLayoutParams() {
        // Full width, height wrapping the view, no offset, and a transparent pixel format so only
        // the view's own drawing shows.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0,
                0,
                PixelFormat.TRANSPARENT);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        //窗口不获取焦点
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        // A sub-panel is a child of the activity's own window, so it needs that activity's window
        // token and no overlay permission.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return params;
    }

    private void showGiftPublicNotice(SuperWinnerRewardMessage superWinnerRewardMessage) {
        // Only an AppCompatActivity is used, because show needs its Lifecycle. A finishing
        // activity is skipped so no view is added to a window being torn down.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity && !activity.isFinishing()) {
            WinnerGameResultView noticeView = new WinnerGameResultView(activity);
            noticeView.setContent(superWinnerRewardMessage);
            show((AppCompatActivity) activity, noticeView);
        }
    }

    /**
     * Passes dismissDialog through to the view's own hide, then drops both references so the next
     * show does not try to remove a view that is gone.
     */
    public void hideAndDestroy(boolean dismissDialog) {
        if (globalNotifyView != null) {
            globalNotifyView.hide(dismissDialog);
        }
        globalNotifyView = null;
        windowManager = null;
    }

    public void init() {
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SuperWinnerRewardMessage superWinnerRewardMessage) {
        // Other message types posted as the same event class are ignored here.
        if ("SuperWinnerNoticeReward".equals(superWinnerRewardMessage.type)) {
            showGiftPublicNotice(superWinnerRewardMessage);
        }
    }

    public void show(AppCompatActivity activity, WinnerGameResultView globalNotifyView) {
        if (activity == null || globalNotifyView == null || activity.isFinishing()) return;
        // A banner still being tracked is removed at once from its old manager. A failure there,
        // for example when the view is no longer attached, is swallowed so the new banner still
        // shows.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(this.globalNotifyView);
            } catch (Exception ignored) {
            }
        }

        this.globalNotifyView = null;
        this.globalNotifyView = globalNotifyView;

        // The manager is taken from the new activity on each call, because the banner must attach
        // to the window that is showing now.
        windowManager = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);
        try {
            windowManager.addView(globalNotifyView, initLayoutParams());
        } catch (Exception e) {
            // If attaching fails, only the view reference is cleared; windowManager stays set and
            // the hide timer is still scheduled.
            this.globalNotifyView = null;
        }
        // Restarts the timer so each banner gets the full 3000 ms. For example, a banner at 0 s
        // and another at 2 s means the hide runs at 5 s, not 3 s.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 3000L);
    }
}
