/*
 * Shows activity-invite cards as panels over the current screen. After init registers the manager
 * with EventBus, each RoomActiveInviteMessage builds an ActiveInviteView in the foreground
 * AppCompatActivity, and show adds it to that activity's window. Only one card is held at a time:
 * show removes the previous one first. The manager also observes the host lifecycle, so the card
 * is removed when that activity is destroyed, and hideAndDestroy lets callers dismiss the card and
 * drop the references.
 */
package com.fenmelor.room.view.notify;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.common.ActivityTracker;

import com.lee.module_base.base.rongCloud.ws.message.RoomActiveInviteMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.utils.EventBusUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveInviteNotifyManager implements LifecycleObserver {
    /**
     * Created eagerly; no message is received until init is called.
     */
    private static ActiveInviteNotifyManager instance = new ActiveInviteNotifyManager();

    /**
     * Window manager and view of the card currently shown; both are null when none is shown.
     */
    private WindowManager windowManager;
    private View globalNotifyView;

    private List<RoomContentMessage> highList = new ArrayList<>();

    // 单例实现
    private ActiveInviteNotifyManager() {
    }

    public static ActiveInviteNotifyManager getInstance() {
        return instance;
    }

    public void init() {
        EventBusUtils.register(this);
    }

    /**
     * Builds a full-width, content-height panel at the given gravity. A focusable panel takes
     * touches; otherwise FLAG_NOT_TOUCHABLE lets touches pass through to the activity below.
     */
    private WindowManager.LayoutParams initLayoutParams(boolean focusable, int gravity) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                0, 0, PixelFormat.TRANSPARENT);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        if (focusable) {
            params.flags = WindowManager.LayoutParams.FLAG_LOCAL_FOCUS_MODE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        } else {
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE // 窗口穿透
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        }
        //设置window type
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return params;
    }

    private void showActiveNotice(RoomActiveInviteMessage message) {
        // Only AppCompatActivity hosts are used, since show needs their lifecycle; any other
        // foreground activity gets no card.
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity instanceof AppCompatActivity) {
            if (activity.isFinishing()) return;
            ActiveInviteView view = new ActiveInviteView(activity);
            view.setContent(message);
            // Focusable, so the close and action buttons receive taps.
            show((AppCompatActivity) activity, view, true, Gravity.CENTER);
        }
    }


    /**
     * The card's own hide does the removal. The references are cleared at once, so a later
     * onHostDestroy finds no match and does nothing.
     */
    public void hideAndDestroy(boolean immediate) {
        if (globalNotifyView instanceof ActiveInviteView) {
            ((ActiveInviteView) globalNotifyView).hide(immediate);
        }
        globalNotifyView = null;
        windowManager = null;
    }


    /**
     * Removes the view still shown in the destroyed activity's window and drops its references.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy(LifecycleOwner owner) {
        // Unregisters first, so the destroyed lifecycle no longer references the manager.
        owner.getLifecycle().removeObserver(this);
        // Acts only when the destroyed activity is the one whose window holds the card.
        if (owner instanceof Activity && ((Activity) owner).getWindowManager() == windowManager) {
            try {
                // removeViewImmediate throws if the view was already removed, for example by its
                // close button; that exception is swallowed.
                windowManager.removeViewImmediate(globalNotifyView);
            } catch (Exception handled) {
            }
            globalNotifyView = null;
            windowManager = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomActiveInviteMessage message) {
        if (message == null) return;
        showActiveNotice(message);
    }


    public void show(AppCompatActivity activity, View notifyView, boolean focusable, int gravity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A previous card is removed before the new one takes over the references.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(globalNotifyView);
            } catch (Exception handled) {
            } finally {
                globalNotifyView = null;
            }
        }
        globalNotifyView = notifyView;
        windowManager = activity.getWindowManager();
        // Observing the host lifecycle lets onHostDestroy remove the card together with its
        // activity.
        activity.getLifecycle().addObserver(this);

        try {
            windowManager.addView(notifyView, initLayoutParams(focusable, gravity));
        } catch (Exception e) {
            // If adding fails, the card reference is dropped so no later call tries to remove it.
            globalNotifyView = null;
        }
    }

}
