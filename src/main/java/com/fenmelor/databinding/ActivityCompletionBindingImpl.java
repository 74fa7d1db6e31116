/*
 * Maps the inflated activity_completion view tree into 49 slots. It hands slots 1 to 47 to the
 * ActivityCompletionBinding base constructor and keeps the root and the country text view for
 * itself. All state sits in one dirty-flag word guarded by the binding's own lock: setBean raises
 * bit 0x1, invalidateAll sets it to 0x2, and executeBindings takes and clears the word before it
 * writes the views. The bean must reach the binding through setBean or setVariable, because only
 * those calls raise a flag and request a rebind.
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
 * Binding for layout activity_completion. A rebind shows the bean's birthday (longDataToString)
 * and its country's name.
 */
public class ActivityCompletionBindingImpl extends ActivityCompletionBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table that mapBindings uses to place each view that has an id into the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each entry is the view's slot in the bindings array; slot 0 is the root and
        // slot 48 the country name, which mapBindings finds by its tag (binding_48).
        sViewsWithIds.put(R.id.edNickName, 1);
        sViewsWithIds.put(R.id.edPhone, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.ivConnected, 4);
        sViewsWithIds.put(R.id.ivHead, 5);
        sViewsWithIds.put(R.id.imageView1, 6);
        sViewsWithIds.put(R.id.ivHeadEdit, 7);
        sViewsWithIds.put(R.id.ivIcon, 8);
        sViewsWithIds.put(R.id.ivMale, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.ivTitle, 11);
        sViewsWithIds.put(R.id.ivTitle2, 12);
        sViewsWithIds.put(R.id.layoutGender, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.radioButton1, 15);
        sViewsWithIds.put(R.id.radioButton2, 16);
        sViewsWithIds.put(R.id.rgGender, 17);
        sViewsWithIds.put(R.id.relativeLayout, 18);
        sViewsWithIds.put(R.id.textView1, 19);
        sViewsWithIds.put(R.id.textView2, 20);
        sViewsWithIds.put(R.id.rgMale, 21);
        sViewsWithIds.put(R.id.rgMale1, 22);
        sViewsWithIds.put(R.id.tvBtn, 23);
        sViewsWithIds.put(R.id.tvHint, 24);
        sViewsWithIds.put(R.id.tvTitle, 25);
        sViewsWithIds.put(R.id.textView3, 26);
        sViewsWithIds.put(R.id.tvXy, 27);
        sViewsWithIds.put(R.id.textView4, 28);
        sViewsWithIds.put(R.id.textView5, 29);
        sViewsWithIds.put(R.id.textView6, 30);
        sViewsWithIds.put(R.id.agreement_text, 31);
        sViewsWithIds.put(R.id.arrow_icon, 32);
        sViewsWithIds.put(R.id.avatar_icon, 33);
        sViewsWithIds.put(R.id.avatar_image, 34);
        sViewsWithIds.put(R.id.birthday_text, 35);
        sViewsWithIds.put(R.id.clearIcon, 36);
        sViewsWithIds.put(R.id.close_icon, 37);
        sViewsWithIds.put(R.id.countryImage, 38);
        sViewsWithIds.put(R.id.genderGroup, 39);
        sViewsWithIds.put(R.id.genderLayout, 40);
        sViewsWithIds.put(R.id.hint_text, 41);
        sViewsWithIds.put(R.id.inputLayout, 42);
        sViewsWithIds.put(R.id.maleText, 43);
        sViewsWithIds.put(R.id.nickNameEdit, 44);
        sViewsWithIds.put(R.id.phoneEdit, 45);
        sViewsWithIds.put(R.id.submit_text, 46);
        sViewsWithIds.put(R.id.title_text, 47);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Country text view found by its tag rather than by id; it is not passed to the base
     * constructor, so only this class holds it.
     */
    @NonNull
    private final android.widget.TextView mboundView48;
    // variables
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * The slot count 49 covers indices 0 to 48, so it must grow if sViewsWithIds or a layout tag
     * ever uses a slot above 48.
     */
    public ActivityCompletionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }

    private ActivityCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false. Each cast must match the view type in the layout, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.lee.module_base.view.NiceImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RadioGroup) bindings[39]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.EditText) bindings[44]
            , (android.widget.EditText) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the null-bean defaults even before setBean
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so it replaces the initial -1L and any pending 0x1
            // with 0x2, which still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the bean variable, and a value of another type throws ClassCastException in the
        // cast. Any other id returns false, telling the caller it was not handled.
        if (1 == variableId) {
            setBean((com.fenmelor.login.bean.ThirdBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBean(@Nullable com.fenmelor.login.bean.ThirdBean value) {
        this.mBean = value;
        synchronized(this) {
            // The OR keeps a pending full invalidation: for example, flags of 0x2 become 0x3, and
            // a single rebind covers both.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same id 1 that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setBean that arrives mid-bind sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmelor.login.bean.ThirdBean bean = mBean;
        long beanGetBirthday = 0;
        java.lang.String beanGetCountry = null;

        // Either bit, 0x1 for the bean or 0x2 for a full invalidation, refreshes both views, since
        // both come from the one bean.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the defaults pass through: a birthday of 0 goes to longDataToString
            // and a null country goes to setText.
            if (bean != null) {
                // read bean.birthday
                beanGetBirthday = bean.getBirthday();
                // read bean.country
                beanGetCountry = bean.getCountry();
            }
            com.lee.module_base.utils.DataBindingHelper.longDataToString(this.birthdayText, beanGetBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, beanGetCountry);
        }
    }
}
