/*
 * Renders one gift broadcast banner with the sender and receiver avatars and names, the gift
 * image, name and count, and a PAG background animation. After the view is attached, a one-shot
 * pre-draw listener drops the container in from one height above, and detaching cancels that
 * animation. hide either removes the view from its context's window manager at once, or first
 * animates the container and removes the view when the animation ends. setContent chooses the PAG
 * file by noble tier and picks the single or double info layout by confession text.
 * setNormalContent always uses the plain file and the single layout. The view also implements the
 * dismiss callbacks of SwipeDismissTouchListener and hides immediately on dismiss.
 */
package com.fenmelor.room.view.notify;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenmelor.room.R;
import com.fenmelor.room.view.MarqueeTextView;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.ws.message.NormalGiftNoticeMessage;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.widget.MyPagImageView;

public class LowerGlobalNotifyView extends FrameLayout implements SwipeDismissTouchListener.DismissCallbacks {


    /**
     * Read by LowerGlobalNotifyManager as the delay before it hides the banner.
     */
    public static final long SHOW_TIME = 3000;
    private static final long ANIMATION_DURATION = 500;
    FrameLayout flContainer;
    ImageView ivSenderPic;
    ImageView ivReceiverPic;
    ImageView ivGiftPic;

    /**
     * Only one of these is visible at a time; setContent toggles between them and setNormalContent
     * forces the single one.
     */
    ConstraintLayout infoClDouble, infoClSingle;
    MarqueeTextView tvGlobalDesc2;
    TextView tvReceiver;
    TextView tvSender;
    TextView tvGiftName, tvGiftNum;
    TextView tvGiftNameSingle, tvGiftNumSingle;

    MyPagImageView pag_view;

    /**
     * Kept so onDetachedFromWindow can cancel an entry slide that is still running.
     */
    ObjectAnimator animEnter;

    public LowerGlobalNotifyView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with attachToRoot false and then added explicitly, so the root gets FrameLayout
        // layout params and is attached once.
        @SuppressLint("InflateParams") View view = mInflater.inflate(R.layout.layout_global_notication, this, false);
        ivGiftPic = view.findViewById(R.id.ivGiftPic);
        pag_view = view.findViewById(R.id.pag_view);

        infoClSingle = view.findViewById(R.id.info_cl_single);
        infoClDouble = view.findViewById(R.id.info_cl_double);
        ivSenderPic = view.findViewById(R.id.iv_sender_pic);
        ivReceiverPic = view.findViewById(R.id.iv_receiver_pic);
        tvGlobalDesc2 = view.findViewById(R.id.tv_global_desc2);
        flContainer = view.findViewById(R.id.fl_container);


        tvSender = view.findViewById(R.id.tv_sender);
        tvReceiver = view.findViewById(R.id.tv_receiver);
        tvGiftName = view.findViewById(R.id.tv_gift_name);
        tvGiftNameSingle = view.findViewById(R.id.tv_gift_name_single);
        tvGiftNum = view.findViewById(R.id.tv_gift_num);
        tvGiftNumSingle = view.findViewById(R.id.tv_gift_num_single);
        addView(view);
    }

    private void startEnterAnimation() {
        // Starts one measured height above rest, for example -180 for a 180px banner, and
        // overshoots past 0 before settling. The height is valid because this runs from the first
        // pre-draw after layout.
        animEnter = ObjectAnimator.ofFloat(flContainer, "translationY", -getMeasuredHeight(), 0);
        animEnter.setInterpolator(new OvershootInterpolator());
        animEnter.setDuration(ANIMATION_DURATION);
        animEnter.start();
    }

    public void hide(boolean immediate) {
        // A view that was never added or was already removed is left alone, so hide is a no-op
        // once the view is off the window.
        if (!isAttachedToWindow()) return;
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (immediate) {
            if (isAttachedToWindow()) {
                windowManager.removeViewImmediate(this);
            }
            return;
        }

        flContainer.setClickable(false);
        // Unlike the entry, this only lifts the container 5dp instead of moving it off screen. The
        // window itself is removed in the end action, and the attach check there covers an
        // immediate hide that ran first.
        flContainer.animate()
                .translationY(-ScreenUtil.dp2px(5))
                .setInterpolator(new AnticipateOvershootInterpolator())
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    if (isAttachedToWindow()) {
                        windowManager.removeViewImmediate(this);
                    }
                })
                .start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewTreeObserver vto = getViewTreeObserver();
        // Waiting for pre-draw ensures the view has been measured before the entry animation reads
        // its height.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Remove after the first run so it doesn't fire forever
                vto.removeOnPreDrawListener(this);
                startEnterAnimation();
                return true;
            }
        });


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the entry animation from driving a view that is no longer in a window.
        if (animEnter != null) {
            animEnter.cancel();
            animEnter = null;
        }
    }

    @Override
    public boolean canDismiss() {
        return true;
    }

    @Override
    public void onDismiss(View view) {
        // The PAG animation is paused before the window is removed synchronously.
        if (pag_view != null) {
            pag_view.pause();
        }
        hide(true);
    }

    @Override
    public void onTouch(View view, Boolean touch) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public boolean setContent(NormalGiftNoticeMessage msg) {
        LogUtils.eTag("GiftNotice", "setContent");
        // msg must be non-null. A gift id missing from static data is rejected unless the notice
        // is a graffiti gift, for which a bean is built from the message's own name and image.
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(msg.getGoodId());
        if (goodsDataById == null) {
            if (!msg.getMessageType().equals("NormalGraffitiGiftNotice")) {
                return false;
            }
            goodsDataById = new GiftItemBean();
            goodsDataById.setName(msg.getName());
            goodsDataById.setImage(msg.getImage());
        }
        tvGlobalDesc2.setVisibility(View.GONE);
        int nobleType = msg.nobleType;
        // Tiers map to PAG files: 6 and above use level3, 4 to 5 use level2, 1 to 3 use level1,
        // and 0 or below use the plain notice. For example, nobleType 5 picks level2.
        if (nobleType >= 6) {
            pag_view.setPagPath("noble_notice/noble_notice_level3.pag");
        } else if (nobleType >= 4) {
            pag_view.setPagPath("noble_notice/noble_notice_level2.pag");
        } else if (nobleType > 0) {
            pag_view.setPagPath("noble_notice/noble_notice_level1.pag");
        } else {
            pag_view.setPagPath("noble_notice/lower_notice.pag");
        }
        // A non-empty confession selects the double info layout and fills tvGlobalDesc2 with it;
        // otherwise the single layout is shown.
        if (!TextUtils.isEmpty(msg.getConfession())) {
            String confession = msg.getConfession();
            tvGlobalDesc2.setText(confession);
            infoClDouble.setVisibility(View.VISIBLE);
            infoClSingle.setVisibility(View.GONE);
        } else {
            infoClSingle.setVisibility(View.VISIBLE);
            infoClDouble.setVisibility(View.GONE);
        }
        tvSender.setText(msg.getNickName());
        tvReceiver.setText(msg.getToNickName());
        // Both single and double text views are filled, so whichever layout is visible shows the
        // gift name and a count such as " X 3".
        tvGiftName.setText(goodsDataById.getGiftName());
        tvGiftNameSingle.setText(goodsDataById.getGiftName());
        tvGiftNum.setText(" X " + msg.getNumber());
        tvGiftNumSingle.setText(" X " + msg.getNumber());
        // Avatars and the gift image are all resolved through getRealHeadPath before loading as
        // static images.
        ImageUtil.displayStaticImage(ivSenderPic.getContext(), ivSenderPic, UrlManager.getRealHeadPath(msg.getHeadPic()));
        ImageUtil.displayStaticImage(ivReceiverPic.getContext(), ivReceiverPic, UrlManager.getRealHeadPath(msg.getToHeadPic()));
        ImageUtil.displayStaticImage(ivReceiverPic.getContext(), ivGiftPic, UrlManager.getRealHeadPath(goodsDataById.getImage()));
        return true;
    }

    public boolean setNormalContent(NormalGiftNoticeMessage message) {
        LogUtils.eTag("GiftNotice", "setNormalContent："+message);
        // No graffiti fallback here: a gift id missing from static data returns false and leaves
        // the views as inflated.
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(message.getGoodId());
        if (goodsDataById == null) {
            return false;
        }
        // Noble tier and confession are ignored; the plain PAG file and the single layout are
        // always used.
        pag_view.setPagPath("noble_notice/lower_notice.pag");
        tvGlobalDesc2.setVisibility(View.GONE);
        infoClDouble.setVisibility(View.GONE);
        infoClSingle.setVisibility(View.VISIBLE);
        tvSender.setText(message.getNickName());
        tvReceiver.setText(message.getToNickName());
        tvGiftName.setText(goodsDataById.getGiftName());
        tvGiftNameSingle.setText(goodsDataById.getGiftName());
        tvGiftNum.setText(" X " + message.getNumber());
        tvGiftNumSingle.setText(" X " + message.getNumber());
        ImageUtil.displayStaticImage(ivSenderPic.getContext(), ivSenderPic, UrlManager.getRealHeadPath(message.getHeadPic()));
        ImageUtil.displayStaticImage(ivReceiverPic.getContext(), ivReceiverPic, UrlManager.getRealHeadPath(message.getToHeadPic()));
        ImageUtil.displayStaticImage(ivGiftPic.getContext(), ivGiftPic, UrlManager.getRealHeadPath(goodsDataById.getImage()));
        return true;

    }
}
