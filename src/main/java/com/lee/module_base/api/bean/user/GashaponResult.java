/*
 * Holds one gashapon draw outcome: the prize's goods fields plus a gashapon id, a count and a user
 * id. getName turns the goodName map into one string through UserManager, while getGoodName
 * returns the map itself. GoodsBean and GashaponInfoBean.AttrsBean fall back between images; here
 * getGoodsImage returns goodsImage as stored, so callers who want the round image must read
 * getRoundImage.
 */
package com.lee.module_base.api.bean.user;

import com.lee.module_base.base.manager.UserManager;

import java.util.Map;

public class GashaponResult {

    private int chipNum;
    private String color;
    private int colorType;
    private int expireDay;
    private int gashaponId;
    private Map<String,String> goodName;
    private int goodsId;
    private String goodsImage;
    private String goodsType;
    private int num;
    private String roundImage;
    private int starLeval;
    private int userId;

    public int getChipNum() {
        return chipNum;
    }

    public String getColor() {
        return color;
    }

    public int getColorType() {
        return colorType;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public int getGashaponId() {
        return gashaponId;
    }

    public Map<String, String> getGoodName() {
        return goodName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the field unchanged, with no roundImage preference here, unlike the image getters of
     * the goods beans.
     */
    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsType() {
        return goodsType;
    }

    /**
     * Delegates to UserManager's getLanguageToString with the goodName map. The result, including
     * when goodName is null, is whatever that method returns.
     */
    public String getName() {
        return UserManager.getInstance().getLanguageToString(goodName);
    }

    public int getNum() {
        return num;
    }

    public String getRoundImage() {
        return roundImage;
    }

    public int getStarLeval() {
        return starLeval;
    }

    public int getUserId() {
        return userId;
    }

    public void setChipNum(int chipNum) {
        this.chipNum = chipNum;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
    }

    public void setGashaponId(int gashaponId) {
        this.gashaponId = gashaponId;
    }

    public void setGoodName(Map<String, String> goodName) {
        this.goodName = goodName;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRoundImage(String roundImage) {
        this.roundImage = roundImage;
    }

    public void setStarLeval(int starLeval) {
        this.starLeval = starLeval;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
