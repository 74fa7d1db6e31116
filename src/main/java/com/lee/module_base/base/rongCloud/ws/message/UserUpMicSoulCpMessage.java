/*
 * Room message whose soulCpBeans string holds one JSON object. getSoulCpBeans parses it into a
 * SoulCpBeans with goods id, level score, gem level and the two user ids.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import android.text.TextUtils;

import com.lee.module_base.utils.GsonUtil;

/**
 * 有人上麦
 */
public class UserUpMicSoulCpMessage extends RoomContentMessage {
    /**
     * goodsId : 10
     * levelScore : 0
     * soulGemLevel : 1
     */

    public String soulCpBeans;

    /**
     * Parses afresh on each call and returns null for a null or empty string, so callers must
     * check for null. Changing the returned object does not alter the stored text.
     */
    public SoulCpBeans getSoulCpBeans() {
        if (!TextUtils.isEmpty(soulCpBeans)) {
            return GsonUtil.getBean(soulCpBeans, SoulCpBeans.class);
        }
        return null;
    }

    /**
     * Stores the JSON text unparsed; parsing waits until getSoulCpBeans is called.
     */
    public void setSoulCpBeans(String soulCpBeans) {
        this.soulCpBeans = soulCpBeans;
    }


    /**
     * userId and toUserId are ints here, while TopSoulCpNoticeMessage keeps toUserId as a long.
     */
    public static class SoulCpBeans {
        /**
         * goodsId : 10
         * levelScore : 0
         * soulGemLevel : 1
         */
        private int goodsId;
        private int levelScore;
        private int soulGemLevel;
        private int userId;
        private int toUserId;

        public int getGoodsId() {
            return goodsId;
        }

        public int getLevelScore() {
            return levelScore;
        }

        public int getSoulGemLevel() {
            return soulGemLevel;
        }

        public int getUserId() {
            return userId;
        }

        public int getToUserId() {
            return toUserId;
        }


        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }


        public void setLevelScore(int levelScore) {
            this.levelScore = levelScore;
        }


        public void setSoulGemLevel(int soulGemLevel) {
            this.soulGemLevel = soulGemLevel;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

    }
}
