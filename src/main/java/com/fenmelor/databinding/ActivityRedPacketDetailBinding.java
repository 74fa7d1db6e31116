/*
 * Holds typed references to the views of a red packet detail layout and offers static factories
 * that either inflate that layout or bind a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource id. The
 * subclass then supplies the located views through the protected constructor. Callers read the
 * public final fields after a factory returns; each field is set once in the constructor and is
 * never reassigned.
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

import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.NativeTextView;

public abstract class ActivityRedPacketDetailBinding extends ViewDataBinding {
    @NonNull
    public final NiceImageView avatarImage;
    @NonNull
    public final NativeTextView amountText;
    @NonNull
    public final NativeTextView contentText;
    @NonNull
    public final View dividerLine;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView recordList;
    @NonNull
    public final NativeTextView senderText;
    @NonNull
    public final NativeTextView timeText;
    @NonNull
    public final TextView backText;
    @NonNull
    public final NativeTextView amountTitleText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final NativeTextView noteText;

    /**
     * Receives the views the subclass has already located, matched by position, so the subclass
     * call must follow this exact parameter order. Some parameters land in fields with other
     * names: amountDivider is stored as dividerLine and contentDivider as topDivider.
     */
    protected ActivityRedPacketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, TextView titleText, NiceImageView avatarImage, ImageView iconImage,
            ImageView senderAvatarImage, NativeTextView senderText, RecyclerView recordList,
            NativeTextView amountText, View amountDivider, TextView statusText, NativeTextView contentText,
            View contentDivider, NativeTextView amountTitleText, NativeTextView timeText, NativeTextView noteText,
            ImageView infoIconImage, TextView backText) {
        // The base class has to be built before any field is assigned. The subclass passes a local
        // field count of zero, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
      this.noteText = noteText;
        this.avatarImage = avatarImage;
        this.amountText = amountText;
        this.contentText = contentText;
        this.dividerLine = amountDivider;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.recordList = recordList;
        this.senderText = senderText;
        this.timeText = timeText;
        this.backText = backText;
        this.amountTitleText = amountTitleText;
        this.topDivider = contentDivider;
        this.statusText = statusText;
        this.titleText = titleText;
    }

    @NonNull
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default component from DataBindingUtil, for callers that
        // have no custom component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the layout is added to root; otherwise root only supplies
        // layout parameters. A null root gives a detached view tree.
        return ViewDataBinding.inflateInternal(inflater, 2131558521, root, attachToRoot,
                component);
    }

    public static ActivityRedPacketDetailBinding bind(@NonNull View view) {
        // The view should be the root of this same layout, because the overload below casts the
        // result to this binding type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("deprecation")
    public static ActivityRedPacketDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityRedPacketDetailBinding) ViewDataBinding.bind(component, view, 2131558521);
    }

    @NonNull
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root gets no container layout parameters until
        // it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityRedPacketDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131558521, null, false, component);
    }
}
