/*
 * Bottom dialog that turns the room's mic heat feature on and off and resets its values. Each
 * show() calls setUi, which reads the room info's isRoomMicHotShow flag to show either the start
 * button or the clear and stop buttons. Start sends the enable request at once, while stop and
 * clear first ask for confirmation in a TwoButtonDialog. On success each updates the shared
 * AudioRoomManager state to match the server: start sets the flag to true, stop sets it to false
 * and zeroes every mic's heat, and clear zeroes the heat without changing the flag. Each success
 * then posts a MicChangeEvent so other views redraw, and closes the dialog; on error the dialog
 * stays open and nothing changes.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.HideMaskSlice;
import com.lee.module_base.api.bean.event.MicChangeEvent;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomFirePowerDialog extends BaseBottomEnterDialog {

    /**
     * closev and openV are the two state views; setUi keeps exactly one of them visible.
     */
    private View closev;
    private View openV;
    private TextView tvClear;
    private TextView tvStart;
    private TextView tvStop;

    public RoomFirePowerDialog(@NonNull final Context context) {
        super(context);
    }

    /**
     * 清空
     *
     * @param view
     */

    private void clear(View view) {
        // The clear request is sent only after the user confirms; cancel just closes the
        // confirmation.
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
        twoButtonDialog.setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
            @Override
            public void clickListener() {
                RoomRequest.clearRoomMicHot(AudioRoomManager.getInstance().getRoomId(), new RequestCallback<RoomInfoBean>() {
                    @Override
                    public void onError(final ApiException ex) {

                    }

                    @Override
                    public void onSuccess(final RoomInfoBean bean) {
                        // Local mic heat values are zeroed to match the server instead of
                        // reloading room info; the show flag is left as it was, so the feature
                        // stays on.
                        List<MicInfo> ms = AudioRoomManager.getInstance().getMicInfoList();
                        if (ms != null) {
                            for (MicInfo m : ms) {
                                m.setMicHot(0L);
                            }
                        }
                        // The event is posted even when the mic list is null, so listeners always
                        // redraw.
                        EventBus.getDefault().post(new MicChangeEvent());
                        dismiss();
                    }
                });
            }
        }).setCancel(R.string.cancel, null).setContent(ResourceHelper.getString(R.string.are_you_sure_clear_fire_power)).show();

    }


    /**
     * 设置UI
     */
    private void setUi() {
        // A missing room info is treated the same as the feature being off, so only the start
        // button appears.
        if (AudioRoomManager.getInstance().getRoomInfoBean() != null && AudioRoomManager.getInstance().getRoomInfoBean().isRoomMicHotShow()) {
            tvStart.setVisibility(View.GONE);
            tvClear.setVisibility(View.VISIBLE);
            tvStop.setVisibility(View.VISIBLE);
            openV.setVisibility(View.VISIBLE);
            closev.setVisibility(View.GONE);
        } else {
            tvStart.setVisibility(View.VISIBLE);
            tvClear.setVisibility(View.GONE);
            tvStop.setVisibility(View.GONE);
            openV.setVisibility(View.GONE);
            closev.setVisibility(View.VISIBLE);
        }
    }

    private void start(View view) {
        // The local flag is set only after the server confirms, so a failed request leaves the UI
        // state unchanged.
        RoomRequest.changeRoomMicHot(AudioRoomManager.getInstance().getRoomId(), true, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(final ApiException ex) {

            }

            @Override
            public void onSuccess(final RoomInfoBean bean) {
                RoomInfoBean info = AudioRoomManager.getInstance().getRoomInfoBean();
                if (info != null) {
                    info.setRoomMicHotShow(true);
                }
                EventBus.getDefault().post(new MicChangeEvent());
                // Start and stop post HideMaskSlice as well as MicChangeEvent; clear posts only
                // MicChangeEvent.
                EventBus.getDefault().post(new HideMaskSlice());
                dismiss();
            }
        });
    }

    private void stop(View view) {
        TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getContext());
        twoButtonDialog.setSure(R.string.sure, new TwoButtonDialog.ButtonListener() {
            @Override
            public void clickListener() {
                RoomRequest.changeRoomMicHot(AudioRoomManager.getInstance().getRoomId(), false, new RequestCallback<RoomInfoBean>() {
                    @Override
                    public void onError(final ApiException ex) {

                    }

                    @Override
                    public void onSuccess(final RoomInfoBean bean) {
                        // Expects the room info to be loaded here, since its flag is set directly
                        // on it.
                        AudioRoomManager.getInstance().getRoomInfoBean().setRoomMicHotShow(false);
                        List<MicInfo> ms = AudioRoomManager.getInstance().getMicInfoList();
                        // Turning the feature off also zeroes every mic's heat, for example a mic
                        // at 120 shows 0 afterwards.
                        if (ms != null && ms.size() > 0) {
                            for (MicInfo m : ms) {
                                m.setMicHot(0L);
                            }
                        }
                        EventBus.getDefault().post(new MicChangeEvent());
                        EventBus.getDefault().post(new HideMaskSlice());
                        dismiss();
                    }
                });
            }
        }).setCancel(R.string.cancel, null).setContent(ResourceHelper.getString(R.string.are_you_sure_close_fire_power)).show();
    }

    @Override
    protected void initViews(final Context mContext) {
        tvStart = rootView.findViewById(R.id.tvStart);
        tvStop = rootView.findViewById(R.id.tvStop);
        tvClear = rootView.findViewById(R.id.tvClear);
        openV = rootView.findViewById(R.id.openV);
        closev = rootView.findViewById(R.id.closev);
        // Each button goes through RxViewUtils rather than a plain click listener.
        RxViewUtils.setOnClickListeners(tvStart, view -> {
            start(view);
        });

        RxViewUtils.setOnClickListeners(tvStop, view -> {
            stop(view);
        });

        RxViewUtils.setOnClickListeners(tvClear, view -> {
            clear(view);
        });
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the buttons match the current room state every time the
        // dialog is opened.
        setUi();
    }

    @Override
    protected int layoutResId() {
        return 2131559384;
    }
}
