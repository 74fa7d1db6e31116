/*
 * Carries one mic number, readable only through getMicNumber.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomMicNumberHotReset extends RoomContentMessage {


    private int micNumber;

    public int getMicNumber() {
        return micNumber;
    }


}
