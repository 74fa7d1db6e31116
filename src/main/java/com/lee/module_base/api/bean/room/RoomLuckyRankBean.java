/*
 * Describes one row of a lucky-draw ranking, per room: room id, rank, image, name, score, online
 * flag and a dress entry. Each field has a plain getter and setter.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;

/**
 * One row of the lucky-draw rank.
 */
public class RoomLuckyRankBean {
    private long roomId;
    /**
     * Kept as given. Nothing here derives it from score or checks that it matches the order of the
     * scores.
     */
    private int rank;
    private String roomImage;
    private String roomName;
    /**
     * A long, so large totals do not wrap at the int limit.
     */
    private long score;
    /**
     * The getter is isOnline. Its default is false until set.
     */
    private boolean online;
    /**
     * Null until set, so any read of dress data must check it first.
     */
    private DressUpBean dressBean;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRoomImage() {
        return roomImage;
    }

    public void setRoomImage(String roomImage) {
        this.roomImage = roomImage;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public DressUpBean getDressBean() {
        return dressBean;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }
}
