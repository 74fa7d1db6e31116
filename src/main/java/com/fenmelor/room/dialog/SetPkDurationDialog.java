/*
 * Shows a non-cyclic wheel of PK durations supplied by the caller and, on confirm, saves the
 * chosen one for the current room through RoomRequest.updatePKTime. The list passed to the
 * constructor both labels the wheel and maps a wheel index back to a value in mPkTime. show()
 * fills the wheel and preselects the caller's current duration. A successful save passes the new
 * value to the listener and closes the dialog.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;
import com.fenmelor.room.R;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.common.CommonClickListener;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.adapter.ArrayWheelAdapter;

public class SetPkDurationDialog extends BaseBottomEnterDialog {
    private WheelView mWheelView;
    private int mPkTime;
    private List<Integer> times;

    private final int mCurrentPkTime;
    private final CommonClickListener<Integer> mCommonClickListener;

    public SetPkDurationDialog(@NonNull Context context, int currentPkTime, List<Integer> times, CommonClickListener<Integer> listener) {
        super(context);
        this.mCurrentPkTime = currentPkTime;
        this.times = times;
        LogUtils.eTag("VideoLivePK", "SetPkDurationDialog--times:" + times);
        this.mCommonClickListener = listener;
    }

    @Override
    protected void initViews(Context context) {
        initView(rootView);
    }

    private void initView(View rootView) {
        LogUtils.eTag("VideoLivePK", "initView--times:" + times);
        mWheelView = rootView.findViewById(R.id.wheel_view);
        mWheelView.setCyclic(false);
        // Looks the value up by index in times, so the labels built in show() must keep the same
        // order as this list.
        mWheelView.setOnItemSelectedListener(index -> mPkTime = times.get(index));

        RxViewUtils.setOnClickListeners(rootView.findViewById(R.id.id_tv_confirm), this::puDatePKTime);
    }


    public void puDatePKTime(View view) {
        // mPkTime stays 0 until the selection listener has run, so confirming before then does
        // nothing.
        if (mPkTime == 0) {
            return;
        }
        long roomId = AudioRoomManager.getInstance().getRoomId();
        LoadingDialog.getInstance(getContext()).show();
        // The loading dialog is dismissed on both success and error. On error this dialog stays
        // open so the user can confirm again.
        RoomRequest.updatePKTime(roomId, mPkTime, new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                LoadingDialog.getInstance(getContext()).dismiss();
                if (mCommonClickListener != null) {
                    mCommonClickListener.onCommonClick(mPkTime);
                }
                dismiss();
            }

            @Override
            public void onError(ApiException e) {
                LoadingDialog.getInstance(getContext()).dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // With no list there is nothing to show, so the dialog closes right after opening.
        if (times == null) {
            dismiss();
            return;
        }

        List<String> strings = new ArrayList<>();
        String minute = ResourceHelper.getString(R.string.text_minute1);
        // Each label is the number followed by the minute unit string, so 5 becomes 5 plus that
        // string.
        for (int time : times) {
            strings.add(time + minute);
        }

        mWheelView.setAdapter(new ArrayWheelAdapter<>(strings));
        // Start at mCurrentPkTime when it is offered, otherwise at the first item.
        mWheelView.setCurrentItem(Math.max(times.indexOf(mCurrentPkTime), 0));
        // Runs the selection listener for the preselected item, so mPkTime holds that value even
        // if the user confirms without scrolling.
        mWheelView.onItemSelected();
    }

    @Override
    protected int layoutResId() {
        return R.layout.fragment_set_pk_duration_dialog;
    }

}
