/*
 * Holds the state of a room's PK: room id, a status and type code, a blue and a red score, and a
 * long over time. All fields pass through unchanged.
 */
package com.lee.module_base.api.bean.room;

public class PkRoomStatus {

    private long roomId;
    private int pkStatus;
    private int blueScore;
    private int redScore;
    private long overTime;
    private int pkType;

    /**
     * Scores are ints and get no range or sign check here, so whatever is stored is returned.
     */
    public int getBlueScore() {
        return blueScore;
    }

    public long getOverTime() {
        return overTime;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public int getPkType() {
        return pkType;
    }

    public int getRedScore() {
        return redScore;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setBlueScore(int blueScore) {
        this.blueScore = blueScore;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public void setRedScore(int redScore) {
        this.redScore = redScore;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
