/*
 * Room message for a soul CP notice. It names the other user (id, sex, head picture, nickname,
 * dynamic head id) and adds goods id, image, count, gem level and an apply flag, all behind plain
 * getters and setters.
 */
package com.lee.module_base.base.rongCloud.ws.message;

public class TopSoulCpNoticeMessage extends RoomContentMessage {

    /**
     * A long here, while the soul CP beans in UserMicUpdateSoulCpMessage and
     * UserUpMicSoulCpMessage hold goodsId as an int.
     */
    private long goodsId;
    private String image;
    private int number;
    /**
     * Starts at 1, not 0, so an instance whose level is never set reports level 1.
     */
    private int soulGemLevel = 1;
    private long toUserId;
    private int toSex;
    private String toHeadPic;
    private String toNickName;
    /**
     * The field is isApply and the accessors are isApply/setApply, so bean-style tools see the
     * property apply while field-based mappers such as Gson use isApply.
     */
    private boolean isApply;
    private int toDynamicHeadId;

    public long getGoodsId() {
        return goodsId;
    }

    public String getImage() {
        return image;
    }

    public int getNumber() {
        return number;
    }

    public int getSoulGemLevel() {
        return soulGemLevel;
    }

    public int getToDynamicHeadId() {
        return toDynamicHeadId;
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

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setSoulGemLevel(int soulGemLevel) {
        this.soulGemLevel = soulGemLevel;
    }

    public void setToDynamicHeadId(int toDynamicHeadId) {
        this.toDynamicHeadId = toDynamicHeadId;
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
}
