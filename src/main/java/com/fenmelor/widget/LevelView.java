/*
 * Shows a badge in an image view by asking the shared LevelIconTable for the drawable of a level.
 * The bean setter sends the bean's level through the same path.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fenmelor.util.LevelIconTable;
import com.lee.module_base.api.bean.user.LevelInfoBean;

/**
 * The badge of a user level.
 */
public class LevelView extends AppCompatImageView {

    public LevelView(Context context) {
        super(context);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLevel(int level) {
        // Accepts any int, because the table clamps it: level 0 shows the first badge.
        setImageResource(LevelIconTable.getInstance().getLevelIconResId(level));
    }

    /** The level of the bean; level 1 when there is none. */
    public void setLevelInfBean(LevelInfoBean bean) {
        setLevel(bean == null ? 1 : bean.getLevel());
    }
}
