/*
 * Wraps a GiftItemBean and a GiftPendantUIBean, with two integer tags and a selection flag, as one
 * row of a multi-type list. getItemType, required by MultiItemEntity, returns itemTypeLocal, so
 * that value picks the row's view type while type is stored separately.
 */
package com.lee.module_base.api.bean.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;

public class ProfileGiftNewBean implements MultiItemEntity {

    /**
     * All four values are set here; isSelect starts false.
     */
    public ProfileGiftNewBean(GiftItemBean giftItemBean, GiftPendantUIBean giftPendantUIBean, int type, int itemTypeLocal) {
        this.giftItemBean = giftItemBean;
        this.giftPendantUIBean = giftPendantUIBean;
        this.type = type;
        this.itemTypeLocal = itemTypeLocal;
    }

    private GiftItemBean    giftItemBean;
    private GiftPendantUIBean giftPendantUIBean;
    private boolean         isSelect;           //选中状态
    private int             type;
    /**
     * Also exposed through getItemTypeLocal; changing it with setItemTypeLocal changes what
     * getItemType reports.
     */
    private int             itemTypeLocal;

    public GiftItemBean getGiftItemBean() {
        return giftItemBean;
    }

    public GiftPendantUIBean getGiftPendantUIBean() {
        return giftPendantUIBean;
    }

    @Override
    public int getItemType() {
        // Feeds the adapter's view-type lookup; a row built with itemTypeLocal 2 reports 2 here
        // whatever its type is.
        return itemTypeLocal;
    }

    public int getItemTypeLocal() {
        return itemTypeLocal;
    }

    public int getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setGiftItemBean(GiftItemBean giftItemBean) {
        this.giftItemBean = giftItemBean;
    }

    public void setGiftPendantUIBean(GiftPendantUIBean giftPendantUIBean) {
        this.giftPendantUIBean = giftPendantUIBean;
    }

    public void setItemTypeLocal(int itemTypeLocal) {
        this.itemTypeLocal = itemTypeLocal;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setType(int type) {
        this.type = type;
    }


}
