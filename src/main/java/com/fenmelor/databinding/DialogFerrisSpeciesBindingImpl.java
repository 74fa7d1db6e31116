/*
 * Locates the species dialog's views once, passes them to the abstract base and keeps a single
 * dirty bit. The public constructor maps the view tree into a seven-slot array. The private
 * constructor casts the slots into the base constructor's argument order, clears the root's plain
 * tag and registers this binding on the root. With no variables or observed fields,
 * executeBindings only resets the flag that invalidateAll sets.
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

import com.fenmelor.room.R;
import com.lee.module_base.view.CircleImageView;

public class DialogFerrisSpeciesBindingImpl extends DialogFerrisSpeciesBinding {

  /**
   * No included layouts are declared, so mapBindings binds this layout's own views only.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // view id -> index in the bindings array
  static {
    // Slot 0 is reserved for the root and these six ids fill slots 1 to 6, hence the size of 7 in
    // the constructor below. R.id.rv is the same constant the record dialog binding maps, resolved
    // here within this layout.
    sViewsWithIds.put(2131362188, 1);
    sViewsWithIds.put(2131364920, 2);
    sViewsWithIds.put(2131362865, 3);
    sViewsWithIds.put(R.id.rv, 4);
    sViewsWithIds.put(2131362879, 5);
    sViewsWithIds.put(2131362878, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Initialised with all bits set, then narrowed to bit 0 by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public DialogFerrisSpeciesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The tree walk fills each slot whose id is found; any id absent from the inflated layout
    // leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogFerrisSpeciesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Trace: slot 3 is passed as imageView6 and so becomes coverImage, slot 5 as imageView9
    // becomes avatarImage, slot 4 becomes speciesList and slot 2 becomes titleText. A view of
    // another type at those ids throws ClassCastException.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (CircleImageView) bindings[6]
        , (CircleImageView) bindings[5]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the tag that identified the root during mapping; setRootTag then links this binding to
    // the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so one executeBindings pass is scheduled after construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The rebind is posted rather than run inline, and repeated requests before it runs collapse
    // into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checked under the same lock that invalidateAll and executeBindings use to write the flags.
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
      // No fields are observed, so nothing here ever schedules a rebind.
      return false;
    }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is the whole pass; after it, hasPendingBindings returns false until the
      // next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
