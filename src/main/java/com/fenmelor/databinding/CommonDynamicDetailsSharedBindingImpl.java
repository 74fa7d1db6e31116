/*
 * Concrete binding for the shared details layout that only finds views and binds no data. The
 * static viewIdMap gives three view ids the slots 1 to 3, and mapBindings fills a four-slot array
 * with the root in slot 0. The private constructor casts each slot to its view type for the
 * superclass. With no variables or observed fields, dirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it and executeBindings clears it.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CommonDynamicDetailsSharedBindingImpl extends CommonDynamicDetailsSharedBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final android.util.SparseIntArray viewIdMap;
  /**
   * Starts as -1L with every bit set, so hasPendingBindings already reports true before the
   * constructor's own invalidateAll runs.
   */
  private long dirtyFlags = -1L;
  static {
    includedLayouts = null;
    viewIdMap = new android.util.SparseIntArray();
    viewIdMap.put(2131362568, 1);
    viewIdMap.put(2131362570, 2);
    viewIdMap.put(2131362567, 3);
  }

  public CommonDynamicDetailsSharedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is the array size: one slot for the root plus one for each of the three viewIdMap
    // entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Reports every variable id as handled but stores nothing, so no value reaches the views.
    return true;
  }

  @Override
  public void invalidateAll() {
    // The flag is written and read only under this object's monitor, so a rebind requested on one
    // thread and run on another sees a consistent value.
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  private CommonDynamicDetailsSharedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    // Slot indexes follow viewIdMap. For example, the id put with 1 arrives as objects[1] and is
    // cast to RoundedImageView, and slot 0, the root, becomes rootLayout.
    super(bindingComponent, root, 0
        , (com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2) objects[3]
        , (com.makeramen.roundedimageview.RoundedImageView) objects[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
        , (android.widget.TextView) objects[2]
        );
    // The root's plain tag is cleared before setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
