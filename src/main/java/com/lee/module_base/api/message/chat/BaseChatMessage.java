/*
 * Holds a chat message decoded from UTF-8 JSON bytes into a type tag, a data string and a
 * timestamp. It also defines the string constants used as type tags by this class and the other
 * chat message classes. The byte constructor fills only the keys present in the payload, so absent
 * keys leave the fields at null or 0.
 */
package com.lee.module_base.api.message.chat;

import com.lee.module_base.utils.LogUtils;

import org.json.JSONObject;

public class BaseChatMessage {

    public BaseChatMessage() {
    }

    /**
     * Decodes the bytes as UTF-8, then reads messageType, data and time. Any failure, such as null
     * bytes or text that is not a JSON object, is swallowed and leaves the fields unset.
     */
    public BaseChatMessage(byte[] message) {
        String content = null;
        try {
            content = new String(message, "UTF-8");
            JSONObject jsonObject = new JSONObject(content);
            // Each key is checked with has() first, so a missing key keeps the field at null
            // rather than the empty string optString would give.
            if (jsonObject.has("messageType")) {
                this.messageType = jsonObject.optString("messageType");
            }
            if (jsonObject.has("data")) {
                this.data = jsonObject.optString("data");
            }
            if (jsonObject.has("time")) {
                this.time = jsonObject.optLong("time");
            }
        } catch (Exception e) {

        }
        // Logs the decoded text even after a parse failure; it is null only when turning the bytes
        // into a string itself failed.
        LogUtils.e(content);
    }

    public String messageType;
    public String data;
    public long time;

    /**
     * Type tag strings, set as the type of messages built in ChatInviteMessage and
     * ChatSharedMessage.
     */
    public static final String voiceMEssage = "PrivateVoice";
    public static final String PrivatePicture = "PrivatePicture";
    public static final String PrivateDynamicPicture = "PrivateDynamicPicture";
    public static final String PrivateDress = "PrivateDress";
    public static final String giftMessage = "PrivateGift";
    public static final String textMessage = "PrivateText";
    public static final String SystemInfoMessage = "SystemInfoMessage";
    public static final String SystemInfoMessageGetGift = "SystemInfoMessageGetGift";

    //好友相关
    public static final String FRIEND_APPLY = "FriendApplyText";
    public static final String FRIEND_AGREE = "FriendAgreeText";
    public static final String FRIEND_REMOVE = "FriendCancelText";
    public static final String AskForCar = "AskForCar";
    public static final String RefuseSendCar = "RefuseSendCar";
    public static final String SendCar = "SendCar";
    public static final String ApplyCp = "FriendApplyCp";
    public static final String AgreeCp = "FriendAgreeCp";
    public static final String RejectCp = "FriendRejectCp";
    public static final String FriendDeleteCp = "FriendDeleteCp";

    public static final String TopicFeedShare = "TopicFeedShare";

    /**
     * 房间邀请活动
     */
    public static final String RoomActivityInvite = "RoomActivityInvite";
    /**
     * 代理邀请
     */
    public static final String ProxyInvite = "ProxyInvite";

    public static final String FriendDynamicFace = "FriendDynamicFace";

    /**
     * 陌生人送礼
     */
    public static final String StrangerSendGift = "StrangerSendGift";
    /**
     * 供应商类型
     */
    public static final String SUPPLIER_TEXT = "SupplierText";
    public static final String SUPPLIER_PICTURE = "SupplierPicture";
    public static final String SUPPLIER_VOICE = "SupplierVoice";
    public static final String SUPPLIER_FACE = "SupplierFace";

    public static final String MailMessageRongCloud = "MailMessageRongCloud";
    public static final String UserInviteRechargeReward = "UserInviteRechargeReward";

    /**
     * 文本消息
     */
    public static final String SEND_TEXT_MESSAGE = "SendTextMessage";
    /**
     * 表情消息
     */
    public static final String SEND_FACE_MESSAGE = "SendFaceMessage";

}
