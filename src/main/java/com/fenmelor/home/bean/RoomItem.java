package com.fenmelor.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.api.bean.room.RoomBean;

import java.util.List;

/**
 * One row of the hot-room list. A row with a room ({@link #t}) is a single room (type 1); a row
 * without a room but with {@link #items} is the grid of up to three rooms (type 2).
 */
public class RoomItem implements MultiItemEntity {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_GRID = 2;

    /** The room of a single row; null for a grid row. */
    public RoomBean t;
    /** The rooms of a grid row; null for a single row. */
    public List<RoomItem> items;

    public RoomItem(RoomBean t) {
        this.t = t;
    }

    @Override
    public int getItemType() {
        return t == null && items != null ? TYPE_GRID : TYPE_SINGLE;
    }
}
