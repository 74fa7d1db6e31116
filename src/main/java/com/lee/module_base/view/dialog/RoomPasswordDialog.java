/*
 * Collects a four-character room password in four one-character EditText boxes and hands the
 * joined string to a LockPasswordListener. TextWatchers on each box move focus forward once a
 * character is typed and keep only the newest character in a box, while the shared onKey handler
 * moves backward on delete. show, through ParameterCommonDialog, calls initializeView to attach
 * these handlers before the dialog appears, then focuses the first box and raises the keyboard.
 * Submitting via the sure button goes through only when all four characters are present, and the
 * dialog closes on submit only if setListener was called.
 */
package com.lee.module_base.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.kpswitch.util.KeyboardUtil;

import java.util.regex.Pattern;

import kotlin.Unit;

public class RoomPasswordDialog extends ParameterCommonDialog implements View.OnKeyListener {

    String oldpassword = "";
    EditText etCode1;
    EditText etCode2;
    EditText etCode3;
    EditText etCode4;
    TextView idTvNextbuttom;
    TextView idTvCancelbuttom;
    LinearLayout ivBtnSure;
    ImageView ivFree;
    ImageView ivCoin;
    TextView tvCase;


    public RoomPasswordDialog(@NonNull Context context) {
        super(context);
    }

    public static RoomPasswordDialog create(Activity context) {
        return new RoomPasswordDialog(context);
    }


    private void refreshUi() {
        idTvNextbuttom.setVisibility(View.VISIBLE);
        //重置状态
        etCode1.setText("");
        etCode2.setText("");
        etCode3.setText("");
        etCode4.setText("");
        etCode1.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(etCode1);
            }
        }, 100);
        oldpassword = "";
    }

    private void triggerSubmit() {
        // Joins the four boxes in order. Example: boxes holding "1", "2", "3" and "4" give "1234".
        String password = etCode1.getText().toString() + etCode2.getText().toString()
                + etCode3.getText().toString() + etCode4.getText().toString();
        if (TextUtils.isEmpty(password)) return;

        // The trimmed length must be exactly 4, so a partly filled code is ignored and the boxes
        // keep their content.
        if (password.trim().length() == 4) {
            etCode1.setText("");
            etCode2.setText("");
            etCode3.setText("");
            etCode4.setText("");
            oldpassword = password;
            // The boxes are cleared before the listener check, so without a listener the input is
            // wiped but the dialog stays open.
            if(mListener != null) {
                mListener.backPasswod(password);
                dismiss();
            }
        }
    }


    LockPasswordListener mListener;


    @Override
    protected View createContentView(ViewGroup parent) {
        // Inflates the password layout and caches its views; setSureMessage and showFreeOrCast use
        // these fields.
        View view = getLayoutInflater().inflate(R.layout.dialog_lock_healthymodel, parent,
                false);
        etCode1 = view.findViewById(R.id.id_et_input_code_1);
        etCode2 = view.findViewById(R.id.id_et_input_code_2);
        etCode3 = view.findViewById(R.id.id_et_input_code_3);
        etCode4 = view.findViewById(R.id.id_et_input_code_4);
        idTvNextbuttom = view.findViewById(R.id.id_tv_nextbuttom);
        idTvCancelbuttom = view.findViewById(R.id.id_tv_cancel);
        ivBtnSure = view.findViewById(R.id.iv_btn);
        ivCoin = view.findViewById(R.id.ivCoin);
        ivFree = view.findViewById(R.id.ivFree);
        tvCase = view.findViewById(R.id.tv_content_2);




        return view;
    }


    @Override
    public void initializeView() {
        // ViewExtensionKt.click takes a Kotlin lambda, so each Java lambda returns Unit.INSTANCE.
        ViewExtensionKt.click(ivBtnSure, v-> {
            triggerSubmit();
            return Unit.INSTANCE;
        });
        ViewExtensionKt.click(idTvCancelbuttom, v-> {
            dismiss();
            return Unit.INSTANCE;
        });
        //设置输入监听
        etCode1.addTextChangedListener(new TextWatcher() {

            String strOld;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:"+s+","+start+","+count+","+after);
                // The previous text is kept so onTextChanged can tell an insertion from a deletion
                // by comparing lengths.
                strOld = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:"+s+","+start+","+before+","+count);

                // Longer than before means a character was added. If the box already held one, the
                // old one is removed so only the new stays: strOld "3" plus typed "5" gives "35",
                // and replaceFirst leaves "5". Pattern.quote makes characters such as '.' or '*'
                // match literally.
                if (s.length() > strOld.length()){
                    //input
                    if (strOld.length() > 0) {
                        // This setText re-enters the watcher with shorter text, which matches
                        // neither branch, so focus moves only once.
                        etCode1.setText(s.toString().replaceFirst(Pattern.quote(strOld), ""));
                    }
                    etCode2.requestFocus();
                }else if(s.length() == strOld.length() && strOld.length() > 0){
                    // Same length with content means the character was replaced in place, for
                    // example by typing over a selection; focus still advances.
                    etCode2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:"+s);
            }
        });
        etCode2.addTextChangedListener(new TextWatcher() {
            boolean isAdd;
            String strOld;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:"+s+","+start+","+count+","+after);
                strOld = s.toString();
                isAdd = start < after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:"+s+","+start+","+before+","+count);

                // Same forward-moving rule as the first box, passing focus on to the next box.
                if (s.length() > strOld.length()){
                    //add text
                    if (strOld.length() > 0){
                        etCode2.setText(s.toString().replaceFirst(Pattern.quote(strOld), ""));
                    }
                    etCode3.requestFocus();
                }else if(s.length() == strOld.length() && strOld.length() > 0){
                    etCode3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:"+s);
            }
        });
        etCode3.addTextChangedListener(new TextWatcher() {
            boolean isAdd;
            String strOld;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:"+s+","+start+","+count+","+after);
                strOld = s.toString();
                isAdd = start < after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:"+s+","+start+","+before+","+count);

                if (s.length() > strOld.length()){
                    //add text
                    if (strOld.length() > 0){
                        etCode3.setText(s.toString().replaceFirst(Pattern.quote(strOld), ""));
                    }
                    etCode4.requestFocus();
                }else if(s.length() == strOld.length() && strOld.length() > 0){
                    etCode4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:"+s);
            }
        });
        etCode4.addTextChangedListener(new TextWatcher() {
            boolean isAdd;
            String strOld;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.v("BindPhoneCodeFragment", "beforeTextChanged:"+s+","+start+","+count+","+after);
                strOld = s.toString();
                isAdd = start < after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.v("BindPhoneCodeFragment", "onTextChanged:"+s+","+start+","+before+","+count);
                // The last box keeps only the newest character but has no box to move focus to.
                if (s.length() > strOld.length()){
                    //add text
                    if (strOld.length() > 0){
                        etCode4.setText(s.toString().replaceFirst(Pattern.quote(strOld), ""));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.v("BindPhoneCodeFragment", "afterTextChanged:"+s);
                // Runs after any change in the last box, including a deletion, and hides the
                // keyboard.
                KeyboardUtil.hideKeyboard(etCode4);
            }
        });
        //设置删除监听
        etCode1.setOnKeyListener(this);
        // One handler serves all four boxes and tells them apart by view id.
        etCode2.setOnKeyListener(this);
        etCode3.setOnKeyListener(this);
        etCode4.setOnKeyListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden and the window resizes when it appears; show then opens it
        // explicitly.
        if (getWindow() !=null)
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }



    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of a delete press is handled, so one press acts once.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            EditText et = (EditText) v;
            // A filled box is cleared in place; an empty box clears the box before it and moves
            // focus there. Example: with "1" and "2" in the first two boxes and focus on the empty
            // third, delete clears the second and focuses it. The first box has no earlier box, so
            // nothing happens there.
            if (et.getText().toString().length() > 0){
                et.setText("");
            }else{
                int vid = v.getId();
                if (vid == R.id.id_et_input_code_4){
                    etCode3.setText("");
                    etCode3.requestFocus();
                }else if (vid == R.id.id_et_input_code_3){
                    etCode2.setText("");
                    etCode2.requestFocus();
                }else if (vid == R.id.id_et_input_code_2){
                    etCode1.setText("");
                    etCode1.requestFocus();
                }
            }
        }
        // Returning false lets the EditText still apply its own delete handling after this.
        return false;
    }

    public RoomPasswordDialog setListener(LockPasswordListener mListener) {
        this.mListener = mListener;
        return this;
    }

    @Override
    public void show() {
        // super.show runs initializeView first, so the handlers are in place before focus lands on
        // the first box.
        super.show();
        etCode1.requestFocus();
        // The keyboard request is posted with a 100 ms delay rather than made at once, after show
        // has put the window up.
        etCode1.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showKeyboard(etCode1);
            }
        }, 100);
    }

    public void setSureMessage(String message) {
        // The views are null until createContentView has inflated the layout, so a call before
        // that is ignored.
        if(idTvNextbuttom != null) {
            idTvNextbuttom.setText(message);
        }
    }

    public void showFreeOrCast(int count) {
        // A positive count shows the coin icon with the formatted cost; zero or less shows only
        // the free icon and hides the cost text. The layout must already be inflated, since the
        // views are used directly.
        if(count > 0) {
            ivFree.setVisibility(View.GONE);
            ivCoin.setVisibility(View.VISIBLE);
            tvCase.setVisibility(View.VISIBLE);
            tvCase.setText(ResourceHelper.format(R.string.text_noble_toast_no_kick_cast, count));
        } else {
            ivFree.setVisibility(View.VISIBLE);
            ivCoin.setVisibility(View.GONE);
            tvCase.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the four-character password once triggerSubmit accepts it.
     */
    public interface LockPasswordListener {
        void backPasswod(String passwod);
    }
}
