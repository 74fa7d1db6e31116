/*
 * Carries one user's profile fields together with live-session values: a room user count, a live
 * start time, a video-live number and an intimacy value. It also holds an empty nested
 * PkStateBean. There is no equals override, so two instances compare by reference.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;

public class RoomVideoFriendBean {
  /**
   * An int here, while RoomUsersBean stores surfing as a long. The string form is kept separately
   * in comSurfing.
   */
  private int surfing;
  private String nickName;
  private int region;
  private int userId;
  private int roomUserCount;
  private long liveBeginTime;
  private int videoLive;
  private int sex;
  private String headPic;
  private long birthday;
  private String comSurfing;
  private DressUpBean dressBean;

  public int getSurfing() {
    return surfing;
  }

  public void setSurfing(int surfing) {
    this.surfing = surfing;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public int getRegion() {
    return region;
  }

  public void setRegion(int region) {
    this.region = region;
  }

  /**
   * The accessor pair is spelled getUserid and setUserid while the field is userId. Code that
   * looks for getUserId will not find it on this type.
   */
  public int getUserid() {
    return userId;
  }

  public void setUserid(int userId) {
    this.userId = userId;
  }

  public int getRoomUserCount() {
    return roomUserCount;
  }

  public void setRoomUserCount(int roomUserCount) {
    this.roomUserCount = roomUserCount;
  }

  public long getLiveBeginTime() {
    return liveBeginTime;
  }

  public void setLiveBeginTime(long liveBeginTime) {
    this.liveBeginTime = liveBeginTime;
  }

  public int getVideoLive() {
    return videoLive;
  }

  public void setVideoLive(int videoLive) {
    this.videoLive = videoLive;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public String getHeadPic() {
    return headPic;
  }

  public void setHeadPic(String headPic) {
    this.headPic = headPic;
  }

  public long getBirthday() {
    return birthday;
  }

  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }

  public String getComSurfing() {
    return comSurfing;
  }

  public void setComSurfing(String comSurfing) {
    this.comSurfing = comSurfing;
  }

  public void setDressBean(DressUpBean dressBean) {
    this.dressBean = dressBean;
  }

  public DressUpBean getDressBean() {
    return dressBean;
  }

  private PkStateBean pkStateBean;

  public void setPkStateBean(PkStateBean pkStateBean) {
    this.pkStateBean = pkStateBean;
  }

  public PkStateBean getPkStateBean() {
    return pkStateBean;
  }

  /**
   * A non-static inner class with no members. An instance can only be created through an enclosing
   * RoomVideoFriendBean, and it carries no state.
   */
  public class PkStateBean {
  }

  private int intimacy;

  public void setIntimacy(int intimacy) {
    this.intimacy = intimacy;
  }

  public int getIntimacy() {
    return intimacy;
  }
}
