/*
 * Moves one picture through a chain of activity results. openAlbum or openCamera starts a picker,
 * and onActivityResult turns its answer into a File and passes it to picked. picked then opens the
 * crop screen, opens the preview screen or delivers at once. While the crop or preview screen is
 * open, the file waits in pendingFile, which deliver clears when it reports to the views. Results
 * other than RESULT_OK, and results that arrive without a context, end the chain without telling
 * the view.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.fenmelor.login.activity.PicCropActivity;
import com.fenmelor.login.activity.PicPreviewActivity;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.utils.FileUtils;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.permission.FileSelectView;

/**
 * Picks one picture from the album or the camera for UCropFragment, optionally crops it in
 * PicCropActivity or asks for confirmation in PicPreviewActivity, and hands the file to the view.
 * Pictures picked in the multi-select Matisse picker (request 19036) come back as a list of local
 * paths. Album pictures are copied into the app cache first, so the view always gets a real file.
 *
 * <p>Crop shape and ratio are kept for the crop screen; PicCropActivity itself saves what the user
 * framed, so they do not change the result.
 */
public class PhotoSelectPresenter extends BasePresenter<FileSelectView> {

    /**
     * Request codes checked in onActivityResult; they must stay distinct from each other and from
     * REQUEST_MULTI.
     */
    public static final int REQUEST_ALBUM = 19101;
    public static final int REQUEST_CAMERA = 19102;
    public static final int REQUEST_CROP = 19103;
    public static final int REQUEST_CONFIRM = 19104;
    /** Request code UCropFragment uses for the Matisse multi-select picker. */
    public static final int REQUEST_MULTI = 19036;

    /**
     * Cropping is on unless it is turned off, and in picked it takes precedence over confirmation.
     */
    private boolean needCrop = true;
    private boolean circle;
    private int cropX, cropY;
    /** 0: no confirmation step; otherwise an uncropped picture is shown for confirmation first. */
    private int confirmType;
    /**
     * Target of the camera's EXTRA_OUTPUT: set by openCamera and read back on REQUEST_CAMERA.
     */
    private File cameraFile;
    /**
     * The picture waiting on the crop or confirm screen. It is also the fallback when cropping
     * returns no usable file.
     */
    private File pendingFile;

    public PhotoSelectPresenter(FileSelectView view) {
        super(view);
    }

    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropScale(int x, int y) {
        cropX = x;
        cropY = y;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public boolean isCircle() {
        return circle;
    }

    public void openAlbum(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void openCamera(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) return;
        // The external cache is preferred, and the internal cache is used when getExternalCacheDir
        // returns null. The file name carries the current time, so each shot gets a new file.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "camera");
        if (!dir.exists() && !dir.mkdirs()) {
            eachView(v -> v.selectFailed("camera dir"));
            return;
        }
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileUtils.getUriFromFile(cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app writes through this URI, so it needs a write grant as well as a read
        // grant.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // A cancelled pick ends here without a selectFailed call.
        if (resultCode != Activity.RESULT_OK) return;
        Context context = fragment.getContext();
        if (context == null) return;
        switch (requestCode) {
            case REQUEST_ALBUM: {
                // The content URI is copied into the cache. A missing URI or a failed copy becomes
                // null, which picked reports as no picture.
                File file = data == null || data.getData() == null ? null : copyToCache(context, data.getData());
                picked(fragment, file);
                break;
            }
            case REQUEST_CAMERA:
                // A camera that returned OK but wrote nothing leaves an empty or absent file,
                // which is treated as no picture.
                picked(fragment, cameraFile != null && cameraFile.exists() && cameraFile.length() > 0 ? cameraFile : null);
                break;
            case REQUEST_CROP: {
                String path = data == null ? null : data.getStringExtra("DATA_FILE_PATH");
                File file = path == null ? null : new File(path);
                // If the crop screen gives no path, or its file is absent, the uncropped
                // pendingFile is delivered instead.
                deliver(file != null && file.exists() ? file : pendingFile);
                break;
            }
            case REQUEST_CONFIRM:
                deliver(pendingFile);
                break;
            case REQUEST_MULTI: {
                List<String> paths = new ArrayList<>();
                if (data != null) {
                    // Each chosen URI is copied separately and failed copies are dropped, so the
                    // view may get fewer paths than were picked, or an empty list.
                    for (Uri uri : Matisse.obtainResult(data)) {
                        File f = copyToCache(context, uri);
                        if (f != null) paths.add(f.getPath());
                    }
                }
                eachView(v -> v.selectSuccess(paths));
                break;
            }
            default:
                break;
        }
    }

    private void picked(Fragment fragment, File file) {
        if (file == null) {
            eachView(v -> v.selectFailed("no picture"));
            return;
        }
        pendingFile = file;
        // Example: with needCrop true and confirmType 1, the picture is only cropped. The preview
        // appears only when needCrop is false and confirmType is not 0.
        if (needCrop) {
            PicCropActivity.startForResult(fragment, file.getPath(), REQUEST_CROP);
        } else if (confirmType != 0) {
            PicPreviewActivity.startForResult(fragment, file.getPath(), REQUEST_CONFIRM);
        } else {
            deliver(file);
        }
    }

    private void deliver(File file) {
        // Cleared before reporting, so a later crop or confirm result finds no finished picture to
        // reuse and reports no picture.
        pendingFile = null;
        if (file == null) {
            eachView(v -> v.selectFailed("no picture"));
        } else {
            eachView(v -> v.selectSuccess(file));
        }
    }

    /**
     * Copies the stream in 8 KB chunks until read signals the end. Any exception, or a null input
     * stream, yields null.
     */
    private static File copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) return null;
        // nanoTime in the name keeps apart the files copied from several URIs in one result.
        File out = new File(dir, "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
