/*
 * Supplies the concrete binding for FragmentInviteBinding. The static table assigns view ids to
 * slots 1 through 26, and mapBindings fills a 27-slot array from the inflated tree. The private
 * constructor casts each slot to the type the base constructor expects. Slot 0 is the root
 * ConstraintLayout, held as mboundView0. With no variables or observed fields, a rebind only
 * clears mDirtyFlags.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;

public class FragmentInviteBindingImpl extends FragmentInviteBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to array slots. Each value must be unique and below 27, the array size given
    // to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131362039, 1);
    sViewsWithIds.put(2131364599, 2);
    sViewsWithIds.put(2131362304, 3);
    sViewsWithIds.put(2131364460, 4);
    // Ids from R fields and literal ids are treated alike, since mapBindings compares only the int
    // value.
    sViewsWithIds.put(R.id.ll, 5);
    sViewsWithIds.put(2131365694, 6);
    sViewsWithIds.put(2131365741, 7);
    sViewsWithIds.put(2131365153, 8);
    sViewsWithIds.put(2131364098, 9);
    sViewsWithIds.put(2131362040, 10);
    sViewsWithIds.put(2131362428, 11);
    sViewsWithIds.put(2131362364, 12);
    sViewsWithIds.put(R.id.rcl_view, 13);
    sViewsWithIds.put(2131362673, 14);
    sViewsWithIds.put(R.id.blurViewBottom, 15);
    sViewsWithIds.put(R.id.blurViewTop, 16);
    sViewsWithIds.put(R.id.clearSearch, 17);
    sViewsWithIds.put(R.id.copyRoomId, 18);
    sViewsWithIds.put(R.id.friendList, 19);
    sViewsWithIds.put(R.id.roomIdText, 20);
    sViewsWithIds.put(R.id.searchInput, 21);
    sViewsWithIds.put(R.id.shareFacebook, 22);
    sViewsWithIds.put(R.id.shareMore, 23);
    sViewsWithIds.put(R.id.shareTwitter, 24);
    sViewsWithIds.put(R.id.shareWhatsapp, 25);
    sViewsWithIds.put(R.id.tipAnchor, 26);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 27 is the highest slot, 26, plus one; a new view needs both a table entry and a
    // larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }

  private FragmentInviteBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order; for example,
    // blurTop takes slot 1 and blurBottom slot 10. A slot holding a view of another type throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (eightbitlab.com.blurview.BlurView) bindings[1]
        , (eightbitlab.com.blurview.BlurView) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
        , (android.view.View) bindings[14]
        , (android.widget.LinearLayout) bindings[5]
        , (com.lee.module_base.widget.NativeTextView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.fenmelor.widget.IDTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[2]
        , (com.lee.module_base.widget.NativeTextView) bindings[8]
        , (com.lee.module_base.widget.NativeTextView) bindings[6]
        , (com.lee.module_base.widget.NativeTextView) bindings[7]
        , (eightbitlab.com.blurview.BlurView) bindings[15]
        , (eightbitlab.com.blurview.BlurView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (com.fenmelor.widget.IDTextView) bindings[20]
        , (android.widget.EditText) bindings[21]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[26]
        );
    // Slot 0 is the layout root, held here because the base class has no field for it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from all ones to 1 and schedules the first rebind.
    invalidateAll();
  }

  /**
   * Sets the one dirty bit under the lock, then asks the base class to schedule executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true until executeBindings clears the flag.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores nothing and returns true for any id and value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * Nothing is observed, so this never asks for a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * With no expressions, a rebind only clears the flag, under the same lock invalidateAll uses.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
