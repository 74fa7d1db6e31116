/*
 * Holds one GiftItemBean with a count num, a sendType code, an ids list of MicInfo.UserBean and
 * the isPackage, sendNotice and isAllMic flags, all public and set by the single constructor; ids
 * refers to the caller's list object, not a copy.
 */
package com.fenmelor.room.bean.event;

import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

import java.util.List;

public class OpenGiftComboEvent {
    public int sendType;
    public int num;
    public List<MicInfo.UserBean> ids;
    public GiftItemBean bean;
    public boolean isPackage;
    public boolean sendNotice; //是否发飞屏
    public boolean isAllMic;

    public OpenGiftComboEvent(int sendType, int num, List<MicInfo.UserBean> ids, GiftItemBean bean, boolean isPackage, boolean sendNotice, boolean isAllMic) {
        this.sendType = sendType;
        this.num = num;
        this.ids = ids;
        this.bean = bean;
        this.isPackage = isPackage;
        this.sendNotice = sendNotice;
        this.isAllMic = isAllMic;
    }
}
