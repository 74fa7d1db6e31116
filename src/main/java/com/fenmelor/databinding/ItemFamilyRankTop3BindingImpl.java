/*
 * Fills in the Top3 row binding. mapBindings walks the inflated tree into eight slots, with the
 * root in slot 0 and seven views found by id. The private constructor passes those views to the
 * superclass and keeps the root itself. Its id-to-slot table matches
 * ItemFamilyRankTop2BindingImpl's entry for entry. The dirty flag is the only state, guarded by
 * the binding's lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.NiceImageView;

public class ItemFamilyRankTop3BindingImpl extends ItemFamilyRankTop3Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The slot numbers fix the argument each view becomes: for example, 2131363772 goes to slot 5
    // and is passed as infoLayout, while 2131363327 goes to slot 4 and is passed as badgeImage.
    viewIdMap.put(2131362973, 1);
    viewIdMap.put(2131363324, 2);
    viewIdMap.put(2131363171, 3);
    viewIdMap.put(2131363327, 4);
    viewIdMap.put(2131363772, 5);
    viewIdMap.put(2131365508, 6);
    viewIdMap.put(2131365505, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, so a rebind is pending even before invalidateAll runs.
   */
  private long dirtyFlags = -1;
  public ItemFamilyRankTop3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
      View root) {
    // The size 8 is the root plus seven ids and must be one more than the highest slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap
    ));
  }
  /**
   * No expressions are bound, so a rebind only resets the flag.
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
    // Requested after the lock is released, once the flag is 1.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields no observable is tracked, so nothing marks the binding dirty here.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private ItemFamilyRankTop3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow parameter order, not slot order: slot 1 becomes rankImage, slot 3
    // iconImage, slot 2 avatarImage, slot 7 nameText and slot 6 valueText.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (NiceImageView) bindings[2]
        , (ImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    // Slot 0 is the root, kept here because the base class stores no field for it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules a rebind; hasPendingBindings is true until executeBindings
    // resets the flag.
    invalidateAll();
  }
}
