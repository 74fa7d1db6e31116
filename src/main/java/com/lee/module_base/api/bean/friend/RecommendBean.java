/*
 * Describes one recommended user: basic profile data, a room id, an online-room flag and level,
 * riches-and-charm and dress-up beans. Identity rests only on friendUserId, because equals and
 * hashCode ignore every other field. This lets collections treat two instances for the same user
 * as one, and update refreshes a kept instance's display fields from a newer copy.
 */
package com.lee.module_base.api.bean.friend;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;

import java.util.Objects;

public class RecommendBean {

    private String city;
    private int friendUserId;
    private String headPicUrl;
    private long lastLoginTime;
    private String nickName;
    private int sex;
    private String signature;
    /**
     * The birthday defaults to the construction time in milliseconds rather than 0, so a bean
     * whose birthday is never set reads as born "now".
     */
    private long birthday=System.currentTimeMillis();

    /**
     * toString prints only the fields declared above it, from city through birthday; room, level,
     * charm, dress and online-room data are left out.
     */
    @Override
    public String toString() {
        return "RecommendBean{" +
                "city='" + city + '\'' +
                ", friendUserId=" + friendUserId +
                ", headPicUrl='" + headPicUrl + '\'' +
                ", lastLoginTime=" + lastLoginTime +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", signature='" + signature + '\'' +
                ", birthday=" + birthday +
                '}';
    }

    private String userCountry;
    private long roomId;
    private LevelInfoBean levelInfoBean;
    private RichAndCharmBean richesAndCharm;
    private DressUpBean dressBean;
    private boolean isOnlineRoom;

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public DressUpBean getDressBean() {
        return dressBean;
    }

    /**
     * The int id is widened to long on return, while the setter takes an int.
     */
    public long getFriendUserId() {
        return friendUserId;
    }


    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    public String getNickName() {
        return nickName;
    }

    public RichAndCharmBean getRichesAndCharm() {
        return richesAndCharm;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserCountry() {
        return userCountry;
    }

    /**
     * The flag is read through isOnlineRoom and written through setOnlineRoom, following the
     * boolean-property naming.
     */
    public boolean isOnlineRoom() {
        return isOnlineRoom;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setFriendUserId(int friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnlineRoom(boolean onlineRoom) {
        isOnlineRoom = onlineRoom;
    }

    public void setRichesAndCharm(RichAndCharmBean richesAndCharm) {
        this.richesAndCharm = richesAndCharm;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    /**
     * This copies only nickName, headPicUrl, birthday, city and lastLoginTime from the argument;
     * sex, signature, country, room, level, charm, dress and the online flag keep their old
     * values. A null argument throws NullPointerException. friendUserId is not copied, so the
     * receiver's identity under equals is unchanged.
     */
    public void update(RecommendBean friendsEntity) {

        nickName = friendsEntity.nickName;
        headPicUrl= friendsEntity.headPicUrl;
        birthday = friendsEntity.birthday;
        city = friendsEntity.city;
        lastLoginTime = friendsEntity.lastLoginTime;

    }

    /**
     * Two beans are equal when they are the same class and have the same friendUserId. The
     * getClass check means a subclass instance never equals a RecommendBean.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RecommendBean that = (RecommendBean) o;

        return friendUserId == that.friendUserId;

    }

    /**
     * This hashes the same single field that equals compares, so equal beans always produce equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(friendUserId);
    }

}
