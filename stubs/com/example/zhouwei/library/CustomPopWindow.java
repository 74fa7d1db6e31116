// Stand-in for CustomPopWindow (com.github.pinguo-zhouwei:CustomPopwindow, not served): a
// PopupWindow set up through PopupWindowBuilder (content view, size, focus, outside touch,
// animation, dismiss listener).
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        View content = builder.contentView;
        int width = builder.width != 0 ? builder.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = builder.height != 0 ? builder.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(content, width, height, builder.focusable);
        if (builder.animationStyle != -1) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        if (builder.outsideTouchable) {
            // Outside touches only reach the window when it has a background.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (builder.onDismissListener != null) {
            popupWindow.setOnDismissListener(builder.onDismissListener);
        }
        if (content != null && (builder.width == 0 || builder.height == 0)) {
            content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        }
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public CustomPopWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public void dissmiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final Context context;
        private View contentView;
        private int width;
        private int height;
        private boolean focusable = true;
        private boolean outsideTouchable = true;
        private int animationStyle = -1;
        private PopupWindow.OnDismissListener onDismissListener;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View view) {
            this.contentView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public PopupWindowBuilder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public PopupWindowBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
