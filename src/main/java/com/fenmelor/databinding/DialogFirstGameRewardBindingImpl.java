/*
 * Finds the reward dialog's views once, passes them to the abstract base and tracks a single dirty
 * bit. The public constructor maps the tree into an 11-slot array. The private constructor casts
 * each slot into the base constructor's argument order and links this binding to the root. No
 * variables are stored and no fields are observed, so executeBindings only resets the flag.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public class DialogFirstGameRewardBindingImpl extends DialogFirstGameRewardBinding {

  /**
   * No included layouts, so nothing nested is bound.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // After slot 0 for the root, these ten ids fill slots 1 to 10, which is why the array size
    // below is 11.
    sViewsWithIds.put(2131362601, 1);
    sViewsWithIds.put(2131362597, 2);
    sViewsWithIds.put(2131364616, 3);
    sViewsWithIds.put(2131362587, 4);
    sViewsWithIds.put(2131364633, 5);
    sViewsWithIds.put(2131362076, 6);
    sViewsWithIds.put(2131362082, 7);
    sViewsWithIds.put(2131364811, 8);
    sViewsWithIds.put(2131362600, 9);
    sViewsWithIds.put(2131362225, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set at first; the constructor's invalidateAll then sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public DialogFirstGameRewardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Each slot whose id is found is filled with that view; any id not present leaves its slot
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private DialogFirstGameRewardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Trace: slot 7 becomes leftImage, slot 10 rightImage, slot 4 effectAnimation, slot 2 (passed
    // as tvDes) descText, slot 9 (passed as tvTitle) titleText and slot 3 rewardAnimation. The
    // cast fails with ClassCastException if a view at those ids has another type.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[10]
        , (SVGAImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[1]
        , (SVGAImageView) bindings[3]
        , (Space) bindings[5]
        , (TextView) bindings[8]
        );
    // The root in slot 0 must be a ConstraintLayout for this cast to succeed.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that marked the root for mapping before setRootTag registers this binding on
    // it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding dirty so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind posts the work, so several invalidations before it runs lead to one
    // executeBindings call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero from construction or any invalidateAll until executeBindings resets the flags;
      // read under the same lock as the writers.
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
      // Nothing is observed, so no field change causes a rebind.
      return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The only work of a rebind is this reset, since there are no expressions to apply to the
      // views.
      mDirtyFlags = 0;
    }
  }
}
