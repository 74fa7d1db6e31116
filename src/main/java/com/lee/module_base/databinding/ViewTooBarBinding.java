/*
 * Inflates the view_too_bar layout straight into a caller-supplied parent, then binds against that
 * parent. The parent therefore becomes this binding's root, and the BaseToolBar is found among its
 * children. Only the two-argument inflate exists, because the layout is always attached to a
 * parent.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.base.custom.BaseToolBar;

import java.util.Objects;

public final class ViewTooBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BaseToolBar toolbar;

  private ViewTooBarBinding(@NonNull View rootView, @NonNull BaseToolBar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTooBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the two-argument inflate attaches the inflated content to it, and
    // the binding later uses it as its root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_too_bar, parent);
    // bind receives parent, not the inflated view. findChildViewById checks parent's children in
    // order, so an earlier child with the toolbar id would be returned first.
    return bind(parent);
  }

  @NonNull
  public static ViewTooBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      BaseToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any container type is accepted as
      // root.
      return new ViewTooBarBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
