/*
 * Concrete binding for the friend-circle detail layout. A static table maps view ids to slots,
 * mapBindings fills a 47-slot array by walking the root, and the private constructor casts those
 * slots into the parent's fields, keeping slot 2 for itself. There are no variables or observed
 * fields, so the rebind cycle tracks a single dirty flag. invalidateAll sets the flag and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;
import com.fenmelor.user.view.SendGiftPanel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.RtlViewPager;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class ActivityFriendCircleDetailBindingImpl extends ActivityFriendCircleDetailBinding {

  /**
   * Null because the layout includes no other binding layouts, so mapBindings only walks views
   * that belong to this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Covers slots 4 to 46; slots 0 to 3 are not listed, so mapBindings finds those views through
   * their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, every bit set, so a freshly built instance reports pending work until its first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  /**
   * The RelativeLayout from slot 2, held here because the parent type declares no field for it.
   */
  @NonNull
  private final RelativeLayout mboundView1;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds.put(2131364777, 4);
    sViewsWithIds.put(2131362303, 5);
    sViewsWithIds.put(2131361950, 6);
    sViewsWithIds.put(R.id.toolbar_title, 7);
    sViewsWithIds.put(R.id.toolBarBack, 8);
    sViewsWithIds.put(R.id.toolBarTitle, 9);
    sViewsWithIds.put(R.id.toolBarMenuIcon, 10);
    sViewsWithIds.put(2131364834, 11);
    sViewsWithIds.put(R.id.view_pager, 12);
    sViewsWithIds.put(2131362809, 13);
    sViewsWithIds.put(2131364734, 14);
    sViewsWithIds.put(2131362258, 15);
    sViewsWithIds.put(2131364217, 16);
    sViewsWithIds.put(2131363654, 17);
    sViewsWithIds.put(2131363656, 18);
    sViewsWithIds.put(2131362566, 19);
    sViewsWithIds.put(2131362627, 20);
    sViewsWithIds.put(2131364351, 21);
    sViewsWithIds.put(2131364349, 22);
    sViewsWithIds.put(2131362812, 23);
    sViewsWithIds.put(2131362261, 24);
    sViewsWithIds.put(2131362259, 25);
    sViewsWithIds.put(2131362260, 26);
    sViewsWithIds.put(2131362453, 27);
    sViewsWithIds.put(2131363016, 28);
    sViewsWithIds.put(2131363009, 29);
    sViewsWithIds.put(2131363012, 30);
    sViewsWithIds.put(2131363019, 31);
    sViewsWithIds.put(2131364584, 32);
    sViewsWithIds.put(R.id.closeInput, 33);
    sViewsWithIds.put(R.id.deleteImage, 34);
    sViewsWithIds.put(R.id.emojiButton, 35);
    sViewsWithIds.put(R.id.emojiPanelRoot, 36);
    sViewsWithIds.put(R.id.inputLayout, 37);
    sViewsWithIds.put(R.id.mentionButton, 38);
    sViewsWithIds.put(R.id.moreButton, 39);
    sViewsWithIds.put(R.id.pictureButton, 40);
    sViewsWithIds.put(R.id.replyContent, 41);
    sViewsWithIds.put(R.id.replyHead, 42);
    sViewsWithIds.put(R.id.replyImage, 43);
    sViewsWithIds.put(R.id.replyImageLayout, 44);
    sViewsWithIds.put(R.id.sendButton, 45);
    sViewsWithIds.put(R.id.shareButton, 46);
  }

  public ActivityFriendCircleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 47 is the array length and must stay one above the highest slot in use, 46; a view added at
    // slot 47 would need 48 here, or mapBindings would have no room for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // No expressions are bound, so a pass only clears the flag; the lock pairs with the ones in
    // hasPendingBindings and invalidateAll, which may run on other threads.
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
    // Marks the binding dirty so hasPendingBindings returns true, then asks the base class to
    // schedule executeBindings.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private ActivityFriendCircleDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order mirrors the parent constructor's parameter list: for example slot 0 becomes
    // rootLayout, slot 3 panelLayout and slot 1 collapsingToolbar. A cast fails at run time if the
    // layout puts another view type in a slot.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[6]
        , (LinearLayout) bindings[15]
        , (ImageView) bindings[25]
        , (ImageView) bindings[26]
        , (ConstraintLayout) bindings[24]
        , (CoordinatorLayout) bindings[5]
        , (BackEditText) bindings[27]
        , (LinearLayout) bindings[19]
        , (LinearLayout) bindings[20]
        , (View) bindings[13]
        , (ConstraintLayout) bindings[23]
        , (ImageView) bindings[29]
        , (ImageView) bindings[30]
        , (ImageView) bindings[28]
        , (ImageView) bindings[31]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[17]
        , (TextView) bindings[18]
        , (KPSwitchPanelLinearLayout) bindings[3]
        , (LinearLayout) bindings[16]
        , (ExpandableTextView2) bindings[22]
        , (RoundedImageView) bindings[21]
        , (SendGiftPanel) bindings[32]
        , (LinearLayout) bindings[14]
        , (View) bindings[4]
        , (ClickImageView) bindings[8]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (TextView) bindings[9]
        , (CollapsingToolbarLayout) bindings[1]
        , (Toolbar) bindings[7]
        , (RtlViewPager) bindings[12]
        , (android.widget.EditText) bindings[33]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout) bindings[36]
        , (android.widget.FrameLayout) bindings[37]
        , (android.widget.TextView) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[40]
        , (com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2) bindings[41]
        , (android.widget.ImageView) bindings[42]
        , (android.widget.ImageView) bindings[43]
        , (android.widget.FrameLayout) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.TextView) bindings[46]
        );
    // Clears the tags mapBindings used to find slots 0 to 3, so those views carry no binding tag
    // after construction.
    this.rootLayout.setTag(null);
    this.mboundView1 = (RelativeLayout) bindings[2];
    this.mboundView1.setTag(null);
    this.panelLayout.setTag(null);
    this.collapsingToolbar.setTag(null);
    // Stores this binding on the root view, so a later lookup for the same root returns this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered, so a field change never triggers
    // a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }
}
