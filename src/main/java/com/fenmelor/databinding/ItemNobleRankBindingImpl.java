/*
 * Concrete binding for item_noble_rank that locates its views by id once, at construction, and has
 * no variables or expressions to evaluate. mapBindings walks the inflated tree and fills a
 * ten-slot array, with the root ConstraintLayout in slot 0 and the views whose ids are keys in
 * sViewsWithIds in slots 1 to 9. The private constructor then casts those slots into the parent's
 * fields. The dirty-flag methods only record whether a rebind was requested.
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

import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public class ItemNobleRankBindingImpl extends ItemNobleRankBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131364024, 1);
    sViewsWithIds.put(2131362678, 2);
    sViewsWithIds.put(2131364055, 3);
    sViewsWithIds.put(2131364054, 4);
    sViewsWithIds.put(2131364015, 5);
    sViewsWithIds.put(2131364021, 6);
    sViewsWithIds.put(2131363987, 7);
    sViewsWithIds.put(2131364207, 8);
    sViewsWithIds.put(2131364208, 9);
  }

  /**
   * Starts at -1 with every bit set until the constructor's invalidateAll narrows it to 0x1; later
   * reads and writes hold the instance lock.
   */
  private long mDirtyFlags = -1L;

  public ItemNobleRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemNobleRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order and parameter order differ: slot 2 becomes headImage and slot 1 becomes
    // levelText, so changing an index in sViewsWithIds means changing the matching cast here.
    super(bindingComponent, root, 0
        , (UserHeadImage) bindings[2]
        , (NikeNameTextView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[1]
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (ConstraintLayout) bindings[0] );
    // Clears the tag the inflated root carried, then setRootTag attaches this binding to the root
    // so it can be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flags, after which hasPendingBindings returns false until invalidateAll runs
   * again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
