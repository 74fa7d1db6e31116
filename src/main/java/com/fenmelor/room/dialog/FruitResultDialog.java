/*
 * Dialog showing a fruit game result: a formatted multiplier line, a chip count and an image, with
 * a button that closes it. getData writes into views bound in initView, so it must be called after
 * initView has run.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.dialog.CommonDialog;

import io.reactivex.functions.Consumer;

public class FruitResultDialog extends CommonDialog {

    private TextView tvTimes;
    private TextView tvCoin;
    private ImageView ivImg;
    private TextView btn;

    public FruitResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_fruit_result, parent, false);
    }

    @Override
    protected void initView() {
        // Looks up views in the content that createContentView inflated.
        tvTimes = findViewById(R.id.tv_times);
        tvCoin = findViewById(R.id.tv_coin);
        ivImg = findViewById(R.id.iv_img);
        btn = findViewById(R.id.btn);
        RxViewUtils.setOnClickListeners(btn, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
    }

    /**
     * multiple fills the format string resource, chips is shown in plain decimal, and imageId must
     * be a drawable resource id.
     */
    public void getData(double multiple, int chips, int imageId) {
        tvTimes.setText(ResourceHelper.format(ResourceHelper.getString(R.string.text_fruit_price_chi_times_get), multiple));
        tvCoin.setText(String.valueOf(chips));
        ivImg.setImageResource(imageId);
    }
}
