/*
 * Describes an online friend: the friend's id, name and picture, the room they are in with its
 * title, a game id and type, and a tickets string. It has plain getters and setters only; nothing
 * is validated, so unset fields stay 0, or null for strings.
 */
package com.lee.module_base.api.bean.friend;

public class OnlineFriendBean {

    private int friendUserId;
    private String friendUserName;
    private String friendUserPic;
    /**
     * The room id is a long while the user id is an int, so each must be read and set with its own
     * width.
     */
    private long roomId;
    private String roomTitle;
    /**
     * The game id and game type are stored independently, and nothing here keeps them consistent
     * with each other.
     */
    private long suddenGameId;
    private int suddenGameType;
    /**
     * The tickets value is held as an opaque String and never parsed here.
     */
    private String tickets;
    public int getFriendUserId() {
        return friendUserId;
    }

    public String getFriendUserName() {
        return friendUserName;
    }

    public String getFriendUserPic() {
        return friendUserPic;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public long getSuddenGameId() {
        return suddenGameId;
    }

    public int getSuddenGameType() {
        return suddenGameType;
    }

    public String getTickets() {
        return tickets;
    }

    public void setFriendUserId(int friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setFriendUserName(String friendUserName) {
        this.friendUserName = friendUserName;
    }

    public void setFriendUserPic(String friendUserPic) {
        this.friendUserPic = friendUserPic;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setSuddenGameId(long suddenGameId) {
        this.suddenGameId = suddenGameId;
    }

    public void setSuddenGameType(int suddenGameType) {
        this.suddenGameType = suddenGameType;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }
}
