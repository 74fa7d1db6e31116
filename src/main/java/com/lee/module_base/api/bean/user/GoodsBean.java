/*
 * Describes one goods item: its ids, name map, images, prices, time window, regions, star level
 * and an optional CarItemBean. The name is resolved when read through UserManager, and the image
 * getter prefers roundImage over goodsImage. The nested CompareByStar comparator orders goods by
 * star level, highest first. Instances can also be built from gashapon prizes through
 * GashaponInfoBean.AttrsBean.toGoodsNameBean, which fills only some of these fields.
 */
package com.lee.module_base.api.bean.user;

import android.text.TextUtils;

import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.base.manager.UserManager;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class GoodsBean {
    private CarItemBean carItemBean;
    private int chipNum;
    private int colorType;
    private long endTime;
    private int expireDay;
    private Map<String, String> goodName;
    private int goodsId;
    private String goodsImage;
    private int goodsNum;
    private String goodsR;
    private String goodsType;
    private long id;
    private int noblePrice;
    private int price;
    private int priceType;
    private List<Integer> regions;
    private String resource;
    private String roundImage;
    private String roundResource;
    private int sort;
    private long startTime;
    private int status;
    /**
     * Boxed, but it starts at 0 and the only setter takes an int. In the code shown, getStarLeval
     * therefore never returns null, so CompareByStar can call compareTo on it without a null
     * check.
     */
    private Integer starLeval=0;
    /**
     * Starts at -1 rather than 0, so a bean whose noblePercent was never set reads as -1.
     */
    private int noblePercent = -1;

    public CarItemBean getCarItemBean() {
        return carItemBean;
    }

    public int getChipNum() {
        return chipNum;
    }

    public int getColorType() {
        return colorType;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getExpireDay() {
        return expireDay;
    }

    public Map<String, String> getGoodName() {
        return goodName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        // A null or "" roundImage falls back to goodsImage. Any other roundImage is returned even
        // when goodsImage is also set.
        if (TextUtils.isEmpty(roundImage)) {
            return goodsImage;
        }
        return roundImage;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public long getId() {
        return id;
    }

    /**
     * Resolves the goodName map through UserManager's getLanguageToString. Use getGoodName for the
     * raw map.
     */
    public String getName() {
        return UserManager.getInstance().getLanguageToString(goodName);
    }

    public int getNoblePercent() {
        return noblePercent;
    }

    public int getNoblePrice() {
        return noblePrice;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceType() {
        return priceType;
    }

    public List<Integer> getRegions() {
        return regions;
    }

    public String getResource() {
        return resource;
    }

    public String getRoundImage() {
        return roundImage;
    }

    public String getRoundResource() {
        return roundResource;
    }

    public int getSort() {
        return sort;
    }

    public Integer getStarLeval() {
        return starLeval;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setCarItemBean(CarItemBean carItemBean) {
        this.carItemBean = carItemBean;
    }

    public void setChipNum(int chipNum) {
        this.chipNum = chipNum;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExpireDay(int expireDay) {
        this.expireDay = expireDay;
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

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNoblePercent(int noblePercent) {
        this.noblePercent = noblePercent;
    }

    public void setNoblePrice(int noblePrice) {
        this.noblePrice = noblePrice;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setRegions(List<Integer> regions) {
        this.regions = regions;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setRoundImage(String roundImage) {
        this.roundImage = roundImage;
    }

    public void setRoundResource(String roundResource) {
        this.roundResource = roundResource;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Takes an int, which autoboxes into the Integer field, so the field cannot be set to null
     * this way.
     */
    public void setStarLeval(int starLeval) {
        this.starLeval = starLeval;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 星级比较
     */
    public static class CompareByStar implements Comparator<GoodsBean> {


        @Override
        public int compare(GoodsBean goodsBean, GoodsBean t1) {
            // Compares the second argument against the first, which reverses the natural order.
            // For stars of 3 on goodsBean and 5 on t1, 5.compareTo(3) is positive, so the 3-star
            // bean sorts after the 5-star one. Equal stars give 0, and a null bean argument throws
            // NullPointerException.
            return t1.getStarLeval().compareTo(goodsBean.getStarLeval());
        }
    }
}
