/*
 * Shared loading dialog with an animated view and a background, rebuilt once the activity it
 * belongs to is destroyed. show records when it appeared. dismiss keeps it up for at least
 * MIN_SHOW_TIME by posting a delayed message whose handler calls dismiss again. A real dismiss, or
 * an exception in show or dismiss, runs onDestroy, which clears the animation, the shared instance
 * and the handler; afterwards getInstance builds a new dialog.
 */
package com.lee.module_base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.utils.LogUtils;

//加载圈
public class LoadingDialog extends Dialog {

    /**
     * Milliseconds.
     */
    private static final long MIN_SHOW_TIME = 500;

    /**
     * One shared instance, built with the context passed and built again once the activity it was
     * built for is destroyed. onDestroy clears it, so the next getInstance builds a new dialog.
     */
    private static LoadingDialog ourInstance;

    /**
     * Null when built from a context that wraps no activity; getInstance then never treats the
     * instance as dead.
     */
    private Activity ownerContext;

    private LoadingView animation_audio;

    private LinearLayout bg;

    /**
     * Zero until show runs, so a dismiss before any show closes at once.
     */
    private long showTime;

    /**
     * Every message calls dismiss again; only message 0 is sent and removed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            dismiss();
        }
    };

    public static LoadingDialog getInstance(Context context) {
        if (ourInstance != null && ourInstance.ownerContext != null && ourInstance.ownerContext.isDestroyed()) {
            // What is left of the dead screen's dialog closes at once.
            ourInstance.showTime = 0;
            ourInstance.dismiss();
            ourInstance = null;
        }
        if (ourInstance == null) {
            // An existing live instance is returned even when a different context is passed.
            ourInstance = new LoadingDialog(context);
        }
        return ourInstance;
    }

    /**
     * The activity a context wraps (a dialog's or a view's context wraps its activity's); null for
     * the application context.
     */
    private static Activity ownerOf(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog_trans);
        ownerContext = ownerOf(context);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_loading);
        animation_audio = findViewById(R.id.animation_audio);
        bg = findViewById(R.id.load_bg);

        // Only outside touches are blocked; cancelling by back key is not turned off here.
        setCanceledOnTouchOutside(false);
    }

    private void onDestroy() {
        if (animation_audio != null) {
            animation_audio.clearAnimation();
        }
        animation_audio = null;
        // Clears the shared reference only if it still points at this dialog.
        if (ourInstance == this) {
            ourInstance = null;
        }
        if (handler != null) {
            // Drops a pending delayed dismiss.
            handler.removeMessages(0);
            handler = null;
        }
    }

    @Override
    public void dismiss() {
        // Once this dialog's onDestroy has run, its handler is null and later dismiss calls do nothing.
        if (handler == null)
            return;
        // The views are hidden first, so the dialog looks closed while a delayed dismiss is
        // pending.
        if (animation_audio != null) {
            LogUtils.i("animation_audio=====动画隐藏");
            animation_audio.setVisibility(View.INVISIBLE);
            bg.setVisibility(View.INVISIBLE);
        }
        try {
            long nowTime = System.currentTimeMillis();
            long dTime = nowTime - showTime;
            // Example: shown at 1000 ms and dismissed at 1200 gives dTime 200, so it retries 400
            // ms later; at 1600 dTime is 600, and it closes.
            if (dTime >= MIN_SHOW_TIME) {
                super.dismiss();
                onDestroy();
            } else {
                handler.sendEmptyMessageDelayed(0, MIN_SHOW_TIME - dTime + 100);
            }
        } catch (Exception e) {
            onDestroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //显示全屏
        Window window = getWindow();
        // Lets the dialog draw behind the status and navigation bars, which are made transparent
        // below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public void show() {
        try {
            super.show();
            // Taken after super.show, so the minimum time counts from when it appeared.
            showTime = System.currentTimeMillis();
            if (animation_audio != null) {
                bg.setVisibility(View.VISIBLE);
                animation_audio.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            onDestroy();
        }
    }
}
