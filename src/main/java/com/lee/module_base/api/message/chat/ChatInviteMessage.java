/*
 * Builds chat invitation messages, either to a room or to a room activity. Each is a plain bean
 * with sender, recipient, send time, a type tag from BaseChatMessage and a nested InfoBean of
 * details. The two static factories copy fields from the room, user or activity beans into a fresh
 * InfoBean and attach it. Each factory stamps the time from the current clock in milliseconds, and
 * the getters and setters carry no logic.
 */
package com.lee.module_base.api.message.chat;

import com.lee.module_base.api.bean.active.ActiveInfoBean;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;

public class ChatInviteMessage {

    /**
     * Sender and recipient ids; the room factory fills both, while the activity factory fills only
     * the sender, leaving toUserId at 0.
     */
    private long fromUserId;
    private long toUserId;
    /**
     * Send time in milliseconds since the epoch, taken from System.currentTimeMillis() by both
     * factories.
     */
    private long time;
    /**
     * Type tag, one of the BaseChatMessage constants, for example PrivateText for a room invite
     * and RoomActivityInvite for an activity invite.
     */
    private String type;
    private ChatInviteMessage.InfoBean info;

    public ChatInviteMessage() {
    }

    /**
     * 获取邀请房间消息
     */
    public static ChatInviteMessage getInviteMessage(RoomInfoBean roomInfo, UserBean userBean, long toUserId) {
        // Room invite: the sender comes from userBean and the room fields from roomInfo; a null
        // roomInfo or userBean throws NullPointerException at its first use.
        ChatInviteMessage message = new ChatInviteMessage();
        message.setFromUserId(userBean.getUserId());
        message.setToUserId(toUserId);
        message.setTime(System.currentTimeMillis());
        // The room invite reuses the text type tag PrivateText; only the activity invite carries a
        // dedicated tag.
        message.setType(BaseChatMessage.textMessage);
        ChatInviteMessage.InfoBean infoBean = new ChatInviteMessage.InfoBean();
        infoBean.setRoomId(roomInfo.getRoomId()); // icon昵称用户ID  房间ID 房间类型 房间状态(密码,立即游戏... ),房间标题,图片地址
        infoBean.setRoomType(roomInfo.getRoomType());
        infoBean.setRoomState(roomInfo.getRoomState());
        infoBean.setRoomPicUrl(roomInfo.getRoomPicUrl());
        infoBean.setRoomTitle(roomInfo.getRoomTitle());
        infoBean.setCipher(roomInfo.getCipher());
        // Avatar, nickname and id are read from the public fields of userBean, while the sender id
        // above comes from getUserId().
        infoBean.setHeadPic(userBean.headPicUrl);
        infoBean.setNickName(userBean.nickName);
        infoBean.setUserId(userBean.userId);
        // The recipient id is stored twice, on the message and inside InfoBean, and both carry the
        // same value.
        infoBean.setToUserId(toUserId);
        message.setInfo(infoBean);
        return message;
    }

    /**
     * 获取活动邀请消息
     */
    public static ChatInviteMessage setActiveInviteMessage(ActiveInfoBean activeInfoBean, long fromUser) {
        // Activity invite: every InfoBean field comes from activeInfoBean, and the user id inside
        // it is the activity's user id, which is not checked against fromUser.
        ChatInviteMessage message = new ChatInviteMessage();
        message.setFromUserId(fromUser);
        message.setTime(System.currentTimeMillis());
        message.setType(BaseChatMessage.RoomActivityInvite);
        ChatInviteMessage.InfoBean infoBean = new ChatInviteMessage.InfoBean();
        infoBean.setRoomId(activeInfoBean.getRoomId());
        infoBean.setActivityImage(activeInfoBean.getActivityImage());
        infoBean.setActivityId(activeInfoBean.getActivityId());
        infoBean.setBeginTime(activeInfoBean.getBeginTime());
        infoBean.setEndTime(activeInfoBean.getEndTime());
        infoBean.setUserId(activeInfoBean.getUserId());
        infoBean.setRoomTitle(activeInfoBean.getRoomTitle());
        infoBean.setActivityTitle(activeInfoBean.getActivityTitle());
        infoBean.setActivityUserCount(activeInfoBean.getActivityUserCount());
        infoBean.setRoomUserCount(activeInfoBean.getRoomUserCount());
        infoBean.setSurfing(activeInfoBean.getSurfing());
        // The recipient is never set here, so toUserId is 0 on the message and in InfoBean until a
        // caller sets it.
        message.setInfo(infoBean);
        return message;
    }

    public long getFromUserId() {
        return this.fromUserId;
    }

    public long getToUserId() {
        return this.toUserId;
    }

    public ChatInviteMessage.InfoBean getInfo() {
        return this.info;
    }

    public String getType() {
        return this.type;
    }

    public void setFromUserId(long fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setInfo(ChatInviteMessage.InfoBean info) {
        this.info = info;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Union of room invite and activity invite details; each factory fills only its own subset, so
     * the other fields stay null for strings and 0 for numbers. sex, birthday and the suddenGame
     * fields are set by neither factory and change only through their setters.
     */
    public static class InfoBean {
        /**
         * Filled by both factories: from the room bean for room invites and from the activity bean
         * for activity invites.
         */
        private long roomId;
        private String headPic;
        private String nickName;
        /**
         * For room invites this is userBean.userId; for activity invites it is the activity's user
         * id.
         */
        private long userId;
        private int sex;
        private long birthday;
        private int roomType;
        private int roomState;
        private String roomPicUrl;
        private String roomTitle;
        private long toUserId;
        /**
         * Copied from the room bean for room invites; stays null for activity invites.
         */
        private String cipher;
        /**
         * Room head count, set only by the activity factory even though it describes the room.
         */
        private int roomUserCount;
        private String activityImage;
        private String activityId;
        /**
         * Activity begin and end times, copied as long values without conversion from
         * ActiveInfoBean.
         */
        private long beginTime;
        private long endTime;
        private String activityTitle;
        private int activityUserCount;
        private String surfing;
        /**
         * Game fields that neither factory writes; readers get null, 0 and 0 unless the setters
         * are called.
         */
        private String suddenGameName;
        private long suddenGameId;
        private int suddenGameType;

        public int getSuddenGameType() {
            return suddenGameType;
        }

        public void setSuddenGameType(int suddenGameType) {
            this.suddenGameType = suddenGameType;
        }

        public String getSuddenGameName() {
            return suddenGameName;
        }

        public void setSuddenGameName(String suddenGameName) {
            this.suddenGameName = suddenGameName;
        }

        public long getSuddenGameId() {
            return suddenGameId;
        }

        public void setSuddenGameId(long suddenGameId) {
            this.suddenGameId = suddenGameId;
        }

        public String getSurfing() {
            return surfing;
        }

        public void setSurfing(String surfing) {
            this.surfing = surfing;
        }

        public int getActivityUserCount() {
            return activityUserCount;
        }

        public void setActivityUserCount(int activityUserCount) {
            this.activityUserCount = activityUserCount;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityImage() {
            return activityImage;
        }

        public void setActivityImage(String activityImage) {
            this.activityImage = activityImage;
        }

        public int getRoomUserCount() {
            return roomUserCount;
        }

        public void setRoomUserCount(int roomUserCount) {
            this.roomUserCount = roomUserCount;
        }

        public String getCipher() {
            return cipher;
        }

        public void setCipher(String cipher) {
            this.cipher = cipher;
        }

        public long getToUserId() {
            return toUserId;
        }

        public void setToUserId(long toUserId) {
            this.toUserId = toUserId;
        }

        public long getRoomId() {
            return this.roomId;
        }

        public String getHeadPic() {
            return this.headPic;
        }

        public String getNickName() {
            return this.nickName;
        }

        public long getUserId() {
            return this.userId;
        }

        public int getSex() {
            return this.sex;
        }

        public long getBirthday() {
            return this.birthday;
        }

        public int getRoomType() {
            return this.roomType;
        }

        public int getRoomState() {
            return this.roomState;
        }

        public String getRoomPicUrl() {
            return this.roomPicUrl;
        }

        public String getRoomTitle() {
            return this.roomTitle;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }

        public void setRoomState(int roomState) {
            this.roomState = roomState;
        }

        public void setRoomPicUrl(String roomPicUrl) {
            this.roomPicUrl = roomPicUrl;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }
    }
}
