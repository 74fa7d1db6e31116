/*
 * Static helpers that load images into ImageViews through Glide, choosing the disk cache strategy,
 * placeholder and error drawables, and transformations for each call. Most view-loading methods
 * first return early when the view is null or AppUtils reports its context as no longer valid.
 * They then build a request on the context from AppUtils.getContext() and deliver the result to a
 * target from createViewTarget, which writes drawables straight onto the view. String sources
 * ending in "gif" are rerouted to displayGif, which binds to the view's own context and loads into
 * the ImageView itself. The download methods preload with no view and pass the decoded Bitmap or
 * Drawable to a callback.
 */
package com.lee.module_base.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lee.module_base.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoad {

    /**
     * 获取一个改了源头取消方式的ViewTaget
     */
    private static CustomViewTarget<ImageView, Drawable> createViewTarget(final ImageView imageView) {
        // CustomViewTarget keeps its request in the view's tag, so a later load into the same
        // ImageView finds and clears the earlier request even though each call creates a new
        // target.
        return new CustomViewTarget<ImageView, Drawable>(imageView) {

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // With no error drawable configured, the view keeps whatever it already displays.
                if (errorDrawable == null) {
                    return;
                }
                view.setImageDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                // The view is emptied first so a resource Glide is releasing is never drawn again;
                // the placeholder is then shown only if one was supplied.
                view.setImageDrawable(null);
                if (placeholder == null) {
                    return;
                }
                view.setImageDrawable(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // The transition argument is ignored, so results appear at once without any
                // animation.
                view.setImageDrawable(resource);
            }
        };
    }

    /**
     * 展示gif图片
     */
    public static void displayGif(Context context, ImageView imageView, Object img_url, @DrawableRes int defResId) {
        if (imageView == null) {
            return;
        }
        if (!AppUtils.isContextValid(imageView.getContext())) {
            return;
        }
        // Binding to imageView's own context ties the request to that context's lifecycle.
        // RESOURCE caches only the decoded result on disk, and DecodeFormat.DEFAULT replaces the
        // format preference set in the module defaults.
        Glide.with(imageView.getContext()).load(img_url)
                .format(DecodeFormat.DEFAULT)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(defResId).error(defResId).into(imageView);
    }

    /**
     * 展示一般图片
     */
    public static void displayImg(Context context, ImageView imageView, Object object, @DrawableRes int defRes) {
        if (imageView == null) {
            return;
        }
        if (!AppUtils.isContextValid(imageView.getContext())) {
            return;
        }
        // ALL caches both the downloaded source and the transformed result. disallowHardwareConfig
        // keeps the bitmaps in software memory so they can be read or redrawn.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .disallowHardwareConfig();
        // Only String models get the gif check. For example, "a/b.gif" goes to displayGif, while
        // "a/b.gif?x=1" and any Uri or File stay on the normal path.
        if (object instanceof String) {
            // This is a plain case-sensitive suffix test, so "x.GIF" is not matched.
            if(((String) object).endsWith("gif")){
                displayGif(context,imageView,object,defRes);
            }else {
                // apply merges only the options that requestOptions sets, so the placeholder set
                // just before it survives, and defRes covers both loading and failure.
                Glide.with(AppUtils.getContext()).load(object).placeholder(defRes)
                        .apply(requestOptions)
                        .error(defRes).into(createViewTarget(imageView));
            }
        } else {
            Glide.with(AppUtils.getContext()).load(object).placeholder(defRes)
                    .apply(requestOptions)
                    .error(defRes).into(createViewTarget(imageView));
        }
    }

    /**
     * 带监听
     */

    public static void displayImg(Context context, final ImageView imageView, Object imgUrl, int defaultResId, RequestListener<Drawable> requestListener) {
        // The listener sees failures and results before the target does; if it returns true, the
        // target is not notified and the view is left unchanged.
        if (imageView == null) {
            return;
        }
        if (!AppUtils.isContextValid(imageView.getContext())) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(AppUtils.getContext())
                .load(imgUrl)
                .placeholder(defaultResId)
                .apply(requestOptions)
                .listener(requestListener)
                .error(defaultResId)
                .into(createViewTarget(imageView));
    }

    /**
     * 展示静态图片 有占位也有error
     */
    public static void displayStaticImg(Context mContext, final ImageView imageView, Object object, @DrawableRes int defRes) {
        if (imageView == null) {
            return;
        }
        if (!AppUtils.isContextValid(imageView.getContext())) {
            return;
        }
        // RESOURCE stores only the final decoded image on disk, not the original download. A
        // changed source therefore needs a new decode.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .disallowHardwareConfig();
        if (object instanceof String) {
            if(((String) object).endsWith("gif")){
                displayGif(mContext,imageView,object,defRes);
            }else {
                Glide.with(AppUtils.getContext())
                        .load(object)
                        .apply(requestOptions)
                        .placeholder(defRes)
                        .error(defRes)
                        .into(createViewTarget(imageView));
            }
        } else {
            Glide.with(AppUtils.getContext())
                    .load(object)
                    .apply(requestOptions)
                    .placeholder(defRes)
                    .error(defRes)
                    .into(createViewTarget(imageView));
        }

    }

    /**
     * Same flow as displayStaticImg, but it caches with ALL and does not disallow hardware bitmaps
     * at request level. On the non-String path, error and placeholder are set after apply.
     */
    public static void displayStaticImgWithContext(Context mContext, final ImageView imageView, Object object, @DrawableRes int defRes) {
        if (imageView == null) {
            return;
        }
        if (!AppUtils.isContextValid(imageView.getContext())) {
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        if (object instanceof String) {
            if(((String) object).endsWith("gif")){
                displayGif(mContext,imageView,object,defRes);
            }else {
                Glide.with(AppUtils.getContext())
                        .load(object)
                        .placeholder(defRes)
                        .apply(requestOptions)
                        .error(defRes)
                        .into(createViewTarget(imageView));
            }
        } else {
            Glide.with(AppUtils.getContext())
                    .load(object)
                    .apply(requestOptions)
                    .error(defRes)
                    .placeholder(defRes)
                    .into(createViewTarget(imageView));
        }

    }


    /**
     * 展示圆角图片
     */
    public static void displayRoundImg(Context context, ImageView imageView, Object object, int dp, RoundedCornersTransformation.CornerType cornerType, @DrawableRes int defRes) {
        // getMyOptions supplies the placeholder, error and fallback drawables. The value named dp
        // is passed unchanged as the corner radius with zero margin. The target is a
        // CustomViewTarget rather than the ImageView, so Glide adds no scale-type crop or fit, and
        // only the rounding is applied.
        Glide.with(AppUtils.getContext())
                .load(object)
                .apply(getMyOptions(defRes))
                .transform(new RoundedCornersTransformation(dp, 0, cornerType))
                .into(createViewTarget(imageView));
    }

    /**
     * 加载圆角图片
     */

    public static void displayRoundImg(Context context, ImageView imageView, Object object, int res) {
        if (imageView == null) {
            return;
        }
        if (!AppUtils.isContextValid(imageView.getContext())) {
            return;
        }
        // CenterCrop runs before the rounding, so the corners are cut from the already cropped
        // bitmap; res is used as the radius. This overload sets no placeholder or error drawable.
        Glide.with(AppUtils.getContext())
                .load(object)
                .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation(res, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(createViewTarget(imageView));
    }

    /**
     * 加载圆角图片
     */

    public static void displayRoundImg(Context context, ImageView imageView, Object object, int def, int res) {
        if (imageView == null) {
            return;
        }
        if (!AppUtils.isContextValid(imageView.getContext())) {
            return;
        }
        // asDrawable decodes still images as well as animated GIF data. This overload draws into
        // the view without the custom target.
        Glide.with(AppUtils.getContext())
                .asDrawable()
                .load(object)
                .placeholder(def)
                .transforms(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCornersTransformation(res, 0, RoundedCornersTransformation.CornerType.ALL)).into(imageView);
    }


    /**
     * 下载图片
     */

    public static void downloadImg(Context context, Object url, final OnDownloadOkListener onDownloadOkListener) {
        // preload() decodes into a target that draws nothing, so the listener is the only way the
        // Bitmap reaches the caller. The request follows the lifecycle of the context that is
        // passed in.
        Glide.with(context).asBitmap().load(url).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (onDownloadOkListener != null) {
                    onDownloadOkListener.onResultError();
                }
                // Returning false lets Glide go on with its normal failure handling for the
                // preload target.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // The callback runs only when both the bitmap and the listener are non-null;
                // otherwise the result is dropped.
                if (resource != null) {
                    if (onDownloadOkListener != null) {
                        onDownloadOkListener.onResultOk(resource);
                    }
                }
                return false;
            }
        }).preload();
    }

    /**
     * 下载Drawable图片
     */
    public static void downloadDrawableImage(Context context, Object url, final Function1<Drawable, Unit> listener) {
        // Works like downloadImg but hands a Drawable to a Kotlin function. On failure the
        // listener is not called at all, so callers get no error signal.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (resource != null) {
                            if (listener != null) {
                                listener.invoke(resource);
                            }
                        }
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Callback for downloadImg. onResultOk receives the decoded bitmap, and onResultError is
     * called when the load fails.
     */
    public interface OnDownloadOkListener {
        void onResultOk(Bitmap bitmap);

        void onResultError();
    }

    /**
     * 默认配置
     */
    private static RequestOptions getMyOptions(int def) {
        // fallback shows def when the model itself is null, alongside the placeholder while
        // loading and the error drawable on failure. ALL caching and software bitmaps match
        // displayImg.
        return (RequestOptions) new RequestOptions().placeholder(def).error(def).fallback(def).disallowHardwareConfig().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /**
     * 默认跳转配置
     */
    private static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions getMyTransitionOptions() {
        // crossFade fades the new drawable in over the one shown before.
        return new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade();
    }

    /**
     * 加载黑白模式配置
     */

    public static void loadBlackWhite(Context context, String url, ImageView imageView, @DrawableRes int def) {
        // The greyscale transform applies only to the loaded image. The placeholder and error
        // drawables from getMyOptions are shown in their original colours.
        Glide.with(AppUtils.getContext())
                .load(url)
                .apply(getMyOptions(def))
                .transform(new GrayscaleTransformation())
                .into(createViewTarget(imageView));
    }

    /**
     * 静态资源加载黑色 白色
     */

    public static void loadBlackWhiteStatic(Context context, Drawable drawable, ImageView imageView, @DrawableRes int def) {
        // The Drawable already in memory is the model, so Glide only converts it to greyscale and
        // wraps it with the default options.
        Glide.with(AppUtils.getContext())
                .load(drawable)
                .apply(getMyOptions(def))
                .transform(new GrayscaleTransformation())
                .into(createViewTarget(imageView));
    }

    /**
     * 网络旋转动画加在图片
     */

    public static void displayRotateImg(Context context, ImageView imageView, String object, @DrawableRes int defRes) {
        // bitmapTransform makes RotateTransformation the only transformation for this request; the
        // placeholder and error drawables are shown unrotated.
        Glide.with(AppUtils.getContext())
                .load(object)
                .placeholder(defRes)
                .apply(RequestOptions.bitmapTransform(new RotateTransformation()).disallowHardwareConfig())
                .error(defRes)
                .into(createViewTarget(imageView));
    }

    /**
     * 加载带颜色变换的图片
     */

    public static void loadShake(String url, ImageView imageView, @DrawableRes int defRes) {
        // "#80000000" is black at alpha 0x80 (128 of 255), which darkens the image by about half.
        // It loads straight into the ImageView, so Glide applies its default scale-type handling.
        Glide.with(AppUtils.getContext())
                .load(url)
                .transform(new ColorFilterTransformation(Color.parseColor("#80000000")))
                .into(imageView);
    }


}
