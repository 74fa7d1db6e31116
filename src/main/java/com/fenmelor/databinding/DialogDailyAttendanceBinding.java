/*
 * Exposes a binding for the daily attendance dialog, with public fields for a spacer view, header
 * and footer LinearLayouts, the attendance RecyclerView and two labels. The concrete subclass
 * passes the views it has found to the constructor, which stores six of them. The static inflate
 * overloads call ViewDataBinding.inflateInternal with a fixed layout id, and the bind overloads
 * call ViewDataBinding.bind with the same id. When no component is given, both fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogDailyAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final View spacerView;
  @NonNull
  public final LinearLayout listHeaderLayout;
  @NonNull
  public final LinearLayout listFooterLayout;
  @NonNull
  public final RecyclerView attendanceList;
  @NonNull
  public final TextView dayLabel;
  @NonNull
  public final TextView rewardLabel;

  /**
   * Fields are taken by position: the second and third LinearLayouts become listHeaderLayout and
   * listFooterLayout, and the two TextViews become dayLabel and rewardLabel in that order. A
   * change to the subclass's argument order would therefore swap views of the same type.
   */
  protected DialogDailyAttendanceBinding(Object bindingComponent, View view, int localFieldCount, View view2,
      ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2,
      LinearLayout linearLayout3, RecyclerView recyclerView, TextView textView, TextView textView1) {
    super(bindingComponent, view, localFieldCount);
    this.spacerView = view2;
    this.listHeaderLayout = linearLayout2;
    this.listFooterLayout = linearLayout3;
    this.attendanceList = recyclerView;
    this.dayLabel = textView;
    this.rewardLabel = textView1;
  }

  @NonNull
  public static DialogDailyAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDailyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object object) {
    // With no parent and attachToParent false, the root comes back unattached and without parent
    // layout params applied.
    return ViewDataBinding.inflateInternal(inflater, 2131558630, null, false, object);
  }

  @NonNull
  public static DialogDailyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDailyAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object object) {
    // Uses the same layout id as the other inflate overload and both bind overloads.
    return ViewDataBinding.inflateInternal(inflater, 2131558630, viewGroup, attachToParent, object);
  }

  public static DialogDailyAttendanceBinding bind(@NonNull View view) {
    // Supplies the default component and delegates, so both bind overloads resolve the binding in
    // the same way.
    return com.fenmelor.databinding.DialogDailyAttendanceBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDailyAttendanceBinding bind(@NonNull View view, @Nullable Object object) {
    // Casts the general binding returned by ViewDataBinding.bind to this dialog's type.
    return (DialogDailyAttendanceBinding)bind(object, view, 2131558630);
  }
}
