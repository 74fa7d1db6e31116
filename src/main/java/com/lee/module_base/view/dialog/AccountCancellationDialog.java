/*
 * Shows an account-cancellation prompt whose log-off button forwards clicks to a ButtonListener
 * only while remainder is 0. CommonDialog's constructor calls createContentView to inflate and
 * wire the views, and then initView, which starts a 21-second countdown right away, ticking once a
 * second. Each tick stores the whole seconds left in remainder and shows them. Dismissing the
 * dialog cancels the timer.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.utils.ResourceHelper;

/**
 * 账户注销的dialog
 */
public class AccountCancellationDialog extends CommonDialog {

    /**
     * These fields get their values inside the CommonDialog constructor, before this class's field
     * initializers run, so giving any of them an initializer would overwrite those values.
     */
    private ButtonListener listener;
    private CountDownTimer timer;
    private long remainder;
    private TextView tv_countdown, tv_log_off;

    public AccountCancellationDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_account_cancellation, null, false);
        tv_countdown = view.findViewById(R.id.tv_countdown);
        tv_log_off = view.findViewById(R.id.tv_log_off);
        tv_log_off.setOnClickListener(v -> {
            if (remainder != 0) return;
            if (listener != null) {
                listener.clickListener();
            }
        });
        View cancelButton = view.findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    @Override
    protected void initView() {
        this.setOnDismissListener((DialogInterface dialog) -> {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        });
        timer = new CountDownTimer(21000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: 20400 ms left gives remainder 20 and a label of 20
                // followed by the seconds string.
                remainder = millisUntilFinished / 1000;
                String time = remainder + ResourceHelper.getString(R.string.text_util_second);
                tv_countdown.setText(time);
            }

            @Override
            public void onFinish() {
                tv_countdown.setVisibility(View.GONE);
                tv_log_off.setTextColor(Color.parseColor("#333333"));
                tv_log_off.setBackgroundResource(R.drawable.shape_s1_82333333_ffffff_100);
            }
        }.start();
    }

    public void setOnClickListener(ButtonListener listener) {
        this.listener = listener;
    }

    public interface ButtonListener {
        void clickListener();
    }
}
