/*
 * Concrete binding for the create-group dialog that resolves its views once and binds no data. The
 * static viewIdMap gives 21 view ids the slots 1 to 21, including R.id.title and R.id.image.
 * mapBindings fills a 22-slot array with the root RelativeLayout at index 0. The private
 * constructor casts each slot to the type the superclass constructor expects and passes them in
 * that constructor's parameter order. dirtyFlags tracks only whether a rebind is pending, set
 * through invalidateAll and cleared in executeBindings.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenmelor.room.R;

public class DialogCreateChatGroupBindingImpl extends DialogCreateChatGroupBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  @Nullable
  private static final android.util.SparseIntArray viewIdMap;
  /**
   * Starts as -1L with every bit set, so the binding reports pending work before its first
   * execution.
   */
  private long dirtyFlags = -1L;
  static {
    includedLayouts = null;
    viewIdMap = new android.util.SparseIntArray();
    // Each value is the array slot that mapBindings fills with the view carrying that id, so the
    // values must stay unique and within 1 to 21.
    viewIdMap.put(2131362225, 1);
    viewIdMap.put(2131362278, 2);
    viewIdMap.put(R.id.title, 3);
    viewIdMap.put(R.id.image, 4);
    viewIdMap.put(2131362370, 5);
    viewIdMap.put(2131362326, 6);
    viewIdMap.put(2131362279, 7);
    viewIdMap.put(2131364237, 8);
    viewIdMap.put(2131364238, 9);
    viewIdMap.put(2131364223, 10);
    viewIdMap.put(2131364224, 11);
    viewIdMap.put(2131362280, 12);
    viewIdMap.put(2131362663, 13);
    viewIdMap.put(2131364587, 14);
    viewIdMap.put(2131362666, 15);
    viewIdMap.put(2131362667, 16);
    viewIdMap.put(2131363509, 17);
    viewIdMap.put(2131362325, 18);
    viewIdMap.put(2131362269, 19);
    viewIdMap.put(2131362168, 20);
    viewIdMap.put(2131362169, 21);
  }

  public DialogCreateChatGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 22 is one root slot plus the 21 viewIdMap entries, and it must grow whenever an entry is
    // added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Written and read only under this object's monitor so that threads requesting and running
      // rebinds agree on the flag.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  private DialogCreateChatGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] objects) {
    // The argument order follows the superclass constructor, not slot order. For example,
    // objects[20] becomes checkBox, objects[1] becomes imageBadge, and objects[2], objects[7] and
    // objects[12] become layoutTop, layoutMiddle and layoutBottom. objects[13] becomes avatar,
    // objects[15] becomes nameInput, and objects[17] becomes memberList.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) objects[20]
        , (android.widget.TextView) objects[21]
        , (android.widget.ImageView) objects[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) objects[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) objects[12]
        , (android.widget.TextView) objects[18]
        , (android.widget.TextView) objects[6]
        , (android.widget.TextView) objects[5]
        , (com.makeramen.roundedimageview.RoundedImageView) objects[13]
        , (androidx.appcompat.widget.AppCompatEditText) objects[15]
        , (android.widget.TextView) objects[16]
        , (android.widget.ImageView) objects[4]
        , (androidx.recyclerview.widget.RecyclerView) objects[17]
        , (android.widget.LinearLayout) objects[10]
        , (android.widget.ImageView) objects[11]
        , (android.widget.LinearLayout) objects[8]
        , (android.widget.ImageView) objects[9]
        , (android.widget.TextView) objects[14]
        , (android.widget.TextView) objects[3]
        );
    // Slot 0 is always the root, so this cast must match the layout's root element.
    this.rootLayout = (android.widget.RelativeLayout) objects[0];
    // The root's plain tag is cleared, and then setRootTag attaches this binding to root so that a
    // later bind on the same view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
