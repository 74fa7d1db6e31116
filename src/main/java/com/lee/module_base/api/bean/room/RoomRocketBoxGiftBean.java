/*
 * Holds one item taken from a rocket box; Gson maps it from JSON by the @SerializedName keys, and
 * it has plain getters and setters with no logic. Every field is a boxed type, so a key missing
 * from the JSON leaves its field null rather than 0, and callers must check for null before
 * unboxing.
 */
package com.lee.module_base.api.bean.room;

import com.google.gson.annotations.SerializedName;

public class RoomRocketBoxGiftBean {
    @SerializedName("boxId")
    private Integer boxId;

    @SerializedName("createTime")
    private Long createTime;

    @SerializedName("goldValue")
    private Integer goldValue;

    @SerializedName("goodsId")
    private Integer goodsId;

    @SerializedName("goodsType")
    private Integer goodsType;

    @SerializedName("id")
    private Integer id;

    /**
     * robUser and createTime are Long objects here, while RoomRocketBoxBean keeps its times and
     * user id as primitive longs that default to 0.
     */
    @SerializedName("robUser")
    private Long robUser;

    public Integer getBoxId() {
        return boxId;
    }

    public Long getCreateTime() {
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

    public Integer getId() {
        return id;
    }

    public Long getRobUser() {
        return robUser;
    }

    public void setBoxId(Integer boxId) {
        this.boxId = boxId;
    }

    public void setCreateTime(Long createTime) {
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

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRobUser(Long robUser) {
        this.robUser = robUser;
    }
}
