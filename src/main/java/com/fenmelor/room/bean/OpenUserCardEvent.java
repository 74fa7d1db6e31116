/*
 * Carries a user's profile data, room and mic position in public fields, filled by one of two
 * constructors. The shorter constructor leaves micNumber at 0, and no constructor sets fromVip,
 * which stays false unless assigned directly. toString prints every field from roomId through
 * fromVip except micNumber.
 */
package com.fenmelor.room.bean;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;

public class OpenUserCardEvent {
    public String name;
    public String country;
    public String surfing;
    public long birthday;
    public String headPic;
    public int sex;
    public long userID;
    public long roomId;
    public int micNumber;
    public int nobleType;
    public DressUpBean dressUpBean;
    public LevelInfoBean levelInfoBean;
    public boolean fromVip;

    /**
     * Leaves every field at its default, for callers that assign fields one by one.
     */
    public OpenUserCardEvent() {
    }

    /**
     * Takes the profile fields in the order room, user, name, picture, sex, birthday, country,
     * surfing, dress bean, level bean, noble type.
     */
    public OpenUserCardEvent(long roomId, long userID, String name, String headPic, int sex, long birthday, String country, String surfing, DressUpBean dressUpBean, LevelInfoBean levelInfoBean, int nobleType) {
        this.roomId = roomId;
        this.userID = userID;
        this.name = name;
        this.headPic = headPic;
        this.sex = sex;
        this.birthday = birthday;
        this.country = country;
        this.surfing = surfing;
        this.dressUpBean = dressUpBean;
        this.levelInfoBean = levelInfoBean;
        this.nobleType = nobleType;
    }

    /**
     * Same as the constructor above but also records the mic position.
     */
    public OpenUserCardEvent(long roomId, long userID, String name, String headPic, int sex, long birthday,
                             String country, String surfing, DressUpBean dressUpBean, LevelInfoBean levelInfoBean, int nobleType, int micNumber) {
        this.roomId = roomId;
        this.userID = userID;
        this.name = name;
        this.headPic = headPic;
        this.sex = sex;
        this.birthday = birthday;
        this.country = country;
        this.surfing = surfing;
        this.dressUpBean = dressUpBean;
        this.levelInfoBean = levelInfoBean;
        this.nobleType = nobleType;
        this.micNumber = micNumber;
    }

    /**
     * Builds a one-line readable dump in which strings are quoted and the dress and level beans
     * print through their own toString.
     */
    @Override
    public String toString() {
        return "OpenUserCardEvent{" +
                "roomId=" + roomId +
                ", userID=" + userID +
                ", name='" + name + '\'' +
                ", headPic='" + headPic + '\'' +
                ", sex=" + sex +
                ", birthday=" + birthday +
                ", country='" + country + '\'' +
                ", surfing='" + surfing + '\'' +
                ", dressUpBean=" + dressUpBean +
                ", levelInfoBean=" + levelInfoBean +
                ", nobleType=" + nobleType +
                ", fromVip=" + fromVip +
                '}';
    }
}
