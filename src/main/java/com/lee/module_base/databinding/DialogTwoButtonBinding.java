/*
 * Binds the dialog_two_button layout: a FrameLayout root with cancel, content and confirm text
 * views plus a FontTextView title. Inflating passes the new root to bind, which resolves all four
 * ids before the private constructor runs. A returned instance therefore has every field set, and
 * a layout missing any id ends in an exception instead.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.FontTextView;

public final class DialogTwoButtonBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to FrameLayout. A root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved first in bind, so it is the id reported when this view and any others are all absent.
   */
  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvSureDialog;

  @NonNull
  public final FontTextView tvTitleDialog;

  /**
   * Reached only from bind, after every lookup has returned non-null.
   */
  private DialogTwoButtonBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCancelDialog, @NonNull TextView tvContentDialog,
      @NonNull TextView tvSureDialog, @NonNull FontTextView tvTitleDialog) {
    this.rootView = rootView;
    this.tvCancelDialog = tvCancelDialog;
    this.tvContentDialog = tvContentDialog;
    this.tvSureDialog = tvSureDialog;
    this.tvTitleDialog = tvTitleDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching, which leaves attaching to the explicit branch
    // below.
    View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labelled block exits at the first null lookup with id still holding that view's id. For
    // example, when tv_cancel_dialog exists but tv_content_dialog does not, the second lookup
    // exits and tv_content_dialog is reported.
    missingId: {
      id = R.id.tv_cancel_dialog;
      TextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = R.id.tv_content_dialog;
      TextView tvContentDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvContentDialog == null) {
        break missingId;
      }

      id = R.id.tv_sure_dialog;
      TextView tvSureDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvSureDialog == null) {
        break missingId;
      }

      id = R.id.tv_title_dialog;
      FontTextView tvTitleDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDialog == null) {
        break missingId;
      }

      return new DialogTwoButtonBinding((FrameLayout) rootView, tvCancelDialog, tvContentDialog,
          tvSureDialog, tvTitleDialog);
    }
    // Turns the int id into its package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
