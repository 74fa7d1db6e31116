/*
 * Makes the direct RadioButton children of a RelativeLayout act as one exclusive group. Each
 * layout pass registers the group as their checked-change listener, and updateCheckedId tracks the
 * checked id, unchecks the others and forwards each newly checked button to the optional outside
 * listener.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.IdRes;

public class RelativeRadioGroup extends RelativeLayout implements CompoundButton.OnCheckedChangeListener {

    /**
     * -1 means no button is checked, and getCheckedRadioButtonId returns it as is.
     */
    private int checkedId = -1;
    private CompoundButton.OnCheckedChangeListener listener;

    public RelativeRadioGroup(Context context) {
        super(context);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


    }

    /**
     * A button checked again while already recorded returns at once. A newly checked id becomes
     * current, the outside listener hears it, and every other direct RadioButton is unchecked.
     * Those unchecks call back here with isChecked false and a non-current id, so they fall
     * through without notifying. For example, with A checked, checking B records B, reports (B,
     * true) and unchecks A silently.
     */
    private void updateCheckedId(@IdRes final int id, boolean isChecked) {

        if (id != -1 && (checkedId == id)) {
            return;
        }
        if (id != -1) {
            CompoundButton button = findViewById(id);
            if ((id != checkedId) && (isChecked)) {
                checkedId = id;
                if (listener != null) {
                    listener.onCheckedChanged(button, true);
                }
                for (int i = 0; i < getChildCount(); i++) {
                    View view = getChildAt(i);
                    if ((view instanceof RadioButton) && (view.getId() != id)) {
                        ((RadioButton) view).setChecked(false);
                    } else if ((view instanceof RadioButton) && (view.getId() == id)) {
                        ((RadioButton) view).setChecked(true);
                    }
                }
            }
            if ((id == checkedId) && (!isChecked)) {
                checkedId = id;
                if (listener != null) {
                    listener.onCheckedChanged(button, false);
                }
            }
        } else if (isChecked && checkedId != -1) {
            CompoundButton button = findViewById(checkedId);
            checkedId = -1;
            if (button instanceof RadioButton) {
                button.setChecked(false);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        updateCheckedId(buttonView.getId(), isChecked);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // Children that implement the listener interface themselves are left without this
            // group's listener.
            if ((view instanceof RadioButton) && (!(view instanceof CompoundButton.OnCheckedChangeListener))) {
                ((RadioButton) view).setOnCheckedChangeListener(this);
            }
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

}
