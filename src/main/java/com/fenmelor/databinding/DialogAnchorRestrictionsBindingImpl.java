/*
 * Concrete binding for the restrictions dialog that resolves its views once and binds no data.
 * viewIdMap places R.id.title and two other ids in slots 1 to 3. mapBindings returns a four-slot
 * array with the root RelativeLayout in slot 0. The private constructor casts the slots and passes
 * them up in the superclass's parameter order. dirtyFlags tracks only whether a rebind is pending.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenmelor.room.R;

public class DialogAnchorRestrictionsBindingImpl extends DialogAnchorRestrictionsBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  @Nullable
  private static final android.util.SparseIntArray viewIdMap;
  /**
   * Starts as -1L with all bits set, so the binding counts as pending from the moment it is
   * created.
   */
  private long dirtyFlags = -1L;
  static {
    includedLayouts = null;
    viewIdMap = new android.util.SparseIntArray();
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(2131364337, 2);
    viewIdMap.put(2131364328, 3);
  }

  public DialogAnchorRestrictionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length is 4: the root plus three mapped ids.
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
      // Guarded by this object's monitor because hasPendingBindings and executeBindings may run on
      // other threads.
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

  private DialogAnchorRestrictionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    // Slot mapping example: R.id.title was put with 1, so objects[1] becomes titleText. Slot 2
    // becomes refreshLayout and slot 3 becomes recyclerView.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) objects[3]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) objects[2]
        , (android.widget.TextView) objects[1]
        );
    // Slot 0 is the layout's root and is kept privately, since the superclass has no field for it.
    this.rootLayout = (android.widget.RelativeLayout) objects[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
