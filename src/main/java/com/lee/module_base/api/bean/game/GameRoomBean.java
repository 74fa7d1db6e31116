/*
 * Describes one game room: cost and timing settings, its creator, connection URLs, state and the
 * players seated in it as GameUsersBean entries. Almost every accessor stores and returns its
 * value unchanged. getGameUsers substitutes an empty list for a missing one, and getCreateUserId
 * widens its int field to long. GameUsersBean is also the user type that GameReadyUiBean pairs
 * with a mic number.
 */
package com.lee.module_base.api.bean.game;

import java.util.ArrayList;
import java.util.List;

public class GameRoomBean {

    private int costGold;
    /**
     * createTime and readyTime are longs, and gameDuration and playInterval are ints; each is
     * stored exactly as set, with no unit conversion or link between them.
     */
    private long createTime;
    private int createUserId;
    private String creator;
    private int gameDuration;
    private long gameRoomId;
    private String gameRoomName;
    /**
     * gameType here is a String, while GameRoomListBean keeps gameType as an int, so matching the
     * two needs an explicit conversion.
     */
    private String gameType;
    private String gameUrl;
    /**
     * The field can be null when it was never set; only getGameUsers shields callers from that,
     * and the field itself stays null.
     */
    private List<GameUsersBean> gameUsers;
    private long masterId;
    /**
     * maxMic, minUsers, playerCount and userCount are stored separately. Nothing here checks the
     * size of gameUsers against playerCount or userCount, or checks minUsers against maxMic.
     */
    private int maxMic;
    private int minUsers;
    private int playInterval;
    private int playerCount;
    private long readyTime;
    private int roomState;
    private int userCount;
    private String wssUrl;

    public int getCostGold() {
        return costGold;
    }

    public void setCostGold(int costGold) {
        this.costGold = costGold;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * The getter returns a long while the field and setter use int, so values round-trip exactly.
     * For example, setCreateUserId(42) is read back as 42L.
     */
    public long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public int getGameDuration() {
        return gameDuration;
    }

    public void setGameDuration(int gameDuration) {
        this.gameDuration = gameDuration;
    }

    public long getGameRoomId() {
        return gameRoomId;
    }

    public void setGameRoomId(long gameRoomId) {
        this.gameRoomId = gameRoomId;
    }

    public String getGameRoomName() {
        return gameRoomName;
    }

    public void setGameRoomName(String gameRoomName) {
        this.gameRoomName = gameRoomName;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public List<GameUsersBean> getGameUsers() {
        // When the field is null, a fresh empty ArrayList is returned on each call and never
        // stored back, so items added to it are lost; set a list with setGameUsers before adding
        // players. When the field is set, the stored list itself is returned, and edits to it
        // change this room.
        return gameUsers==null? new ArrayList<>():gameUsers;
    }

    public void setGameUsers(List<GameUsersBean> gameUsers) {
        this.gameUsers = gameUsers;
    }

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public int getMaxMic() {
        return maxMic;
    }

    public void setMaxMic(int maxMic) {
        this.maxMic = maxMic;
    }

    public int getMinUsers() {
        return minUsers;
    }

    public void setMinUsers(int minUsers) {
        this.minUsers = minUsers;
    }

    public int getPlayInterval() {
        return playInterval;
    }

    public void setPlayInterval(int playInterval) {
        this.playInterval = playInterval;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }

    public long getReadyTime() {
        return readyTime;
    }

    public void setReadyTime(long readyTime) {
        this.readyTime = readyTime;
    }

    public int getRoomState() {
        return roomState;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public String getWssUrl() {
        return wssUrl;
    }

    public void setWssUrl(String wssUrl) {
        this.wssUrl = wssUrl;
    }

    /**
     * Represents one player in the room. It holds its own gameRoomId, separate from the enclosing
     * GameRoomBean.gameRoomId, with no check that the two agree. micNum is stored as given, and
     * nothing here checks that it is within maxMic or unique among gameUsers.
     */
    public static class GameUsersBean {

        private long createTime;
        private long gameRoomId;
        private String headPic;
        private int micNum;
        private String nickName;
        private int sex;
        private long userId;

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

        public int getMicNum() {
            return micNum;
        }

        public void setMicNum(int micNum) {
            this.micNum = micNum;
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
    }
}
