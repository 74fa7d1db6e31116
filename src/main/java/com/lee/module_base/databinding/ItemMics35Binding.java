/*
 * Binds the views of the item_mics_35 layout to typed final fields, so callers reach them without
 * doing their own id lookups. Both inflate overloads inflate the layout and pass the new root to
 * bind. bind can also be called alone on a view that was inflated elsewhere. bind searches the
 * root for each required child by id, stops at the first one that is absent, and throws an
 * exception naming that id. Otherwise it hands every view it found to the private constructor, and
 * each instance keeps those same views for its whole lifetime.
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
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.view.waveview.YPWaveView;
import com.lee.module_base.widget.MyPagView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemMics35Binding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the view it receives to RelativeLayout, so
   * any other root type fails with ClassCastException.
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
  public final ImageView ivRoomMicInvite;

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

  /**
   * Found by the id rl among the root's descendants, unlike rlSliceItemMics, which is not looked
   * up at all.
   */
  @NonNull
  public final ConstraintLayout rl;

  /**
   * bind passes the root view itself into this slot, so this field and getRoot() always return the
   * same object.
   */
  @NonNull
  public final RelativeLayout rlSliceItemMics;

  @NonNull
  public final NikeNameTextView tvRoomMicName;

  @NonNull
  public final YPWaveView waveVolumeView;

  /**
   * Private, so bind is the only way to get an instance. It stores each argument as given, and
   * because every field is final the bound views cannot be swapped later.
   */
  private ItemMics35Binding(@NonNull RelativeLayout rootView, @NonNull ImageView flRoomMic,
      @NonNull ImageView ivRoomMicAdd, @NonNull ImageView ivRoomMicClose,
      @NonNull MyPagView ivRoomMicGifComb, @NonNull ImageView ivRoomMicGifCombImage,
      @NonNull UserHeadImage ivRoomMicHeadPic, @NonNull CircleImageView ivRoomMicHeadPicSmall,
      @NonNull ImageView ivRoomMicHideShow, @NonNull ImageView ivRoomMicHostLeave,
      @NonNull ImageView ivRoomMicHostMengban, @NonNull SVGAImageView ivRoomMicImage,
      @NonNull MyPagView ivRoomMicImagePag, @NonNull SVGAImageView ivRoomMicImageTime,
      @NonNull ImageView ivRoomMicInvite, @NonNull ImageView ivRoomMicLock,
      @NonNull ImageView ivRoomMicMutex, @NonNull ImageView ivRoomMicNobleLevel,
      @NonNull ImageView ivRoomMicResult, @NonNull ImageView ivSoulGemIcon,
      @NonNull LinearLayout llRoomMicNameBg, @NonNull SVGAImageView lottySpecialGif,
      @NonNull ConstraintLayout rl, @NonNull RelativeLayout rlSliceItemMics,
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
    this.ivRoomMicInvite = ivRoomMicInvite;
    this.ivRoomMicLock = ivRoomMicLock;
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
  public static ItemMics35Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMics35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when a parent is given. The parent is then used only to
    // build the root's layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_mics_35, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the root's descendants for the
   * id. The id variable is set before every lookup so the failure path can report it.
   */
  @NonNull
  public static ItemMics35Binding bind(@NonNull View rootView) {
    // Required child views are looked up in order; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // A break missingId jumps past the return to the code after this block, so reaching that code
    // means id still holds the lookup that failed. For example, if fl_room_mic is found but
    // iv_room_mic_add is not, id equals R.id.iv_room_mic_add when the break runs, and the message
    // names that resource.
    missingId: {
      id = R.id.fl_room_mic;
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

      id = R.id.iv_room_mic_invite;
      ImageView ivRoomMicInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicInvite == null) {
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
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // The cast happens after the rl lookup and before tv_room_mic_name. If every earlier child
      // was found but the root is not a RelativeLayout, bind throws ClassCastException here rather
      // than the missing-view exception.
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

      // Arguments must follow the constructor's parameter order. rootView_ fills the
      // rlSliceItemMics slot. Several neighbouring parameters are ImageViews, so swapping two of
      // them would still compile but bind the wrong views.
      return new ItemMics35Binding((RelativeLayout) rootView, flRoomMic, ivRoomMicAdd,
          ivRoomMicClose, ivRoomMicGifComb, ivRoomMicGifCombImage, ivRoomMicHeadPic,
          ivRoomMicHeadPicSmall, ivRoomMicHideShow, ivRoomMicHostLeave, ivRoomMicHostMengban,
          ivRoomMicImage, ivRoomMicImagePag, ivRoomMicImageTime, ivRoomMicInvite, ivRoomMicLock,
          ivRoomMicMutex, ivRoomMicNobleLevel, ivRoomMicResult, ivSoulGemIcon, llRoomMicNameBg,
          lottySpecialGif, rl, rootView_, tvRoomMicName, waveVolumeView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull promise. A layout mismatch
    // surfaces at bind time, not on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
