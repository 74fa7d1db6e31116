/*
 * Carries one friend's profile for local storage and list display, with identity fixed by
 * friendUserId. conversionBean builds it from a UserProfileBean, stamping the add time and
 * deriving a one-letter pinyin index from the nickname. The nested Gson converters let greenDAO
 * store the dress, level and riches-and-charm beans as JSON text. PinyinComparator groups the list
 * by that index, while CompareByCp and CompareByActiveTime sort by intimacy and by last update
 * time, highest first. getName picks the text to show, preferring remarks over nickname.
 */
package com.lee.module_base.api.bean.friend;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.api.bean.user.UserProfileBean;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Comparator;
import java.util.Objects;

import com.github.promeg.pinyinhelper.Pinyin;

/**
 * 好友信息
 */
public class FriendInfoBean {
    /**
     * This is the only field that equals and hashCode look at.
     */
    private long friendUserId;//好友id

    /**
     * Starts at 0, not null. CompareByActiveTime unboxes it, so a null passed in through the
     * constructor or the setter makes that sort throw.
     */
    private Long lastUpdateTime = 0L;//上次更新时间

    private String nickName = "";

    private long birthday;//生日

    /**
     * 最后一次添加好友列表的时间
     */
    private long friendTime;
    public String city;
    private String headPicUrl;//头像

    private int intimacy;//好友亲密度

    private int level;

    private int sex;

    private int nobleType;

    private DressUpBean dressBean;

    private LevelInfoBean levelInfoBean;
    private RichAndCharmBean richesAndCharm;
    private int userType;

    private long versionTime;

    private String userCountry;

    /**
     * When set by conversionBean, this is one uppercase letter A to Z or "#"; PinyinComparator
     * also knows how to order a "*" value.
     */
    private String pinYinIndex;
    //备注
    private String remarks;

    private String surfing;
    private boolean isInvite; //分享邀请
    public int highNickStart, highNickEnd,highRemarkEnd, highRemarkStart;

    /**
     * Sets every stored field; isInvite and the four highlight ints are not parameters and keep
     * their defaults of false and 0.
     */
    public FriendInfoBean(long birthday, long friendTime, String city,
                          long friendUserId, String headPicUrl, int intimacy, Long lastUpdateTime, int level
            , String nickName, int sex, int userType, long versionTime, String userCountry, int nobleType, DressUpBean dressBean
            , LevelInfoBean levelInfoBean, RichAndCharmBean richesAndCharm, String pinYinIndex, String remarks, String surfing) {
        this.birthday = birthday;
        this.friendTime = friendTime;
        this.city = city;
        this.friendUserId = friendUserId;
        this.headPicUrl = headPicUrl;
        this.intimacy = intimacy;
        this.lastUpdateTime = lastUpdateTime;
        this.level = level;
        this.nickName = nickName;
        this.sex = sex;
        this.userType = userType;
        this.versionTime = versionTime;
        this.userCountry = userCountry;
        this.nobleType = nobleType;
        this.dressBean = dressBean;
        this.levelInfoBean = levelInfoBean;
        this.richesAndCharm = richesAndCharm;
        this.pinYinIndex = pinYinIndex;
        this.remarks = remarks;
        this.surfing = surfing;
    }

    /**
     * Returns null when the profile has no user data; otherwise it copies that data field by
     * field. profileBean.getUser() is dereferenced without a check, so it must not be null.
     */
    public static FriendInfoBean conversionBean(UserProfileBean profileBean) {
        FriendInfoBean bean = new FriendInfoBean();
        // Set to the current time in milliseconds before the data check, so it marks when this
        // conversion ran.
        bean.friendTime = System.currentTimeMillis();
        UserProfileBean.UserBean.DataBeanXXXX data = profileBean.getUser().getData();
        if (data != null) {
            bean.friendUserId = data.getUserId();
            bean.headPicUrl = data.getHeadPicUrl();
            bean.lastUpdateTime = data.getActiveTime();
            bean.nickName = data.getNickName();
            bean.sex = data.getSex();
            bean.userType = data.getUserType();
            // String.valueOf turns a null reference into the four-letter text "null", so surfing
            // and userCountry can hold that text instead of null.
            bean.surfing = String.valueOf(data.getSurfing());
            bean.userCountry = String.valueOf(data.getUserCountry());
            bean.birthday = data.getBirthday();

            bean.setLevelInfoBean(data.levelInfoBean);

            // Without charm data, richesAndCharm stays null; with it, getData() is called four
            // times without a check and must not return null.
            UserProfileBean.CharmBean charmBean = profileBean.getCharm();
            if (charmBean != null) {
                RichAndCharmBean richAndCharmBean = new RichAndCharmBean();
                richAndCharmBean.setRichesLevel(charmBean.getData().getRichesLevel());
                richAndCharmBean.setRiches(charmBean.getData().getRiches());
                richAndCharmBean.setCharmLevel(charmBean.getData().getCharmLevel());
                richAndCharmBean.setCharm(charmBean.getData().getCharm());
                bean.richesAndCharm = richAndCharmBean;
            }

            try {
                // Takes the first character of the first "-"-separated pinyin segment and
                // upper-cases it. For the nickname "tom" the first segment starts with "t", which
                // gives "T" and passes the letter test. A nickname starting with "7" gives "7",
                // which fails the test and becomes "#".
                String initial = Pinyin.toPinyin(data.getNickName(), "-").split("-")[0].substring(0, 1).toUpperCase();
                if ("ABCDEFGHIJKLMNOPQRSTUVWXYZ".contains(initial)) {
                    bean.setPinYinIndex(initial);
                } else {
                    bean.setPinYinIndex("#");
                }
            } catch (Exception e) {
                // Any exception in the derivation falls back to "#", for example substring(0, 1)
                // on the empty first segment of an empty nickname, so the index is never left
                // unset.
                bean.setPinYinIndex("#");
            }

            return bean;
        }
        return null;
    }

    /**
     * Stores RichAndCharmBean as JSON text for greenDAO. A null bean is written as "", and Gson
     * reads "" back as null, so null survives a round trip; a null column also reads as null.
     */
    public static class RichAndCharm_Converter implements PropertyConverter<RichAndCharmBean, String> {
        @Override
        public RichAndCharmBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            // The TypeToken subclass captures the target type; for this non-generic class that is
            // the same as RichAndCharmBean.class.
            Type type = new TypeToken<RichAndCharmBean>() {

            }.getType();
            return new Gson().fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(RichAndCharmBean entityProperty) {
            if (entityProperty == null) {
                return "";
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }


    /**
     * Uses the same JSON mapping as the converter above, for DressUpBean; getDressBean then
     * replaces a null read from the column with an empty bean.
     */
    public static class DressUp_Converter implements PropertyConverter<DressUpBean, String> {
        @Override
        public DressUpBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            Type type = new TypeToken<DressUpBean>() {

            }.getType();
            return new Gson().fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(DressUpBean entityProperty) {
            if (entityProperty == null) {
                return "";
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }

    /**
     * Uses the same JSON mapping for LevelInfoBean, which has no lazy default, so a null read
     * stays null through getLevelInfoBean.
     */
    public static class LevelInfo_Converter implements PropertyConverter<LevelInfoBean, String> {
        @Override
        public LevelInfoBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            Type type = new TypeToken<LevelInfoBean>() {

            }.getType();
            return new Gson().fromJson(databaseValue, type);
        }

        @Override
        public String convertToDatabaseValue(LevelInfoBean entityProperty) {
            if (entityProperty == null) {
                return "";
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }


    /**
     * Orders by index: null first, then "*", then letters in String order, then "#" last. For "B"
     * against "#" it returns -1, and for "#" against "A" it returns 1.
     */
    public static class PinyinComparator implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean lhs, FriendInfoBean rhs) {
            // A bean with no index sorts first.
            if (lhs.pinYinIndex == null)
                return rhs.pinYinIndex == null ? 0 : -1;
            if (rhs.pinYinIndex == null)
                return 1;
            // This equality test must stay before the "*" and "#" branches; without it, "#"
            // against "#" and "*" against "*" would each return -1, breaking the comparator
            // contract.
            if (lhs.pinYinIndex.equals(rhs.pinYinIndex))
                return 0;
            if (lhs.pinYinIndex.equals("*") || rhs.pinYinIndex.equals("#")) {
                return -1;
            } else if (lhs.pinYinIndex.equals("#") || rhs.pinYinIndex.equals("*")) {
                return 1;
            } else {
                return lhs.pinYinIndex.compareTo(rhs.pinYinIndex);
            }
        }
    }

    /**
     * Leaves nickName as "" and lastUpdateTime as 0 from their initializers; every other field
     * keeps its Java default.
     */
    public FriendInfoBean() {
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by friendUserId only, so a refreshed copy with new names or times matches
        // the stored one in contains, indexOf or remove.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendInfoBean that = (FriendInfoBean) o;
        return friendUserId == that.friendUserId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(friendUserId);
    }

    @Override
    public String toString() {
        return "FriendInfoBean{" +
                "birthday=" + birthday +
                ", friendTime=" + friendTime +
                ", city='" + city + '\'' +
                ", friendUserId=" + friendUserId +
                ", headPicUrl='" + headPicUrl + '\'' +
                ", intimacy=" + intimacy +
                ", lastUpdateTime=" + lastUpdateTime +
                ", level=" + level +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", userType=" + userType +
                ", versionTime=" + versionTime +
                ", userCountry='" + userCountry + '\'' +
                ", dressBean=" + dressBean +
                ", levelInfoBean=" + levelInfoBean +
                ", pinYinIndex='" + pinYinIndex + '\'' +
                ", remarks='" + remarks + '\'' +
                ", surfing='" + surfing + '\'' +
                '}';
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public DressUpBean getDressBean() {
        // Lazily creates an empty DressUpBean so this getter never returns null; the new bean is
        // kept, so the call changes the object.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        return dressBean;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public long getFriendUserId() {
        return friendUserId;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    /**
     * Autoboxes the int so that CompareByCp can call compareTo; the result is never null.
     */
    public Integer getIntimacy() {
        return intimacy;
    }

    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public int getLevel() {
        return level;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    /**
     * Returns remarks if non-empty, else nickName if non-empty, else a single space, so the result
     * is never null or empty. TextUtils.isEmpty treats null and "" alike, so with remarks "" and
     * nickName "Amy" it returns "Amy".
     */
    public String getName() {
        if (!TextUtils.isEmpty(remarks)) {
            return remarks;
        } else if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        }
        return " ";
    }

    public String getNickName() {
        return nickName;
    }

    public int getNobleType() {
        return nobleType;
    }

    public String getPinYinIndex() {
        return pinYinIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public RichAndCharmBean getRichesAndCharm() {
        return richesAndCharm;
    }

    public int getSex() {
        return sex;
    }

    public String getSurfing() {
        return surfing;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public int getUserType() {
        return userType;
    }

    public long getVersionTime() {
        return versionTime;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setFriendUserId(long friendUserId) {
        this.friendUserId = friendUserId;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    public void setLastUpdateTime(Long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNobleType(int nobleType) {
        this.nobleType = nobleType;
    }

    public void setPinYinIndex(String pinYinIndex) {
        this.pinYinIndex = pinYinIndex;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRichesAndCharm(RichAndCharmBean richesAndCharm) {
        this.richesAndCharm = richesAndCharm;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersionTime(long versionTime) {
        this.versionTime = versionTime;
    }

    public static class CompareByCp implements Comparator<FriendInfoBean>{

        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            // Compares o2 to o1, so higher intimacy sorts first: intimacies 5 and 9 come out
            // ordered 9, 5.
            return  o2.getIntimacy().compareTo(o1.getIntimacy());
        }
    }

    public static class CompareByActiveTime implements Comparator<FriendInfoBean>{

        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            // Reversed the same way, so the newest lastUpdateTime comes first; a null value on
            // either bean throws NullPointerException here.
            return  o2.getLastUpdateTime().compareTo(o1.getLastUpdateTime());
        }
    }
}
