/*
 * Exposes the seven views of layout item_game_settle_account2 as final fields: a background view,
 * two avatar ImageViews with their nickname TextViews, and rank and chip TextViews. Callers either
 * inflate the layout fresh or bind a view already inflated from it. Every overload without a
 * component argument fetches DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one, which passes the layout id to ViewDataBinding. The constructor assigns
 * each field once, so the views stay fixed for the binding's life.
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
 * Binding base for layout item_game_settle_account2: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ItemGameSettleAccount2BindingImpl fills the fields from the views it finds by id.
 */
public abstract class ItemGameSettleAccount2Binding extends ViewDataBinding {
  /**
   * Typed as plain View, so any view class in that spot of the layout is accepted without a cast
   * failure.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView firstHeadIv;

  @NonNull
  public final TextView firstNickNameTv;

  @NonNull
  public final TextView rankTv;

  @NonNull
  public final ImageView secondHeadIv;

  @NonNull
  public final TextView secondNickNameTv;

  @NonNull
  public final TextView winChipTv;

  /**
   * Parameters follow the subclass's slot order, 1 to 7, which is alphabetical by view id rather
   * than the order the views appear on screen; the subclass passes zero for _localFieldCount.
   */
  protected ItemGameSettleAccount2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View bgView, ImageView firstHeadIv, TextView firstNickNameTv,
      TextView rankTv, ImageView secondHeadIv, TextView secondNickNameTv, TextView winChipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.firstHeadIv = firstHeadIv;
    this.firstNickNameTv = firstNickNameTv;
    this.rankTv = rankTv;
    this.secondHeadIv = secondHeadIv;
    this.secondNickNameTv = secondNickNameTv;
    this.winChipTv = winChipTv;
  }

  /**
   * When root is non-null and attachToRoot is false, root supplies only layout params for the new
   * view and does not add it as a child.
   */
  @NonNull
  public static ItemGameSettleAccount2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSettleAccount2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSettleAccount2Binding>inflateInternal(inflater, R.layout.item_game_settle_account2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root has no layout params until a container adds it.
   */
  @NonNull
  public static ItemGameSettleAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameSettleAccount2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemGameSettleAccount2Binding>inflateInternal(inflater, R.layout.item_game_settle_account2, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_game_settle_account2 layout; a child view of it
   * is not accepted.
   */
  public static ItemGameSettleAccount2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameSettleAccount2Binding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ItemGameSettleAccount2Binding)bind(component, view, R.layout.item_game_settle_account2);
  }
}
