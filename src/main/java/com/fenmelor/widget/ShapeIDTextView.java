/*
 * Text view that shows a user id or uid and picks its look from the value: long values without
 * letters get a plain grey style, all others a black pill with three-color gradient text.
 * setIdText applies the style, padding and text in one call, and setId is a shortcut for the id
 * case.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.fenmelor.room.R;
import com.hjq.shape.view.ShapeTextView;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ResourceHelper;

public class ShapeIDTextView extends ShapeTextView {

    public ShapeIDTextView(Context context) {
        this(context, null);
    }

    /**
     * 设置id or uid
     */
    public void setIdText(String text, boolean isID) {
        // Null or empty text returns early, leaving the previous style and text unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A value shorter than 7 characters always takes the pill branch, whatever its content.
        if (text.length() >= 7 && !AppUtils.judgeContainsLetter(text)) {
            getShapeDrawableBuilder()
                    .setSolidColor(0)
                    .intoBackground();
            getTextColorBuilder().setTextGradientColors(ResourceHelper.getColor(R.color.c_666666),
                    ResourceHelper.getColor(R.color.c_666666))
                    .intoTextColor();
        } else {
            getShapeDrawableBuilder()
                    .setSolidColor(ResourceHelper.getColor(R.color.black))
                    .setRadius(30)
                    .intoBackground();
            getTextColorBuilder().setTextGradientColors(ResourceHelper.getColor(R.color.c_FB92FF),
                    ResourceHelper.getColor(R.color.c_FFF177),
                    ResourceHelper.getColor(R.color.c_66F8FF))
                    .intoTextColor();
        }

        // Padding is given in raw pixels, not dp.
        setPaddingRelative(5, 0, 5, 0);
        if (isID) {
            // With isID the shown text is whatever AppUtils.getID returns for the value, not the
            // value itself.
            setText(AppUtils.getID(text));
        } else {
            setText(text);
        }
    }

    /**
     * 设置ID
     */
    public void setId(String id) {
        setIdText(id, true);
    }

    public ShapeIDTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeIDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
