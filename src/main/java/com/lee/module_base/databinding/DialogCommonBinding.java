/*
 * Wraps the dialog_common layout, whose RelativeLayout root is the only view it exposes, since
 * bind looks up no children.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogCommonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only error path besides the cast
    // below, and its message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogCommonBinding((RelativeLayout) rootView);
  }
}
