/*
 * Shows a bottom-entering dialog with an optional title, body text, a slot for a caller-supplied
 * extra view, and cancel/confirm buttons. BaseBottomEnterDialog gets the layout id from
 * layoutResId and exposes the inflated rootView. initViews looks up the child views from that
 * rootView. The chained setters then fill those cached views, so they depend on initViews having
 * run. Both buttons run the caller's listener, if any, before dismissing, and cancelGone removes
 * the cancel button from the layout.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.FontTextView;

public class TwoButtonLeftRightBottomDialog  extends BaseBottomEnterDialog {

    private FontTextView tvTitleDialog;
    private TextView tvContentDialog;
    private FrameLayout extraContainer;
    private TextView tvSureDialog;
    private TextView tvCancelDialog;

    public TwoButtonLeftRightBottomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initViews(Context context) {
        // rootView comes from the base class; each lookup here needs the matching id to exist in
        // dialog_two_button_leftright_bottom, or the field stays null.
        tvTitleDialog = (FontTextView) rootView.findViewById(R.id.tv_title_dialog);
        extraContainer =(FrameLayout) rootView.findViewById(R.id.extra_container);
        tvContentDialog = (TextView) rootView.findViewById(R.id.tv_content_dialog);
        tvSureDialog = (TextView) rootView.findViewById(R.id.tv_sure_dialog);
        tvCancelDialog = (TextView) rootView.findViewById(R.id.tv_cancel_dialog);
    }

    /**
     * Supplies the layout the base class inflates into rootView before initViews reads views from
     * it.
     */
    @Override
    protected int layoutResId() {
        return R.layout.dialog_two_button_leftright_bottom;
    }

    public TwoButtonLeftRightBottomDialog setTitle(String title) {
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null)
            tvTitleDialog.setText(title);
        return this;
    }

    /**
     * For id 0 the title becomes visible but keeps whatever text the layout gives it.
     */
    public TwoButtonLeftRightBottomDialog setTitleRes(int title) {
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null && title != 0)
            tvTitleDialog.setText(ResourceHelper.getString(title));
        return this;
    }

    public TwoButtonLeftRightBottomDialog setContent(SpannableStringBuilder stringBuilder) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null)
            tvContentDialog.setText(stringBuilder);
        return this;
    }

    public TwoButtonLeftRightBottomDialog setContent(String content) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null)
            tvContentDialog.setText(content);
        return this;
    }

    /**
     * A zero id shows the content view without replacing the layout's text.
     */
    public TwoButtonLeftRightBottomDialog setContentRes(int content) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null && content != 0)
            tvContentDialog.setText(ResourceHelper.getString(content));
        return this;
    }

    /**
     * Clearing the container first means each call replaces the previous extra view, so the slot
     * holds at most one child. A view that already has a parent makes addView throw.
     */
    public TwoButtonLeftRightBottomDialog setExtraView(View content) {
        extraContainer.removeAllViews();
        extraContainer.addView(content);
        return this;
    }

    /**
     * One flag sets both outside-tap dismissal and general cancellation, so they never differ
     * after this call.
     */
    public TwoButtonLeftRightBottomDialog setCancelableDialog(boolean cancelable) {

        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        return this;
    }

    /**
     * A zero label id skips both the text and the click handler, so the button keeps its layout
     * text.
     */
    public TwoButtonLeftRightBottomDialog setCancel(int buttonCancel, final ButtonListener listener) {
        if (tvCancelDialog != null && buttonCancel != 0) {
            tvCancelDialog.setText(ResourceHelper.getString(buttonCancel));
            tvCancelDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before dismiss, so it still sees the dialog open; if it
                    // throws, dismiss is not reached.
                    if (listener == null) {
                        dismiss();
                    } else {
                        listener.clickListener();
                        dismiss();
                    }
                }
            });
        }
        return this;
    }

    /**
     * Same handling as setCancel: id 0 leaves the button untouched, and a null listener just
     * dismisses.
     */
    public TwoButtonLeftRightBottomDialog setSure(int buttonSure, final ButtonListener listener) {
        if (tvSureDialog != null && buttonSure != 0) {
            tvSureDialog.setText(ResourceHelper.getString(buttonSure));
            tvSureDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        dismiss();
                    } else {
                        listener.clickListener();
                        dismiss();
                    }
                }
            });
        }
        return this;
    }

    /**
     * GONE frees the cancel button's space so the confirm button can take it; any click handler
     * already set stays attached.
     */
    public TwoButtonLeftRightBottomDialog cancelGone() {
        if (tvCancelDialog != null) {
            tvCancelDialog.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Nested per class, so this listener type is not interchangeable with the same-named ones in
     * the other dialog classes.
     */
    public interface ButtonListener {
        void clickListener();
    }
}
