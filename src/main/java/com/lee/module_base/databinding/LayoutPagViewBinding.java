/*
 * Binds the PAG view layout, exposing its RelativeLayout root and the single PAGView found under
 * pag_view. Inflation always routes through bind, which fails with a NullPointerException naming
 * pag_view when that child is absent.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

import org.libpag.PAGView;

public final class LayoutPagViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PAGView pagView;

  private LayoutPagViewBinding(@NonNull RelativeLayout rootView, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attaching happens below, so the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_pag_view, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pag_view;
      // findChildViewById searches the root's children, not the root itself, so pag_view must sit
      // beneath the RelativeLayout.
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new LayoutPagViewBinding((RelativeLayout) rootView, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
