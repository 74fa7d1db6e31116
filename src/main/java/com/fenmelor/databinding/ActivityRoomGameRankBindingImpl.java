/*
 * Creates the concrete binding: ten view ids map to slots 1 to 10, mapBindings fills an
 * eleven-entry array with slot 0 as the root ConstraintLayout, and the constructor casts each slot
 * to the type the parent constructor expects at that position. Without variables or observed
 * fields, the rebind cycle only sets and clears mDirtyFlags under this object's lock.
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
import com.lee.module_base.base.custom.BaseToolBar;
import com.lee.module_base.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityRoomGameRankBindingImpl extends ActivityRoomGameRankBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here are the array indexes read in the private constructor; for example
    // R.id.rcl_view at slot 4 becomes recyclerView.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(2131364338, 3);
    sViewsWithIds.put(R.id.rcl_view, 4);
    sViewsWithIds.put(2131363663, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(2131365604, 7);
    sViewsWithIds.put(2131363416, 8);
    sViewsWithIds.put(2131365606, 9);
    sViewsWithIds.put(2131365603, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityRoomGameRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 11 is the root slot plus ten mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityRoomGameRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent's order differs from the table: slot 8 becomes avatarImage, slot 3 refreshLayout,
    // slot 10 nameText, slot 7 scoreText and slot 9 rankText.
    super(bindingComponent, root, 0, (CircleImageView) bindings[8],
            (View) bindings[2],
            (View) bindings[5],
            (RecyclerView) bindings[4],
            (SmartRefreshLayout) bindings[3],
            (BaseToolBar) bindings[1],
            (TextView) bindings[10],
            (TextView) bindings[7],
            (TextView) bindings[9],
            (View) bindings[6]
            );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root tag is cleared, then setRootTag stores this binding on root so the view can find
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero flag is what hasPendingBindings checks until executeBindings clears it.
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
      // No variables are declared, so nothing is stored and true is returned for any id.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields means no observed change triggers a rebind.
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
