/*
 * The outer type has no fields of its own; only the nested HistoryBean carries data, the time and
 * amount of one credit.
 */
package com.lee.module_base.api.bean.user;

/**
 * Coins earned by inviting friends.
 */
public class InviteCoinDataBean {

    /**
     * One credit.
     */
    public static class HistoryBean {
        private long createTime;
        /**
         * An int per credit; a sum across many credits can exceed the int range if it is kept in
         * an int.
         */
        private int addBalanceCount;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getAddBalanceCount() {
            return addBalanceCount;
        }

        public void setAddBalanceCount(int addBalanceCount) {
            this.addBalanceCount = addBalanceCount;
        }
    }
}
