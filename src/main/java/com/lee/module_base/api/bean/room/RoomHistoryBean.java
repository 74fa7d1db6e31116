/*
 * Holds one visited room with its title, picture, country, tag and the owning user. Its natural
 * order is by row id, largest first. Sorting a list of these with Collections.sort or List.sort
 * puts entries in that order without a separate comparator.
 */
package com.lee.module_base.api.bean.room;

/**
 * A room the user visited, kept in the local table ROOM_HISTORY_BEAN per user.
 */
public class RoomHistoryBean implements Comparable<RoomHistoryBean> {
    /**
     * Boxed so an unsaved entry can have no id. compareTo treats that case as 0.
     */
    private Long id;
    private long roomId;
    private String roomPicUrl;
    private String roomTitle;
    private int roomCountryId;
    private long userId;
    private long tagId;

    public RoomHistoryBean(Long id, long roomId, String roomPicUrl, String roomTitle,
                           int roomCountryId, long userId, long tagId) {
        this.id = id;
        this.roomId = roomId;
        this.roomPicUrl = roomPicUrl;
        this.roomTitle = roomTitle;
        this.roomCountryId = roomCountryId;
        this.userId = userId;
        this.tagId = tagId;
    }

    public RoomHistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getRoomCountryId() {
        return roomCountryId;
    }

    public void setRoomCountryId(int roomCountryId) {
        this.roomCountryId = roomCountryId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    /**
     * Newest visit first: a re-entered room is deleted and inserted again, so the larger row id is
     * the later visit.
     */
    @Override
    public int compareTo(RoomHistoryBean other) {
        // A null id counts as 0, so an entry without an id sorts after every entry with a positive
        // id.
        long a = id == null ? 0 : id;
        // A null other throws NullPointerException here.
        long b = other.id == null ? 0 : other.id;
        // The arguments are reversed to give a descending order. For example, ids 9 and 5 give
        // Long.compare(5, 9) < 0, so 9 comes first. Long.compare also avoids the overflow that
        // subtracting two longs can cause.
        return Long.compare(b, a);
    }
}
