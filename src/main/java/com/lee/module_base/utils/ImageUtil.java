/*
 * Image helpers: most display methods pick a context, placeholder and URL and hand them to
 * ImageLoad, which does the loading. Methods without a Context argument use the application
 * context from AppUtils. Resized variants add width and height query parameters through
 * getResizeUrl. compressBitmap works apart from these: it decodes a file at reduced resolution,
 * lowers JPEG quality in steps until the bytes fit a KB limit, and writes the result to a path.
 */
package com.lee.module_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lee.module_base.R;
import com.lee.module_base.base.glide.ImageLoad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {
    /**
     * Placeholder for the head and static-image helpers that take no placeholder argument.
     */
    private static final int DEFAULT_PIC = R.mipmap.ic_default_head;

    /**
     * length is the size limit in KB; returns false when the source cannot be decoded or the
     * output cannot be written.
     */
    public static boolean compressBitmap(String srcPath, long length,
                                         String imagePath) {
        Bitmap bitmap = compressByResolution(srcPath, 500, 500);
        if (bitmap == null)
            return false;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        int length1 = baos.toByteArray().length;
        // The loop ends once under the limit or at quality 0, so the file is still written when
        // even quality 0 is too large. Example with length 200: a first encoding of 900 KB lowers
        // quality by 40 to 60, then re-encodes and checks again.
        while (length1 > 1024 * length && options > 0) {
            int setSubstractSize = setSubstractSize(length1 / 1024);
            // Without reset, compress would append to the previous attempt and the measured size
            // would keep growing.
            baos.reset();
            options -= setSubstractSize;
            // A step larger than the remaining quality would go negative, which compress does not
            // accept; clamping gives one last try at 0.
            if (options < 0) {
                options = 0;
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            length1 = baos.toByteArray().length;
        }
        // A failed write is printed and the method returns false.
        try (FileOutputStream fos = new FileOutputStream(new File(imagePath))) {
            fos.write(baos.toByteArray());
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // The bitmap is recycled on both the failure and the success path, so nothing may use
            // it after this method.
            bitmap.recycle();
            return false;
        }
        bitmap.recycle();
        return true;
    }

    public static void displayAssetsFile(ImageView emojiIv, String emojiPath) {
        if (isEmojiPath(emojiPath)) {
            ImageLoad.displayStaticImg(getContext(), emojiIv, emojiPath, 0);
        } else {
            ImageLoad.displayStaticImg(getContext(), emojiIv, "file:///android_asset/" + emojiPath, 0);
        }
    }

    public static void displayAssetsGif(ImageView gifImg, String emojiPath) {
        // Remote URLs go through the static loader; asset paths go through displayGif.
        if (isEmojiPath(emojiPath)) {
            ImageLoad.displayStaticImg(getContext(), gifImg, emojiPath, 0);
        } else {
            ImageUtil.displayGif(gifImg, "file:///android_asset/" + emojiPath);
        }
    }

    /**
     * display a gif
     *
     */
    public static void displayGif(ImageView view, Object url) {
        ImageLoad.displayGif(getContext(), view, url, 0);
    }

    public static void displayImage(ImageView view, Object url, int defRes) {
        ImageLoad.displayImg(getContext(), view, url, defRes);
    }

    public static void displayRoomBrandImg(Context context, ImageView view, String url, int defRes) {
        // Right-to-left layouts get the rotated loader; otherwise the image is shown normally with
        // the same placeholder.
        if (AppUtils.isRTL()) {
            ImageLoad.displayRotateImg(context, view, url, defRes);
        } else {
            ImageUtil.displayImage(context, view, url, defRes);
        }
    }

    public static void displayRotateImg(Context context, ImageView view, String url, int defRes) {
        ImageLoad.displayRotateImg(context, view, url, defRes);
    }

    /**
     * display a static image
     *
     */
    public static void displayStaticImage(ImageView view, Object url) {
        ImageLoad.displayStaticImgWithContext(getContext(), view, url, DEFAULT_PIC);
    }

    public static void displayStaticImageWithContext(Context context, ImageView view, Object url) {
        ImageLoad.displayStaticImgWithContext(context, view, url, DEFAULT_PIC);
    }

    public static void displayStaticImageWithSize100(Context context, ImageView view, String url) {
        // Requests a 100 by 100 variant through query parameters; GIF URLs are passed unchanged.
        String resizeUrl = getResizeUrl(url, 100, 100);
        ImageLoad.displayStaticImg(context, view, resizeUrl, DEFAULT_PIC);
    }

    public static void displayStaticImageWithSize200(Context context, ImageView view, String url) {
        String resizeUrl = getResizeUrl(url, 200, 200);
        ImageLoad.displayStaticImg(context, view, resizeUrl, DEFAULT_PIC);
    }

    public static void displayStaticImageWithSize50(Context context, ImageView view, String url) {
        String resizeUrl = getResizeUrl(url, 50, 50);
        ImageLoad.displayStaticImg(context, view, resizeUrl, DEFAULT_PIC);
    }

    public static void displayUserHeadPic(ImageView view, String url) {
        String resizeUrl = getResizeUrl(url, 100, 100);
        ImageLoad.displayStaticImgWithContext(getContext(), view, resizeUrl, DEFAULT_PIC);
    }

    public static void downloadImage(Context context, String imagePath, ImageLoad.OnDownloadOkListener onDownloadOkListener) {
        // A null context or an empty path returns without calling the listener.
        if (context == null) {
            return;
        }
        if (checkUrlIsEmpty(imagePath)) {
            return;
        }
        ImageLoad.downloadImg(context, imagePath, onDownloadOkListener);
    }


    private static boolean checkUrlIsEmpty(String imagePath) {
        if (TextUtils.isEmpty(imagePath))
            return true;
        return false;
    }


    private static Bitmap compressByResolution(String imagePath, int wDst,
                                               int hDst) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass only reads the dimensions into opts without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, opts);
        int wSrc = opts.outWidth;
        int hSrc = opts.outHeight;
        // Integer ratios of source to target size. For a 2000 by 1200 image and 500 by 500 they
        // are 4 and 2, so the sample size is 2 and the decode is 1000 by 600. If the file cannot
        // be read, the dimensions are -1, the ratios 0, the sample size 1, and the second decode
        // returns null.
        wDst = wSrc / wDst;
        hDst = hSrc / hDst;
        // use the smaller of the two ratios as the sample size
        if (wDst >= hDst) {
            opts.inSampleSize = hDst >= 1 ? hDst : 1;
        } else {
            opts.inSampleSize = wDst >= 1 ? wDst : 1;
        }
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, opts);
    }

    private static Context getContext() {
        return AppUtils.getContext();
    }

    public static String getResizeUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Any URL containing ".gif" is returned untouched.
        if (url.contains(".gif")) {
            return url;
        }
        // For example "a.png" with 100 and 100 gives "a.png?w=100&h=100".
        return new StringBuilder(url).append("?w=").append(width)
                .append("&h=").append(height).toString();
    }

    private static boolean isEmojiPath(String path) {
        return !(TextUtils.isEmpty(path) || path.length() <= 0 || !(path.startsWith("http://") || path.startsWith("https://")));
    }

    public static void loadBlackWhite(ImageView view, String url) {
        // Uses ic_default_main as placeholder rather than DEFAULT_PIC.
        ImageLoad.loadBlackWhite(getContext(), url, view, R.mipmap.ic_default_main);
    }

    public static void loadBlackWhite100(ImageView view, String url) {
        String resizeUrl = getResizeUrl(url, 100, 100);

        ImageLoad.loadBlackWhite(getContext(), resizeUrl, view, R.mipmap.ic_default_main);
    }

    public static void loadBlackWhiteStatic(ImageView view, Drawable drawable) {
        ImageLoad.loadBlackWhiteStatic(getContext(), drawable, view, DEFAULT_PIC);
    }

    public static void loadShake(ImageView ivHead, String url) {
        ImageLoad.loadShake(url, ivHead, DEFAULT_PIC);
    }

    /**
     * quality step to subtract for the given size in KB
     *
     */
    private static int setSubstractSize(int sizeKb) {
        // Larger files shrink faster: 1200 KB gives 60, 800 gives 40, 600 gives 20, and 500 or
        // less gives 10.
        if (sizeKb > 1000) {
            return 60;
        } else if (sizeKb > 750) {
            return 40;
        } else if (sizeKb > 500) {
            return 20;
        }
        return 10;
    }

    public static void displayImage(Context context, ImageView view, Object url, int defRes) {
        ImageLoad.displayImg(context, view, url, defRes);
    }

    public static void displayStaticImage(Context context, ImageView view, Object url) {
        ImageLoad.displayStaticImg(context, view, url, DEFAULT_PIC);
    }

    public static void displayStaticImageWithContext(Context context, ImageView view, Object url, int defRes) {
        ImageLoad.displayStaticImgWithContext(context, view, url, defRes);
    }

    public static void displayStaticImage(Context context, ImageView view, Object url, int defRes) {
        ImageLoad.displayStaticImg(context, view, url, defRes);
    }

    public static void displayUserHeadPic(Context context, ImageView view, String url) {
        String resizeUrl = getResizeUrl(url, 100, 100);
        ImageLoad.displayStaticImg(context, view, resizeUrl, DEFAULT_PIC);
    }

    public static void displayStaticImage(ImageView view, String url, int placeholder) {
        ImageLoad.displayStaticImg(getContext(), view, url, placeholder);
    }

    public static void displayStaticImage(ImageView view, File file) {
        // A local file, shown with placeholder 0.
        ImageLoad.displayStaticImg(getContext(), view, file, 0);
    }
}
