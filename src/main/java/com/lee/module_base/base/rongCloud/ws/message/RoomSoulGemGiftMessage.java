/*
 * Builds and carries a soul gem gift message: recipient details, gift id, image, type, count and
 * level, on top of the sender fields from RoomContentMessage. Callers create it through the static
 * getMessage factories, which copy values out of MicInfo.UserBean and GiftItemBean.
 * getSoulGemLevel then clamps the level when it is read.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

/**
 * Three factories build this message. Only the first and third call setUserBean. The second fills
 * the sender fields from its user argument and always sets number to 1.
 */
public class RoomSoulGemGiftMessage extends RoomContentMessage {
    private String image;
    private long goodId;
    private String toHeadPic;
    private int number;
    private String toNickName;
    private int toSex;
    /**
     * None of the factories sets toDynamicHeadId or isApply, so they read 0 and false unless their
     * setters are called.
     */
    private int toDynamicHeadId;
    private boolean isApply;
    /**
     * A message built without a level reads 1. Every factory overwrites this with its soulGemLevel
     * argument, which may be 0 or negative.
     */
    private int soulGemLevel = 1;


    /**
     * Unlike the other own fields, giftType is public, so it can be written directly as well as
     * through setGiftType.
     */
    public int giftType;
    private long toUserId;

    /**
     * Reads the gift type through getType(), while the other two factories read the giftType field
     * directly. A null toUser or giftItemBean throws NullPointerException before setUserBean runs.
     */
    public static RoomSoulGemGiftMessage getMessage(int number, MicInfo.UserBean toUser, GiftItemBean giftItemBean, int soulGemLevel) {
        RoomSoulGemGiftMessage message = new RoomSoulGemGiftMessage();
        message.toUserId = toUser.getUserId();
        message.toNickName = toUser.getNickName();
        message.setToHeadPic(toUser.getHeadPicUrl());
        message.setToSex(toUser.getSex());
        message.setGiftType(giftItemBean.getType());
        message.number = number;
        message.goodId = giftItemBean.getId();
        message.image = giftItemBean.getImage();
        message.soulGemLevel = soulGemLevel;
        setUserBean(message);
        return message;
    }

    /**
     * Sets userId, headPic, nickName and sex directly from user instead of calling setUserBean, so
     * the sender is whoever is passed in.
     */
    public static RoomSoulGemGiftMessage getMessage(MicInfo.UserBean user, MicInfo.UserBean toUser, GiftItemBean giftItemBean, int soulGemLevel) {
        RoomSoulGemGiftMessage message = new RoomSoulGemGiftMessage();
        message.toUserId = toUser.getUserId();
        message.toNickName = toUser.getNickName();
        message.setToHeadPic(toUser.getHeadPicUrl());
        message.setToSex(toUser.getSex());
        message.number = 1;
        message.goodId = giftItemBean.getId();
        message.image = giftItemBean.getImage();
        message.setGiftType(giftItemBean.giftType);
        message.soulGemLevel = soulGemLevel;
        message.userId=user.getUserId();
        message.headPic=user.getHeadPicUrl();
        message.nickName=user.getNickName();
        message.sex=user.getSex();
        return message;
    }
    /**
     * Here userId and nickName describe the recipient, not the sender. No user bean is passed, so
     * toHeadPic stays null and toSex stays 0, and the sender comes from setUserBean.
     */
    public static RoomSoulGemGiftMessage getMessage(int number,long userId,String nickName, GiftItemBean giftItemBean, int soulGemLevel) {
        RoomSoulGemGiftMessage message = new RoomSoulGemGiftMessage();
        message.toUserId = userId;
        message.toNickName = nickName;
        message.number = number;
        message.goodId = giftItemBean.getId();
        message.image = giftItemBean.getImage();
        message.setGiftType(giftItemBean.giftType);
        message.soulGemLevel = soulGemLevel;
        setUserBean(message);
        return message;
    }



    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public String getToHeadPic() {
        return toHeadPic;
    }

    public void setToHeadPic(String toHeadPic) {
        this.toHeadPic = toHeadPic;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public int getToSex() {
        return toSex;
    }

    public void setToSex(int toSex) {
        this.toSex = toSex;
    }

    public int getToDynamicHeadId() {
        return toDynamicHeadId;
    }

    public void setToDynamicHeadId(int toDynamicHeadId) {
        this.toDynamicHeadId = toDynamicHeadId;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public int getSoulGemLevel() {
        // A level of zero or below reads as 1, so a stored 0 or -3 returns 1 while 2 returns 2.
        // setSoulGemLevel stores the raw value without this check.
        if (soulGemLevel<=0){
            return 1;
        }
        return soulGemLevel;
    }

    public void setSoulGemLevel(int soulGemLevel) {
        this.soulGemLevel = soulGemLevel;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {

        this.giftType = giftType;
    }

    public long getToUserId() {
        return toUserId;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    @Override
    public String toString() {
        // Prints only this class's own fields, not the inherited sender fields. It prints
        // soulGemLevel raw, so a stored 0 shows as 0 even though getSoulGemLevel returns 1.
        return "RoomSoulGemGiftMessage{" +
                "image='" + image + '\'' +
                ", goodId=" + goodId +
                ", toHeadPic='" + toHeadPic + '\'' +
                ", number=" + number +
                ", toNickName='" + toNickName + '\'' +
                ", toSex=" + toSex +
                ", toDynamicHeadId=" + toDynamicHeadId +
                ", isApply=" + isApply +
                ", soulGemLevel=" + soulGemLevel +
                ", giftType=" + giftType +
                ", toUserId=" + toUserId +
                '}';
    }
}
