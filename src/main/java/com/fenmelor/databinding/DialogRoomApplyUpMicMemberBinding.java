/*
 * Gives screen code typed access to the three views of the dialog_room_apply_up_mic_member layout:
 * a RecyclerView, a SmartRefreshLayout and a title text view. The overloads without a component
 * add DataBindingUtil's default component and call their deprecated twins. Those twins pass the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Both routes end in
 * DialogRoomApplyUpMicMemberBindingImpl, which finds the views before calling the constructor
 * here, so the fields are final and set once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding base for layout dialog_room_apply_up_mic_member: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogRoomApplyUpMicMemberBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogRoomApplyUpMicMemberBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters come in slot order from the subclass: memberList from 1, refreshLayout from 2
   * and titleText from 3. Reordering them needs matching changes to the casts and the id table.
   */
  protected DialogRoomApplyUpMicMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView memberList, SmartRefreshLayout refreshLayout,
      TextView titleText) {
    // The base class is initialised before the view fields are assigned. The subclass passes 0
    // local observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.memberList = memberList;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogRoomApplyUpMicMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomApplyUpMicMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the tree is not added to
    // it. When it is true, the tree is added to root.
    return ViewDataBinding.<DialogRoomApplyUpMicMemberBinding>inflateInternal(inflater, R.layout.dialog_room_apply_up_mic_member, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRoomApplyUpMicMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoomApplyUpMicMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false the root has no parent layout params; the caller puts it into a
    // container.
    return ViewDataBinding.<DialogRoomApplyUpMicMemberBinding>inflateInternal(inflater, R.layout.dialog_room_apply_up_mic_member, null, false, component);
  }

  public static DialogRoomApplyUpMicMemberBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from dialog_room_apply_up_mic_member.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoomApplyUpMicMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogRoomApplyUpMicMemberBinding)bind(component, view, R.layout.dialog_room_apply_up_mic_member);
  }
}
