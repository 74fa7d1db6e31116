/*
 * Holds the view_head_pic_new layout: a FrameLayout root containing a CircleImageView named picIv
 * and a UserHeadImage. The static inflate methods create the tree and delegate to bind, which
 * requires both children to be present. The binding's fields give callers direct references in
 * place of repeated findViewById calls.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.CircleImageView;
import com.lee.module_base.widget.UserHeadImage;

public final class ViewHeadPicNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView picIv;

  @NonNull
  public final UserHeadImage userHeadImage;

  private ViewHeadPicNewBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView picIv,
      @NonNull UserHeadImage userHeadImage) {
    this.rootView = rootView;
    this.picIv = picIv;
    this.userHeadImage = userHeadImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeadPicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeadPicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root gets params suited to parent but stays detached until the attachToParent
    // check. That check needs a non-null parent.
    View root = inflater.inflate(R.layout.view_head_pic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeadPicNewBinding bind(@NonNull View rootView) {
    // Lookup order is picIv first, then userHeadImage. If both are absent, the error names picIv.
    int id;
    missingId: {
      id = R.id.picIv;
      CircleImageView picIv = ViewBindings.findChildViewById(rootView, id);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.userHeadImage;
      UserHeadImage userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      // The FrameLayout cast ties this binding to layouts whose root is a FrameLayout.
      return new ViewHeadPicNewBinding((FrameLayout) rootView, picIv, userHeadImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
