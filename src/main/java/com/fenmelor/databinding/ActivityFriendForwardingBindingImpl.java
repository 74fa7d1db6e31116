/*
 * Concrete binding for the forwarding layout that also owns a nested binding for an included
 * shared-details layout. mapBindings builds a 22-slot array from the include table and the id
 * table and puts the nested binding in slot 2. The constructor wires the slots into the parent's
 * fields and registers the nested binding as contained. Executing, checking for pending work,
 * invalidating and setting a lifecycle owner are each forwarded to the nested binding, so the two
 * stay in step.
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
import androidx.lifecycle.LifecycleOwner;

import com.fenmelor.room.R;
import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;

public class ActivityFriendForwardingBindingImpl extends ActivityFriendForwardingBinding {

  /**
   * The static block attaches the include to slot 0, the root, so mapBindings binds the included
   * view while walking that root.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * The included layout's binding from slot 2; the parent type has no public field for it.
   */
  @Nullable
  private final CommonDynamicDetailsSharedBinding mboundView1;

  // the shared details layout is included at index 2; the other view ids map to their index in the bindings array
  static {
    sIncludes.setIncludes(0, 
        new String[] {"common_dynamic_details_shared"},
        new int[] {2},
        new int[] {2131558600});
    // Assigned inside the static block because the final field has no initializer, and Java
    // requires exactly one assignment during class initialization.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362996, 3);
    sViewsWithIds.put(2131365607, 4);
    sViewsWithIds.put(2131365866, 5);
    sViewsWithIds.put(2131362461, 6);
    sViewsWithIds.put(2131365348, 7);
    sViewsWithIds.put(2131363719, 8);
    sViewsWithIds.put(2131363208, 9);
    sViewsWithIds.put(2131363209, 10);
    sViewsWithIds.put(2131364423, 11);
    sViewsWithIds.put(2131365460, 12);
    sViewsWithIds.put(R.id.bar_img_back, 13);
    sViewsWithIds.put(R.id.cl_friend_visibility, 14);
    sViewsWithIds.put(R.id.etContent, 15);
    sViewsWithIds.put(R.id.im_at, 16);
    sViewsWithIds.put(R.id.im_emoji, 17);
    sViewsWithIds.put(R.id.panelRoot, 18);
    sViewsWithIds.put(R.id.tvFriendVisibility, 19);
    sViewsWithIds.put(R.id.tvLimit, 20);
    sViewsWithIds.put(R.id.tv_send, 21);
  }

  public ActivityFriendForwardingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // The nested binding is executed in the same pass, after this binding's own flag is cleared.
    executeBindingsOn(mboundView1);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here, even when this binding's own flag
    // is clear.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The nested binding is invalidated first, so the pass requested below covers both.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The nested binding gets the same owner, so any LiveData it observes follows this binding's
    // lifecycle.
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  private ActivityFriendForwardingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 0 and 1, the root and the panel, are found by tag. Slot 2 holds the nested binding and
    // is left out of this list, and slots 3 to 21 follow the parent's parameter order.
    super(bindingComponent, root, 0
        , (BackEditText) bindings[6]
        , (ImageView) bindings[3]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[8]
        , (KPSwitchPanelLinearLayout) bindings[1]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        , (View) bindings[5]
        , (android.view.View) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (com.lee.module_base.view.BackEditText) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    this.rootLayout.setTag(null);
    this.mboundView1 = (CommonDynamicDetailsSharedBinding) bindings[2];
    // Makes this binding the container of the nested one, so a rebind requested by the nested
    // binding is routed through this one.
    setContainedBinding(this.mboundView1);
    this.panelLayout.setTag(null);
    setRootTag(root);
    // Marks both bindings dirty and schedules the first pass, after the nested binding is
    // registered.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }
}
