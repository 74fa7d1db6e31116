/*
 * Shows an avatar with an optional frame, built from the room_rv layouts, with the same three
 * children: head image, SVGA-capable view and PAG view. setHeadData loads the head from a URL, a
 * dynamic head id or a DressUpBean, then always calls setPendant. setPendant resolves the frame
 * through DressUpManager into a still image, an SVGA animation or a PAG animation, and
 * setHeadgearStatic switches frame visibility. Beyond that flow it adds direct controls for
 * holders that reuse the view: stopAnimation, setClearsAfterStop, and a getter for the frame
 * scale.
 */
package com.lee.module_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.widget.HeadSvgaImageView;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.NiceImageView;

public class UserHeadImageRv extends FrameLayout {

    private ImageView mIvHeadPic;
    private MyPagImageView mPageView;
    private HeadSvgaImageView mSvagHeadPic;
    /**
     * Frame edge in pixels from pendant_size. 0 means the layout's own sizes are kept.
     */
    private int pendantSize;
    private int roomMicSize;
    private float roomMicSvgaScale;
    /**
     * Read only by the attribute constructor, where it defaults to true. The one-argument
     * constructor leaves it false, so that path inflates the non-circle layout.
     */
    private boolean is_circle;

    public UserHeadImageRv(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserHeadImageRv(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every attribute is read into a field before recycle, because initView depends on
        // pendantSize and is_circle.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserHeadImage);
        pendantSize = typedArray.getDimensionPixelSize(R.styleable.UserHeadImage_pendant_size, 0);
        roomMicSize = typedArray.getDimensionPixelSize(R.styleable.UserHeadImage_room_mic_size, 0);
        roomMicSvgaScale = typedArray.getFloat(R.styleable.UserHeadImage_room_mic_svga_scale, 0);
        is_circle = typedArray.getBoolean(R.styleable.UserHeadImage_is_circle, true);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        if (is_circle) {
            LayoutInflater.from(context).inflate(R.layout.view_head_image_room_rv, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_head_image_not_circle_rv, this);
        }
        mIvHeadPic = findViewById(R.id.iv_head_pic);
        mSvagHeadPic = findViewById(R.id.svag_head_pic);
        mPageView = findViewById(R.id.pag_view);
        // The head gets half the frame size so that it fits inside. A pendantSize of 100 px gives
        // a 50×50 head, and the int cast drops any half pixel from odd sizes.
        if (pendantSize != 0) {
            ViewGroup.LayoutParams layoutParams = mIvHeadPic.getLayoutParams();
            layoutParams.width = (int) (pendantSize * 0.5);
            layoutParams.height = (int) (pendantSize * 0.5);
            mIvHeadPic.setLayoutParams(layoutParams);
        }
        // The SVGA and PAG views both take the full pendantSize, so the frame surrounds the
        // half-size head.
        if (pendantSize != 0) {
            ViewGroup.LayoutParams layoutParams = mSvagHeadPic.getLayoutParams();
            layoutParams.width = layoutParams.height = pendantSize;
            mSvagHeadPic.setLayoutParams(layoutParams);

            layoutParams = mPageView.getLayoutParams();
            layoutParams.width = layoutParams.height = pendantSize;
            mPageView.setLayoutParams(layoutParams);
        }
    }


    /**
     * @param drawable 无svga 时 显示drawable
     */
    public void setImageResource(int drawable) {
        // Hides only the SVGA frame view; the PAG view keeps its visibility.
        mSvagHeadPic.setVisibility(GONE);
        mIvHeadPic.setImageResource(drawable);
    }

    public void setClearsAfterStop() {
        // Takes no argument and always passes false to the SVGA view.
        mSvagHeadPic.setClearsAfterStop(false);
    }

    public void stopAnimation() {
        // Passes false here, whereas setPendant passes true, and also pauses the PAG view so that
        // neither frame animation keeps running.
        mSvagHeadPic.stopAnimation(false);
        mPageView.pause();
    }


    public void setHeadPicScale(float scale) {

        mIvHeadPic.setScaleX(scale);
        mIvHeadPic.setScaleY(scale);
    }

    public void setHeadPicVisible(boolean isVisible) {
        // Toggles only the SVGA frame view. The PAG view and the head image keep their visibility,
        // which differs from how setHeadgearStatic handles both views.
        if (isVisible) {
            mSvagHeadPic.setVisibility(VISIBLE);
        } else {
            mSvagHeadPic.setVisibility(GONE);
        }
    }

    public void setBorderColor(int color) {
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(1);
            ((NiceImageView) mIvHeadPic).setBorderColor(color);
        }
    }

    public ImageView getHead() {
        return mIvHeadPic;
    }

    public void setCircle(boolean is_circle) {
        // false hides both frame views as INVISIBLE, so they keep their space; true changes
        // nothing.
        if (!is_circle) {
            mSvagHeadPic.setVisibility(INVISIBLE);
            mPageView.setVisibility(INVISIBLE);
        }
    }

    public void setHeadData(String url) {
        // A pendant id of 0 clears the frame. The width-2 border then replaces earlier border
        // settings, provided the head view is a NiceImageView.
        setHeadData(url, 0, 0, false);
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(2);
            ((NiceImageView) mIvHeadPic).setBorderColor(getResources().getColor(R.color.c_004053));
        }
    }

    /**
     * @param url        头像 pid和did都为0时
     * @param pendantId  头像框id
     * @param dynamicdid 动态头像id
     */
    public void setHeadData(String url, int pendantId, int dynamicdid) {
        setHeadData(url, pendantId, dynamicdid, false);
    }

    public void setBorderColor(int borderWidth, int color) {
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(borderWidth);
            ((NiceImageView) mIvHeadPic).setBorderColor(color);
        }
    }

    /**
     * @param url          头像 pid和did都为0时
     * @param pendantId    头像框id
     * @param dynamicdid   动态头像id
     * @param showAnimator 是否显示动画
     */
    public void setHeadData(String url, int pendantId, int dynamicdid, boolean showAnimator) {
        // A nonzero dynamic head id takes precedence over the URL, and an unknown id leaves the
        // old head in place. An empty or null URL still calls displayStaticImage, with an empty
        // path.
        if (dynamicdid == 0) {
            if (!TextUtils.isEmpty(url)) {
                ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(url));
            } else {
                ImageUtil.displayStaticImage(mIvHeadPic, "");
            }
        } else {
            setHeadData(dynamicdid);
        }
        // Runs on every call, so data with pendantId 0 clears a frame shown for a previous user.
        setPendant(pendantId, showAnimator);
    }

    public void setHeadData(String url, int pendantId, int dynamicdid, boolean showAnimator, int defHead) {
        if (dynamicdid == 0) {
            if (!TextUtils.isEmpty(url)) {
                ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(url));
            } else {
                // The only difference from the four-argument version: defHead is handed to the
                // loader when the URL is empty.
                ImageUtil.displayStaticImage(mIvHeadPic, "", defHead);
            }
        } else {
            setHeadData(dynamicdid);
        }
        setPendant(pendantId, showAnimator);
    }

    public void setHeadData(DressUpBean dressUpBean) {
        setHeadData(dressUpBean, false);
    }

    public void setHeadData(DressUpBean dressUpBean, boolean showAnimator) {
        // A null bean changes nothing.
        if (dressUpBean != null) {
            int headgearId = dressUpBean.getHeadPendantId();
            int dynamicId = dressUpBean.getDynamicHeadId();
            String headPic = dressUpBean.headPicImage;

            setHeadData(headPic, headgearId, dynamicId, showAnimator);
        }
    }

    public void setHeadData(int did) {
        // Returns early for 0, and does the same in effect when DressUpManager has no item for the
        // id.
        if (did == 0) {
            return;
        }

        DynamicHeadItemBean itemData = DressUpManager.getDynamicHeadById(did);
        if (itemData != null) {
            ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(itemData.getImage()));
        }
    }

    /**
     * 设置HeadPendantBean  头像框
     * 是不是动的，由{@param showAnimator}决定
     *
     * @param headgearId   头像框ID
     * @param showAnimator 是否播放svga
     */
    public void setPendant(int headgearId, boolean showAnimator) {

        // Stops the SVGA animation before any branch below, so an id of 0 or an unknown id also
        // halts it.
        mSvagHeadPic.stopAnimation(true);
        // Id 0 hides both frame views and clears the SVGA bitmap.
        if (headgearId == 0) {
            setHeadgearStatic(false, false);
            mSvagHeadPic.setImageBitmap(null);
            return;
        }

        HeadPendantItemBean itemData = DressUpManager.getPendantById(headgearId);
        if (itemData != null) {
            String svga = itemData.getResource();
            // A missing resource or showAnimator false gives the still image from getImage.
            if (TextUtils.isEmpty(svga) || !showAnimator) {
                setStaticHeadgear(itemData.getImage());
            } else {
                // Dispatch is by suffix: "b.svga" plays in the SVGA view, "b.pag" plays in the PAG
                // view, and anything else falls back to the still image.
                if (svga.endsWith("svga")) {
                    setHeadgearStatic(false, true);
                    // If AppUtils.isHideAppAnim is true, the SVGA branch loads the still image
                    // with static-mode settings instead of playing.
                    if (!AppUtils.isHideAppAnim()) {
                        mSvagHeadPic.setClearsAfterDetached(true);
                        mSvagHeadPic.setDelete(false);
                        SVGAUtils.displayBadgeAnim(mSvagHeadPic, svga, true);
                    } else {
                        mSvagHeadPic.setClearsAfterDetached(false);
                        mSvagHeadPic.setDelete(true);
                        ImageUtil.displayStaticImage(mSvagHeadPic, UrlManager.getRealHeadPath(itemData.getImage()), 0);
                    }
                } else if (svga.endsWith("pag")) {
                    // The PAG view is shown and the SVGA view hidden before the path is set; the
                    // animation switch then plays or pauses it.
                    setHeadgearStatic(true, false);
                    mPageView.setPagPath(UrlManager.getRealHeadPath(svga));
                    if (!AppUtils.isHideAppAnim()) {
                        mPageView.play();
                    } else {
                        mPageView.pause();
                    }
                } else {
                    setStaticHeadgear(itemData.getImage());
                }
            }
        } else {
            // An id that DressUpManager does not know hides both frame views.
            setHeadgearStatic(false, false);
        }

    }

    /**
     * 设置HeadPendantBean  头像框 始终播放
     * 是不是动的，由{@param showAnimator}决定
     *
     * @param headgearId   头像框ID
     * @param showAnimator 是否播放svga
     */
    public void setPendantAlwaysPlay(int headgearId, boolean showAnimator) {

        mSvagHeadPic.stopAnimation(true);
        // Unlike setPendant, id 0 leaves visibilities as they were, and the animated branches
        // ignore AppUtils.isHideAppAnim.
        if (headgearId == 0) {
            mSvagHeadPic.setImageBitmap(null);
            return;
        }

        HeadPendantItemBean itemData = DressUpManager.getPendantById(headgearId);
        if (itemData != null) {
            String svga = itemData.getResource();
            if (TextUtils.isEmpty(svga) || !showAnimator) {
                setStaticHeadgear(itemData.getImage());
            } else {
                if (svga.endsWith("svga")) {
                    mSvagHeadPic.setClearsAfterDetached(true);
                    mSvagHeadPic.setDelete(false);
                    SVGAUtils.displayBadgeAnim(mSvagHeadPic, svga, true);
                    setHeadgearStatic(false, true);
                } else if (svga.endsWith("pag")) {
                    // Sets the path and shows the PAG view, with no play or pause call in this
                    // method.
                    mPageView.setPagPath(UrlManager.getRealHeadPath(svga));
                    setHeadgearStatic(true, false);
                } else {
                    setStaticHeadgear(itemData.getImage());
                }
            }
        } else {
            setHeadgearStatic(false, false);
        }

    }

    /**
     * A hidden PAG view becomes INVISIBLE and keeps its layout space, and a hidden SVGA view
     * becomes GONE. Visibility is set only when it differs from the current value.
     */
    private void setHeadgearStatic(boolean isPag, boolean isSvga) {
        if (isPag) {
            if (mPageView.getVisibility() != VISIBLE) {
                mPageView.setVisibility(VISIBLE);
            }
        } else {
            if (mPageView.getVisibility() == VISIBLE) {
                mPageView.setVisibility(INVISIBLE);
            }
        }

        if (isSvga) {
            if (mSvagHeadPic.getVisibility() != VISIBLE) {
                mSvagHeadPic.setVisibility(VISIBLE);
            }
        } else {
            if (mSvagHeadPic.getVisibility() == VISIBLE) {
                mSvagHeadPic.setVisibility(GONE);
            }
        }
    }

    /**
     * Pauses PAG, puts the SVGA view in static mode with setClearsAfterDetached(false) and
     * setDelete(true), loads the still image with default 0, and leaves only the SVGA view
     * showing.
     */
    private void setStaticHeadgear(String headimg) {
        mPageView.pause();
        mSvagHeadPic.setClearsAfterDetached(false);
        mSvagHeadPic.setDelete(true);
        ImageUtil.displayStaticImage(mSvagHeadPic, UrlManager.getRealHeadPath(headimg), 0);
        setHeadgearStatic(false, true);
    }

    /** The scale last set by setSvgaHeadPicScale(scale) (Kotlin callers use it as a property). */
    public float getSvgaHeadPicScale() {
        // Reads the SVGA view's X scale, which both setSvgaHeadPicScale overloads write. After
        // setSvgaHeadPicScale(4, 0) it returns 0.
        return mSvagHeadPic.getScaleX();
    }

    public void setSvgaHeadPicScale(float scale) {


        // All three views scale about their centres. A value of 0.8, for instance, shrinks head
        // and frame together without relayout.
        mIvHeadPic.setScaleX(scale);
        mIvHeadPic.setScaleY(scale);
        mSvagHeadPic.setScaleX(scale);
        mSvagHeadPic.setScaleY(scale);
        mPageView.setScaleX(scale);
        mPageView.setScaleY(scale);
    }

    /**
     * @param paddingDp 内bg衬距
     * @param scale     svga缩放比例
     */
    public void setSvgaHeadPicScale(float paddingDp, float scale) {


        ViewGroup.LayoutParams layoutParams = mIvHeadPic.getLayoutParams();
        // Padding shrinks the head picture inside its fixed bounds. A scale of 0 forces the
        // padding to 0, so paddingDp 6 with scale 0 pads nothing, while paddingDp 6 with scale 1
        // pads dp2px(6) on each side.
        int p = ScreenUtil.dp2px(paddingDp);
        if (scale == 0) {
            p = 0;
        }
        mIvHeadPic.setPadding(p, p, p, p);
        // Sets the same params object again; setLayoutParams also requests a new layout pass.
        mIvHeadPic.setLayoutParams(layoutParams);
        // Only the frame views are scaled here, and the head keeps whatever scale it had.
        mSvagHeadPic.setScaleX(scale);
        mSvagHeadPic.setScaleY(scale);
        mPageView.setScaleX(scale);
        mPageView.setScaleY(scale);
    }

}
