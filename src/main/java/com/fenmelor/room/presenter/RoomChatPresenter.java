/*
 * Feeds the room chat screen from room messages posted on EventBus and from the stored message
 * history. The presenter registers itself in the constructor and unregisters in clear(). Every
 * subscriber runs on the main thread and most pass their message to handlerMessage. handlerMessage
 * decides whether the message goes into RoomMessageManager's history and whether it is shown, then
 * turns it into a RoomChatUiBean for the views. loadHistory rebuilds the whole list from that
 * history on an io thread, adding header rows and recording red packet row positions with
 * RedPacketManager. The isShowGiftFollowTip flag limits the follow prompt after sending a gift to
 * one showing.
 */
package com.fenmelor.room.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.fenmelor.room.R;
import com.fenmelor.room.bean.RoomChatUiBean;
import com.fenmelor.room.contract.RoomChatContract;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.RedPacketManager;
import com.lee.module_base.base.manager.RoomMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.mvp.BasePresenter;
import com.lee.module_base.base.rongCloud.ws.message.LevelUpMessage;
import com.lee.module_base.base.rongCloud.ws.message.NormalGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.NormalRoomLotteryNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RejectSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomAdminMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatAreaChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomDiceMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomFirstJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomFollowMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGifCombMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGuessMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMemberMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicCloseMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicLockMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicNumberHotReset;
import com.lee.module_base.base.rongCloud.ws.message.RoomNoticeChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSendRedPacketMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomTypeChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerRewardMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopLuckyGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRankInfoMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomCarNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomGashaponNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomLotteryGameNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomLotteryNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopSoulCpNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.UpMicButtonStateData;
import com.lee.module_base.base.rongCloud.ws.message.UserNobleUpNoticeMessage;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class RoomChatPresenter extends BasePresenter<RoomChatContract.View> implements RoomChatContract.Presenter {

    /**
     * 是否展示关注文案
     * 只展示一次
     */
    private boolean isShowGiftFollowTip = true;


    public RoomChatPresenter(RoomChatContract.View view) {
        super(view);
        // Registering here pairs with the unregister in clear(); if clear() is never called,
        // EventBus keeps this presenter and its handlers keep firing.
        EventBusUtils.register(this);
    }

    private void handlerMessage(RoomContentMessage message) {
        // The notice and broadcast types listed here are never stored by this method; for them the
        // else branch only logs. Every other type is stored only when the current user sent it.
        // For example, your own RoomChatMessage is stored, while one from another user is only
        // shown.
        if (!(message instanceof TopRoomGashaponNoticeMessage)
                && !(message instanceof TopRoomLotteryNoticeMessage)
                && !(message instanceof TopRoomLotteryGameNoticeMessage)
                && !(message instanceof NormalRoomLotteryNoticeMessage)
                && !(message instanceof NormalGiftNoticeMessage)
                && !(message instanceof SuperWinnerRewardMessage)
                && !(message instanceof TopSoulCpNoticeMessage)
                && !(message instanceof TopRoomCarNoticeMessage)
                && !(message instanceof LevelUpMessage)
                && !(message instanceof UserNobleUpNoticeMessage)
                && !(message instanceof RoomGifCombMessage)
                && !(message instanceof TopGiftNoticeMessage)
                && !(message instanceof RoomKickMicMessage)
                && !(message instanceof RoomSendRedPacketMessage)
        ) {
            //只有自己的消息才存储到聊天历史里面
            if (UserManager.getInstance().isSelf(message.userId)) {
                RoomMessageManager.getInstance().addMessage(message);
            }
        } else {
            LogUtils.i("已经加入到了聊天记录里面 不需要重新在加入了");
        }

        // Storing and showing are decided apart, so a gift stored above can still be kept off the
        // screen by the returns below.
        if (message instanceof RoomGiftMessage) {
            RoomGiftMessage giftMessage = (RoomGiftMessage) message;
            // A combo gift with sender 0 and a number of 1 is stored if it qualified above, but it
            // adds no row.
            if (giftMessage.sender == 0 && giftMessage.isComBo && giftMessage.getNumber() == 1) {
                return;
            }
            //全麦消息只显示自己发出且非本地发送的
            if (giftMessage.isAllMic()) {
                if (!UserManager.getInstance().isSelf(message.userId) || ((RoomGiftMessage) message).isLocalSend()) {
                    return;
                }
            }
        }

        // Every message that reaches this point is converted, including types whose bean may have
        // item type 0; packaging filters those, but live messages are passed to the view as they
        // are.
        RoomChatUiBean bean = RoomChatUiBean.getBean(message);
        eachView(view -> view.addNewMessage(bean));
    }

    @Override
    public void clear() {
        super.clear();
        // This runs after the base clear, and from then on no @Subscribe method here is called
        // again.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kickOutRoom(RoomTypeChangeMessage message) {
        // A room type change is neither stored nor turned into a chat row; it only asks the views
        // to switch their layout.
        eachView(view -> view.hostChangeType(message));
    }

    /**
     * 打包处理
     */
    private void packaging(List<? extends RoomContentMessage> data) {
        //在后台线程组装历史消息 主线程回调界面
        Observable.create((ObservableEmitter<List<RoomChatUiBean>> e) -> {
                    // Row order is fixed: the system row, then the notice row if there is a room
                    // notice, the lock row if the user is the host and a password is set, and the
                    // welcome row if the user is not the host and the room has a user. The history
                    // rows come last.
                    List<RoomChatUiBean> uiBeans = new ArrayList<>();
                    uiBeans.add(RoomChatUiBean.getSysBean());

                    RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                    if (roomInfoBean != null) {
                        //添加提示和公屏信息
                        RoomInfoBean infoBean = AudioRoomManager.getInstance().getRoomInfoBean();
                        if (infoBean != null) {
                            //添加公告
                            if (!TextUtils.isEmpty(infoBean.getRoomNotice())) {
                                uiBeans.add(RoomChatUiBean.getNOTICEBean());
                            }

                            if (AudioRoomManager.getInstance().isHost()) {
                                //房主设置密码后需要添加
                                if (!TextUtils.isEmpty(infoBean.getCipher())) {
                                    uiBeans.add(RoomChatUiBean.getLockBean());
                                }
                            }
                            //显示欢迎语
                            if (infoBean.getUser() != null && !AudioRoomManager.getInstance().isHost()) {
                                // The welcome text formats the host_wel_user string with "@" plus
                                // the user's own nickname and a tab.
                                uiBeans.add(RoomChatUiBean.getBean(RoomChatMessage.getHostWel(
                                        ResourceHelper.format(ResourceHelper.getString(R.string.host_wel_user),
                                                "@" + UserManager.getInstance().getUserBean().getNickName() + "\t"),
                                        "RoomText",
                                        infoBean)));

                            }
                        }
                    }

                    for (int i = 0; i < data.size(); i++) {
                        RoomChatUiBean bean = RoomChatUiBean.getBean(data.get(i));
                        // Messages whose bean has item type 0 get no row, so the positions below
                        // count only the rows that were kept.
                        if (bean.getItemType() != 0) {
                            uiBeans.add(bean);

                            //红包消息需要重建缓存idmap
                            if (bean.messageType == RoomChatUiBean.MESSAGE_RED_PACKET) {
                                // The red packet position is its row in uiBeans: the header rows
                                // plus the history rows kept before it.
                                int msgIndex = uiBeans.size() - 1;
                                // Worked example: the system row and the notice row make two
                                // header rows. History of [chat, type-0 message, red packet] adds
                                // the chat at index 2, skips the next message, and puts the red
                                // packet at index 3, so 3 is recorded.
                                RedPacketManager.INSTANCE.insertRedPacketFromRoomChat(msgIndex, bean.redPacketId);
                            }
                        }
                    }
                    // The list is emitted once, with the building done on Schedulers.io and
                    // delivery on the main thread. A failure while building is only printed, and
                    // the views get nothing.
                    e.onNext(uiBeans);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uiBeans -> eachView(view -> view.loadHistory(uiBeans)),
                        e -> e.printStackTrace());
    }

    /**
     * Worked example: if the history holds [join, chat, type change], only hostChangeType is sent
     * and no rows are built. If the history holds just [type change], the size check fails and the
     * list goes through packaging.
     */
    public void loadHistory(Activity activity) {
        List<RoomContentMessage> messages = RoomMessageManager.getInstance().getMessageHistory();
        //最后一条是房间类型变更时只通知界面切换
        if (messages.size() > 1) {
            RoomContentMessage roomContentMessage = messages.get(messages.size() - 1);
            if (roomContentMessage instanceof RoomTypeChangeMessage) {
                // runOnUiThread lets this branch be called from any thread, because it bypasses
                // packaging's own thread switch.
                activity.runOnUiThread(() -> {
                    eachView(view -> view.hostChangeType((RoomTypeChangeMessage)roomContentMessage));
                });
                return;
            }
        }
        packaging(messages);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(RoomSpecialFaceTypeMessage messageEvent) {
        // Special face messages with isShow false are dropped before storage or display.
        if (messageEvent.isShow) {
            handlerMessage(messageEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverCloseMicMessage(RoomMicCloseMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverLockMicMessage(RoomMicLockMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverLockMicMessage35(UpMicButtonStateData messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomChatMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    /**
     * Lets the view reset or suppress the one-time follow prompt that
     * receiverMessage(RoomGiftMessage) checks.
     */
    public void setShowGiftFollowTip(boolean showGiftFollowTip) {
        isShowGiftFollowTip = showGiftFollowTip;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopLuckyGiftNoticeMessage message) {
        handlerMessage(message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomChatAreaChangeMessage message) {
        // Chat area 0 clears the views' history before the area-change message itself is handled,
        // so its row comes first after the clear.
        if (message.getChatArea() == 0) {
            eachView(RoomChatContract.View::clearHistory);
        }
        handlerMessage(message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(SuperWinnerRewardMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopRoomCarNoticeMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(LevelUpMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomGuessMessage messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomFollowMessage messageEvent) {
        //关注之后不在存储和显示
        if (AudioRoomManager.getInstance().isFollow()) {
            return;
        }
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomSendRedPacketMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomFirstJoinMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomKickOutMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomKickMicMessage messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomNoticeChangeMessage messageEvent) {
        //修改一下内存数据
        AudioRoomManager.getInstance().getRoomInfoBean().setRoomNotice(messageEvent.roomNotice);

        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopRoomGashaponNoticeMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomDiceMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(NormalRoomLotteryNoticeMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopRoomLotteryNoticeMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopRoomLotteryGameNoticeMessage messageEvent) {
        handlerMessage(messageEvent);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(NormalGiftNoticeMessage messageEvent) {
        //需要相同大区才需要显示
        if (String.valueOf(UserManager.getInstance().getSelfRegion()).equals(messageEvent.regionId)) {
            handlerMessage(messageEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopGiftNoticeMessage messageEvent) {
        //需要相同大区才需要显示
        if (String.valueOf(UserManager.getInstance().getSelfRegion()).equals(messageEvent.regionId)) {
            handlerMessage(messageEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RejectSoulCpMessage messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomAdminMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomJoinMemberMessage messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomAttrChangeMessage messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopSoulCpNoticeMessage messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomGiftMessage messageEvent) {
        // The gift row is handled first, so the follow prompt lands right after it.
        handlerMessage(messageEvent);

        //显示关注引导
        if (UserManager.getInstance().isSelf(messageEvent.userId) && isShowGiftFollowTip) {
            //显示一次
            isShowGiftFollowTip = false;

            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            if (roomInfoBean == null) {
                return;
            }

            if (roomInfoBean.getUser() != null
                    && !roomInfoBean.isFollowed()
                    && !AudioRoomManager.getInstance().isHost()
            ) {
                RoomChatUiBean bean =
                        RoomChatUiBean.getFollowTipBean(ResourceHelper.getString(R.string.send_gift_follow_tip),
                                roomInfoBean.getUser());
                eachView(view -> view.addNewMessage(bean));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomSoulGemGiftMessage messageEvent) {
        handlerMessage(messageEvent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomGifCombMessage messageEvent) {
        // Combo updates reach the chat only when isAddChat is set; the others have no effect here.
        if (messageEvent.isAddChat) {
            handlerMessage(messageEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(TopRankInfoMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(UserNobleUpNoticeMessage messageEvent) {
        handlerMessage(messageEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverMessage(RoomMicNumberHotReset roomMicNumberHotReset) {
        //麦位数量变更
        handlerMessage(roomMicNumberHotReset);
    }

}
