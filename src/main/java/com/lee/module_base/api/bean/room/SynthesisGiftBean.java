package com.lee.module_base.api.bean.room;

import java.util.List;

/**
 * A gift of the golden house and the symbols it is made of.
 */
public class SynthesisGiftBean {
    private long id;
    private int goodsId;
    private boolean canSynthesis;
    private List<AttrBeansBean> attrBeans;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isCanSynthesis() {
        return canSynthesis;
    }

    public void setCanSynthesis(boolean canSynthesis) {
        this.canSynthesis = canSynthesis;
    }

    public List<AttrBeansBean> getAttrBeans() {
        return attrBeans;
    }

    public void setAttrBeans(List<AttrBeansBean> attrBeans) {
        this.attrBeans = attrBeans;
    }

    /**
     * One symbol needed for the gift.
     */
    public static class AttrBeansBean {
    }
}
