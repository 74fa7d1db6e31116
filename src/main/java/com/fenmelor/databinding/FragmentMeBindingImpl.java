/*
 * Builds the fragment_me binding by letting mapBindings walk the inflated tree into an 80-slot
 * array, casting each slot to the type the base class expects, and attaching two included
 * item_level_rich_charm bindings as children. Rebinds are driven by mDirtyFlags. invalidateAll
 * sets bit 0x4, a change reported for local field 0 or 1 sets 0x1 or 0x2, and executeBindings
 * clears every bit before running the included bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each also reach both included bindings, which keeps parent and children in
 * step. After construction, each write to mDirtyFlags happens under the instance lock.
 */
package com.fenmelor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.R;

/**
 * Binding for layout fragment_me. It declares no variables, so a rebind only clears the
 * dirty flag and runs the included bindings.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    /**
     * Its size of 80 matches the array size passed to mapBindings, so include slots and id slots
     * share one index space.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(80);
        // Both includes sit directly under slot 0, the root, and their bindings land in slots 26
        // and 34. The strings and layout ids give the layout of each include, in the same order as
        // the slot indexes.
        sIncludes.setIncludes(0,
            new String[] {"item_level_rich_charm", "item_level_rich_charm"},
            new int[] {26, 34},
            new int[] {R.layout.item_level_rich_charm, R.layout.item_level_rich_charm});
        // Maps a view id to its slot for id'd views that need no binding expression. mapBindings
        // looks up each view's id here while it walks the tree.
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.badge1, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.badge2, 3);
        sViewsWithIds.put(R.id.countryView, 4);
        sViewsWithIds.put(R.id.labName, 5);
        sViewsWithIds.put(R.id.langOnline, 6);
        sViewsWithIds.put(R.id.gradeTv, 7);
        sViewsWithIds.put(R.id.imageView6, 8);
        sViewsWithIds.put(R.id.imageView7, 9);
        sViewsWithIds.put(R.id.imageView8, 10);
        sViewsWithIds.put(R.id.headimg, 11);
        sViewsWithIds.put(R.id.nameLayout, 12);
        sViewsWithIds.put(R.id.titleTv, 13);
        sViewsWithIds.put(R.id.imGenderPr, 14);
        sViewsWithIds.put(R.id.imWise, 15);
        sViewsWithIds.put(R.id.language, 16);
        sViewsWithIds.put(R.id.level2, 17);
        sViewsWithIds.put(R.id.constraintLayout3, 18);
        sViewsWithIds.put(R.id.ll3, 19);
        sViewsWithIds.put(R.id.ll5Img, 20);
        sViewsWithIds.put(R.id.guideline, 21);
        sViewsWithIds.put(R.id.guideline2, 22);
        sViewsWithIds.put(R.id.linearLayout, 23);
        sViewsWithIds.put(R.id.linearLayout2, 24);
        sViewsWithIds.put(R.id.ll5Jd, 25);
        // Slot 26 is absent from this map, and so is slot 34 further down, because sIncludes
        // assigns those two slots to the included bindings.
        sViewsWithIds.put(R.id.level1Num, 27);
        sViewsWithIds.put(R.id.myHomeTv, 28);
        sViewsWithIds.put(R.id.mybagEnter, 29);
        sViewsWithIds.put(R.id.sexAgeView, 30);
        sViewsWithIds.put(R.id.shareOpTv, 31);
        sViewsWithIds.put(R.id.shuangqinBadge, 32);
        sViewsWithIds.put(R.id.toolbar, 33);
        sViewsWithIds.put(R.id.tvHyme, 35);
        sViewsWithIds.put(R.id.tvJiCount, 36);
        sViewsWithIds.put(R.id.tvTxtN, 37);
        sViewsWithIds.put(R.id.tvZb, 38);
        sViewsWithIds.put(R.id.tvExtra, 39);
        sViewsWithIds.put(R.id.txtHome, 40);
        sViewsWithIds.put(R.id.txtMtngy, 41);
        sViewsWithIds.put(R.id.txtVie1, 42);
        sViewsWithIds.put(R.id.txtVie2, 43);
        sViewsWithIds.put(R.id.txtVie3, 44);
        sViewsWithIds.put(R.id.txt10, 45);
        sViewsWithIds.put(R.id.userNameTv, 46);
        sViewsWithIds.put(R.id.userUersTv, 47);
        sViewsWithIds.put(R.id.vieName, 48);
        sViewsWithIds.put(R.id.txtfen, 49);
        sViewsWithIds.put(R.id.vieOffUid, 50);
        sViewsWithIds.put(R.id.vieimg, 51);
        sViewsWithIds.put(R.id.badgeView, 52);
        sViewsWithIds.put(R.id.clickTextViewFour, 53);
        sViewsWithIds.put(R.id.clickTextViewOne, 54);
        sViewsWithIds.put(R.id.clickTextViewThree, 55);
        sViewsWithIds.put(R.id.clickTextViewTwo, 56);
        sViewsWithIds.put(R.id.idTextView, 57);
        sViewsWithIds.put(R.id.imageFour, 58);
        sViewsWithIds.put(R.id.imageOne, 59);
        sViewsWithIds.put(R.id.imageThree, 60);
        sViewsWithIds.put(R.id.imageTwo, 61);
        sViewsWithIds.put(R.id.nameTextView, 62);
        sViewsWithIds.put(R.id.nikeNameTextView, 63);
        sViewsWithIds.put(R.id.relativeLayoutOne, 64);
        sViewsWithIds.put(R.id.relativeLayoutTwo, 65);
        sViewsWithIds.put(R.id.textViewEight, 66);
        sViewsWithIds.put(R.id.textViewFive, 67);
        sViewsWithIds.put(R.id.textViewFour, 68);
        sViewsWithIds.put(R.id.textViewNine, 69);
        sViewsWithIds.put(R.id.textViewOne, 70);
        sViewsWithIds.put(R.id.textViewSeven, 71);
        sViewsWithIds.put(R.id.textViewSix, 72);
        sViewsWithIds.put(R.id.textViewTen, 73);
        sViewsWithIds.put(R.id.textViewThree, 74);
        sViewsWithIds.put(R.id.textViewTwo, 75);
        sViewsWithIds.put(R.id.threeMedalView, 76);
        sViewsWithIds.put(R.id.threeMedalViewTwo, 77);
        sViewsWithIds.put(R.id.userHeadImage, 78);
        sViewsWithIds.put(R.id.verifiedIconImage, 79);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The result has 80 slots: the root, one for each id'd view, and one for each include. The
        // private constructor below unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 80, sIncludes, sViewsWithIds));
    }

    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the local field count, meaning two observable slots with indexes 0 and 1,
        // which onFieldChange routes to the two included bindings. Each cast must match the class
        // used in the layout; a mismatch throws ClassCastException here, during construction.
        super(bindingComponent, root, 2
            , (com.fenmelor.widget.BadgeView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (com.fenmelor.widget.ThreeMedalView) bindings[3]
            , (com.lee.module_base.widget.CountryView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.lee.module_base.widget.UserHeadImageProfile) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.fenmelor.databinding.ItemLevelRichCharmBinding) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.lee.module_base.view.ClickTextView) bindings[29]
            , (com.lee.module_base.widget.SexAgeView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (com.fenmelor.widget.ThreeMedalView) bindings[32]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[33]
            , (com.fenmelor.databinding.ItemLevelRichCharmBinding) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (com.lee.module_base.view.ClickTextView) bindings[42]
            , (com.lee.module_base.view.ClickTextView) bindings[43]
            , (com.lee.module_base.view.ClickTextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[46]
            , (com.fenmelor.home.view.SemiBTextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (com.fenmelor.widget.IDTextView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (com.fenmelor.widget.BadgeView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (com.fenmelor.widget.IDTextView) bindings[57]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.TextView) bindings[62]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[63]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (com.fenmelor.widget.ThreeMedalView) bindings[76]
            , (com.fenmelor.widget.ThreeMedalView) bindings[77]
            , (com.lee.module_base.widget.UserHeadImage) bindings[78]
            , (android.widget.ImageView) bindings[79]
            );
        // Links each included binding to this one so that its rebind requests go through the
        // parent. This must follow super, which assigns the fields, and precede invalidateAll, so
        // the first requests already take that route.
        setContainedBinding(this.minLevelRichCharm);
        setContainedBinding(this.topLevelRichCharm);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's layout tag, so it is cleared here.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) returns
        // it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass. This lets the included
        // bindings bind even if nothing else ever triggers a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Leaves mDirtyFlags at exactly 0x4 and drops any earlier bits. executeBindings never
            // tests single bits, so any nonzero value leads to the same work.
            mDirtyFlags = 0x4L;
        }
        // A full refresh of this screen also reruns both included bindings. Because they are
        // contained, their rebind requests go through this binding.
        minLevelRichCharm.invalidateAll();
        topLevelRichCharm.invalidateAll();
        // Runs last, after all bits are set, so the scheduled pass sees them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then the first and second includes;
        // the first nonzero source returns true. Example: with mDirtyFlags at 0 and pending work
        // only in the second include, the result is true at the third check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (minLevelRichCharm.hasPendingBindings()) {
            return true;
        }
        if (topLevelRichCharm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and ignored.
        return true;
    }

    /**
     * Sets the owner on this binding, then forwards it to both included bindings, so any LiveData
     * they observe follows the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        minLevelRichCharm.setLifecycleOwner(lifecycleOwner);
        topLevelRichCharm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed slot: 0 goes to the min handler and 1 to the top
        // handler. Any other id falls through and returns false, so that change causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMinLevelRichCharm((com.fenmelor.databinding.ItemLevelRichCharmBinding) object, fieldId);
            case 1 :
                return onChangeTopLevelRichCharm((com.fenmelor.databinding.ItemLevelRichCharmBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMinLevelRichCharm(com.fenmelor.databinding.ItemLevelRichCharmBinding minLevelRichCharm, int fieldId) {
        // fieldId 0 is BR._all, which means every property may have changed. Only that case sets
        // bit 0x1 and returns true to request a rebind; a specific property id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTopLevelRichCharm(com.fenmelor.databinding.ItemLevelRichCharmBinding topLevelRichCharm, int fieldId) {
        // Applies the same rule for the other include, using bit 0x2. Example: starting from 0, a
        // change here gives 0x2, a later change on the first include makes it 0x3, and one
        // executeBindings returns it to 0.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared before the children run, so a change reported while they
            // execute sets a fresh bit rather than being wiped by this reset.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs an included binding only if that binding has pending work. These
        // calls happen on every pass, whichever bit triggered it.
        executeBindingsOn(minLevelRichCharm);
        executeBindingsOn(topLevelRichCharm);
    }
}
