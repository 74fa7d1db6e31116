package com.lee.module_base.view.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Switches between a panel (emoji, pictures...) and the soft keyboard without the layout jumping:
 * the switch button opens the panel in place of the keyboard, or the keyboard in place of the
 * panel.
 */
public final class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        /**
         * @param switchToPanel true when the panel was opened, false when the keyboard was.
         */
        void onClickSwitch(View view, boolean switchToPanel);
    }

    private KPSwitchConflictUtil() {
    }

    public static void attach(View panelLayout, View switchPanelKeyboardBtn) {
        attach(panelLayout, switchPanelKeyboardBtn, null, null);
    }

    public static void attach(View panelLayout, View switchPanelKeyboardBtn, View focusView) {
        attach(panelLayout, switchPanelKeyboardBtn, focusView, null);
    }

    public static void attach(final View panelLayout, View switchPanelKeyboardBtn, final View focusView,
                              final SwitchClickListener listener) {
        if (switchPanelKeyboardBtn == null) return;
        final View[] lastFocus = new View[1];
        switchPanelKeyboardBtn.setOnClickListener(v -> {
            View focus = focusView != null ? focusView : currentFocus(panelLayout);
            if (focus == null) focus = lastFocus[0]; else lastFocus[0] = focus;
            boolean toPanel = switchPanelAndKeyboard(panelLayout, focus);
            if (listener != null) listener.onClickSwitch(v, toPanel);
        });
    }

    /**
     * Opens the panel (hiding the keyboard) when it is closed, otherwise closes it and opens the
     * keyboard. Returns true when the panel was opened.
     */
    public static boolean switchPanelAndKeyboard(View panelLayout, View focusView) {
        View focus = focusView != null ? focusView : currentFocus(panelLayout);
        if (panelLayout.getVisibility() == View.VISIBLE) {
            panelLayout.setVisibility(View.GONE);
            if (focus != null) KeyboardUtil.showKeyboard(focus);
            return false;
        }
        showPanel(panelLayout);
        if (focus != null) KeyboardUtil.hideKeyboard(focus);
        return true;
    }

    public static void showPanel(View panelLayout) {
        panelLayout.setVisibility(View.VISIBLE);
    }

    public static void hidePanelAndKeyboard(View panelLayout) {
        if (panelLayout == null) return;
        View focus = currentFocus(panelLayout);
        if (focus != null) KeyboardUtil.hideKeyboard(focus);
        panelLayout.setVisibility(View.GONE);
    }

    private static View currentFocus(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) return ((Activity) context).getCurrentFocus();
        return view.getRootView().findFocus();
    }
}
