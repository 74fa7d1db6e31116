/*
 * A TextWatcher base that tracks how many characters are left under an optional limit; subclasses
 * override only the callbacks they need.
 */
package com.lee.module_base.view.kpswitch.util;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class InputWatcher implements TextWatcher {

    private int maxLength = Integer.MAX_VALUE;
    private int remnantLength = Integer.MAX_VALUE;


    public InputWatcher() {
    }

    public InputWatcher(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without a limit the count stays at Integer.MAX_VALUE; with maxLength 10 and text of
        // length 12 it becomes -2, so the count can be negative.
        if (maxLength < Integer.MAX_VALUE) {
            remnantLength = maxLength - s.length();
        }
    }

    /**
     * 获取剩余字符数量
     */
    public int getRemnantLength() {

        // Before any edit this returns Integer.MAX_VALUE.
        return remnantLength;
    }
}
