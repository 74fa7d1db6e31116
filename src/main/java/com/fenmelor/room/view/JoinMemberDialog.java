/*
 * Shows a confirm dialog that has a message, an optional coin amount and two buttons.
 * createContentView inflates the layout and keeps its views. Each chained setter writes into one
 * of those views and skips the work while the views are still null. The sure button always
 * dismisses after its listener runs. The cancel button dismisses only when it was given no
 * listener.
 */
package com.fenmelor.room.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.fenmelor.room.R;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.dialog.CommonDialog;

import io.reactivex.functions.Consumer;

public class JoinMemberDialog extends CommonDialog {

    private TextView tvSureDialog;
    private TextView tvCancelDialog;
    private TextView tv_content_tip;
    private TextView tvMoney;
    private TextView tvMoneyTitle;
    private ImageView ivCoin;

    public JoinMemberDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        // Inflated without a parent; the views found here are what the setters below write into.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_join_member_dialog, null, false);
        tvSureDialog = view.findViewById(R.id.tv_sure_dialog);
        tv_content_tip = view.findViewById(R.id.tv_content_tip);
        tvMoney = view.findViewById(R.id.tv_content);
        tvMoneyTitle = view.findViewById(R.id.tv_wealth);
        tvCancelDialog = view.findViewById(R.id.tv_cancel_dialog);
        ivCoin = view.findViewById(R.id.ivCoin);
        return view;
    }

    @Override
    protected void initView() {

    }

    /**
     * Returns this so calls can be chained; it does nothing while the views are unbound.
     */
    public JoinMemberDialog setContent(String content) {
        if (tv_content_tip != null) {
            tv_content_tip.setText(content);
        }

        return this;
    }

    public JoinMemberDialog setMoney(int content) {
        // Zero or negative amounts leave the coin, title and amount views as the layout defines
        // them, so these views only become visible here.
        if (tvMoney != null && content > 0) {
            tvMoneyTitle.setVisibility(View.VISIBLE);
            ivCoin.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText(String.valueOf(content));
        }

        return this;
    }

    /**
     * A textId of 0 leaves both the button's text and its click handling untouched.
     */
    public JoinMemberDialog setSure(@StringRes int textId, final ButtonListener buttonListener) {
        if (tvSureDialog != null) {
            if (textId != 0) {
                tvSureDialog.setText(textId);
                // The click goes through RxViewUtils rather than a plain listener; after the
                // listener runs, the dialog is always dismissed.
                RxViewUtils.setOnClickListeners(tvSureDialog, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (buttonListener != null) {
                            buttonListener.clickListener();
                        }
                        dismiss();
                    }
                });
            }
        }
        return this;
    }

    public JoinMemberDialog setCancel(@StringRes int textId, final ButtonListener buttonListener) {
        if (tvCancelDialog != null) {
            if (textId != 0) {
                tvCancelDialog.setText(textId);
                // With a listener given, the dialog stays open unless that listener dismisses it.
                tvCancelDialog.setOnClickListener(v -> {
                    if (buttonListener == null) {
                        dismiss();
                    } else {
                        buttonListener.clickListener();
                    }

                });
            }
        }
        return this;
    }


    public interface ButtonListener {
        void clickListener();
    }
}
