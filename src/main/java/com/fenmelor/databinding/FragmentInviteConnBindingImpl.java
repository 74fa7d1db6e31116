/*
 * Supplies the concrete binding for FragmentInviteConnBinding. mapBindings fills a 4-slot array in
 * which the root SmartRefreshLayout is slot 0 and the three id-bearing views take slots 1 to 3.
 * The private constructor casts them into the base fields. With no variables, a rebind only clears
 * mDirtyFlags.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;

public class FragmentInviteConnBindingImpl extends FragmentInviteConnBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot values must stay below 4, the array size passed to mapBindings; slot 0 is reserved for
    // the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362689, 1);
    sViewsWithIds.put(2131362690, 2);
    sViewsWithIds.put(R.id.rv, 3);
  }

  public FragmentInviteConnBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 is the highest slot, 3, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentInviteConnBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root in slot 0 becomes refreshLayout; textView, firstRecycler and secondRecycler take
    // slots 1, 2 and 3 in that order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    // Clears the root's tag after mapping, then setRootTag ties this binding to the root.
    this.refreshLayout.setTag(null);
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
   * Stores nothing; returns true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flag, under the lock shared with invalidateAll.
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
