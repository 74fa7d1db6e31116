/*
 * Holds one room member's profile and room figures as a plain mutable bean, on top of whatever
 * UserExtBean supplies. Each private field has a matching getter and setter with no checks or
 * conversions. Nothing is computed or validated, so callers get back exactly what was stored or
 * parsed.
 */
package com.lee.module_base.api.bean.room;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.RichAndCharmBean;
import com.lee.module_base.api.bean.user.UserExtBean;

/**
 * No field carries a serialized-name annotation, so if Gson fills this class as it does the
 * sibling beans, each incoming key must equal the field name exactly. Renaming a field would leave
 * it at its default with no error.
 */
public class RoomMemberBean extends UserExtBean {
    /**
     * Primitive long and int fields stay 0 when a value is absent, so 0 cannot be told apart from
     * a missing value; for example, a member with no applyTime reads back as 0.
     */
    private long applyTime;
    private long roomId;
    private long userId;
    private String headPicUrl;
    private String nickName;
    private long birthday;
    private int sex;
    /**
     * surfing and comSurfing are both strings here. RoomUserCardBean stores surfing as a long and
     * RoomRocketBoxBean as an Integer, so values copied between these beans need converting.
     */
    private String surfing;
    private int level;
    /**
     * contribution and totalContribution are separate int fields, and nothing here keeps them
     * consistent with each other.
     */
    private int contribution;
    private int identity;
    private long joinTime;
    private int totalContribution;
    private String comSurfing;
    private int family;
    private int nobleType;
    private String familyName;
    /**
     * The nested beans are returned as stored and stay null when not set.
     * RoomUserCardBean.getDressBean, by contrast, creates an empty DressUpBean on demand, so
     * callers of these getters must null-check.
     */
    private DressUpBean dressBean;
    private LevelInfoBean levelInfoBean;
    private RichAndCharmBean richesAndCharm;

    // <editor-fold defaultstate="collapsed" desc="getter & setter">
    public long getApplyTime() {
        return applyTime;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getComSurfing() {
        return comSurfing;
    }

    public int getContribution() {
        return contribution;
    }

    public DressUpBean getDressBean() {
        return dressBean;
    }

    public int getFamily() {
        return family;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public int getIdentity() {
        return identity;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public int getLevel() {
        return level;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNobleType() {
        return nobleType;
    }

    public RichAndCharmBean getRichesAndCharm() {
        return richesAndCharm;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getSex() {
        return sex;
    }

    public String getSurfing() {
        return surfing;
    }

    public int getTotalContribution() {
        return totalContribution;
    }

    public long getUserId() {
        return userId;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
    }

    public void setContribution(int contribution) {
        this.contribution = contribution;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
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

    public void setRichesAndCharm(RichAndCharmBean richesAndCharm) {
        this.richesAndCharm = richesAndCharm;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }

    public void setTotalContribution(int totalContribution) {
        this.totalContribution = totalContribution;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
    // </editor-fold>

}
