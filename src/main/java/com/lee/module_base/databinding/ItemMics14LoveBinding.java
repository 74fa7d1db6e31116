/*
 * Binds the views of the item_mics_14_love layout to typed final fields, so callers can reach each
 * child without doing their own lookups. Either inflate overload builds the layout and passes its
 * root to bind, or a caller passes an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order. It stops at the first child that is absent and throws a
 * NullPointerException naming that id. Otherwise it hands every found view to the private
 * constructor, which only stores them, and getRoot later returns the outer RelativeLayout.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.view.waveview.YPWaveView;
import com.lee.module_base.widget.MyPagView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemMics14LoveBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes this same RelativeLayout as rlSliceItemMics, so both
   * fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flRoomMic;

  @NonNull
  public final ImageView ivRoomMicAdd;

  @NonNull
  public final ImageView ivRoomMicClose;

  @NonNull
  public final MyPagView ivRoomMicGifComb;

  @NonNull
  public final ImageView ivRoomMicGifCombImage;

  @NonNull
  public final UserHeadImage ivRoomMicHeadPic;

  @NonNull
  public final CircleImageView ivRoomMicHeadPicSmall;

  @NonNull
  public final ImageView ivRoomMicHideShow;

  @NonNull
  public final ImageView ivRoomMicHostLeave;

  @NonNull
  public final ImageView ivRoomMicHostMengban;

  @NonNull
  public final SVGAImageView ivRoomMicImage;

  @NonNull
  public final MyPagView ivRoomMicImagePag;

  @NonNull
  public final SVGAImageView ivRoomMicImageTime;

  @NonNull
  public final ImageView ivRoomMicLock;

  @NonNull
  public final ImageView ivRoomMicMutex;

  @NonNull
  public final ImageView ivRoomMicNobleLevel;

  @NonNull
  public final ImageView ivRoomMicResult;

  @NonNull
  public final ImageView ivSoulGemIcon;

  @NonNull
  public final LinearLayout llRoomMicNameBg;

  @NonNull
  public final SVGAImageView lottySpecialGif;

  @NonNull
  public final ConstraintLayout rl;

  @NonNull
  public final RelativeLayout rlSliceItemMics;

  @NonNull
  public final TextView tvMicHot;

  @NonNull
  public final NikeNameTextView tvRoomMicName;

  @NonNull
  public final YPWaveView waveVolumeView;

  /**
   * Only stores references; bind checks each view for null before calling this, so every field is
   * non-null once an instance exists.
   */
  private ItemMics14LoveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flRoomMic,
      @NonNull ImageView ivRoomMicAdd, @NonNull ImageView ivRoomMicClose,
      @NonNull MyPagView ivRoomMicGifComb, @NonNull ImageView ivRoomMicGifCombImage,
      @NonNull UserHeadImage ivRoomMicHeadPic, @NonNull CircleImageView ivRoomMicHeadPicSmall,
      @NonNull ImageView ivRoomMicHideShow, @NonNull ImageView ivRoomMicHostLeave,
      @NonNull ImageView ivRoomMicHostMengban, @NonNull SVGAImageView ivRoomMicImage,
      @NonNull MyPagView ivRoomMicImagePag, @NonNull SVGAImageView ivRoomMicImageTime,
      @NonNull ImageView ivRoomMicLock, @NonNull ImageView ivRoomMicMutex,
      @NonNull ImageView ivRoomMicNobleLevel, @NonNull ImageView ivRoomMicResult,
      @NonNull ImageView ivSoulGemIcon, @NonNull LinearLayout llRoomMicNameBg,
      @NonNull SVGAImageView lottySpecialGif, @NonNull ConstraintLayout rl,
      @NonNull RelativeLayout rlSliceItemMics, @NonNull TextView tvMicHot,
      @NonNull NikeNameTextView tvRoomMicName, @NonNull YPWaveView waveVolumeView) {
    this.rootView = rootView;
    this.flRoomMic = flRoomMic;
    this.ivRoomMicAdd = ivRoomMicAdd;
    this.ivRoomMicClose = ivRoomMicClose;
    this.ivRoomMicGifComb = ivRoomMicGifComb;
    this.ivRoomMicGifCombImage = ivRoomMicGifCombImage;
    this.ivRoomMicHeadPic = ivRoomMicHeadPic;
    this.ivRoomMicHeadPicSmall = ivRoomMicHeadPicSmall;
    this.ivRoomMicHideShow = ivRoomMicHideShow;
    this.ivRoomMicHostLeave = ivRoomMicHostLeave;
    this.ivRoomMicHostMengban = ivRoomMicHostMengban;
    this.ivRoomMicImage = ivRoomMicImage;
    this.ivRoomMicImagePag = ivRoomMicImagePag;
    this.ivRoomMicImageTime = ivRoomMicImageTime;
    this.ivRoomMicLock = ivRoomMicLock;
    this.ivRoomMicMutex = ivRoomMicMutex;
    this.ivRoomMicNobleLevel = ivRoomMicNobleLevel;
    this.ivRoomMicResult = ivRoomMicResult;
    this.ivSoulGemIcon = ivSoulGemIcon;
    this.llRoomMicNameBg = llRoomMicNameBg;
    this.lottySpecialGif = lottySpecialGif;
    this.rl = rl;
    this.rlSliceItemMics = rlSliceItemMics;
    this.tvMicHot = tvMicHot;
    this.tvRoomMicName = tvRoomMicName;
    this.waveVolumeView = waveVolumeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static ItemMics14LoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMics14LoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type,
    // while false keeps the root detached so that the addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_mics_14_love, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the root of item_mics_14_love and a RelativeLayout, since it is cast
   * both for the root and for rlSliceItemMics.
   */
  @NonNull
  public static ItemMics14LoveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so control reaches the
    // throw below with id still holding the id that was not found; for example, if
    // iv_room_mic_lock is absent, the lookups after it never run and that id is the one reported.
    missingId: {
      id = R.id.fl_room_mic;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id; its generic result is cast to the declared type on assignment, so a view of another
      // class throws ClassCastException instead of the missing-view error.
      ImageView flRoomMic = ViewBindings.findChildViewById(rootView, id);
      if (flRoomMic == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_add;
      ImageView ivRoomMicAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicAdd == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_close;
      ImageView ivRoomMicClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicClose == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_gif_comb;
      MyPagView ivRoomMicGifComb = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicGifComb == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_gif_comb_image;
      ImageView ivRoomMicGifCombImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicGifCombImage == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_head_pic;
      UserHeadImage ivRoomMicHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_head_pic_small;
      CircleImageView ivRoomMicHeadPicSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicHeadPicSmall == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_hide_show;
      ImageView ivRoomMicHideShow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicHideShow == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_host_leave;
      ImageView ivRoomMicHostLeave = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicHostLeave == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_host_mengban;
      ImageView ivRoomMicHostMengban = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicHostMengban == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_image;
      SVGAImageView ivRoomMicImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicImage == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_image_pag;
      MyPagView ivRoomMicImagePag = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicImagePag == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_image_time;
      SVGAImageView ivRoomMicImageTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicImageTime == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_lock;
      ImageView ivRoomMicLock = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicLock == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_mutex;
      ImageView ivRoomMicMutex = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicMutex == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_noble_level;
      ImageView ivRoomMicNobleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicNobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_room_mic_result;
      ImageView ivRoomMicResult = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicResult == null) {
        break missingId;
      }

      id = R.id.iv_soul_gem_icon;
      ImageView ivSoulGemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSoulGemIcon == null) {
        break missingId;
      }

      id = R.id.ll_room_mic_name_bg;
      LinearLayout llRoomMicNameBg = ViewBindings.findChildViewById(rootView, id);
      if (llRoomMicNameBg == null) {
        break missingId;
      }

      id = R.id.lotty_special_gif;
      SVGAImageView lottySpecialGif = ViewBindings.findChildViewById(rootView, id);
      if (lottySpecialGif == null) {
        break missingId;
      }

      id = R.id.rl;
      // The view with id rl is bound as a ConstraintLayout here, so the layout must declare it as
      // that type or this assignment fails with a ClassCastException.
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The root itself serves as this view, so it is cast rather than looked up and needs no null
      // check.
      RelativeLayout rlSliceItemMics = (RelativeLayout) rootView;

      id = R.id.tv_mic_hot;
      TextView tvMicHot = ViewBindings.findChildViewById(rootView, id);
      if (tvMicHot == null) {
        break missingId;
      }

      id = R.id.tv_room_mic_name;
      NikeNameTextView tvRoomMicName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMicName == null) {
        break missingId;
      }

      id = R.id.wave_volume_view;
      YPWaveView waveVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (waveVolumeView == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root appears twice in the arguments,
      // once as rootView and once as rlSliceItemMics.
      return new ItemMics14LoveBinding((RelativeLayout) rootView, flRoomMic, ivRoomMicAdd,
          ivRoomMicClose, ivRoomMicGifComb, ivRoomMicGifCombImage, ivRoomMicHeadPic,
          ivRoomMicHeadPicSmall, ivRoomMicHideShow, ivRoomMicHostLeave, ivRoomMicHostMengban,
          ivRoomMicImage, ivRoomMicImagePag, ivRoomMicImageTime, ivRoomMicLock, ivRoomMicMutex,
          ivRoomMicNobleLevel, ivRoomMicResult, ivSoulGemIcon, llRoomMicNameBg, lottySpecialGif, rl,
          rlSliceItemMics, tvMicHot, tvRoomMicName, waveVolumeView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error names the first missing view and no others.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means that callers of bind and of both inflate
    // overloads get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
