/*
 * Shows a combo button after a gift is sent, so the user can send the same gift again within a
 * five-second countdown. OpenGiftComboEvent stores the gift, count, recipients and flags, shows
 * the panel and starts the countdown. Each tap resends through the package or the paid gift
 * request, and on success it posts local gift messages and restarts the countdown. When the
 * countdown ends, sendType becomes 1 and the panel hides. The shared combo flag in
 * RoomMessageManager is set to true on each tap and back to false on show and hide.
 */
package com.fenmelor.room.slice;

import android.widget.RelativeLayout;

import com.fenmelor.home.view.SemiBTextView;
import com.fenmelor.room.R;
import com.fenmelor.room.RoomMicOperation;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.SendGiftBean;
import com.fenmelor.room.bean.event.OpenGiftComboEvent;
import com.fenmelor.util.ReportAppUtils;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.RoomMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.DateTimeUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;
import com.lee.module_base.widget.MyPagImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftComboSlice extends BaseSlice<RoomActivity> {
    /**
     * Length of the countdown in seconds; one tick runs each second.
     */
    public static final int Combo_time = 5;
    private int num;
    private GiftItemBean bean;
    /**
     * Gift recipients. A null or empty list is sent as is_selfRoom true, and a null list makes the
     * success path post a single room-wide message.
     */
    private List<MicInfo.UserBean> ids;
    private SemiBTextView tvGiftComboTime;
    private RxTimer rxTimer;
    private MyPagImageView pagGiftComboImage;
    /**
     * Copied from the opening event for the first request; once a countdown runs out it is set to
     * 1 and is sent with later requests.
     */
    public int sendType;
    private boolean isPackage;
    private boolean isAllMic;
    private RelativeLayout flSliceGiftCombo;
    private boolean isShow;
    private boolean sendNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.slice_gift_combo;
    }
    @Override
    protected void initData() {
        registerEvent();
        initView();
        rxTimer = new RxTimer();
        // Starts hidden, so the panel only appears when an OpenGiftComboEvent arrives.
        hide(false);
    }

    /**
     * 倒计时动画
     */
    private void countDownTIme() {
        if (rxTimer == null) {
            rxTimer = new RxTimer();
        }
        // Cancelling first means a tap during the countdown restarts it from 5 instead of running
        // two timers at once.
        rxTimer.cancel();
        DateTimeUtils.secToTime2(Combo_time * 1000);
        tvGiftComboTime.setText(ResourceHelper.format("%ds", Combo_time));
        // The first tick comes at once with number 0, then one every second: 0 shows 5s, 1 shows
        // 4s, up to 5, which shows 0s and ends the combo.
        rxTimer.interval(getActivity(), 0, 1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                tvGiftComboTime.setText(Combo_time - number + "s");
                if (number == 1) {
                    // On the second tick the tap animation set by the click handler goes back to
                    // the normal loop.
                    pagGiftComboImage.setPagPath("gift/combo_normal.pag");
                }
                // With the timer stopped, hide() runs once, five seconds after the last successful
                // send.
                if (number == Combo_time) {
                    sendType = 1;
                    rxTimer.cancel();
                    hide();
                }
            }
        });
    }

    private void initView() {
        flSliceGiftCombo = mRootView.findViewById(R.id.fl_slice_gift_combo);
        pagGiftComboImage = mRootView.findViewById(R.id.im_gift_combo_image);
        tvGiftComboTime = mRootView.findViewById(R.id.tv_sl_gift_combo_time);
        flSliceGiftCombo.setOnClickListener(v -> {
            // The combo flag is set before the request, so other code sees it while the send is
            // still running.
            RoomMessageManager.getInstance().setCombo(true);
            boolean is_selfRoom = ids == null || ids.size() <= 0;
            if (isPackage) {
                // Package gifts use the stored count and recipients, with the combo flag set to
                // true. Balance is not updated on this path.
                RoomRequest.sendPackageGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(), ids, false, true, is_selfRoom, sendType, new RequestCallback<SendGiftResultBean>() {
                    @Override
                    public void onSuccess(SendGiftResultBean upInfo) {
                        reportPoint(num,bean);
                        // Posting one message for each recipient shows a separate gift message for
                        // every user; for example 3 recipients with num 2 post three messages.
                        if (ids != null) {
                            if (!isAllMic) {
                                for (MicInfo.UserBean userBean : ids) {
                                    RoomGiftMessage message = RoomGiftMessage.getMessage(num, userBean, bean);
                                    EventBus.getDefault().post(message);
                                }
                            } else {
                                // Sending to all mics posts a single notice with no target user,
                                // marked allMic.
                                RoomGiftMessage message = RoomGiftMessage.getMessage(num, 0, "", bean);
                                message.setMessageType("RoomSendAllMicNotice");
                                message.setAllMic(true);
                                EventBus.getDefault().post(message);
                            }

                        } else {
                            // With no recipient list, one message is built from the user count the
                            // server returns.
                            RoomGiftMessage message = RoomGiftMessage.getMessage(num, upInfo.getCurrentUserCount(), true, bean);
                            EventBus.getDefault().post(message);
                        }
                        // The countdown restarts only on success; after an error the current
                        // countdown keeps running.
                        countDownTIme();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // 70001 offers a recharge dialog that routes to the wallet page, 90001
                        // reports that the package gift is gone, and any other code shows a
                        // generic failure toast.
                        if (e.getCode() == 70001) {
                            new TwoButtonDialog(getActivity())
                                    .setTitle(ResourceHelper.getString(R.string.balance_less))
                                    .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            DidoRouter.getInstance().build("my_wallet")
                                                    .navigation(getActivity());
                                        }
                                    }).setCancel(R.string.cancel, null)
                                    .show();
                        } else if (e.getCode() == 90001) {
                            ToastUtils.showShort(R.string.package_gift_no_have);
                        } else {
                            ToastUtils.showShort(R.string.request_fail);
                        }

                    }
                });
            } else {
                // The paid path passes isAllMic to the server and also updates the coin balance
                // from the response.
                RoomRequest.sendGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(), ids, isAllMic, true, is_selfRoom, "", sendType, new RequestCallback<SendGiftResultBean>() {
                    @Override
                    public void onSuccess(SendGiftResultBean upInfo) {
                        reportPoint(num,bean);
                        // The balance is set from the server's reported current value rather than
                        // being reduced locally.
                        if (upInfo != null) {
                            int balance = upInfo.getCurrentBalance();
                            UserManager.getInstance().setGoldNum(balance);
                        }
                        if (ids != null) {
                            if (!isAllMic) {
                                for (MicInfo.UserBean userBean : ids) {
                                    RoomGiftMessage message = RoomGiftMessage.getMessage(num, userBean, bean);
                                    EventBus.getDefault().post(message);
                                }
                            } else {
                                RoomGiftMessage message = RoomGiftMessage.getMessage(num, 0, "", bean);
                                message.setMessageType("RoomSendAllMicNotice");
                                message.setAllMic(true);
                                EventBus.getDefault().post(message);
                                // Besides the single notice, the all-mic case builds one
                                // SendGiftBean for each recipient and posts the list to the mic UI
                                // event, so each mic seat can show its gift.
                                ArrayList<SendGiftBean> list = new ArrayList<>();
                                for (MicInfo.UserBean userBean : ids) {
                                    list.add(SendGiftBean.getBean(RoomGiftMessage.getMessage(num, userBean, bean)));
                                }
                                RoomMicOperation.RoomGiftAllMic_UI_EVENT.post(list);
                            }
                        } else {
                            RoomGiftMessage message = RoomGiftMessage.getMessage(num, upInfo.getCurrentUserCount(), true, bean);
                            EventBus.getDefault().post(message);
                        }
                        countDownTIme();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Here 70001 leads to the recharge dialog and every other code gives the
                        // generic failure toast.
                        if (e.getCode() == 70001) {
                            //足币不够，跳转充值界面
                            new TwoButtonDialog(getActivity())
                                    .setTitle(ResourceHelper.getString(R.string.balance_less))
                                    .setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                                        @Override
                                        public void clickListener() {
                                            DidoRouter.getInstance().build("my_wallet")
                                                    .navigation(getActivity());
                                        }
                                    }).setCancel(R.string.cancel, null)
                                    .show();
                        } else {
                            ToastUtils.showShort(R.string.request_fail);
                        }

                    }
                });
            }
            // The tap animation starts before the request finishes; the next countdown tick after
            // a successful send switches it back.
            pagGiftComboImage.setPagPath("gift/cmobo_click.pag");
        });
    }

    private void reportPoint(int num, GiftItemBean bean) {
        ReportAppUtils.INSTANCE.sendGift(getActivity(),num,bean);
    }

    @Override
    public void hide() {
        super.hide();
        isShow = false;
        // Clearing the combo flag and pausing the animation on hide means a hidden panel neither
        // marks messages as combo nor keeps animating.
        RoomMessageManager.getInstance().setCombo(false);
        // hide runs while the view may not be set up yet, so the animation view is checked for
        // null.
        if (pagGiftComboImage != null) {
            pagGiftComboImage.pause();
        }
    }

    @Override
    public void show() {
        super.show();
        // Opening resets the combo flag, so only taps made after the panel appears mark sends as
        // combo.
        RoomMessageManager.getInstance().setCombo(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from updating the text or calling hide after the slice
        // is destroyed.
        if (rxTimer != null) {
            rxTimer.cancel();

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pagGiftComboImage != null) {
            pagGiftComboImage.pause();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openEvent(OpenGiftComboEvent openGiftComboEvent) {
        // Events with a negative count or no gift are ignored, leaving the panel in its current
        // state.
        if (openGiftComboEvent.num >= 0 && openGiftComboEvent.bean != null) {
            this.num = openGiftComboEvent.num;
            this.sendType = openGiftComboEvent.sendType;
            this.bean = openGiftComboEvent.bean;
            this.ids = openGiftComboEvent.ids;
            this.isPackage = openGiftComboEvent.isPackage;
            this.isAllMic = openGiftComboEvent.isAllMic;
            this.sendNotice = openGiftComboEvent.sendNotice;
            // All fields are stored before showing and starting the countdown, because the click
            // handler reads them on the first tap.
            show(false);
            countDownTIme();
            pagGiftComboImage.setPagPath("gift/combo_normal.pag");
            isShow = true;
        }
    }
}
