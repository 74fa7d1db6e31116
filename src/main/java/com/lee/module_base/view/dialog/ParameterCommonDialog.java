/*
 * Dialog base that leaves initView empty and instead runs the subclass's initializeView on every
 * show call, just before the dialog is displayed.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class ParameterCommonDialog extends CommonDialog {

    public ParameterCommonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void show() {
        initializeView();
        super.show();
    }

    @Override
    protected void initView() {
        // do nothing
    }

    public abstract void initializeView();

    public ParameterCommonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
}
