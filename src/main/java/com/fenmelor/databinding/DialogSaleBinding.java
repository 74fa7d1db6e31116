/*
 * Exposes the nine views of the dialog_sale layout as final fields that the constructor sets once:
 * six TextViews, one ImageView, one LinearLayout and one RecyclerView. The inflate overloads
 * create a new tree from that layout, and the bind overloads attach to one already inflated. Each
 * overload either fills in the default component or takes one from the caller, then delegates to
 * the library, which builds the binding for R.layout.dialog_sale and passes the nine views up to
 * the constructor in slot order.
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

import com.fenmelor.R;

/**
 * Binding base for layout dialog_sale: one public field per view that the screen
 * code reads, plus the static inflate and bind entry points for that layout.
 * DialogSaleBindingImpl fills the fields from the views it finds by id.
 */
public abstract class DialogSaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  /**
   * This is a child view found by its id, separate from the layout's root, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView priceText;

  /**
   * Nothing here sets an adapter or a layout manager on this list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * The parameter order must match the Impl's slots 1 to 9, countText first and timeText last. The
   * six TextViews share a type, so swapping two of them still compiles but binds the wrong views.
   */
  protected DialogSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, ImageView imageView, LinearLayout linearLayout, TextView nameText,
      TextView percentText, TextView priceText, RecyclerView recyclerView, TextView statusText,
      TextView timeText) {
    // The Impl passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.nameText = nameText;
    this.percentText = percentText;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @NonNull
  public static DialogSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component may be null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_sale against the given parent and returns the
    // binding built for that layout.
    return ViewDataBinding.<DialogSaleBinding>inflateInternal(inflater, R.layout.dialog_sale, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params stay unresolved until a
    // caller adds the view to a container.
    return ViewDataBinding.<DialogSaleBinding>inflateInternal(inflater, R.layout.dialog_sale, null, false, component);
  }

  public static DialogSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the root tag against this layout before building the binding.
    return (DialogSaleBinding)bind(component, view, R.layout.dialog_sale);
  }
}
