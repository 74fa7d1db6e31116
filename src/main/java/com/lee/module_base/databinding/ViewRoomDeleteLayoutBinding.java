/*
 * Binds the view_room_delete_layout layout: a ConstraintLayout root with a required ImageView
 * delete icon and a WaveView. Inflating funnels into bind, which checks both children in order. It
 * either builds the binding with both children or throws NullPointerException naming the first
 * missing id.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.WaveView;

public final class ViewRoomDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final WaveView waveviewDelete;

  private ViewRoomDeleteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteIcon, @NonNull WaveView waveviewDelete) {
    this.rootView = rootView;
    this.ivDeleteIcon = ivDeleteIcon;
    this.waveviewDelete = waveviewDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params only. When attachToParent is true, the
    // addView call below adds the view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_room_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomDeleteLayoutBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. Breaking out of missingId leaves it pointing at the child that
    // was null, and the error message reports that child.
    int id;
    missingId: {
      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.waveview_delete;
      WaveView waveviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (waveviewDelete == null) {
        break missingId;
      }

      // Unlike the head-image bindings, the root here is cast to ConstraintLayout, so a root of
      // any other type throws ClassCastException.
      return new ViewRoomDeleteLayoutBinding((ConstraintLayout) rootView, ivDeleteIcon,
          waveviewDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
