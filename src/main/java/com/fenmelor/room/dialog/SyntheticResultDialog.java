/*
 * Shows one gift result as an image plus a name-and-count label. The views are bound in initView,
 * and both the close icon and the main button simply dismiss the dialog.
 */
package com.fenmelor.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.view.dialog.CommonDialog;

public class SyntheticResultDialog extends CommonDialog {

    private ImageView ivClose;
    private ImageView ivGift;
    private TextView btn;
    private TextView tvName;

    public SyntheticResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.synthetic_result_layout, parent, false);
    }

    @SuppressLint("SetTextI18n")
    public void getGiftData(String gitfName, String giftImageUrl, int giftNum) {
        if (!TextUtils.isEmpty(gitfName))
            tvName.setText(gitfName + " x " + giftNum);
        if (!TextUtils.isEmpty(giftImageUrl))
            ImageUtil.displayImage(getContext(), ivGift, giftImageUrl, 0);

    }

    @Override
    protected void initView() {
        ivClose = findViewById(R.id.iv_close);
        ivGift = findViewById(R.id.iv_gift);
        btn = findViewById(R.id.btn);
        tvName = findViewById(R.id.tv_name);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
