/*
 * Dialog with a text field, a submit button and a countdown label. initView finds the views and
 * wires the button to submit, which rejects blank input with a toast and otherwise hands the text
 * to the listener set through setListener. startCountdown ticks once a second and shows how much
 * remains of the three days after the user's registration time. It stops its timer once that
 * window has passed.
 */
package com.fenmelor.home.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.CommonDialog;

public class CountdownInputDialog extends CommonDialog {

    private InputSubmitListener listener;

    EditText inputEdit;

    TextView submitButton;

    TextView countdownText;

    RxTimer timer;

    public CountdownInputDialog(@NonNull Context context) {
        super(context);
    }

    private void submit(){
        // Blankness is judged on the trimmed text, but the listener receives the untrimmed text,
        // so surrounding spaces reach it. setListener must have been called before a non-blank
        // submit.
        if (TextUtils.isEmpty(inputEdit.getText().toString().trim())){
            ToastUtils.showShort(ResourceHelper.getString(R.string.not_null));
        }else{
            listener.onSubmit(inputEdit.getText().toString());
        }
    }

    public void clearInput(){
        inputEdit.setText("");
    }

    public void startCountdown(){
        // Cancelling any earlier timer first means repeated calls leave only one timer updating
        // the label.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new RxTimer();
        long createTime = UserManager.getInstance().getUserBean().getRegisterTime();
        // A zero initial delay makes the first tick, and so the first label text, arrive right
        // away rather than after a second.
        timer.interval(countdownText, 0, 1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                // seconds left of the three days after registration
                long remain = (3 * 24 * 60 * 60 * 1000 + createTime - System.currentTimeMillis()) / 1000;
                // registerTime is compared with System.currentTimeMillis, so it is read as epoch
                // milliseconds. Registering one day ago gives 259,200,000 - 86,400,000 =
                // 172,800,000 ms, shown as 172,800 seconds left.
                if (remain > 0) {
                    String miss = DateTimeUtils.FormatMiss(remain);
                    countdownText.setText("剩余可填时间：" + miss);
                } else {
                    // At or past the deadline the timer is stopped and the label keeps the last
                    // text it showed.
                    timer.cancel();
                    timer = null;
                }
            }
        });
    }

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_input_layout, container, false);
    }

    public void setListener(InputSubmitListener listener) {
        this.listener = listener;
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void initView() {
        inputEdit = findViewById(R.id.inputEdit);
        submitButton = findViewById(R.id.submitButton);
        countdownText = findViewById(R.id.countdownText);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public interface InputSubmitListener {

        void onSubmit(String inputString);

    }
}
