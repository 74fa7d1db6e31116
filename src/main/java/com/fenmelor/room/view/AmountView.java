/*
 * Quantity picker built from an inflated layout: a text field flanked by decrease and increase
 * buttons. The current value lives in amount and is kept between 1 and maxNum. Button clicks
 * change it by one and write it into the field, while typed text is parsed back into amount in
 * afterTextChanged, which also clamps it. Changes are reported to an optional
 * OnAmountChangeListener.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmelor.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";


    private TextView etAmount;
    private ImageView btnDecrease;
    private ImageView btnIncrease;

    private int amount = 1; // 当前数量
    private int maxNum = 999;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = (TextView) findViewById(R.id.etAmount);
        btnDecrease = (ImageView) findViewById(R.id.btnDecrease);
        btnIncrease = (ImageView) findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        // Attributes are read by index: 1 is the button width (default WRAP_CONTENT), 3 the text
        // field width (default 80 px), and 2 a pixel size that, if non-zero, is applied as the
        // text size.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        int btnWidth = a.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT);
        int tvWidth = a.getDimensionPixelSize(3, 80);
        int tvHeight = a.getDimensionPixelSize(2, 0);
        int btnTextSize = a.getDimensionPixelSize(0, 0);

        a.recycle();

        // Both buttons share one LayoutParams instance, and all three children fill the parent's
        // height.
        LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        LayoutParams tvParams = new LayoutParams(tvWidth, LayoutParams.MATCH_PARENT);
        etAmount.setLayoutParams(tvParams);

        if (tvHeight != 0) {
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvHeight);
        }

    }

    @Override
    public void onClick(View v) {
        // 如果点击的是减少按钮，并且 数量 > 1
        // 那么 数量 - 1
        if (v.getId() == R.id.btnDecrease) {
            if (amount > 1) {
                amount--;
                etAmount.setText("" + amount);
            }
        }

        // 如果点击的是增加按钮，并且当前数量 < 限制数量
        // 那么 数量 + 1
        else if (v.getId() == R.id.btnIncrease) {
            if (amount < maxNum) {
                amount++;
                etAmount.setText("" + amount);
            }
        }
        // The listener is called after every click, including a click at a bound where amount did
        // not change, such as decrease at 1.
        etAmount.clearFocus();
        // 如果已经注册了回调接口，那么调用这个方法
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // An empty field leaves amount unchanged so the user can clear it while typing. Text that
        // is not an integer makes Integer.valueOf throw NumberFormatException.
        if (s.toString().isEmpty()) return;

        // setText calls from onClick and from this method re-enter here through the TextWatcher.
        amount = Integer.valueOf(s.toString());
        // 当前数量大于限定数量
        if (amount > maxNum) {
            // With maxNum 999, typing 1200 first stores 1200. This setText then re-enters the
            // method, which stores 999. The listener is not called on this path.
            etAmount.setText("" + maxNum);
        }
        //如果更改下1，则会修改原来的
        else if (amount < 1) {
            amount = 1;
            etAmount.setText("" + amount);
            // 如果已经注册了回调接口，那么调用这个方法
            if (mListener != null){
                mListener.onAmountChange(this, amount);
            }
        }
    }

    /**
     * 注册一个回调接口，当发生改变的时候
     * 回调
     */
    public interface OnAmountChangeListener {
        public void onAmountChange(View view, int amount);
    }

    public void setOnAmountChangeListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /**
     * Only the bound changes here; an amount already above it is not clamped by this call.
     */
    public void setmaxNum(int num) {
        maxNum = num;
    }


}
