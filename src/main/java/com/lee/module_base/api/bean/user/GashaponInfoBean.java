/*
 * Holds a gashapon response as a result code, a timestamp and a DataBean payload. The payload
 * carries counters, two prices kept as strings, a start and end time, a status and a list of
 * AttrsBean prize entries. Callers read the prize list through getAttrs, which never returns null.
 * Each AttrsBean works out display values when read: its name comes from a string map through
 * UserManager, and its image prefers roundImage over goodsImage. toGoodsNameBean converts a prize
 * into a GoodsBean.
 */
package com.lee.module_base.api.bean.user;

import android.text.TextUtils;

import com.lee.module_base.base.manager.UserManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GashaponInfoBean {

    /**
     * code and timestamp are primitives and read as 0 until set, while data stays null until
     * setData is called, so check getData before using the payload.
     */
    private int code;
    private DataBean data;
    private long timestamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Implements Serializable, so every value it holds must be serializable when an instance is
     * written. The attrs list qualifies when it is an ArrayList like the one getAttrs creates, and
     * the goodName maps inside each prize must be serializable map types too.
     */
    public static class DataBean implements Serializable {

        private List<AttrsBean> attrs;
        private long endTime;
        private int freeNum;
        private int id;
        private String name;
        private int num;
        /**
         * onePrice and tenPrice are strings, not numbers, so callers must parse them before doing
         * any arithmetic.
         */
        private String onePrice;
        private long startTime;
        private int status;
        private String tenPrice;

        public List<AttrsBean> getAttrs() {
            // Creates and stores an empty list on the first read while attrs is null. Later calls
            // then return that same list, and items added to it are kept. After setAttrs(null),
            // the next call creates a fresh empty list.
            if (attrs == null) {
                attrs = new ArrayList<>();
            }
            return attrs;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getFreeNum() {
            return freeNum;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getOnePrice() {
            return onePrice;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getTenPrice() {
            return tenPrice;
        }

        public void setAttrs(List<AttrsBean> attrs) {
            this.attrs = attrs;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setFreeNum(int freeNum) {
            this.freeNum = freeNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOnePrice(String onePrice) {
            this.onePrice = onePrice;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTenPrice(String tenPrice) {
            this.tenPrice = tenPrice;
        }

        /**
         * Implements Serializable like DataBean, so a DataBean and its prize list can be
         * serialized together.
         */
        public static class AttrsBean implements Serializable {
            private int chipNum;
            private String color;
            private int colorType;
            private int expireDay;
            private Map<String,String> goodName;
            private int goodsId;
            private String goodsImage;
            private int goodsNum;
            private String goodsType;
            private String roundImage;
            private int sort;
            private int starLeval;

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

            public String getGoodName() {
                // Passes the goodName map to UserManager's getLanguageToString and returns its
                // result. The raw map is only reachable through the field itself or through
                // toGoodsNameBean.
                return UserManager.getInstance().getLanguageToString(goodName);
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImage() {
                // TextUtils.isEmpty treats both null and "" as empty, and in either case
                // goodsImage is returned. For example, roundImage "" with goodsImage "a.png" gives
                // "a.png", while a roundImage of "r.png" is returned whatever goodsImage holds.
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

            /**
             * Returns the raw field, with no fallback to goodsImage as in getGoodsImage.
             */
            public String getRoundImage() {
                return roundImage;
            }

            public int getSort() {
                return sort;
            }

            public int getStarLeval() {
                return starLeval;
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

            public void setRoundImage(String roundImage) {
                this.roundImage = roundImage;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStarLeval(int starLeval) {
                this.starLeval = starLeval;
            }

            /**
             * Builds a new GoodsBean from this prize. The goodName map is passed by reference, so
             * later changes to it show in both objects. goodsImage is copied from the field rather
             * than from getGoodsImage. color and roundImage are not copied, so the new bean's
             * getGoodsImage returns this goodsImage. Every other GoodsBean field keeps its
             * default; for example, noblePercent stays -1.
             */
            public GoodsBean toGoodsNameBean() {
                GoodsBean goodsNameBean = new GoodsBean();
                goodsNameBean.setChipNum(chipNum);
                goodsNameBean.setColorType(colorType);
                goodsNameBean.setExpireDay(expireDay);
                goodsNameBean.setGoodName(goodName);
                goodsNameBean.setGoodsImage(goodsImage);
                goodsNameBean.setGoodsType(goodsType);
                goodsNameBean.setSort(sort);
                goodsNameBean.setGoodsId(goodsId);
                goodsNameBean.setGoodsNum(goodsNum);
                goodsNameBean.setStarLeval(starLeval);
                return goodsNameBean;
            }
        }
    }
}
