/*
 * Shows a list dialog of whole-hour choices and converts the tapped choice to milliseconds for the
 * listener. The listener must be set before a tap to hear it, and cancelling calls nothing.
 */
package com.fenmelor.active.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.fenmelor.room.R;

/**
 * Picks how long a room event lasts: 1 to {@link #MAX_HOURS} whole hours. The listener receives
 * the span in milliseconds.
 */
public class DurationDialog {

    public static final int MAX_HOURS = 12;
    private static final long HOUR_MS = 3600000L;

    public interface OnSelectListener {
        void onSelect(Long durationMs);
    }

    private final Context context;
    private OnSelectListener listener;

    public DurationDialog(Context context) {
        this.context = context;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Every label uses the same hour string, from "1" up to "12".
        String[] items = new String[MAX_HOURS];
        for (int i = 0; i < MAX_HOURS; i++) {
            items[i] = (i + 1) + " " + context.getString(R.string.text_hour);
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.text_create_active_time_duration)
                .setItems(items, (d, which) -> {
                    // which is the 0-based row: row 2 gives 3 × 3,600,000 = 10,800,000 ms, passed
                    // as a boxed Long.
                    if (listener != null) listener.onSelect((which + 1) * HOUR_MS);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
