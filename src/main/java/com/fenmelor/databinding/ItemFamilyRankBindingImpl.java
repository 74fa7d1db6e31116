/*
 * Fills in the rank row binding. mapBindings walks the inflated tree into eight slots, with the
 * root in slot 0 and seven views looked up by id through viewIdMap. The private constructor
 * reorders those slots into the superclass parameters, which become the public fields. The dirty
 * flag is the only state; it is guarded by the binding's own lock, set by invalidateAll and
 * cleared by executeBindings.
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

import com.fenmelor.R;
import com.lee.module_base.view.NiceImageView;

public class ItemFamilyRankBindingImpl extends ItemFamilyRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // The slot numbers decide which field each view ends up in: for example, R.id.tv_family_count
    // goes to slot 6, is passed as valueText and becomes score.
    viewIdMap.put(R.id.tv_family_desc, 1);
    viewIdMap.put(R.id.riv_family_img, 2);
    viewIdMap.put(2131363171, 3);
    viewIdMap.put(R.id.tv_member, 4);
    viewIdMap.put(R.id.tv_rank, 5);
    viewIdMap.put(R.id.tv_family_count, 6);
    viewIdMap.put(R.id.tv_family_name, 7);
  }

  /**
   * Starts at -1, so a pending rebind is reported even before the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;
  public ItemFamilyRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
      View root) {
    // The size 8 is the root plus the seven mapped ids; it must stay one more than the highest
    // slot.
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
    // Requested outside the lock, after the flag has been set.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  private ItemFamilyRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: bindings[5] (R.id.tv_rank)
    // becomes rankText and bindings[7] (R.id.tv_family_name) becomes nameText.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (NiceImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        );
    // The superclass constructor assigns layout, so this reset must come after super. The root
    // tag and invalidateAll follow in that order.
    this.layout.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 with a rebind scheduled; executeBindings later resets it to 0.
    invalidateAll();
  }
}
