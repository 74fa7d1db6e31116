/*
 * Creates the concrete binding: three view ids map to slots 1 to 3, mapBindings fills a four-entry
 * array with slot 0 as the root ConstraintLayout, and the constructor passes slots 3, 2 and 1 to
 * the parent as editor, line and toolbar. With no variables or observed fields, the rebind cycle
 * only sets and clears mDirtyFlags.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.lee.module_base.base.custom.BaseToolBar;

public class ActivityRoomAnnouncementBindingImpl extends ActivityRoomAnnouncementBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here decide the array indexes read in the private constructor.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(2131362463, 3);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so the binding is pending until executeBindings runs; guarded by
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;

  public ActivityRoomAnnouncementBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 4 is the root slot plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityRoomAnnouncementBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes editor, line, toolbar, so the slots are read as 3, 2, 1, the reverse of the
    // table order.
    super(bindingComponent, root, 0, (EditText) bindings[3],
            (View) bindings[2],
            (BaseToolBar) bindings[1]
            );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag is cleared, then setRootTag stores this binding on root for later lookup from
    // the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting a nonzero flag is what hasPendingBindings checks; requestRebind then schedules
        // executeBindings.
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
      // No variables exist, so nothing is stored and true is returned for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields, no observed change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; clearing the flags ends the pending state.
      mDirtyFlags = 0;
    }
  }
}
