package com.fenmelor.chat.contract;

import com.fenmelor.home.model.ChatMessage;
import com.lee.module_base.api.bean.event.MessageReadEvent;
import com.lee.module_base.api.bean.friend.FriendInfoBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.base.mvp.BaseView;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.io.File;
import java.util.List;

/**
 * The private chat screen as ChatPresenter drives it.
 */
public interface ChatView extends BaseView {

    /** A page of older messages (newest first), added at the end of the list. */
    void setData(List<ChatMessage> list);

    /** A new message, shown at the bottom. */
    void addMessage(ChatMessage message);

    /** A row changed (send state, CP answer, gift sent again). */
    void updateMessage(ChatMessage message);

    /** A CP message changed; also shows or hides the CP badge. */
    void updateMessageStatus(ChatMessage message);

    void removeMessage(int position);

    void scrollToPosition(int position);

    /** No more history, or the history could not be loaded. */
    void finishRefresh();

    void playVoice(File file);

    void showFriendInfo(FriendInfoBean friendInfoBean);

    void updateCpState(int cpState);

    void markMessagesRead(List<V2TIMMessageReceipt> receipts);

    void onMessageRead(MessageReadEvent event);

    /** A gift was sent (for the report). */
    void sendGift(GiftItemBean giftItemBean, int category);

    /** A request failed with error; code says what was being done (6 = backpack gift). */
    void showError(int error, int code);
}
