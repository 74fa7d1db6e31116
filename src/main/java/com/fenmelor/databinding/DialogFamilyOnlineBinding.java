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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;

/**
 * Binding base for layout dialog_family_online: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogFamilyOnlineBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogFamilyOnlineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView onlineCountText;

  @NonNull
  public final ImageView onlineIcon;

  protected DialogFamilyOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView memberList, TextView onlineCountText, ImageView onlineIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberList = memberList;
    this.onlineCountText = onlineCountText;
    this.onlineIcon = onlineIcon;
  }

  @NonNull
  public static DialogFamilyOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFamilyOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFamilyOnlineBinding>inflateInternal(inflater, R.layout.dialog_family_online, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFamilyOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFamilyOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFamilyOnlineBinding>inflateInternal(inflater, R.layout.dialog_family_online, null, false, component);
  }

  public static DialogFamilyOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFamilyOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogFamilyOnlineBinding)bind(component, view, R.layout.dialog_family_online);
  }
}
