/*
 * Concrete binding for item_online_friend. mapBindings fills a nine-slot array with the root
 * ConstraintLayout in slot 0 and the eight id-mapped views in slots 1 to 8; the constructor passes
 * slots 1 to 8 up to the parent and keeps slot 0 itself. There are no variables, so the dirty flag
 * only tracks whether invalidateAll has asked for a rebind that executeBindings has not yet
 * cleared.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.widget.UserHeadImageProfile;

public class ItemOnlineFriendBindingImpl extends ItemOnlineFriendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131361973, 1);
    sViewsWithIds.put(2131363982, 2);
    sViewsWithIds.put(2131364802, 3);
    sViewsWithIds.put(2131364462, 4);
    sViewsWithIds.put(2131365577, 5);
    sViewsWithIds.put(2131362829, 6);
    sViewsWithIds.put(2131364145, 7);
    sViewsWithIds.put(2131364147, 8);
  }

  /**
   * Root view, held here because the parent constructor has no parameter for it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemOnlineFriendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemOnlineFriendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 goes to headImage, the one view the parent keeps. Each index must match the slot that
    // sViewsWithIds assigns to that view's id.
    super(bindingComponent, root, 0
        , (UserHeadImageProfile) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (TextView) bindings[2]
        , (LinearLayoutCompat) bindings[7]
        , (TextView) bindings[8]
        , (AppCompatImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5] );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag the inflated root carried, then setRootTag attaches this binding to the root
    // so the binding can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
