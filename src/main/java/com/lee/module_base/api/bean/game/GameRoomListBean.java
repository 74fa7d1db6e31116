/*
 * Holds one room entry as a flat record of room, owner, game and display fields. Each field has a
 * getter and setter that store and return it unchanged, with no defaults, validation or derived
 * values. The only nested data are a DressBean and a list of Players, and both getters return the
 * stored reference, so they are null until set. Unlike GameRoomBean.getGameUsers, getPlayers does
 * not substitute an empty list, so callers must null-check it before iterating.
 */
package com.lee.module_base.api.bean.game;

import java.util.List;

public class GameRoomListBean {

    /**
     * This field and the other String fields are returned exactly as set; the class parses none of
     * them into numbers or booleans, so any check on their contents belongs to the caller.
     */
    private String activity;
    private long beginTime;
    private String cipher;
    /**
     * This is the DressBean from this package, which carries its own userId; nothing here checks
     * that it matches the userId field of this entry.
     */
    private DressBean dressBean;
    private int family;
    private int firePower;
    private String followed;
    private String friend;
    /**
     * gameState and gameType are kept apart from suddenGameState and suddenGameType below. Each
     * pair is set on its own, and the class never copies one into the other.
     */
    private int gameState;

    /**
     * This gameType is an int, while GameRoomBean stores gameType as a String, so comparing the
     * two needs an explicit conversion.
     */
    private int gameType;
    private int gold;
    /**
     * micCount is stored independently of players, and the class does not keep it equal to the
     * size of the players list.
     */
    private int micCount;
    private int orderWeight;
    private int pageShow;
    /**
     * The list is returned by reference, so edits through getPlayers change this entry; the field
     * stays null until setPlayers is called.
     */
    private List<Players> players;
    private String redPacket;
    private String rocketGiftBox;
    private String roomChatArea;
    private int roomCountryId;
    private int roomHeat;
    /**
     * roomId is a long, while userId below is an int; the two widths differ, so avoid storing one
     * in a variable of the other's type.
     */
    private long roomId;
    private String roomNotice;
    private String roomPicUrl;
    private String roomPkStatus;
    private int roomState;
    private int roomTagId;
    private String roomTitle;
    private int roomType;

    private int roomUsage;
    /**
     * roomUserCount and womanCount are stored separately, and nothing checks that womanCount stays
     * at or below roomUserCount.
     */
    private int roomUserCount;
    private int sex;
    /**
     * suddenGameId is a long, the same width as GameRoomBean.gameRoomId, so the two compare
     * without narrowing.
     */
    private long suddenGameId;
    private int suddenGameState;

    private int suddenGameType;
    private int surfing;
    private String tickets;
    private String userHeadPic;
    /**
     * This id is an int, narrower than the long user ids in GameRoomUsersBean and
     * GameRoomBean.GameUsersBean. Comparisons against those widen this value, and a long id above
     * the int range cannot be stored here.
     */
    private int userId;
    private int userRegion;
    private int womanCount;

    public String getActivity() {
        return activity;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public String getCipher() {
        return cipher;
    }

    public DressBean getDressBean() {
        return dressBean;
    }

    public int getFamily() {
        return family;
    }

    public int getFirePower() {
        return firePower;
    }

    public String getFollowed() {
        return followed;
    }

    public String getFriend() {
        return friend;
    }

    public int getGameState() {
        return gameState;
    }

    public int getGameType() {
        return gameType;
    }

    public int getGold() {
        return gold;
    }

    public int getMicCount() {
        return micCount;
    }

    public int getOrderWeight() {
        return orderWeight;
    }

    public int getPageShow() {
        return pageShow;
    }

    /**
     * This returns the stored reference, which is null when no list was set, unlike the empty-list
     * fallback in GameRoomBean.getGameUsers.
     */
    public List<Players> getPlayers() {
        return players;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public String getRocketGiftBox() {
        return rocketGiftBox;
    }

    public String getRoomChatArea() {
        return roomChatArea;
    }

    public int getRoomCountryId() {
        return roomCountryId;
    }

    public int getRoomHeat() {
        return roomHeat;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public String getRoomPkStatus() {
        return roomPkStatus;
    }

    public int getRoomState() {
        return roomState;
    }

    public int getRoomTagId() {
        return roomTagId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getRoomUsage() {
        return roomUsage;
    }

    public int getRoomUserCount() {
        return roomUserCount;
    }

    public int getSex() {
        return sex;
    }

    public long getSuddenGameId() {
        return suddenGameId;
    }

    public int getSuddenGameState() {
        return suddenGameState;
    }

    public int getSuddenGameType() {
        return suddenGameType;
    }

    public int getSurfing() {
        return surfing;
    }

    public String getTickets() {
        return tickets;
    }

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserRegion() {
        return userRegion;
    }

    public int getWomanCount() {
        return womanCount;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public void setDressBean(DressBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public void setFirePower(int firePower) {
        this.firePower = firePower;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setMicCount(int micCount) {
        this.micCount = micCount;
    }

    public void setOrderWeight(int orderWeight) {
        this.orderWeight = orderWeight;
    }

    public void setPageShow(int pageShow) {
        this.pageShow = pageShow;
    }

    public void setPlayers(List<Players> players) {
        this.players = players;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public void setRocketGiftBox(String rocketGiftBox) {
        this.rocketGiftBox = rocketGiftBox;
    }

    public void setRoomChatArea(String roomChatArea) {
        this.roomChatArea = roomChatArea;
    }

    public void setRoomCountryId(int roomCountryId) {
        this.roomCountryId = roomCountryId;
    }

    public void setRoomHeat(int roomHeat) {
        this.roomHeat = roomHeat;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public void setRoomPkStatus(String roomPkStatus) {
        this.roomPkStatus = roomPkStatus;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setRoomTagId(int roomTagId) {
        this.roomTagId = roomTagId;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUsage(int roomUsage) {
        this.roomUsage = roomUsage;
    }

    public void setRoomUserCount(int roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSuddenGameId(long suddenGameId) {
        this.suddenGameId = suddenGameId;
    }

    public void setSuddenGameState(int suddenGameState) {
        this.suddenGameState = suddenGameState;
    }

    public void setSuddenGameType(int suddenGameType) {
        this.suddenGameType = suddenGameType;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserRegion(int userRegion) {
        this.userRegion = userRegion;
    }

    public void setWomanCount(int womanCount) {
        this.womanCount = womanCount;
    }

}
