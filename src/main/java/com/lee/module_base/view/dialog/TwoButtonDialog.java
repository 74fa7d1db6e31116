/*
 * Shows a centred dialog with an optional title, body text and a cancel/confirm button pair, on
 * top of CommonDialog. createContentView inflates the layout and caches the views in fields. The
 * chained setters then configure those cached views, so they depend on that inflation having
 * happened first. Each button's handler calls the caller's listener when one is given and then
 * dismisses the dialog. cancelGone turns it into a single-button dialog.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.FontTextView;

/**
 * 普通的两个按钮的dialog  取消 确定
 */
public class TwoButtonDialog extends CommonDialog {


    private FontTextView tvTitleDialog;
    private TextView tvContentDialog;
    private TextView tvSureDialog;
    private TextView tvCancelDialog;

    public TwoButtonDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected View createContentView(ViewGroup container) {
        // The container parameter is ignored and the view is inflated without a parent, so the
        // layout root's layout_ attributes have nothing to attach to.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_two_button, null, false);
        tvTitleDialog = (FontTextView) view.findViewById(R.id.tv_title_dialog);
        tvContentDialog = (TextView) view.findViewById(R.id.tv_content_dialog);
        tvSureDialog = (TextView) view.findViewById(R.id.tv_sure_dialog);
        tvCancelDialog = (TextView) view.findViewById(R.id.tv_cancel_dialog);
        return view;
    }

    /**
     * Left empty because all wiring happens in createContentView and the setters.
     */
    @Override
    protected void initView() {

    }

    public TwoButtonDialog setTitle(String title) {
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null)
            tvTitleDialog.setText(title);
        return this;
    }

    /**
     * For id 0 the title is still made visible, but its text stays as the layout defines it.
     */
    public TwoButtonDialog setTitleRes(int title) {
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null && title != 0)
            tvTitleDialog.setText(ResourceHelper.getString(title));
        return this;
    }

    public TwoButtonDialog setContent(SpannableStringBuilder stringBuilder) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null)
            tvContentDialog.setText(stringBuilder);
        return this;
    }

    public TwoButtonDialog setContent(String content) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null)
            tvContentDialog.setText(content);
        return this;
    }

    /**
     * Same rule as setTitleRes: a zero id shows the content view without replacing its text.
     */
    public TwoButtonDialog setContentRes(int content) {
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null && content != 0)
            tvContentDialog.setText(ResourceHelper.getString(content));
        return this;
    }

    /**
     * One flag drives both settings, so outside-tap dismissal and general cancellation are always
     * switched on or off together.
     */
    public TwoButtonDialog setCancelableDialog(boolean cancelable) {

        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);
        return this;
    }

    /**
     * A zero label id skips both the text and the click handler, leaving the button with its
     * layout text and no handler from this method.
     */
    public TwoButtonDialog setCancel(int buttonCancel, final ButtonListener listener) {
        if (tvCancelDialog != null && buttonCancel != 0) {
            tvCancelDialog.setText(ResourceHelper.getString(buttonCancel));
            tvCancelDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null listener only dismisses; otherwise the callback runs first, so an
                    // exception thrown by it leaves the dialog open.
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
     * Mirrors setCancel for the confirm button, with the same zero-id and null-listener handling.
     */
    public TwoButtonDialog setSure(int buttonSure, final ButtonListener listener) {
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
     * Hides the cancel button with GONE rather than INVISIBLE, so it gives up its space in the
     * layout; its handler, if set, stays attached.
     */
    public TwoButtonDialog cancelGone() {
        if (tvCancelDialog != null) {
            tvCancelDialog.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Each dialog class declares its own nested listener type, so a TwoButtonDialog.ButtonListener
     * only fits this class's setters.
     */
    public interface ButtonListener {
        void clickListener();
    }
}
