/*
 * Shows a single network error banner at a time, as a NetErrorTipView added to an activity's
 * WindowManager at the top of the screen. The singleton remembers the view and the window manager
 * it used. show removes any banner still held, observes the new activity's lifecycle and adds the
 * view. It then schedules an auto-hide after SHOW_TIME and makes a tap hide the banner and try to
 * open a chat for the view's user id. onDestroy removes the banner only when it belongs to the
 * activity being destroyed, and every release clears both fields together.
 */
package com.fenmelor.chat.utils;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.RxViewUtils;

import io.reactivex.functions.Consumer;

public class NetErrorTipManager implements LifecycleObserver {
    private static NetErrorTipManager instance = new NetErrorTipManager();

    private WindowManager windowManager;
    private NetErrorTipView errorTipView;


    private NetErrorTipManager() {
    }

    public static NetErrorTipManager getInstance() {
        return instance;
    }


    /**
     * The banner is top-aligned, full width and as tall as its content. It is not focusable, so
     * the activity keeps input focus, and it is laid out in screen coordinates over the decor
     * insets.
     */
    private WindowManager.LayoutParams initLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, 0, 0, PixelFormat.TRANSPARENT);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        return lp;
    }

    /**
     * The tracking fields are cleared straight after the view is asked to hide, so this manager
     * cannot match or remove the view a second time while its exit animation runs.
     */
    public void hideAndDestroy(boolean hideNow) {
        if (errorTipView != null) {
            errorTipView.hide(hideNow);
        }
        errorTipView = null;
        windowManager = null;
    }

    /**
     * Comparing window managers keeps a newer activity's banner in place when an older activity is
     * destroyed. Removal errors are ignored, and the fields are cleared regardless.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (windowManager != null && owner instanceof AppCompatActivity
                && windowManager == ((AppCompatActivity) owner).getWindowManager()) {
            try {
                windowManager.removeViewImmediate(this.errorTipView);
            } catch (Exception e) {

            } finally {
                this.errorTipView = null;
                windowManager = null;
            }
        }
    }

    public void show(final AppCompatActivity activity, final NetErrorTipView chatTipView) {
        if (activity == null || chatTipView == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // An existing banner is replaced by removing it at once, without animation. Any exception,
        // for example when it is no longer attached, is ignored.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(this.errorTipView);
            } catch (Exception e) {

            } finally {
                this.errorTipView = null;
            }
        }
        this.errorTipView = chatTipView;
        windowManager = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);

        // On failure the view is not tracked, so neither the timeout nor onDestroy will try to
        // remove it.
        try {
            windowManager.addView(chatTipView, initLayoutParams());
        } catch (Exception e) {
            this.errorTipView = null;
        }

        // The banner is hidden only if the same view is still current when SHOW_TIME (60000 ms)
        // elapses. A banner replaced earlier is left to whichever call replaced it.
        final Runnable r = () -> {
            if (NetErrorTipManager.getInstance().errorTipView == chatTipView) {
                NetErrorTipManager.getInstance().hideAndDestroy(false);
            }
        };
        chatTipView.postDelayed(r, NetErrorTipView.SHOW_TIME);

        RxViewUtils.setOnClickListeners(chatTipView.flContainer, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                NetErrorTipManager.getInstance().hideAndDestroy(false);

                // Long.parseLong throws on a null or non-numeric user id. The exception is caught
                // and logged, and by then the banner is already hidden.
                try {
                    DidoRouter.getInstance().build("chat")
                            .withLong("chat_u_id", Long.parseLong(chatTipView.getUserId()))
                            .navigation(v.getContext());
                } catch (Exception e) {
                    LogUtils.i("\u901a\u77e5\u70b9\u51fb\u5931\u8d25  \u7528\u6237id\u51fa\u9519");
                }
            }
        });

    }

}
