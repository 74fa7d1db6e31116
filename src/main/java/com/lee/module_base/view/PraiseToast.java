/*
 * Shows the praise layout as a short custom toast centred on screen. The inflation and the toast
 * run inside a task handed to ThreadUtils.runOnMainThread, so callers need not build views
 * themselves.
 */
package com.lee.module_base.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.lee.module_base.databinding.PraiseToastLayoutBinding;
import com.lee.module_base.utils.ThreadUtils;

/**
 * The "liked" feedback: a short toast with the praise layout in the middle of the screen.
 */
public final class PraiseToast {

    /**
     * Only the static method is used, so no instance is ever created.
     */
    private PraiseToast() {
    }

    public static void showPraise(Context context) {
        // A null context shows nothing.
        if (context == null) return;
        // The application context is preferred, so the posted task holds no reference to the
        // caller's context; the given context is the fallback when it has none.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ThreadUtils.runOnMainThread(() -> {
            PraiseToastLayoutBinding binding = PraiseToastLayoutBinding.inflate(LayoutInflater.from(appContext));
            Toast toast = new Toast(appContext);
            toast.setView(binding.getRoot());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        });
    }
}
