/*
 * Handles entry of a six-digit code through six single-character boxes inflated from a layout. The
 * class acts as both text watcher and key listener for all six boxes. Typing into any box moves
 * focus to the first empty box and hides the cursor in the filled boxes before it. A delete
 * key-down clears the last filled box and focuses it, with at most one clear per 100ms.
 */
package com.fenmelor.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fenmelor.R;

import java.util.ArrayList;

public class VertifyCodeEditText extends LinearLayout  implements TextWatcher, View.OnKeyListener {
    /**
     * Box order sets the fill and delete order, with box 0 first.
     */
    private ArrayList<EditText> boxes= new ArrayList<>();
    private EditText digitBox0;
    private EditText digitBox1;
    private EditText digitBox2;
    private EditText digitBox3;
    private EditText digitBox4;
    private EditText digitBox5;

    public VertifyCodeEditText(Context context) {
        super(context);
        this.initViews();
    }

    public VertifyCodeEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public VertifyCodeEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.view_vertify_code_edittext, this);
        this.setOrientation(LinearLayout.VERTICAL);
        // Layout ids digit_box_1 to digit_box_6 map to fields 0 to 5.
        this.digitBox0 = (EditText)this.findViewById(R.id.digit_box_1);
        this.digitBox1 = (EditText)this.findViewById(R.id.digit_box_2);
        this.digitBox2 = (EditText)this.findViewById(R.id.digit_box_3);
        this.digitBox3 = (EditText)this.findViewById(R.id.digit_box_4);
        this.digitBox4 = (EditText)this.findViewById(R.id.digit_box_5);
        this.digitBox5 = (EditText)this.findViewById(R.id.digit_box_6);
        this.digitBox0.setFocusable(true);
        this.digitBox0.addTextChangedListener(this);
        this.digitBox1.addTextChangedListener(this);
        this.digitBox2.addTextChangedListener(this);
        this.digitBox3.addTextChangedListener(this);
        this.digitBox4.addTextChangedListener(this);
        this.digitBox5.addTextChangedListener(this);
        this.digitBox0.setOnKeyListener(this);
        this.digitBox1.setOnKeyListener(this);
        this.digitBox2.setOnKeyListener(this);
        this.digitBox3.setOnKeyListener(this);
        this.digitBox4.setOnKeyListener(this);
        this.digitBox5.setOnKeyListener(this);

        boxes.clear();
        boxes.add(digitBox0);
        boxes.add(digitBox1);
        boxes.add(digitBox2);
        boxes.add(digitBox3);
        boxes.add(digitBox4);
        boxes.add(digitBox5);
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty changes are ignored, so the setText("") in clearLastDigit does not pull focus
        // forward again.
        if (editable.length()!=0){
            focusFirstEmpty();
        }
    }

    /**
     * Example: with boxes 0 to 2 filled, their cursors are hidden and box 3 gets focus. When all
     * six are filled, every cursor is hidden and focus stays where it is.
     */
    private void focusFirstEmpty(){
        for (EditText box : boxes) {
            if (box.getText().length()<1){
                box.setCursorVisible(true);
                box.requestFocus();
                return;
            }
            box.setCursorVisible(false);
        }

        boxes.get(boxes.size()-1).getText().length();

    }
    /**
     * Time of the last accepted clear, used to drop delete presses that come within 100ms of it.
     */
    private long lastDeleteTime;
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            clearLastDigit();
        }
        // Returning false lets the box also handle the key in its normal way.
        return false;
    }
    private void clearLastDigit() {
        long now = System.currentTimeMillis();
        // 从后往前查找第一个非空输入框
        for (int i = boxes.size() - 1; i >= 0; i--) {
            final EditText box = boxes.get(i);
            // 找到第一个有内容的框
            if (box.getText().length() >= 1) {
                // 防抖：防止连续删除过快（如长按退格键）
                if (now - lastDeleteTime > 100) {
                    box.setText(""); // 删除内容
                    box.setCursorVisible(true); // 显示光标
                    box.requestFocus(); // 焦点切换到当前框

                    lastDeleteTime = now;
                }
                break; // 找到第一个有内容的框后退出循环
            }
        }
    }

}
