/*
 * Holds typed references to the views of one layout, so screen code can reach them without looking
 * views up by id. One of the static inflate or bind methods is called first; each goes through
 * ViewDataBinding, which builds the generated subclass. That subclass finds the views and passes
 * them to the protected constructor, which stores them in the public final fields. The same
 * integer layout constant appears in all three library calls and must stay identical in each.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.widget.IDTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.view.RtlViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract because ViewDataBinding leaves the binding-update hooks to the generated
 * ActivityNewFamilyBindingImpl, which supplies the real views.
 */
public abstract class ActivityNewFamilyBinding extends ViewDataBinding {
    /**
     * Every public field is final and is assigned exactly once, in the constructor below, from the
     * array of views that the subclass collected.
     */
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView memberTitleText;
    @NonNull
    public final ConstraintLayout memberLayout;
    @NonNull
    public final IDTextView idText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView toolbarTitleText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final NiceImageView avatarImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final MagicIndicator tabIndicator;
    @NonNull
    public final ImageView levelImage;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final ConstraintLayout rankLayout;
    @NonNull
    public final ImageView joinImage;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final RtlViewPager viewPager;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView followText;

    @NonNull
    public final FrameLayout footerLayout;

    @NonNull
    public final ImageView head;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final FrameLayout infoLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final TextView titleBarText;

    @NonNull
    public final TextView titleText;

    /**
     * The arguments are positional, so the subclass must pass each view in this exact order.
     * Passing two views of the same type in swapped order would still compile, but the fields
     * would then hold the wrong views. The _localFieldCount argument is the number of observable
     * fields the binding tracks, and the subclass passes 0.
     */
    protected ActivityNewFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomLayout, AppBarLayout appBar, ImageView moreImage,
            LinearLayout contentContainer, RecyclerView recyclerView, AppCompatTextView memberTitleText,
            ConstraintLayout memberLayout, AppCompatTextView memberCountText,
            IDTextView idText, TextView nameText, TextView toolbarTitleText, TextView levelText,
            NiceImageView avatarImage, ImageView avatarFrameImage, ImageView coverImage,
            MagicIndicator tabIndicator, ImageView levelImage, LinearLayout actionLayout,
            ConstraintLayout rootLayout, FrameLayout frameContainer, TextView badgeText, TextView rankText,
            ConstraintLayout rankLayout, ImageView rankImage, ImageView joinImage,
            CollapsingToolbarLayout collapsingToolbar, TextView noticeText,
            RtlViewPager viewPager,
      ImageView arrowImage,
      ImageView backImage,
      FrameLayout contentLayout,
      TextView countText,
      TextView descText,
      TextView followText,
      FrameLayout footerLayout,
      ImageView head,
      FrameLayout headerLayout,
      FrameLayout infoLayout,
      ImageView shareImage,
      TextView titleBarText,
      TextView titleText) {
        // The superclass constructor must run before any field is assigned. The order of the
        // assignments after it does not matter, because each final field is set only once.
        super(_bindingComponent, _root, _localFieldCount);
      this.arrowImage = arrowImage;
      this.backImage = backImage;
      this.contentLayout = contentLayout;
      this.countText = countText;
      this.descText = descText;
      this.followText = followText;
      this.footerLayout = footerLayout;
      this.head = head;
      this.headerLayout = headerLayout;
      this.infoLayout = infoLayout;
      this.shareImage = shareImage;
      this.titleBarText = titleBarText;
      this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.appBar = appBar;
        this.moreImage = moreImage;
        this.recyclerView = recyclerView;
        this.memberTitleText = memberTitleText;
        this.memberLayout = memberLayout;
        this.idText = idText;
        this.nameText = nameText;
        this.toolbarTitleText = toolbarTitleText;
        this.levelText = levelText;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.tabIndicator = tabIndicator;
        this.levelImage = levelImage;
        this.actionLayout = actionLayout;
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
        this.badgeText = badgeText;
        this.rankText = rankText;
        this.rankLayout = rankLayout;
        this.joinImage = joinImage;
        this.noticeText = noticeText;
        this.viewPager = viewPager;
    }

    /**
     * This is the usual entry point. When attachToRoot is true and root is non-null, the inflated
     * view is added to root, following LayoutInflater's rules.
     */
    @NonNull
    public static ActivityNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload and the later deprecated ones accept an explicit binding component. The
     * non-deprecated overloads pass the default component instead.
     */
    @Deprecated
    @NonNull
    public static ActivityNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Keep this integer identical to the one used in the other inflate call and in bind. The
        // library uses it to decide which binding class to build.
        return ViewDataBinding.<ActivityNewFamilyBinding>inflateInternal(inflater, 2131558500, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching. The caller must attach getRoot() itself,
     * for example with setContentView.
     */
    @NonNull
    public static ActivityNewFamilyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewFamilyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false together means the layout's root-level layout params are
        // not resolved against a parent.
        return ViewDataBinding.<ActivityNewFamilyBinding>inflateInternal(inflater, 2131558500, null, false, component);
    }

    /**
     * Use this for a view that has already been inflated from this layout, rather than inflating a
     * new one.
     */
    public static ActivityNewFamilyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewFamilyBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only succeeds if the binding returned for the view is this type. Otherwise the
        // cast throws a ClassCastException.
        return (ActivityNewFamilyBinding)ViewDataBinding.bind(component, view, 2131558500);
    }
}
