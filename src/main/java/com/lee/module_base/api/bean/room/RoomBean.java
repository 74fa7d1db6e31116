/*
 * Holds one entry of a room list and tells a multi-type list adapter which layout to use for it.
 * An entry is either a room, filled through the private fields and their accessors, or a special
 * row marked by setting one of the public fields banners, gameBannerItemBeans or gameRoomBean.
 * getItemType reads those three public fields to pick the view type. Identity rests on roomId
 * alone, through equals and hashCode. The two nested classes carry the mic-seat users and the
 * in-room user profile that a room entry can hold.
 */
package com.lee.module_base.api.bean.room;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.staticbean.BannerItemBean;
import com.lee.module_base.api.bean.staticbean.GameBannerItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;

import java.util.List;
import java.util.Objects;

/**
 * Implementing MultiItemEntity lets a multi-type adapter from the com.chad adapter library call
 * getItemType on each entry to choose its layout.
 */
public class RoomBean implements MultiItemEntity {

    /**
     * banner
     */
    public List<BannerItemBean> banners;
    /**
     * 游戏房
     */
    public GameRoomBean gameRoomBean;
    /**
     * A non-null value marks the entry as a game-banner row and takes precedence over banners and
     * gameRoomBean in getItemType, even when the list is empty.
     */
    public List<GameBannerItemBean> gameBannerItemBeans;

    /**
     * This public field is separate from InfoBeanBean.sex, and nothing in this class reads it.
     */
    public int sex;

    /**
     * Describes one occupied mic seat through the seated user's id and avatar; userId is an int
     * here, while the room's own userId is a long.
     */
    public static class MicUsersBean {
        private String headPic;
        private int    userId;

        public String getHeadPic() {
            return headPic;
        }

        public int getUserId() {
            return userId;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Profile of a user in the room, reached through infoBean; its dressBean is the same
     * DressUpBean type as the room's own dressBean field.
     */
    public static class InfoBeanBean {
        private long birthday;
        private DressUpBean dressBean;
        private String headPicUrl;
        private String nickName;
        //0-男，1-女
        private int sex;
        //关注数
        private int surfing;

        public long getBirthday() {
            return birthday;
        }

        public DressUpBean getDressBean() {
            return dressBean;
        }

        public String getHeadPicUrl() {
            return headPicUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public int getSurfing() {
            return surfing;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setDressBean(DressUpBean dressBean) {
            this.dressBean = dressBean;
        }

        public void setHeadPicUrl(String headPicUrl) {
            this.headPicUrl = headPicUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof check also rejects null, so equals(null) returns false.
        if (!(o instanceof RoomBean)) return false;
        RoomBean roomBean = (RoomBean) o;
        // Only roomId is compared, so two entries for the same room count as equal even if heat,
        // user count or title differ. Entries that never get a roomId, such as banner rows, all
        // keep 0 and compare equal to one another.
        return getRoomId() == roomBean.getRoomId();
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal entries share a hash code,
        // as HashSet and HashMap require.
        return Objects.hash(getRoomId());
    }

    private String cipher;
    /**
     * Heat is kept as a String rather than a number, so any formatting it carries passes through
     * unchanged.
     */
    private String roomHeat;
    private long   roomId;
    private long   roomCountryId;
    private String roomPicUrl;
    private long   roomTagId;
    private int    roomType;
    private int    roomUserCount;
    private String userHeadPic;
    private long   userId;

    //1.游戏房,0-普通房,3.第三方游戏房, 4.同城房
    private int roomState;

    //0-轮询，1-抽卡
    private int gameType;

    //游戏状态 0-等待中，1-第一阶段，2-第二阶段，3-第三阶段
    private int gameState;


    //是否开启PK 0-关闭 1-开启
    private boolean roomPkStatus;

    private int womanCount;

    private boolean activity;

    //家族id
    private int family;
    //家族名称
    private String familyName;

    //是否超级赢家
    private boolean superWinner;
    //是否显示放大镜
    private boolean isShowReward;
    //是否显示开宝箱
    private boolean rocketGiftBox;

    //是否显有红包
    private boolean redPacket;

    private boolean followed;

    //气氛金币数
    private int gold;

    /**
     * micCount is stored on its own; nothing in this class keeps it equal to the size of micUsers.
     */
    private int micCount;
    private List<MicUsersBean> micUsers;
    //房内用户信息
    private InfoBeanBean infoBean;

    private DressUpBean dressBean;


    /**
     * 房间公告
     */
    private String roomNotice;

    /*假数据Type*/
    private int pageShow;

    // 4: game banner, 2: banner, 3: game room, 1: live room
    @Override
    public int getItemType() {
        // The checks run in a fixed order and the first non-null field wins. With banners and
        // gameRoomBean both set the result is 2, and with all three public fields null it is 1.
        // Only null is tested, so an empty list still selects its row type.
        if (gameBannerItemBeans != null)
            return 4;
        if (banners != null) {
            return 2;
        } else {
            if (gameRoomBean != null)
                return 3;
            else
                return 1;
        }
    }

    public String getCipher() {
        return cipher;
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

    public int getGameState() {
        return gameState;
    }

    public int getGameType() {
        return gameType;
    }

    public int getGold() {
        return gold;
    }

    public InfoBeanBean getInfoBean() {
        return infoBean;
    }

    public int getMicCount() {
        return micCount;
    }

    public List<MicUsersBean> getMicUsers() {
        return micUsers;
    }

    public int getPageShow() {
        return pageShow;
    }

    public long getRoomCountryId() {
        return roomCountryId;
    }

    public String getRoomHeat() {
        return roomHeat;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRoomNotice() {
        return roomNotice;
    }

    public String getRoomPicUrl() {
        return roomPicUrl;
    }

    public int getRoomState() {
        return roomState;
    }

    public long getRoomTagId() {
        return roomTagId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getRoomUserCount() {
        return roomUserCount;
    }

    /**
     * Declared among the getters; field placement does not matter in Java, and getRoomTitle above
     * reads it.
     */
    private String roomTitle;

    public String getUserHeadPic() {
        return userHeadPic;
    }

    public long getUserId() {
        return userId;
    }

    public int getWomanCount() {
        return womanCount;
    }

    /**
     * Returns the primitive field autoboxed, so the Boolean is never null and unboxing it cannot
     * throw. The same holds for isRocketGiftBox, isShowReward and isSuperWinner.
     */
    public Boolean isActivity() {
        return activity;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isRedPacket() {
        return redPacket;
    }

    public Boolean isRocketGiftBox() {
        return rocketGiftBox;
    }

    public boolean isRoomPkStatus() {
        return roomPkStatus;
    }

    public Boolean isShowReward() {
        return isShowReward;
    }

    public Boolean isSuperWinner() {
        return superWinner;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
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

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setGameState(int gameState) {
        this.gameState = gameState;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setInfoBean(InfoBeanBean infoBean) {
        this.infoBean = infoBean;
    }

    public void setMicCount(int micCount) {
        this.micCount = micCount;
    }

    public void setMicUsers(List<MicUsersBean> micUsers) {
        this.micUsers = micUsers;
    }

    public void setPageShow(int pageShow) {
        this.pageShow = pageShow;
    }

    public void setRedPacket(boolean redPacket) {
        this.redPacket = redPacket;
    }

    public void setRocketGiftBox(boolean rocketGiftBox) {
        this.rocketGiftBox = rocketGiftBox;
    }

    /**
     * Takes an int that widens into the long field, so only values within int range can be stored
     * through this setter, while getRoomCountryId returns a long.
     */
    public void setRoomCountryId(int roomCountryId) {
        this.roomCountryId = roomCountryId;
    }

    public void setRoomHeat(String roomHeat) {
        this.roomHeat = roomHeat;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public void setRoomPkStatus(boolean roomPkStatus) {
        this.roomPkStatus = roomPkStatus;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setRoomTagId(long roomTagId) {
        this.roomTagId = roomTagId;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomUserCount(int roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    /**
     * Writes the field isShowReward; the setter name drops the is prefix that the field name
     * carries.
     */
    public void setShowReward(boolean showReward) {
        isShowReward = showReward;
    }

    public void setSuperWinner(boolean superWinner) {
        this.superWinner = superWinner;
    }

    public void setUserHeadPic(String userHeadPic) {
        this.userHeadPic = userHeadPic;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWomanCount(int womanCount) {
        this.womanCount = womanCount;
    }

}
