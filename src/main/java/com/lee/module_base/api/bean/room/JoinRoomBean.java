/*
 * Holds a list of joined rooms, each as a nested record whose fields are public.
 */
package com.lee.module_base.api.bean.room;

import java.util.List;

/**
 * Rooms the user joined as a member.
 */
public class JoinRoomBean {
    private List<ListBean> list;

    /**
     * Returns the stored list reference itself, which may be null.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One joined room.
     */
    public static class ListBean {
        /**
         * This field and roomId are separate long values, so reading one does not give the other.
         */
        public long id;
        public String roomTitle;
        public String roomPicUrl;
        public int roomUserCount;
        public int roomCountryId;
        public int roomTagId;
        public int identity;
        public int level;
        public String tag;
        public long roomId;

        /**
         * Only roomId and roomUserCount have getters. Every other field is read or written
         * directly.
         */
        public long getRoomId() {
            return roomId;
        }

        public int getRoomUserCount() {
            return roomUserCount;
        }
    }
}
