/*
 * Declares typed references to the views of one login layout and the static factories that produce
 * the binding. A caller either binds an already inflated view through bind or builds the views
 * through an inflate overload. Every overload ends in ViewDataBinding.bind or inflateInternal with
 * the same layout id, using DataBindingUtil.getDefaultComponent() when no component is given. The
 * concrete subclass finds each view and passes it to the protected constructor, which stores it in
 * a public final field that cannot change afterwards.
 */
package com.fenmelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lee.module_base.view.ClickImageView;
import com.lee.module_base.view.ClickTextView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final SVGAImageView svgaLogo;
    
    @NonNull
    public final ClickTextView loginButton;
    
    @NonNull
    public final TextView registerText;
    
    @NonNull
    public final TextView forgotPasswordText;
    
    @NonNull
    public final ClickImageView wechatIcon;
    
    @NonNull
    public final ClickImageView qqIcon;
    
    @NonNull
    public final ClickImageView weiboIcon;
    
    @NonNull
    public final TextView agreementText;
    
    @NonNull
    public final TextView btnTiktokLogin;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final SVGAImageView svgaBg;

    @NonNull
    public final TextView tvAccountLogin;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvFacebookLogin;

    @NonNull
    public final TextView tvGoogleLogin;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvPhoneLogin;

    /**
     * Takes views already located in the inflated hierarchy, in parameter order rather than index
     * order. _localFieldCount is handed to ViewDataBinding to size its listener slots for observed
     * fields, and the subclass passes 0.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox agreeCheckBox,
            EditText phoneEdit,
            ImageView clearPhoneIcon,
            LinearLayout verifyLayout,
            LinearLayout loginLayout,
            SVGAImageView svgaLogo,
            LinearLayout agreementLayout,
            ClickTextView loginButton,
            TextView registerText,
            TextView forgotPasswordText,
            ClickImageView wechatIcon,
            ClickImageView qqIcon,
            ClickImageView weiboIcon,
            TextView agreementText,
            TextView textView19,
            TextView textView20,
      TextView btnTiktokLogin,
      CheckBox cbAgree,
      SVGAImageView svgaBg,
      TextView tvAccountLogin,
      TextView tvAgreement,
      TextView tvFacebookLogin,
      TextView tvGoogleLogin,
      TextView tvLanguage,
      TextView tvPhoneLogin) {
        super(_bindingComponent, _root, _localFieldCount);
      this.btnTiktokLogin = btnTiktokLogin;
      this.cbAgree = cbAgree;
      this.svgaBg = svgaBg;
      this.tvAccountLogin = tvAccountLogin;
      this.tvAgreement = tvAgreement;
      this.tvFacebookLogin = tvFacebookLogin;
      this.tvGoogleLogin = tvGoogleLogin;
      this.tvLanguage = tvLanguage;
      this.tvPhoneLogin = tvPhoneLogin;
        this.agreeCheckBox = agreeCheckBox;
        this.svgaLogo = svgaLogo;
        this.loginButton = loginButton;
        this.registerText = registerText;
        this.forgotPasswordText = forgotPasswordText;
        this.wechatIcon = wechatIcon;
        this.qqIcon = qqIcon;
        this.weiboIcon = weiboIcon;
        this.agreementText = agreementText;
    }

    /**
     * Binds a view that was inflated from this layout elsewhere. The default component is whatever
     * was installed through DataBindingUtil.setDefaultComponent, or null if none was.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is non-null it supplies layout parameters, and attachToRoot decides whether the
     * inflated root is also added to it, as with LayoutInflater.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The integer is the layout id that DataBindingUtil uses to choose the binding class for this
     * view, and the cast relies on that choice being this type.
     */
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, 2131558487);
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step with the same layout id as bind, so both paths yield the
        // same binding type.
        return (ActivityLoginBinding)inflateInternal(inflater, 2131558487, root, attachToRoot, component);
    }
    /**
     * Uses no parent and no attachment, so the caller must place the returned root itself, for
     * example with setContentView.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityLoginBinding)inflateInternal(inflater, 2131558487, null, false, component);
    }
}
