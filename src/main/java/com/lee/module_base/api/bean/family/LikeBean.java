/*
 * Holds the id, picture and sex of one user who gave a like, with plain accessors and no checks.
 */
package com.lee.module_base.api.bean.family;

/**
 * A user who liked a family post.
 */
public class LikeBean {
    private int userId;
    private String headPicUrl;
    /**
     * Kept as a raw int, so its meaning comes from the code that reads it.
     */
    private int sex;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
