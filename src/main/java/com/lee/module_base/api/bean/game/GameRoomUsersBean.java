/*
 * Records one user's membership in a game room, with profile fields. Equality is defined by the
 * pair userId and gameRoomId alone, so sets and maps treat two entries for the same user in the
 * same room as one, even when nickname, picture or other fields differ.
 */
package com.lee.module_base.api.bean.game;

import java.util.Objects;

public class GameRoomUsersBean {

    private String country;
    private long createTime;
    private long gameRoomId;
    private String headPic;
    private String nickName;
    private int sex;
    private long userId;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getGameRoomId() {
        return gameRoomId;
    }

    public void setGameRoomId(long gameRoomId) {
        this.gameRoomId = gameRoomId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class or a subclass passes this test, while null fails it and
        // returns false. For example, beans with userId 7 and gameRoomId 3 but different nicknames
        // are equal, while userId 7 in room 3 and userId 7 in room 4 are not.
        if (!(obj instanceof GameRoomUsersBean)) {
            return false;
        }
        GameRoomUsersBean other = (GameRoomUsersBean) obj;
        if (this.getUserId() != other.getUserId()||this.getGameRoomId() != other.getGameRoomId()) {
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        // This hashes the same two fields that equals compares, so equal beans share a hash.
        // Changing userId or gameRoomId while the bean is in a HashSet leaves it under its old
        // hash, so remove it before the change and add it back afterwards.
        return Objects.hash(getUserId(), getGameRoomId());
    }
}
