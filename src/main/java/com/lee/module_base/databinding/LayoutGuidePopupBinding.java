/*
 * Binds layout_guide_popup: the ConstraintLayout root, exposed both by getRoot and as layoutAll,
 * plus two TextViews, tv_content and tv_ok, found beneath it. inflate builds the tree unattached,
 * adds it to parent if asked, and passes the root to bind. bind casts the root, then looks up
 * tv_content before tv_ok, and throws with the name of the first one absent.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class LayoutGuidePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private LayoutGuidePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAll, @NonNull TextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.layoutAll = layoutAll;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guide_popup, parent, false);
    if (attachToParent) {
      // Adding here rather than inside inflate keeps root pointing at this layout; parent must be
      // non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuidePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // layoutAll is taken from the root by cast before any id is set, so a root that is not a
      // ConstraintLayout throws ClassCastException here, outside the missing-id reporting.
      ConstraintLayout layoutAll = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If tv_content was found but tv_ok was not, id holds R.id.tv_ok when the block is left, so
      // the message names tv_ok.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // rootView and layoutAll receive the same object, and both TextViews are known to be
      // non-null at this point.
      return new LayoutGuidePopupBinding((ConstraintLayout) rootView, layoutAll, tvContent, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a failed lookup of tv_content or tv_ok, with the resource name resolved
    // from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
