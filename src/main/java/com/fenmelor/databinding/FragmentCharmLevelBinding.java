/*
 * Declares the typed binding for a layout with a head image, a ring progress bar, three nickname
 * views, several labels and a RecyclerView. The protected constructor receives twenty views in a
 * fixed order from the subclass. It stores twelve of them in public fields, under names that do
 * not always match the parameters. Static bind and inflate factories follow a set chain. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated overloads, which
 * call ViewDataBinding with one fixed layout resource id.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.home.view.SemiBTextView;
import com.fenmelor.widget.RingHeadProgressBar;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

public abstract class FragmentCharmLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final UserHeadImage headImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RingHeadProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NikeNameTextView nickNameFirst;
    @NonNull
    public final NikeNameTextView nickNameSecond;
    @NonNull
    public final NikeNameTextView nickNameThird;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final SemiBTextView semiBoldText;
    /**
     * Parameter order is a contract with the subclass's super call, which casts each slot of its
     * mapped array in this order; moving a parameter would hand the wrong view to a field below.
     */
    protected FragmentCharmLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, UserHeadImage headImage, ImageView imageView1
            , ImageView crownImage, ImageView starCrawn, ImageView badgeImage, LinearLayout bottomLayout
            , ImageView charmRules, RingHeadProgressBar progressBar, RecyclerView recyclerview, ImageView imageView2
            , ImageView titleDecoration, NikeNameTextView nickNameFirst, NikeNameTextView nickNameSecond, NikeNameTextView nickNameThird
            , TextView textView1, TextView textView2, TextView textView3
            , SemiBTextView semiBoldText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headImage = headImage;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
        // The lower-case recyclerview argument feeds the recyclerView field; the subclass passes
        // array slot 20 for it.
        this.recyclerView = recyclerview;
        this.nickNameFirst = nickNameFirst;
        this.nickNameSecond = nickNameSecond;
        this.nickNameThird = nickNameThird;
        // levelText and rankText are filled from the textView1 and textView2 arguments, which the
        // subclass takes from array slots 7 and 8.
        this.levelText = textView1;
        this.rankText = textView2;
        // semiBoldText comes from the last argument, array slot 6 in the subclass.
        this.semiBoldText = semiBoldText;
    }
    public static FragmentCharmLevelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCharmLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // Same layout id as the inflate overloads below, so bound and inflated views yield the
        // same binding type.
        return (FragmentCharmLevelBinding)bind(component, view, 2131558771);
    }
    @Deprecated
    @NonNull
    public static FragmentCharmLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true and returns the binding for the inflated
        // layout.
        return ViewDataBinding.<FragmentCharmLevelBinding>inflateInternal(inflater, 2131558771, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving the caller to place the returned
        // root.
        return ViewDataBinding.<FragmentCharmLevelBinding>inflateInternal(inflater, 2131558771, null, false, component);
    }
}
