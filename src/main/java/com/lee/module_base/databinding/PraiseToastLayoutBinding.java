/*
 * Binds the praise toast layout, which exposes only its RelativeLayout root and no child views.
 * bind checks for null and casts, so any children must be reached through getRoot.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lee.module_base.R;

public final class PraiseToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private PraiseToastLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PraiseToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PraiseToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params; attaching is a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.praise_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PraiseToastLayoutBinding bind(@NonNull View rootView) {
    // Guards at runtime, since @NonNull alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a RelativeLayout; another type throws ClassCastException.
    return new PraiseToastLayoutBinding((RelativeLayout) rootView);
  }
}
