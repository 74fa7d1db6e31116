/*
 * Holds the current user's own profile snapshot: ids, rank, level, noble type, family details,
 * medals, level info and dress-up. Two static nested types carry the riches-and-charm numbers and
 * each medal entry. Accessors return fields directly, except getDressBean, which creates and
 * stores an empty DressUpBean on first use. getMedalBeans passes null through, unlike
 * RoomUsersBean.getMedal.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;

import java.util.List;

public class SelfBean {
  private long userId;//	用户ID
  private int sex;//	性别
  private int wish;//	许愿
  private String headPic;//	头像
  /**
   * Uses the nested RichesAndCharmBean below, not the RichAndCharmBean used by RoomUsersBean.
   * Values must be copied field by field to move between the two.
   */
  private RichesAndCharmBean richesAndCharm;
  private int level;
  private String nickName;//	呢称
  private String userCountry;//	用户国籍
  /**
   * Kept apart from the int surfing field. Nothing here merges them the way
   * RoomUsersBean.getSurfing does, so callers choose which one to show.
   */
  private String comSurfing;//	用户周围
  private int surfing;
  private long birthday;//	用户生日
  private int rank;
  private int rankNum;
  private int nobleType;
  private String familySlogan;
  private long score;
  private int familyId;
  private String familyName;
  private String familyImage;
  private int familyUserCount;
  /**
   * May be null. getMedalBeans returns it unchanged.
   */
  private List<MedalBeansBean> medalBeans;
  private LevelInfoBean levelInfoBean;
  private DressUpBean dressBean;

  public long getUserId() {
    return userId;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public int getWish() {
    return wish;
  }

  public void setWish(int wish) {
    this.wish = wish;
  }

  public String getHeadPic() {
    return headPic;
  }

  public void setHeadPic(String headPic) {
    this.headPic = headPic;
  }

  public RichesAndCharmBean getRichesAndCharm() {
    return richesAndCharm;
  }

  public void setRichesAndCharm(RichesAndCharmBean richesAndCharm) {
    this.richesAndCharm = richesAndCharm;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public String getNickName() {
    return nickName;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public String getUserCountry() {
    return userCountry;
  }

  public void setUserCountry(String userCountry) {
    this.userCountry = userCountry;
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

  public int getRank() {
    return rank;
  }

  public void setRank(int rank) {
    this.rank = rank;
  }

  public int getRankNum() {
    return rankNum;
  }

  public void setRankNum(int rankNum) {
    this.rankNum = rankNum;
  }

  public int getNobleType() {
    return nobleType;
  }

  public void setNobleType(int nobleType) {
    this.nobleType = nobleType;
  }

  public String getFamilySlogan() {
    return familySlogan;
  }

  public void setFamilySlogan(String familySlogan) {
    this.familySlogan = familySlogan;
  }

  public long getScore() {
    return score;
  }

  public void setScore(long score) {
    this.score = score;
  }

  public int getFamilyId() {
    return familyId;
  }

  public void setFamilyId(int familyId) {
    this.familyId = familyId;
  }

  public String getFamilyName() {
    return familyName;
  }

  public void setFamilyName(String familyName) {
    this.familyName = familyName;
  }

  public String getFamilyImage() {
    return familyImage;
  }

  public void setFamilyImage(String familyImage) {
    this.familyImage = familyImage;
  }

  public int getFamilyUserCount() {
    return familyUserCount;
  }

  public void setFamilyUserCount(int familyUserCount) {
    this.familyUserCount = familyUserCount;
  }

  public List<MedalBeansBean> getMedalBeans() {
    return medalBeans;
  }

  public void setMedalBeans(List<MedalBeansBean> medalBeans) {
    this.medalBeans = medalBeans;
  }

  public LevelInfoBean getLevelInfoBean() {
    return levelInfoBean;
  }

  public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
    this.levelInfoBean = levelInfoBean;
  }

  public DressUpBean getDressBean() {
    // A getter that mutates state: the first call on a null field stores a new DressUpBean, and
    // later calls return that same instance. After setDressBean(null), the next call creates a
    // fresh one. Callers never receive null.
    if (dressBean == null){
      dressBean = new DressUpBean();
    }
    return dressBean;
  }

  public void setDressBean(DressUpBean dressBean) {
    this.dressBean = dressBean;
  }

  public String getComSurfing() {
    return comSurfing;
  }

  public void setComSurfing(String comSurfing) {
    this.comSurfing = comSurfing;
  }

  /**
   * All counters and the userId are int here, while the outer class keeps userId as a long.
   */
  public static class RichesAndCharmBean {
    private int charm;
    private int riches;
    private int charmLevel;
    private int richesLevel;
    private int userId;

    public int getCharm() {
      return charm;
    }

    public void setCharm(int charm) {
      this.charm = charm;
    }

    public int getRiches() {
      return riches;
    }

    public void setRiches(int riches) {
      this.riches = riches;
    }

    public int getCharmLevel() {
      return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
      this.charmLevel = charmLevel;
    }

    public int getRichesLevel() {
      return richesLevel;
    }

    public void setRichesLevel(int richesLevel) {
      this.richesLevel = richesLevel;
    }

    public int getUserId() {
      return userId;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }
  }

  /**
   * Each medal entry keeps its start, end and last-update times as long fields, alongside goods
   * id, level and type.
   */
  public static class MedalBeansBean {
    private long endTime;
    private int goodsId;
    private long lastUpdateTime;
    private int level;
    private int medalType;
    private long startTime;

    public long getEndTime() {
      return endTime;
    }

    /**
     * Takes an int although the field is a long. A value set through here is widened from int and
     * so stays within about ±2.1 billion.
     */
    public void setEndTime(int endTime) {
      this.endTime = endTime;
    }

    public int getGoodsId() {
      return goodsId;
    }

    public void setGoodsId(int goodsId) {
      this.goodsId = goodsId;
    }

    public long getLastUpdateTime() {
      return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
      this.lastUpdateTime = lastUpdateTime;
    }

    public int getLevel() {
      return level;
    }

    public void setLevel(int level) {
      this.level = level;
    }

    public int getMedalType() {
      return medalType;
    }

    public void setMedalType(int medalType) {
      this.medalType = medalType;
    }

    public long getStartTime() {
      return startTime;
    }

    /**
     * Like setEndTime, this accepts only an int and widens it into the long field.
     */
    public void setStartTime(int startTime) {
      this.startTime = startTime;
    }
  }
}
