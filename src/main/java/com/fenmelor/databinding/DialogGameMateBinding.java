/*
 * Gives screen code typed access to six views of dialog_game_mate and the static calls that create
 * it. inflate builds a new tree from R.layout.dialog_game_mate through
 * ViewDataBinding.inflateInternal, and bind wraps an existing one. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent(). The fields are final and are set only
 * through the protected constructor.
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
 * Binding base for layout dialog_game_mate: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogGameMateBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogGameMateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as plain View, so any view class under this id satisfies the subclass cast.
   */
  @NonNull
  public final View spacer;

  /**
   * Parameters follow the subclass slot order: avatarImage is bindings[1], descText 2, infoLayout
   * 3, listView 4, nameText 5 and spacer 6. Reordering one side without the other swaps views or
   * fails a cast.
   */
  protected DialogGameMateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView descText, FrameLayout infoLayout, RecyclerView listView,
      TextView nameText, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.descText = descText;
    this.infoLayout = infoLayout;
    this.listView = listView;
    this.nameText = nameText;
    this.spacer = spacer;
  }

  /**
   * A non-null root supplies layout params. With attachToRoot true, the view is also added to that
   * root.
   */
  @NonNull
  public static DialogGameMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides the binding that is built. The type argument only fixes
    // the return type.
    return ViewDataBinding.<DialogGameMateBinding>inflateInternal(inflater, R.layout.dialog_game_mate, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add the returned root view itself.
   */
  @NonNull
  public static DialogGameMateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogGameMateBinding>inflateInternal(inflater, R.layout.dialog_game_mate, null, false, component);
  }

  /**
   * Wraps a tree already inflated from dialog_game_mate.
   */
  public static DialogGameMateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if the binding built for this layout id is of another
   * class.
   */
  @Deprecated
  public static DialogGameMateBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogGameMateBinding)bind(component, view, R.layout.dialog_game_mate);
  }
}
