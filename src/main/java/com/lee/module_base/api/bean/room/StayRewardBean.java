/*
 * Carries the stay-in-room reward state for one user: whether a reward is issued, seconds stayed
 * so far, seconds needed per reward and seconds still to stay after a reward. It only holds these
 * values, with no calculation.
 */
package com.lee.module_base.api.bean.room;

public class StayRewardBean {
  private boolean status;//true 下发奖励，false 不下发奖励
  private long stayMinSeconds;//用户当前停留秒数
  private long stayPreRewardSecond;//单次奖励所需分钟停留秒数
  private long stayTime;//用户被奖励后，需要停留的秒数
  private long userId;

  public void setStatus(boolean status) {
    this.status = status;
  }

  /**
   * The boolean getter is named isStatus after the field, so it reads true only when a reward is
   * issued.
   */
  public boolean isStatus() {
    return status;
  }

  public long getStayMinSeconds() {
    return stayMinSeconds;
  }

  public void setStayMinSeconds(long stayMinSeconds) {
    this.stayMinSeconds = stayMinSeconds;
  }

  public long getStayPreRewardSecond() {
    return stayPreRewardSecond;
  }

  public void setStayPreRewardSecond(long stayPreRewardSecond) {
    this.stayPreRewardSecond = stayPreRewardSecond;
  }

  public long getStayTime() {
    return stayTime;
  }

  public void setStayTime(long stayTime) {
    this.stayTime = stayTime;
  }

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
