package com.lee.module_base.api.bean.room;

/**
 * Answer to claiming the room stream reward: the balance afterwards.
 */
public class ReceiveRewardBean {
    private UpdateBean update;

    public UpdateBean getUpdate() {
        return update;
    }

    public void setUpdate(UpdateBean update) {
        this.update = update;
    }

    /**
     * The balance after the claim.
     */
    public static class UpdateBean {
        private String balance;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
