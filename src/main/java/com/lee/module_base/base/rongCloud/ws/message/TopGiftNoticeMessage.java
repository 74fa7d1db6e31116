/*
 * Room message for a top gift notice: recipient profile, gift id, image, count, price, names keyed
 * by string, a lucky-bag flag and names, plus game id and confession text. Besides plain
 * accessors, it resolves a display name through UserManager and can copy itself with clone.
 * getGiftName draws on luckBagName, not name.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class TopGiftNoticeMessage extends RoomContentMessage implements Cloneable {

    private String messageType;
    /**
     * The field is isLuckBag and the accessors are isLuckBag/setLuckBag, so field-based mappers
     * such as Gson key it as isLuckBag while bean-style tools see the property luckBag.
     */
    private boolean isLuckBag;
    /**
     * getName hands out this stored map itself, not a copy, so changes a caller makes to it show
     * in this message.
     */
    private Map<String,String> name;
    private String image;
    private int number;
    private int toSex;
    private String toHeadPic;
    private String toNickName;
    private int price;
    private int goodId;
    private long toBirthday;
    private long toUserId;
    private long triggerTime;
    private String type;
    private Map<String,String> luckBagName;
    private long gameId;
    private String confession;

    public String getConfession() {
        return confession;
    }

    public long getGameId() {
        return gameId;
    }

    /**
     * Passes luckBagName, not name, to the UserManager singleton's getLanguageToString and returns
     * that result unchanged; what a null or empty map yields depends on that method.
     */
    public String getGiftName() {
        return UserManager.getInstance().getLanguageToString(luckBagName);
    }

    public int getGoodId() {
        return goodId;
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

    public Map<String, String> getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public int getPrice() {
        return price;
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

    public boolean isLuckBag() {
        return isLuckBag;
    }

    public void setConfession(String confession) {
        this.confession = confession;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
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

    @Override
    public TopGiftNoticeMessage clone() {
        try {
            // Copies through super.clone() and casts back; with Object's field-by-field copy, the
            // two Map fields are shared by the original and the copy, so editing one map shows in
            // both.
            return (TopGiftNoticeMessage) super.clone();

        } catch (CloneNotSupportedException e) {
            // The checked exception is rethrown as an unchecked AssertionError, so clone()
            // declares no throws clause and callers need no catch.
            throw new AssertionError();
        }
    }
}
