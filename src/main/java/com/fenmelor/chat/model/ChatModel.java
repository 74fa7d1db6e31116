package com.fenmelor.chat.model;

import com.lee.module_base.api.bean.friend.SendTextMessageBean;
import com.lee.module_base.api.bean.room.SendGiftResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.request.FriendRequest;
import com.lee.module_base.base.mvp.BaseModel;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.callback.UploadCallback;
import com.lee.module_base.base.request.helper.RxMainHelper;
import com.lee.module_base.base.request.manager.HttpManager;
import com.lee.module_base.base.request.manager.UrlManager;

import java.io.File;

/**
 * Server side of a one-to-one chat with userId: every message and gift goes through HTTP and the
 * server relays it to the partner over IM. chatMode: 1 friend, 2 recharge supplier (customer
 * service of a reseller), 3 stranger.
 */
public class ChatModel extends BaseModel {

    private long userId;

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Text, or a dynamic face when the type is one of the face types (message = face id).
     */
    public void sendText(int chatMode, String msg, String type, RequestCallback<SendTextMessageBean> callback) {
        String friendId = String.valueOf(userId);
        boolean face = "FriendDynamicFace".equals(type) || "SupplierFace".equals(type) || "SendFaceMessage".equals(type);
        if (chatMode == 3) {
            FriendRequest.sendStrangerMessage(face, friendId, msg, callback);
        } else if (face) {
            FriendRequest.sendFaceMessage(chatMode, friendId, msg, callback);
        } else {
            FriendRequest.sendTextMessage(chatMode, friendId, msg, callback);
        }
    }

    /**
     * A GIF found through the GIF search, sent with the words that found it.
     */
    public void searchGif(String displayUrl, String keyword, RequestCallback<SendTextMessageBean> callback) {
        HttpManager.getInstance().getService()
                .sendSearchGifMessage(UrlManager.getUrl("send_search_gif"), String.valueOf(userId), displayUrl, keyword)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    public void sendVoice(int chatMode, String path, String toUserId, long duration, UploadCallback<SendTextMessageBean> callback) {
        FriendRequest.sendVoiceMessage(chatMode, toUserId, path, duration, callback);
    }

    public void sendPicture(int chatMode, File file, UploadCallback<SendTextMessageBean> callback) {
        FriendRequest.sendImageMessage(chatMode, file, userId, callback);
    }

    /**
     * A gift bought with gold; roomId 3 marks a gift to a stranger.
     */
    public void sendGift(int roomId, GiftItemBean goods, int num, boolean sendNotice, RequestCallback<SendGiftResultBean> callback) {
        String url = UrlManager.getUrl("send_gift");
        (roomId == 3
                ? HttpManager.getInstance().getService().sendGiftStranger(url, userId, goods.getId(), num, sendNotice, "stranger")
                : HttpManager.getInstance().getService().sendGift(url, userId, goods.getId(), num, sendNotice))
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * A gift from the backpack.
     */
    public void sendPackageGift(int roomId, GiftItemBean goods, int num, boolean sendNotice, RequestCallback<SendGiftResultBean> callback) {
        HttpManager.getInstance().getService()
                .sendGift(UrlManager.getUrl("send_pack_gift"), userId, goods.getId(), num, sendNotice)
                .map(new HttpManager.HttpRequestFunc<>())
                .compose(RxMainHelper.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Accepts the CP request of applicantId shown in the chat.
     */
    public void acknowledge(long targetId, long applicantId, int cpType, String ownerId, RequestCallback<String> callback) {
        FriendRequest.agreeCp(String.valueOf(applicantId), callback);
    }
}
