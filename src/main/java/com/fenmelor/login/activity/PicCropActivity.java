/*
 * Shows an image and saves what the image view currently displays as a new file, returning that
 * file's path to the calling fragment. startForResult passes the source path as DATA_FILE_PATH,
 * and initData shows the file or finishes when it is missing. A save tap snapshots the view's
 * drawing cache into cropBitmap on the main thread and writes it on the io scheduler through
 * saveCroppedBitmap. Back on the main thread, it sets RESULT_OK with the new path under the same
 * DATA_FILE_PATH key. The back button returns RESULT_CANCELED.
 */
package com.fenmelor.login.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenmelor.room.R;
import com.lee.module_base.base.activity.BaseActivity;
import com.lee.module_base.utils.FileUtil;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.BigImageView;
import com.lee.module_base.view.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.File;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PicCropActivity extends BaseActivity implements Consumer<View> {

    BigImageView cropImage;
    ImageView backButton;
    TextView saveButton;

    /**
     * Holds the save in flight, so a repeated tap or onDestroy can dispose it before its handlers
     * run.
     */
    Disposable saveDisposable;

    /**
     * Written on the main thread before subscribing and read on the io thread, so the snapshot is
     * taken before any writing starts.
     */
    private Bitmap cropBitmap;

    /**
     * Runs on the worker scheduler. The drawing cache is enabled and read on the main thread before
     * subscribing, and the success and error handlers turn it off again. It emits one path
     * and never completes.
     */
    private void saveCroppedBitmap(ObservableEmitter<String> emitter) throws Exception {
        File saveFile = FileUtil.saveBitmapToFile(cropBitmap, "roomCustomBg");
        emitter.onNext(saveFile.getPath());
    }

    /**
     * The result goes to the fragment's onActivityResult with the given request code.
     */
    public static void startForResult(Fragment fragment, String dataFilePath, int requestCode) {
        final Intent intent = new Intent(fragment.getActivity(), PicCropActivity.class);
        intent.putExtra("DATA_FILE_PATH", dataFilePath);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        cropImage = findViewById(R.id.big_image);
        backButton = findViewById(R.id.btn_back);
        saveButton = findViewById(R.id.tv_save);

        String dataFilePath = getIntent().getStringExtra("DATA_FILE_PATH");
        File dataFile = new File(dataFilePath);
        // A missing file shows data_error and finishes before any click listener is attached.
        if (!dataFile.exists()) {
            ToastUtils.showShort(R.string.data_error);
            finish();
            return;
        }
        ImageUtil.displayStaticImage(cropImage, dataFile);
        RxViewUtils.setOnClickListeners(saveButton, this);
        RxViewUtils.setOnClickListeners(backButton, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_save:
                LoadingDialog.getInstance(this).show();
                // Disposing the earlier save keeps two writes from both posting a result.
                if (saveDisposable != null && !saveDisposable.isDisposed()) {
                    saveDisposable.dispose();
                }
                // The drawing cache renders the view as it is shown, so the saved file holds the
                // visible framing rather than the source file.
                cropImage.setDrawingCacheEnabled(true);
                cropImage.buildDrawingCache();
                cropBitmap = cropImage.getDrawingCache();
                saveDisposable = Observable.create(this::saveCroppedBitmap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                LoadingDialog.getInstance(PicCropActivity.this).dismiss();
                                if (null == cropImage) {
                                    ToastUtils.showShort(R.string.text_save_failed);
                                    return;
                                }
                                cropImage.setDrawingCacheEnabled(false);
                                final Intent intent = new Intent();
                                intent.putExtra("DATA_FILE_PATH", s);
                                setResult(RESULT_OK, intent);
                                // The new path goes back under the same key the caller used for
                                // the source path.
                                onBackPressed();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null == cropImage) {
                                    ToastUtils.showShort(R.string.text_save_failed);
                                    return;
                                }
                                cropImage.setDrawingCacheEnabled(false);
                                LoadingDialog.getInstance(PicCropActivity.this).dismiss();
                                ToastUtils.showShort(R.string.text_save_failed);
                            }
                        });
                break;

            case R.id.btn_back:
                // Tapping back sends no path.
                setResult(RESULT_CANCELED);
                onBackPressed();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_piccrop;
    }
}
