/*
 * Binds the views of the dialog_lock_healthymodel layout under a ConstraintLayout root. The twelve
 * public fields are four EditText code inputs, cancel and next text views, two image views, two
 * LinearLayouts and two more text views. An instance comes from either inflate overload, which
 * builds the view tree and hands it to bind, or from calling bind directly on a root that is
 * already inflated. bind resolves every id before the private constructor runs, so a returned
 * binding has no null field.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class DialogLockHealthymodelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout before storing it
   * here, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of four code inputs. bind looks them up in order 1 to 4, so a layout that lacks several
   * of them reports the lowest-numbered one.
   */
  @NonNull
  public final EditText idEtInputCode1;

  @NonNull
  public final EditText idEtInputCode2;

  @NonNull
  public final EditText idEtInputCode3;

  @NonNull
  public final EditText idEtInputCode4;

  @NonNull
  public final TextView idTvCancel;

  @NonNull
  public final TextView idTvNextbuttom;

  @NonNull
  public final LinearLayout ivBtn;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller. bind passes the views only after each null check has
   * passed; the constructor stores them without checking again.
   */
  private DialogLockHealthymodelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText idEtInputCode1, @NonNull EditText idEtInputCode2,
      @NonNull EditText idEtInputCode3, @NonNull EditText idEtInputCode4,
      @NonNull TextView idTvCancel, @NonNull TextView idTvNextbuttom, @NonNull LinearLayout ivBtn,
      @NonNull ImageView ivCoin, @NonNull ImageView ivFree, @NonNull LinearLayout ll,
      @NonNull TextView tvContent2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.idEtInputCode1 = idEtInputCode1;
    this.idEtInputCode2 = idEtInputCode2;
    this.idEtInputCode3 = idEtInputCode3;
    this.idEtInputCode4 = idEtInputCode4;
    this.idTvCancel = idTvCancel;
    this.idTvNextbuttom = idTvNextbuttom;
    this.ivBtn = ivBtn;
    this.ivCoin = ivCoin;
    this.ivFree = ivFree;
    this.ll = ll;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build the root's layout params
   * from. Adding getRoot() to a window or view is left to the caller.
   */
  @NonNull
  public static DialogLockHealthymodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLockHealthymodelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false stops it
    // from attaching, so attaching happens only through the explicit branch below.
    View root = inflater.inflate(R.layout.dialog_lock_healthymodel, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout, including one inflated elsewhere, and searches
   * below rootView for each id in field order.
   */
  @NonNull
  public static DialogLockHealthymodelBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup skip the return and fall through to the error path
    // while id still holds the failing id. For example, if id_tv_cancel and tv_title are both
    // absent, the block exits at id_tv_cancel, the fifth lookup, and only that name is reported.
    missingId: {
      id = R.id.id_et_input_code_1;
      EditText idEtInputCode1 = ViewBindings.findChildViewById(rootView, id);
      if (idEtInputCode1 == null) {
        break missingId;
      }

      id = R.id.id_et_input_code_2;
      EditText idEtInputCode2 = ViewBindings.findChildViewById(rootView, id);
      if (idEtInputCode2 == null) {
        break missingId;
      }

      id = R.id.id_et_input_code_3;
      EditText idEtInputCode3 = ViewBindings.findChildViewById(rootView, id);
      if (idEtInputCode3 == null) {
        break missingId;
      }

      id = R.id.id_et_input_code_4;
      EditText idEtInputCode4 = ViewBindings.findChildViewById(rootView, id);
      if (idEtInputCode4 == null) {
        break missingId;
      }

      id = R.id.id_tv_cancel;
      TextView idTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (idTvCancel == null) {
        break missingId;
      }

      id = R.id.id_tv_nextbuttom;
      TextView idTvNextbuttom = ViewBindings.findChildViewById(rootView, id);
      if (idTvNextbuttom == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      LinearLayout ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFree;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_content_2;
      TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLockHealthymodelBinding((ConstraintLayout) rootView, idEtInputCode1,
          idEtInputCode2, idEtInputCode3, idEtInputCode4, idTvCancel, idTvNextbuttom, ivBtn, ivCoin,
          ivFree, ll, tvContent2, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of producing a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
