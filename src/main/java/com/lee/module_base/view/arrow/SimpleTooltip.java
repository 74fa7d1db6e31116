/*
 * Builds the whole bubble once, in the constructor. init creates or inflates the content, stacks
 * it with an arrow in a vertical container, and wraps that in a PopupWindow whose touch
 * interceptor applies the dismiss and modal settings. show posts to the anchor, measures the
 * container, places it centred above or below the anchor and optionally starts a bobbing animation
 * on the content alone. dismiss and the window's own close callback both lead to onDismiss, which
 * stops the animation and hands the tooltip to the listener once, then drops the listener; after
 * dismissal the tooltip cannot be shown again.
 */
package com.lee.module_base.view.arrow;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A tooltip bubble with an arrow pointing at an anchor view, shown above (Gravity.TOP) or below
 * (Gravity.BOTTOM) it in a popup window. The content is a text or a layout; it can bob gently
 * (animated) and close on touches inside or outside.
 */
public class SimpleTooltip implements PopupWindow.OnDismissListener {

    /**
     * Receives the tooltip once it closes, whether through dismiss, a touch handled by the
     * interceptor, or the window closing on its own.
     */
    public interface OnDismissListener {
        void onDismiss(SimpleTooltip tooltip);
    }

    private final Builder builder;
    private PopupWindow popupWindow;
    private View popupView;
    private View contentView;
    private ObjectAnimator animator;
    /**
     * Set before the window is asked to close and never cleared, so show, a show step already
     * posted and a second dismiss all do nothing afterwards.
     */
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        this.builder = builder;
        init();
    }

    private void init() {
        Context context = builder.context;
        // A layout resource takes priority over the plain text bubble. The text is only placed
        // into it when textViewId names a TextView in that layout; otherwise the text is not
        // shown.
        if (builder.contentLayout != 0) {
            contentView = LayoutInflater.from(context).inflate(builder.contentLayout, null, false);
            if (builder.text != null) {
                View textView = builder.textViewId != 0 ? contentView.findViewById(builder.textViewId) : null;
                if (textView instanceof TextView) ((TextView) textView).setText(builder.text);
            }
        } else {
            TextView textView = new TextView(context);
            textView.setText(builder.text);
            // Only an exactly black background gets white text; every other colour, dark ones
            // included, gets black text.
            textView.setTextColor(builder.backgroundColor == Color.BLACK ? Color.WHITE : Color.BLACK);
            int pad = (int) SimpleTooltipUtils.pxFromDp(8);
            textView.setPadding(pad, pad, pad, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(builder.backgroundColor);
            bg.setCornerRadius(SimpleTooltipUtils.pxFromDp(6));
            textView.setBackground(bg);
            contentView = textView;
        }
        // builder.padding is added on top of the padding the content already has, such as the 8 dp
        // of the plain text bubble, and is truncated to whole pixels.
        int padding = (int) builder.padding;
        contentView.setPadding(contentView.getPaddingLeft() + padding, contentView.getPaddingTop() + padding,
                contentView.getPaddingRight() + padding, contentView.getPaddingBottom() + padding);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        // The arrow points down when the bubble sits above the anchor (TOP). So for TOP the
        // content goes first in the container and the arrow last, and the other way round
        // otherwise.
        ArrowView arrow = new ArrowView(context, builder.arrowColor, builder.gravity == Gravity.TOP);
        int arrowW = (int) SimpleTooltipUtils.pxFromDp(12);
        int arrowH = (int) SimpleTooltipUtils.pxFromDp(6);
        LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(arrowW, arrowH);
        // Only a MATCH_PARENT tooltip stretches the content to the container width. Any other
        // width, fixed ones included, wraps the content, and the horizontally centred container
        // then centres it.
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                builder.width == ViewGroup.LayoutParams.MATCH_PARENT ? ViewGroup.LayoutParams.MATCH_PARENT
                        : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (builder.gravity == Gravity.TOP) {
            container.addView(contentView, contentLp);
            container.addView(arrow, arrowLp);
        } else {
            container.addView(arrow, arrowLp);
            container.addView(contentView, contentLp);
        }
        popupView = container;

        // builder.width is used as the window width unchanged, so it can be a pixel count,
        // WRAP_CONTENT or MATCH_PARENT.
        popupWindow = new PopupWindow(popupView, builder.width, ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With clipping off the window may extend past the screen edges, for example above an
        // anchor near the top.
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(this);
        // Touch coordinates are relative to the popup view, so a point outside 0..width by
        // 0..height, or an ACTION_OUTSIDE event, counts as outside. An outside touch is consumed
        // when it dismisses the tooltip, or when the tooltip is modal.
        popupWindow.setTouchInterceptor((v, event) -> {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= 0 && y >= 0 && x <= v.getWidth() && y <= v.getHeight();
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE || !inside) {
                if (builder.dismissOnOutsideTouch) {
                    dismiss();
                    return true;
                }
                return builder.modal;
            }
            // Inside the bubble only the finger lifting closes it, so one tap closes it once. Down
            // and move events return false and reach the content's views.
            if (event.getAction() == MotionEvent.ACTION_UP && builder.dismissOnInsideTouch) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    /**
     * Shows the tooltip once the anchor is laid out.
     */
    public void show() {
        // The work is posted to the anchor so it runs after the anchor's pending layout, when its
        // position and size are known. It is skipped if the tooltip was dismissed in the meantime
        // or the anchor no longer has a window.
        final View anchor = builder.anchorView;
        if (anchor == null || dismissed) return;
        anchor.post(() -> {
            if (dismissed || anchor.getWindowToken() == null) return;
            // Width spec: a positive width is exact. Otherwise the root view's width is the limit,
            // AT_MOST for WRAP_CONTENT and EXACTLY for MATCH_PARENT. The height is unspecified, so
            // the measured height covers the whole bubble plus the arrow.
            popupView.measure(View.MeasureSpec.makeMeasureSpec(
                    builder.width > 0 ? builder.width : anchor.getRootView().getWidth(),
                    builder.width == ViewGroup.LayoutParams.WRAP_CONTENT ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int popupWidth = builder.width == ViewGroup.LayoutParams.MATCH_PARENT
                    ? anchor.getRootView().getWidth() : popupView.getMeasuredWidth();
            // The popup is centred on the anchor. With the anchor at x 100 and 80 wide and a popup
            // 200 wide, x = 100 + 40 − 100 = 40. A MATCH_PARENT popup starts at 0.
            int x = builder.width == ViewGroup.LayoutParams.MATCH_PARENT ? 0
                    : location[0] + anchor.getWidth() / 2 - popupWidth / 2;
            // For TOP the popup's bottom edge, where the arrow tip is, meets the anchor's top
            // edge. Otherwise the arrow tip meets the anchor's bottom edge.
            int y = builder.gravity == Gravity.TOP
                    ? location[1] - popupView.getMeasuredHeight()
                    : location[1] + anchor.getHeight();
            // A negative x is raised to 0, which moves the bubble off centre but keeps its left
            // edge in the window; y is used as computed.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
            if (builder.animated) startAnimation();
        });
    }

    private void startAnimation() {
        // Zero stands for an unset distance and falls back to 4 dp. The content moves away from
        // the anchor and back without end: up for TOP, down otherwise. Each leg takes
        // animationDuration; the arrow stays where it is.
        float distance = builder.animationPadding;
        if (distance == 0) distance = SimpleTooltipUtils.pxFromDp(4);
        float delta = builder.gravity == Gravity.TOP ? -distance : distance;
        animator = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, 0, delta);
        animator.setDuration(builder.animationDuration);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public boolean isDismissed() {
        return dismissed;
    }

    public View getPopupView() {
        return popupView;
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        // A window that is not showing is not closed through PopupWindow, so onDismiss is called
        // directly to still cancel the animation and notify the listener.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            onDismiss();
        }
    }

    @Override
    public void onDismiss() {
        // This is also reached when the window closes without dismiss being called, so the flag is
        // set here as well.
        dismissed = true;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (builder.onDismissListener != null) {
            // The listener is cleared before it runs, so a dismiss it causes, or a later close
            // callback, cannot notify it a second time.
            OnDismissListener listener = builder.onDismissListener;
            builder.onDismissListener = null;
            listener.onDismiss(this);
        }
    }

    /**
     * The triangle pointing at the anchor.
     */
    private static final class ArrowView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * When true, the tooltip sits above the anchor: the tip is drawn at the bottom centre and
         * the base along the top. Otherwise the tip is at the top centre and the base along the
         * bottom.
         */
        private final boolean pointDown;

        ArrowView(Context context, int color, boolean pointDown) {
            super(context);
            this.pointDown = pointDown;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            // The same path is reused on every draw, so it is reset and rebuilt from the view's
            // current size each time.
            path.reset();
            if (pointDown) {
                path.moveTo(0, 0);
                path.lineTo(w, 0);
                path.lineTo(w / 2f, h);
            } else {
                path.moveTo(w / 2f, 0);
                path.lineTo(w, h);
                path.lineTo(0, h);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Collects the settings for one tooltip; each setter returns the builder so calls can be
     * chained. Defaults: below the anchor, content-wrapped width, black bubble and arrow, closing
     * on any touch, not modal, not animated, 800 ms per animation leg.
     */
    public static class Builder {
        private final Context context;
        private View anchorView;
        private int gravity = Gravity.BOTTOM;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean overlayMatchParent = true;
        private int arrowColor = Color.BLACK;
        private int backgroundColor = Color.BLACK;
        private CharSequence text;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private OnDismissListener onDismissListener;
        private boolean modal;
        private boolean animated;
        private long animationDuration = 800;
        /**
         * 0 means the 4 dp default.
         */
        private float animationPadding;
        /**
         * Extra pixels added to every side of the content, on top of its own padding.
         */
        private float padding;
        /**
         * 0 means no layout, and a plain text bubble is built from text and backgroundColor
         * instead.
         */
        @LayoutRes
        private int contentLayout;
        @IdRes
        private int textViewId;
        /**
         * Passed to the PopupWindow as its focusable flag when it is created.
         */
        private boolean focusable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        /**
         * Gravity.TOP shows the tooltip above the anchor, anything else below it.
         */
        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder overlayMatchParent(boolean overlayMatchParent) {
            this.overlayMatchParent = overlayMatchParent;
            return this;
        }

        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismiss) {
            this.dismissOnOutsideTouch = dismiss;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismiss) {
            this.dismissOnInsideTouch = dismiss;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            this.onDismissListener = listener;
            return this;
        }

        /**
         * A modal tooltip swallows touches outside it instead of passing them on.
         */
        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder animationDuration(long duration) {
            this.animationDuration = duration;
            return this;
        }

        public Builder animationPadding(float padding) {
            this.animationPadding = padding;
            return this;
        }

        public Builder padding(float padding) {
            this.padding = padding;
            return this;
        }

        /**
         * Without a text view id, text set on the builder is not shown in this layout.
         */
        public Builder contentView(@LayoutRes int layout) {
            this.contentLayout = layout;
            return this;
        }

        /**
         * A layout whose text view (textViewId) gets the tooltip text.
         */
        public Builder contentView(@LayoutRes int layout, @IdRes int textViewId) {
            this.contentLayout = layout;
            this.textViewId = textViewId;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public SimpleTooltip build() {
            if (anchorView == null) throw new IllegalArgumentException("anchorView is required");
            return new SimpleTooltip(this);
        }
    }
}
