/*
 * Exposes typed references to the views of a result dialog: a divider, three FerrisTopView slots,
 * an avatar, a record list and seven text views. Static inflate and bind overloads fill in
 * DataBindingUtil's default component where none is given. They then forward to deprecated
 * overloads that pass one fixed layout id to ViewDataBinding. A concrete subclass supplies the
 * located views through the protected constructor in a fixed argument order.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.ferris.view.FerrisTopView;
import com.lee.module_base.view.CircleImageView;

public abstract class DialogFerrisResultBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final FerrisTopView topViewFirst;

  @NonNull
  public final FerrisTopView topViewSecond;

  @NonNull
  public final FerrisTopView topViewThird;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * Takes 18 views plus the root and binding data. Each view kept as a field is assigned to the
   * field with the same parameter name, so the order in which a subclass passes its slots decides
   * which view each field holds.
   */
  protected DialogFerrisResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, View dividerView, FerrisTopView topViewFirst,
      FerrisTopView topViewSecond, FerrisTopView topViewThird, CircleImageView avatarImage,
      ImageView imageView6, ImageView imageView7, ImageView imageView8, RecyclerView recordList,
      TextView firstText, TextView secondText, TextView textView10, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText) {
    // The superclass stores the root and the local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.topViewFirst = topViewFirst;
    this.topViewSecond = topViewSecond;
    this.topViewThird = topViewThird;
    this.avatarImage = avatarImage;
    this.recordList = recordList;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @NonNull
  public static DialogFerrisResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set, so binding adapters that
    // need a component are only available through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFerrisResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root, for
    // example as a dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFerrisResultBinding bind(@NonNull View view) {
    // Expects a view already inflated from this same layout; a view from another layout does not
    // yield this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFerrisResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this overload or the two-argument one below with the same layout
    // id, and inflateInternal returns the binding created for that layout.
    return ViewDataBinding.inflateInternal(inflater, 2131558639, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFerrisResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogFerrisResultBinding>inflateInternal(inflater, 2131558639, null, false, component);
  }

  @Deprecated
  public static DialogFerrisResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for this layout id being a DialogFerrisResultBinding.
    return (DialogFerrisResultBinding)bind(component, view, 2131558639);
  }
}
