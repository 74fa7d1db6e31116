/*
 * Room message carrying one VIP-mic flag, which reads false until setVipMic is called.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class RoomVipMicMessage extends RoomContentMessage {

    private boolean vipMic;

    public boolean isVipMic() {
        return vipMic;
    }

    public void setVipMic(boolean vipMic) {
        this.vipMic = vipMic;
    }
}
