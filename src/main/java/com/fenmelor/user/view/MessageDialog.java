/*
 * Shows a message with a single confirm button that dismisses the dialog, drawn behind transparent
 * status and navigation bars.
 */
package com.fenmelor.user.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.view.dialog.CommonDialog;

public class MessageDialog extends CommonDialog {


    public MessageDialog(@NonNull Context context) {
        super(context);
    }


    private TextView contentText;

    /**
     * Has an effect only after initView has found the text view; earlier calls are dropped.
     * Returns this so calls can be chained.
     */
    public MessageDialog setContent(String content) {
        if (contentText != null) {
            contentText.setText(content);
        }
        return this;
    }

    @Override
    protected View createContentView(ViewGroup vg) {
        return getLayoutInflater().inflate(R.layout.dailog_message, null, false);
    }

    @Override
    protected void initView() {
        contentText = findViewById(R.id.content);
        findViewById(R.id.tv_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // When the stored language_code equals "300", the content is right-aligned; any other
        // value keeps the layout's gravity.
        String language = SPUtils.getInstance().getString("language_code");
        if ("300".equals(language)) {
            contentText.setGravity(Gravity.RIGHT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Window window = getWindow();
        if (window != null) {
            // Lets the dialog draw behind transparent status and navigation bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
