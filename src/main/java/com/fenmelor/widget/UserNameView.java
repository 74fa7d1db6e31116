/*
 * A compound view that inflates a name text view and a badge image. Its text size, style, colour
 * and badge size come from XML attributes or defaults, and init applies them. applyDecoration
 * sends "badge" to setBadge and any other type to setColorName. Both methods look the item up by
 * id in DressUpManager and leave the view unchanged or hidden when no item is found. setBadge
 * chooses between an SVGA animation and a static image, and sets the badge view's clearing flags
 * to match the chosen mode.
 */
package com.fenmelor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.R;
import com.fenmelor.room.utils.SVGAUtils;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.staticbean.ColorNickItemBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.ScreenUtil;
import com.lee.module_base.widget.NikeNameTextView;

/**
 * 用户昵称控件（带动画勋章）
 */
public class UserNameView extends LinearLayout {
    /**
     * Side length of the badge in dp; the default is 30.
     */
    private int avatarSize;

    private int textColor;
    /**
     * A value of 1 selects bold and anything else normal. The code-only constructor leaves it at
     * 0, which is normal.
     */
    private int textStyle;
    /**
     * Name size in sp; the default is 16.
     */
    private int textSize;
    private HeadSvgaImageView badgeView;

    private NikeNameTextView nameView;

    public UserNameView(@NonNull Context context) {
        super(context);
        textSize = 16;
        avatarSize = 30;
        textColor = 0xFFFFFFFF;
        init(context);
    }

    public UserNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Size attributes are read as plain ints, and init later treats them as sp and dp.
        @SuppressLint("Recycle") TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UserNameView);
        textSize = array.getInt(R.styleable.UserNameView_nameTextSize, 16);
        textStyle = array.getInt(R.styleable.UserNameView_nameTextStyle, 0);
        avatarSize = array.getInt(R.styleable.UserNameView_avatarSize, 30);
        textColor = array.getColor(R.styleable.UserNameView_nameTextColor, 0xFFFFFFFF);
        array.recycle();
        init(context);
    }

    /**
     * Must run after the fields are filled, since it applies them to the inflated children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_user_name, this);
        nameView = findViewById(R.id.tv_name);
        badgeView = findViewById(R.id.badge);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        nameView.setTextColor(textColor);
        if (textStyle == 1) {
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        ViewGroup.LayoutParams layoutParams = badgeView.getLayoutParams();
        // The badge is resized only when the inflated layout gave it layout params.
        if (layoutParams != null) {
            layoutParams.height = ScreenUtil.dp2px(avatarSize);
            layoutParams.width = ScreenUtil.dp2px(avatarSize);
            badgeView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the name in the style and colour of the item with this id; an unknown id leaves the
     * name view untouched.
     */
    private void setColorName(int id) {
        ColorNickItemBean itemBean = DressUpManager.getColorNameById(id);
        if (itemBean != null) {
            int type = itemBean.getType();
            nameView.setVisibility(VISIBLE);
            nameView.setType(type, itemBean.getColor());
        }
    }

    /**
     * 设置徽章
     */
    public void setBadge(int badgeId, boolean animate) {
        BadgeItemBean badgeById = DressUpManager.getBadgeById(badgeId);
        // Hiding first means a missing item leaves no stale badge from an earlier call.
        badgeView.setVisibility(GONE);
        if (badgeById != null) {
            badgeView.setVisibility(VISIBLE);
            if (animate) {
                String image = badgeById.getImage();
                String resource = badgeById.getResource();
                if (!TextUtils.isEmpty(resource)) {
                    if (resource.endsWith("svga")) {
                        SVGAUtils.displayBadgeAnim(badgeView, resource, true);
                        badgeView.setClearsAfterDetached(true);
                        badgeView.setDelete(false);
                    } else {
                        badgeView.setClearsAfterDetached(false);
                        badgeView.setDelete(true);
                        ImageUtil.displayStaticImage(badgeView, UrlManager.getRealHeadPath(image), 0);
                    }
                } else {
                    badgeView.setClearsAfterDetached(false);
                    badgeView.setDelete(true);
                    ImageUtil.displayStaticImage(badgeView, UrlManager.getRealHeadPath(image), 0);
                }
            } else {
                String memberIcon = badgeById.getImage();
                if (!TextUtils.isEmpty(memberIcon)) {
                    badgeView.setClearsAfterDetached(false);
                    badgeView.setDelete(true);
                    ImageUtil.displayStaticImage(badgeView, UrlManager.getRealHeadPath(memberIcon), 0);
                } else {
                    badgeView.setVisibility(GONE);
                }
            }

        } else {
            badgeView.setVisibility(GONE);
        }

    }

    public void setBadgeLayout(int size, int start, int end) {
        // The cast assumes the badge's parent is a RelativeLayout and throws ClassCastException
        // otherwise. All sizes and margins are given in dp.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
        if (params != null) {
            params.height = ScreenUtil.dp2px(size);
            params.width = ScreenUtil.dp2px(size);
            params.setMarginStart(ScreenUtil.dp2px(start));
            params.setMarginEnd(ScreenUtil.dp2px(end));
            badgeView.setLayoutParams(params);
        }
    }

    //以默认颜色显示昵称
    public void showDefaultName() {
        nameView.setVisibility(VISIBLE);
        // Type 0 with white is the plain default style.
        nameView.setType(0, "#ffffff");//默认颜色
    }

    public void applyDecoration(String type, int id, boolean animate) {
        // Only the exact string "badge" selects a badge; any other value, including null, is
        // treated as a colour-name id.
        if ("badge".equals(type)) {
            setBadge(id, animate);
        } else {
            setColorName(id);
        }
    }

    //设置用户名
    public void setName(String name) {
        nameView.setText(name);
        nameView.setVisibility(VISIBLE);
    }

    //设置字体大小sp
    public void setTextSize(float size) {
        // The size is in sp, the same unit init uses.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
