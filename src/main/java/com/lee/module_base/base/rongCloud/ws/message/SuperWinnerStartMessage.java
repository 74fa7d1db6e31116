package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The super-winner game was settled; data is the result as JSON text.
 */
public class SuperWinnerStartMessage extends RoomContentMessage {
    public String data;
}
