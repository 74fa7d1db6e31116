/*
 * Collects a room number, falling back to the last played room id saved in shared preferences when
 * the field is empty. show reads that id on each showing and puts it into the hint. The OK tap
 * passes either the typed text or the saved id to the listener. The dialog stays open after
 * confirming unless the listener closes it.
 */
package com.fenmelor.game.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.CommonDialog;

import io.reactivex.functions.Consumer;

public class JoinRoomDialog extends CommonDialog {

    private OnRoomNumberListener listener;
    private TextView tvOk, tvCancel;

    private EditText input;
    /**
     * This is refreshed on every show; when it is empty or null there is no fallback, and an empty
     * input is rejected with a toast.
     */
    private String lastRoomId;

    public JoinRoomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_join_room, null, false);
        tvOk = view.findViewById(R.id.tv_ok);
        tvCancel = view.findViewById(R.id.tv_cancel);
        input = view.findViewById(R.id.room_number);
        return view;
    }

    public void setListener(OnRoomNumberListener l) {
        this.listener = l;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        RxViewUtils.setOnClickListeners(tvCancel, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                dismiss();
            }
        });
        RxViewUtils.setOnClickListeners(tvOk, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // Typed text wins over the saved id: empty input with saved id "123" sends "123",
                // while typed "456" sends "456". The text is not trimmed, so spaces count as
                // input.
                String number = input.getText().toString();
                if (TextUtils.isEmpty(number) && TextUtils.isEmpty(lastRoomId)) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.enter_room_number_hint));
                    return;
                }
                if (listener != null) {
                    listener.onRoomNumberConfirmed(TextUtils.isEmpty(number) ? lastRoomId : number);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Read on every show, so an id saved between showings is picked up.
        lastRoomId = SPUtils.getInstance().getString("LAST_PLAY_GAME_ROOM_ID");
        // The hint changes only when an id is saved; otherwise the layout's own hint stays.
        if (!TextUtils.isEmpty(lastRoomId)) {
            input.setHint(ResourceHelper.format(R.string.last_played_room_number, lastRoomId));
        }
    }

    public interface OnRoomNumberListener {
        void onRoomNumberConfirmed(String roomNumber);
    }
}
