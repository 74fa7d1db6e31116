/*
 * Holds the views of one mic-seat list item, looked up once by ID from the base module's resources
 * in the constructor. Most of them are nullable because an item layout may leave some out. Four
 * animation helpers wrap the gift views: giftAnimation and pagAnimation over the SVGA and PAG gift
 * views, and giftTimeAnimation and gifCombAnimation over the timed and combo views. The last two
 * are created only when their view exists. Each start method stops its helper before starting it,
 * and stopGiftAnimation stops all four.
 */
package com.fenmelor.room.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lee.module_base.R;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.view.waveview.YPWaveView;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.MyPagView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public class MicViewHolder extends BaseViewHolder {

    /**
     * Same object passed to the superclass constructor; this public field hides the inherited
     * field of the same name.
     */
    public View itemView;
    public ViewGroup rootView;
    public ViewGroup contentView;
    //麦位昵称背景
    @Nullable
    public LinearLayout nameLayoutBg;
    @Nullable
    public final ImageView iv_room_mic_result;
    //麦位上上麦贵族等级效果
    @Nullable
    public final ImageView iv_room_mic_noble_level;
    //麦位背景
    @Nullable
    public final View micBgView;
    //麦位梦幻魂晶光环
    @Nullable
    public final ImageView iv_soul_gem_icon;
    //垂直语音，房主遮罩
    @Nullable
    public final View hostLeaveMengban;
    //垂直语音，房主隐身开启中图标
    @Nullable
    public final ImageView iv_room_mic_hide_show;
    //垂直语音，房主离开
    @Nullable
    public final View hostLeaveIcon;
    //垂直语音，麦位头像
    public final UserHeadImage micHeadPic;
    //垂直语音，麦位锁定
    @Nullable
    public final ImageView micLockIcon;
    //垂直语音，麦位礼物
    @Nullable
    public final SVGAImageView micImageIcon;
    //语聊房垂直语音，麦位礼物（pag)
    @Nullable
    public final MyPagView micImageIconPag;
    //垂直语音，麦位礼物连送动画
    @Nullable
    public final MyPagView micImageComb;
    /**
     * Backs gifCombAnimation; when the layout lacks this view, both comb start methods do nothing.
     */
    @Nullable
    public final ImageView micImageCombImage;
    /**
     * Backs giftTimeAnimation; when this view is absent, startGiftTimeAnimation does nothing.
     */
    @Nullable
    public final SVGAImageView micImageIconTime;
    @Nullable
    public CountryView countryView;
    @Nullable
    public SexAgeView sexAgeView;
    @Nullable
    public final ImageView micAddIcon;
    //垂直语音，麦位关闭
    @Nullable
    public final ImageView micCloseIcon;
    //垂直语音，麦位邀请连麦
    @Nullable
    public final ImageView micVideoInviteIcon;
    //垂直语音，麦位房主与麦位互斥
    @Nullable
    public final ImageView micMutexIcon;
    //垂直语音，麦位名字
    @Nullable
    public final NikeNameTextView micName;
    //垂直语音，麦位热度
    @Nullable
    public TextView tvMicHot;
    @Nullable
    public SVGAImageView avAnim;
    @Nullable
    public YPWaveView wave_volume_view;//麦位音波
    @Nullable
    public CircleImageView micHeadPicGame;
    @Nullable
    public FrameLayout readyView;//游戏准备
    @Nullable
    public ImageView gamingView;//游戏中

    /**
     * pagAnimation and giftAnimation are created unconditionally, even when their view lookup
     * returned null. Their null checks in the start and stop methods therefore always pass.
     */
    public GiftAnimation pagAnimation;
    public GiftAnimation giftAnimation;
    public GiftTimeAnimation giftTimeAnimation;
    public GifCombAnimation gifCombAnimation;

    /**
     * micName is used below without a null check, so any layout given to this holder must contain
     * tv_room_mic_name, or construction throws a NullPointerException.
     */
    public MicViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.rootView = (ViewGroup) itemView.findViewById(R.id.rl);
        this.contentView = (ViewGroup) itemView.findViewById(R.id.rl_slice_item_mics);
        this.nameLayoutBg = (LinearLayout) itemView.findViewById(R.id.ll_room_mic_name_bg);
        this.iv_room_mic_result = (ImageView) itemView.findViewById(R.id.iv_room_mic_result);
        this.iv_room_mic_noble_level = (ImageView) itemView.findViewById(R.id.iv_room_mic_noble_level);
        this.micBgView = (View) itemView.findViewById(R.id.fl_room_mic);
        this.hostLeaveMengban = (View) itemView.findViewById(R.id.iv_room_mic_host_mengban);
        this.iv_room_mic_hide_show = (ImageView) itemView.findViewById(R.id.iv_room_mic_hide_show);
        this.iv_soul_gem_icon = (ImageView) itemView.findViewById(R.id.iv_soul_gem_icon);
        this.hostLeaveIcon = (View) itemView.findViewById(R.id.iv_room_mic_host_leave);
        this.micHeadPic = (UserHeadImage) itemView.findViewById(R.id.iv_room_mic_head_pic);
        this.micLockIcon = (ImageView) itemView.findViewById(R.id.iv_room_mic_lock);
        this.micImageIcon = (SVGAImageView) itemView.findViewById(R.id.iv_room_mic_image);
        this.micImageIconPag = (MyPagView) itemView.findViewById(R.id.iv_room_mic_image_pag);
        this.micImageComb = (MyPagView) itemView.findViewById(R.id.iv_room_mic_gif_comb);
        this.micImageCombImage = (ImageView) itemView.findViewById(R.id.iv_room_mic_gif_comb_image);
        this.micImageIconTime = (SVGAImageView) itemView.findViewById(R.id.iv_room_mic_image_time);
        this.countryView = itemView.findViewById(R.id.country_view);
        this.sexAgeView = itemView.findViewById(R.id.sex_room_mic_view);
        this.micAddIcon = (ImageView) itemView.findViewById(R.id.iv_room_mic_add);
        this.micCloseIcon = (ImageView) itemView.findViewById(R.id.iv_room_mic_close);
        this.micVideoInviteIcon = (ImageView) itemView.findViewById(R.id.iv_room_mic_invite);
        this.micMutexIcon = (ImageView) itemView.findViewById(R.id.iv_room_mic_mutex);
        this.micName = (NikeNameTextView) itemView.findViewById(R.id.tv_room_mic_name);
        micName.setColor(Color.WHITE);
        this.avAnim = itemView.findViewById(R.id.lotty_special_gif);
        this.wave_volume_view = itemView.findViewById(R.id.wave_volume_view);
        this.micHeadPicGame = (CircleImageView) itemView.findViewById(R.id.iv_room_mic_head_pic_small);
        this.readyView = itemView.findViewById(R.id.game_ready);
        this.gamingView = itemView.findViewById(R.id.gaming);
        pagAnimation = new GiftAnimation(micImageIconPag);
        giftAnimation = new GiftAnimation(micImageIcon);
        this.tvMicHot = itemView.findViewById(R.id.tv_mic_hot);

        // Helpers for these optional views are built only when the view exists; otherwise the
        // field stays null.
        if (micImageIconTime != null) {
            giftTimeAnimation = new GiftTimeAnimation(micImageIconTime);
        }
        if (micImageCombImage != null) {
            gifCombAnimation = new GifCombAnimation(micImageCombImage);
        }

    }

    /**
     * Restarts the comb helper with a fixed 1000 ms duration, while the wheel variant below takes
     * its duration from the caller.
     */
    public void startGifCombResultAnimation(Runnable runnable) {
        if (gifCombAnimation != null) {
            gifCombAnimation.stop();
            gifCombAnimation.start(runnable, 1000);
        }
    }

    public void startGifCombWheelAnimation(Runnable runnable, long duration) {
        if (gifCombAnimation != null) {
            gifCombAnimation.stop();
            gifCombAnimation.start(runnable, duration);
        }
    }

    /**
     * Each start method stops its helper first, so a new request always begins from a stopped
     * helper.
     */
    public void startGiftAnimation(Runnable runnable, long duration) {
        if (giftAnimation != null) {
            giftAnimation.stop();
            giftAnimation.start(runnable, duration);
        }
    }

    public void startGiftTimeAnimation(Runnable runnable, long duration) {
        if (giftTimeAnimation != null) {
            giftTimeAnimation.stop();
            giftTimeAnimation.start(runnable, duration);
        }
    }

    public void startPagAnimation(Runnable runnable, long duration) {
        if (pagAnimation != null) {
            pagAnimation.stop();
            pagAnimation.start(runnable, duration);
        }
    }

    /**
     * Stops every helper that exists, not just giftAnimation, so all gift effects on this seat end
     * together.
     */
    public void stopGiftAnimation() {
        if (giftAnimation != null) {
            giftAnimation.stop();
        }
        if (pagAnimation != null) {
            pagAnimation.stop();
        }
        if (giftTimeAnimation != null) {
            giftTimeAnimation.stop();
        }
        if (gifCombAnimation != null) {
            gifCombAnimation.stop();
        }
    }

}
