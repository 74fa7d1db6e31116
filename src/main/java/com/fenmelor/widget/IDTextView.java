package com.fenmelor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lee.module_base.utils.AppUtils;

/**
 * A user or room id. An ordinary id (seven or more digits) is plain text in the given colour; a
 * special id (shorter, or with letters) is drawn with the pink-yellow-blue gradient: pastel where
 * the given colour is light (the id lies on a dark ground), deep where it is dark (a pale ground).
 */
public class IDTextView extends AppCompatTextView {

    private static final int[] PRETTY_COLORS = {0xFFFB92FF, 0xFFFFF177, 0xFF66F8FF};
    private static final int[] DEEP_COLORS = {0xFFAD1457, 0xFF8D5A00, 0xFF00697A};

    private boolean pretty;

    public IDTextView(Context context) {
        super(context);
    }

    public IDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IDTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param color text colour of an ordinary id, like "#666666"; empty keeps the current one
     * @param isID  true shows it as "ID:..."
     */
    public void setIdText(String text, String color, boolean isID) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        pretty = !(text.length() >= 7 && !AppUtils.judgeContainsLetter(text));
        getPaint().setShader(null);
        if (!TextUtils.isEmpty(color)) {
            try {
                setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
            }
        }
        setText(isID ? AppUtils.getID(text) : text);
        requestLayout();
    }

    public void setIdText(String text, String color) {
        setIdText(text, color, true);
    }

    public void setSurfingId(String surfing, String color, boolean isID) {
        setIdText(surfing, color, isID);
    }

    /** The id as given (no "ID:"), in the colour. */
    public void setColoredText(String text, String color) {
        setIdText(text, color, false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pretty && getWidth() > 0) {
            boolean paleGround = Color.luminance(getCurrentTextColor()) < 0.5f;
            getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, paleGround ? DEEP_COLORS : PRETTY_COLORS, null, Shader.TileMode.CLAMP));
        }
    }
}
