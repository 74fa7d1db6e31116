/*
 * Holds a user's id, name, head picture, room id and DressUpBean plus several flags, filled
 * through four constructors that each set a different subset of fields. Any field a constructor
 * skips keeps its Java default of 0, null or false.
 */
package com.fenmelor.room.bean.event;

import com.lee.module_base.api.bean.user.DressUpBean;

public class OpenGiftSliceEvent {
    public long userID;
    public String name;
    public String headPic;
    public long roomId;
    public DressUpBean dressBean;
    public boolean isFromCard;
    public boolean isSelf;
    public int micNumber;
    public boolean isOpenPackage;

    /**
     * Leaves isSelf false, micNumber 0 and isOpenPackage false.
     */
    public OpenGiftSliceEvent(long userID, String name, String headPic, long roomId, DressUpBean dressBean, boolean isFromCard) {
        this.userID = userID;
        this.name = name;
        this.headPic = headPic;
        this.roomId = roomId;
        this.dressBean = dressBean;
        this.isFromCard = isFromCard;
    }

    public OpenGiftSliceEvent(long userID, String name, String headPic, long roomId, DressUpBean dressBean, boolean isFromCard, boolean isSelf, int micNumber) {
        this.userID = userID;
        this.name = name;
        this.headPic = headPic;
        this.roomId = roomId;
        this.dressBean = dressBean;
        this.isFromCard = isFromCard;
        this.isSelf = isSelf;
        this.micNumber = micNumber;
    }

    /**
     * Only isFromCard is set; userID, roomId and micNumber stay 0 and every reference field is
     * null.
     */
    public OpenGiftSliceEvent(boolean isFromCard) {
        this.isFromCard = isFromCard;
    }

    public OpenGiftSliceEvent(boolean isFromCard, boolean isOpenPackage){
        this.isFromCard = isFromCard;
        this.isOpenPackage = isOpenPackage;
    }
}
