/*
 * Shows an image full size and returns RESULT_OK to the calling fragment when the user confirms.
 * No extras come back, so the caller has to keep the path it sent. An empty DATA_FILE_PATH
 * finishes at once with a data_error toast. Otherwise the path is resolved through
 * UrlManager.getRealHeadPath before display.
 */
package com.fenmelor.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BigImageView;

import io.reactivex.functions.Consumer;

public class PicPreviewActivity extends BaseActivity implements Consumer<View> {

    BigImageView previewImage;

    TextView confirmButton;

    /**
     * The fragment receives the result in its onActivityResult under the given request code.
     */
    public static void startForResult(Fragment fragment, String dataFilePath, int requestCode) {
        final Intent intent = new Intent(fragment.getActivity(), PicPreviewActivity.class);
        intent.putExtra("DATA_FILE_PATH", dataFilePath);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        String dataFilePath = getIntent().getStringExtra("DATA_FILE_PATH");
        // Checked before the views are looked up, so an empty path never reaches the image loader.
        if (TextUtils.isEmpty(dataFilePath)) {
            ToastUtils.showShort(R.string.data_error);
            finish();
            return;
        }

        previewImage = findViewById(R.id.big_image);
        confirmButton = findViewById(R.id.tv_confirm);

        ImageUtil.displayStaticImage(this, previewImage, UrlManager.getRealHeadPath(dataFilePath), 0);
        RxViewUtils.setOnClickListeners(confirmButton, this);
    }

    @Override
    protected void toolBarSetting(BaseToolBar toolBar) {
        // The toolbar's bottom line is hidden on this screen.
        toolBar.hideLine();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Confirm returns RESULT_OK with no intent; leaving any other way gives Android's
                // default RESULT_CANCELED.
                setResult(RESULT_OK);
                onBackPressed();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picpreview;
    }
}
