/*
 * Wraps one boolean for the VIP seat lock state. It reads false until setVipMic stores true.
 */
package com.lee.module_base.api.bean.room;

/**
 * VIP座 & 腕座  状态
 */
public class RoomVipStateBean {
  private boolean vipMic;

  /**
   * 获取VIP座上锁状态
   */
  public boolean isVipMic() {
    return vipMic;
  }

  /**
   * 设置VIP座上锁状态
   */
  public void setVipMic(boolean vipMic) {
    this.vipMic = vipMic;
  }

}
