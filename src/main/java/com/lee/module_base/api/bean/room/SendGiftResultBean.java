/*
 * Holds the result returned after sending a gift: room user count, the sender's balances, mic
 * position, level, a room friend id and an intimacy value, plus two public fields. It contains no
 * logic, only direct accessors.
 */
package com.lee.module_base.api.bean.room;

public class SendGiftResultBean {
  private int current;
  private int currentUserCount;//	房间人数
  /**
   * Stored separately from balance below. Each has its own accessor, and nothing keeps them in
   * step.
   */
  private int currentBalance;//	送礼者的金币余额
  /**
   * micNum and micNumber are two independent fields with separate accessors. Setting one does not
   * change the other.
   */
  private int micNum;
  private int micNumber;// 送礼者麦序
  private int level;
  private int balance;
  private long friendUserId;//	房间挚友
  /**
   * 幸运礼物前端返回
   */
  public int praiseCount;

  public int type;

  public int getCurrent() {
    return current;
  }

  public void setCurrent(int current) {
    this.current = current;
  }

  public int getCurrentUserCount() {
    return currentUserCount;
  }

  public void setCurrentUserCount(int currentUserCount) {
    this.currentUserCount = currentUserCount;
  }

  public int getCurrentBalance() {
    return currentBalance;
  }

  public void setCurrentBalance(int currentBalance) {
    this.currentBalance = currentBalance;
  }

  public int getMicNum() {
    return micNum;
  }

  public void setMicNum(int micNum) {
    this.micNum = micNum;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getBalance() {
    return balance;
  }

  public void setBalance(int balance) {
    this.balance = balance;
  }

  public long getFriendUserId() {
    return friendUserId;
  }

  public void setFriendUserId(long friendUserId) {
    this.friendUserId = friendUserId;
  }

  public int getMicNumber() {
    return micNumber;
  }

  public void setMicNumber(int micNumber) {
    this.micNumber = micNumber;
  }

  /**
   * Declared after the accessors but set and read like the other private fields.
   */
  private int intimacy;

  public int getIntimacy() {
    return intimacy;
  }

  public void setIntimacy(int intimacy) {
    this.intimacy = intimacy;
  }
}
