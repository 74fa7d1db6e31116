/*
 * Binds the chat settings screen, whose root is a RelativeLayout, and fills the name and remark
 * text views from a FriendInfoBean. The public constructor has mapBindings gather 46 slots, using
 * the id table for most views and the layout's binding tags for slots 1 and 2. The private
 * constructor then passes each slot to the superclass in its parameter order. setFriendBean or
 * invalidateAll set a dirty bit and request a rebind, and executeBindings takes and clears the
 * bits under the lock before writing the two strings to the views.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

public class ActivityChatSettingBindingImpl
        extends ActivityChatSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 are not listed here; mapBindings fills them from the binding tags of the
        // two text views that carry expressions. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.item_layout, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.badge_view, 6);
        // Some entries use raw numeric ids rather than R constants; like the others, each maps one
        // view id to one slot.
        sViewsWithIds.put(2131364593, 7);
        sViewsWithIds.put(R.id.country_view, 8);
        sViewsWithIds.put(2131365056, 9);
        sViewsWithIds.put(2131363661, 10);
        sViewsWithIds.put(2131363558, 11);
        sViewsWithIds.put(2131363145, 12);
        sViewsWithIds.put(2131365289, 13);
        sViewsWithIds.put(2131365103, 14);
        sViewsWithIds.put(2131365115, 15);
        sViewsWithIds.put(2131365652, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(2131362846, 18);
        sViewsWithIds.put(2131365405, 19);
        sViewsWithIds.put(2131363663, 20);
        sViewsWithIds.put(2131365058, 21);
        sViewsWithIds.put(2131363665, 22);
        sViewsWithIds.put(2131365054, 23);
        sViewsWithIds.put(2131363666, 24);
        sViewsWithIds.put(2131365055, 25);
        sViewsWithIds.put(2131363667, 26);
        sViewsWithIds.put(2131365053, 27);
        sViewsWithIds.put(R.id.line3, 28);
        sViewsWithIds.put(2131365533, 29);
        sViewsWithIds.put(R.id.ageLabel, 30);
        sViewsWithIds.put(R.id.birthdayText, 31);
        sViewsWithIds.put(R.id.contentLayout, 32);
        sViewsWithIds.put(R.id.descriptionText, 33);
        sViewsWithIds.put(R.id.iconView, 34);
        sViewsWithIds.put(R.id.nameLabel, 35);
        sViewsWithIds.put(R.id.nickNameText, 36);
        sViewsWithIds.put(R.id.phoneText, 37);
        sViewsWithIds.put(R.id.regionText, 38);
        sViewsWithIds.put(R.id.remarkLabel, 39);
        sViewsWithIds.put(R.id.remarksText, 40);
        sViewsWithIds.put(R.id.secondIconView, 41);
        sViewsWithIds.put(R.id.signText, 42);
        sViewsWithIds.put(R.id.sourceText, 43);
        sViewsWithIds.put(R.id.tagLabel, 44);
        sViewsWithIds.put(R.id.toolBar, 45);
    }

    /**
     * Bit 0x1 marks a new friendBean and bit 0x2 marks a full invalidation; the initial -1 has
     * both set.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityChatSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots cover the root in slot 0 plus the highest mapped slot, 45.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private ActivityChatSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example, the
        // third argument, ivAddGroup, takes slot 18, and tvName takes slot 1.
        super(bindingComponent, root, 0
                , (com.fenmelor.widget.BadgeView) bindings[6]
                , (com.lee.module_base.widget.CountryView) bindings[8]
                , (android.widget.ImageView) bindings[18]
                , (com.lee.module_base.widget.UserHeadImage) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[26]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.lee.module_base.widget.SexAgeView) bindings[7]
                , (com.lee.module_base.base.custom.BaseToolBar) bindings[3]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[9]
                , (com.lee.module_base.widget.NikeNameTextView) bindings[1]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.FrameLayout) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (com.lee.module_base.widget.NikeNameTextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (com.lee.module_base.base.custom.BaseToolBar) bindings[45]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that let mapBindings find these two views in slots 1 and 2.
        this.tvName.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2, so an invalidation and a pending bean change can both be recorded and
            // then tested together through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false. A value that is not a
        // FriendInfoBean throws ClassCastException on the cast.
        if (3 == variableId) {
            setFriendBean((com.lee.module_base.api.bean.friend.FriendInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFriendBean(@Nullable com.lee.module_base.api.bean.friend.FriendInfoBean Bean) {
        // The bean is stored outside the lock, and only the flag update is synchronized; a null
        // bean is accepted.
        this.mBean = Bean;
        synchronized (this) {
            // OR keeps any bit that is already pending: after invalidateAll (0x2), this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // 3 is the binding variable id of friendBean
        notifyPropertyChanged(3);
        // Schedules executeBindings, which picks up the 0x1 bit set above.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset together under the lock, so a change that arrives
            // during the pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lee.module_base.api.bean.friend.FriendInfoBean bean = mBean;
        java.lang.String beanGetRemarks = null;
        java.lang.String beanGetNickName = null;

        // Either bit triggers the update: 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, while 0 skips
        // all work.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves both strings null, and null is then passed to both text views.
            if (bean != null) {
                // read bean.remarks
                beanGetRemarks = bean.getRemarks();
                // read bean.nickName
                beanGetNickName = bean.getNickName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written whenever either bit was set, even if only an invalidation
            // occurred.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanGetNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, beanGetRemarks);
        }
    }
}
