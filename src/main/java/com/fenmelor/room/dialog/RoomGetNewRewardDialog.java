/*
 * Shows a reward notice with a single button that can be dismissed by tapping outside. Tapping the
 * button posts two EventBus events, one asking for a room dialog of type RoomGiftSlice under
 * EVENT_CREATE_ROOM_DIALOG and an OpenGiftSliceEvent, and then closes the dialog.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.fenmelor.room.slice.RoomGiftSlice;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

public class RoomGetNewRewardDialog extends CommonDialog {

    public RoomGetNewRewardDialog(@NonNull final Context context) {
        super(context);
        // Lets a tap outside the dialog close it without posting any events.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected View createContentView(final ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(2131558694, parent, false);
    }

    @Override
    protected void initView() {
        TextView btn = findViewById(R.id.tvBtn);

        RxViewUtils.setOnClickListeners(btn, view -> {

            // Both events are posted in this order before dismissing; the OpenGiftSliceEvent
            // carries the flags false and true.
            EventBus.getDefault().post(new BaseEvent<>(EventKey.EVENT_CREATE_ROOM_DIALOG, RoomGiftSlice.class));
            EventBus.getDefault().post(new OpenGiftSliceEvent(false, true));
            dismiss();
        });
    }
}
