/*
 * Adds a box id and the id of a sending room, with plain accessors.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomRocketCreateBoxOtherMessage extends RoomContentMessage {


    private int boxId;
    /**
     * Being a boxed Long, this can be null; unboxing a null into a long throws
     * NullPointerException, while boxId simply reads 0 when unset.
     */
    private Long sendRoomId;

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public Long getSendRoomId() {
        return sendRoomId;
    }

    public void setSendRoomId(Long sendRoomId) {
        this.sendRoomId = sendRoomId;
    }
}
