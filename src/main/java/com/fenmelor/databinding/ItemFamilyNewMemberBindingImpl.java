/*
 * Builds the row binding in two steps. The public constructor walks the inflated tree once with
 * mapBindings. The private constructor then gives the found views to the superclass and marks the
 * binding dirty. No variables or observable fields are declared, so dirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * binding's own lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public class ItemFamilyNewMemberBindingImpl extends ItemFamilyNewMemberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Each id is stored in the slot given here; slot 0 is the root, so two ids plus the root make
    // the size 3 passed to mapBindings.
    viewIdMap.put(2131362675, 1);
    viewIdMap.put(2131363982, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, with every bit set, so hasPendingBindings is already true before the constructor
   * calls invalidateAll.
   */
  private long dirtyFlags = -1;
  public ItemFamilyNewMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
      View root) {
    // The size 3 must be one more than the highest slot in viewIdMap, or reading bindings[2] below
    // would fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap
    ));
  }
  /**
   * The layout has no binding expressions, so a rebind only clears the flag.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    // Called after the lock is released, so scheduling the rebind does not happen while this
    // binding's monitor is held.
    requestRebind();
  }

  /**
   * With zero local fields nothing is observed, so no field change can mark the binding dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private ItemFamilyNewMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Slot 0 holds the root view; it is kept here because the base class stores no field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind; hasPendingBindings stays true until
    // executeBindings runs and resets the flag to 0.
    invalidateAll();
  }
}
