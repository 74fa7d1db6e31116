/*
 * Gift-sending payload: the base sender fields plus gift id, icon, count, receiver details and
 * lucky-bag data. Three getMessage factories build a message for one mic user, for all mic users,
 * or for a receiver known only by id and nickname. Each factory copies the gift's id, image,
 * getSend and getType values, then calls setUserBean last, so the sender fields come from the
 * signed-in user. clone then gives a shallow copy of a finished message.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

/**
 * 礼物的发送消息
 */


public class RoomGiftMessage extends RoomContentMessage implements Cloneable{


    private String confession;
    /**
     * Gift to one mic user. The receiver's sex goes into toSex; setUserBean runs last and fills in
     * the sender's fields.
     */
    public static RoomGiftMessage getMessage(int number, MicInfo.UserBean userBean, GiftItemBean giftItemBean){
        RoomGiftMessage roomGiftMessage = new RoomGiftMessage();
        roomGiftMessage.toUserId = userBean.getUserId();
        roomGiftMessage.setToNickName(userBean.getNickName());
        roomGiftMessage.setToHeadPic(userBean.getHeadPicUrl());
        roomGiftMessage.setToSex(userBean.getSex());
        roomGiftMessage.setNumber(number);
        roomGiftMessage.setGoodId(giftItemBean.getId());
        roomGiftMessage.setImage(giftItemBean.getImage());
        roomGiftMessage.sender = giftItemBean.getSend();
        roomGiftMessage.giftType = giftItemBean.getType();
        setUserBean(roomGiftMessage);
        return roomGiftMessage;
    }

    /**
     * 全麦
     */
    public static RoomGiftMessage getMessage(int number,int currentCount,boolean allRoomUser, GiftItemBean giftItemBean){
        // No receiver is set here, so toUserId stays 0 and toNickName stays null. currentCount
        // records how many users the gift covers.
        RoomGiftMessage roomGiftMessage = new RoomGiftMessage();
        roomGiftMessage.setCurrentCount(currentCount);
        roomGiftMessage.setNumber(number);
        roomGiftMessage.setGoodId(giftItemBean.getId());
        roomGiftMessage.setImage(giftItemBean.getImage());
        roomGiftMessage.sender = giftItemBean.getSend();
        roomGiftMessage.allRoomUser = allRoomUser;
        roomGiftMessage.giftType = giftItemBean.getType();
        RoomContentMessage.setUserBean(roomGiftMessage);
        return roomGiftMessage;
    }
    /**
     * Receiver given only by id and nickname, so toHeadPic stays null and toSex stays 0.
     */
    public static RoomGiftMessage getMessage(int number,long toUserId,String toNickName, GiftItemBean giftItemBean){
        RoomGiftMessage roomGiftMessage = new RoomGiftMessage();
        roomGiftMessage.toUserId = toUserId;
        roomGiftMessage.setToNickName(toNickName);
        roomGiftMessage.setNumber(number);
        roomGiftMessage.setGoodId(giftItemBean.getId());
        roomGiftMessage.setImage(giftItemBean.getImage());
        roomGiftMessage.sender = giftItemBean.getSend();
        roomGiftMessage.giftType = giftItemBean.getType();
        setUserBean(roomGiftMessage);
        return roomGiftMessage;
    }

    public void setConfession(String confession) {
        this.confession = confession;
    }

    //礼物id
    private long goodId;
    //礼物icon
    private String image;
    //接收方的头像
    private String toHeadPic;
    //礼物个数
    private int number;
    //接收方的昵称
    private String toNickName;
    /**
     * Starts as an empty string, not null, so a freshly built message reads back "".
     */
    private String messageType = "";
    //接收者的性別
    private int toSex;
    //全体麦消息的总人数
    private int currentCount;
    //接收者userId
    private long toUserId;
    public boolean isLuckBag;
    public boolean isOwnLuckBag;
    /**
     * isComBo and isCanAddShow start true, while both lucky-bag flags start false.
     */
    public boolean isComBo = true;
    public boolean isCanAddShow = true;
    //发送者
    public int sender;
    public int giftType;

    private boolean allMic;

    boolean isLocalSend = false;



    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    private int giftPrice;
    public  long time;

    public boolean isLocalSend() {
        return isLocalSend;
    }

    public void setLocalSend(boolean localSend) {
        isLocalSend = localSend;
    }

    public boolean isAllMic() {
        return allMic;
    }

    public void setAllMic(boolean allMic) {
        this.allMic = allMic;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }


    public String getConfession() {
        return confession;
    }


    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }


    public int getToSex() {
        return toSex;
    }

    public void setToSex(int toSex) {
        this.toSex = toSex;
    }

    public long getGoodId() {
        return goodId;
    }

    /**
     * Both setGoodId overloads store into the same long field. Which one a call binds to depends
     * on the argument's static type, as with giftItemBean.getId() in the factories. An int widens
     * without loss: setGoodId(42) stores 42L.
     */
    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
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
    private int luckBagId;

    private String graffitiDesc;

    public String getGraffitiDesc() {
        return graffitiDesc;
    }

    public void setGraffitiDesc(String graffitiDesc) {
        this.graffitiDesc = graffitiDesc;
    }

    @Override
    public String toString() {
        // Lists this class's fields and part of the inherited ones. It leaves out confession,
        // level, soulGem and the flat dress-up ids, and prints dressInfo as stored.
        return "RoomGiftMessage{" +
                "birthday=" + birthday +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", userId=" + userId +
                ", headPic='" + headPic + '\'' +
                ", roomId=" + roomId +
                ", country='" + country + '\'' +
                ", surfing='" + surfing + '\'' +
                ", dressInfo=" + dressInfo +
                ", richesLevel=" + richesLevel +
                ", charmLevel=" + charmLevel +
                ", nobleType=" + nobleType +
                ", regionId='" + regionId + '\'' +
                ", medal='" + medal + '\'' +
                ", image='" + image + '\'' +
                ", goodId=" + goodId +
                ", toHeadPic='" + toHeadPic + '\'' +
                ", number=" + number +
                ", toNickName='" + toNickName + '\'' +
                ", messageType='" + messageType + '\'' +
                ", graffitiDesc='" + graffitiDesc + '\'' +
                ", toSex=" + toSex +
                ", toDynamicHeadId=" + toDynamicHeadId +
                ", currentCount=" + currentCount +
                ", toUserId=" + toUserId +
                ", allRoomUser=" + allRoomUser +
                ", isLuckBag=" + isLuckBag +
                ", isOwnLuckBag=" + isOwnLuckBag +
                ", isComBo=" + isComBo +
                ", isCanAddShow=" + isCanAddShow +
                ", sender=" + sender +
                ", giftType=" + giftType +
                ", allMic=" + allMic +
                ", isLocalSend=" + isLocalSend +
                ", giftPrice=" + giftPrice +
                ", luckBagResource='" + luckBagResource + '\'' +
                ", luckBagImage='" + luckBagImage + '\'' +
                ", luckBagName='" + luckBagName + '\'' +
                ", luckBagId=" + luckBagId +
                ", time=" + time +
                '}';
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getToHeadPic() {
        return toHeadPic;
    }

    public void setToHeadPic(String toHeadPic) {
        this.toHeadPic = toHeadPic;
    }


    public int getToDynamicHeadId() {
        return toDynamicHeadId;
    }

    public void setToDynamicHeadId(int toDynamicHeadId) {
        this.toDynamicHeadId = toDynamicHeadId;
    }

    /**
     * None of the factories set this, so it stays 0 unless setToDynamicHeadId is called.
     */
    private int toDynamicHeadId;

    public long getToUserId() {
        return toUserId;
    }


    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    private boolean allRoomUser;

    public boolean isAllRoomUser() {
        return allRoomUser;
    }

    public void setAllRoomUser(boolean allRoomUser) {
    }

    private String luckBagResource;
    private String luckBagImage;
    private String luckBagName;

    public int getLuckBagId() {
        return luckBagId;
    }

    public void setLuckBagId(int luckBagId) {
        this.luckBagId = luckBagId;
    }

    public String getLuckBagResource() {
        return luckBagResource;
    }

    public void setLuckBagResource(String luckBagResource) {
        this.luckBagResource = luckBagResource;
    }

    public String getLuckBagImage() {
        return luckBagImage;
    }

    public void setLuckBagImage(String luckBagImage) {
        this.luckBagImage = luckBagImage;
    }

    public String getLuckBagName() {
        return luckBagName;
    }

    public void setLuckBagName(String luckBagName) {
        this.luckBagName = luckBagName;
    }

    /**
     * Shallow copy through Object.clone: primitive fields are copied, while object fields such as
     * dressInfo, strings and lists point to the same instances as the original. The catch cannot
     * fire because this class implements Cloneable. It becomes an AssertionError so callers need
     * not handle a checked exception.
     */
    public RoomGiftMessage clone() {
        RoomGiftMessage o = null;
        try {
            o = (RoomGiftMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
        return o;
    }
}
