/*
 * Abstract binding holder for a search layout. It stores eight views as final fields: two
 * EditTexts, a clear ImageView, a plain divider View, a result RecyclerView, two TextViews and a
 * ClickTextView. Instances come from the static inflate and bind factories, which all pass one
 * layout constant to ViewDataBinding. A concrete subclass supplies the views through the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.view.ClickTextView;

public abstract class ActivityFamilySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ClickTextView searchButton;

  @NonNull
  public final EditText etSearch;

  /**
   * Parameters are positional. keywordInput and etSearch are both EditTexts, and cancelText and
   * emptyText are both TextViews, so swapping either pair in the subclass call compiles but binds
   * the wrong view. etSearch is the last parameter even though its field is declared last and
   * assigned first.
   */
  protected ActivityFamilySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText keywordInput, ImageView clearButton, View divider, RecyclerView resultList,
      TextView cancelText, TextView emptyText, ClickTextView searchButton,
      EditText etSearch) {
    // The assignment order below has no effect on the result, because every field is set before
    // the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.keywordInput = keywordInput;
    this.clearButton = clearButton;
    this.divider = divider;
    this.resultList = resultList;
    this.cancelText = cancelText;
    this.emptyText = emptyText;
    this.searchButton = searchButton;
  }

  @NonNull
  public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component and delegates, so every inflate path ends in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root view unattached, through the two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout constant must match the one in the other inflate overload and in bind, so that
    // all the factories resolve the same layout.
    return ViewDataBinding.<ActivityFamilySearchBinding>inflateInternal(inflater, 2131558462, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilySearchBinding>inflateInternal(inflater, 2131558462, null, false, component);
  }

  public static ActivityFamilySearchBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding returns the base type, so the result is cast
    // to this class.
    return (ActivityFamilySearchBinding)bind(component, view, 2131558462);
  }
}
