/*
 * Gives screen code typed access to the eighteen views of the activity_host_agency layout,
 * together with the ways to obtain a binding for it. The inflate methods create a new view tree
 * from that layout, while the bind methods wrap a tree that was already inflated. Both routes go
 * through the data binding library, which creates the concrete subclass, and that subclass passes
 * the looked-up views into the protected constructor. Every field is final, so each keeps pointing
 * at the same view for the binding's lifetime.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.lee.module_base.base.custom.BaseToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base for layout activity_host_agency: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityHostAgencyBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityHostAgencyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RoundedImageView secondRoundedImageView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final RoundedImageView thirdRoundedImageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final BaseToolBar toolbar;

  /**
   * Views are matched by position. The subclass passes bindings[1] to bindings[18] in this
   * parameter order, so two parameters of the same type placed in swapped order would still
   * compile and would silently swap the fields.
   */
  protected ActivityHostAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, EditText editText, TextView eighthTextView,
      TextView fifthTextView, TextView firstTextView, TextView fourthTextView, ImageView imageView,
      RecyclerView recyclerView, RoundedImageView roundedImageView, EditText secondEditText,
      ImageView secondImageView, RoundedImageView secondRoundedImageView, TextView secondTextView,
      TextView seventhTextView, TextView sixthTextView, RoundedImageView thirdRoundedImageView,
      TextView thirdTextView, BaseToolBar toolbar) {
    // The base constructor runs first; _localFieldCount sizes the table of observed fields, and
    // the shown subclass passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so they can be set only here, once per binding.
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.eighthTextView = eighthTextView;
    this.fifthTextView = fifthTextView;
    this.firstTextView = firstTextView;
    this.fourthTextView = fourthTextView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.roundedImageView = roundedImageView;
    this.secondEditText = secondEditText;
    this.secondImageView = secondImageView;
    this.secondRoundedImageView = secondRoundedImageView;
    this.secondTextView = secondTextView;
    this.seventhTextView = seventhTextView;
    this.sixthTextView = sixthTextView;
    this.thirdRoundedImageView = thirdRoundedImageView;
    this.thirdTextView = thirdTextView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityHostAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component held by DataBindingUtil. The root supplies layout params,
    // and it becomes the new tree's parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, and this layout id decides which binding class is
    // built, which is why the generic result can be typed as this class.
    return ViewDataBinding.<ActivityHostAgencyBinding>inflateInternal(inflater, R.layout.activity_host_agency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHostAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is available here, so this routes to the overload that returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHostAgencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the tree unattached, and without the layout
    // params a parent would have generated.
    return ViewDataBinding.<ActivityHostAgencyBinding>inflateInternal(inflater, R.layout.activity_host_agency, null, false, component);
  }

  public static ActivityHostAgencyBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_host_agency, because the binding
    // is built around the views found beneath it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This behaves like bind(view) but takes an explicit component. The cast holds because the
   * layout id passed below fixes which binding type is produced.
   */
  @Deprecated
  public static ActivityHostAgencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityHostAgencyBinding)bind(component, view, R.layout.activity_host_agency);
  }
}
