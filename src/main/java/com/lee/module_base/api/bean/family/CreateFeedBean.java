/*
 * Holds the fields the server returns after a family feed is posted, as plain getters and setters
 * with no logic; it carries no content, images or author data.
 */
package com.lee.module_base.api.bean.family;

/**
 * Server answer to posting a family feed.
 */
public class CreateFeedBean {
    private String feedId;
    private int family;
    /**
     * An int, so user ids above 2147483647 cannot be held.
     */
    private int userId;
    private int userType;
    /**
     * Kept as free text; FamilyFeedBean treats "notice" as a notice post.
     */
    private String type;
    /**
     * Both times are stored as long and returned unchanged; their unit is not fixed here.
     */
    private long createTime;
    private long lastUpdateTime;

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public int getFamily() {
        return family;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
}
