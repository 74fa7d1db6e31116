/*
 * Binds the room play layout, exposing its RelativeLayout root, an ImageView close button, a
 * NiceImageView and an OnlineWaveView. Both inflate overloads end in bind. bind looks up
 * iv_close_play, iv_home_play_image and iv_play in that order. It builds the instance only if all
 * three are found, and otherwise throws naming the first missing one.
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
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.OnlineWaveView;

public final class RoomPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClosePlay;

  @NonNull
  public final NiceImageView ivHomePlayImage;

  @NonNull
  public final OnlineWaveView ivPlay;

  private RoomPlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClosePlay,
      @NonNull NiceImageView ivHomePlayImage, @NonNull OnlineWaveView ivPlay) {
    this.rootView = rootView;
    this.ivClosePlay = ivClosePlay;
    this.ivHomePlayImage = ivHomePlayImage;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only shapes layout params here; the root, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.room_play, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the report; if iv_home_play_image and iv_play are both absent, id
      // still holds iv_home_play_image when the block is left.
      id = R.id.iv_close_play;
      ImageView ivClosePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePlay == null) {
        break missingId;
      }

      id = R.id.iv_home_play_image;
      // The lookup result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      NiceImageView ivHomePlayImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHomePlayImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      OnlineWaveView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RoomPlayBinding((RelativeLayout) rootView, ivClosePlay, ivHomePlayImage, ivPlay);
    }
    // Resolves the failing numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
