package com.lee.module_base.view.kpswitch;

/**
 * A panel that takes the soft keyboard's place: it gets the keyboard height and hears when the
 * keyboard shows or hides.
 */
public interface IPanelHeightTarget {

    void refreshHeight(int panelHeight);

    int getHeight();

    void onKeyboardShowing(boolean showing);
}
