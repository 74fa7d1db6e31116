/*
 * Shows a string vertically by placing one TextView per character inside a vertical LinearLayout.
 */
package com.fenmelor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerticalTextView extends LinearLayout {

  private String text;
  private int textColor;
  private Context context;

  public VerticalTextView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    this.context = context;
  }

  public VerticalTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    this.context = context;
  }

  public void setText(String text) {
    this.text = text;
    rebuildViews();
  }

  public void setTextSize(int textSize) {
  }

  /**
   * Rebuilds the layout from scratch: existing children are removed, then each character becomes
   * its own TextView in order. Null text leaves the layout empty.
   */
  private void rebuildViews() {
    removeAllViews();
    if (text != null) {
      char[] arr = text.toCharArray();
      for (int i = 0; i < arr.length; i++) {
        TextView textView = new TextView(context);
        textView.setTextColor(textColor);
        textView.setText(text.substring(i, i + 1));
        addView(textView);
      }
    }
  }

  /**
   * This only stores the color, which is applied at the next setText. Call it before setText for
   * the color to affect the shown text.
   */
  public void setTextColor(int color) {
    textColor = color;
  }
}
