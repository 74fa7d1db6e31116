/*
 * Shows one in-app chat notification banner at a time by adding a ChatTipView straight to an
 * activity's WindowManager at the top of the screen. It removes the banner on timeout, on tap, or
 * when that activity is destroyed. The singleton keeps the current view and the window manager it
 * was added to, and every release clears both fields together. show replaces any banner still
 * held, registers as a lifecycle observer of the new activity, schedules an auto-hide, and wires a
 * tap that hides the banner and opens a chat with the view's user id.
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

public class ChatTipManager implements LifecycleObserver {
    private static ChatTipManager instance = new ChatTipManager();

    private WindowManager windowManager;
    private ChatTipView chatTipView;


    private ChatTipManager() {
    }

    public static ChatTipManager getInstance() {
        return instance;
    }


    /**
     * The banner spans the full width, is as tall as its content and is pinned to the top.
     * FLAG_NOT_FOCUSABLE keeps key focus with the activity underneath, and the sub-panel type
     * attaches the window to the activity's own window.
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
     * With hideNow true the view is removed at once; with false it plays its slide-out first. The
     * references are dropped immediately either way, so a following show does not try to remove
     * this view again.
     */
    public void hideAndDestroy(boolean hideNow) {
        if (chatTipView != null) {
            chatTipView.hide(hideNow);
        }
        chatTipView = null;
        windowManager = null;
    }

    /**
     * Observing stops first, so the singleton does not stay registered on a dead lifecycle. The
     * view is removed only if the banner belongs to this activity's window manager, so destroying
     * an older activity leaves a banner shown over a newer one alone.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        if (windowManager != null && owner instanceof AppCompatActivity
                && windowManager == ((AppCompatActivity) owner).getWindowManager()) {
            try {
                windowManager.removeViewImmediate(this.chatTipView);
            } catch (Exception e) {

            } finally {
                this.chatTipView = null;
                windowManager = null;
            }
        }
    }

    public void show(final AppCompatActivity activity, final ChatTipView chatTipView) {
        if (activity == null || chatTipView == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        // A non-null window manager means an earlier banner may still be attached. It is removed
        // immediately, and any exception, such as the view already being detached, is swallowed.
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(this.chatTipView);
            } catch (Exception e) {

            } finally {
                this.chatTipView = null;
            }
        }
        this.chatTipView = chatTipView;
        windowManager = activity.getWindowManager();
        activity.getLifecycle().addObserver(this);

        // If adding fails, the view is not tracked, so the timeout check below finds no match and
        // does nothing.
        try {
            windowManager.addView(chatTipView, initLayoutParams());
        } catch (Exception e) {
            this.chatTipView = null;
        }

        // The identity check turns the delayed hide into a no-op once a newer banner has replaced
        // this one, for example after a second show within SHOW_TIME (3000 ms).
        final Runnable r = () -> {
            if (ChatTipManager.getInstance().chatTipView == chatTipView) {
                ChatTipManager.getInstance().hideAndDestroy(false);
            }
        };
        chatTipView.postDelayed(r, ChatTipView.SHOW_TIME);

        RxViewUtils.setOnClickListeners(chatTipView.flContainer, new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                ChatTipManager.getInstance().hideAndDestroy(false);

                // The user id string must parse as a long. A null or non-numeric id throws and is
                // only logged, after the banner has already been hidden.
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
