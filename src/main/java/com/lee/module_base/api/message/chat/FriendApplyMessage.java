/*
 * Holds a friend-add message: an envelope of sender, recipient, type and time around an InfoBean
 * carrying the applicant's profile, level, intimacy, note and birthday. InfoBean extends
 * DressUpBean and reads and writes the userId it inherits from there rather than declaring its
 * own. The envelope setters for ids take int while the fields and getters are long.
 */
package com.lee.module_base.api.message.chat;

import com.lee.module_base.api.bean.user.DressUpBean;

/**
 * 添加好友
 */

public class FriendApplyMessage {

    private long fromUserId;
    private long toUserId;
    private String type;
    private long time;
    private InfoBean info;

    public long getFromUserId() {
        return fromUserId;
    }

    /**
     * The int argument is widened into the long field, so only ids within int range can be set
     * through this setter, while getFromUserId returns a long.
     */
    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Applicant details; getUserId and setUserId work on the userId inherited from DressUpBean,
     * alongside the profile fields declared here.
     */
    public static class InfoBean extends DressUpBean{

        private String nickName;
        private String headPic;
        private int level;
        private int intimacy;
        private String levelInfoBean;
        private String message;
        private long toUserId;
        private long birthday;


        public long getUserId() {
            return userId;
        }

        /**
         * The int argument is assigned to the inherited userId, which getUserId returns as a long.
         */
        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getIntimacy() {
            return intimacy;
        }

        public void setIntimacy(int intimacy) {
            this.intimacy = intimacy;
        }

        public String getLevelInfoBean() {
            return levelInfoBean;
        }

        public void setLevelInfoBean(String levelInfoBean) {
            this.levelInfoBean = levelInfoBean;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }


        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }
    }
}
