/*
 * Room message for a lucky-gift notice with gift id, image, price, count, trigger time, a names
 * map, total gold as text and a lucky-gift flag. Its toString also prints the sender fields it
 * inherits, such as nickName, userId and roomId.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import java.util.Map;

public class TopLuckyGiftNoticeMessage extends RoomContentMessage {

    /**
     * image : /file/1//file/default/gift/gift6.png
     * goodId : 17
     * price : 10000
     * number : 9999
     * triggerTime : 1587520145
     * isLuckyGift : 是否为幸运礼物
     */

    private String image;
    private int goodId;
    private Map<String,String> name;
    private int price;
    private int number;
    private long triggerTime;
    /**
     * Kept as a String, unlike the int price and number, so this class does no arithmetic on it.
     */
    private String totalGold;
    /**
     * The field is isLuckyGift while the accessors are isLuckyGift/setLuckyGift, so field-based
     * mappers such as Gson use the key isLuckyGift.
     */
    private boolean isLuckyGift;

    public boolean isLuckyGift() {
        return isLuckyGift;
    }

    public void setLuckyGift(boolean luckyGift) {
        this.isLuckyGift = luckyGift;
    }

    public int getGoodId() {
        return goodId;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the stored map itself, not a copy.
     */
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

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setImage(String image) {
        this.image = image;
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

    @Override
    public String toString() {
        // Lists the inherited fields first (birthday through medal), then this class's own.
        // goodId, price, number and triggerTime print as numbers, strings are quoted, and the name
        // map uses its own toString, so a null map prints as null.
        return "TopLuckyGiftNoticeMessage{" +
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
                ", triggerTime=" + triggerTime +
                ", number=" + number +
                ", price=" + price +
                ", name=" + name +
                ", isLuckyGift=" + isLuckyGift +
                ", totalGold='" + totalGold + '\'' +
                '}';
    }
}
