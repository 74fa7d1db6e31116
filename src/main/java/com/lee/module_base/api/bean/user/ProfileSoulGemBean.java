/*
 * Holds a response code and a list of DataBean entries. Each entry links a userId to a toUserId
 * and carries a nickname, avatar link, level score, level, version time, an isCp flag and a goods
 * id. Both the outer object and DataBean are Serializable, so every list element must be a
 * DataBean for the whole object to serialize.
 */
package com.lee.module_base.api.bean.user;

import java.io.Serializable;
import java.util.List;

public class ProfileSoulGemBean implements Serializable {

    /**
     * Stored as given; nothing here checks it before data is read.
     */
    private int        code;
    /**
     * Null until set, and getData returns this list itself rather than a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int     userId;
        private int     toUserId;
        private String  nickName;
        private String  headImageUrl;
        private int     levelScore;
        /**
         * Starts at 1 for any DataBean built by its default constructor, so an object whose level
         * is never set reports 1, not 0.
         */
        private int     level = 1;
        private long    versionTime;
        private boolean isCp;
        private int goodsId;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getUserId() {
            return userId;
        }

        public int getToUserId() {
            return toUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getLevelScore() {
            return levelScore;
        }

        public int getLevel() {
            return level;
        }

        public long getVersionTime() {
            return versionTime;
        }

        public boolean isCp() {
            return isCp;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public void setLevelScore(int levelScore) {
            this.levelScore = levelScore;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setVersionTime(long versionTime) {
            this.versionTime = versionTime;
        }

        public void setCp(boolean cp) {
            isCp = cp;
        }
    }
}
