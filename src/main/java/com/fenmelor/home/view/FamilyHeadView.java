/*
 * Inflates layout_family_head into itself. Each of the three constructors calls init after super,
 * so the children exist as soon as construction ends.
 */
package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;

public class FamilyHeadView extends ConstraintLayout {
    public FamilyHeadView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_family_head, this);
    }

    public FamilyHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FamilyHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
