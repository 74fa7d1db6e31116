/*
 * Supplies the concrete binding for the layout behind FragmentInitiatePkBinding. The static table
 * gives each id-bearing view a slot from 1 to 27, and mapBindings fills a 28-slot array from the
 * inflated tree. The private constructor then casts each slot to the type the base constructor
 * expects. Slot 0 is the root LinearLayout, held privately as mboundView0. With no variables or
 * observed fields, the rebind cycle only moves mDirtyFlags from set to clear.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.room.R;

public class FragmentInitiatePkBindingImpl extends FragmentInitiatePkBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are array slots. Every slot must be unique and below 28, the
    // size passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(2131363764, 1);
    sViewsWithIds.put(R.id.edit_query, 2);
    sViewsWithIds.put(2131363031, 3);
    sViewsWithIds.put(2131364339, 4);
    sViewsWithIds.put(2131363756, 5);
    sViewsWithIds.put(2131364936, 6);
    sViewsWithIds.put(2131363781, 7);
    sViewsWithIds.put(2131364816, 8);
    sViewsWithIds.put(2131362575, 9);
    sViewsWithIds.put(2131362715, 10);
    sViewsWithIds.put(2131363757, 11);
    sViewsWithIds.put(2131364817, 12);
    sViewsWithIds.put(2131364318, 13);
    sViewsWithIds.put(2131364545, 14);
    // Ids taken from R fields and literal ids are looked up the same way, since only the int value
    // matters to mapBindings.
    sViewsWithIds.put(R.id.a, 15);
    sViewsWithIds.put(R.id.b, 16);
    sViewsWithIds.put(R.id.c, 17);
    sViewsWithIds.put(R.id.d, 18);
    sViewsWithIds.put(R.id.e, 19);
    sViewsWithIds.put(R.id.f, 20);
    sViewsWithIds.put(R.id.g, 21);
    sViewsWithIds.put(R.id.h, 22);
    sViewsWithIds.put(R.id.i, 23);
    sViewsWithIds.put(R.id.j, 24);
    sViewsWithIds.put(R.id.k, 25);
    sViewsWithIds.put(R.id.l, 26);
    sViewsWithIds.put(R.id.m, 27);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentInitiatePkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 28 is the highest slot, 27, plus one. Adding a view means adding a table entry and
    // raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }

  private FragmentInitiatePkBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order; for example,
    // editQuery takes slot 2 and firstRecycler slot 9. If a slot holds a view of another type,
    // that cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.EditText) bindings[15]
        , (androidx.recyclerview.widget.RecyclerView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        , (androidx.recyclerview.widget.RecyclerView) bindings[23]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[24]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[27]
        );
    // The root is kept here because the base class declares no field for slot 0.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping; setRootTag then ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Moves mDirtyFlags from all ones to 1 and schedules the first rebind.
    invalidateAll();
  }

  /**
   * Sets the single dirty bit under the lock, then asks the base class to schedule
   * executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from construction until executeBindings has cleared the flag.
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
   * Nothing is stored; the method returns true for any id and value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  /**
   * No fields are observed, so a change notification never triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to evaluate, so a rebind only clears the flag. The lock keeps this
   * clear from interleaving with invalidateAll on another thread.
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
