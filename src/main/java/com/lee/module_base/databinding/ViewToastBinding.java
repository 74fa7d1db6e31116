/*
 * Wraps the view_toast layout, whose root is a single TextView with no child views to resolve.
 * bind only checks that the root is non-null and casts it, so the binding's only content is the
 * root.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lee.module_base.R;

import java.util.Objects;

public final class ViewToastBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewToastBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent, and it is attached only by the explicit addView
    // when requested.
    View root = inflater.inflate(R.layout.view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastBinding bind(@NonNull View rootView) {
    // No child lookups are needed. A null root fails here with the message "rootView"; a root that
    // is not a TextView fails at the cast.
    Objects.requireNonNull(rootView, "rootView");

    return new ViewToastBinding((TextView) rootView);
  }
}
