/*
 * Gives screen code typed access to the twenty views of the activity_invitation2 layout, and
 * offers the static ways to obtain a binding for it. The inflate methods create a new tree from
 * the layout, and the bind methods wrap an existing one. In both cases the data binding library
 * builds the concrete subclass, which hands the found views to the protected constructor. The
 * overloads without a component fall back to DataBindingUtil's default component. All fields are
 * final, so each keeps the same view for as long as the binding lives.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;
import com.sunfusheng.marqueeview.MarqueeView;

/**
 * Binding base for layout activity_invitation2: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * ActivityInvitation2BindingImpl fills the fields from the views it finds by id.
 */
public abstract class ActivityInvitation2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnCopyCode;

  @NonNull
  public final TextView btnInputInviteCode;

  @NonNull
  public final TextView btnInviteEarn;

  @NonNull
  public final TextView btnInviteFriend;

  @NonNull
  public final TextView btnInviteUpgrade;

  /**
   * This field is typed as plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View layoutTopInvite;

  /**
   * This is typed as the MarqueeView library class, so a layout view with this id of any other
   * type would fail the subclass's cast.
   */
  @NonNull
  public final MarqueeView topInviteMarquee;

  @NonNull
  public final TextView tvDiamondCount;

  @NonNull
  public final TextView tvDiamondFirstIntro;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvGoldFirstIntro;

  @NonNull
  public final TextView tvIndirectDiamond;

  @NonNull
  public final TextView tvIndirectRechargeGold;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteMemberCount;

  @NonNull
  public final TextView tvOtherFriendIntro;

  @NonNull
  public final TextView tvReceiveDiamondCount;

  @NonNull
  public final TextView tvReceiveGoldCount;

  @NonNull
  public final TextView tvUpgradeTip;

  /**
   * Views are assigned by position in this parameter order. Eighteen of the twenty parameters are
   * TextViews, so passing them out of order would compile and silently swap the fields.
   */
  protected ActivityInvitation2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCollect, TextView btnCopyCode, TextView btnInputInviteCode,
      TextView btnInviteEarn, TextView btnInviteFriend, TextView btnInviteUpgrade,
      View layoutTopInvite, MarqueeView topInviteMarquee, TextView tvDiamondCount,
      TextView tvDiamondFirstIntro, TextView tvGoldCount, TextView tvGoldFirstIntro,
      TextView tvIndirectDiamond, TextView tvIndirectRechargeGold, TextView tvInviteCode,
      TextView tvInviteMemberCount, TextView tvOtherFriendIntro, TextView tvReceiveDiamondCount,
      TextView tvReceiveGoldCount, TextView tvUpgradeTip) {
    // The base constructor runs before any field is set; _localFieldCount sizes its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Final fields can be assigned only here, once per binding.
    this.btnCollect = btnCollect;
    this.btnCopyCode = btnCopyCode;
    this.btnInputInviteCode = btnInputInviteCode;
    this.btnInviteEarn = btnInviteEarn;
    this.btnInviteFriend = btnInviteFriend;
    this.btnInviteUpgrade = btnInviteUpgrade;
    this.layoutTopInvite = layoutTopInvite;
    this.topInviteMarquee = topInviteMarquee;
    this.tvDiamondCount = tvDiamondCount;
    this.tvDiamondFirstIntro = tvDiamondFirstIntro;
    this.tvGoldCount = tvGoldCount;
    this.tvGoldFirstIntro = tvGoldFirstIntro;
    this.tvIndirectDiamond = tvIndirectDiamond;
    this.tvIndirectRechargeGold = tvIndirectRechargeGold;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteMemberCount = tvInviteMemberCount;
    this.tvOtherFriendIntro = tvOtherFriendIntro;
    this.tvReceiveDiamondCount = tvReceiveDiamondCount;
    this.tvReceiveGoldCount = tvReceiveGoldCount;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  @NonNull
  public static ActivityInvitation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root supplies layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class DataBindingUtil builds, which lets the generic
    // call return this type.
    return ViewDataBinding.<ActivityInvitation2Binding>inflateInternal(inflater, R.layout.activity_invitation2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitation2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, this delegates to the overload that returns a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvitation2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false returns the tree unattached, without layout params that
    // a parent would have generated.
    return ViewDataBinding.<ActivityInvitation2Binding>inflateInternal(inflater, R.layout.activity_invitation2, null, false, component);
  }

  public static ActivityInvitation2Binding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_invitation2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This behaves like bind(view) but takes an explicit component, and the cast depends on the
   * layout id passed below.
   */
  @Deprecated
  public static ActivityInvitation2Binding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (ActivityInvitation2Binding)bind(component, view, R.layout.activity_invitation2);
  }
}
