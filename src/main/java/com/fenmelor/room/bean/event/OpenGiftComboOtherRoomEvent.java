/*
 * Mirrors OpenGiftComboEvent but names a target otherRoomId instead of a sendType and keeps its
 * user list in otherIds; the single constructor copies all seven arguments into public fields, and
 * otherIds refers to the caller's list, not a copy.
 */
package com.fenmelor.room.bean.event;

import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

import java.util.List;

public class OpenGiftComboOtherRoomEvent {
    public long otherRoomId;
    public int num;
    public List<MicInfo.UserBean> otherIds;
    public GiftItemBean bean;
    public boolean isPackage;
    public boolean sendNotice; //是否发飞屏
    public boolean isAllMic;

    public OpenGiftComboOtherRoomEvent(long otherRoomId, int num, List<MicInfo.UserBean> otherIds, GiftItemBean bean, boolean isPackage, boolean sendNotice, boolean isAllMic) {
        this.otherRoomId = otherRoomId;
        this.num = num;
        this.otherIds = otherIds;
        this.bean = bean;
        this.isPackage = isPackage;
        this.sendNotice = sendNotice;
        this.isAllMic = isAllMic;
    }
}
