/*
 * Binds the dialog_list_headview layout, a LinearLayout root with a single required TextView.
 * Every inflate path ends in bind, so the text view is found or a NullPointerException naming
 * tv_title_dialog is thrown before any instance exists.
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

public final class DialogListHeadviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by tv_title_dialog; bind fails if no such view is found.
   */
  @NonNull
  public final TextView tvTitleDialog;

  private DialogListHeadviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitleDialog) {
    this.rootView = rootView;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent to take layout params from
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListHeadviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_title_dialog;
      TextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new DialogListHeadviewBinding((LinearLayout) rootView, tvTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
