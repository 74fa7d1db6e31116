/*
 * Concrete binding for the create layout: mapBindings fills a 17-slot array from the id table and
 * from tagged views, and the private constructor casts each slot into the parent's fields. With no
 * variables, its rebind state is one dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.fenmelor.databinding;

import com.fenmelor.room.R;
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
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;

public class ActivityFriendCreateBindingImpl extends ActivityFriendCreateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Covers slots 2 to 16; slots 0 and 1, the root ConstraintLayout and the panel, are located
   * through their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Begins at -1, so a new instance counts as having pending bindings.
   */
  private long mDirtyFlags = -1L;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(R.id.emoji_button, 2);
    sViewsWithIds.put(R.id.publish_text, 3);
    sViewsWithIds.put(2131365663, 4);
    sViewsWithIds.put(2131364518, 5);
    sViewsWithIds.put(2131365866, 6);
    sViewsWithIds.put(2131362461, 7);
    sViewsWithIds.put(2131365348, 8);
    sViewsWithIds.put(2131364329, 9);
    sViewsWithIds.put(2131363672, 10);
    sViewsWithIds.put(2131363719, 11);
    sViewsWithIds.put(2131363210, 12);
    sViewsWithIds.put(R.id.at_button, 13);
    sViewsWithIds.put(R.id.picture_button, 14);
    sViewsWithIds.put(R.id.tools_layout, 15);
    sViewsWithIds.put(2131365460, 16);
  }

  public ActivityFriendCreateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is one more than the highest slot, 16, and must be raised if a view is added at a new
    // slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so a pass only clears the flag, under the lock shared
    // with the other two methods.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ActivityFriendCreateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent's parameters: slot 13 arrives as iconAt and becomes atButton, slot
    // 14 becomes pictureButton and slot 12 becomes videoButton.
    super(bindingComponent, root, 0
        , (BackEditText) bindings[7]
        , (ImageView) bindings[2]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[12]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[10]
        , (LinearLayout) bindings[11]
        , (KPSwitchPanelLinearLayout) bindings[1]
        , (RecyclerView) bindings[9]
        , (LinearLayout) bindings[15]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[16]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[6]
        );
    // Removes the binding tags from the two tag-located slots once they are wired.
    this.rootLayout.setTag(null);
    this.panelLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass once every field is set.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }
}
