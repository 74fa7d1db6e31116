/*
 * Describes a pool by id, price and free count, plus a list of AttrsBean entries that each give an
 * item's goods id, image, price, a double rate, res and type. Every accessor passes its field
 * through except AttrsBean.getGoodName, which hands the stored name map to
 * UserManager.getLanguageToString and returns the single string it picks. The attrs list stays
 * null until setAttrs runs.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

public class RoomLuckyPoolBean {

    private List<AttrsBean> attrs;
    private int freeNum;
    private int id;
    private int price;

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public int getFreeNum() {
        return freeNum;
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public static class AttrsBean {

        private Map<String, String> goodName;
        private int goods;
        private String goodsImage;
        private int price;
        private double rate;
        private int res;
        private int type;

        /**
         * The getter returns a String while the setter takes the Map, so the field has no matching
         * getter/setter pair. Choosing an entry from the map, and handling a null or empty map, is
         * left to UserManager.getLanguageToString.
         */
        public String getGoodName() {
            return UserManager.getInstance().getLanguageToString(goodName);
        }

        public int getGoods() {
            return goods;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public int getPrice() {
            return price;
        }

        public double getRate() {
            return rate;
        }

        public int getRes() {
            return res;
        }

        public int getType() {
            return type;
        }

        public void setGoodName(Map<String, String> goodName) {
            this.goodName = goodName;
        }

        public void setGoods(int goods) {
            this.goods = goods;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public void setRes(int res) {
            this.res = res;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
