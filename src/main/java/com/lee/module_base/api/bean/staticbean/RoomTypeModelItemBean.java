/*
 * Describes one room-type setting: an id, a room type number, an image link and remarks, with
 * plain getters and setters.
 */
package com.lee.module_base.api.bean.staticbean;

public class RoomTypeModelItemBean {
    /**
     * id
     */
    private long id;
    /**
     * 房间类型
     */
    private int roomType;
    /**
     * 图片连接
     */
    private String imageUrl;
    /**
     * 备注
     */
    private String remarks;

    /**
     * The parameter order differs from the field order: imageUrl, roomType, remarks, then id.
     * Positional callers must follow it.
     */
    public RoomTypeModelItemBean(String imageUrl, int roomType, String remarks, long id) {
        this.imageUrl = imageUrl;
        this.roomType = roomType;
        this.remarks = remarks;
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public int getRoomType() {
        return this.roomType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    /**
     * Leaves every field at its default: 0 for numbers and null for strings.
     */
    public RoomTypeModelItemBean() {

    }
}
