/*
 * Binds the views of the item_mics_1v1 layout to typed final fields, in the same way as the other
 * binding in this package but for a different set of children. The inflate overloads build the
 * layout and pass its root to bind. bind checks each required child by id in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first missing id.
 * Instances only hold references, and getRoot returns the outer RelativeLayout, which is also
 * stored as rlSliceItemMics.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.widget.CountryView;
import com.lee.module_base.widget.MyPagView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.SexAgeView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemMics1v1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CountryView countryView;

  @NonNull
  public final ImageView flRoomMic;

  @NonNull
  public final ImageView ivRoomMicAdd;

  @NonNull
  public final ImageView ivRoomMicClose;

  @NonNull
  public final UserHeadImage ivRoomMicHeadPic;

  @NonNull
  public final ImageView ivRoomMicHostLeave;

  @NonNull
  public final ImageView ivRoomMicHostMengban;

  @NonNull
  public final SVGAImageView ivRoomMicImage;

  @NonNull
  public final MyPagView ivRoomMicImagePag;

  @NonNull
  public final ImageView ivRoomMicLock;

  @NonNull
  public final ImageView ivRoomMicMutex;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlSliceItemMics;

  @NonNull
  public final SexAgeView sexRoomMicView;

  @NonNull
  public final NikeNameTextView tvRoomMicName;

  /**
   * Typed as a plain View, so bind accepts a view of any class under the id view.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references only; bind has already checked each one for null before calling it.
   */
  private ItemMics1v1Binding(@NonNull RelativeLayout rootView, @NonNull CountryView countryView,
      @NonNull ImageView flRoomMic, @NonNull ImageView ivRoomMicAdd,
      @NonNull ImageView ivRoomMicClose, @NonNull UserHeadImage ivRoomMicHeadPic,
      @NonNull ImageView ivRoomMicHostLeave, @NonNull ImageView ivRoomMicHostMengban,
      @NonNull SVGAImageView ivRoomMicImage, @NonNull MyPagView ivRoomMicImagePag,
      @NonNull ImageView ivRoomMicLock, @NonNull ImageView ivRoomMicMutex,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlSliceItemMics,
      @NonNull SexAgeView sexRoomMicView, @NonNull NikeNameTextView tvRoomMicName,
      @NonNull View view) {
    this.rootView = rootView;
    this.countryView = countryView;
    this.flRoomMic = flRoomMic;
    this.ivRoomMicAdd = ivRoomMicAdd;
    this.ivRoomMicClose = ivRoomMicClose;
    this.ivRoomMicHeadPic = ivRoomMicHeadPic;
    this.ivRoomMicHostLeave = ivRoomMicHostLeave;
    this.ivRoomMicHostMengban = ivRoomMicHostMengban;
    this.ivRoomMicImage = ivRoomMicImage;
    this.ivRoomMicImagePag = ivRoomMicImagePag;
    this.ivRoomMicLock = ivRoomMicLock;
    this.ivRoomMicMutex = ivRoomMicMutex;
    this.rl = rl;
    this.rlSliceItemMics = rlSliceItemMics;
    this.sexRoomMicView = sexRoomMicView;
    this.tvRoomMicName = tvRoomMicName;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMics1v1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMics1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching stays off so that only the
    // addView below attaches it.
    View root = inflater.inflate(R.layout.item_mics_1v1, parent, false);
    // A true attachToParent with a null parent makes the addView call throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of item_mics_1v1 and a RelativeLayout, since it is cast both for the
   * root and for rlSliceItemMics.
   */
  @NonNull
  public static ItemMics1v1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and lands at the throw with id set to the
    // missing view; lookups after that one are not tried.
    missingId: {
      id = R.id.country_view;
      CountryView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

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

      id = R.id.iv_room_mic_head_pic;
      UserHeadImage ivRoomMicHeadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomMicHeadPic == null) {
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

      id = R.id.rl;
      // Here the id rl is bound as a RelativeLayout; a view of another class under that id throws
      // ClassCastException at this assignment rather than reaching the missing-view error.
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Taken from the root itself, so no lookup or null check is needed.
      RelativeLayout rlSliceItemMics = (RelativeLayout) rootView;

      id = R.id.sex_room_mic_view;
      SexAgeView sexRoomMicView = ViewBindings.findChildViewById(rootView, id);
      if (sexRoomMicView == null) {
        break missingId;
      }

      id = R.id.tv_room_mic_name;
      NikeNameTextView tvRoomMicName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomMicName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMics1v1Binding((RelativeLayout) rootView, countryView, flRoomMic, ivRoomMicAdd,
          ivRoomMicClose, ivRoomMicHeadPic, ivRoomMicHostLeave, ivRoomMicHostMengban, ivRoomMicImage,
          ivRoomMicImagePag, ivRoomMicLock, ivRoomMicMutex, rl, rlSliceItemMics, sexRoomMicView,
          tvRoomMicName, view);
    }
    // The resource name of the recorded id goes into the message, so the exception identifies
    // which required view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
