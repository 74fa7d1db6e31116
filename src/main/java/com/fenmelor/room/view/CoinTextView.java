/*
 * Text view that always shows a price as ( x followed by the price and ), with the second
 * character replaced by the diamond drawable. setText is overridden to ignore the text it is given
 * and rebuild that string from price; setNum sets price and then refreshes the text.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenmelor.R;
import com.lee.module_base.view.emoji.CenterImageSpan;

public class CoinTextView extends AppCompatTextView {

    private int price;

    public CoinTextView(Context context) {
        super(context);
    }

    public CoinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CharSequence getCoinSpannable() {
        String content = "( x" + price + ")";
        SpannableString sb = new SpannableString(content);
        Bitmap imagBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_diamond);
        if (imagBitmap != null) {
            CenterImageSpan span = new CenterImageSpan(getContext(), imagBitmap);
            // The span covers index 1, the space, so a price of 50 shows as (, the diamond, then
            // x50). If the bitmap fails to decode, the plain space stays.
            sb.setSpan(span, 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public void setNum(int price) {
        this.price = price;
        setText(getCoinSpannable());
    }
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(getCoinSpannable(), type);
    }
}
