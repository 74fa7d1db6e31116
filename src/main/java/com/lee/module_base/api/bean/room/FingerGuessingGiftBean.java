/*
 * Holds a goodsId and goodsNum pair together with a list of GiftsBean entries, each carrying its
 * own pair. The gifts list is returned as stored and stays null when unset.
 */
package com.lee.module_base.api.bean.room;

import java.util.List;

public class FingerGuessingGiftBean {
    private int goodsId;

    private int goodsNum;

    private List<GiftsBean> gifts;

    public List<GiftsBean> getGifts() {
        return gifts;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGifts(List<GiftsBean> gifts) {
        this.gifts = gifts;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }


    public static class GiftsBean{
        private int goodsId;

        private int goodsNum;

        /**
         * Public mutable flag, false on every new GiftsBean, that callers set directly to mark a
         * selection.
         */
        public boolean isSelected = false;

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
