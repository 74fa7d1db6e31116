package com.lee.module_base.base.rongCloud.ws.message;

/**
 * The room password was set or removed (empty cipher).
 */
public class RoomStateChangeMessage extends RoomContentMessage {
    private String cipher;

    public String getCipher() {
        return cipher;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }
}
