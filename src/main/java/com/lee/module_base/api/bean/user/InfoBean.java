/*
 * Groups a user's profile values and several nested beans (dress-up, level, medals, noble and
 * riches/charm data) into one object with plain accessors. The SerializedName annotations here
 * repeat each field's own name, so they do not change the JSON keys Gson uses. Every field is a
 * reference type, so a value that is never set stays null.
 */
package com.lee.module_base.api.bean.user;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class InfoBean {
    @SerializedName("birthday")
    private Long birthday;
    @SerializedName("dressBean")
    private DressUpBean dressBean;
    @SerializedName("headPicUrl")
    private String headPicUrl;
    /**
     * Only some fields carry the SerializedName annotation. isOnlineRoom, levelInfoBean, medalBeans,
     * nobleInfoBean, richesAndCharm and roomId carry none.
     */
    private Boolean isOnlineRoom;
    private LevelInfoBean levelInfoBean;
    private ArrayList<MedalBean> medalBeans;
    @SerializedName("nickName")
    private String nickName;
    private NobleInfoBean nobleInfoBean;
    private RichAndCharmBean richesAndCharm;
    private Long roomId;
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("surfing")
    private String surfing;

    public Long getBirthday() {
        return birthday;
    }

    public DressUpBean getDressBean() {
        return dressBean;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller affect this bean.
     */
    public ArrayList<MedalBean> getMedalBeans() {
        return medalBeans;
    }

    public String getNickName() {
        return nickName;
    }

    public NobleInfoBean getNobleInfoBean() {
        return nobleInfoBean;
    }

    /**
     * The getter and setter drop the "is" prefix, but the field is still named isOnlineRoom, so
     * under Gson's default naming the JSON key is isOnlineRoom, not onlineRoom. The return type is
     * Boolean, so unboxing a null into a boolean throws.
     */
    public Boolean getOnlineRoom() {
        return isOnlineRoom;
    }

    public RichAndCharmBean getRichesAndCharm() {
        return richesAndCharm;
    }

    public Long getRoomId() {
        return roomId;
    }

    public Integer getSex() {
        return sex;
    }

    /**
     * surfing is a String here, while GoldCoinTradeRechargeBean stores a field of the same name as
     * an Integer, so values cannot be passed between the two without converting.
     */
    public String getSurfing() {
        return surfing;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public void setDressBean(DressUpBean dressBean) {
        this.dressBean = dressBean;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public void setMedalBeans(ArrayList<MedalBean> medalBeans) {
        this.medalBeans = medalBeans;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNobleInfoBean(NobleInfoBean nobleInfoBean) {
        this.nobleInfoBean = nobleInfoBean;
    }

    public void setOnlineRoom(Boolean onlineRoom) {
        isOnlineRoom = onlineRoom;
    }

    public void setRichesAndCharm(RichAndCharmBean richesAndCharm) {
        this.richesAndCharm = richesAndCharm;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSurfing(String surfing) {
        this.surfing = surfing;
    }
}
