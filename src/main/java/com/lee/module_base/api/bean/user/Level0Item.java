package com.lee.module_base.api.bean.user;

import androidx.annotation.DrawableRes;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 充值1级标题Bean
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    /**
     * 标题
     */
    private String title;
    /**
     *  图标
     */
    private int res;

    /**
     * 支付type
     */
    private int itemType = 1;


    /**
     * Sets the row's item type from itemType. The other constructors leave itemType at its default of 1.
     */
    public Level0Item(int itemType) {
        setItemType(itemType);
    }

    /**
     * Used by the multi-type adapter to choose the row layout. Keep itemType distinct from 2, which
     * Level1Item returns for its child rows.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Top level of the expandable list; Level1Item rows are its children.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    @DrawableRes
    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public void setRes(@DrawableRes int res) {
        this.res = res;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public Level0Item(String title, @DrawableRes int res) {
        this.title = title;
        this.res = res;
    }

    public Level0Item(String title) {
        this.title = title;
    }

    public Level0Item() {
    }
}
