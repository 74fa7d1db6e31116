/*
 * Holds the same box fields as RoomRocketBoxOverTimeMessage plus an extra long, time, each with a
 * plain getter and setter and no validation, on top of RoomContentMessage.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomRocketCreateBoxMessage extends RoomContentMessage {



    /**
     * Nothing here relates time to endTime or robTime, and any of them reads 0 when unset.
     */
    private long time;
    private int boxId;
    private int boxStatus;
    private long endTime;
    private long robTime;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getRobTime() {
        return robTime;
    }

    public void setRobTime(long robTime) {
        this.robTime = robTime;
    }

}
