/*
 * Binds the dialog_topimg_bottombutton layout, a FrameLayout root holding an image view, content
 * and confirm text views, and a FontTextView title. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the four ids in order and builds the binding only when every
 * lookup succeeds, so a returned instance has no null field.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;
import com.lee.module_base.view.FontTextView;

public final class DialogTopimgBottombuttonBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout before it is stored here, so any other root type
   * throws a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvContentDialog;

  @NonNull
  public final TextView tvSureDialog;

  /**
   * Of the project's own FontTextView type. The view found under tv_title_dialog must be that
   * class, or the typed assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final FontTextView tvTitleDialog;

  private DialogTopimgBottombuttonBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView tvContentDialog, @NonNull TextView tvSureDialog,
      @NonNull FontTextView tvTitleDialog) {
    this.rootView = rootView;
    this.image = image;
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
  public static DialogTopimgBottombuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not built from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopimgBottombuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so the branch below is the only place the root is added to parent.
    View root = inflater.inflate(R.layout.dialog_topimg_bottombutton, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopimgBottombuttonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Leaving the block early keeps id set to the lookup that failed. If image is missing, the
    // message names image even when the other three are missing as well.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new DialogTopimgBottombuttonBinding((FrameLayout) rootView, image, tvContentDialog,
          tvSureDialog, tvTitleDialog);
    }
    // Converts the failing int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
