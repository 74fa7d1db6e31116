/*
 * Text view with a checked flag that swaps between two background drawables and text colours; each
 * constructor calls setChecked(false), so it starts in the unchecked look.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenmelor.room.R;

public class FirstRechargeCheckedTextView extends AppCompatTextView {


    private boolean checked;

    public FirstRechargeCheckedTextView(Context context) {
        super(context);
        initState();
    }

    private void initState() {
        setChecked(false);
    }

    /**
     * Reapplies background and text colour on every call, even when the flag is unchanged; the
     * flag has no getter, so callers track the state themselves.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            this.setBackgroundResource(R.drawable.recharge_checked_bg);
            this.setTextColor(Color.WHITE);
        } else {
            this.setBackgroundResource(R.drawable.recharge_normal_bg);
            this.setTextColor(getResources().getColor(R.color.c_04ffffff));
        }
    }

    public FirstRechargeCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public FirstRechargeCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }
}
