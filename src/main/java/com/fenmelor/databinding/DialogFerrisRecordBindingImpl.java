/*
 * Finds the views of the record dialog layout once, passes them to the abstract base and keeps one
 * dirty bit for rebinding. The public constructor walks the view tree with mapBindings into a
 * four-slot array. The private constructor casts the slots, clears the root's tag and registers
 * this binding on the root. No variables are stored and no fields are observed, so executeBindings
 * only resets the dirty bit.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DialogFerrisRecordBindingImpl extends DialogFerrisRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Slot 0 is kept for the root, so these three ids take slots 1 to 3, which gives the array
    // size of 4 passed to mapBindings.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(2131364337, 2);
    sViewsWithIds.put(R.id.rv, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to bit 0, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public DialogFerrisRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings puts the root at slot 0 and each view whose id appears in sViewsWithIds at its
    // mapped slot. Slots whose id is not found stay null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogFerrisRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes refreshLayout and slot 3 becomes recyclerView. A view of another type at
    // either id makes the cast throw ClassCastException here.
    super(bindingComponent, root, 0, (SmartRefreshLayout) bindings[2]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the plain tag that let mapBindings recognise the root. setRootTag then links this
    // binding to the root under its own key so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that one executeBindings pass is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it now, so several invalidations
    // before the next frame lead to one pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means executeBindings has not run since the last invalidation. The read
      // shares the lock with the writers in invalidateAll and executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so a field change never triggers a rebind.
      return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flags; there are no binding expressions, so a scheduled rebind does no
      // view work.
      mDirtyFlags = 0;
    }
  }
}
