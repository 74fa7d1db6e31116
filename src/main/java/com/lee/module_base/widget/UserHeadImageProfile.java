/*
 * Shows a user's avatar with an optional decorative frame on top, using three children of an
 * inflated layout: the head image, an SVGA-capable image view and a PAG view. Callers pass a head
 * URL or a DressUpBean. setHeadData resolves the picture, where a nonzero dynamic head id
 * overrides the URL, and then always calls setPendant. setPendant looks the frame up through
 * DressUpManager and chooses a still image, an SVGA animation or a PAG animation.
 * setHeadgearStatic is the one place that switches which frame view is visible, and the
 * pendant_size attribute fixes the children's sizes at construction.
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

public class UserHeadImageProfile extends FrameLayout {

    private ImageView mIvHeadPic;
    private MyPagImageView mPageView;
    private HeadSvgaImageView mSvagHeadPic;
    /**
     * Edge length in pixels for the frame views, read from pendant_size. A value of 0, which is
     * the attribute default and the one-argument constructor's value, leaves the layout's own
     * sizes untouched.
     */
    private int pendantSize;
    private int roomMicSize;
    private float roomMicSvgaScale;
    /**
     * Chooses the layout that initView inflates. Only the attribute constructor reads it, with an
     * XML default of true; the one-argument constructor leaves the Java default false, so
     * instances created in code get the non-circle layout.
     */
    private boolean is_circle;

    public UserHeadImageProfile(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public UserHeadImageProfile(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every attribute is copied into a field before recycle, because initView runs afterwards
        // and needs pendantSize and is_circle.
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
            LayoutInflater.from(context).inflate(R.layout.view_head_image, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_head_image_not_circle, this);
        }
        mIvHeadPic = findViewById(R.id.iv_head_pic);
        mSvagHeadPic = findViewById(R.id.svag_head_pic);
        mPageView = findViewById(R.id.pag_view);
        // The head picture is sized to half the frame so that it sits inside the frame. A
        // pendantSize of 120 px gives a 60×60 head and 120×120 SVGA and PAG views; the int cast
        // truncates, so 121 also gives 60.
        if (pendantSize != 0) {
            ViewGroup.LayoutParams layoutParams = mIvHeadPic.getLayoutParams();
            layoutParams.width = (int) (pendantSize * 0.5);
            layoutParams.height = (int) (pendantSize * 0.5);
            mIvHeadPic.setLayoutParams(layoutParams);

            layoutParams = mSvagHeadPic.getLayoutParams();
            layoutParams.width = layoutParams.height = pendantSize;
            mSvagHeadPic.setLayoutParams(layoutParams);

            layoutParams = mPageView.getLayoutParams();
            layoutParams.width = layoutParams.height = pendantSize;
            mPageView.setLayoutParams(layoutParams);
        }
    }

    public void setBorderColor(int color) {
        // Takes effect only when the inflated iv_head_pic is a NiceImageView, and the width is
        // fixed at 1.
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(1);
            ((NiceImageView) mIvHeadPic).setBorderColor(color);
        }
    }

    public void setCircle(boolean is_circle) {
        if (!is_circle) {
            mSvagHeadPic.setVisibility(INVISIBLE);
        }
    }

    public void setHeadData(String url) {
        // Pendant id 0 clears any frame. The width-2 border set afterwards replaces whatever
        // earlier setBorderColor calls applied.
        setHeadData(url, 0, 0, false);
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(2);
            ((NiceImageView) mIvHeadPic).setBorderColor(getResources().getColor(R.color.c_004053));
        }
    }

    public ImageView getHead() {
        return mIvHeadPic;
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
        // A nonzero dynamic head id wins over the URL, and if that id is unknown the previous head
        // image stays. An empty or null URL still calls displayStaticImage, with an empty path.
        if (dynamicdid == 0) {
            if (!TextUtils.isEmpty(url)) {
                ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(url));
            } else {
                ImageUtil.displayStaticImage(mIvHeadPic, "");
            }
        } else {
            setHeadData(dynamicdid);
        }
        // The frame is applied on every call, so a pendantId of 0 removes a frame left over from
        // earlier data.
        setPendant(pendantId, showAnimator);
    }

    public void setHeadData(String url, int pendantId, int dynamicdid, boolean showAnimator, int defHead) {
        if (dynamicdid == 0) {
            if (!TextUtils.isEmpty(url)) {
                ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(url));
            } else {
                // Differs from the four-argument version only here, where defHead is passed to the
                // loader for an empty URL.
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
        // A null bean is ignored and leaves both the head and the frame unchanged.
        if (dressUpBean != null) {
            int headgearId = dressUpBean.getHeadPendantId();
            int dynamicId = dressUpBean.getDynamicHeadId();
            String headPic = dressUpBean.headPicImage;

            setHeadData(headPic, headgearId, dynamicId, showAnimator);
        }
    }

    public void setHeadData(int did) {
        // 0 means no dynamic head. An id that DressUpManager does not know also leaves the image
        // unchanged.
        if (did == 0) {
            return;
        }

        DynamicHeadItemBean itemData = DressUpManager.getDynamicHeadById(did);
        if (itemData != null) {
            ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(itemData.getImage()));
        }
    }

    public void setHeadPicScale(float scale) {
        mIvHeadPic.setScaleX(scale);
        mIvHeadPic.setScaleY(scale);
    }

    public void setHeadPicVisible(boolean isVisible) {
        // Toggles the frame views rather than mIvHeadPic: true shows both the PAG and SVGA views,
        // and false hides both.
        if (isVisible) {
            setHeadgearStatic(true, true);
        } else {
            setHeadgearStatic(false, false);
        }
    }

    public void setImageResource(int drawable) {
        // Hides only the SVGA frame view, leaving the PAG view as it is, and shows a local
        // drawable as the head.
        mSvagHeadPic.setVisibility(GONE);
        mIvHeadPic.setImageResource(drawable);
    }

    /**
     * 设置HeadPendantBean  头像框
     * 是不是动的，由{@param showAnimator}决定
     *
     * @param headgearId    头像框ID
     * @param showAnimator  是否播放svga
     */
    public void setPendant(int headgearId, boolean showAnimator) {

        // The SVGA animation is stopped before the new frame is chosen, whatever branch follows.
        mSvagHeadPic.stopAnimation(true);
        // Id 0 hides both frame views and drops the SVGA view's bitmap.
        if (headgearId == 0) {
            setHeadgearStatic(false, false);
            mSvagHeadPic.setImageBitmap(null);
            return;
        }

        HeadPendantItemBean itemData = DressUpManager.getPendantById(headgearId);
        if (itemData != null) {
            String svga = itemData.getResource();
            // Uses the still image when the item has no animation resource or the caller did not
            // ask for animation.
            if (TextUtils.isEmpty(svga) || !showAnimator) {
                setStaticHeadgear(itemData.getImage());
            } else {
                // The resource's suffix picks the player: "a.svga" goes to the SVGA view, "a.pag"
                // goes to the PAG view, and any other suffix goes to the still image.
                if (svga.endsWith("svga")) {
                    setHeadgearStatic(false, true);
                    // When AppUtils.isHideAppAnim is true, the SVGA view shows the item's still
                    // image instead and is put in the same static mode that setStaticHeadgear
                    // uses.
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
                    // The PAG view is shown and the SVGA view hidden, then the path is set and
                    // played or paused by the same animation switch.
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
     * @param headgearId    头像框ID
     * @param showAnimator  是否播放svga
     */
    public void setPendantAlwaysPlay(int headgearId, boolean showAnimator) {

        mSvagHeadPic.stopAnimation(true);
        // Unlike setPendant, id 0 only clears the SVGA bitmap and leaves visibilities as they
        // were, and neither animated branch checks AppUtils.isHideAppAnim.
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
     * A hidden PAG view becomes INVISIBLE and keeps its layout space, while a hidden SVGA view
     * becomes GONE. Each view is touched only when its visibility actually changes.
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
     * Shows a still frame through the SVGA view. It pauses PAG, sets setClearsAfterDetached(false)
     * and setDelete(true), loads the image with default 0, and leaves the SVGA view as the only
     * visible frame view.
     */
    private void setStaticHeadgear(String headimg) {
        mPageView.pause();
        mSvagHeadPic.setClearsAfterDetached(false);
        mSvagHeadPic.setDelete(true);
        ImageUtil.displayStaticImage(mSvagHeadPic, UrlManager.getRealHeadPath(headimg), 0);
        setHeadgearStatic(false, true);
    }

    /**
     * Scales all three views about their centres, the default pivot. For example, 1.2 enlarges the
     * head and frame by 20% without changing layout sizes.
     */
    public void setSvgaHeadPicScale(float scale) {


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
        // Padding shrinks the head picture inside its fixed bounds instead of scaling it, and a
        // scale of 0 forces the padding to 0. With paddingDp 4 and scale 1.1 each side is padded
        // by dp2px(4); with paddingDp 4 and scale 0 there is no padding.
        int p = ScreenUtil.dp2px(paddingDp);
        if (scale == 0) {
            p = 0;
        }
        mIvHeadPic.setPadding(p, p, p, p);
        // Sets the same params object again; setLayoutParams also requests a new layout pass.
        mIvHeadPic.setLayoutParams(layoutParams);
        // Only the frame views are scaled here, and the head keeps its current scale.
        mSvagHeadPic.setScaleX(scale);
        mSvagHeadPic.setScaleY(scale);
        mPageView.setScaleX(scale);
        mPageView.setScaleY(scale);
    }

}
