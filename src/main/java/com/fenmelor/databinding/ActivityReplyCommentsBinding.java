/*
 * Holds typed references to the views of a reply comments layout, including a comment list, an
 * input box, emoji and image icons and a KPSwitchPanelLinearLayout. It offers static factories
 * that inflate the layout or bind a view to it. The subclass locates every view and passes them
 * all through one long protected constructor, which copies many of them into public final fields
 * under new names. Every factory uses the same layout id and goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lee.module_base.view.BackEditText;
import com.lee.module_base.view.ClickTextView;
import com.lee.module_base.view.expandabletextviewlibrary.ExpandableTextView2;
import com.lee.module_base.view.kpswitch.widget.KPSwitchPanelLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityReplyCommentsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ClickTextView clickText;
    @NonNull
    public final TextView commentTimeText;
    @NonNull
    public final BackEditText commentInput;
    @NonNull
    public final ExpandableTextView2 contentView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView emojiIcon;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final RoundedImageView quoteAvatar;
    @NonNull
    public final ExpandableTextView2 quoteView;
    @NonNull
    public final RecyclerView replyList;
    @NonNull
    public final ImageView sendIcon;
    @NonNull
    public final KPSwitchPanelLinearLayout switchPanel;
    @NonNull
    public final View topDivider;

    /**
     * Fields a through r each hold the constructor parameter of the same name.
     */
    @NonNull
    public final ExpandableTextView2 a;

    @NonNull
    public final TextView b;

    @NonNull
    public final BackEditText c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final ImageView e;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final View h;

    @NonNull
    public final View i;

    @NonNull
    public final TextView k;

    @NonNull
    public final View l;

    @NonNull
    public final KPSwitchPanelLinearLayout m;

    @NonNull
    public final RecyclerView n;

    @NonNull
    public final ExpandableTextView2 o;

    @NonNull
    public final ImageView p;

    @NonNull
    public final TextView q;

    @NonNull
    public final View r;

    /**
     * Parameters come by position from the subclass. Many share a type, such as the ImageView
     * icons, so reordering them would still compile but would wire the wrong views. Several are
     * stored under other names: compareIcon becomes actionIcon, commentUserAvatarImage becomes
     * avatarImage, operationDivider becomes bottomDivider, contentText becomes contentView,
     * reportTimeText becomes dateText, userNicknameText becomes nicknameText,
     * commentSendAvatarImage becomes quoteAvatar, commentReplyText becomes quoteView, commentList
     * becomes replyList and compareDivider becomes topDivider.
     */
    protected ActivityReplyCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView animIcon, ImageView appIcon, ImageView attachIcon, ConstraintLayout contentLayout,
            ExpandableTextView2 contentText, ClickTextView clickText, BackEditText commentInput,
            RoundedImageView commentUserAvatarImage, ImageView compareIcon, View compareDivider,
            ConstraintLayout compareLayout, ConstraintLayout fixLayout, ImageView fixIcon,
            ImageView emojiIcon, ImageView imageIcon, ImageView moreIcon, ImageView sendIcon,
            View operationDivider, ImageView reportIcon, TextView reportTimeText, TextView userNicknameText,
            KPSwitchPanelLinearLayout switchPanel, RecyclerView commentList, ExpandableTextView2 commentReplyText,
            RoundedImageView commentSendAvatarImage, TextView commentTimeText, ImageView backButton,
      ExpandableTextView2 a,
      TextView b,
      BackEditText c,
      ImageView d,
      ImageView e,
      View f,
      View g,
      View h,
      View i,
      TextView k,
      View l,
      KPSwitchPanelLinearLayout m,
      RecyclerView n,
      ExpandableTextView2 o,
      ImageView p,
      TextView q,
      View r) {
        // The base class must be built before any field is written. The later plain field writes
        // do not depend on one another, so their order has no effect.
        super(_bindingComponent, _root, _localFieldCount);
      this.a = a;
      this.b = b;
      this.c = c;
      this.d = d;
      this.e = e;
      this.f = f;
      this.g = g;
      this.h = h;
      this.i = i;
      this.k = k;
      this.l = l;
      this.m = m;
      this.n = n;
      this.o = o;
      this.p = p;
      this.q = q;
      this.r = r;
        // This renaming is the only link between a parameter's position in the subclass call and
        // the public field name callers use.
        this.actionIcon = compareIcon;
        this.avatarImage = commentUserAvatarImage;
        this.bottomDivider = operationDivider;
        this.clickText = clickText;
        this.commentTimeText = commentTimeText;
        this.commentInput = commentInput;
        this.contentView = contentText;
        this.dateText = reportTimeText;
        this.emojiIcon = emojiIcon;
        this.imageIcon = imageIcon;
        this.backButton = backButton;
        this.nicknameText = userNicknameText;
        this.quoteAvatar = commentSendAvatarImage;
        this.quoteView = commentReplyText;
        this.replyList = commentList;
        this.sendIcon = sendIcon;
        this.switchPanel = switchPanel;
        this.topDivider = compareDivider;
    }

    @NonNull
    public static ActivityReplyCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReplyCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the generic return of inflateInternal to this binding
        // type. attachToRoot decides whether root receives the inflated tree or only lends layout
        // parameters.
        return ViewDataBinding.<ActivityReplyCommentsBinding>inflateInternal(inflater, 2131558524, root, attachToRoot, component);
    }

    public static ActivityReplyCommentsBinding bind(@NonNull View view) {
        // The view should be the root of this layout so that the cast in the overload below
        // succeeds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityReplyCommentsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the given view and layout id with the supplied component, then
        // casts it to this type.
        return (ActivityReplyCommentsBinding)ViewDataBinding.bind(component, view, 2131558524);
    }

    @NonNull
    public static ActivityReplyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReplyCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach set to false gives a detached root view.
        return (ActivityReplyCommentsBinding)ViewDataBinding.inflateInternal(inflater, 2131558524, null, false, component);
    }
}
