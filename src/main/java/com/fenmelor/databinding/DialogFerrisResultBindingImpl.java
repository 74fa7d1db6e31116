/*
 * Finds the result dialog's views once and hands them to the abstract base, then tracks a single
 * dirty bit. The public constructor maps the view tree into a 19-slot array. The private
 * constructor casts each slot into the base constructor's argument order and links this binding to
 * the root. There are no variables or observed fields, so executeBindings has nothing to evaluate
 * and only clears the flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.ferris.view.FerrisTopView;
import com.lee.module_base.view.CircleImageView;

public class DialogFerrisResultBindingImpl extends DialogFerrisResultBinding {

  /**
   * No included layouts, so mapBindings binds only views in this layout's own tree.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // The root takes slot 0, and these 18 ids fill slots 1 to 18; that is why mapBindings is given
    // a size of 19.
    sViewsWithIds.put(2131362186, 1);
    sViewsWithIds.put(2131364940, 2);
    sViewsWithIds.put(2131364899, 3);
    sViewsWithIds.put(2131364889, 4);
    sViewsWithIds.put(2131364482, 5);
    sViewsWithIds.put(2131364892, 6);
    sViewsWithIds.put(2131364954, 7);
    sViewsWithIds.put(2131362914, 8);
    sViewsWithIds.put(2131364953, 9);
    sViewsWithIds.put(2131362884, 10);
    sViewsWithIds.put(2131364893, 11);
    sViewsWithIds.put(2131362585, 12);
    sViewsWithIds.put(2131362584, 13);
    sViewsWithIds.put(2131362586, 14);
    sViewsWithIds.put(2131364923, 15);
    sViewsWithIds.put(2131362879, 16);
    sViewsWithIds.put(2131362878, 17);
    sViewsWithIds.put(2131362227, 18);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit is set until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogFerrisResultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills slot 0 with the root and each listed id's view into its slot. Any id not
    // present in the inflated tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private DialogFerrisResultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in argument order, not slot order. For example, slot 13 becomes
    // topViewFirst, slot 12 topViewSecond, slot 14 topViewThird, slot 18 dividerView, slot 5
    // recordList and slot 4 firstText. Each cast throws ClassCastException if the view at that id
    // has another type.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]
        , (View) bindings[18]
        , (FerrisTopView) bindings[13]
        , (FerrisTopView) bindings[12]
        , (FerrisTopView) bindings[14]
        , (CircleImageView) bindings[17]
        , (ImageView) bindings[16]
        , (ImageView) bindings[10]
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[7]);
    // Slot 0 is the root, which must be a ConstraintLayout for this cast to succeed.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag mapBindings used to recognise the root before setRootTag attaches this
    // binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Scheduling coalesces calls, so invalidating several times before the next frame still leads
    // to one executeBindings pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction or any invalidateAll until executeBindings resets the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
      // Returning false means changes reported for observable fields never request a rebind.
      return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock as invalidateAll keeps hasPendingBindings consistent across
      // threads.
      mDirtyFlags = 0;
    }
  }
}
