/*
 * Stepper that inflates add and sub buttons over a progress bar, keeping the count in num while
 * getNum reads it back from the bar's progress. Clicks go through onClick, which steps num, pushes
 * it to the bar through setNum and tells the listener the direction. setMaxNum sets the bar's max
 * and puts the count back to 1, so it has to be called before stepping can do anything.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.fenmelor.room.R;

/**
 * Add/subtract stepper whose count is mirrored into a ProgressBar. The upper bound comes from
 * setMaxNum, and the lower bound is 1.
 */
public class CicleAddAndSubView extends LinearLayout implements View.OnClickListener {
    private View rootView;
    private ImageView subButton, addButton;
    private ProgressBar progressBar;

    private int num, maxNum;
    private OnNumChangeListener numChangeListener;

    public CicleAddAndSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.cicle_add_sub_view, this);
        bindViews();
        // reset runs before any listener can be registered, so its callback branch is skipped here
        // and it only puts num at 1 and shows the sub button and bar.
        reset();
        setListeners();
    }

    private void reset() {
        num = 1;
        setNum(num);
        if (numChangeListener != null) {
            numChangeListener.onNumChange(rootView, 1, getNum());
        }
    }

    private void bindViews() {
        addButton = rootView.findViewById(R.id.add_button);
        subButton = rootView.findViewById(R.id.sub_button);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    private void setListeners() {
        addButton.setOnClickListener(this);
        subButton.setOnClickListener(this);
    }

    private void setNum(int num) {
        this.num = num;
        // Counts of 0 or less hide the sub button and bar with INVISIBLE, which keeps their space
        // in the layout.
        if (num > 0) {
            subButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(VISIBLE);
        } else {
            subButton.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(INVISIBLE);
        }
        progressBar.setProgress(num);
    }

    /**
     * Reads the bar rather than num, so the value is clamped to the bar's range: after
     * setMaxNum(0) the bar clamps progress to 0, and getNum returns 0 while num is 1.
     */
    public int getNum() {
        return progressBar.getProgress();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_button:
                // maxNum starts at 0, so add does nothing until setMaxNum is called with a value
                // above 1.
                if (num < maxNum) {
                    num = num + 1;
                    setNum(num);
                    // 回调接口
                    if (numChangeListener != null) {
                        numChangeListener.onNumChange(rootView, 1, getNum());
                    }
                }
                break;
            case R.id.sub_button:
                // Sub stops at 1, so once setMaxNum has run the count stays within 1..maxNum.
                if (num > 1) {
                    num = num - 1;
                    setNum(num);
                    // 回调接口
                    if (numChangeListener != null) {
                        numChangeListener.onNumChange(rootView, 0, getNum());
                    }
                }
                break;
        }
    }

    /**
     * @param maxNum 最大数
     */
    public void setMaxNum(int maxNum) {
        // Writes num and the bar directly instead of going through setNum, so the sub button
        // visibility is left as it was and no onNumChange fires.
        this.maxNum = maxNum;
        num = 1;
        progressBar.setMax(maxNum);
        progressBar.setProgress(1);
    }


    // 回调
    public interface OnNumChangeListener {
        /**
         * sign is 1 after an add and 0 after a sub; num is the value read back from the progress
         * bar.
         */
        void onNumChange(View view, int sign, int num);
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        numChangeListener = listener;
    }
}
