/*
 * Adds a box id, a box status and two long values, endTime and robTime, to RoomContentMessage,
 * each with a plain getter and setter and no checks.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomRocketBoxOverTimeMessage extends RoomContentMessage {




    private int boxId;
    private int boxStatus;
    /**
     * When never set, the ints read 0 and the longs read 0L, so a stored 0 cannot be told apart
     * from a missing value.
     */
    private long endTime;
    private long robTime;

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
