package com.lee.module_base.api.bean.user;

/**
 * Privileges of a noble level (rates as decimal text).
 */
public class NoblePowersConfigBean {
    private String storeDiscount;
    private String flowImprovement;
    private String popularity;
    private String levelAcceleration;
    private String numberFriends;
    private String exchangePromotion;
    private String giftReturn;
    private int goldCoinDay;
    private int lockRoomPrice;
    private int freeKickingCount;
    private UpgradeAwardBeanBean upgradeAwardBean;

    public String getStoreDiscount() {
        return storeDiscount;
    }

    public void setStoreDiscount(String storeDiscount) {
        this.storeDiscount = storeDiscount;
    }

    public String getFlowImprovement() {
        return flowImprovement;
    }

    public void setFlowImprovement(String flowImprovement) {
        this.flowImprovement = flowImprovement;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getLevelAcceleration() {
        return levelAcceleration;
    }

    public void setLevelAcceleration(String levelAcceleration) {
        this.levelAcceleration = levelAcceleration;
    }

    public String getNumberFriends() {
        return numberFriends;
    }

    public void setNumberFriends(String numberFriends) {
        this.numberFriends = numberFriends;
    }

    public String getExchangePromotion() {
        return exchangePromotion;
    }

    public void setExchangePromotion(String exchangePromotion) {
        this.exchangePromotion = exchangePromotion;
    }

    public String getGiftReturn() {
        return giftReturn;
    }

    public void setGiftReturn(String giftReturn) {
        this.giftReturn = giftReturn;
    }

    public int getGoldCoinDay() {
        return goldCoinDay;
    }

    public void setGoldCoinDay(int goldCoinDay) {
        this.goldCoinDay = goldCoinDay;
    }

    public int getLockRoomPrice() {
        return lockRoomPrice;
    }

    public void setLockRoomPrice(int lockRoomPrice) {
        this.lockRoomPrice = lockRoomPrice;
    }

    public int getFreeKickingCount() {
        return freeKickingCount;
    }

    public void setFreeKickingCount(int freeKickingCount) {
        this.freeKickingCount = freeKickingCount;
    }

    public UpgradeAwardBeanBean getUpgradeAwardBean() {
        return upgradeAwardBean;
    }

    public void setUpgradeAwardBean(UpgradeAwardBeanBean upgradeAwardBean) {
        this.upgradeAwardBean = upgradeAwardBean;
    }

    /**
     * Rewards given on reaching the level.
     */
    public static class UpgradeAwardBeanBean {
        /** Ids (numeric text) of the head pendant, the badge and the profile pendant given. */
        private String pendant;
        private String taillight;
        private String profilePendant;

        public String getPendant() {
            return pendant;
        }

        public void setPendant(String pendant) {
            this.pendant = pendant;
        }

        public String getTaillight() {
            return taillight;
        }

        public void setTaillight(String taillight) {
            this.taillight = taillight;
        }

        public String getProfilePendant() {
            return profilePendant;
        }

        public void setProfilePendant(String profilePendant) {
            this.profilePendant = profilePendant;
        }
    }
}
