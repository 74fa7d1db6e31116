/*
 * Payload of a room lottery-win notice, adding the gift and the winnings to RoomContentMessage.
 * Apart from toString, the class is plain accessors.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import java.util.Map;

/**
 * 房间内中奖消息
 */
public class NormalRoomLotteryNoticeMessage extends RoomContentMessage {


    private String image;
    private int goodId;//礼物id
    private long triggerTime;//触发时间
    private int number;//礼物数量
    private int price;//礼物金额
    /**
     * Language-keyed gift names, handed over as received with no localization here.
     */
    private Map<String, String> name;//礼物名字
    /**
     * The boolean getter is isLuckyGift() and the setter is setLuckyGift(), following bean naming
     * without the "is" prefix.
     */
    private boolean isLuckyGift;//是否幸运礼物
    /**
     * Kept as a String, so the winning total is carried exactly as received, with no number
     * parsing.
     */
    private String totalGold;//中奖总数


    public int getGoodId() {
        return goodId;
    }

    public String getImage() {
        return image;
    }

    public Map<String, String> getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
    }

    public String getTotalGold() {
        return totalGold;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public boolean isLuckyGift() {
        return isLuckyGift;
    }


    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLuckyGift(boolean luckyGift) {
        isLuckyGift = luckyGift;
    }

    public void setName(Map<String, String> name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setTotalGold(String totalGold) {
        this.totalGold = totalGold;
    }


    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    /**
     * Unlike the gift notice, this output also shows the inherited RoomContentMessage fields, read
     * directly from the superclass, from birthday through medal.
     */
    @Override
    public String toString() {
        return "NormalRoomLotteryNoticeMessage{" +
                "image='" + image + '\'' +
                ", goodId=" + goodId +
                ", triggerTime=" + triggerTime +
                ", number=" + number +
                ", price=" + price +
                ", name=" + name +
                ", isLuckyGift=" + isLuckyGift +
                ", totalGold='" + totalGold + '\'' +
                ", birthday=" + birthday +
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
                '}';
    }
}
