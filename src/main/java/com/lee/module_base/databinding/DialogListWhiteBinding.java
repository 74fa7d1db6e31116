/*
 * Binds the dialog_list_white layout, a RelativeLayout root holding a LinearLayout, a ListView and
 * a TextView, to typed fields. inflate creates the tree and may attach it; bind then finds
 * ll_container, lv_content_dialog and tv_cancel_dialog, treating each as required, and throws a
 * NullPointerException naming the first one absent.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class DialogListWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ListView lvContentDialog;

  /**
   * Refers to the same RelativeLayout as rootView; it is exposed under its own name but never
   * looked up separately.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvCancelDialog;

  private DialogListWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull ListView lvContentDialog,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvCancelDialog) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.lvContentDialog = lvContentDialog;
    this.rlContent = rlContent;
    this.tvCancelDialog = tvCancelDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListWhiteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Checks run ll_container, lv_content_dialog, then tv_cancel_dialog; with ll_container present
    // and lv_content_dialog absent, the message names lv_content_dialog and tv_cancel_dialog is
    // never searched.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.lv_content_dialog;
      ListView lvContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (lvContentDialog == null) {
        break missingId;
      }

      // Taken from rootView directly rather than by id, so this step cannot fail with a missing
      // view; a root of another type throws ClassCastException here instead.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_cancel_dialog;
      TextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      return new DialogListWhiteBinding((RelativeLayout) rootView, llContainer, lvContentDialog,
          rlContent, tvCancelDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
