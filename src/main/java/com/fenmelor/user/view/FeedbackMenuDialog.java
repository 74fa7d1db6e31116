/*
 * Bottom sheet offering two actions. One opens the official customer service through
 * CustomerServiceManager using the application context. The other starts FeedbackActivity with the
 * string from setSource in the "source" extra. A tap on either action dismisses the sheet.
 */
package com.fenmelor.user.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.user.activity.FeedbackActivity;
import com.fenmelor.util.CustomerServiceManager;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;

public class FeedbackMenuDialog extends BaseBottomEnterDialog implements View.OnClickListener {
    private String source;

    public FeedbackMenuDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return 2131558635;
    }

    /**
     * Call before the user taps feedback; otherwise the "source" extra is null.
     */
    public void setSource(String source){
        this.source = source;
    }

    @Override
    protected void initViews(Context context) {
        findViewById(R.id.tv_official_customer_service).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_official_customer_service){
            CustomerServiceManager.getInstance().openService(getContext().getApplicationContext());
        }else if(v.getId() == R.id.tv_feedback){
            Intent intent = new Intent();
            // NEW_TASK lets startActivity run even when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(getContext(), FeedbackActivity.class);
            intent.putExtra("source", source);
            getContext().startActivity(intent);
        }
        // Runs after either branch, and also for any other clicked id.
        dismiss();
    }
}
