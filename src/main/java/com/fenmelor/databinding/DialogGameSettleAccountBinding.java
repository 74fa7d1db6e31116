/*
 * Keeps final references to twelve views of dialog_game_settle_account, assigned once by the
 * protected constructor that DialogGameSettleAccountBindingImpl calls with views found by id. The
 * static inflate overloads create the view tree and its binding from that layout through
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a tree that already
 * exists. Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_game_settle_account: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogGameSettleAccountBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogGameSettleAccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  /**
   * closeButton is a TextView here, unlike the ImageView field of the same name in
   * DialogGameSelectBinding, so code shared by the two dialogs cannot treat it as one type.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView playerList;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView resultText;

  /**
   * The Impl fills this FrameLayout from slot 12, not from slot 0, which holds the layout root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are in alphabetical order by field name, and the Impl's argument list must keep
   * this order and these types.
   */
  protected DialogGameSettleAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarImage, TextView closeButton, TextView coinText,
      ImageView coverImage, TextView nameText, RecyclerView playerList, TextView rankText,
      TextView resultText, FrameLayout rootLayout, TextView scoreText, TextView timeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.closeButton = closeButton;
    this.coinText = coinText;
    this.coverImage = coverImage;
    this.nameText = nameText;
    this.playerList = playerList;
    this.rankText = rankText;
    this.resultText = resultText;
    this.rootLayout = rootLayout;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<DialogGameSettleAccountBinding>inflateInternal(inflater, R.layout.dialog_game_settle_account, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameSettleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view in the returned binding is
    // detached.
    return ViewDataBinding.<DialogGameSettleAccountBinding>inflateInternal(inflater, R.layout.dialog_game_settle_account, null, false, component);
  }

  public static DialogGameSettleAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameSettleAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogGameSettleAccountBinding)bind(component, view, R.layout.dialog_game_settle_account);
  }
}
