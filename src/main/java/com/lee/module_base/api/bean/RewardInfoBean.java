/*
 * Plain holder of three display strings for a reward, read and written only through getters and
 * setters.
 */
package com.lee.module_base.api.bean;

/**
 * Display data of a reward: its kind, name and image.
 */
public class RewardInfoBean {
    private String typeName;
    private String name;
    /**
     * Returned exactly as stored; no path-to-URL conversion happens here.
     */
    private String imgUrl;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
