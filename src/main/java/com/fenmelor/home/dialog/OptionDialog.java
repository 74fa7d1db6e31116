/*
 * Two-choice dialog: a tap on the first or second button reports position 0 or 1 to the listener
 * and then dismisses.
 */
package com.fenmelor.home.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.view.dialog.CommonDialog;

public class OptionDialog extends CommonDialog {

    private OptionClickListener listener;

    private View firstButton, secondButton;

    public OptionDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createContentView(ViewGroup container) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_option_layout, container, false);
        // The buttons are looked up here rather than in initView, so initView depends on
        // createContentView having run first.
        firstButton = view.findViewById(R.id.firstButton);
        secondButton = view.findViewById(R.id.secondButton);
        return view;
    }

    @Override
    protected void initView() {
        firstButton.setOnClickListener(view -> {
            // Without a listener a tap does nothing and the dialog stays open.
            if (listener != null) {
                listener.onClick(0);
                dismiss();
            }
        });
        secondButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(1);
                dismiss();
            }
        });
    }

    public interface OptionClickListener {

        void onClick(int position);

    }
}
