/*
 * Describes one friend request entry as a mutable record whose identity is the requesting friend's
 * user id. Equality and hashing use only friendUserId, and getDressBean never returns null. The
 * fields city, birthday and isAdd are public and are read and written directly, without accessors.
 */
package com.lee.module_base.api.bean.friend;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;

import java.util.Objects;

/**
 * @file :FriendApplyBean
 * @describe :好友申请
 */
public class FriendApplyBean {

  private long friendUserId;
  private String nickName;
  private String headPicUrl;
  private int sex;
  private String userCountry;
  private int userType;
  private long createTime;
  private DressUpBean dressBean;
  private LevelInfoBean levelInfoBean;
  public String city;
  public long birthday;

  public boolean isAdd;
  /**
   * Two entries with the same friendUserId are equal even when their names, times or isAdd differ,
   * so list or set lookups match by user id alone.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    FriendApplyBean bean = (FriendApplyBean) o;
    return friendUserId == bean.friendUserId;
  }

  @Override
  public int hashCode() {
    // Hashes the same single field that equals compares, which keeps hash-based collections
    // consistent.
    return Objects.hash(friendUserId);
  }

  public long getCreateTime() {
    return createTime;
  }

  public DressUpBean getDressBean() {
    // On the first call with no bean set, this creates and stores an empty DressUpBean, so callers
    // never get null and a read can change the bean's state.
    if (dressBean == null) {
      dressBean = new DressUpBean();
    }
    return dressBean;
  }

  public long getFriendUserId() {
    return friendUserId;
  }

  public String getHeadPicUrl() {
    return headPicUrl;
  }

  public LevelInfoBean getLevelInfoBean() {
    return levelInfoBean;
  }

  public String getNickName() {
    return nickName;
  }

  public int getSex() {
    return sex;
  }

  public String getUserCountry() {
    return userCountry;
  }

  public int getUserType() {
    return userType;
  }

  public void setCreateTime(long createTime) {
    this.createTime = createTime;
  }

  public void setDressBean(DressUpBean dressBean) {
    this.dressBean = dressBean;
  }

  public void setFriendUserId(long friendUserId) {
    this.friendUserId = friendUserId;
  }

  public void setHeadPicUrl(String headPicUrl) {
    this.headPicUrl = headPicUrl;
  }

  public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
    this.levelInfoBean = levelInfoBean;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setUserCountry(String userCountry) {
    this.userCountry = userCountry;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }
}
