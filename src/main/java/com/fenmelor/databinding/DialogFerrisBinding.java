/*
 * Gives screen code typed access to the 23 views of the dialog_ferris layout, plus the static
 * calls that create that access. The inflate overloads build a new view tree from
 * R.layout.dialog_ferris through ViewDataBinding.inflateInternal. The bind overloads wrap a tree
 * that already exists. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). The views reach the public fields only through the
 * protected constructor, so each field is set once and keeps the same view object for the
 * binding's whole life.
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
import com.fenmelor.ferris.view.FerrisWheelView;

/**
 * Binding base for layout dialog_ferris: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogFerrisBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogFerrisBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled only by the protected constructor. The view found under
   * each id must be of the field's type, or the cast in the subclass throws ClassCastException
   * when the binding is built.
   */
  @NonNull
  public final TextView btRecharge;

  @NonNull
  public final FrameLayout flCountdown;

  @NonNull
  public final FerrisWheelView flWheels;

  @NonNull
  public final ImageView idleIcon;

  @NonNull
  public final ImageView idleMask;

  @NonNull
  public final TextView idleTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoal;

  @NonNull
  public final ImageView ivLeftOption;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivOdds;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRightOption;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final RecyclerView rvChip;

  @NonNull
  public final RecyclerView rvPlayer;

  @NonNull
  public final RecyclerView rvWinRecord;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameter order is a contract with the subclass. It passes bindings[1] as btRecharge and
   * so on through bindings[23] as tvTip, in the same order as here. Adding, removing or reordering
   * a view needs the same change in both places. _localFieldCount goes to ViewDataBinding
   * unchanged, and the subclass passes 0.
   */
  protected DialogFerrisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btRecharge, FrameLayout flCountdown, FerrisWheelView flWheels, ImageView idleIcon,
      ImageView idleMask, TextView idleTip, ImageView ivClose, ImageView ivGoal,
      ImageView ivLeftOption, ImageView ivLogo, ImageView ivOdds, ImageView ivRecord,
      ImageView ivRightOption, ImageView ivTime, RecyclerView rvChip, RecyclerView rvPlayer,
      RecyclerView rvWinRecord, TextView tvCountdown, TextView tvDate, TextView tvGoals,
      TextView tvMoney, TextView tvRound, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btRecharge = btRecharge;
    this.flCountdown = flCountdown;
    this.flWheels = flWheels;
    this.idleIcon = idleIcon;
    this.idleMask = idleMask;
    this.idleTip = idleTip;
    this.ivClose = ivClose;
    this.ivGoal = ivGoal;
    this.ivLeftOption = ivLeftOption;
    this.ivLogo = ivLogo;
    this.ivOdds = ivOdds;
    this.ivRecord = ivRecord;
    this.ivRightOption = ivRightOption;
    this.ivTime = ivTime;
    this.rvChip = rvChip;
    this.rvPlayer = rvPlayer;
    this.rvWinRecord = rvWinRecord;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvGoals = tvGoals;
    this.tvMoney = tvMoney;
    this.tvRound = tvRound;
    this.tvTip = tvTip;
  }

  /**
   * A non-null root supplies the layout params for the new view. With attachToRoot true, the new
   * view is also added to root.
   */
  @NonNull
  public static DialogFerrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFerrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in one of the two inflateInternal calls. The layout id chooses
    // the binding that is built, and the type argument only fixes the return type, so the id and
    // this class must belong together.
    return ViewDataBinding.<DialogFerrisBinding>inflateInternal(inflater, R.layout.dialog_ferris, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the returned root view to
   * a window or container itself.
   */
  @NonNull
  public static DialogFerrisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFerrisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFerrisBinding>inflateInternal(inflater, R.layout.dialog_ferris, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated from dialog_ferris instead of inflating a new one.
   */
  public static DialogFerrisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the binding produced for R.layout.dialog_ferris is of this class; any
   * other result throws ClassCastException.
   */
  @Deprecated
  public static DialogFerrisBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogFerrisBinding)bind(component, view, R.layout.dialog_ferris);
  }
}
