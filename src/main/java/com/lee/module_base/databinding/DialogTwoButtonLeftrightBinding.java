/*
 * Binds the dialog_two_button_leftright layout. A FrameLayout root holds an extra FrameLayout
 * container, cancel, content and confirm text views, and a FontTextView title. Either inflate
 * overload produces the tree and forwards it to bind. bind checks the five ids in field order and
 * builds the binding only when all of them are present, so callers can use every field without a
 * null check.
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

public final class DialogTwoButtonLeftrightBinding implements ViewBinding {
  /**
   * Stored after bind casts the given view to FrameLayout, so only a FrameLayout root binds.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout under extra_container, separate from the root. bind resolves it first, so a
   * layout lacking it reports extra_container before any text view.
   */
  @NonNull
  public final FrameLayout extraContainer;

  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvSureDialog;

  @NonNull
  public final FontTextView tvTitleDialog;

  /**
   * Private; the only instances are the ones bind creates once all five lookups have succeeded.
   */
  private DialogTwoButtonLeftrightBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout extraContainer, @NonNull TextView tvCancelDialog,
      @NonNull TextView tvContentDialog, @NonNull TextView tvSureDialog,
      @NonNull FontTextView tvTitleDialog) {
    this.rootView = rootView;
    this.extraContainer = extraContainer;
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
  public static DialogTwoButtonLeftrightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonLeftrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. false leaves attaching to the branch below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.dialog_two_button_leftright, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, as long as it comes from this layout and is a FrameLayout.
   */
  @NonNull
  public static DialogTwoButtonLeftrightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out with id naming the view that failed. If extra_container is present
    // and tv_sure_dialog is the first missing view, the fourth lookup exits and tv_sure_dialog is
    // reported.
    missingId: {
      id = R.id.extra_container;
      FrameLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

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

      return new DialogTwoButtonLeftrightBinding((FrameLayout) rootView, extraContainer,
          tvCancelDialog, tvContentDialog, tvSureDialog, tvTitleDialog);
    }
    // The int id is turned into its package:type/name string so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
