/*
 * A LinearLayout panel driven from two sides: the IPanelHeightTarget callbacks, which
 * KeyboardUtil.attach feeds from window layout changes, resize it to the keyboard height and close
 * it when the keyboard appears, while handleShow and handleHide let the owner open or close it.
 */
package com.lee.module_base.view.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lee.module_base.view.kpswitch.IPanelHeightTarget;

/**
 * Panel that takes the soft keyboard's height and place: it closes while the keyboard is up and
 * opens (handleShow) with the keyboard's last height.
 */
public class KPSwitchPanelLinearLayout extends LinearLayout implements IPanelHeightTarget {

    public KPSwitchPanelLinearLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void refreshHeight(int panelHeight) {
        // Zero or negative heights are ignored, so a missing measurement never collapses the
        // panel.
        if (panelHeight <= 0) return;
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A view not yet added to a parent has no layout params, so new MATCH_PARENT-wide params
        // carry the height.
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, panelHeight));
        } else if (lp.height != panelHeight) {
            lp.height = panelHeight;
            requestLayout();
        }
    }

    @Override
    public void onKeyboardShowing(boolean showing) {
        // Only the keyboard appearing acts here; the keyboard hiding leaves the panel closed until
        // handleShow opens it.
        if (showing && getVisibility() == VISIBLE) {
            setVisibility(GONE);
        }
    }

    /**
     * Opens the panel.
     */
    public void handleShow() {
        setVisibility(VISIBLE);
    }

    public void handleHide() {
        setVisibility(GONE);
    }
}
