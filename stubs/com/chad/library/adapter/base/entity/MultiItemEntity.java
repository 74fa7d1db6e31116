// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base.entity.MultiItemEntity):
// a row that tells BaseMultiItemQuickAdapter which layout type it uses.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
