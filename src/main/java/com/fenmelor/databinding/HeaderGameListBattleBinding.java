/*
 * Exposes the views of a game-list battle header, namely three frames, three avatar images and
 * nine text views, each set once in the protected constructor, along with static inflate and bind
 * entry points. The overloads without a component use DataBindingUtil's default one and forward to
 * the deprecated overloads. Those pass the same layout number to ViewDataBinding, so both
 * inflating a new tree and binding an existing one resolve to this layout.
 */
package com.fenmelor.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.NiceImageView;

public abstract class HeaderGameListBattleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameFirst;
    @NonNull
    public final FrameLayout frameSecond;
    @NonNull
    public final FrameLayout frameThird;
    @NonNull
    public final NiceImageView avatarFirst;
    @NonNull
    public final NiceImageView avatarSecond;
    @NonNull
    public final NiceImageView avatarThird;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFifth;
    @NonNull
    public final TextView textSixth;
    @NonNull
    public final TextView textSeventh;
    @NonNull
    public final TextView textEighth;
    @NonNull
    public final TextView textNinth;

    /**
     * Parameters are positional and many share the TextView type, so passing them out of order
     * compiles but wires the wrong text view.
     */
    protected HeaderGameListBattleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameView
            , FrameLayout frameView2
            , FrameLayout frameView3
            , NiceImageView imageView
            , NiceImageView imageView2
            , NiceImageView imageView3
            , TextView nameText
            , TextView pointText
            , TextView nameText2
            , TextView pointText2
            , TextView nameText3
            , TextView pointText3
            , TextView winText
            , TextView winText2
            , TextView winText3
            , TextView extraText
            , TextView extraText2
            , TextView extraText3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // frameView, frameView2 and frameView3 fill frameFirst to frameThird, and the three
        // imageView parameters fill avatarFirst to avatarThird in the same order.
        this.frameFirst = frameView;
        this.frameSecond = frameView2;
        this.frameThird = frameView3;
        this.avatarFirst = imageView;
        this.avatarSecond = imageView2;
        this.avatarThird = imageView3;
        // The first six text fields alternate between name and point views: textFirst and
        // textSecond are nameText and pointText, textThird and textFourth are the second pair, and
        // textFifth and textSixth are the third pair.
        this.textFirst = nameText;
        this.textSecond = pointText;
        this.textThird = nameText2;
        this.textFourth = pointText2;
        this.textFifth = nameText3;
        this.textSixth = pointText3;
        // textSeventh to textNinth take winText, winText2 and winText3.
        this.textSeventh = winText;
        this.textEighth = winText2;
        this.textNinth = winText3;
    }

    @NonNull
    public static HeaderGameListBattleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component is null unless one was set through DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderGameListBattleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent and not attached.
        return androidx.databinding.ViewDataBinding.<HeaderGameListBattleBinding>inflateInternal(inflater, 2131558883, null, false, bindingComponent);
    }

    @NonNull
    public static HeaderGameListBattleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HeaderGameListBattleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When a parent is given, the root's layout parameters come from it even if attachToRoot
        // is false.
        return androidx.databinding.ViewDataBinding.<HeaderGameListBattleBinding>inflateInternal(inflater, 2131558883, root, attachToRoot, bindingComponent);
    }

    public static HeaderGameListBattleBinding bind(@NonNull View view) {
        // Used for a view tree already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderGameListBattleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The number must stay equal to the one used by both inflate paths.
        return (HeaderGameListBattleBinding) bind(bindingComponent, view, 2131558883);
    }
}
