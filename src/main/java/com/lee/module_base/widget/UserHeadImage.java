/*
 * Shows a user avatar with an optional pendant (head frame) drawn over it, either as a still image
 * or SVGA animation in mSvagHeadPic or as a PAG animation in mPageView. Callers pass a DressUpBean
 * or raw ids to setHeadData, which loads the avatar (a dynamic head looked up by id wins over the
 * URL) and then calls setPendant. setPendant looks the pendant up by id and picks still, SVGA or
 * PAG from the resource's ending, the play flag and AppUtils.isHideAppAnim. Visibility of the two
 * pendant views changes only through setHeadgearStatic. The sizing and scale methods resize the
 * avatar and pendant views together.
 */
package com.lee.module_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.utils.SVGAUtils;
import com.fenmelor.widget.HeadSvgaImageView;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.staticbean.DynamicHeadItemBean;
import com.lee.module_base.api.bean.staticbean.HeadPendantItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.ext.SizeExtensionKt;
import com.lee.module_base.ext.ViewExtensionKt;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.CrashAnalyticsUtils;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.view.NiceImageView;

public class UserHeadImage extends FrameLayout {

    /**
     * The attrs constructor reads this before initView because it decides which layout gets
     * inflated; the code-built constructor keeps true.
     */
    private boolean is_circle = true; //是否是房间内大头像,默认是

    private ImageView mIvHeadPic;
    private HeadSvgaImageView mSvagHeadPic;
    private MyPagImageView mPageView; //头像框
    private ImageView iv_head_mvp;
    /**
     * Only setHeadData(DressUpBean, boolean) writes this, null included; the string and id
     * overloads leave it unchanged.
     */
    private DressUpBean headData;

    private int pendantSize;//挂件大小
    private int roomMicSize;//麦位动画特效大小
    private float roomMicSvgaScale;//房间麦位动画特效缩放大小

    public UserHeadImage(@NonNull Context context) {
        super(context);
        initView(context);
        // Only the code-built constructor turns PAG rotation off; the XML constructor keeps
        // whatever the inflated layout gives.
        mPageView.setCanRotation(false);
    }

    public UserHeadImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.UserHeadImage);
        pendantSize = arr.getDimensionPixelSize(R.styleable.UserHeadImage_pendant_size, 0);
        roomMicSize = arr.getDimensionPixelSize(R.styleable.UserHeadImage_room_mic_size, 0);
        roomMicSvgaScale = arr.getFloat(R.styleable.UserHeadImage_room_mic_svga_scale, 0.f);
        is_circle = arr.getBoolean(R.styleable.UserHeadImage_is_circle, true);
        arr.recycle();
        // Must come after the attributes are read, since the layout choice depends on is_circle.
        initView(context);
        // Needs the views from initView; a missing pendant_size attribute reads as 0, which leaves
        // the inflated sizes as they are.
        setPendantSize(pendantSize);
        setClipChildren(false);
    }

    /**
     * Both layouts must define all four ids, otherwise the matching field stays null and later
     * calls fail on it.
     */
    private void initView(Context context) {
        if (is_circle) {
            LayoutInflater.from(context).inflate(R.layout.view_head_image_room, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_head_image_not_circle, this);
        }

        mIvHeadPic = findViewById(R.id.iv_head_pic);
        iv_head_mvp = findViewById(R.id.iv_head_mvp);
        mSvagHeadPic = findViewById(R.id.svag_head_pic);
        mPageView = findViewById(R.id.pag_view);
    }

    /**
     * The PAG view is hidden with INVISIBLE, so it keeps its layout space, while the SVGA view
     * uses GONE. Visibility is set only when it differs from the current state.
     */
    private void setHeadgearStatic(boolean isPagVisible, boolean isSvagVisible) {
        if (isPagVisible) {
            if (mPageView.getVisibility() != View.VISIBLE) mPageView.setVisibility(View.VISIBLE);
        } else {
            if (mPageView.getVisibility() == View.VISIBLE) mPageView.setVisibility(View.INVISIBLE);
        }

        if (isSvagVisible) {
            if (mSvagHeadPic.getVisibility() != View.VISIBLE)
                mSvagHeadPic.setVisibility(View.VISIBLE);
        } else {
            if (mSvagHeadPic.getVisibility() == View.VISIBLE)
                mSvagHeadPic.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the SVGA view as a holder for the pendant's still image. PAG is paused first so the
     * hidden view doesn't keep animating.
     */
    private void setStaticHeadgear(String image) {
        mPageView.pause();
        mSvagHeadPic.setClearsAfterDetached(false);
        mSvagHeadPic.setDelete(true);
        ImageUtil.displayStaticImage(mSvagHeadPic, UrlManager.getRealHeadPath(image), 0);
        setHeadgearStatic(false, true);
    }

    /**
     * Visibility and headData are left untouched, so a later setHeadData or setPendant is needed
     * to show content again.
     */
    public void clear() {
        mSvagHeadPic.clear();
        mIvHeadPic.setImageDrawable(null);
        mPageView.pause();
    }

    public ImageView getHead() {
        return mIvHeadPic;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Let the pendant draw outside of this view's bounds
        ViewParent parent = getParent();
        if (parent != null) {
            // Only the direct parent changes; a clipping grandparent can still cut off the
            // pendant.
            if (parent instanceof ConstraintLayout) {
                ((ConstraintLayout) getParent()).setClipChildren(false);
            } else if (parent instanceof FrameLayout) {
                ((FrameLayout) getParent()).setClipChildren(false);
            } else if (parent instanceof RelativeLayout) {
                ((RelativeLayout) getParent()).setClipChildren(false);
            } else if (parent instanceof LinearLayout) {
                ((LinearLayout) getParent()).setClipChildren(false);
            } else if (parent instanceof ViewGroup) {
                ((ViewGroup) getParent()).setClipChildren(false);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A drawing exception is reported with this view's id instead of propagating.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            CrashAnalyticsUtils.reportException(e, getClass(), "id:" + getId());
        }
    }

    public void setBorderColor(int color) {
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(1);
            ((NiceImageView) mIvHeadPic).setBorderColor(color);
        }
    }

    /**
     * Only false does anything, hiding both pendant views; true leaves them as they are.
     */
    public void setCircle(boolean isPagVisible) {
        if (!isPagVisible) {
            setHeadgearStatic(false, false);
        }
    }

    public void setHeadData(String url) {
        // Pendant id 0 hides any pendant, then a 2-px border is added if the avatar is a
        // NiceImageView.
        setHeadData(url, 0, 0, false);
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(2);
            ((NiceImageView) mIvHeadPic).setBorderColor(getResources().getColor(R.color.c_004053));
        }
    }

    public void setHeadData(int dynamicHeadId) {
        // With id 0 or an unknown id the previously loaded avatar stays.
        if (dynamicHeadId != 0) {
            DynamicHeadItemBean bean = DressUpManager.getDynamicHeadById(dynamicHeadId);
            if (bean != null) {
                ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(bean.getImage()));
            }
        }
    }

    /**
     * Changes only the drawn scale of the avatar; its layout size and the pendant are unaffected.
     */
    public void setHeadPicScale(float scale) {
        mIvHeadPic.setScaleX(scale);
        mIvHeadPic.setScaleY(scale);
    }

    public void setHeadPicVisible(boolean isVisible) {
        if (isVisible) {
            // Both pendant views are made visible whichever one holds content, so this relies on
            // the empty one having nothing to show.
            setHeadgearStatic(true, true);
        } else {
            mPageView.pause();
            mSvagHeadPic.stopAnimation();
            setHeadgearStatic(false, false);
        }
    }

    public void setImageResource(int res) {
        setHeadgearStatic(false, false);
        mIvHeadPic.setImageResource(res);
    }

    /**
     * Uses the avatar's current size, which is 0 before layout; the badge then ends up 1 dp
     * square.
     */
    public void setPKRankMVP(int type) {
        setPKRankMVP(type, mIvHeadPic.getWidth(), mIvHeadPic.getHeight());
    }

    public void setPendant(int pendantId, boolean isPlay) {
        // Pausing first means every branch below starts with PAG stopped.
        mPageView.pause();

        if (pendantId == 0) {
            setHeadgearStatic(false, false);
            return;
        }

        HeadPendantItemBean bean = DressUpManager.getPendantById(pendantId);

        if (bean == null) {
            setHeadgearStatic(false, false);
            return;
        }

        String res = bean.getResource();
        // Examples: "a.svga" with isPlay true animates in the SVGA view unless app animation is
        // hidden, in which case the still image shows there. "a.pag" loads into the PAG view and
        // plays unless hidden. An empty resource, isPlay false, or another ending (including
        // "A.SVGA", since endsWith is case-sensitive) shows the still image.
        if (TextUtils.isEmpty(res) || !isPlay) {
            setStaticHeadgear(bean.getImage());
        } else if (res.endsWith("svga")) {
            setHeadgearStatic(false, true);
            if (!AppUtils.isHideAppAnim()) {
                mSvagHeadPic.setClearsAfterDetached(true);
                mSvagHeadPic.setDelete(false);
                SVGAUtils.displayBadgeAnim(mSvagHeadPic, res, true);
            } else {
                mSvagHeadPic.setClearsAfterDetached(false);
                mSvagHeadPic.setDelete(true);
                ImageUtil.displayStaticImage(mSvagHeadPic, UrlManager.getRealHeadPath(bean.getImage()), 0);
            }
        } else if (res.endsWith("pag")) {
            setHeadgearStatic(true, false);
            // Unlike the SVGA branch, the PAG resource goes through getRealHeadPath before
            // loading.
            mPageView.setPagPath(UrlManager.getRealHeadPath(res));
            if (!AppUtils.isHideAppAnim()) {
                mPageView.play();
            } else {
                mPageView.pause();
            }
        } else {
            setStaticHeadgear(bean.getImage());
        }
    }

    /**
     * Same id checks as setPendant, but AppUtils.isHideAppAnim is not consulted, so an SVGA
     * pendant animates even when app animation is hidden.
     */
    public void setPendantAlwaysPlay(int pendantId, boolean isPlay) {
        mPageView.pause();

        if (pendantId == 0) {
            setHeadgearStatic(false, false);
            return;
        }

        HeadPendantItemBean bean = DressUpManager.getPendantById(pendantId);

        if (bean == null) {
            setHeadgearStatic(false, false);
            return;
        }

        String res = bean.getResource();
        if (TextUtils.isEmpty(res) || !isPlay) {
            setStaticHeadgear(bean.getImage());
        } else if (res.endsWith("svga")) {
            mSvagHeadPic.setClearsAfterDetached(true);
            mSvagHeadPic.setDelete(false);
            SVGAUtils.displayBadgeAnim(mSvagHeadPic, res, true);
            setHeadgearStatic(false, true);
        } else if (res.endsWith("pag")) {
            // play() isn't called here; the PAG view stays paused from the first line unless
            // something else starts it.
            mPageView.setPagPath(UrlManager.getRealHeadPath(res));
            setHeadgearStatic(true, false);
        } else {
            setStaticHeadgear(bean.getImage());
        }
    }

    public void setPendantSize(int pendantSize) {
        if (pendantSize != 0) {
            ViewGroup.LayoutParams layoutParams = mIvHeadPic.getLayoutParams();
            // Example: pendantSize 120 px gives a 60×60 avatar and 120×120 pendant views.
            layoutParams.height = layoutParams.width = (int) (pendantSize * 0.5);
            mIvHeadPic.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams lp_pag = mPageView.getLayoutParams();
            lp_pag.width = pendantSize;
            lp_pag.height = pendantSize;
            mPageView.setLayoutParams(lp_pag);

            ViewGroup.LayoutParams lp_svga = mSvagHeadPic.getLayoutParams();
            lp_svga.width = pendantSize;
            lp_svga.height = pendantSize;
            mSvagHeadPic.setLayoutParams(lp_svga);
        }
    }

    public void setSvgaHeadPicSResize(float svgaScale) {
        ViewGroup.LayoutParams layoutParams = mIvHeadPic.getLayoutParams();
        // Each size becomes dp2px(current × scale); a 100-px size with scale 1.2 becomes
        // dp2px(120). Calls compound, since each one starts from the previous result.
        layoutParams.height = ScreenUtil.dp2px(layoutParams.height * svgaScale);
        layoutParams.width = ScreenUtil.dp2px(layoutParams.width * svgaScale);

        ViewGroup.LayoutParams svgaHeadPicParams = mSvagHeadPic.getLayoutParams();
        svgaHeadPicParams.height = ScreenUtil.dp2px(svgaHeadPicParams.height * svgaScale);
        svgaHeadPicParams.width = ScreenUtil.dp2px(svgaHeadPicParams.width * svgaScale);

        ViewGroup.LayoutParams pagViewParams = mPageView.getLayoutParams();
        pagViewParams.height = ScreenUtil.dp2px(pagViewParams.height * svgaScale);
        pagViewParams.width = ScreenUtil.dp2px(pagViewParams.width * svgaScale);

        // The params are applied only after all three have been computed.
        mIvHeadPic.setLayoutParams(layoutParams);
        mSvagHeadPic.setLayoutParams(svgaHeadPicParams);
        mPageView.setLayoutParams(pagViewParams);
    }

    public void setSvgaHeadPicScale(float padding, float scale) {
        ViewGroup.LayoutParams layoutParams = mIvHeadPic.getLayoutParams();
        int padding_int = ScreenUtil.dp2px(padding);
        // Scale 0 also removes the padding; the pendant views are then scaled to nothing.
        if (scale == 0) padding_int = 0;

        // The padding, in dp, shrinks the avatar image inside its unchanged bounds.
        mIvHeadPic.setPadding(padding_int, padding_int, padding_int, padding_int);
        mIvHeadPic.setLayoutParams(layoutParams);

        mSvagHeadPic.setScaleX(scale);
        mSvagHeadPic.setScaleY(scale);

        mPageView.setScaleX(scale);
        mPageView.setScaleY(scale);
    }

    public void stopAnimation() {
        mSvagHeadPic.stopAnimation();
        mPageView.pause();
    }

    public void setPKRankMVP(int type, int width, int height) {
        // The badge is 1 dp larger than the given size in each direction; type is a drawable
        // resource id.
        ViewExtensionKt.setParams(iv_head_mvp, width + SizeExtensionKt.dp2px(1), height + SizeExtensionKt.dp2px(1));
        iv_head_mvp.setImageResource(type);
        iv_head_mvp.setVisibility(VISIBLE);
    }

    public void setHeadData(String userHead, int headPendantId, int dynamicHeadId) {
        setHeadData(userHead, headPendantId, dynamicHeadId, false);
    }

    public void setBorderColor(int width, int color) {
        if (mIvHeadPic instanceof NiceImageView) {
            ((NiceImageView) mIvHeadPic).setBorderWidth(width);
            ((NiceImageView) mIvHeadPic).setBorderColor(color);
        }
    }

    public void setHeadData(String userHead, int headPendantId, int dynamicHeadId, boolean isPlay) {
        // A non-zero dynamic head id takes precedence over the URL. An empty URL goes to
        // displayStaticImage instead. The pendant is always refreshed afterward, so id 0 hides it.
        if (dynamicHeadId == 0) {
            if (!TextUtils.isEmpty(userHead)) {
                ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(userHead));
            } else {
                ImageUtil.displayStaticImage(mIvHeadPic, "");
            }
        } else {
            setHeadData(dynamicHeadId);
        }
        setPendant(headPendantId, isPlay);
    }

    public void setSvgaHeadPicScale(float scale) {
        mIvHeadPic.setScaleX(scale);
        mIvHeadPic.setScaleY(scale);

        mSvagHeadPic.setScaleX(scale);
        mSvagHeadPic.setScaleY(scale);

        mPageView.setScaleX(scale);
        mPageView.setScaleY(scale);
    }

    public void setHeadData(String userHead, int headPendantId, int dynamicHeadId, boolean isPlay, int defHead) {
        if (dynamicHeadId == 0) {
            if (!TextUtils.isEmpty(userHead)) {
                ImageUtil.displayUserHeadPic(mIvHeadPic, UrlManager.getRealHeadPath(userHead));
            } else {
                // Same flow as the four-argument overload; only the empty-URL branch differs,
                // passing defHead.
                ImageUtil.displayStaticImage(mIvHeadPic, "", defHead);
            }
        } else {
            setHeadData(dynamicHeadId);
        }
        setPendant(headPendantId, isPlay);
    }

    public void setHeadData(DressUpBean bean) {
        setHeadData(bean, false);
    }

    /** The dress-up last given to setHeadData (Kotlin callers use it as the headData property). */
    public DressUpBean getHeadData() {
        return headData;
    }

    public void setHeadData(DressUpBean bean, boolean isPlay) {
        headData = bean;
        // A null bean is stored but leaves the current images and pendant as they were.
        if (bean != null) {
            int headPendantId = bean.getHeadPendantId();
            int dynamicHeadId = bean.getDynamicHeadId();
            setHeadData(bean.headPicImage, headPendantId, dynamicHeadId, isPlay);
        }
    }
}
