/*
 * Describes one microphone seat in a room: seat number, state, name, image URL, a hot value, a
 * show flag, a game state, a video-invite flag and the seated user. The nested UserBean carries
 * that user's profile, and its getDressBean builds a DressUpBean from the head picture when none
 * was set. UserBean equality depends only on userId. MicInfo itself keeps Object's identity
 * equality, and the stored micShow int is read back only as a boolean through getMicShow.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;

import java.util.Objects;

public class MicInfo {
    private UserBean user;
    private long roomId;
    private int micNumber;
    private int micState;
    /**
     * micName and micUrl start as empty strings, so their getters return non-null unless a setter
     * is given null.
     */
    private String micName="";
    private String micUrl="";
    private long micHot;
    private int micShow;//麦位显示状态（0=显示）
    /**
     * The three micState values are 1, 2 and 3. A new MicInfo holds micState 0 until setMicState
     * runs, which matches none of these constants.
     */
    public static final int MIC_STATE_NOMAL = 1;
    public static final int MIC_STATE_LOCK = 2;
    public static final int MIC_STATE_CLOSE = 3;

    /**
     * 0表示没有游戏
     */
    private int gameState;
    private boolean isVideoLineInvite;


    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    public String getMicUrl() {

        return micUrl;
    }

    public void setMicUrl(String micUrl) {
        this.micUrl = micUrl;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public String getMicName() {
        return micName;
    }

    public void setMicName(String micName) {
        this.micName = micName;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getMicNumber() {
        return micNumber;
    }

    public long getMicHot() {
        return micHot;
    }

    public void setMicHot(long micHot) {
        this.micHot = micHot;
    }

    public void setMicShow(int micShow) {
        this.micShow = micShow;
    }


    public int getGameState() {
        return gameState;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    /**
     * Writes the same 0 the field starts with, so a cleared seat reads back like a fresh one in
     * getGameState.
     */
    public void clearGameState() {
        this.gameState = 0;
    }

    public boolean isVideoLineInvite() {
        return isVideoLineInvite;
    }

    public void setVideoLineInvite(boolean videoLineInvite) {
        isVideoLineInvite = videoLineInvite;
    }

    /**
     * Profile of the user in a seat. Equality is by userId alone, and the dress-up data is built
     * from headPicUrl when it is first read.
     */
    public static class UserBean {
        private String userCountry;//所属国家
        private String surfing;
        /**
         * Starts at -1 rather than 0. A UserBean whose id was never set therefore equals any other
         * unset one.
         */
        private long userId=-1;//用户id
        private String nickName;//用户昵称
        private String headPicUrl;
        private int sex;//性别
        private long birthday;//生日
        private String city;
        private DressUpBean dressBean;
        private int nobleType;
        private long roomId;
       private boolean isSelect;

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * On the first call with no dressBean set, builds one from the current headPicUrl and
         * keeps it. Later calls return that same object, so a headPicUrl changed afterwards isn't
         * reflected until setDressBean replaces or clears it.
         */
        public DressUpBean getDressBean() {
            if (dressBean == null){
                dressBean = new DressUpBean(headPicUrl);
            }
            return dressBean;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public String getNickName() {
            return nickName;
        }
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getNobleType() {
            return nobleType;
        }

        public void setNobleType(int nobleType) {
            this.nobleType = nobleType;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSurfing() {
            return surfing;
        }

        public void setSurfing(String surfing) {
            this.surfing = surfing;
        }

        public String getUserCountry() {
            return userCountry;
        }

        public void setUserCountry(String userCountry) {
            this.userCountry = userCountry;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * Lists the profile fields but leaves out roomId and isSelect. It prints dressBean as
         * stored, without triggering the lazy build in getDressBean.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "userCountry='" + userCountry + '\'' +
                    ", surfing='" + surfing + '\'' +
                    ", userId=" + userId +
                    ", nickName='" + nickName + '\'' +
                    ", headPicUrl='" + headPicUrl + '\'' +
                    ", sex=" + sex +
                    ", birthday=" + birthday +
                    ", city='" + city + '\'' +
                    ", dressBean=" + dressBean +
                    ", nobleType=" + nobleType +
                    '}';
        }

        /**
         * hashCode and equals both use only userId, so HashSet or HashMap lookups treat two beans
         * for the same user as one. This holds even if nickName, headPicUrl or isSelect differ.
         */
        @Override
        public int hashCode() {
            return Objects.hash(userId);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o == null || getClass() != o.getClass()) return false;

            UserBean userBean = (UserBean) o;

            return userId == userBean.userId;
        }
    }

    /**
     * Turns the stored int into a boolean: micShow 0 gives true and any other value gives false.
     * For example, after setMicShow(1) this returns false. A MicInfo never given setMicShow
     * returns true, because the int defaults to 0.
     */
    public boolean getMicShow() {
        return micShow == 0;
    }

    /**
     * Prints the seat fields and the user's own toString. gameState and isVideoLineInvite are left
     * out.
     */
    @Override
    public String toString() {
        return "MicInfo{" +
                "roomId=" + roomId +
                ", micNumber=" + micNumber +
                ", micState=" + micState +
                ", micName='" + micName + '\'' +
                ", micUrl='" + micUrl + '\'' +
                ", micHot=" + micHot +
                ", micShow=" + micShow +
                ", user=" + user +
                '}';
    }

}
