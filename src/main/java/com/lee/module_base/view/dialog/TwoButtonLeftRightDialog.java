/*
 * Builds a dialog with a title, a content line, an optional extra view and two buttons.
 * createContentView inflates the layout and caches its views, and the chainable setters then fill
 * those views in. Each setter returns this so calls can be strung together. The button setters
 * install click handlers that run an optional ButtonListener and then dismiss the dialog.
 */
package com.lee.module_base.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lee.module_base.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.view.FontTextView;

public  class TwoButtonLeftRightDialog extends CommonDialog {

    private AccountCancellationDialog dialog;

    /**
     * Each view field is null until createContentView looks it up in the inflated layout.
     */
    private TextView tvContentDialog;
    private TextView tvSureDialog;
    private TextView tvCancelDialog;

    private FontTextView tvTitleDialog;

    private FrameLayout extraContainer;

    /**
     * Hides the cancel button with GONE, so it takes no space, rather than just disabling it; does
     * nothing if the views have not been created yet.
     */
    public TwoButtonLeftRightDialog cancelGone() {
        if (tvCancelDialog != null) {
            tvCancelDialog.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Callback for a button click; it runs before the dialog dismisses itself.
     */
    public interface ButtonListener {
        void clickListener();
    }

    public TwoButtonLeftRightDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Nothing to set up here, since every view is found in createContentView.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected View createContentView(ViewGroup rootView) {
        // Inflated without a parent, so the rootView argument is not used; the returned view
        // becomes the dialog content.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_two_button_leftright,
                null, false);
        tvTitleDialog = inflate.findViewById(R.id.tv_title_dialog);
        extraContainer = inflate.findViewById(R.id.extra_container);
        tvContentDialog = inflate.findViewById(R.id.tv_content_dialog);
        tvSureDialog = inflate.findViewById(R.id.tv_sure_dialog);
        tvCancelDialog = inflate.findViewById(R.id.tv_cancel_dialog);
        return inflate;
    }

    //设置内容
    public TwoButtonLeftRightDialog setContent(String s) {
        // Makes the content line visible before setting the text, so it shows even if it had been
        // hidden.
        tvContentDialog.setVisibility(View.VISIBLE);
        if (tvContentDialog != null) {
            tvContentDialog.setText(s);
        }
        return this;
    }

    public TwoButtonLeftRightDialog setExtraView(View view) {
        // Clears the container first, so only the most recently set extra view is shown.
        extraContainer.removeAllViews();
        extraContainer.addView(view);
        return this;
    }




    public TwoButtonLeftRightDialog setContent(SpannableStringBuilder spannableStringBuilder) {
        tvContentDialog.setVisibility(View.VISIBLE);

        if (tvContentDialog != null) {
            tvContentDialog.setText(spannableStringBuilder);
        }
        return this;
    }

    public TwoButtonLeftRightDialog setContentRes(int id) {
        tvContentDialog.setVisibility(View.VISIBLE);
        // An id of 0 keeps the current text, although the view has already been made visible.
        if (tvContentDialog != null && id != 0) {
            String content = ResourceHelper.getString(id);
            tvContentDialog.setText(content);
        }
        return this;
    }

    public TwoButtonLeftRightDialog setCancel(int id, ButtonListener listener) {
        // With id 0 neither the label nor the click handler is set, so the button keeps its layout
        // text and any earlier handler.
        if (tvCancelDialog != null && id != 0) {
            tvCancelDialog.setText(ResourceHelper.getString(id));
            tvCancelDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener the button only closes the dialog; otherwise the listener
                    // runs first and the dialog dismisses afterwards.
                    if (listener == null) {
                        TwoButtonLeftRightDialog.this.dismiss();
                    } else {
                        listener.clickListener();
                        TwoButtonLeftRightDialog.this.dismiss();
                    }
                }
            });
        }
        return this;
    }

    //设置确定的文字
    public TwoButtonLeftRightDialog setSure(int id, ButtonListener listener) {
        // Same rules as setCancel: id 0 changes nothing, and a click runs the listener, if any,
        // before dismissing.
        if (tvSureDialog != null && id != 0) {
            tvSureDialog.setText(ResourceHelper.getString(id));
            tvSureDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        TwoButtonLeftRightDialog.this.dismiss();
                    } else {
                        listener.clickListener();
                        TwoButtonLeftRightDialog.this.dismiss();
                    }
                }
            });
        }
        return this;
    }

    //设置标题内容
    public TwoButtonLeftRightDialog setTitle(String title) {
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null) {
            tvTitleDialog.setText(title);
        }
        return this;
    }

    //设置标题ID
    public TwoButtonLeftRightDialog setTitleRes(int id) {
        // Id 0 shows the title view but leaves its current text unchanged.
        tvTitleDialog.setVisibility(View.VISIBLE);
        if (tvTitleDialog != null && id != 0) {
            String content = ResourceHelper.getString(id);
            tvTitleDialog.setText(content);
        }
        return this;
    }


    //设置点击外部
    public TwoButtonLeftRightDialog setCancelableDialog(boolean cancel) {
        // One flag drives both outside-touch and back-key cancelling; for example, false keeps the
        // dialog open until a button dismisses it.
        this.setCanceledOnTouchOutside(cancel);
        this.setCancelable(cancel);
        return this;
    }

}
