/*
 * Builds outgoing private-chat message objects. Each static factory creates a ChatTextMessage,
 * fills the sender, recipient, send time and type fields inherited from ChatTextMessageBase, then
 * attaches an InfoBean with the sender's profile and the payload for that message kind. Sender
 * details come from the passed UserBean, while some factories read the noble level or current user
 * id from the UserManager singleton instead. getChatTextMessage also keeps a per-pair message
 * counter in SPUtils storage. The two dress-up factories return a PrivateDressMessage instead, and
 * InfoBean is one shared shape that each message kind fills only in part.
 */
package com.lee.module_base.api.message.chat;

import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.user.NobleUserBean;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * 文本消息
 */

public class ChatTextMessage extends ChatTextMessageBase {

    /**
     * Payload of the message; every factory attaches it through setInfo, and it stays null on an
     * instance made with the plain constructor until setInfo is called.
     */
    private InfoBean info;

    /**
     * Builds a "FriendApplyCp" message. The gift fields are filled only when giftBean is non-null,
     * so without a gift goodId stays 0 and image stays null; applyCpState is set to 0 on every
     * message built here.
     */
    public static ChatTextMessage getApplyCpMessage(String message, GiftItemBean giftBean, UserBean userBean, int toUserId) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = userBean.getUserId();
        chatTextMessage.toUserId = toUserId;
        // Send time is the device clock in milliseconds at build time; every factory that fills
        // the envelope stamps it the same way.
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = "FriendApplyCp";

        InfoBean infoBean = new InfoBean();
        infoBean.headPic = userBean.headPicUrl;
        if (giftBean != null) {
            infoBean.goodId = giftBean.getId();
            infoBean.image = giftBean.getImage();
        }
        infoBean.message = message;
        infoBean.nickName = userBean.nickName;
        infoBean.userId = userBean.userId;
        infoBean.toUserId = toUserId;
        infoBean.applyCpState = 0;
        // The noble type comes from the UserBean here, not from UserManager as in
        // getChatTextMessage; with no noble record nobleType keeps its default 0.
        NobleUserBean nobleUserBean = userBean.nobleUserBean;
        if (nobleUserBean != null) {
            infoBean.nobleType = nobleUserBean.getNobleType();
        }
        chatTextMessage.setInfo(infoBean);

        return chatTextMessage;
    }

    /**
     * Builds a message of the caller-given type for a priced item. It fills message_id (not
     * messageId) and goodsId (not goodId), along with dressId and price, and sets neither text nor
     * noble type.
     */
    public static ChatTextMessage getAskCarMessage(String msgId, long goodId, long dressId, int price, UserBean userBean, int toUserId, String type) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = userBean.getUserId();
        chatTextMessage.toUserId = toUserId;
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = type;
        InfoBean infoBean = new InfoBean();
        infoBean.headPic = userBean.headPicUrl;
        infoBean.message_id = msgId;
        infoBean.nickName = userBean.nickName;
        infoBean.userId = userBean.userId;
        infoBean.toUserId = toUserId;
        infoBean.goodsId = goodId;
        infoBean.dressId= dressId;
        infoBean.price = price;
        chatTextMessage.setInfo(infoBean);

        return chatTextMessage;

    }

    /**
     * Builds a text-style message of the given type. Unlike the gift and media factories, the
     * noble type is read from UserManager for the logged-in user rather than from userBean.
     */
    public static ChatTextMessage getChatTextMessage(String message, UserBean userBean, int toUserId, String type) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = userBean.getUserId();
        chatTextMessage.toUserId = toUserId;
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = type;
        ChatTextMessage.InfoBean infoBean = new ChatTextMessage.InfoBean();
        infoBean.headPic = userBean.headPicUrl;
        infoBean.message = message;
        infoBean.nickName = userBean.nickName;
        infoBean.userId = userBean.userId;
        infoBean.toUserId = toUserId;
        infoBean.nobleType = UserManager.getInstance().getUserCurNobleLevel();
        // running count of text/face messages sent to this user
        if ("SendTextMessage".equals(type) || "SendFaceMessage".equals(type)) {
            // The key is built left to right, so the two ids are added as numbers before "msg" is
            // appended: user 100 sending to 200 gives key "300msg". The stored count defaults to
            // 0, so the first such message gets number 1 and 1 is written back. Other types leave
            // number at 0 and the counter untouched.
            int count = SPUtils.getInstance().getInt(userBean.getUserId() + toUserId +"msg", 0);
            infoBean.number = ++count;
            SPUtils.getInstance().put(userBean.getUserId() + toUserId +"msg", infoBean.number);
        }
        chatTextMessage.setInfo(infoBean);


        return chatTextMessage;
    }

    /**
     * Fills the same fields as getChatTextMessage but never touches the stored counter, so number
     * stays 0 for every type passed here.
     */
    public static ChatTextMessage getSearchGif( String message, UserBean userBean, int toUserId, String type) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = userBean.getUserId();
        chatTextMessage.toUserId = toUserId;
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = type;
        ChatTextMessage.InfoBean infoBean = new ChatTextMessage.InfoBean();
        infoBean.headPic = userBean.headPicUrl;
        infoBean.message = message;
        infoBean.nickName = userBean.nickName;
        infoBean.userId = userBean.userId;
        infoBean.toUserId = toUserId;
        infoBean.nobleType = UserManager.getInstance().getUserCurNobleLevel();
        chatTextMessage.setInfo(infoBean);
        return chatTextMessage;
    }

    /**
     * Builds a PrivateDressMessage whose info holds only the message id, item id, item type and
     * the current user id from UserManager. The outer sender, recipient, type and time fields are
     * left at their defaults, 0 and null.
     */
    public static PrivateDressMessage getDressUpMessage(String msgId, long goodId, String goodType) {
        PrivateDressMessage dressMessage = new PrivateDressMessage();
        PrivateDressMessage.InfoBean infoBean = new PrivateDressMessage.InfoBean();
        infoBean.setMessage_id(msgId);
        infoBean.setGoodId(goodId);
        infoBean.setGoodsType(goodType);
        infoBean.setUserId(UserManager.getInstance().getUserId());
        dressMessage.setInfo(infoBean);
        return dressMessage;
    }

    /**
     * Same as getDressUpMessage but with no message id, so message_id stays null.
     */
    public static PrivateDressMessage getSelfDressUpMessage(long goodId, String goodType) {
        PrivateDressMessage dressMessage = new PrivateDressMessage();
        PrivateDressMessage.InfoBean infoBean = new PrivateDressMessage.InfoBean();
        infoBean.setGoodId(goodId);
        infoBean.setGoodsType(goodType);
        infoBean.setUserId(UserManager.getInstance().getUserId());
        dressMessage.setInfo(infoBean);
        return dressMessage;
    }

    /**
     * Builds a "PrivateVoice" message; info.time takes the caller's time argument, which is kept
     * apart from the envelope's send timestamp taken from the clock.
     */
    public static ChatTextMessage getVoiceTextMessage(String message, String filePath, long time, UserBean userBean, int toUserId) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = userBean.getUserId();
        chatTextMessage.toUserId = toUserId;
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = "PrivateVoice";

        ChatTextMessage.InfoBean infoBean = new ChatTextMessage.InfoBean();
        infoBean.headPic = userBean.headPicUrl;
        infoBean.filePath = filePath;
        infoBean.time = time;
        infoBean.message = message;
        infoBean.nickName = userBean.nickName;
        infoBean.userId = userBean.userId;
        infoBean.toUserId = toUserId;
        chatTextMessage.setInfo(infoBean);
        // nobleType is assigned after setInfo but still reaches the attached payload, because the
        // message holds a reference to this same InfoBean object.
        NobleUserBean nobleUserBean = userBean.nobleUserBean;
        if (nobleUserBean != null) {
            infoBean.nobleType = nobleUserBean.getNobleType();
        }

        return chatTextMessage;

    }

    /**
     * Builds a "PrivatePicture" message from the local file path and text; no image URL or
     * thumbnail is set, and the noble type comes from userBean as in the voice factory.
     */
    public static ChatTextMessage getIMageMessage(String message, String filePath, UserBean userBean, int toUserId) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = userBean.getUserId();
        chatTextMessage.toUserId = toUserId;
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = "PrivatePicture";

        ChatTextMessage.InfoBean infoBean = new ChatTextMessage.InfoBean();
        infoBean.headPic = userBean.headPicUrl;
        infoBean.filePath = filePath;
        infoBean.message = message;
        infoBean.nickName = userBean.nickName;
        infoBean.userId = userBean.userId;
        infoBean.toUserId = toUserId;
        chatTextMessage.setInfo(infoBean);
        NobleUserBean nobleUserBean = userBean.nobleUserBean;
        if (nobleUserBean != null) {
            infoBean.nobleType = nobleUserBean.getNobleType();
        }

        return chatTextMessage;

    }

    /**
     * Builds a "PrivateGift" message with the gift id, image and count. giftBean must be non-null,
     * since its getters are called without the null check getApplyCpMessage uses.
     */
    public static ChatTextMessage getGiftMessage(String message, GiftItemBean giftBean, UserBean userBean, int number, int toUserId) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = userBean.getUserId();
        chatTextMessage.toUserId = toUserId;
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = "PrivateGift";
        ChatTextMessage.InfoBean infoBean = new ChatTextMessage.InfoBean();
        infoBean.headPic = userBean.headPicUrl;
        infoBean.goodId = giftBean.getId();
        infoBean.image = giftBean.getImage();
        infoBean.message = message;
        infoBean.number = number;
        infoBean.nickName = userBean.nickName;
        infoBean.userId = userBean.userId;
        infoBean.toUserId = toUserId;
        chatTextMessage.setInfo(infoBean);
        NobleUserBean nobleUserBean = userBean.nobleUserBean;
        if (nobleUserBean != null) {
            infoBean.nobleType = nobleUserBean.getNobleType();
        }

        return chatTextMessage;
    }


    /**
     * Builds a "PrivateText" message addressed to the logged-in user from UserManager, with sender
     * id -8 set both on the envelope and in info; no nickname, avatar or noble type is filled.
     */
    public static ChatTextMessage getReceiveChatTextMessage(String message) {
        ChatTextMessage chatTextMessage = new ChatTextMessage();
        chatTextMessage.fromUserId = -8;
        chatTextMessage.toUserId = UserManager.getInstance().getUserId();
        chatTextMessage.time = System.currentTimeMillis();
        chatTextMessage.type = "PrivateText";
        ChatTextMessage.InfoBean infoBean = new ChatTextMessage.InfoBean();
        infoBean.message = message;
        infoBean.userId = -8;
        infoBean.toUserId = UserManager.getInstance().getUserId();
        chatTextMessage.setInfo(infoBean);
        return chatTextMessage;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * One payload shape shared by all private-chat message kinds, so most fields are unset for any
     * given message. Some ideas appear twice under different names, message_id and messageId,
     * goodId and goodsId, and each factory above fills only one of each pair. The feed field binds
     * to the JSON key "Feed" through Gson's SerializedName.
     */
    public static class InfoBean {
        public int applyCpState = 0;
        public int RechargeRewardGold;
        public long dressId;
        public String messageId;
        public int price;
        public int nobleType;
        public long createTime;
        public String imageUrl;
        public String title;
        public String content;
        private int level;
        private String nickName;
        private String toNickName;
        private int sex;
        private int toSex;
        private String message_id;
        private String message;
        private long userId;
        private long toUserId;
        private String headPic;
        private String toHeadPic;
        public String filePath;
        public String thumbnail;//连接
        public long goodId;
        public long goodsId;
        public long time;
        public String image; //图片连接
        public int number;
        private String activityId;
        private long roomId;
        private String roomTitle;
        private String proxyName;
        private String surfing;
        private String comSurfing;
        private String activityTitle;
        private String activityImage;
        private long beginTime;
        private long endTime;
        private int roomUserCount;
        private int activityUserCount;
        private int intimacy;
        public String url;
        public int priceType;
        public Map<String, String> name;

        public String feedUserNike;
        public String feedUserHeadPic;
        @SerializedName("Feed")
        public ChatSharedMessage.InfoBean.FeedBean feed;


        /**
         * This time is separate from the envelope's time; getVoiceTextMessage stores its caller's
         * time argument here.
         */
        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getProxyName() {
            return proxyName;
        }

        public void setProxyName(String proxyName) {
            this.proxyName = proxyName;
        }

        public String getSurfing() {
            return surfing;
        }

        public void setSurfing(String surfing) {
            this.surfing = surfing;
        }

        public String getComSurfing() {
            return comSurfing;
        }

        public void setComSurfing(String comSurfing) {
            this.comSurfing = comSurfing;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityImage() {
            return activityImage;
        }

        public void setActivityImage(String activityImage) {
            this.activityImage = activityImage;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getRoomUserCount() {
            return roomUserCount;
        }

        public void setRoomUserCount(int roomUserCount) {
            this.roomUserCount = roomUserCount;
        }

        public int getActivityUserCount() {
            return activityUserCount;
        }

        public void setActivityUserCount(int activityUserCount) {
            this.activityUserCount = activityUserCount;
        }

        public int getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(int intimacy) {
            this.intimacy = intimacy;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getToNickName() {
            return toNickName;
        }

        public void setToNickName(String toNickName) {
            this.toNickName = toNickName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getToSex() {
            return toSex;
        }

        public void setToSex(int toSex) {
            this.toSex = toSex;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * setUserId and setToUserId each have an int and a long overload writing the same long
         * field; an int argument binds to the int version, and either way the stored value is the
         * same.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        public long getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getToHeadPic() {
            return toHeadPic;
        }

        public void setToHeadPic(String toHeadPic) {
            this.toHeadPic = toHeadPic;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setToUserId(long toUserId) {
            this.toUserId = toUserId;
        }

        public String getFeedUserNike() {
            return feedUserNike;
        }

        public void setFeedUserNike(String feedUserNike) {
            this.feedUserNike = feedUserNike;
        }

        public String getFeedUserHeadPic() {
            return feedUserHeadPic;
        }

        public void setFeedUserHeadPic(String feedUserHeadPic) {
            this.feedUserHeadPic = feedUserHeadPic;
        }

        public ChatSharedMessage.InfoBean.FeedBean getFeed() {
            return feed;
        }

        public void setFeed(ChatSharedMessage.InfoBean.FeedBean feed) {
            this.feed = feed;
        }

        public int getApplyCpState() {
            return applyCpState;
        }

        public void setApplyCpState(int applyCpState) {
            this.applyCpState = applyCpState;
        }

        /**
         * Lists most fields but leaves out the activity, room, proxy, surfing, begin and end time,
         * count, price type and feed fields, so those are absent from the output.
         */
        @Override
        public String toString() {
            return "InfoBean{" +
                    "intimacy=" + intimacy +
                    ", level=" + level +
                    ", nickName='" + nickName + '\'' +
                    ", toNickName='" + toNickName + '\'' +
                    ", sex=" + sex +
                    ", toSex=" + toSex +
                    ", message_id='" + message_id + '\'' +
                    ", message='" + message + '\'' +
                    ", userId=" + userId +
                    ", toUserId=" + toUserId +
                    ", headPic='" + headPic + '\'' +
                    ", toHeadPic='" + toHeadPic + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", goodId=" + goodId +
                    ", goodsId=" + goodsId +
                    ", time=" + time +
                    ", image='" + image + '\'' +
                    ", number=" + number +
                    ", url='" + url + '\'' +
                    ", name=" + name +
                    ", applyCpState=" + applyCpState +
                    ", RechargeRewardGold=" + RechargeRewardGold +
                    ", dressId=" + dressId +
                    ", messageId='" + messageId + '\'' +
                    ", price=" + price +
                    ", nobleType=" + nobleType +
                    ", createTime=" + createTime +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }


    /**
     * Prints the envelope fields and the payload, which is rendered through InfoBean.toString, or
     * as "null" when no info is set.
     */
    @Override
    public String toString() {
        return "ChatTextMessage{" +
                "fromUserId=" + fromUserId +
                ", toUserId=" + toUserId +
                ", info=" + info +
                ", type='" + type + '\'' +
                ", time=" + time +
                '}';
    }
}
