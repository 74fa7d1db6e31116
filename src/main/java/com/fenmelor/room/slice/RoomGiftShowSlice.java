/*
 * Shows room gift banners and starts gift flight animations for gift, soul-gem gift and soul-gem
 * CP messages that arrive over EventBus on the main thread. Each handler passes its message to a
 * GiftShowView held through a weak reference that initData binds. Unless app animations are
 * hidden, the handler then turns the message into a SendGiftBean and reposts it through
 * handleSendBean. The CP handler looks up both users and the gift item on an io thread and shows
 * the result on the main thread; onDestroy disposes that lookup and tears down the view. initData
 * must bind the reference before any handler runs, because the handlers call gifShowView.get()
 * without checking the reference itself.
 */
package com.fenmelor.room.slice;

import com.fenmelor.room.R;
import com.fenmelor.room.activity.RoomActivity;
import com.fenmelor.room.bean.SendGiftBean;
import com.fenmelor.room.view.gift.GiftShowView;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.event.ClearOwnList;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserUpMicSoulCpMessage;
import com.lee.module_base.base.slice.BaseSlice;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftShowSlice extends BaseSlice<RoomActivity> {
    /**
     * Holds the latest soul-gem CP lookup only; each new CP message overwrites it, so onDestroy
     * disposes just the most recent one.
     */
    private Disposable disposable;
    /**
     * Weak reference to the gift display view, so the view can be collected; every use checks
     * get() before calling into it.
     */
    private WeakReference<GiftShowView> gifShowView;

    private void initView() {
        // The reference is rebuilt only when it was never set or its view has been collected.
        if (gifShowView == null || gifShowView.get() == null) {
            gifShowView = new WeakReference<>(mRootView.findViewById(R.id.gift_show_view));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearGiftMessage(ClearOwnList clearOwnList) {
        LogUtils.i("ClearOwnList收到了");
        // The view is only weakly held and may already be gone, so the list is cleared only while
        // it is still reachable.
        if (gifShowView.get() != null) {
            gifShowView.get().clearList();
        }
    }

    public void handleSendBean(SendGiftBean sendGiftBean) {
        // In 1v1 mic rooms no flight event is posted at all.
        if(AudioRoomManager.ROOM_MIC_1V1 != AudioRoomManager.getInstance().getRoomType()) {
            int theUserId       = sendGiftBean.getTheUserId();
            long fromUserId       = sendGiftBean.fromUserId;
            boolean sendMic = AudioRoomManager.getInstance().isOnMic(theUserId);
            boolean fromMic = AudioRoomManager.getInstance().isOnMic(fromUserId);
            // Flight is enabled only when both sender and receiver are on a mic. For example, a
            // sender on a mic and a receiver in the audience gives false, but the bean is still
            // posted to its subscribers.
            sendGiftBean.isFlyAnim = sendMic && fromMic;
            EventBus.getDefault().post(sendGiftBean);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.room_fragment_gift_show;
    }

    @Override
    protected void initData() {
        registerEvent();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The gift view frees its own resources first, then any pending CP lookup is disposed so
        // its result is not delivered after destroy.
        if (gifShowView != null && gifShowView.get() != null) {
            gifShowView.get().onDestroy();
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onNewIntent() {
        super.onNewIntent();
        // On a new intent the slice stays alive, but the gift view is torn down through its own
        // onDestroy.
        if (gifShowView != null && gifShowView.get() != null) {
            gifShowView.get().onDestroy();
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverGiftMessage(RoomGiftMessage giftMessage) {
        LogUtils.d("RoomGiftShowSlice", "message--->" + GsonUtil.GsonString(giftMessage));
        // Messages flagged as not showable are dropped before any text is rewritten or any
        // animation starts.
        if (!giftMessage.isCanAddShow) {
            return;
        }
//         全房礼物文案
        if (giftMessage.isAllRoomUser() || giftMessage.getMessageType().equals("RoomAllUserGift") || giftMessage.getMessageType().equals("RoomGraffitiGiftAllUser")) {
            giftMessage.setToNickName(getActivity().getString(R.string.all_people));
            giftMessage.setToHeadPic("2");
        } else if (giftMessage.getMessageType().equals("RoomSendAllMicNotice") || giftMessage.getMessageType().equals("RoomGraffitiGiftAllMic")) {
            giftMessage.setToHeadPic("1");
            giftMessage.setToNickName(getActivity().getString(R.string.all_mic));
        }
        // A plain RoomGift flagged all-mic with a recipient id above zero is neither shown nor
        // animated. With recipient id 0 it falls through and is shown.
        if (giftMessage.isAllMic() && Objects.equals(giftMessage.getMessageType(), "RoomGift") && giftMessage.getToUserId() > 0){
            return;
        }
        if (gifShowView.get() != null) {
            gifShowView.get().showGift(giftMessage);
        }
        // The banner is shown in every case; only the flight event depends on the hide-animation
        // setting.
        if (!AppUtils.isHideAppAnim()) {
            SendGiftBean bean = SendGiftBean.getBean(giftMessage);
            handleSendBean(bean);
        }


    }

    //显示魂石礼物
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverGiftMessage(RoomSoulGemGiftMessage giftMessage) {
        // Soul-gem gifts with recipient id 0 are ignored entirely.
        if (giftMessage.getToUserId() == 0)
            return;
        if (gifShowView.get() != null) {
            // This path passes true, while the CP path below passes false for the same display
            // call.
            gifShowView.get().showSoulGem(giftMessage, true);
        }
        if (AppUtils.isHideAppAnim()) {
            return;
        }
        SendGiftBean bean = SendGiftBean.getBean2(giftMessage);
        // getBean2 may return null; then no flight event is posted.
        if (bean != null)
            handleSendBean(bean);
    }

    //显示魂石cp
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverGiftMessage(UserUpMicSoulCpMessage userUpMicSoulCpMessage) {
        LogUtils.dTag("showSoulGem", "UserUpMicSoulCpMessage:" + userUpMicSoulCpMessage);
        // Builds a soul-gem message from the CP data off the main thread. It emits at most one
        // item and never completes. Nothing is emitted when the CP data, either user or the gift
        // item is missing.
        disposable = Observable.create((ObservableEmitter<RoomSoulGemGiftMessage> emitter) -> {
            // The 100 ms pause runs on the io thread, so the mic state is read a little after the
            // message arrived.
            Thread.sleep(100);

            UserUpMicSoulCpMessage.SoulCpBeans soulCpBeans = userUpMicSoulCpMessage.getSoulCpBeans();
            if (soulCpBeans != null) {
                int userId = soulCpBeans.getUserId();
                int toUserId = soulCpBeans.getToUserId();
                LogUtils.dTag("showSoulGem", "userId:" + userId + "，toUserId：" + toUserId);
                // Both users are looked up among users currently on a mic; a user who is not on a
                // mic yields null and suppresses the display.
                MicInfo.UserBean fromUser = AudioRoomManager.getInstance().getOnMicInfoBeanById(userId);
                MicInfo.UserBean toUser = AudioRoomManager.getInstance().getOnMicInfoBeanById(toUserId);
                LogUtils.dTag("showSoulGem", "fromUser:" + fromUser);
                LogUtils.dTag("showSoulGem", "toUser：" + toUser);
                GiftItemBean giftItemBean = StaticResourceManager.getInstance().getGoodsDataById(soulCpBeans.getGoodsId());
                LogUtils.dTag("showSoulGem", "GiftItemBean:" + giftItemBean);
                if (fromUser != null && toUser != null && giftItemBean != null) {
                    emitter.onNext(RoomSoulGemGiftMessage.getMessage(fromUser, toUser, giftItemBean, soulCpBeans.getSoulGemLevel()));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // The result arrives asynchronously, so it is dropped when the activity is
                    // destroyed or finishing.
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        if (gifShowView.get() != null) {
                            gifShowView.get().showSoulGem(message, false);
                        }
                    }
                });
    }

}
