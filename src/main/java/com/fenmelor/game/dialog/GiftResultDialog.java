/*
 * A result dialog switches between two states. showLoading shows the title and hides the number
 * and tip, while showGiftNumber hides the title and shows "+n" with the tip. Tapping the title
 * forwards to a confirm listener, and tapping the tip or gift image dismisses. The views are
 * looked up in createContentView, so both show methods need that to have run first.
 */
package com.fenmelor.game.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.view.dialog.CommonDialog;

public class GiftResultDialog extends CommonDialog {

    private OnConfirmListener confirmListener;

    private TextView titleText, numberText, tipText;
    private ImageView giftImage;

    public GiftResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_game_gift_result, null, false);
        titleText = view.findViewById(R.id.title);
        tipText = view.findViewById(R.id.tip);
        giftImage = view.findViewById(R.id.gift_icon);
        numberText = view.findViewById(R.id.price);
        return view;
    }

    public void showLoading() {
        titleText.setVisibility(View.VISIBLE);
        numberText.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void showGiftNumber(int number) {
        // A number of 50 displays "+50".
        numberText.setText("+" + number);
        titleText.setVisibility(View.GONE);
        numberText.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        // Outside touches do not close it, so the user leaves through the tip or gift image taps.
        setCanceledOnTouchOutside(false);
        tipText.setOnClickListener(view -> {
            dismiss();
        });
        giftImage.setOnClickListener(view -> {
            dismiss();
        });
        // The title tap does not dismiss; the confirm listener decides what follows, and a null
        // listener makes the tap do nothing.
        titleText.setOnClickListener(view -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
