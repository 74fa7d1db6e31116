/*
 * Binds the item_select_gift layout, whose LinearLayout root must contain a TextView with id
 * tv_item_select_gift_num. inflate builds the tree and hands its root to bind, which looks that
 * view up and throws if it is absent.
 */
package com.lee.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lee.module_base.R;

public final class ItemSelectGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSelectGiftNum;

  private ItemSelectGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSelectGiftNum) {
    this.rootView = rootView;
    this.tvItemSelectGiftNum = tvItemSelectGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so bind receives this layout's root and
    // not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_item_select_gift_num;
      TextView tvItemSelectGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectGiftNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSelectGiftBinding((LinearLayout) rootView, tvItemSelectGiftNum);
    }
    // Only one lookup exists, so id here is always R.id.tv_item_select_gift_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
