/*
 * Binds the room notice popup layout, exposing its LinearLayout root, a plain View named placeView
 * and a TextView tvContent. Inflation ends in bind, which looks up placeView and then tv_content.
 * It builds the instance only when both are present and otherwise throws naming the first missing
 * id.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class PopupRoomNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held only as View, so callers need a cast for any subclass behaviour.
   */
  @NonNull
  public final View placeView;

  @NonNull
  public final TextView tvContent;

  private PopupRoomNoticeBinding(@NonNull LinearLayout rootView, @NonNull View placeView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.placeView = placeView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; adding to it is a separate step below.
    View root = inflater.inflate(R.layout.popup_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRoomNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked before tv_content, so if both are missing the exception names placeView.
      id = R.id.placeView;
      View placeView = ViewBindings.findChildViewById(rootView, id);
      if (placeView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupRoomNoticeBinding((LinearLayout) rootView, placeView, tvContent);
    }
    // The label and this local String share the name missingId; the label names the block, and the
    // String holds the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
