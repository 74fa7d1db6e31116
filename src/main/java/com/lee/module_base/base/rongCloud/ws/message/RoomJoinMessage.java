/*
 * Room-join payload: the base sender fields plus mic number, city, signature, user type, car, a
 * nickname field and a user count. Only the user count is private, behind one getter and setter
 * pair.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * 加入房间的消息
 */


public class RoomJoinMessage extends RoomContentMessage {

    //麦位号
    public int micNumber;
    public String city;
    public String signature;
    public int userType;
    private int userCount;

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public int car;

    @Override
    public String toString() {
        // Prints only the fields declared in this class, none of the inherited sender fields.
        return "RoomJoinMessage{" +
                "micNumber=" + micNumber +
                ", city='" + city + '\'' +
                ", signature='" + signature + '\'' +
                ", userType=" + userType +
                ", userCount=" + userCount +
                ", car=" + car +
                ", planeUserNickName='" + planeUserNickName + '\'' +
                '}';
    }

    public String planeUserNickName;

}
