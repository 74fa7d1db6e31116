/*
 * Concrete binding for the centered dialog layout that binds no data. The static viewIdMap gives
 * R.id.title and two other ids the slots 1 to 3, and mapBindings fills a four-slot array with the
 * root FrameLayout at index 0. The private constructor casts the three TextView slots for the
 * superclass and keeps the root itself. dirtyFlags records only whether a rebind is pending.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenmelor.room.R;

public class DialogCenterLayoutBindingImpl extends DialogCenterLayoutBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  @Nullable
  private static final android.util.SparseIntArray viewIdMap;
  /**
   * Initialised to -1L so that a pending rebind is reported even before invalidateAll first sets
   * the flag to 1.
   */
  private long dirtyFlags = -1L;
  static {
    includedLayouts = null;
    viewIdMap = new android.util.SparseIntArray();
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(2131364693, 2);
    viewIdMap.put(2131362114, 3);
  }

  public DialogCenterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 is one root slot plus one slot for each of the three viewIdMap entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is changed only inside synchronized blocks so that it is read consistently by
      // hasPendingBindings.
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

  private DialogCenterLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    // The TextViews are passed in reverse slot order: slot 3 first, then slot 2, then slot 1,
    // where slot 1 holds the view with R.id.title.
    super(bindingComponent, root, 0
        , (android.widget.TextView) objects[3]
        , (android.widget.TextView) objects[2]
        , (android.widget.TextView) objects[1]
        );
    // Slot 0 is the root FrameLayout, so its cast must match the layout's root element.
    this.rootLayout = (android.widget.FrameLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
