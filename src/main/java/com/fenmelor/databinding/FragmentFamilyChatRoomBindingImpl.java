/*
 * Builds the fragment_family_chat_room binding. mapBindings walks the tree once into a seven-slot
 * array, and the private constructor passes those slots to the base class. Here the outer view is
 * the SmartRefreshLayout in slot 0, and an inner ConstraintLayout in slot 1 is found by its tag.
 * With no variables or expressions in the layout, mDirtyFlags only records whether a pass is
 * pending, under the instance lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFamilyChatRoomBindingImpl extends FragmentFamilyChatRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 6 come from ids. Slots 0 and 1 come from view tags, so no id entries are needed
    // for them.
    sViewsWithIds.put(com.fenmelor.room.R.id.message_collapse_view, 2);
    sViewsWithIds.put(com.fenmelor.room.R.id.title_view, 3);
    sViewsWithIds.put(com.fenmelor.room.R.id.message_list, 4);
    sViewsWithIds.put(com.fenmelor.room.R.id.subtitle_view, 5);
    sViewsWithIds.put(com.fenmelor.room.R.id.member_list, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFamilyChatRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one more than the highest slot, 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFamilyChatRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 becomes refreshLayout, the outer view, and slot 2 (message_collapse_view) becomes
    // contentView.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    // Both the outer view and the inner ConstraintLayout were found by tag, so both tags are
    // cleared.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass outside the lock; that pass only clears the flag.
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
      // No variables exist, so any id is accepted and nothing is kept.
      return true;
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
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
