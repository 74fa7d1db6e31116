/*
 * Holds one user-ranking entry that can describe a single user or a user paired with a partner
 * through toUser-prefixed fields. It adds family details, noble type, level data, medals and rank
 * metadata. Almost all members are plain accessors. The exception is getDressBean, which never
 * returns null because it creates and stores a default DressUpBean on first use. Overloaded
 * setters for score and userId take either int or long and both write the same long field.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;

import java.util.ArrayList;

public class RanksBean {

    private String comSurfing;
    private String nickName;
    private String surfing;
    private String headPic;
    private int rank;
    /**
     * A long value, reachable from two setter overloads; both assign to this field, so the last
     * call wins whatever its argument type.
     */
    private long score;
    private long userId;
    private String toUserNickName;
    private int toUserSex;
    private String toUserHeadPic;
    /**
     * toUserSurfing is a String here, unlike the int field of the same name in RankCpBean entries.
     */
    private String toUserSurfing;
    private long toUserId;
    private int sex;
    private DressUpBean dressBean;
    private DressUpBean toUserDressBean;
    private RichAndCharmBean richesAndCharm;
    /**
     * rankTime is long here, rankNum, rankType and rankCount are ints, and all four default to 0
     * when unset.
     */
    private  long rankTime;
    private  int rankNum;
    private int rankType;
    private  int rankCount;
    public String getComSurfing() {
        return comSurfing;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSurfing() {
        return surfing;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public long getUserId() {
        return userId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public int getToUserSex() {
        return toUserSex;
    }

    public String getToUserHeadPic() {
        return toUserHeadPic;
    }

    public String getToUserSurfing() {
        return toUserSurfing;
    }

    public long getToUserId() {
        return toUserId;
    }

    public int getSex() {
        return sex;
    }

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Java picks this overload for long arguments, e.g. setScore(5L), and the int overload for
     * setScore(5); either call leaves score == 5L.
     */
    public void setScore(long score) {
        this.score = score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Widens the int into the long userId, e.g. setUserId(42) stores 42L, the same result as
     * setUserId(42L).
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public void setToUserSex(int toUserSex) {
        this.toUserSex = toUserSex;
    }

    public void setToUserHeadPic(String toUserHeadPic) {
        this.toUserHeadPic = toUserHeadPic;
    }

    public void setToUserSurfing(String toUserSurfing) {
        this.toUserSurfing = toUserSurfing;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * A plain int kept next to levelInfoBean; nothing here keeps the two in step, so they can
     * disagree.
     */
    private int level;

    private LevelInfoBean levelInfoBean;

    /**
     * Has no access modifier, so code in this package can read or replace the list directly,
     * bypassing the accessors.
     */
    ArrayList<MedalBean> medalBeans;

    private int familyId;
    private String familyImage;
    private String familyName;
    private int familyUserCount;
    private String birthday;
    private String familySlogan;
    private int nobleType;
    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public String getFamilyImage() {
        return familyImage;
    }

    public void setFamilyImage(String familyImage) {
        this.familyImage = familyImage;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getFamilyUserCount() {
        return familyUserCount;
    }

    public void setFamilyUserCount(int familyUserCount) {
        this.familyUserCount = familyUserCount;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFamilySlogan() {
        return familySlogan;
    }

    public void setFamilySlogan(String familySlogan) {
        this.familySlogan = familySlogan;
    }

    public int getNobleType() {
        return nobleType;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public ArrayList<MedalBean> getMedalBeans() {
        return medalBeans;
    }

    public void setMedalBeans(ArrayList<MedalBean> medalBeans) {
        this.medalBeans = medalBeans;
    }

    /**
     * Lazily fills the field: the first call on a null field stores a new DressUpBean from its
     * no-arg constructor, and later calls return that same instance. After setDressBean(null), the
     * next call creates a fresh object. Callers therefore never get null here.
     */
    public DressUpBean getDressBean() {
        if(dressBean==null){
            dressBean=new DressUpBean();
        }
        return dressBean;
    }

    /**
     * Has no lazy default, unlike getDressBean, so this returns null whenever no partner dress
     * data was set.
     */
    public DressUpBean getToUserDressBean() {
        return toUserDressBean;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setToUserDressBean(DressUpBean toUserDressBean) {
        this.toUserDressBean = toUserDressBean;
    }

    public RichAndCharmBean getRichesAndCharm() {
        return richesAndCharm;
    }

    public void setRichesAndCharm(RichAndCharmBean richesAndCharm) {
        this.richesAndCharm = richesAndCharm;
    }

    public int getRankNum() {
        return rankNum;
    }

    public void setRankNum(int rankNum) {
        this.rankNum = rankNum;
    }

    public long getRankTime() {
        return rankTime;
    }

    public void setRankTime(long rankTime) {
        this.rankTime = rankTime;
    }

    public int getRankCount() {
        return rankCount;
    }

    public void setRankCount(int rankCount) {
        this.rankCount = rankCount;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }
}
