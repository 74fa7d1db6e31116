/*
 * Gives screen code typed access to five views of dialog_game_coin_exchange and the static calls
 * that create it. inflate builds a new tree from R.layout.dialog_game_coin_exchange through
 * ViewDataBinding.inflateInternal, and bind wraps an existing one. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(). The fields are final and are set only by
 * the protected constructor.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_game_coin_exchange: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogGameCoinExchangeBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogGameCoinExchangeBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so any view class under this id passes the subclass cast.
   */
  @NonNull
  public final View bgClick;

  @NonNull
  public final TextView countText;

  @NonNull
  public final FrameLayout goldCoinContainer;

  /**
   * This field name is the layout id as it stands.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow the subclass slot order: bgClick is bindings[1], countText 2,
   * goldCoinContainer 3, mRecyclerView 4 and titleText 5. A change here needs the same change in
   * the subclass cast list.
   */
  protected DialogGameCoinExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgClick, TextView countText, FrameLayout goldCoinContainer,
      RecyclerView mRecyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgClick = bgClick;
    this.countText = countText;
    this.goldCoinContainer = goldCoinContainer;
    this.mRecyclerView = mRecyclerView;
    this.titleText = titleText;
  }

  /**
   * A non-null root supplies layout params. With attachToRoot true, the view is also added to it.
   */
  @NonNull
  public static DialogGameCoinExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameCoinExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end in inflateInternal with this layout id. The type argument only
    // sets the return type.
    return ViewDataBinding.<DialogGameCoinExchangeBinding>inflateInternal(inflater, R.layout.dialog_game_coin_exchange, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller must place the returned root itself.
   */
  @NonNull
  public static DialogGameCoinExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameCoinExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameCoinExchangeBinding>inflateInternal(inflater, R.layout.dialog_game_coin_exchange, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout rather than making a new one.
   */
  public static DialogGameCoinExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding built for this layout id is of another
   * class.
   */
  @Deprecated
  public static DialogGameCoinExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogGameCoinExchangeBinding)bind(component, view, R.layout.dialog_game_coin_exchange);
  }
}
