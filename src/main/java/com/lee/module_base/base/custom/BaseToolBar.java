/*
 * A title bar view that inflates R.layout.base_toolbar into itself and offers setters for its back
 * button, title, subtitle, menu, background and divider line. Construction applies the optional
 * XML style and title attributes through setStyle and setTitle, then routes back-button clicks to
 * this view's own accept, which calls onBackPressed on the hosting Activity. The view fields are
 * filled only when the context is an Activity, and every setter dereferences them. The text menu
 * and the icon menu share one slot: setMenu, setMenuBackground and setMenuIcon each show one and
 * hide the other.
 */
package com.lee.module_base.base.custom;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.lee.module_base.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;

import io.reactivex.functions.Consumer;

/**
 * Implements Consumer<View> so the toolbar itself can be passed to RxViewUtils as the back
 * button's click handler.
 */
public class BaseToolBar extends FrameLayout implements Consumer<View> {

    /**
     * These values match the ints read from the XML style attribute and the cases in setStyle; any
     * other int falls through to setStyle's default branch.
     */
    public static final short STYLE_BG_TRAN_FONT_WHITE = 0;
    public static final short STYLE_BG_WHITE_FONT_BLACK = 1;

    /**
     * Set only when the constructing context is an Activity; accept checks it for null before
     * using it.
     */
    private Activity activity;
    private View toolBarBg, toolBarLine;
    private ImageView toolBarBack;
    private TextView toolBarTitle, toolBarSubTitle;
    private TextView toolBarMenu;
    private ImageView toolBarMenuIcon;

    public BaseToolBar(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public BaseToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the layout with attachToRoot true, so the inflated views become children of this
     * FrameLayout and are looked up from the returned root.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // Without an Activity nothing is inflated and every view field stays null, so every setter
        // below needs an Activity context.
        if (activity == null) return;
        View view = activity.getLayoutInflater().inflate(R.layout.base_toolbar, this, true);
        toolBarBg = view.findViewById(R.id.toolBarBg);
        toolBarBack = view.findViewById(R.id.toolBarBack);
        toolBarTitle = view.findViewById(R.id.toolBarTitle);
        toolBarSubTitle = view.findViewById(R.id.toolBarSubTitle);
        toolBarMenu = view.findViewById(R.id.toolBarMenu);
        toolBarMenuIcon = view.findViewById(R.id.toolBarMenuIcon);
        toolBarLine = view.findViewById(R.id.toolBarLine);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BaseToolBar, 0, 0);
            int indexCount = a.getIndexCount();
            // getIndexCount and getIndex visit only the attributes actually set in XML, so an
            // unset style leaves the layout's own defaults untouched instead of forcing a style.
            for (int i = 0; i < indexCount; i++) {
                int index = a.getIndex(i);
                if (index == R.styleable.BaseToolBar_style)
                    setStyle(a.getInt(index, STYLE_BG_WHITE_FONT_BLACK));
                else if (index == R.styleable.BaseToolBar_title) {
                    setTitle(a.getString(index));
                }
            }
            // The TypedArray has to be recycled once reading is done and must not be read
            // afterwards.
            a.recycle();
        }
        // Registered last, after any style has set the back icon; the click arrives in accept with
        // the back view as its argument.
        RxViewUtils.setOnClickListeners(toolBarBack, this);
    }

    public View getBackView() {
        return toolBarBack;
    }

    public View getTitleView() {
        return toolBarTitle;
    }

    public void hideBack() {
        toolBarBack.setVisibility(GONE);
    }

    public void hideLine() {
        // Uses INVISIBLE, so the line keeps its space, whereas style 0 in setStyle removes it with
        // GONE.
        toolBarLine.setVisibility(INVISIBLE);
    }

    public void hideMenu() {
        toolBarMenu.setVisibility(GONE);
    }

    public void setBackIcon(int resId) {
        toolBarBack.setImageResource(resId);
    }

    /**
     * The argument goes through ResourceHelper.getColor, the same call setStyle makes with R.color
     * ids, so pass the same kind of value here and in the other color setters.
     */
    public void setBackgroundToolbar(int color) {
        toolBarBg.setBackgroundColor(ResourceHelper.getColor(color));
    }

    public void setLineColor(int color) {
        toolBarLine.setBackgroundColor(ResourceHelper.getColor(color));
    }

    /**
     * Shows the text menu and hides the icon menu but attaches no click handler.
     */
    public void setMenu(String text) {
        toolBarMenu.setText(text);
        toolBarMenuIcon.setVisibility(GONE);
        toolBarMenu.setVisibility(VISIBLE);
    }
    public void setMenu(String text, Consumer<View> clickConsumer) {
        toolBarMenu.setText(text);
        toolBarMenuIcon.setVisibility(GONE);
        toolBarMenu.setVisibility(VISIBLE);
        RxViewUtils.setOnClickListeners(toolBarMenu, clickConsumer);
    }

    public void setMenuBackground(int id) {
        toolBarMenu.setBackgroundResource(id);
        toolBarMenuIcon.setVisibility(GONE);
        toolBarMenu.setVisibility(VISIBLE);
    }

    public void setMenuColor(int color) {
        toolBarMenu.setTextColor(ResourceHelper.getColor(color));
    }

    public void setMenuEnable(boolean enable) {
        toolBarMenu.setEnabled(enable);
    }

    /**
     * Takes a color state list resource id, so the menu text color can follow the enabled state
     * set by setMenuEnable.
     */
    public void setMenuEnableColor(int enable) {
        ColorStateList colors = AppCompatResources.getColorStateList(getContext(), enable);
        toolBarMenu.setTextColor(colors);
    }

    public void setMenuIcon(int resId, Consumer<View> clickConsumer) {
        toolBarMenuIcon.setImageResource(resId);
        toolBarMenuIcon.setVisibility(VISIBLE);
        toolBarMenu.setVisibility(GONE);
        RxViewUtils.setOnClickListeners(toolBarMenuIcon, clickConsumer);
    }

    /**
     * The size is taken as sp, so 16 gives 16sp text that scales with the user's font setting.
     */
    public void setMenuSize(int size) {
        toolBarMenu.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Style 0 makes the line GONE, while style 1 and the default only recolor it without making it
     * visible, so switching from 0 to 1 leaves the line hidden until showLine is called.
     */
    public void setStyle(int style) {
        switch (style) {
            case STYLE_BG_TRAN_FONT_WHITE:
                toolBarBg.setBackgroundColor(ResourceHelper.getColor(R.color.c_transparent));
                toolBarBack.setImageResource(R.drawable.icon_title_bar_back);
                toolBarTitle.setTextColor(ResourceHelper.getColor(R.color.c_ffffff));
                toolBarSubTitle.setTextColor(ResourceHelper.getColor(R.color.c_ffffff));
                toolBarMenu.setTextColor(ResourceHelper.getColor(R.color.c_ffffff));
                toolBarLine.setVisibility(GONE);
                break;
            case STYLE_BG_WHITE_FONT_BLACK:
                toolBarBg.setBackgroundColor(ResourceHelper.getColor(R.color.c_ffffff));
                toolBarBack.setImageResource(R.drawable.icon_title_bar_back);
                toolBarTitle.setTextColor(ResourceHelper.getColor(R.color.c_333333));
                toolBarSubTitle.setTextColor(ResourceHelper.getColor(R.color.c_333333));
                toolBarMenu.setTextColor(ResourceHelper.getColor(R.color.c_666666));
                toolBarLine.setBackgroundColor(ResourceHelper.getColor(R.color.c_line_color_black));
                break;
            // Any style other than 0 or 1 gets a transparent background with the ic_back_black
            // icon and dark text.
            default:
                toolBarBg.setBackgroundColor(ResourceHelper.getColor(R.color.c_transparent));
                toolBarBack.setImageResource(R.drawable.ic_back_black);
                toolBarTitle.setTextColor(ResourceHelper.getColor(R.color.c_333333));
                toolBarSubTitle.setTextColor(ResourceHelper.getColor(R.color.c_333333));
                toolBarMenu.setTextColor(ResourceHelper.getColor(R.color.c_666666));
                toolBarLine.setBackgroundColor(ResourceHelper.getColor(R.color.c_line_color_black));
                break;
        }
    }

    public void setSubTitle(String sub) {
        // Null or empty hides the subtitle; the old text is left in place while hidden.
        if (TextUtils.isEmpty(sub)) {
            toolBarSubTitle.setVisibility(GONE);
        } else {
            toolBarSubTitle.setVisibility(VISIBLE);
            toolBarSubTitle.setText(sub);
        }
    }

    public void setSubTitleColor(int color) {
        toolBarSubTitle.setTextColor(ResourceHelper.getColor(color));
    }

    /**
     * Null and empty both clear the title to "".
     */
    public void setTitle(String subTitle) {
        if (TextUtils.isEmpty(subTitle)) {
            toolBarTitle.setText("");
        } else {
            toolBarTitle.setText(subTitle);
        }
    }

    public void setTitle(int name) {
        // Zero is treated as "no string resource" and clears the title instead of looking it up.
        if (name == 0) {
            toolBarTitle.setText("");
        } else {
            toolBarTitle.setText(ResourceHelper.getString(name));
        }
    }

    /**
     * Fades only the title and subtitle; setToolBarAlpha handles the background and line, and the
     * back and menu views are changed by neither.
     */
    public void setTitleAlpha(float alpha) {
        toolBarTitle.setAlpha(alpha);
        toolBarSubTitle.setAlpha(alpha);
    }

    public void setTitleColor(int textColor) {
        toolBarTitle.setTextColor(ResourceHelper.getColor(textColor));
    }

    public void setTitleSize(int size) {
        toolBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setToolBarAlpha(float alpha) {
        toolBarLine.setAlpha(alpha);
        toolBarBg.setAlpha(alpha);
    }

    public void showLine() {
        toolBarLine.setVisibility(VISIBLE);
    }

    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.toolBarBack &&
                activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.onBackPressed();
        }
    }

    public void showMenu() {
        toolBarMenu.setVisibility(VISIBLE);
    }
}
