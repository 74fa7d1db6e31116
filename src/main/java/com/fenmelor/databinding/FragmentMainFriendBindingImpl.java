/*
 * Supplies the concrete binding for FragmentMainFriendBinding. The static table gives eight views
 * slots 1 to 8, and mapBindings fills a 9-slot array with the root ConstraintLayout in slot 0. The
 * private constructor casts each slot into the matching base field. With no variables or observed
 * fields, a rebind only clears mDirtyFlags.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;

public class FragmentMainFriendBindingImpl extends FragmentMainFriendBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each value must be unique and below 9, the size passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363086, 1);
    sViewsWithIds.put(2131363293, 2);
    sViewsWithIds.put(2131364737, 3);
    // The view found under R.id.line takes slot 4, which the constructor passes on as divider.
    sViewsWithIds.put(R.id.line, 4);
    sViewsWithIds.put(R.id.imageTwo, 5);
    sViewsWithIds.put(2131363101, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
    sViewsWithIds.put(R.id.imageOne, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentMainFriendBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 9 is the highest slot, 8, plus one; adding a view needs a new entry and a larger
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentMainFriendBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base parameter order, not slot order: avatar is slot 1, imageOne 8,
    // imageTwo 5, imageThree 6 and imageFour 2. A mismatched type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.lee.module_base.view.NiceImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[4]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
        , (com.lee.module_base.view.RtlViewPager) bindings[7]
        );
    // The root is held here because the base class has no field for slot 0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Moves the flag from all ones to 1 and schedules the first rebind.
    invalidateAll();
  }

  /**
   * Sets the one dirty bit under the lock and requests executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true until executeBindings clears the flag.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores nothing and returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Nothing is observed, so no rebind follows from this.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * A rebind only clears the flag, under the lock invalidateAll also takes.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
