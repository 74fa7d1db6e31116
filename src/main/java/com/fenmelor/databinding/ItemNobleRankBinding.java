/*
 * Holds typed references to views of the item_noble_rank layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The short inflate and
 * bind overloads fill in DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass R.layout.item_noble_rank to ViewDataBinding.inflateInternal or bind. The
 * constructor is protected, so instances come from a concrete subclass that locates the views and
 * hands them over once, and the final fields are never reassigned.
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

import com.fenmelor.R;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public abstract class ItemNobleRankBinding extends ViewDataBinding {
  @NonNull
  public final UserHeadImage headImage;

  @NonNull
  public final NikeNameTextView nickName;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * _localFieldCount tells the base class how many observable local fields this binding watches,
   * and ItemNobleRankBindingImpl passes zero.
   */
  protected ItemNobleRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserHeadImage headImage, NikeNameTextView nickName, ImageView iconImage,
      ImageView badgeIcon, TextView levelText, ImageView rankIcon, TextView nameText,
      TextView statusText, TextView valueText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.nickName = nickName;
    this.badgeIcon = badgeIcon;
    this.levelText = levelText;
    this.rankIcon = rankIcon;
    this.nameText = nameText;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }

  /**
   * With attachToRoot true, the new row is added to root. With false, root only supplies layout
   * parameters and the caller adds the view later, as a list adapter does.
   */
  @NonNull
  public static ItemNobleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNobleRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this for a view inflated from item_noble_rank elsewhere; the layout id lets the framework
   * choose the matching binding class.
   */
  public static ItemNobleRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNobleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNobleRankBinding>inflateInternal(inflater, R.layout.item_noble_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNobleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNobleRankBinding>inflateInternal(inflater, R.layout.item_noble_rank, null, false, component);
  }

  @Deprecated
  public static ItemNobleRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemNobleRankBinding)bind(component, view, R.layout.item_noble_rank);
  }
}
