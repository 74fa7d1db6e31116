/*
 * Binds the dialog_two_button_leftright_bottom layout. It has the same five child views as the
 * left-right variant, an extra FrameLayout container, cancel, content and confirm text views and a
 * FontTextView title, all under a FrameLayout root. inflate builds the tree from this layout and
 * hands it to bind. bind checks each id in order and creates the binding only when all are
 * present, otherwise it throws with the first missing id's name.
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

public final class DialogTwoButtonLeftrightBottomBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a FrameLayout cast; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout separate from the root, found under extra_container. As the first lookup, it is
   * the one reported when it is missing along with other views.
   */
  @NonNull
  public final FrameLayout extraContainer;

  @NonNull
  public final TextView tvCancelDialog;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvSureDialog;

  /**
   * Must be the project's FontTextView at tv_title_dialog, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FontTextView tvTitleDialog;

  /**
   * Private, so instances exist only after bind has confirmed every view.
   */
  private DialogTwoButtonLeftrightBottomBinding(@NonNull FrameLayout rootView,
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
  public static DialogTwoButtonLeftrightBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoButtonLeftrightBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching; the branch below adds the root to parent exactly once when asked.
    View root = inflater.inflate(R.layout.dialog_two_button_leftright_bottom, parent, false);
    // attachToParent set to true together with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoButtonLeftrightBottomBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Breaking out keeps id at the first failing lookup. For example, if only tv_title_dialog is
    // missing, the first four lookups succeed, the fifth exits, and tv_title_dialog is reported.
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

      return new DialogTwoButtonLeftrightBottomBinding((FrameLayout) rootView, extraContainer,
          tvCancelDialog, tvContentDialog, tvSureDialog, tvTitleDialog);
    }
    // Converts the int id into the package:type/name string used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
