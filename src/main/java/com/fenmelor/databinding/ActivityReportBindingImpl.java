/*
 * Builds the concrete binding for the layout above. A static table maps fifteen view ids to slot
 * numbers 1 to 15, and mapBindings walks the root to fill a 16-entry array whose slot 0 is the
 * root ConstraintLayout. The private constructor casts the slots into the parent constructor's
 * arguments. No variables or observed fields are declared, so rebinding only toggles mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.lee.module_base.base.custom.BaseToolBar;

public class ActivityReportBindingImpl extends ActivityReportBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each key is a view id and each value is that view's index in the bindings array; index 0 is
    // kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362194, 1);
    sViewsWithIds.put(R.id.line, 2);
    sViewsWithIds.put(2131365699, 3);
    sViewsWithIds.put(2131362481, 4);
    sViewsWithIds.put(2131365104, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(2131364393, 7);
    sViewsWithIds.put(2131365537, 8);
    sViewsWithIds.put(2131364433, 9);
    sViewsWithIds.put(2131363539, 10);
    sViewsWithIds.put(2131362139, 11);
    sViewsWithIds.put(2131365022, 12);
    sViewsWithIds.put(2131365898, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
    sViewsWithIds.put(2131364863, 15);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, all bits set, so the binding counts as pending until the first executeBindings;
   * every access is synchronized on this.
   */
  private long mDirtyFlags = -1L;

  public ActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 16 must exceed the largest slot index in sViewsWithIds (15), or the casts below
    // would read past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order must match the parent constructor: for example bindings[2], the R.id.line
    // slot, becomes lineView and bindings[15] becomes topView.
    super(bindingComponent, root, 0, (CheckBox) bindings[11],
            (ConstraintLayout) bindings[1],
            (EditText) bindings[4],
            (LinearLayout) bindings[10],
            (View) bindings[2],
            (RecyclerView) bindings[7],
            (RecyclerView) bindings[9],
            (BaseToolBar) bindings[14],
            (View) bindings[15],
            (TextView) bindings[12],
            (TextView) bindings[5],
            (TextView) bindings[8],
            (TextView) bindings[6],
            (TextView) bindings[3],
            (ImageView) bindings[13]
            );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared, then setRootTag attaches this binding to root so it can be found
    // again from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind is requested after the lock is released.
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
    // The local field count is 0, so no observable change reaches this method with work to do.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view is written; clearing the flags is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
