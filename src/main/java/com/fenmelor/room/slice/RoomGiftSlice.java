/*
 * Runs the gift panel of an audio or live room: it builds the GiftPanel view, opens it for a
 * chosen set of recipients, and turns the panel's send callback into the matching RoomRequest
 * call. The send path picks a request from the gift type, or the drawing request when both a name
 * and a text are given. On success it reports the send, updates the stored gold or game-coin
 * balance, and posts RoomGiftMessage or RoomSoulGemGiftMessage objects to EventBus so other room
 * views can show the gift. Opening is driven by an OpenGiftSliceEvent, which builds the recipient
 * list and may jump the pager to the package page. Closing is driven by a MaskClickEvent, by
 * hide() or by the panel's own close listener. initData must run before the other members, because
 * it sets mGiftPanel, viewPager and the animations, which the other members then read.
 */
package com.fenmelor.room.slice;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenmelor.room.R;
import com.fenmelor.room.RoomMicOperation;
import com.fenmelor.room.bean.HideMaskSlice;
import com.fenmelor.room.bean.MaskClickEvent;
import com.fenmelor.room.bean.SendGiftBean;
import com.fenmelor.room.bean.event.OpenGiftComboEvent;
import com.fenmelor.room.bean.event.OpenGiftSliceEvent;
import com.fenmelor.room.view.GiftPanel;
import com.fenmelor.util.DialogHelper;
import com.fenmelor.util.ReportAppUtils;
import com.lee.module_base.api.bean.BaseBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.PKRoomInfo;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.room.event.SelectGiftEventBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.FirstRechargeListBean;
import com.lee.module_base.api.bean.user.NewFirstRechargeListBean;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.activity.SliceActivity;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.LiveDataBusX;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom slice that hosts the gift panel; it keeps the panel, its pager, the two animations and at
 * most one pager listener as shared state between the event handlers.
 */
public class RoomGiftSlice extends BaseSlice<SliceActivity> {
    /**
     * Set once in initView; show, resetData and the mask-click handler check it for null, while
     * the other handlers assume initView has already run.
     */
    private GiftPanel mGiftPanel;
    /**
     * The GiftPanel's own pager, kept here so an open request can jump straight to the package
     * page.
     */
    private ViewPager viewPager;
    /**
     * Loaded once from the bottom enter and exit animations and handed to the base class through
     * getOpenAnim and getCloseAnim.
     */
    private Animation openAnim, closeAnim;
    /**
     * Listener that re-selects the package page whenever the pager's adapter is replaced; it is
     * null unless the last open event asked for the package page.
     */
    private ViewPager.OnAdapterChangeListener packagePageListener;

    @Override
    protected int getLayoutId() {
        // The layout must contain a GiftPanel with id room_gift_panel, since initView looks it up
        // by that id.
        return R.layout.room_frg_gift;
    }

    @Override
    protected void initData() {
        // Events are registered before the view is built, so the @Subscribe handlers below may
        // read mGiftPanel only after initView has finished.
        registerEvent();
        initView();
    }

    private void initView() {
        LogUtils.d("GiftModule", "RoomGiftSlice  initView");
        // Both animations use the host activity as their context, so initView needs the slice
        // attached to an activity.
        openAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.room_anim_bottom_enter);
        closeAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.room_anim_bottom_out);
        mGiftPanel = mRootView.findViewById(R.id.room_gift_panel);
        // The pager comes from the panel, so it must be fetched after the panel is found.
        viewPager = mGiftPanel.getViewPager();
        // The recharge button opens the first-recharge check with arguments true and 2; the result
        // flag is ignored here.
        mGiftPanel.setRechargeListener(() -> {
            DialogHelper.checkFirstRecharge(getActivity(), true, 2,
                    flag -> {

                    });
        });
        mGiftPanel.setCloseDialogListener(() -> {
            onClose();
        });
        // Bound to the activity's lifecycle, so the panel's recharge entry refreshes on every
        // change to the first-recharge list for as long as the activity lives.
        UserManager.getInstance().firstRechargeLiveData.observe(getActivity(), list -> {
            mGiftPanel.refreshRecharge();
        });
        // Main send callback: ids is the recipient list and may be null, num is the gift count,
        // bean is the selected gift, giftType picks the request, and name and text pick the
        // drawing-gift path when both are filled.
        mGiftPanel.setListener((sendType, num, ids, bean, giftType, isAllMic, sendNotice, isSelf, drawId, name, text) -> {
            // The panel is hidden and closed and the mask removed before the request goes out, so
            // the user never waits on the network; any failure is reported later through
            // handlerErrorMessage.
            hide(true);
            onClose();
            EventBus.getDefault().post(new HideMaskSlice());
            // The regular gift path is taken when either field is empty; for example name "a" with
            // text "" still goes by giftType, and only two non-empty strings reach
            // sendDrawGiftMessage.
            if (name.isEmpty() || text.isEmpty()) {
                // giftType 2 sends through sendPackageGiftMessage with count, recipients and the
                // all-mic, notice and self flags.
                if (giftType == 2) {
                    RoomRequest.sendPackageGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(), ids, isAllMic, sendNotice, isSelf, sendType,
                            new RequestCallback<SendGiftResultBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    handlerErrorMessage(e.getCode());
                                }

                                @Override
                                public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                                    // Every success branch in this method first reports the send
                                    // with the gift count and the gift bean, then calls
                                    // sendGiftSuccess.
                                    reportPoint(num, bean);
                                    sendGiftSuccess();
                                    // When the gift's getSend() is 0, a combo event is posted;
                                    // this branch is the only one that passes true as its fifth
                                    // argument.
                                    if (bean.getSend() == 0) {
                                        EventBus.getDefault().post(new OpenGiftComboEvent(sendType, num, ids, bean, true, sendNotice, isAllMic));

                                    }

                                    // Three outcomes follow: with recipients and all-mic, one
                                    // summary message plus a per-recipient list; with recipients
                                    // only, one message each; with no recipient list, a single
                                    // message built from the result's current user count.
                                    if (ids != null) {
                                        if (isAllMic) {
                                            // The all-mic summary carries 0L and an empty string
                                            // in place of a recipient, its type is set to
                                            // RoomSendAllMicNotice, and its target name comes from
                                            // the all_mic string.
                                            RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, 0L, "", bean);
                                            giftMessage.setMessageType("RoomSendAllMicNotice");
                                            giftMessage.setToNickName(getActivity().getString(R.string.all_mic));
                                            giftMessage.setAllMic(true);
                                            EventBus.getDefault().post(giftMessage);
                                            // For example, with three recipients and all-mic,
                                            // EventBus gets one summary message and
                                            // RoomGiftAllMic_UI_EVENT gets a list of three
                                            // SendGiftBean objects built from per-recipient
                                            // messages.
                                            List<SendGiftBean> list = new ArrayList<>();
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage message = RoomGiftMessage.getMessage(num, bean1, bean);
                                                SendGiftBean sendGiftBean = SendGiftBean.getBean(message);
                                                list.add(sendGiftBean);
                                            }
                                            RoomMicOperation.RoomGiftAllMic_UI_EVENT.post(list);

                                        } else {
                                            // Without all-mic, each recipient gets its own
                                            // RoomGiftMessage on EventBus.
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, bean1, bean);
                                                EventBus.getDefault().post(giftMessage);
                                                //发公屏消息
                                            }
                                        }
                                    } else if (sendGiftResultBean != null) {
                                        // With no recipient list the message is built from the
                                        // result's current user count and the flag true, and the
                                        // panel is closed again before it is posted.
                                        RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, sendGiftResultBean.getCurrentUserCount(), true, bean);
                                        mGiftPanel.close();
                                        onClose();
                                        EventBus.getDefault().post(giftMessage);
                                    }
                                    sendGiftSuccess();
                                }
                            });
                } else if (giftType == 1) {
                    // giftType 1 sends a soul gem: the request takes no count, but num is still
                    // used for the report and for each posted message.
                    RoomRequest.sendSoulGemGiftMessage(bean.getId(), AudioRoomManager.getInstance().getRoomId(), ids, sendNotice, sendType, new RequestCallback<SendGiftResultBean>() {
                        @Override
                        public void onError(ApiException e) {
                            handlerErrorMessage(e.getCode());
                        }

                        @Override
                        public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                            reportPoint(num, bean);
                            sendGiftSuccess();
                            if (sendGiftResultBean != null) {
                                // The soul gem result gives the new balance through getCurrent(),
                                // not through getCurrentBalance() as the other branches do.
                                int gold = sendGiftResultBean.getCurrent();
                                UserManager.getInstance().setGoldNum(gold);
                                // One RoomSoulGemGiftMessage per recipient carries the level from
                                // the result and that recipient's head picture.
                                for (MicInfo.UserBean bean1 : ids) {
                                    RoomSoulGemGiftMessage soulGemGiftMessage = RoomSoulGemGiftMessage.getMessage(num, bean1, bean,
                                            sendGiftResultBean.getLevel());
                                    soulGemGiftMessage.setToHeadPic(bean1.getHeadPicUrl());
                                    EventBus.getDefault().post(soulGemGiftMessage);
                                }
                            }
                        }
                    });
                } else if (giftType == 4) {
                    // giftType 4 only updates the gold balance on success; this branch posts no
                    // chat messages and no combo event.
                    RoomRequest.sendLuckBagGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(), ids, isAllMic, sendNotice, isSelf, sendType,
                            new RequestCallback<SendGiftResultBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    handlerErrorMessage(e.getCode());
                                }

                                @Override
                                public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                                    reportPoint(num, bean);
                                    sendGiftSuccess();
                                    if (sendGiftResultBean != null) {
                                        int amount = sendGiftResultBean.getCurrentBalance();
                                        UserManager.getInstance().setGoldNum(amount);
                                    }
                                }
                            });
                } else if (giftType == 8) {
                    // giftType 8 sends with gift id, count, room and send type only, with no
                    // recipients or flags.
                    RoomRequest.sendPackageLuckBagGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(), sendType,
                            new RequestCallback<SendGiftResultBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    handlerErrorMessage(e.getCode());
                                }

                                @Override
                                public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                                    reportPoint(num, bean);
                                    sendGiftSuccess();
                                    if (sendGiftResultBean != null) {
                                        int amount = sendGiftResultBean.getCurrentBalance();
                                        UserManager.getInstance().setGoldNum(amount);
                                        LogUtils.d("GiftModule", "RoomGiftSlice sendPackageLuckBagGiftMessage");
                                        // The package list is reloaded after the balance update,
                                        // so the panel shows the new package counts; this happens
                                        // only when the result is non-null.
                                        mGiftPanel.loadPackageData();
                                    }
                                }
                            });
                } else if (giftType == 7) {
                    // giftType 7 passes drawId like the default branch, but on success it posts no
                    // combo event and no per-recipient list for the all-mic UI.
                    RoomRequest.sendGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(), ids, isAllMic, sendNotice, isSelf, drawId, sendType,
                            new RequestCallback<SendGiftResultBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    handlerErrorMessage(e.getCode());
                                }

                                @Override
                                public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                                    reportPoint(num, bean);
                                    sendGiftSuccess();
                                    if (sendGiftResultBean != null) {
                                        int amount = sendGiftResultBean.getCurrentBalance();
                                        UserManager.getInstance().setGoldNum(amount);
                                    }

                                    if (ids != null) {
                                        if (isAllMic) {
                                            RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, 0L, "", bean);
                                            giftMessage.setMessageType("RoomSendAllMicNotice");
                                            // Only this branch sets the head picture of the
                                            // all-mic summary, to "1".
                                            giftMessage.setToHeadPic("1");
                                            giftMessage.setToNickName(getActivity().getString(R.string.all_mic));
                                            giftMessage.setAllMic(true);
                                            EventBus.getDefault().post(giftMessage);
                                        } else {
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, bean1, bean);
                                                EventBus.getDefault().post(giftMessage);
                                                //发公屏消息
                                            }
                                        }
                                    }
                                }
                            });

                } else if (giftType == 6) {
                    // giftType 6 uses the same request as the default branch, but the returned
                    // balance is stored as game coins instead of gold.
                    RoomRequest.sendGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(), ids, isAllMic, sendNotice, isSelf, drawId, sendType,
                            new RequestCallback<SendGiftResultBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    handlerErrorMessage(e.getCode());
                                    // Error 70101 first gets the generic handling, then also opens
                                    // the exchange dialog.
                                    if (e.getCode() == 70101) {
                                        DialogHelper.showExchangeDialog(getActivity());
                                    }
                                }

                                @Override
                                public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                                    reportPoint(num, bean);
                                    sendGiftSuccess();
                                    if (sendGiftResultBean != null) {
                                        int amount = sendGiftResultBean.getCurrentBalance();
                                        UserManager.getInstance().setGameCoinNum(amount);
                                    }
                                    // As in the package branch, a combo event follows when
                                    // getSend() is 0, here with false as its fifth argument.
                                    if (bean.getSend() == 0) {
                                        EventBus.getDefault().post(new OpenGiftComboEvent(sendType, num, ids, bean, false, sendNotice, isAllMic));
                                    }

                                    // The message handling from here on matches the package
                                    // branch: an all-mic summary plus a UI list, one message per
                                    // recipient, or a single count-based message when ids is null.
                                    if (ids != null) {
                                        if (isAllMic) {
                                            RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, 0L, "", bean);
                                            giftMessage.setMessageType("RoomSendAllMicNotice");
                                            giftMessage.setToNickName(getActivity().getString(R.string.all_mic));
                                            giftMessage.setAllMic(true);
                                            EventBus.getDefault().post(giftMessage);
                                            List<SendGiftBean> list = new ArrayList<>();
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage message = RoomGiftMessage.getMessage(num, bean1, bean);
                                                SendGiftBean sendGiftBean = SendGiftBean.getBean(message);
                                                list.add(sendGiftBean);
                                            }
                                            RoomMicOperation.RoomGiftAllMic_UI_EVENT.post(list);
                                        } else {
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, bean1, bean);
                                                EventBus.getDefault().post(giftMessage);
                                                //发公屏消息
                                            }
                                        }
                                    } else if (sendGiftResultBean != null) {
                                        RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, sendGiftResultBean.getCurrentUserCount()
                                                , true, bean);
                                        mGiftPanel.close();
                                        onClose();
                                        EventBus.getDefault().post(giftMessage);
                                    }
                                }
                            });
                } else {
                    //礼物金
                    RoomRequest.sendGiftMessage(bean.getId(), num, AudioRoomManager.getInstance().getRoomId(),
                            ids, isAllMic, sendNotice, isSelf, drawId, sendType, new RequestCallback<SendGiftResultBean>() {
                                @Override
                                public void onError(ApiException e) {
                                    handlerErrorMessage(e.getCode());
                                }

                                @Override
                                public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                                    reportPoint(num, bean);
                                    sendGiftSuccess();
                                    // The gold balance is only overwritten when the server returns
                                    // a result; a null result leaves the stored value untouched.
                                    if (sendGiftResultBean != null) {
                                        int amount = sendGiftResultBean.getCurrentBalance();
                                        UserManager.getInstance().setGoldNum(amount);
                                    }
                                    LogUtils.i("sendgift==getSend()===" + bean.getSend());
                                    // getSend() == 0 is the same condition that triggers a combo
                                    // event in the package and game-coin branches.
                                    if (bean.getSend() == 0) {

                                        EventBus.getDefault().post(new OpenGiftComboEvent(sendType, num, ids, bean, false, sendNotice, isAllMic));

                                    }

                                    if (ids != null) {
                                        if (isAllMic) {
                                            RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, 0L, "", bean);
                                            giftMessage.setMessageType("RoomSendAllMicNotice");
                                            giftMessage.setToNickName(getActivity().getString(R.string.all_mic));
                                            giftMessage.setAllMic(true);

                                            EventBus.getDefault().post(giftMessage);

                                            // The list built here feeds the all-mic UI event the
                                            // same way as in the package and game-coin branches.
                                            List<SendGiftBean> list = new ArrayList<>();
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage message = RoomGiftMessage.getMessage(num, bean1, bean);
                                                SendGiftBean sendGiftBean = SendGiftBean.getBean(message);
                                                list.add(sendGiftBean);
                                            }

                                            RoomMicOperation.RoomGiftAllMic_UI_EVENT.post(list);

                                            // Unlike the other branches, all-mic sending here also
                                            // posts one RoomGift message per recipient, marked as
                                            // all-mic and local, after the summary and the UI
                                            // list; for three recipients that is five posts in
                                            // all.
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage giftMessage_ = RoomGiftMessage.getMessage(num, bean1, bean);
                                                giftMessage_.setMessageType("RoomGift");
                                                giftMessage_.setAllMic(true);
                                                giftMessage_.setLocalSend(true);
                                                EventBus.getDefault().post(giftMessage_);
                                                //发公屏消息
                                            }

                                        } else {
                                            for (MicInfo.UserBean bean1 : ids) {
                                                RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, bean1, bean);
                                                EventBus.getDefault().post(giftMessage);
                                                //发公屏消息
                                            }
                                        }
                                    } else {
                                        // With no recipient list, a single count-based message is
                                        // posted after the panel is closed, as in the package
                                        // branch.
                                        if (sendGiftResultBean != null) {
                                            RoomGiftMessage giftMessage = RoomGiftMessage.getMessage(num, sendGiftResultBean.getCurrentUserCount()
                                                    , true, bean);
                                            mGiftPanel.close();
                                            onClose();
                                            EventBus.getDefault().post(giftMessage);
                                        }
                                    }
                                }
                            });
                }
            } else {
                //画画礼物
                RoomRequest.sendDrawGiftMessage(name, text, AudioRoomManager.getInstance().getRoomId(), ids, isAllMic, sendNotice, isSelf, sendType, new RequestCallback<SendGiftResultBean>() {
                    @Override
                    public void onError(ApiException e) {
                        LogUtils.d("DrawGift", "sendDrawGiftMessage onError" + e);
                        handlerErrorMessage(e.getCode());
                    }

                    @Override
                    public void onSuccess(SendGiftResultBean sendGiftResultBean) {
                        reportPoint(num, bean);
                        sendGiftSuccess();
                        // Only the gold balance is updated for a drawing gift; no room messages
                        // are posted from this path.
                        if (sendGiftResultBean != null) {
                            int amount = sendGiftResultBean.getCurrentBalance();
                            UserManager.getInstance().setGoldNum(amount);
                        }
                    }
                });
            }

        });
        mGiftPanel.setCloseDialogListener(() -> {
            onClose();
        });
        // Runs once per view setup; it does its work only while the first-register flag is still
        // set.
        checkRechargeChance();
    }


    @Override
    public void hide() {
        super.hide();
        onClose();
    }

    @Override
    public void onClose() {
        // The panel's live data is reset before the base close runs.
        mGiftPanel.resetLiveData();
        super.onClose();
        // Posts 1 to MSG_TIP_STATE unless the stored IS_SHOW_GUIDE_POP_MSG flag is true.
        if (!SPUtils.getInstance().getBoolean("IS_SHOW_GUIDE_POP_MSG")) {
            LiveDataBusX.getInstance().with("MSG_TIP_STATE", Integer.class).postValue(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(MaskClickEvent maskClickEvent) {
        LogUtils.d("GiftModule", "RoomGiftSlice 关闭");
        if (mGiftPanel != null) {
            onClose();
            mGiftPanel.close();
        }
        hide();
    }

    @Override
    public void setFragmentContext(Fragment activity) {
        super.setFragmentContext(activity);
        mGiftPanel.setParentFragment(activity);
    }

    /**
     * 展示礼物界面
     *
     * @param isNeedOpenAnim 是否需要动画
     */
    @Override
    public void show(boolean isNeedOpenAnim) {
        // The base show runs first; then package data, the count selector, the balance and the
        // categories are refreshed each time the panel opens.
        super.show(isNeedOpenAnim);
        LogUtils.d("GiftModule", "RoomGiftSlice show");
        if (mGiftPanel != null) {
            mGiftPanel.loadPackageData();
            mGiftPanel.resetGiftNumSelectPosition();
            //重新获取一次余额
            UserManager.getInstance().loadBlance();
            mGiftPanel.loadCate();
        }
    }

    /**
     * Same reloads as show except the count selector reset; openSlice calls it last, after the
     * recipients and the pager listener are set.
     */
    private void resetData() {
        if (mGiftPanel != null) {
            mGiftPanel.loadPackageData();
            //重新获取一次余额
            UserManager.getInstance().loadBlance();
            mGiftPanel.loadCate();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openSlice(OpenGiftSliceEvent eventBean) {
        mGiftPanel.resetGiftNum();
        mGiftPanel.setIsFrom(1);
        // For example, a started live room in PK with two users on mic gives four entries in this
        // order: host, PK opponent, then both mic users, and isLive becomes true.
        if (eventBean.userID == 0) {
            boolean isLive = false;
            List<MicInfo> giftList = new ArrayList<>();
            // Host and PK entries are only considered when the room is a live room that has
            // started; otherwise the list holds only the on-mic users and isLive stays false.
            if (AudioRoomManager.getInstance().isLiveRoom() && AudioRoomManager.getInstance().isStartLive()) {
                RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                // The host entry copies name, head picture, sex, user id and room id from the
                // room's user into a fresh MicInfo.
                if (roomInfoBean != null && roomInfoBean.getUser() != null) {
                    RoomInfoBean.UserBean userBean = roomInfoBean.getUser();
                    MicInfo liveMicInfo = new MicInfo();
                    MicInfo.UserBean microBean = new MicInfo.UserBean();
                    microBean.setNickName(userBean.getNickName());
                    DressUpBean dressUpBean = new DressUpBean();
                    dressUpBean.headPicImage = userBean.getHeadPicUrl();
                    dressUpBean.sex = userBean.getSex();
                    microBean.setDressBean(dressUpBean);
                    microBean.setHeadPicUrl(userBean.getHeadPicUrl());
                    microBean.setUserId(userBean.getUserId());
                    liveMicInfo.setRoomId(roomInfoBean.getRoomId());
                    microBean.setRoomId(roomInfoBean.getRoomId());
                    liveMicInfo.setUser(microBean);
                    giftList.add(liveMicInfo);
                    isLive = true;
                }

                // The PK opponent is added only while PK is running and each nested object is
                // present; its room id comes from the PK room, not from the current room.
                if (AudioRoomManager.getInstance().isPKing()) {
                    if (roomInfoBean != null) {
                        RoomInfoBean.VideoPkStateBean videoPkStateBean = roomInfoBean.getVideoPkStateBean();
                        if (videoPkStateBean != null) {
                            PKRoomInfo pkRoomInfo = videoPkStateBean.getPkRoomInfo();
                            if (pkRoomInfo != null && pkRoomInfo.getPkRoom() != null) {
                                MicInfo liveMicInfo1 = new MicInfo();
                                MicInfo.UserBean microBean = new MicInfo.UserBean();
                                microBean.setNickName(pkRoomInfo.getNickName());
                                DressUpBean dressUpBean = new DressUpBean();
                                dressUpBean.headPicImage = pkRoomInfo.getHeadPicUrl();
                                dressUpBean.sex = pkRoomInfo.getSex();
                                microBean.setDressBean(dressUpBean);
                                microBean.setHeadPicUrl(pkRoomInfo.getHeadPicUrl());
                                microBean.setUserId(pkRoomInfo.getUserId());
                                liveMicInfo1.setRoomId(pkRoomInfo.getPkRoom().getRoomId());
                                microBean.setRoomId(pkRoomInfo.getPkRoom().getRoomId());
                                liveMicInfo1.setUser(microBean);
                                giftList.add(liveMicInfo1);
                                isLive = true;
                            }
                        }
                    }
                }
                // 直播和PK然后才是麦上
            }
            // On-mic users always come after any host or PK entries.
            giftList.addAll(AudioRoomManager.getInstance().getOnMicInfoList());
            // The five-argument overload is used here so the panel also learns whether a host or
            // PK entry was added.
            mGiftPanel.setNewData(false, giftList, eventBean.isFromCard, false, isLive);
        } else {
            // A single-user open builds one MicInfo from the event's name, dress, head picture,
            // user id, room id and mic number.
            MicInfo micInfo = new MicInfo();
            MicInfo.UserBean microBean = new MicInfo.UserBean();
            microBean.setNickName(eventBean.name);
            microBean.setDressBean(eventBean.dressBean);
            microBean.setHeadPicUrl(eventBean.headPic);
            microBean.setUserId(eventBean.userID);
            micInfo.setRoomId(eventBean.roomId);
            micInfo.setUser(microBean);
            micInfo.setMicNumber(eventBean.micNumber);
            List<MicInfo> giftList = new ArrayList<>();
            giftList.add(micInfo);
            // This overload passes the event's isSelf flag and no live flag.
            mGiftPanel.setNewData(true, giftList, eventBean.isFromCard, eventBean.isSelf);
        }
        // The previous package-page listener is removed on each open, so a later open without the
        // package request is not forced onto that page.
        if (packagePageListener != null) {
            viewPager.removeOnAdapterChangeListener(packagePageListener);
            packagePageListener = null;
        }
        if (eventBean.isOpenPackage) {
            // The target page is one past the category count plus one, for example page 4 when
            // there are 3 categories.
            int pos = StaticResourceManager.getInstance().getGiftCategoryData().size();
            viewPager.setCurrentItem(pos + 1);
            // The pages are built anew when the categories load (resetData below), which puts the
            // pager back on its first page: open the package page on the new pages too.
            packagePageListener = (pager, oldAdapter, newAdapter) -> pager.setCurrentItem(pos + 1);
            viewPager.addOnAdapterChangeListener(packagePageListener);
        }
        // Reloading the categories here is what rebuilds the pager pages, which the listener above
        // then catches.
        resetData();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedEvent(SelectGiftEventBean bean) {
        mGiftPanel.changeUIAndState(bean);
    }


    @Override
    protected Animation getOpenAnim() {
        // Returns the enter animation loaded in initView; it is null before initView runs.
        return openAnim;
    }

    @Override
    protected Animation getCloseAnim() {
        // Returns the exit animation loaded in initView; it is null before initView runs.
        return closeAnim;
    }

    /**
     * Maps a server error code to a message: 70001 opens a two-button dialog, 240005, 240006 and
     * 90001 show their own toasts, and any other code shows the generic failure toast; every path
     * ends with sendGiftFail.
     */
    public void handlerErrorMessage(int code) {
        if (code == 70001) {
            // Confirming routes to "my_wallet" using the activity as context, and cancel only
            // closes the dialog.
            new TwoButtonDialog(getActivity()).setTitle(ResourceHelper.getString(R.string.balance_less)).setSure(R.string.to_recharge, () -> {
                DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
            }).setCancel(R.string.cancel, null).show();
        } else if (code == 240005) {
            ToastUtils.showShort(R.string.self_soul_gem_full);
        } else if (code == 240006) {
            ToastUtils.showShort(R.string.other_soul_gem_full);
        } else if (code == 90001) {
            ToastUtils.showShort(R.string.package_gift_no_have);
        } else {
            ToastUtils.showShort(R.string.request_fail);
        }
        sendGiftFail(code);
    }

    private void reportPoint(int usedPocketGold, GiftItemBean bean) {
        // Every caller in this class passes the gift count num as usedPocketGold, together with
        // the sent gift.
        ReportAppUtils.INSTANCE.sendGift(getActivity(), usedPocketGold, bean);
    }

    private void sendGiftSuccess() {
    }

    private void sendGiftFail(int code) {
    }

    /**
     * 检测充值信息表
     */
    private void checkRechargeChance() {
        // The check runs only while isFirstRegister is true, with false as the default when it was
        // never stored.
        if (SPUtils.getInstance().getBoolean("isFirstRegister", false)) {
            UserManager.getInstance().loadRechargeChance(new RequestCallback<BaseBean<Long>>() {
                @Override
                public void onSuccess(BaseBean<Long> bean) {
                    // The flag is cleared only on response code 0, so a failed or error response
                    // leaves it set and the check runs again on the next setup.
                    if (bean.code == 0) {
                        SPUtils.getInstance().put("isFirstRegister", Boolean.FALSE);
                        checkNewRechargeSchedule();
                    }
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * 检测新充值表
     */
    private void checkNewRechargeSchedule() {
        // Loads the new recharge schedule and looks only at its first task state.
        UserManager.getInstance().loadNewRechargeSchedule(new RequestCallback<NewFirstRechargeListBean>() {
            @Override
            public void onSuccess(NewFirstRechargeListBean bean) {
                // A null response, or a missing or empty task list, ends the check without any
                // dialog.
                if (bean == null) return;
                if (null != bean.getTaskState() && bean.getTaskState().size() > 0) {
                    FirstRechargeListBean rechargeListBean = bean.getTaskState().get(0);
                    // A first task with state 0 opens the first-recharge dialog with arguments
                    // true and 3; the result flag is ignored.
                    if (rechargeListBean != null && rechargeListBean.getState() == 0) {
                        DialogHelper.checkFirstRecharge(getActivity(), true, 3, flag -> {
                        });
                    }
                }
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
