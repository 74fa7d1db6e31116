/*
 * A horizontal row of identical star images whose count is set by setStartLevel.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ScreenUtil;

public class StarView extends LinearLayout {
    public StarView(Context context) {
        super(context);
        initOrientation();
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOrientation();
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOrientation();
    }

    private void initOrientation(){
        setOrientation(HORIZONTAL);
    }

    /**
     * Clears the row and then adds startLevel stars, each with a 2 dp left margin, so calling it
     * again replaces the row rather than appending to it. Zero or a negative level leaves the row
     * empty, and level 3 gives three stars.
     */
    public void setStartLevel(int startLevel){
        removeAllViews();
        for(int i = 0;i<startLevel;i++){
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.star_level);
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtil.dp2px(2f);
            imageView.setLayoutParams(params);
            addView(imageView);
        }
    }
}
