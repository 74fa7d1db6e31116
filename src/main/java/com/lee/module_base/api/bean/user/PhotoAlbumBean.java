package com.lee.module_base.api.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * The user's photo album.
 */
public class PhotoAlbumBean implements Serializable {
    private List<PhotoAlbumDataBean> list;

    public List<PhotoAlbumDataBean> getList() {
        return list;
    }

    public void setList(List<PhotoAlbumDataBean> list) {
        this.list = list;
    }
}
