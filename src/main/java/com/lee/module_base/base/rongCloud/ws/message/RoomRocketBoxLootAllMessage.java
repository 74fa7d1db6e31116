/*
 * Adds only a box id, with a plain getter and setter, to RoomContentMessage.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomRocketBoxLootAllMessage extends RoomContentMessage {
    private int boxId;

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }
}
