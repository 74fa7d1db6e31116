/*
 * Shows a short line of text in a non-touchable popup window above an anchor view, then makes it
 * float upward and fade out before the window closes itself. The constructor builds a
 * RelativeLayout holding one bottom-aligned TextView and sizes the window to the text plus a
 * vertical gap. setText, or configure, which calls it last, resizes the window for new text.
 * showAt positions the popup over the anchor and starts an AnimationSet whose end listener
 * dismisses the window. The text, color, size and motion settings live in fields that reset
 * restores to defaults and that createAnimation reads each time it builds a new set.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lee.module_base.utils.AppUtils;

public class FloatingTextPopup extends PopupWindow {



    private String text = "";
    private int textColor = Color.BLACK;
    private int textSize = 16;
    private int fromYOffset = 0;
    private int travelDistance = 60;
    private float startAlpha = 1.0f;
    private float endAlpha = 0.0f;
    private int duration = 1000;
    private int verticalGap = 60;


    /**
     * Built by createAnimation, which also assigns this field; showAt reuses it across shows
     * unless it is null or animationDirty is set.
     */
    private AnimationSet animSet;


    /**
     * When true, the next showAt rebuilds animSet before starting it and clears the flag; reset
     * also clears it.
     */
    private boolean animationDirty = false;


    private Context context = null;
    private TextView textView = null;


    public FloatingTextPopup(Context context) {
        super(context);
        this.context = context;
        initLayout();
    }

    /**
     * Combines a rise from fromYOffset to -travelDistance pixels with a fade from startAlpha to
     * endAlpha, both over duration milliseconds; with the defaults the text climbs 60 px while
     * going from opaque to invisible in 1000 ms. The true argument makes both children share one
     * interpolator. The set reads the fields when built, so later field changes need a rebuild.
     */
    private AnimationSet createAnimation() {
        animSet = new AnimationSet(true);
        Animation translateAnim = new TranslateAnimation(0, 0, fromYOffset, -travelDistance);
        Animation alphaAnim = new AlphaAnimation(startAlpha, endAlpha);
        animSet.addAnimation(translateAnim);
        animSet.addAnimation(alphaAnim);
        animSet.setDuration(duration);
        animSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isShowing()) {
                    // Dismissal is posted to the current thread's looper so it runs after this
                    // animation callback returns, not inside it; the isShowing check skips it when
                    // the window is already gone.
                    new Handler().post(new Runnable() {
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return animSet;
    }


    /**
     * Measures with the width as an upper bound and no height limit, so text wider than width
     * wraps and the returned height covers every line.
     */
    private static int measureTextHeight(final TextView textView, final int width) {
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return textView.getMeasuredHeight();
    }

    /**
     * Runs once from the constructor, before any setter can be called; setText, setTextColor and
     * setTextSize all write to the textView created here.
     */
    private void initLayout() {
        RelativeLayout rootView = new RelativeLayout(context);
        RelativeLayout.LayoutParams textViewParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Bottom alignment leaves the verticalGap added to the window height as empty space above
        // the text, which the default 60 px rise moves it into.
        textViewParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setLayoutParams(textViewParam);
        rootView.addView(textView);
        setContentView(rootView);

        // Unspecified specs let the TextView take its natural size so the window can be sized to
        // fit the current text.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(w, h);

        this.setWidth(textView.getMeasuredWidth());
        this.setHeight(textView.getMeasuredHeight() + verticalGap);

        // The drawable's ARGB value has a zero alpha byte, so it draws nothing while still giving
        // the window a background.
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        this.setFocusable(false);
        // With touch and focus off, the popup receives no input, so it does not take touches that
        // land over it.
        this.setTouchable(false);
        this.setOutsideTouchable(false);
        animSet = createAnimation();
    }

    /**
     * Restores every setting to its constructor default and rebuilds the animation at once; it
     * does not touch textView, so the shown text, color and size stay until set again.
     */
    public void reset() {
        text = "";
        textColor = Color.BLACK;
        textSize = 16;
        fromYOffset = 0;
        travelDistance = 60;
        startAlpha = 1.0f;
        endAlpha = 0.0f;
        duration = 1000;
        verticalGap = 60;
        animationDirty = false;
        animSet = createAnimation();
    }

    /**
     * Null and empty text are both rejected. The popup width is the drawn text width rounded up to
     * whole pixels, and the height is measured at that width.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("text cannot be null.");
        }
        this.text = text;
        textView.setText(text);
        textView.setBackgroundDrawable(new ColorDrawable(0x000000));
        // Example: a measured advance of 57.3 px gives width 58; the height is then measured
        // wrapped to 58 px and the gap is added.
        int width = (int) Math.ceil(textView.getPaint().measureText(text));
        this.setWidth(width);
        this.setHeight(measureTextHeight(textView, width) + verticalGap);
    }

    public void setTextColor(int color) {
        this.textColor = color;
        textView.setTextColor(color);
    }

    /**
     * 一次性配置文字和颜色
     */
    public void configure(String text, int color, int textSize) {
        // Color and size are applied before setText so the width and height that setText measures
        // reflect the new size; setTextSize alone does not resize the window.
        setTextColor(color);
        setTextSize(textSize);
        setText(text);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }


    /**
     * 相对于view的左上角
     */
    public void showAt(View view) {
        // A call while the popup is already showing does nothing, so an animation in progress is
        // not restarted.
        if (!isShowing()) {
            // showAsDropDown places the popup's top at the anchor's bottom, so moving it up by
            // anchor height plus popup height puts the popup's bottom on the anchor's top edge; an
            // anchor 100 px high and a popup 80 px high give y = -180.
            int y = -view.getHeight() - getHeight();
            if(AppUtils.isRTL()){
                // In RTL the drop-down aligns the popup's right edge with the anchor's, so with
                // anchor width 200 and popup width 40 the offset 20 - 100 = -80 centres it.
                showAsDropDown(view, (getWidth() / 2) - (view.getWidth() / 2), y);
            }else{
                // Centres horizontally: anchor width 200 and popup width 40 give an offset of 100
                // - 20 = 80 from the anchor's left.
                showAsDropDown(view, (view.getWidth() / 2) - (getWidth() / 2), y);
            }
            if (animSet == null || animationDirty) {
                animSet = createAnimation();
                animationDirty = false;
            }
            textView.startAnimation(animSet);
        }
    }

}
