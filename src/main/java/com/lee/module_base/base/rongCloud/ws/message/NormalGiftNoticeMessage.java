/*
 * Payload of a gift notice sent in a room, extending RoomContentMessage with the gift, its
 * recipient and game or lucky-bag data. Most members are plain accessors; the logic lies in a few
 * getters. getGoodId falls back to parsing the goods JSON list when no id was set. getGiftName
 * localizes luckBagName through UserManager. getPriority ranks the three known messageType values.
 * clone() gives a shallow copy, so the Map fields stay shared with the original.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.GsonUtil;

import java.util.List;
import java.util.Map;

/**
 * 房间内送礼通知消息
 */
public class NormalGiftNoticeMessage extends RoomContentMessage implements Cloneable {
    private boolean isLuckBag;//是否幸运礼物送礼
    private boolean isGame;//是否游戏送礼
    private String image;
    /**
     * getPriority switches on this value, and switching on a null String throws
     * NullPointerException, so it must be set before getPriority is called.
     */
    private String messageType;//区分礼物消息类型，普通礼物：NormalGiftNotice，连送：ContinuityNormalGiftNotice, 普通涂鸦：NormalGraffitiGiftNotice

    //礼物id
    private int goodId;
    /**
     * JSON array of GoodsBean objects; it is parsed only when goodId is 0.
     */
    private String goods;//连送消息解析使用
    private int number;//礼物数量
    private long triggerTime;//触发时间
    private int price;//礼物金额
    /**
     * Holds the localized gift names, but getGiftName reads luckBagName, not this map.
     */
    private Map<String, String> name;//礼物名字

    //被送礼人信息
    private int toSex;//性别
    private long toUserId;//被送礼人Id
    private long toBirthday;//生日
    private String toNickName;//昵称
    private String toHeadPic;//头像

    /**
     * Language-keyed map that getGiftName passes to UserManager.getLanguageToString.
     */
    private Map<String, String> luckBagName;
    private String type;
    private String confession; //索文
    private String balance; //显示格式化后的平台余额
    private Long gameId;
    private int consumeLimit;
    private int minConsume;
    /**
     * Stored apart from price; no member here relates the two.
     */
    private int giftPrice; //礼物价格

    /**
     * No-argument constructor leaves goodId at 0 and messageType null until the setters run.
     */
    public NormalGiftNoticeMessage() {

    }


    public String getBalance() {
        return balance;
    }

    public String getConfession() {
        return confession;
    }

    public int getConsumeLimit() {
        return consumeLimit;
    }

    public Long getGameId() {
        return gameId;
    }

    /**
     * The result depends entirely on UserManager.getLanguageToString and the current contents of
     * luckBagName.
     */
    public String getGiftName() {
        return UserManager.getInstance().getLanguageToString(luckBagName);
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    /**
     * Example: goodId 0 and goods holding one entry with goodsId 12 returns 12; an empty list
     * returns 0; a non-zero goodId is returned as is and goods is never parsed. goods is parsed
     * again on every call, and the result is not saved.
     */
    public int getGoodId() {
        if (goodId == 0) {
            List<GoodsBean> goodsList = GsonUtil.GsonToList(goods, GoodsBean.class);
            if (!goodsList.isEmpty()) {
                return goodsList.get(0).getGoodsId();
            }
        }
        return goodId;
    }

    public String getGoods() {
        return goods;
    }

    public String getImage() {
        return image;
    }

    public Map<String, String> getLuckBagName() {
        return luckBagName;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getMinConsume() {
        return minConsume;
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

    /**
     * Example: "NormalGiftNotice" gives 3, "ContinuityNormalGiftNotice" 2,
     * "NormalGraffitiGiftNotice" 1, and any other string 0.
     */
    public int getPriority() {
        switch (this.messageType) {
            case "NormalGiftNotice":
                return 3;

            case "NormalGraffitiGiftNotice":
                return 1;

            case "ContinuityNormalGiftNotice":
                return 2;

            default:
                return 0;
        }
    }

    public long getToBirthday() {
        return toBirthday;
    }

    public String getToHeadPic() {
        return toHeadPic;
    }

    public String getToNickName() {
        return toNickName;
    }

    public int getToSex() {
        return toSex;
    }

    public long getToUserId() {
        return toUserId;
    }

    public long getTriggerTime() {
        return triggerTime;
    }

    public String getType() {
        return type;
    }

    public boolean isGame() {
        return isGame;
    }

    public boolean isLuckBag() {
        return isLuckBag;
    }


    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setConfession(String confession) {
        this.confession = confession;
    }

    public void setConsumeLimit(int consumeLimit) {
        this.consumeLimit = consumeLimit;
    }

    public void setGame(boolean game) {
        isGame = game;
    }

    public void setGameId(Long gameId) {
        this.gameId = gameId;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLuckBag(boolean luckBag) {
        isLuckBag = luckBag;
    }

    public void setLuckBagName(Map<String, String> luckBagName) {
        this.luckBagName = luckBagName;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMinConsume(int minConsume) {
        this.minConsume = minConsume;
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

    public void setToBirthday(long toBirthday) {
        this.toBirthday = toBirthday;
    }

    public void setToHeadPic(String toHeadPic) {
        this.toHeadPic = toHeadPic;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToSex(int toSex) {
        this.toSex = toSex;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setTriggerTime(long triggerTime) {
        this.triggerTime = triggerTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints the raw goodId field, not the value getGoodId derives, and leaves out goods and every
     * inherited RoomContentMessage field.
     */
    @Override
    public String toString() {
        return "NormalGiftNoticeMessage{" +
                "isLuckBag=" + isLuckBag +
                ", image='" + image + '\'' +
                ", goodId=" + goodId +
                ", toHeadPic='" + toHeadPic + '\'' +
                ", triggerTime=" + triggerTime +
                ", toUserId=" + toUserId +
                ", number=" + number +
                ", toBirthday=" + toBirthday +
                ", price=" + price +
                ", toNickName='" + toNickName + '\'' +
                ", toSex=" + toSex +
                ", type='" + type + '\'' +
                ", confession='" + confession + '\'' +
                ", isGame=" + isGame +
                ", gameId=" + gameId +
                ", balance='" + balance + '\'' +
                ", name=" + name +
                ", messageType='" + messageType + '\'' +
                ", consumeLimit=" + consumeLimit +
                ", minConsume=" + minConsume +
                ", giftPrice=" + giftPrice +
                ", luckBagName=" + luckBagName +
                '}';
    }

    /**
     * Object.clone copies fields one by one, so name and luckBagName are shared with the original;
     * because the class implements Cloneable the catch never runs, and AssertionError marks that
     * path as unreachable.
     */
    @Override
    public NormalGiftNoticeMessage clone() {
        try {
            return (NormalGiftNoticeMessage) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }


    /**
     * One element of the goods JSON array; getGoodId reads goodsId from the first element only.
     */
    public static class GoodsBean {

        private int goodsId;
        private int goodsNum;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
