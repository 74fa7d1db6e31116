/*
 * Base payload for room chat messages: it carries the sender's profile, room id and dress-up ids,
 * and subclasses add the data of each message kind. Two static setUserBean overloads fill a
 * message, either from the signed-in user held by UserManager and AudioRoomManager or by copying
 * the sender fields of a RoomStateChangeMessage. Dress-up ids live in four flat int fields, and
 * getDressInfo rebuilds a DressUpBean from them on every call. The medal list travels as a string
 * that getMedalList turns back into a list.
 */
package com.lee.module_base.base.rongCloud.ws.message;

import android.text.TextUtils;

import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息基类
 */
public class RoomContentMessage {


    /**
     * Fills the sender fields from the current session. If UserManager has no user bean, the
     * message is left untouched, so the caller gets default zeros and nulls rather than an
     * exception. Room id and member level come from AudioRoomManager. Noble level and soul gem
     * come from UserManager, not from the user bean.
     */
    public static void setUserBean(RoomContentMessage roomContentMessage){
        UserBean userBean = UserManager.getInstance().getUserBean();
            if (userBean != null){
                roomContentMessage.setBirthday(userBean.getBirthday());
                roomContentMessage.setSex(userBean.getSex());
                roomContentMessage.nobleType = UserManager.getInstance().getUserCurNobleLevel();
                roomContentMessage.setUserId(userBean.getUserId());
                roomContentMessage.setHeadPic(userBean.getHeadPicUrl());
                roomContentMessage.setRoomId(AudioRoomManager.getInstance().getRoomId());
                roomContentMessage.setNickName(userBean.getNickName());
                roomContentMessage.surfing = userBean.getSurfing();
                roomContentMessage.setLevel(AudioRoomManager.getInstance().getUserMemberLevel());
                // Level info is stored as the string produced by GsonUtil.GsonString, so
                // levelInfoBean holds text, not an object. The bean is fetched again from
                // UserManager here instead of using the local userBean.
                roomContentMessage.setLevelInfoBean(GsonUtil.GsonString(UserManager.getInstance().getUserBean().getLevelInfoBean()));


                List<MedalBean> medal = userBean.getMedal();
                roomContentMessage.setSoulGem(UserManager.getInstance().getSoulGemId());
                // medal keeps the list as a string; getMedalList is the way back to a
                // List<MedalBean>.
                roomContentMessage.medal = GsonUtil.GsonString(medal);
                roomContentMessage.richesLevel = userBean.richesLevel;
                roomContentMessage.charmLevel = userBean.charmLevel;

                DressUpBean dressCurrent = userBean.getDressCurrent();
                // With no current dress-up, the four flat ids keep their previous values, which
                // are 0 on a fresh message.
                if (dressCurrent != null){
                    roomContentMessage.setColourNickId(dressCurrent.getColourNickId());
                    roomContentMessage.setBadgeId(dressCurrent.getBadgeId());
                    roomContentMessage.setHeadPendantId(dressCurrent.getHeadPendantId());
                    roomContentMessage.setDynamicHeadId(dressCurrent.getDynamicHeadId());
                }
            }
    }

    /**
     * Copies the sender fields of a state-change message; only roomId is taken from
     * AudioRoomManager. Unlike the other overload, it does not set richesLevel, charmLevel or
     * soulGem, so those keep whatever the target already held.
     */
    public static void setUserBean(RoomContentMessage message, RoomStateChangeMessage stateChangeMessage){
        message.setBirthday(stateChangeMessage.getBirthday());
        message.setSex(stateChangeMessage.getSex());
        message.setUserId(stateChangeMessage.getUserId());
        message.setHeadPic(stateChangeMessage.getHeadPic());
        message.setRoomId(AudioRoomManager.getInstance().getRoomId());
        message.setNickName(stateChangeMessage.getNickName());
        message.surfing = stateChangeMessage.surfing;
        message.nobleType = stateChangeMessage.nobleType;
        message.setLevel(stateChangeMessage.getLevel());
        // levelInfoBean is copied as the string it already is on the source, with no fresh
        // serialisation.
        message.setLevelInfoBean(stateChangeMessage.getLevelInfoBean());
        // The source's medal list is serialised again into this message's medal string.
        message.medal = GsonUtil.GsonString(stateChangeMessage.getMedalList());

        DressUpBean dressCurrent = stateChangeMessage.getDressInfo();
        if (dressCurrent != null){
            message.setColourNickId(dressCurrent.getColourNickId());
            message.setBadgeId(dressCurrent.getBadgeId());
            message.setHeadPendantId(dressCurrent.getHeadPendantId());
            message.setDynamicHeadId(dressCurrent.getDynamicHeadId());
        }
    }

    public long birthday;


    public String nickName;
    public int sex;
    public long userId;
    public String headPic;
    public long roomId;

    //国家
    public String country;

    public String surfing;

    /**
     * A DressUpBean stored through setDressInfo has its four ids replaced on the next getDressInfo
     * call.
     */
    public DressUpBean dressInfo;

    public int richesLevel;
    public int charmLevel;
    public int nobleType;
    public String regionId;
    public String medal;

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Creates the bean on the first call and then mutates the same instance, so a caller holding
     * an earlier result sees it change. Example: after setBadgeId(5), this returns a bean whose
     * badge id is 5, even if setDressInfo had stored one with a different badge.
     */
    public DressUpBean getDressInfo() {
        if (dressInfo == null){
            dressInfo = new DressUpBean();
        }
        dressInfo.setBadgeId(getBadgeId());
        dressInfo.setColourNickId(getColourNickId());
        dressInfo.setDynamicHeadId(getDynamicHeadId());
        dressInfo.setHeadPendantId(getHeadPendantId());
        return dressInfo;
    }

    public void setDressInfo(DressUpBean dressInfo) {
        this.dressInfo = dressInfo;
    }

    /**
     * These flat ids are what setUserBean writes and what getDressInfo reads. dressInfo is only a
     * view derived from them.
     */
    private int headPendantId;
    private int colourNickId;
    private int badgeId;
    private int dynamicHeadId;

    public int getHeadPendantId() {
        return headPendantId;
    }

    public void setHeadPendantId(int headPendantId) {
        this.headPendantId = headPendantId;
    }

    public int getColourNickId() {
        return colourNickId;
    }

    public void setColourNickId(int colourNickId) {
        this.colourNickId = colourNickId;
    }

    public int getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }



    public int getDynamicHeadId() {
        return dynamicHeadId;
    }

    public void setDynamicHeadId(int dynamicHeadId) {
        this.dynamicHeadId = dynamicHeadId;
    }


    private int level;
    /**
     * Holds level info as text; see the first setUserBean for how it is produced.
     */
    private String levelInfoBean;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelInfoBean() {
        return levelInfoBean;
    }

    public void setLevelInfoBean(String levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    private int soulGem;

    public int getSoulGem() {
        return soulGem;
    }

    public void setSoulGem(int soulGem) {
        this.soulGem = soulGem;
    }

    private int family;

    public int getFamily() {
        return family;
    }

    public void setFamily(int family) {
        this.family = family;
    }


    private String familyName;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    private long receivedTimeLocal;

    public long getReceivedTimeLocal() {
        return receivedTimeLocal;
    }

    public void setReceivedTimeLocal(long receivedTimeLocal) {
        this.receivedTimeLocal = receivedTimeLocal;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case returns a new empty list. Any
     * other value is handed to GsonUtil.GsonToList with MedalBean.class, and that result is
     * returned as is.
     */
    public List<MedalBean> getMedalList() {
        List<MedalBean> medalList = new ArrayList<>();
        if (!TextUtils.isEmpty(medal)){
            return GsonUtil.GsonToList(medal,MedalBean.class);
        }
        return medalList;
    }

    public boolean otherRoom;

    @Override
    public String toString() {
        // Prints the stored dressInfo field next to the flat ids. That field stays null until
        // setDressInfo or getDressInfo has run.
        return "RoomContentMessage{" +
                "birthday=" + birthday +
                ", nickName='" + nickName + '\'' +
                ", sex=" + sex +
                ", userId=" + userId +
                ", headPic='" + headPic + '\'' +
                ", roomId=" + roomId +
                ", country='" + country + '\'' +
                ", surfing='" + surfing + '\'' +
                ", dressInfo=" + dressInfo +
                ", headPendantId=" + headPendantId +
                ", colourNickId=" + colourNickId +
                ", badgeId=" + badgeId +
                ", dynamicHeadId=" + dynamicHeadId +
                ", level=" + level +
                ", levelInfoBean='" + levelInfoBean + '\'' +
                ", soulGem=" + soulGem +
                ", richesLevel=" + richesLevel +
                ", charmLevel=" + charmLevel +
                ", nobleType=" + nobleType +
                ", regionId='" + regionId + '\'' +
                ", family=" + family +
                ", familyName='" + familyName + '\'' +
                ", receivedTime=" + receivedTimeLocal +
                ", medal='" + medal + '\'' +
                '}';
    }
}
