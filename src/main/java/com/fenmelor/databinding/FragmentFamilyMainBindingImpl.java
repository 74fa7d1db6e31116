/*
 * Builds the fragment_family_main binding. The public constructor runs mapBindings once over a
 * seven-slot array, and the private constructor casts each slot to the base-class field type. The
 * outer ConstraintLayout takes slot 0 through its tag, and the six id'd views take slots 1 to 6.
 * The layout binds no data, so mDirtyFlags, guarded by the instance lock, only tells whether a
 * pass is pending.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentFamilyMainBindingImpl extends FragmentFamilyMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The ids map to slots as follows: view_pager to 1, tabIndicator to 2, click_container to 3,
    // the two images to 4 and 5, and label_text to 6.
    sViewsWithIds.put(com.fenmelor.room.R.id.view_pager, 1);
    sViewsWithIds.put(com.fenmelor.room.R.id.tabIndicator, 2);
    sViewsWithIds.put(com.fenmelor.room.R.id.click_container, 3);
    sViewsWithIds.put(com.fenmelor.room.R.id.first_image_view, 4);
    sViewsWithIds.put(com.fenmelor.room.R.id.second_image_view, 5);
    sViewsWithIds.put(com.fenmelor.room.R.id.label_text, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentFamilyMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots cover 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentFamilyMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the base constructor, not slot order: for example, slot 4 goes
    // first as firstImageView and slot 1 goes last as pager.
    super(bindingComponent, root, 0
        , (com.lee.module_base.view.ClickImageView) bindings[4]
        , (com.lee.module_base.view.ClickImageView) bindings[5]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
        , (com.lee.module_base.view.ClickLinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (com.lee.module_base.view.RtlViewPager) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to find the outer view; setRootTag then ties this binding to
    // root for later lookups.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0 under the lock; requestRebind runs after the lock is released.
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
      // With no variables, every id is accepted and ignored.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions, so the pass only clears the flags.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
