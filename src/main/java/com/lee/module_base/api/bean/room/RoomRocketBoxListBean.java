/*
 * Holds one entry in the list of grabbed boxes; Gson maps it from JSON by the @SerializedName
 * keys, and it has plain getters and setters with no logic. It combines the item fields also found
 * in RoomRocketBoxGiftBean with the grabber's display fields: head picture, nickname, sex and
 * surfing. Every field is an object type, so absent keys stay null rather than 0.
 */
package com.lee.module_base.api.bean.room;

import com.google.gson.annotations.SerializedName;

/**
 * 抢到的宝箱对应实体
 * */
public class RoomRocketBoxListBean {

    /**
     * 火箭宝箱id
     * */
    @SerializedName("boxId")
    private Integer boxId;

    /**
     * createTime and robTime are Strings here. RoomRocketBoxBean stores its times as long and
     * RoomRocketBoxGiftBean stores createTime as Long, so any parsing or formatting of these
     * values is left to callers.
     */
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("goldValue")
    private Integer goldValue;

    @SerializedName("goodsId")
    private Integer goodsId;

    @SerializedName("goodsType")
    private Integer goodsType;

    @SerializedName("headPic")
    private String headPic;

    @SerializedName("id")
    private Integer id;

    @SerializedName("nickName")
    private String nickName;

    /**
     * 抢的时间
     * */
    @SerializedName("robTime")
    private String robTime;

    /**
     * robUser is a Long, so an entry whose JSON has no robUser reads back as null.
     */
    @SerializedName("robUser")
    private Long robUser;

    @SerializedName("sex")
    private Integer sex;

    @SerializedName("surfing")
    private Integer surfing;

    public Integer getBoxId() {
        return boxId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getGoldValue() {
        return goldValue;
    }

    public Integer getGoodsId() {
        return goodsId;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public String getHeadPic() {
        return headPic;
    }

    public Integer getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRobTime() {
        return robTime;
    }

    public Long getRobUser() {
        return robUser;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getSurfing() {
        return surfing;
    }

    public void setBoxId(Integer boxId) {
        this.boxId = boxId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoldValue(Integer goldValue) {
        this.goldValue = goldValue;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRobTime(String robTime) {
        this.robTime = robTime;
    }

    public void setRobUser(Long robUser) {
        this.robUser = robUser;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSurfing(Integer surfing) {
        this.surfing = surfing;
    }
}
