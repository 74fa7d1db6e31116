/*
 * A reusable single-field text editor launched for a result. The caller passes a title, the
 * initial content and whether the field is single-line. When save is pressed, the caller gets the
 * trimmed text back under the "content" extra with RESULT_OK. The caller matches the reply by the
 * request code it passed to jumpActivity.
 */
package com.fenmelor.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;

public class RoomInputActivity extends BaseActivity {

    private BaseToolBar toolbar;
    private EditText etInput;

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        // Defaults to single-line when the caller gives no flag.
        boolean singleLine = intent.getBooleanExtra("singleLine", true);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setBackIcon(R.drawable.icon_title_bar_back);

        etInput = findViewById(R.id.et_input);
        etInput.setText(content);
        etInput.setSingleLine(singleLine);
        // Single-line input is capped at 16 characters, multi-line input at 400.
        if (singleLine) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        } else {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        }

        toolbar.setMenu(getString(R.string.save), v -> {
            String text = etInput.getText().toString().trim();
            // Empty or whitespace-only text keeps the screen open and sets no result.
            if (TextUtils.isEmpty(text)) return;

            // This intent only carries the extra back to the caller's onActivityResult.
            Intent intent1 = new Intent(RoomInputActivity.this, RoomInputActivity.class);
            intent1.putExtra("content", text);
            setResult(RESULT_OK, intent1);
            finish();
        });
    }

    public static void jumpActivity(
            Activity activity, String content, String title
            , boolean singleLine, int requestCode) {
        Intent intent = new Intent(activity, RoomInputActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("title", title);
        intent.putExtra("singleLine", singleLine);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected boolean isShowAudioRoomView(){
        return false;
    }

    /**
     * Shorthand that opens a single-line editor.
     */
    public static void jumpActivity(Activity activity, String content, String title, int requestCode) {
        jumpActivity(activity, content, title, true, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_input;
    }
}
