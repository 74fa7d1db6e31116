package com.fenmelor.home.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenmelor.room.R;

/**
 * The manage button of a family member row. State true: the member is an ordinary member and can
 * be made a manager ("set manager"); false: the member is a manager ("remove manager").
 */
public class ManageTextView extends AppCompatTextView {

    private boolean state = true;

    public ManageTextView(Context context) {
        this(context, null);
    }

    public ManageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(true);
    }

    public void setState(boolean canSetManager) {
        state = canSetManager;
        setText(canSetManager ? R.string.set_member_manager : R.string.remove_member_manager);
        setSelected(!canSetManager);
    }

    public boolean getState() {
        return state;
    }

    /** True when a tap makes the member a manager, false when it removes the manager role. */
    public boolean canSetManager() {
        return state;
    }
}
