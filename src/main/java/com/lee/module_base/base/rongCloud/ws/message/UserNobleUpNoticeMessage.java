/*
 * Room message adding two public int noble codes, read without accessors.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class UserNobleUpNoticeMessage extends RoomContentMessage {

    public int upType;//贵族升级：0；贵族续费1
    public int noble;//贵族：1普通贵族，2：富贵贵族,3:传世贵族
}
