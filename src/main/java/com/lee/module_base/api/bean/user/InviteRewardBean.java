package com.lee.module_base.api.bean.user;

/**
 * Rewards of the invitation programme.
 */
public class InviteRewardBean {
    private int goldCount;
    private int diamondCount;
    private int receiveGoldCount;
    private int receiveDiamondCount;
    private int receiveIndirectDiamondCount;
    private int indirectMember;
    private int upgradeIndirectMember;
    private int indirectRechargeGoldCount;
    private int memberCount;
    private int receiveState;
    private double goldMoney;
    private double diamondMoney;
    private int upgradeMoney;

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public int getDiamondCount() {
        return diamondCount;
    }

    public void setDiamondCount(int diamondCount) {
        this.diamondCount = diamondCount;
    }

    public int getReceiveGoldCount() {
        return receiveGoldCount;
    }

    public void setReceiveGoldCount(int receiveGoldCount) {
        this.receiveGoldCount = receiveGoldCount;
    }

    public int getReceiveDiamondCount() {
        return receiveDiamondCount;
    }

    public void setReceiveDiamondCount(int receiveDiamondCount) {
        this.receiveDiamondCount = receiveDiamondCount;
    }

    public int getReceiveIndirectDiamondCount() {
        return receiveIndirectDiamondCount;
    }

    public void setReceiveIndirectDiamondCount(int receiveIndirectDiamondCount) {
        this.receiveIndirectDiamondCount = receiveIndirectDiamondCount;
    }

    public int getIndirectMember() {
        return indirectMember;
    }

    public void setIndirectMember(int indirectMember) {
        this.indirectMember = indirectMember;
    }

    public int getUpgradeIndirectMember() {
        return upgradeIndirectMember;
    }

    public void setUpgradeIndirectMember(int upgradeIndirectMember) {
        this.upgradeIndirectMember = upgradeIndirectMember;
    }

    public int getIndirectRechargeGoldCount() {
        return indirectRechargeGoldCount;
    }

    public void setIndirectRechargeGoldCount(int indirectRechargeGoldCount) {
        this.indirectRechargeGoldCount = indirectRechargeGoldCount;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public double getGoldMoney() {
        return goldMoney;
    }

    public void setGoldMoney(double goldMoney) {
        this.goldMoney = goldMoney;
    }

    public double getDiamondMoney() {
        return diamondMoney;
    }

    public void setDiamondMoney(double diamondMoney) {
        this.diamondMoney = diamondMoney;
    }

    public int getUpgradeMoney() {
        return upgradeMoney;
    }

    public void setUpgradeMoney(int upgradeMoney) {
        this.upgradeMoney = upgradeMoney;
    }
}
