/*
 * Holds user fields (id, nickname, sex, birthday, head picture, surfing) and room fields (id,
 * title, picture, state, roomSurfing, cipher) in one flat bean with a getter and setter for each.
 * equals and hashCode cover every one of the twelve fields, so two instances match only when all
 * values match. A change in any single field, such as roomState, therefore makes a bean count as a
 * different item.
 */
package com.lee.module_base.api.bean.room;

import androidx.annotation.Nullable;

import java.util.Objects;

public class CompanyBean {

    private long birthday;
    private String cipher;
    private String headPicUrl;
    private String nickName;
    private long roomId;
    private String roomPicUrl;
    private int roomState;
    private int roomSurfing;
    private String roomTitle;
    private int sex;
    private int surfing;
    private int userId;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public int getRoomSurfing() {
        return roomSurfing;
    }

    public void setRoomSurfing(int roomSurfing) {
        this.roomSurfing = roomSurfing;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }



    /**
     * The getClass check means an instance of a subclass never equals a plain CompanyBean.
     * Objects.equals lets a null string match only another null, so two beans that differ only in
     * roomTitle "a" versus null are unequal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        CompanyBean that = (CompanyBean) obj;
        return userId == that.userId &&
                roomId == that.roomId &&
                surfing == that.surfing &&
                roomSurfing == that.roomSurfing &&
                roomState == that.roomState &&
                sex == that.sex &&
                birthday == that.birthday &&
                Objects.equals(headPicUrl, that.headPicUrl) &&
                Objects.equals(nickName, that.nickName) &&
                Objects.equals(roomPicUrl, that.roomPicUrl) &&
                Objects.equals(roomTitle, that.roomTitle) &&
                Objects.equals(cipher, that.cipher);
    }

    /**
     * Hashes the same twelve fields that equals compares, so equal beans hash alike. Changing any
     * field after the bean enters a HashSet or HashMap changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(userId,
                roomId,
                surfing,
                headPicUrl,
                sex,
                nickName,
                birthday,
                roomPicUrl,
                roomState,
                roomSurfing,
                roomTitle,
                cipher);
    }
}
