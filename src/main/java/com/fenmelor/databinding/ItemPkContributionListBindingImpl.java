/*
 * Concrete binding for item_pk_contribution_list that wires in one included layout and carries it
 * through this binding's lifecycle. mapBindings fills an eleven-slot array: slot 0 is the
 * RelativeLayout root, slot 1 is the LinearLayout infoLayout that hosts the include, slot 2 is the
 * IncludeLevelsBinding for include_levels, and slots 3 to 10 are the views in sViewsWithIds.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * levelContainer, so the child is refreshed, reported and scoped together with this binding.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenmelor.R;
import com.fenmelor.widget.BadgeView;
import com.fenmelor.widget.ShapeIDTextView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImageRv;

public class ItemPkContributionListBindingImpl extends ItemPkContributionListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  static {
    sIncludes.setIncludes(1, 
        new String[] {"include_levels"},
        new int[] {2},
        new int[] {R.layout.include_levels});
  }
  // view ids mapped to their index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362933, 3);
    sViewsWithIds.put(2131363324, 4);
    sViewsWithIds.put(2131365511, 5);
    sViewsWithIds.put(2131363328, 6);
    sViewsWithIds.put(2131365508, 7);
    sViewsWithIds.put(2131362948, 8);
    sViewsWithIds.put(2131365278, 9);
    sViewsWithIds.put(2131365512, 10);
  }
  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flags: 0x1L levelContainer changed, 0x2L everything invalidated
  private long mDirtyFlags = -1L;

  public ItemPkContributionListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemPkContributionListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 lets the base class watch the included binding as local field 0, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (BadgeView) bindings[8]
        , (UserHeadImageRv) bindings[4]
        , (ImageView) bindings[6]
        , (IncludeLevelsBinding) bindings[2]
        , (LinearLayout) bindings[1]
        , (ShapeIDTextView) bindings[9]
        , (NikeNameTextView) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        );
    // Links the child to this binding as its container, so a rebind the child requests runs in
    // this binding's pass.
    setContainedBinding(this.levelContainer);
    this.infoLayout.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, so a full refresh also rewrites the included layout.
    levelContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the child counts as pending here, even when this binding's own flags are
    // zero.
    if (levelContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    levelContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLevelContainer((IncludeLevelsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLevelContainer(IncludeLevelsBinding LevelContainer, int fieldId) {
    // fieldId 0 means the child changed as a whole. Setting 0x1 marks this binding dirty, and
    // returning true makes the base class request a rebind. Any other fieldId changes nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the child runs, so a change raised during that pass sets them again
    // instead of being lost.
    executeBindingsOn(levelContainer);
  }
}
