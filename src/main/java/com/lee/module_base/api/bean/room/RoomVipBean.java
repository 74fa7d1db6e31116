/*
 * Plain holder for one VIP or wrist-seat entry: room and user ids, sex, the seat's picture URL and
 * name, surfing and birthday. It has only direct getters and setters, with no derived values or
 * equality logic.
 */
package com.lee.module_base.api.bean.room;

/**
 * VIP座 & 腕座数据
 */
public class RoomVipBean {
  private long roomId;
  private int sex;
  private String micPicUrl;
  private String micName;
  private long userId;
  /**
   * An int, so it cannot hold the long range that RoomUsersBean uses for its surfing field.
   */
  private int surfing;
  private long birthday;

  public long getRoomId() {
    return roomId;
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public String getMicPicUrl() {
    return micPicUrl;
  }

  public void setMicPicUrl(String micPicUrl) {
    this.micPicUrl = micPicUrl;
  }

  public String getMicName() {
    return micName;
  }

  public void setMicName(String micName) {
    this.micName = micName;
  }

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public int getSurfing() {
    return surfing;
  }

  public void setSurfing(int surfing) {
    this.surfing = surfing;
  }

  public long getBirthday() {
    return birthday;
  }

  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }
}
