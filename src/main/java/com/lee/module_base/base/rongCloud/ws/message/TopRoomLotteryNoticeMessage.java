/*
 * Room message with the same gift fields as TopLuckyGiftNoticeMessage (image, goodId, names map,
 * price, number, triggerTime, totalGold and the lucky-gift flag). It has no toString override, so
 * it prints with whatever toString it inherits.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import java.util.Map;

public class TopRoomLotteryNoticeMessage extends RoomContentMessage {

    /**
     * image : /file/1//file/default/gift/gift6.png
     * goodId : 17
     * price : 10000
     * number : 9999
     * triggerTime : 1587520145
     */

    private String image;
    private int goodId;
    private Map<String,String> name;
    private int price;
    private int number;
    private long triggerTime;
    /**
     * Text, not a number, like its counterpart in TopLuckyGiftNoticeMessage.
     */
    private String totalGold;
    /**
     * The setter is setLuckyGift and the getter is isLuckyGift, so bean-style tools see the
     * property luckyGift while Gson-style field mapping uses isLuckyGift.
     */
    private boolean isLuckyGift;

    public boolean isLuckyGift() {
        return isLuckyGift;
    }

    public void setLuckyGift(boolean luckyGift) {
        isLuckyGift = luckyGift;
    }

    public int getGoodId() {
        return goodId;
    }

    public String getImage() {
        return image;
    }

    /**
     * Hands back the stored map, so a caller's edits change this message.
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
}
