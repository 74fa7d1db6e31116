/*
 * Fills in the search row binding. mapBindings walks the inflated tree into seven slots, with the
 * root in slot 0 and six views found by id. The private constructor reorders those slots into the
 * superclass parameters. The dirty flag is the only state; invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the binding's lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.NiceImageView;

public class ItemFamilyRankSearchBindingImpl extends ItemFamilyRankSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Ids 2131363324 and 2131363171 also appear in the Top2 and Top3 tables, but here they take
    // slots 1 and 2 instead of 2 and 3.
    viewIdMap.put(2131363324, 1);
    viewIdMap.put(2131363171, 2);
    viewIdMap.put(2131365508, 3);
    viewIdMap.put(2131365444, 4);
    viewIdMap.put(2131365278, 5);
    viewIdMap.put(2131365026, 6);
  }

  /**
   * Starts at -1, so a rebind is pending from the moment the object exists.
   */
  private long dirtyFlags = -1;
  public ItemFamilyRankSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 7 is the root plus six ids and must be one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap
    ));
  }
  /**
   * No expressions are bound for this layout, so a rebind only clears the flag.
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
    // Called after the lock is released, once the flag reads 1.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields nothing is observed, so no change reaches this method to mark the
    // binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private ItemFamilyRankSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow parameter order, not slot order: bindings[2] becomes rankImage and
    // bindings[1] becomes avatarImage, while slots 6 down to 3 fill levelText through valueText.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (NiceImageView) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
    // rootLayout was assigned by the superclass constructor, so it is non-null here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }
}
