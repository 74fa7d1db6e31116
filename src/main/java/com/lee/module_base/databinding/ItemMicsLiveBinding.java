/*
 * Binds the views of the item_mics_live layout to typed final fields, using the same inflate, then
 * bind, then constructor path as ItemMics35Binding. This layout has no flRoomMic,
 * ivRoomMicHeadPicSmall, ivRoomMicHideShow, ivRoomMicHostLeave, ivRoomMicHostMengban or
 * ivRoomMicLock. bind looks up each required child by id in a fixed order, throws on the first one
 * missing, and otherwise builds the binding from the views found.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.waveview.YPWaveView;
import com.lee.module_base.widget.MyPagView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemMicsLiveBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts its argument to RelativeLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final SVGAImageView ivRoomMicImage;

  @NonNull
  public final MyPagView ivRoomMicImagePag;

  @NonNull
  public final SVGAImageView ivRoomMicImageTime;

  @NonNull
  public final ImageView ivRoomMicInvite;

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

  /**
   * bind fills this field with the root view itself rather than a looked-up child, so it is the
   * same object as getRoot().
   */
  @NonNull
  public final RelativeLayout rlSliceItemMics;

  @NonNull
  public final NikeNameTextView tvRoomMicName;

  @NonNull
  public final YPWaveView waveVolumeView;

  /**
   * Private, so instances come only from bind. Every field is final, so the views are fixed for
   * the life of the binding.
   */
  private ItemMicsLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRoomMicAdd,
      @NonNull ImageView ivRoomMicClose, @NonNull MyPagView ivRoomMicGifComb,
      @NonNull ImageView ivRoomMicGifCombImage, @NonNull UserHeadImage ivRoomMicHeadPic,
      @NonNull SVGAImageView ivRoomMicImage, @NonNull MyPagView ivRoomMicImagePag,
      @NonNull SVGAImageView ivRoomMicImageTime, @NonNull ImageView ivRoomMicInvite,
      @NonNull ImageView ivRoomMicMutex, @NonNull ImageView ivRoomMicNobleLevel,
      @NonNull ImageView ivRoomMicResult, @NonNull ImageView ivSoulGemIcon,
      @NonNull LinearLayout llRoomMicNameBg, @NonNull SVGAImageView lottySpecialGif,
      @NonNull ConstraintLayout rl, @NonNull RelativeLayout rlSliceItemMics,
      @NonNull NikeNameTextView tvRoomMicName, @NonNull YPWaveView waveVolumeView) {
    this.rootView = rootView;
    this.ivRoomMicAdd = ivRoomMicAdd;
    this.ivRoomMicClose = ivRoomMicClose;
    this.ivRoomMicGifComb = ivRoomMicGifComb;
    this.ivRoomMicGifCombImage = ivRoomMicGifCombImage;
    this.ivRoomMicHeadPic = ivRoomMicHeadPic;
    this.ivRoomMicImage = ivRoomMicImage;
    this.ivRoomMicImagePag = ivRoomMicImagePag;
    this.ivRoomMicImageTime = ivRoomMicImageTime;
    this.ivRoomMicInvite = ivRoomMicInvite;
    this.ivRoomMicMutex = ivRoomMicMutex;
    this.ivRoomMicNobleLevel = ivRoomMicNobleLevel;
    this.ivRoomMicResult = ivRoomMicResult;
    this.ivSoulGemIcon = ivSoulGemIcon;
    this.llRoomMicNameBg = llRoomMicNameBg;
    this.lottySpecialGif = lottySpecialGif;
    this.rl = rl;
    this.rlSliceItemMics = rlSliceItemMics;
    this.tvRoomMicName = tvRoomMicName;
    this.waveVolumeView = waveVolumeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means a given parent only supplies layout params. Attaching happens
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mics_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Each findChildViewById call searches the root's descendants. The id variable is updated before
   * every call so the failure path can name the view that was absent.
   */
  @NonNull
  public static ItemMicsLiveBinding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A break missingId skips the return and falls through to the exception code with id still
    // set. For example, if iv_room_mic_add is found but iv_room_mic_close is not, the message
    // names iv_room_mic_close.
    missingId: {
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

      id = R.id.iv_room_mic_invite;
      ImageView ivRoomMicInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicInvite == null) {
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
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // If every earlier lookup succeeded but the root is not a RelativeLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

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

      // Arguments must match the constructor's parameter order. rootView_ goes into the
      // rlSliceItemMics slot, and adjacent ImageView parameters could be swapped without any
      // compile error.
      return new ItemMicsLiveBinding((RelativeLayout) rootView, ivRoomMicAdd, ivRoomMicClose,
          ivRoomMicGifComb, ivRoomMicGifCombImage, ivRoomMicHeadPic, ivRoomMicImage,
          ivRoomMicImagePag, ivRoomMicImageTime, ivRoomMicInvite, ivRoomMicMutex,
          ivRoomMicNobleLevel, ivRoomMicResult, ivSoulGemIcon, llRoomMicNameBg, lottySpecialGif,
          rl, rootView_, tvRoomMicName, waveVolumeView);
    }
    // getResourceName turns the numeric id into its full resource name, so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind's @NonNull return, so a layout that lacks a required view is
    // reported at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
