/*
 * Pairs a banner image with a target uri. Both are plain strings with no checks.
 */
package com.lee.module_base.api.bean.room;

/**
 * An event banner shown in a room.
 */
public class RoomActionBean {
    private String image;
    private String uri;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
