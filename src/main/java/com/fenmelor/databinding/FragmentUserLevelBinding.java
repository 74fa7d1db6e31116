/*
 * Exposes typed references to the views of a user-level screen layout and the static entry points
 * that inflate or attach it. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which pass the same
 * layout number to ViewDataBinding. The concrete subclass casts each mapped view and passes it to
 * the protected constructor, which copies the views it keeps into public final fields.
 */
package com.fenmelor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.widget.RingHeadProgressBar;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.MyPagImageView;
import com.lee.module_base.widget.UserHeadImage;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentUserLevelBinding extends ViewDataBinding {
    @NonNull
    public final TextView textPrimary;
    @NonNull
    public final TextView textSecondary;
    @NonNull
    public final NiceImageView avatarImage;
    @NonNull
    public final NiceImageView avatarFrame;
    @NonNull
    public final NiceImageView badgeImage;
    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final ImageView iconThird;
    @NonNull
    public final UserHeadImage headImage;
    @NonNull
    public final ImageView iconFourth;
    @NonNull
    public final SVGAImageView effectFirst;
    @NonNull
    public final SVGAImageView effectSecond;
    @NonNull
    public final SVGAImageView effectThird;
    @NonNull
    public final ConstraintLayout layoutFirst;
    @NonNull
    public final ConstraintLayout layoutSecond;
    @NonNull
    public final ConstraintLayout layoutThird;
    @NonNull
    public final MyPagImageView pagFirst;
    @NonNull
    public final MyPagImageView pagSecond;
    @NonNull
    public final MyPagImageView pagThird;
    @NonNull
    public final RingHeadProgressBar progressBar;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final TextView gloryText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TextView tipText;

    /**
     * Parameters are purely positional and must match the argument order in the subclass's
     * constructor call. Since many share a type, swapping two of them would still compile but
     * would wire the wrong view.
     */
    protected FragmentUserLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textPrimary
            , TextView textSecondary
            , NiceImageView avatarImage
            , NiceImageView avatarFrame
            , NiceImageView badgeImage
            , ImageView button
            , ImageView button2
            , ImageView button3
            , ImageView button4
            , UserHeadImage headImage
            , ImageView iconFirst
            , ImageView iconSecond
            , ImageView iconThird
            , ImageView iconFourth
            , com.opensource.svgaplayer.SVGAImageView effectFirst
            , com.opensource.svgaplayer.SVGAImageView effectSecond
            , com.opensource.svgaplayer.SVGAImageView effectThird
            , ImageView imageLevel
            , ImageView imageLevel2
            , ImageView imageLevel3
            , LinearLayout layoutBody
            , ConstraintLayout layoutFirst
            , ConstraintLayout layoutSecond
            , ConstraintLayout layoutThird
            , TextView nameView
            , MyPagImageView pagFirst
            , MyPagImageView pagSecond
            , MyPagImageView pagThird
            , RingHeadProgressBar progressBar
            , RecyclerView recyclerView
            , ImageView recyclerView2
            , ImageView recyclerView3
            , ImageView recyclerView4
            , TextView recyclerView5
            , TextView recyclerView6
            , TextView recyclerView7
            , TextView resultText
            , TextView resultText2
            , TextView tipsView
            , TextView tipsView2
            , TextView tipsView3
            , TextView timeView
            , TextView timeView2
            , TextView timeView3
            , TextView extraText
            , TextView extraText2
            , TextView extraText3
    ) {
        // _localFieldCount sets how many observable fields the base class tracks, and the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.avatarImage = avatarImage;
        this.avatarFrame = avatarFrame;
        this.badgeImage = badgeImage;
        // Field and parameter names differ here: iconFirst, iconSecond and iconThird take button2,
        // button3 and button4, not the iconFirst to iconThird parameters.
        this.iconFirst = button2;
        this.iconSecond = button3;
        this.iconThird = button4;
        this.headImage = headImage;
        // iconFourth, by contrast, takes the parameter of the same name.
        this.iconFourth = iconFourth;
        this.effectFirst = effectFirst;
        this.effectSecond = effectSecond;
        this.effectThird = effectThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.pagFirst = pagFirst;
        this.pagSecond = pagSecond;
        this.pagThird = pagThird;
        this.progressBar = progressBar;
        // list, nameText and levelText come from recyclerView, recyclerView5 and recyclerView6.
        this.list = recyclerView;
        this.nameText = recyclerView5;
        this.levelText = recyclerView6;
        // gloryText and rankText take tipsView2 and tipsView3, while scoreText and tipText below
        // take timeView and timeView2.
        this.gloryText = tipsView2;
        this.rankText = tipsView3;
        this.scoreText = timeView;
        this.tipText = timeView2;
    }

    @NonNull
    public static FragmentUserLevelBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component is null unless one was set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserLevelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so root layout attributes that depend on
        // a parent are not resolved.
        return androidx.databinding.ViewDataBinding.<FragmentUserLevelBinding>inflateInternal(inflater, 2131558842, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentUserLevelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing the intended parent even with attachToRoot false lets the root's layout
        // parameters be resolved against it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentUserLevelBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentUserLevelBinding>inflateInternal(inflater, 2131558842, root, attachToRoot, bindingComponent);
    }

    public static FragmentUserLevelBinding bind(@NonNull View view) {
        // Attaches to a view tree that was already inflated from this same layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserLevelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind returns a general ViewDataBinding, which is cast to this type. The number
        // must stay equal to the one that inflate uses.
        return (FragmentUserLevelBinding) bind(bindingComponent, view, 2131558842);
    }
}
