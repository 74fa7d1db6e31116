/*
 * Wraps the item_mics_small layout so callers reach its views through typed final fields instead
 * of repeated id lookups. A binding comes either from inflate, which builds the view tree from the
 * layout and passes its root to bind, or from calling bind directly on a tree that already exists.
 * bind looks up 26 child ids under the root in one fixed order and also reuses the root under a
 * second name. It builds the object only when every lookup succeeds; otherwise it throws, naming
 * the first id not found. Once built, the fields and getRoot never change.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ItemMicsSmallBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind gets it by casting the view it is
   * given, so that view must be a RelativeLayout or the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flRoomMic;

  @NonNull
  public final FrameLayout gameReady;

  @NonNull
  public final ImageView gaming;

  @NonNull
  public final ImageView ivRoomMicAdd;

  @NonNull
  public final ImageView ivRoomMicClose;

  /**
   * ivRoomMicGifComb and ivRoomMicImagePag share the MyPagView type, while ivRoomMicImage,
   * ivRoomMicImageTime and lottySpecialGif are SVGAImageView instances. Each field's declared type
   * must match the view class used in the layout, because the generic lookup result is assigned
   * through an unchecked cast and a mismatch throws ClassCastException inside bind.
   */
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

  /**
   * Refers to the same object as rootView, not a separate child; bind fills it from the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlSliceItemMics;

  @NonNull
  public final TextView tvMicHot;

  @NonNull
  public final NikeNameTextView tvRoomMicName;

  @NonNull
  public final YPWaveView waveVolumeView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling; the constructor itself does no checks and only stores references.
   */
  private ItemMicsSmallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flRoomMic,
      @NonNull FrameLayout gameReady, @NonNull ImageView gaming, @NonNull ImageView ivRoomMicAdd,
      @NonNull ImageView ivRoomMicClose, @NonNull MyPagView ivRoomMicGifComb,
      @NonNull ImageView ivRoomMicGifCombImage, @NonNull UserHeadImage ivRoomMicHeadPic,
      @NonNull CircleImageView ivRoomMicHeadPicSmall, @NonNull ImageView ivRoomMicHideShow,
      @NonNull ImageView ivRoomMicHostLeave, @NonNull ImageView ivRoomMicHostMengban,
      @NonNull SVGAImageView ivRoomMicImage, @NonNull MyPagView ivRoomMicImagePag,
      @NonNull SVGAImageView ivRoomMicImageTime, @NonNull ImageView ivRoomMicLock,
      @NonNull ImageView ivRoomMicMutex, @NonNull ImageView ivRoomMicNobleLevel,
      @NonNull ImageView ivRoomMicResult, @NonNull ImageView ivSoulGemIcon,
      @NonNull LinearLayout llRoomMicNameBg, @NonNull SVGAImageView lottySpecialGif,
      @NonNull ConstraintLayout rl, @NonNull RelativeLayout rlSliceItemMics,
      @NonNull TextView tvMicHot, @NonNull NikeNameTextView tvRoomMicName,
      @NonNull YPWaveView waveVolumeView) {
    this.rootView = rootView;
    this.flRoomMic = flRoomMic;
    this.gameReady = gameReady;
    this.gaming = gaming;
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

  /**
   * Returns the root RelativeLayout captured when bind ran; it is the view to add to a hierarchy
   * or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent-derived
   * LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static ItemMicsSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false and then added by hand. This way bind
   * receives the layout's own root rather than the parent that LayoutInflater returns when it
   * attaches. Passing attachToParent true with a null parent ends in a NullPointerException from
   * addView.
   */
  @NonNull
  public static ItemMicsSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here still lets the inflater build LayoutParams for the root from the
    // parent's type, even though nothing is attached yet.
    View root = inflater.inflate(R.layout.item_mics_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicsSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id in id before looking it up. When a lookup returns null and the code
    // breaks out, id already holds the missing view's id.
    missingId: {
      id = R.id.fl_room_mic;
      ImageView flRoomMic = ViewBindings.findChildViewById(rootView, id);
      if (flRoomMic == null) {
        break missingId;
      }

      // For example, if fl_room_mic is found but game_ready is not, id holds R.id.game_ready at
      // the break, the exception message carries that resource's name, and the later views are
      // never searched.
      id = R.id.game_ready;
      FrameLayout gameReady = ViewBindings.findChildViewById(rootView, id);
      if (gameReady == null) {
        break missingId;
      }

      id = R.id.gaming;
      ImageView gaming = ViewBindings.findChildViewById(rootView, id);
      if (gaming == null) {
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
      ConstraintLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // No lookup here: the root itself is reused as rlSliceItemMics, so this step can never take
      // the missing-id path.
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

      // Reached only when all 26 lookups returned non-null. The root is passed twice, once as
      // rootView and once as rlSliceItemMics.
      return new ItemMicsSmallBinding((RelativeLayout) rootView, flRoomMic, gameReady, gaming,
          ivRoomMicAdd, ivRoomMicClose, ivRoomMicGifComb, ivRoomMicGifCombImage, ivRoomMicHeadPic,
          ivRoomMicHeadPicSmall, ivRoomMicHideShow, ivRoomMicHostLeave, ivRoomMicHostMengban,
          ivRoomMicImage, ivRoomMicImagePag, ivRoomMicImageTime, ivRoomMicLock, ivRoomMicMutex,
          ivRoomMicNobleLevel, ivRoomMicResult, ivSoulGemIcon, llRoomMicNameBg, lottySpecialGif,
          rl, rlSliceItemMics, tvMicHot, tvRoomMicName, waveVolumeView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required id therefore fails when the binding is made, and a binding
    // with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
