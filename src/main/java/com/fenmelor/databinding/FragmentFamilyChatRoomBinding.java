/*
 * Gives typed access to six views of the fragment_family_chat_room layout: a refresh container, a
 * content view, two RecyclerViews and two TextViews. It creates the binding by inflating that
 * layout or by attaching to a view already inflated from it. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal and the bind overloads into ViewDataBinding.bind, both keyed by
 * the same layout id. The view fields are final and assigned once in the constructor.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentFamilyChatRoomBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The argument order is fixed: a subclass must pass the views exactly in this order, since each
   * goes straight into the matching final field.
   */
  protected FragmentFamilyChatRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentView, SmartRefreshLayout refreshLayout,
      RecyclerView messageList, RecyclerView memberList, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
    this.memberList = memberList;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * Uses the default component and defers to the two-argument overload, which inflates with no
   * parent and without attaching.
   */
  @NonNull
  public static FragmentFamilyChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFamilyChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root gives layout parameters even when attachToRoot is false; only true adds the
   * view to root.
   */
  @Deprecated
  @NonNull
  public static FragmentFamilyChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyChatRoomBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_chat_room, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFamilyChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFamilyChatRoomBinding>inflateInternal(inflater, com.fenmelor.room.R.layout.fragment_family_chat_room, null, false, component);
  }

  /**
   * The view must be the outer view of fragment_family_chat_room, since the layout id passed along
   * selects the binding type.
   */
  public static FragmentFamilyChatRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFamilyChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFamilyChatRoomBinding)bind(component, view, com.fenmelor.room.R.layout.fragment_family_chat_room);
  }
}
