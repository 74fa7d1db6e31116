package com.lee.module_base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Mention input that reports the back key pressed while the keyboard is up (before the keyboard
 * closes), so the host can close its input panel too.
 */
public class BackEditText extends MsgEditText {

    public interface BackListener {
        void back(TextView textView);
    }

    private BackListener backListener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener listener) {
        backListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backListener != null) {
            backListener.back(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
