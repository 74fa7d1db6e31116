/*
 * Declares the views of an invite layout, including blur panels, search fields, a friend list and
 * share buttons, as public final fields, and provides static bind and inflate factories for that
 * layout. Factories without a component argument fetch DataBindingUtil's default component and
 * forward to deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal
 * with one shared integer constant. The concrete subclass looks up each view and passes it to the
 * protected constructor, which stores it. No binding variables are declared.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.widget.IDTextView;
import com.lee.module_base.widget.NativeTextView;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentInviteBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurTop;

  @NonNull
  public final BlurView blurBottom;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final AppCompatImageView imageButton;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final View divider;

  @NonNull
  public final NativeTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final IDTextView idText;

  @NonNull
  public final NativeTextView labelOne;

  @NonNull
  public final NativeTextView labelTwo;

  @NonNull
  public final NativeTextView labelThree;

  /**
   * blurViewBottom and blurViewTop are separate views from blurTop and blurBottom; the subclass
   * fills each from its own array slot.
   */
  @NonNull
  public final BlurView blurViewBottom;

  @NonNull
  public final BlurView blurViewTop;

  @NonNull
  public final View clearSearch;

  @NonNull
  public final View copyRoomId;

  @NonNull
  public final RecyclerView friendList;

  /**
   * roomIdText and idText are both IDTextView fields but come from different slots, so updating
   * one does not affect the other.
   */
  @NonNull
  public final IDTextView roomIdText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View shareFacebook;

  @NonNull
  public final View shareMore;

  @NonNull
  public final View shareTwitter;

  @NonNull
  public final View shareWhatsapp;

  @NonNull
  public final View tipAnchor;

  /**
   * Parameter order is fixed by the subclass's super call; changing this list means changing that
   * call in step.
   */
  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurTop, BlurView blurBottom, LinearLayout panel, AppCompatImageView imageButton,
      AppCompatEditText editText, View divider, LinearLayout ll, NativeTextView titleText,
      RecyclerView recyclerView, IDTextView idText, LinearLayout head,
      NativeTextView labelOne, NativeTextView labelTwo, NativeTextView labelThree,
      BlurView blurViewBottom,
      BlurView blurViewTop,
      View clearSearch,
      View copyRoomId,
      RecyclerView friendList,
      IDTextView roomIdText,
      EditText searchInput,
      View shareFacebook,
      View shareMore,
      View shareTwitter,
      View shareWhatsapp,
      View tipAnchor) {
    // The local field count sizes the base class's table of observed objects, and the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurViewBottom = blurViewBottom;
    this.blurViewTop = blurViewTop;
    this.clearSearch = clearSearch;
    this.copyRoomId = copyRoomId;
    this.friendList = friendList;
    this.roomIdText = roomIdText;
    this.searchInput = searchInput;
    this.shareFacebook = shareFacebook;
    this.shareMore = shareMore;
    this.shareTwitter = shareTwitter;
    this.shareWhatsapp = shareWhatsapp;
    this.tipAnchor = tipAnchor;
    this.blurTop = blurTop;
    this.blurBottom = blurBottom;
    this.panel = panel;
    this.imageButton = imageButton;
    this.editText = editText;
    this.divider = divider;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.idText = idText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Binds an existing view using DataBindingUtil's default component, which is null unless one has
   * been set.
   */
  public static FragmentInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Standard LayoutInflater semantics: root provides layout parameters, and attachToRoot decides
   * whether the view is also added to it.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this view and the layout constant.
   */
  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentInviteBinding)bind(bindingComponent, view, 2131558803);
  }

  /**
   * Uses the same constant as bind, keeping inflate and bind tied to one layout.
   */
  @Deprecated
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentInviteBinding)inflateInternal(inflater, 2131558803, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the new root has no parent layout parameters.
   */
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null and false, so the returned root is detached; the caller adds getRoot() to a
   * container when needed.
   */
  @Deprecated
  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentInviteBinding)inflateInternal(inflater, 2131558803, null, false, bindingComponent);
  }
}
