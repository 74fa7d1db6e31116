package com.lee.module_base.api.bean.room;

import w5.c_2;

/**
 * 抢到的宝箱对应实体
 * */
public class RoomRocketBoxListBean {

    /**
     * 火箭宝箱id
     * */
    @c_2("boxId")
    private Integer boxId;

    /**
     * Kept as a String rather than a number. This class does no parsing, so callers get the text
     * exactly as it was set.
     */
    @c_2("createTime")
    private String createTime;

    @c_2("goldValue")
    private Integer goldValue;

    @c_2("goodsId")
    private Integer goodsId;

    @c_2("goodsType")
    private Integer goodsType;

    @c_2("headPic")
    private String headPic;

    @c_2("id")
    private Integer id;

    @c_2("nickName")
    private String nickName;

    /**
     * 抢的时间
     * */
    @c_2("robTime")
    private String robTime;

    /**
     * Wrapper Long, so it is null when absent. Unboxing it without a check throws
     * NullPointerException.
     */
    @c_2("robUser")
    private Long robUser;

    @c_2("sex")
    private Integer sex;

    /**
     * Integer here, whereas RoomUserCardBean stores surfing as a long and RoomMemberBean as a
     * String.
     */
    @c_2("surfing")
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
