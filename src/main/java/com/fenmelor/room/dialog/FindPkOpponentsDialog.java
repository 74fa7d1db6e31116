/*
 * Bottom dialog shown while the host waits for an answer to a PK invitation, with an elapsed-time
 * label and a cancel button. showDialog(sec) sets the starting offset, shows the dialog, and
 * starts a one-second timer that rewrites the label. Cancel sends the cancel request; on success
 * it posts LocalHostCancelPKInviteEvent and closes. While attached to a window the dialog listens
 * on EventBus, and a refusal, expiry or agreement event closes it if it is showing. dismiss stops
 * the timer.
 */
package com.fenmelor.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenmelor.base.AgreeVideoPkInviteEvent;
import com.fenmelor.base.LocalHostCancelPKInviteEvent;
import com.fenmelor.base.RefundVideoPkInviteEvent;
import com.fenmelor.base.VideoPkInviteRequestExpireEvent;
import com.fenmelor.room.R;
import com.fenmelor.util.VideoPkErrorToast;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.dialog.BaseBottomEnterDialog;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.RxViewUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FindPkOpponentsDialog extends BaseBottomEnterDialog implements Consumer<View> {

    private RxTimer rxTimer;

    private TextView countdown, tvCancel;
    /**
     * The starting second; each tick's count is added to it to form the displayed time.
     */
    private long endTime; // 计时起始秒数

    public FindPkOpponentsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int layoutResId() {
        return R.layout.dialog_search_pk_opponent;
    }

    /**
     * 取消pk
     */
    private void cancelPkInvite() {

        RoomRequest.getCancelUserVideoPkInvite(new RequestCallback<Integer>() {
            @Override
            public void onError(ApiException t) {
                // A null exception gives no toast; the dialog stays open on any error.
                if(t != null){
                    VideoPkErrorToast.showPkError(t.getCode());
                }
            }

            @Override
            public void onSuccess(Integer mesMap) {
                EventBus.getDefault().post(new LocalHostCancelPKInviteEvent());
                dismiss();
            }
        });
    }

    private void initView(View view) {
        countdown = view.findViewById(R.id.countdown);
        tvCancel = view.findViewById(R.id.tv_cancel);
        RxViewUtils.setOnClickListeners(tvCancel, this);
    }

    /**
     * 定时
     */
    private void timer() {
        rxTimer = new RxTimer();

        rxTimer.interval(0, 1000, new RxTimer.RxAction() {
            @Override
            public void action(long time) {
                // Example: endTime 5 at tick 3 gives 8, shown as "(00:08)"; 12 is shown as
                // "(00:12)".
                long newTime = endTime + time;
                String timeText = "";
                if (newTime >= 10){
                    timeText = "(00:" + newTime + ")";
                }else{
                    timeText = "(00:0"+newTime+")";
                }
                countdown.setText(ResourceHelper.getString(R.string.cancel) + timeText);
            }
        });
    }


    @Override
    public void dismiss() {
        // Stops ticks from updating a closed dialog; clearing the field makes a repeat dismiss
        // skip this.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        super.dismiss();
    }

    @Override
    protected void initViews(Context context) {
        initView(rootView);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistering on detach, so the subscriber methods only run
        // while the window is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    /**
     * pk 被拒绝了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedRefundVideoPkInvite(RefundVideoPkInviteEvent event) {
        LogUtils.dTag("VideoLivePK", "当前主播发起的pk邀请都被拒绝：" + event);
        // Each handler closes the dialog only if it is still showing.
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * pk超过倒计时时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedVideoPkInviteRequestExpire(VideoPkInviteRequestExpireEvent event) {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * pk被同意了
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedAgreeVideoPkInvite(AgreeVideoPkInviteEvent event) {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_cancel) {
            cancelPkInvite();
        }
    }

    public void showDialog(int sec) {
        // Example: sec 10 gives an offset of 5, and so does sec 20, so the label starts at
        // "(00:05)".
        endTime = Math.abs(15 - sec);
        show();
        // The timer starts after show, and its first tick fires with no delay.
        timer();
    }

}
