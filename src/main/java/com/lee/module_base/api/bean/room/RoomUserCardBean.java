/*
 * Holds the data shown on a user's card in a room: profile, mic and queue state, role flags,
 * decorations, rank and medals. Most fields are private with getters and setters, but isAdmin,
 * userTopRankInfo and fromVip are public and can be set directly. The nested UserTopRankInfoBean
 * exposes its two ranks as public ints. getDressBean is the one accessor with behaviour: it stores
 * an empty DressUpBean on first use, which also changes what toString prints afterwards.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.UserExtBean;

import java.util.List;

public class RoomUserCardBean extends UserExtBean {
    private boolean banned;
    private long birthday;
    private String city;
    private String headPicUrl;
    private boolean kickedMic;
    private boolean master;
    private int micNumber;
    private int micState;
    private String nickName;
    /**
     * isAdmin is public and is also reached through isAdmin() and setAdmin(). The field and the
     * method can share a name because Java keeps fields and methods in separate namespaces.
     */
    public boolean isAdmin;
    private boolean onMic;
    private int sex;
    private String signature;
    private long userId;
    private int userType;//用户类型
    private String friendState;
    /**
     * surfing is a long here, while RoomMemberBean keeps it as a String and RoomRocketBoxBean as
     * an Integer.
     */
    private long surfing;
    private String userCountry;
    private DressUpBean dressBean;
    private LevelInfoBean levelInfoBean;
    private long pendantId;
    public UserTopRankInfoBean userTopRankInfo;
    private int nobleType;//貴族等級
    private String micQueueUser;
    private String comSurfing;
    private boolean onMicQueue;
    /**
     * fromVip has no accessor methods, so it is read and written directly as a public field.
     */
    public boolean fromVip;
    /**
     * If a mapper works by field name, as Gson does, the JSON key for this field is isMember, not
     * member. setMember takes a parameter named member but writes this field.
     */
    private boolean isMember;
    /**
     * level is set to 0 explicitly, which is also the default for an int, so an absent level reads
     * as 0.
     */
    private int level=0;
    /**
     * Medals the user wears; the card shows them when the list is not empty.
     */
    private List<MedalBean> medal;

    public List<MedalBean> getMedal() {
        return medal;
    }

    public void setMedal(List<MedalBean> medal) {
        this.medal = medal;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * The parameter is named admin, so the bare isAdmin on the left already refers to the field
     * and needs no this. qualifier.
     */
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    // <editor-fold defaultstate="collapsed" desc="getter & setter">
    public long getBirthday() {
        return birthday;
    }

    public boolean isBanned() {
        return banned;
    }

    public boolean isKickedMic() {
        return kickedMic;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isOnMic() {
        return onMic;
    }

    public String getCity() {
        return city;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public int getMicNumber() {
        return micNumber;
    }

    public int getMicState() {
        return micState;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getFriendState() {
        return friendState;
    }

    public long getSurfing() {
        return surfing;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public DressUpBean getDressBean() {
        // When no DressUpBean was set, creates and stores an empty one, so this getter never
        // returns null. Later calls return that same instance, so changes made to it by one caller
        // show in the card.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        return dressBean;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    public long getPendantId() {
        return pendantId;
    }

    /**
     * Boxes the int field into an Integer, so the result is never null; an unset nobleType gives
     * 0.
     */
    public Integer getNobleType() {
        return nobleType;
    }

    public String getMicQueueUser() {
        return micQueueUser;
    }

    public int getLevel() {
        return level;
    }

    public String getComSurfing() {
        return comSurfing;
    }

    public boolean isOnMicQueue() {
        return onMicQueue;
    }

    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setKickedMic(boolean kickedMic) {
        this.kickedMic = kickedMic;
    }

    public void setMicNumber(int micNumber) {
        this.micNumber = micNumber;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnMic(boolean onMic) {
        this.onMic = onMic;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setFriendState(String friendState) {
        this.friendState = friendState;
    }

    public void setSurfing(long surfing) {
        this.surfing = surfing;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public void setPendantId(long pendantId) {
        this.pendantId = pendantId;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
    }

    public void setMicQueueUser(String micQueueUser) {
        this.micQueueUser = micQueueUser;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
    }

    public void setOnMicQueue(boolean onMicQueue) {
        this.onMicQueue = onMicQueue;
    }
    // </editor-fold>


    public static class UserTopRankInfoBean {
        /**
         * Public ranks with no accessors; they default to 0 when not set.
         */
        public int charmRank;
        public int richesRank;

        @Override
        public String toString() {
            return "UserTopRankInfoBean{" +
                    "charmRank=" + charmRank +
                    ", richesRank=" + richesRank +
                    '}';
        }
    }

    /**
     * Lists most fields for logging, but medal is not printed. dressBean is read directly rather
     * than through getDressBean, so it prints null until something sets it or calls that getter.
     */
    @Override
    public String toString() {
        return "RoomUserCardBean{" +
                "banned=" + banned +
                ", birthday=" + birthday +
                ", city='" + city + '\'' +
                ", headPicUrl='" + headPicUrl + '\'' +
                ", kickedMic=" + kickedMic +
                ", master=" + master +
                ", micNumber=" + micNumber +
                ", micState=" + micState +
                ", nickName='" + nickName + '\'' +
                ", onMic=" + onMic +
                ", sex=" + sex +
                ", signature='" + signature + '\'' +
                ", userId=" + userId +
                ", userType=" + userType +
                ", friendState='" + friendState + '\'' +
                ", surfing=" + surfing +
                ", userCountry='" + userCountry + '\'' +
                ", dressBean=" + dressBean +
                ", levelInfoBean=" + levelInfoBean +
                ", pendantId=" + pendantId +
                ", userTopRankInfo=" + userTopRankInfo +
                ", nobleType=" + nobleType +
                ", micQueueUser='" + micQueueUser + '\'' +
                ", comSurfing='" + comSurfing + '\'' +
                ", onMicQueue=" + onMicQueue +
                ", fromVip=" + fromVip +
                ", isMember=" + isMember +
                ", level=" + level +
                ", isAdmin=" + isAdmin +
                '}';
    }
}
