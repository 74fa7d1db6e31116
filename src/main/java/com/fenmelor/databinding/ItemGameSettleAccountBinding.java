/*
 * Exposes the six views of layout item_game_settle_account as final fields: a background view, one
 * avatar ImageView, and award, nickname, rank and chip TextViews. A binding comes either from
 * inflating the layout fresh or from binding a view already inflated from it. Every overload
 * without a component argument fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes one, which passes the layout id to ViewDataBinding. Each field is
 * set once in the constructor and never changes.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding base for layout item_game_settle_account: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemGameSettleAccountBindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemGameSettleAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView awardTv;

  /**
   * Declared as plain View, so the layout may use any view class here without a cast failure.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView headIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final TextView winChipTv;

  /**
   * Parameters come in the subclass's slot order, 1 to 6, sorted by view id; _localFieldCount is
   * zero because the layout observes no fields.
   */
  protected ItemGameSettleAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView awardTv, View bgView, ImageView headIv, TextView nickNameTv, TextView rankTv,
      TextView winChipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awardTv = awardTv;
    this.bgView = bgView;
    this.headIv = headIv;
    this.nickNameTv = nickNameTv;
    this.rankTv = rankTv;
    this.winChipTv = winChipTv;
  }

  /**
   * A non-null root with attachToRoot false only lends layout params to the inflated view and does
   * not become its parent.
   */
  @NonNull
  public static ItemGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSettleAccountBinding>inflateInternal(inflater, R.layout.item_game_settle_account, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout params until it is placed in a
   * container.
   */
  @NonNull
  public static ItemGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSettleAccountBinding>inflateInternal(inflater, R.layout.item_game_settle_account, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_game_settle_account layout for the binding to be
   * built.
   */
  public static ItemGameSettleAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameSettleAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemGameSettleAccountBinding)bind(component, view, R.layout.item_game_settle_account);
  }
}
