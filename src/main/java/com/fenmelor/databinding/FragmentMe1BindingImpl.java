/*
 * Builds the concrete binding for the fragment layout. Construction walks the inflated hierarchy
 * once, puts each view it finds into a numbered slot, and passes the slots to the parent
 * constructor in its fixed order. Two slots hold nested bindings of the same included item layout,
 * and most of the class's work is keeping those two in step: invalidation, pending-work checks,
 * the lifecycle owner and execution are all forwarded to both. A bit mask, guarded by
 * synchronizing on the instance, records what is dirty. executeBindings clears that mask and runs
 * the nested bindings, and this class sets no view values itself.
 */
package com.fenmelor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmelor.room.R;

/**
 * Adds the lookup tables and dirty tracking to the abstract parent; the public view fields it
 * fills are declared on the parent.
 */
public class FragmentMe1BindingImpl extends FragmentMe1Binding {

    /**
     * Describes included layouts: for each parent slot, which layout is included there and which
     * slot receives its binding. mapBindings reads it in the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id found in the hierarchy to the slot that view fills. Slots 0 to 4 are not in
     * this map: slot 0 is the root, slots 1 and 2 are the views whose tags the constructor clears,
     * and slots 3 and 4 receive the nested bindings described in sIncludes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root LinearLayout taken from slot 0. It is kept here because the parent has no field for it,
     * and the constructor clears its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // bit 0: topLevelRichCharm, bit 1: minLevelRichCharm, bit 2: rebind all
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // The include under slot 1 (ll3) puts its binding into slot 3, which the private
        // constructor passes as topLevelRichCharm.
        sIncludes.setIncludes(1, 
            new String[] {"item_level_rich_charm"},
            new int[] {3},
            new int[] {2131559048});
        // The same included layout again, this time under slot 2 (ll4), landing in slot 4, which
        // becomes minLevelRichCharm. Both entries use the same layout id, so the two nested
        // bindings are of one type.
        sIncludes.setIncludes(2, 
            new String[] {"item_level_rich_charm"},
            new int[] {4},
            new int[] {2131559048});
        // Some keys below are named constants and others are literal ints. Either way each key is
        // a view id and each value is the slot that the private constructor casts to the matching
        // view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(2131363479, 6);
        sViewsWithIds.put(2131362852, 7);
        sViewsWithIds.put(2131363260, 8);
        sViewsWithIds.put(2131363774, 9);
        sViewsWithIds.put(2131365381, 10);
        sViewsWithIds.put(2131361987, 11);
        sViewsWithIds.put(2131363737, 12);
        sViewsWithIds.put(2131365719, 13);
        sViewsWithIds.put(2131365039, 14);
        sViewsWithIds.put(2131364490, 15);
        sViewsWithIds.put(R.id.country_view, 16);
        sViewsWithIds.put(2131363478, 17);
        sViewsWithIds.put(2131364793, 18);
        sViewsWithIds.put(2131361993, 19);
        sViewsWithIds.put(2131363472, 20);
        sViewsWithIds.put(2131363607, 21);
        sViewsWithIds.put(2131365316, 22);
        sViewsWithIds.put(2131364963, 23);
        sViewsWithIds.put(2131365181, 24);
        sViewsWithIds.put(2131364962, 25);
        sViewsWithIds.put(2131365025, 26);
        sViewsWithIds.put(2131364961, 27);
        sViewsWithIds.put(2131363275, 28);
        sViewsWithIds.put(2131364453, 29);
        sViewsWithIds.put(2131365375, 30);
        sViewsWithIds.put(2131365376, 31);
        sViewsWithIds.put(2131365378, 32);
        sViewsWithIds.put(2131365377, 33);
        sViewsWithIds.put(2131365696, 34);
        sViewsWithIds.put(2131365695, 35);
        sViewsWithIds.put(2131363688, 36);
        sViewsWithIds.put(2131362825, 37);
        sViewsWithIds.put(2131365864, 38);
        sViewsWithIds.put(2131364306, 39);
        sViewsWithIds.put(2131363823, 40);
        sViewsWithIds.put(2131365383, 41);
        sViewsWithIds.put(2131362036, 42);
        sViewsWithIds.put(2131364355, 43);
        sViewsWithIds.put(2131362338, 44);
        sViewsWithIds.put(2131363423, 45);
        sViewsWithIds.put(2131362716, 46);
        sViewsWithIds.put(2131364589, 47);
        sViewsWithIds.put(2131363426, 48);
        // Slots 49 to 81 match the parent fields from badgeView to verifiedIconImage one for one,
        // in the order the private constructor passes them.
        sViewsWithIds.put(R.id.badgeView, 49);
        sViewsWithIds.put(R.id.clickTextViewFour, 50);
        sViewsWithIds.put(R.id.clickTextViewOne, 51);
        sViewsWithIds.put(R.id.clickTextViewThree, 52);
        sViewsWithIds.put(R.id.clickTextViewTwo, 53);
        sViewsWithIds.put(R.id.iconImageFour, 54);
        sViewsWithIds.put(R.id.iconImageOne, 55);
        sViewsWithIds.put(R.id.iconImageThree, 56);
        sViewsWithIds.put(R.id.iconImageTwo, 57);
        sViewsWithIds.put(R.id.idTextView, 58);
        sViewsWithIds.put(R.id.nameTextView, 59);
        sViewsWithIds.put(R.id.nikeNameTextView, 60);
        sViewsWithIds.put(R.id.relativeLayoutEight, 61);
        sViewsWithIds.put(R.id.relativeLayoutFive, 62);
        sViewsWithIds.put(R.id.relativeLayoutFour, 63);
        sViewsWithIds.put(R.id.relativeLayoutOne, 64);
        sViewsWithIds.put(R.id.relativeLayoutSeven, 65);
        sViewsWithIds.put(R.id.relativeLayoutSix, 66);
        sViewsWithIds.put(R.id.relativeLayoutThree, 67);
        sViewsWithIds.put(R.id.relativeLayoutTwo, 68);
        sViewsWithIds.put(R.id.textViewEight, 69);
        sViewsWithIds.put(R.id.textViewFive, 70);
        sViewsWithIds.put(R.id.textViewFour, 71);
        sViewsWithIds.put(R.id.textViewNine, 72);
        sViewsWithIds.put(R.id.textViewOne, 73);
        sViewsWithIds.put(R.id.textViewSeven, 74);
        sViewsWithIds.put(R.id.textViewSix, 75);
        sViewsWithIds.put(R.id.textViewThree, 76);
        sViewsWithIds.put(R.id.textViewTwo, 77);
        sViewsWithIds.put(R.id.threeMedalView, 78);
        sViewsWithIds.put(R.id.threeMedalViewTwo, 79);
        sViewsWithIds.put(R.id.userHeadImage, 80);
        sViewsWithIds.put(R.id.verifiedIconImage, 81);
    }

    /**
     * mapBindings scans root once and fills an array of 82 slots (0 to 81) from the include table,
     * the id table and tagged views. The array is built inside the this(...) call so that the
     * private constructor can read it while building its super(...) argument list, which must be
     * its first statement.
     */
    public FragmentMe1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }
    private FragmentMe1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the local field count, matching field ids 0 and 1 in onFieldChange. Each
        // argument is cast from its slot, so a slot holding a view of another type fails here with
        // a ClassCastException.
        super(bindingComponent, root, 2
            , (com.fenmelor.widget.BadgeView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (com.fenmelor.widget.ThreeMedalView) bindings[42]
            , (com.lee.module_base.widget.CountryView) bindings[16]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.lee.module_base.widget.UserHeadImageProfile) bindings[8]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[40]
            , (ItemLevelRichCharmBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[43]
            , (com.lee.module_base.view.ClickTextView) bindings[29]
            , (com.lee.module_base.widget.SexAgeView) bindings[15]
            , (android.widget.RelativeLayout) bindings[47]
            , (com.fenmelor.widget.ThreeMedalView) bindings[18]
            , (com.lee.module_base.base.custom.BaseToolBar) bindings[5]
            , (ItemLevelRichCharmBinding) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (com.lee.module_base.view.ClickTextView) bindings[30]
            , (com.lee.module_base.view.ClickTextView) bindings[31]
            , (com.lee.module_base.view.ClickTextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[10]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (com.fenmelor.widget.IDTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (com.fenmelor.widget.BadgeView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[57]
            , (com.fenmelor.widget.IDTextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (com.lee.module_base.widget.NikeNameTextView) bindings[60]
            , (android.widget.RelativeLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[62]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[65]
            , (android.widget.RelativeLayout) bindings[66]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (com.fenmelor.widget.ThreeMedalView) bindings[78]
            , (com.fenmelor.widget.ThreeMedalView) bindings[79]
            , (com.lee.module_base.widget.UserHeadImage) bindings[80]
            , (android.widget.ImageView) bindings[81]
            );
        // Slots 1 and 2 get their tags reset to null now that lookup is finished.
        this.ll3.setTag(null);
        this.ll4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each nested binding to this one, so that a rebind requested by either is routed
        // through this binding rather than scheduled on its own.
        setContainedBinding(this.minLevelRichCharm);
        setContainedBinding(this.topLevelRichCharm);
        // Stores this binding on the root view, so that a later lookup of the binding for that
        // view returns this instance instead of building another.
        setRootTag(root);
        // Runs last, after every field is set. It marks everything dirty and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Replaces the mask with only the rebind-all bit instead of OR-ing into it, so bits 0 and 1
     * are dropped; for example, a mask of 0x3 becomes 0x4. Both nested bindings are invalidated as
     * well, and requestRebind comes last so the scheduled pass sees every flag already set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        topLevelRichCharm.invalidateAll();
        minLevelRichCharm.invalidateAll();
        requestRebind();
    }

    /**
     * Checks its own mask under the lock, then each nested binding in turn, and returns at the
     * first true. The result is false only when none of the three has work pending. Right after
     * construction the mask is 0x4, so this returns true until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topLevelRichCharm.hasPendingBindings()) {
            return true;
        }
        if (minLevelRichCharm.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Sets the owner here, then passes the same owner, including null, to both nested bindings so
     * all three follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topLevelRichCharm.setLifecycleOwner(lifecycleOwner);
        minLevelRichCharm.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The base class calls this when an observed field reports a change; localFieldId says which
     * nested binding the change came from. Any other id returns false, which the base treats as no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopLevel((ItemLevelRichCharmBinding) object, fieldId);
            case 1 :
                return onChangeMinLevel((ItemLevelRichCharmBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (fieldId 0) sets bit 0 and returns true, which lets the base
     * schedule a rebind. A change to any single property returns false and sets nothing here.
     */
    private boolean onChangeTopLevel(ItemLevelRichCharmBinding TopLevel, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeTopLevel, but for the other nested binding: a whole-object change turns a
     * clean mask of 0x0 into 0x2.
     */
    private boolean onChangeMinLevel(ItemLevelRichCharmBinding MinLevel, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears the mask first, under the lock, so that a change arriving while the nested bindings
     * run sets its bit again and is picked up by a later pass instead of being lost.
     * executeBindingsOn then runs the pending work of each nested binding in the same call.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(topLevelRichCharm);
        executeBindingsOn(minLevelRichCharm);
    }
}
