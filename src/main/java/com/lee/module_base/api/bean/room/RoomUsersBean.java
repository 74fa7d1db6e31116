/*
 * Holds one room member's profile, mic-seat, level and dress-up data, and extends the adapter
 * library's SectionEntity so the same type can act as a section header or an item row in a
 * sectioned list. Identity comes only from roomId plus userId through equals and hashCode, so
 * lists and sets treat two copies of the same user in the same room as one entry, whatever their
 * other fields hold. Two getters derive values instead of returning a field: getSurfing merges the
 * string and numeric forms, and getMedal substitutes an empty list for null.
 */
package com.lee.module_base.api.bean.room;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RoomUsersBean extends SectionEntity<Object> {
  /**
   * Public and outside equals and hashCode, so changing the mic seat never changes the bean's
   * identity.
   */
  public int micNumber;//	麦位
  private String nickName;//	呢称
  private String headPicUrl;//	头像
  private long userId;//	用户ID
  private long birthday;//	用户生日
  private String signature;//	用户签名
  private String friendState;//	挚友状态
  private int sex;//	用户性别
  private long surfing;//	用户周围
  private String comSurfing;
  private String city;//	城市
  private long roomId;//	房间ID
  private int family;//	家族ID
  private int identity;//	用户身份
  private boolean isAdmin;
  private String userCountry;
  private RichAndCharmBean richesAndCharm;
  private long totalContribution;//	贡献
  private int level;
  private long applyTime;
  private List<MedalBean> medal;
  private LevelInfoBean levelInfoBean;
  private boolean isInvite; // 是否在邀请中
  /**
   * Public even though it also has a getter and setter, so callers may read or replace it either
   * way.
   */
  public DressUpBean dressBean;
  private boolean onMic;//是否在麦位上
  private boolean isRocketGift;//true代表已给火箭赠送过礼物false代表未赠送礼物
  private String familyName;//家族名称
  private int nobleType; // 贵族等级
  private int userType; //身份类型
  public String planeUserNickName;//飞机用户名称

  /**
   * These three public fields have no accessors and are not printed by toString.
   */
  public int charmLevel;// 魅力等级
  public int richLevel; // 富豪等级
  public int car; // 座驾

  /**
   * The only constructor, so every instance is created with a header flag and header text that go
   * straight to SectionEntity.
   */
  public RoomUsersBean(boolean isHeader, String header) {
    super(isHeader, header);
  }

  public int getUserType() {
    return userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  public boolean isInvite() {
    return isInvite;
  }

  public void setInvite(boolean invite) {
    isInvite = invite;
  }

  public String getFamilyName() {
    return familyName;
  }

  public void setFamilyName(String familyName) {
    this.familyName = familyName;
  }

  public boolean isRocketGift() {
    return isRocketGift;
  }

  public void setRocketGift(boolean rocketGift) {
    isRocketGift = rocketGift;
  }

  public boolean isOnMic() {
    return onMic;
  }

  public void setOnMic(boolean onMic) {
    this.onMic = onMic;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getHeadPicUrl() {
    return headPicUrl;
  }

  public void setHeadPicUrl(String headPicUrl) {
    this.headPicUrl = headPicUrl;
  }

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public long getBirthday() {
    return birthday;
  }

  public void setBirthday(long birthday) {
    this.birthday = birthday;
  }

  public String getSignature() {
    return signature;
  }

  public void setSignature(String signature) {
    this.signature = signature;
  }

  public String getFriendState() {
    return friendState;
  }

  public void setFriendState(String friendState) {
    this.friendState = friendState;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  /**
   * Prefers the string form: a non-empty comSurfing is returned as is. Otherwise the numeric field
   * is turned into decimal text. For example, comSurfing null and surfing 1234 gives "1234", and
   * comSurfing "abc" gives "abc".
   */
  public String getSurfing() {
    if (!TextUtils.isEmpty(getComSurfing())) {
      return comSurfing;
    } else if (TextUtils.isEmpty(getComSurfing())) {
      return String.valueOf(surfing);
    } else {
      return "";
    }
  }

  /**
   * Takes a long, but the value is only read back, as text, through getSurfing when comSurfing is
   * empty.
   */
  public void setSurfing(long surfing) {
    this.surfing = surfing;
  }

  public String getCity() {
    return city;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public long getRoomId() {
    return roomId;
  }

  public void setRoomId(long roomId) {
    this.roomId = roomId;
  }

  public int getFamily() {
    return family;
  }

  public void setFamily(int family) {
    this.family = family;
  }

  public int getIdentity() {
    return identity;
  }

  public void setIdentity(int identity) {
    this.identity = identity;
  }

  public String getUserCountry() {
    return userCountry;
  }

  public void setUserCountry(String userCountry) {
    this.userCountry = userCountry;
  }

  public long getTotalContribution() {
    return totalContribution;
  }

  public void setTotalContribution(long totalContribution) {
    this.totalContribution = totalContribution;
  }

  public boolean isAdmin() {
    return isAdmin;
  }

  public void setAdmin(boolean admin) {
    isAdmin = admin;
  }

  public RichAndCharmBean getRichesAndCharm() {
    return richesAndCharm;
  }

  public void setRichesAndCharm(RichAndCharmBean richesAndCharm) {
    this.richesAndCharm = richesAndCharm;
  }

  public String getComSurfing() {
    return comSurfing;
  }

  public void setComSurfing(String comSurfing) {
    this.comSurfing = comSurfing;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public long getApplyTime() {
    return applyTime;
  }

  public void setApplyTime(long applyTime) {
    this.applyTime = applyTime;
  }

  public int getNobleType() {
    return nobleType;
  }

  public void setNobleType(int nobleType) {
    this.nobleType = nobleType;
  }

  public DressUpBean getDressBean() {
    return dressBean;
  }

  public void setDressBean(DressUpBean dressBean) {
    this.dressBean = dressBean;
  }

  /**
   * When the field is null this returns a new empty list each call. Items added to that list are
   * not stored in the bean; use setMedal to keep them.
   */
  public List<MedalBean> getMedal() {
    return medal == null ? new ArrayList<>() : medal;
  }

  public void setMedal(List<MedalBean> medal) {
    this.medal = medal;
  }

  public LevelInfoBean getLevelInfoBean() {
    return levelInfoBean;
  }

  public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
    this.levelInfoBean = levelInfoBean;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means a subclass instance never equals a RoomUsersBean.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RoomUsersBean bean = (RoomUsersBean) o;
    // Equal only when both roomId and userId match. The same user in two rooms gives two unequal
    // beans.
    return !(roomId != bean.roomId ||
            userId != bean.userId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so hashed collections stay consistent with
    // equality.
    return Objects.hash(roomId, userId);
  }

  @Override
  public String toString() {
    // Prints only some fields. comSurfing, richesAndCharm, levelInfoBean, familyName and the
    // public level fields are left out.
    return "RoomUsersBean{" +
            "micNumber=" + micNumber +
            ", birthday=" + birthday +
            ", city='" + city + '\'' +
            ", headPicUrl='" + headPicUrl + '\'' +
            ", nickName='" + nickName + '\'' +
            ", roomId=" + roomId +
            ", sex=" + sex +
            ", signature='" + signature + '\'' +
            ", userId=" + userId +
            ", userType=" + userType +
            ", friendState='" + friendState + '\'' +
            ", surfing=" + surfing +
            ", userCountry='" + userCountry + '\'' +
            ", isAdmin=" + isAdmin +
            ", identity=" + identity +
            ", totalContribution=" + totalContribution +
            ", level=" + level +
            ", medal=" + medal +
            ", onMic=" + onMic +
            ", dressBean=" + dressBean +
            '}';
  }
}
