/*
 * Creates the concrete binding, which nests a second binding. The include table tells mapBindings
 * to bind a "refresh_recyclerview_layout" include under the root as slot 1, and the toolbar id
 * maps to slot 2. The constructor registers slot 1 as a contained binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass their work on to that nested
 * binding, so both bindings stay in step.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenmelor.room.R;
import com.lee.module_base.base.custom.BaseToolBar;

public class ActivityRoomListByTagBindingImpl extends ActivityRoomListByTagBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 3 matches the binding count given to mapBindings below.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Index 0 means the include sits inside the root view; its binding goes into slot 1 and is
    // built from the given layout constant.
    sIncludes.setIncludes(0, 
            new String[] {"refresh_recyclerview_layout"},
            new int[] {1},
            new int[] {2131559335});
    sViewsWithIds = new SparseIntArray();
    // The toolbar takes slot 2 because slot 1 is held by the included layout.
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  /**
   * The nested binding; every lifecycle call below is forwarded to it.
   */
  @Nullable
  private final RefreshRecyclerviewLayoutBinding mContainedBinding0;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityRoomListByTagBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 3 covers the root, the included binding and the toolbar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityRoomListByTagBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (BaseToolBar) bindings[2]
            );
    this.mContainedBinding0 = (RefreshRecyclerviewLayoutBinding) bindings[1];
    // Registers the nested binding with the library so it is tied to this binding's lifecycle.
    setContainedBinding(this.mContainedBinding0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The nested binding is invalidated too, so both rebind on the next pass.
    mContainedBinding0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding also counts as pending for this one.
    if (mContainedBinding0.hasPendingBindings()) {
        return true;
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down, so the nested binding follows the same lifecycle.
    mContainedBinding0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding writes no views of its own; it clears its flags and then runs the nested
    // binding's pending work.
    executeBindingsOn(mContainedBinding0);
  }
}
