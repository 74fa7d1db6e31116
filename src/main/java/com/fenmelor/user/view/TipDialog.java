/*
 * Shows the tip layout as a dialog; initView only looks up the confirm view.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.view.dialog.CommonDialog;

public class TipDialog extends CommonDialog {

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup vg) {
        // Inflated against the container, so the root's layout_* attributes are applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_tip, vg, false);
    }

    @Override
    protected void initView() {
        TextView tvDetermine = findViewById(R.id.tv_confirm);
    }
}
