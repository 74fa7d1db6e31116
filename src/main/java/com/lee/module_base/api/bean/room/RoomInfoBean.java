/*
 * Holds the state of one room as a mutable bean, filled either by the 27-argument constructor or
 * by the no-argument constructor plus setters, and read back through getters. Most accessors pass
 * a field through unchanged. The derived ones turn int flags into booleans by comparing them with
 * the nested Constant codes, and getRoomPicUrl picks one of two picture URLs after asking
 * UserManager whether the room's userId is the current user. The nested MemberBean, UserBean and
 * VideoPkStateBean hold sub-objects, and VideoPkStateBean.isSender checks the current user id from
 * AudioRoomManager against its sender. Nothing here is synchronized.
 */
package com.lee.module_base.api.bean.room;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;

import java.util.List;
import java.util.Map;

/**
 * Defines no equals or hashCode, so two instances with identical fields are still unequal and hash
 * by identity.
 */
public class RoomInfoBean {
    /**
     * level and medals are public with no getter or setter, so they are read and written directly;
     * medals stays null, not an empty list, until something assigns it.
     */
    public int level;
    public List<MedalBean> medals;
    private int winChip;
    //房间id
    private Long roomId;
    private int rtc;
    private String roomPicUrl;
    private String roomTitle;
    private String roomNotice;
    private int roomCountryId;
    private String cipher;
    private int roomState;
    private LevelInfoBean levelInfoBean;
    private DressUpBean dressBean;
    private String roomBackground;
    private String roomBackgroundPag;
    private String headPicVerifyUrl;
    private String headPicVerifyCode;
    private boolean followed;
    private int videoPKSwitch;
    private int videoPKState;
    private int videoApplyMicModel;

    private VideoPkStateBean videoPkStateBean;

    private boolean isWsGetPkScore;
    private int videoMemberApplyMicModel;

    private String tickets;

    private String gameRoundId;

    private String comSurfing;

    private UserBean user;
    private int roomUserCount;
    private int roomTagId;
    private int womanCount;
    private int micCount;

    private GameStateBean gameStateBean;
    private String familyName;
    //周贡献
    private long weekContribution;
    //总贡献
    private int totalContribution;
    private int richesLevel;
    //家族
    private int family;
    private long surfing;
    private boolean closeSideSound;
    //是否是超级赢家
    private boolean superWinner;
    private boolean roomMicHotShow;
    private int suddenGameType;

    private long suddenGameId;
    private int suddenGameState;
    private PkRoomStatus pkRoomStatus;

    //连麦等级
    private int applyMicModel;
    private int charmLevel;
    //开麦按钮禁用
    private boolean upMicButtonState;
    //视频room是否已经开启
    private int videoLive;
    //视频room是否支持排麦
    private int videoApplyMicSwitch;

    private long userId;

    /**
     * pageShow here and roomChatArea further down both start at their open code, 1. A bean made
     * with the no-argument constructor therefore reports showUserCenter() and isShowChat() as true
     * until a setter stores another value. The 27-argument constructor overwrites both defaults
     * with whatever arguments it receives.
     */
    private int pageShow = Constant.data_show_open;
    private int roomType;
    //房间聊天区域设置
    private int roomChatArea = Constant.ChatArea_open;

    //房间成员
    private MemberBean memberBean;

    //房间巴掌 火力值
    private int firePower;
    //是否VIP房间
    private boolean vipMic;
    //房间最小开局人数
    private int minPlayers;
    //视频开关
    private int videoLinkSwitch;

    /**
     * Assigns exactly the 27 fields it is given, including pageShow and roomChatArea, which
     * replace their open defaults. Every other field keeps its Java default (0, false or null), so
     * rtc, roomBackground, memberBean and videoPkStateBean, for example, must be filled with
     * setters afterwards. Passing 0 for roomChatArea makes isShowChat() false, because 0 is
     * ChatArea_close. Neighbouring parameters often share a type (roomTagId and roomCountryId are
     * both int), so the compiler cannot catch two of them passed in swapped order.
     */
    public RoomInfoBean(String roomNotice, Long roomId, int roomType, String roomPicUrl, String roomTitle,
            int roomTagId, int roomCountryId, long userId, int micCount, int pageShow, int roomUserCount, String cipher,
            int roomState, int womanCount, boolean followed, int roomChatArea, int firePower, long surfing,
            String familyName, boolean roomMicHotShow, boolean vipMic, int applyMicModel, long suddenGameId,
            int suddenGameType, String tickets, String gameRoundId, int charmLevel) {
        this.roomNotice = roomNotice;
        this.roomId = roomId;
        this.roomType = roomType;
        this.roomPicUrl = roomPicUrl;
        this.roomTitle = roomTitle;
        this.roomTagId = roomTagId;
        this.roomCountryId = roomCountryId;
        this.userId = userId;
        this.micCount = micCount;
        this.pageShow = pageShow;
        this.roomUserCount = roomUserCount;
        this.cipher = cipher;
        this.roomState = roomState;
        this.womanCount = womanCount;
        this.followed = followed;
        this.roomChatArea = roomChatArea;
        this.firePower = firePower;
        this.surfing = surfing;
        this.familyName = familyName;
        this.roomMicHotShow = roomMicHotShow;
        this.vipMic = vipMic;
        this.applyMicModel = applyMicModel;
        this.suddenGameId = suddenGameId;
        this.suddenGameType = suddenGameType;
        this.tickets = tickets;
        this.gameRoundId = gameRoundId;
        this.charmLevel = charmLevel;
    }

    public int getApplyMicModel() {
        return applyMicModel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public String getCipher() {
        return cipher;
    }

    /**
     * Reads the same closeSideSound field as isCloseSideSound, so the two always agree.
     * getFollowed/isFollowed, getRoomMicHotShow/isRoomMicHotShow, getSuperWinner/isSuperWinner and
     * getUpMicButtonState/isUpMicButtonState are likewise pairs over one field each, and callers
     * may use either name.
     */
    public boolean getCloseSound() {
        return closeSideSound;
    }

    public String getComSurfing() {
        return comSurfing;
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

    public int getFirePower() {
        return firePower;
    }

    public boolean getFollowed() {
        return followed;
    }

    public String getGameRoundId() {
        return gameRoundId;
    }

    public GameStateBean getGameStateBean() {
        return gameStateBean;
    }

    public String getHeadPicVerifyCode() {
        return headPicVerifyCode;
    }

    public String getHeadPicVerifyUrl() {
        return headPicVerifyUrl;
    }

    public LevelInfoBean getLevelInfoBean() {
        return levelInfoBean;
    }

    public MemberBean getMemberBean() {
        return memberBean;
    }

    public int getMicCount() {
        return micCount;
    }

    public int getMinPlayers() {
        return minPlayers;
    }

    public int getPageShow() {
        return pageShow;
    }

    public PkRoomStatus getPkRoomStatus() {
        return pkRoomStatus;
    }

    public int getRichesLevel() {
        return richesLevel;
    }

    public String getRoomBackground() {
        return roomBackground;
    }

    public String getRoomBackgroundPag() {
        return roomBackgroundPag;
    }

    public int getRoomChatArea() {
        return roomChatArea;
    }

    public int getRoomCountryId() {
        return roomCountryId;
    }

    /**
     * roomId is a boxed Long, unlike the primitive ids elsewhere in this class. It stays null when
     * the no-argument constructor is used and setRoomId is never called, and unboxing that result
     * into a long throws NullPointerException.
     */
    public Long getRoomId() {
        return roomId;
    }

    public boolean getRoomMicHotShow() {
        return roomMicHotShow;
    }


    public String getRoomNotice() {
        return roomNotice;
    }

    /**
     * 是主播 并且 再申诉中   获取原图
     */
    public String getRoomPicUrl() {
        // The verify URL is chosen only when both checks pass: UserManager must report this.userId
        // as the current user, and headPicVerifyCode must be exactly "0". The constant-first
        // equals keeps a null code from throwing and sends it to roomPicUrl. Example: userId 42
        // seen as self with code "0" returns headPicVerifyUrl, even when that is null. The same
        // user with code "1", or any other user with code "0", gets roomPicUrl.
        if (UserManager.getInstance().isSelf(this.userId) && "0".equals(headPicVerifyCode)) {
            return headPicVerifyUrl;
        } else {
            return roomPicUrl;
        }

    }

    public int getRoomState() {
        return roomState;
    }

    public int getRoomTagId() {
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

    public int getRtc() {
        return rtc;
    }

    public long getSuddenGameId() {
        return suddenGameId;
    }

    public int getSuddenGameState() {
        return suddenGameState;
    }

    public int getSuddenGameType() {
        return suddenGameType;
    }

    public boolean getSuperWinner() {
        return superWinner;
    }

    public long getSurfing() {
        return surfing;
    }

    public String getTickets() {
        return tickets;
    }

    public int getTotalContribution() {
        return totalContribution;
    }

    public boolean getUpMicButtonState() {
        return upMicButtonState;
    }

    public UserBean getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public int getVideoApplyMicModel() {
        return videoApplyMicModel;
    }

    public int getVideoApplyMicSwitch() {
        return videoApplyMicSwitch;
    }

    public int getVideoLinkSwitch() {
        return videoLinkSwitch;
    }

    public int getVideoLive() {
        return videoLive;
    }

    public int getVideoMemberApplyMicModel() {
        return videoMemberApplyMicModel;
    }

    public int getVideoPKState() {
        return videoPKState;
    }

    public int getVideoPKSwitch() {
        return videoPKSwitch;
    }

    public VideoPkStateBean getVideoPkStateBean() {
        return videoPkStateBean;
    }

    public boolean getVipMic() {
        return vipMic;
    }

    public long getWeekContribution() {
        return weekContribution;
    }

    public int getWinChip() {
        return winChip;
    }

    public int getWomanCount() {
        return womanCount;
    }

    /**
     * Leaves every field at its default except pageShow and roomChatArea, which the field
     * initializers set to 1 before this empty body runs. roomId, the nested beans and the lists
     * are null, so readers must allow for null until the setters have run.
     */
    public RoomInfoBean() {

    }

    public boolean isCloseSideSound() {
        return closeSideSound;
    }

    public boolean isFollowed() {
        return followed;
    }

    /**
     * Only the exact value 1 counts as live. The default 0, left when setVideoLive is never
     * called, and any other number such as 2 give false.
     */
    public boolean isLiving() {
        return videoLive == 1;
    }

    /**
     * Compares videoApplyMicSwitch with data_show_open, so 1 gives true and 0 or 2 give false.
     * Because the default is 0, a bean whose switch was never set reports it as off.
     */
    public boolean isOpenVideoApplyMic() {
        return videoApplyMicSwitch == Constant.data_show_open;
    }

    public boolean isRoomMicHotShow() {
        return roomMicHotShow;
    }

    /**
     * True only for ChatArea_open (1). ChatArea_close (0) and any other stored value give false,
     * while a fresh no-argument bean starts true because of the field initializer.
     */
    public boolean isShowChat() {
        return roomChatArea == Constant.ChatArea_open;
    }

    public boolean isSuperWinner() {
        return superWinner;
    }

    public boolean isUpMicButtonState() {
        return upMicButtonState;
    }

    /**
     * Backs onto the isWsGetPkScore field, which only setWsGetPkScore writes. It is false by
     * default, and neither constructor sets it.
     */
    public boolean isWsGetPkScore() {
        return isWsGetPkScore;
    }

    public void setApplyMicModel(int applyMicModel) {
        this.applyMicModel = applyMicModel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setCipher(String cipher) {
        this.cipher = cipher;
    }

    public void setCloseSideSound(boolean closeSideSound) {
        this.closeSideSound = closeSideSound;
    }

    public void setComSurfing(String comSurfing) {
        this.comSurfing = comSurfing;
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

    public void setFirePower(int firePower) {
        this.firePower = firePower;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public void setGameRoundId(String gameRoundId) {
        this.gameRoundId = gameRoundId;
    }

    public void setGameStateBean(GameStateBean gameStateBean) {
        this.gameStateBean = gameStateBean;
    }

    /**
     * Only the exact string "0" here, combined with a userId that UserManager reports as the
     * current user, makes getRoomPicUrl return the verify URL instead of roomPicUrl.
     */
    public void setHeadPicVerifyCode(String headPicVerifyCode) {
        this.headPicVerifyCode = headPicVerifyCode;
    }

    public void setHeadPicVerifyUrl(String headPicVerifyUrl) {
        this.headPicVerifyUrl = headPicVerifyUrl;
    }

    public void setLevelInfoBean(LevelInfoBean levelInfoBean) {
        this.levelInfoBean = levelInfoBean;
    }

    public void setMemberBean(MemberBean memberBean) {
        this.memberBean = memberBean;
    }

    public void setMicCount(int micCount) {
        this.micCount = micCount;
    }

    public void setMinPlayers(int minPlayers) {
        this.minPlayers = minPlayers;
    }

    public void setPageShow(int pageShow) {
        this.pageShow = pageShow;
    }

    public void setPkRoomStatus(PkRoomStatus pkRoomStatus) {
        this.pkRoomStatus = pkRoomStatus;
    }

    public void setRichesLevel(int richesLevel) {
        this.richesLevel = richesLevel;
    }

    public void setRoomBackground(String roomBackground) {
        this.roomBackground = roomBackground;
    }

    public void setRoomBackgroundPag(String roomBackgroundPag) {
        this.roomBackgroundPag = roomBackgroundPag;
    }

    public void setRoomChatArea(int roomChatArea) {
        this.roomChatArea = roomChatArea;
    }

    public void setRoomCountryId(int roomCountryId) {
        this.roomCountryId = roomCountryId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public void setRoomMicHotShow(boolean roomMicHotShow) {
        this.roomMicHotShow = roomMicHotShow;
    }

    public void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    /**
     * Writes roomPicUrl only; while the owner condition in getRoomPicUrl holds, that getter keeps
     * returning headPicVerifyUrl regardless of this value.
     */
    public void setRoomPicUrl(String roomPicUrl) {
        this.roomPicUrl = roomPicUrl;
    }

    public void setRoomState(int roomState) {
        this.roomState = roomState;
    }

    public void setRoomTagId(int roomTagId) {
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

    public void setRtc(int rtc) {
        this.rtc = rtc;
    }

    public void setSuddenGameId(long suddenGameId) {
        this.suddenGameId = suddenGameId;
    }

    public void setSuddenGameState(int suddenGameState) {
        this.suddenGameState = suddenGameState;
    }

    public void setSuddenGameType(int suddenGameType) {
        this.suddenGameType = suddenGameType;
    }

    public void setSuperWinner(boolean superWinner) {
        this.superWinner = superWinner;
    }

    public void setSurfing(long surfing) {
        this.surfing = surfing;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public void setTotalContribution(int totalContribution) {
        this.totalContribution = totalContribution;
    }

    public void setUpMicButtonState(boolean upMicButtonState) {
        this.upMicButtonState = upMicButtonState;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Changes which user getRoomPicUrl treats as the owner, since this is the id it passes to
     * UserManager.isSelf.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVideoApplyMicModel(int videoApplyMicModel) {
        this.videoApplyMicModel = videoApplyMicModel;
    }

    public void setVideoApplyMicSwitch(int videoApplyMicSwitch) {
        this.videoApplyMicSwitch = videoApplyMicSwitch;
    }

    public void setVideoLinkSwitch(int videoLinkSwitch) {
        this.videoLinkSwitch = videoLinkSwitch;
    }

    public void setVideoLive(int videoLive) {
        this.videoLive = videoLive;
    }

    public void setVideoMemberApplyMicModel(int videoMemberApplyMicModel) {
        this.videoMemberApplyMicModel = videoMemberApplyMicModel;
    }

    public void setVideoPKState(int videoPKState) {
        this.videoPKState = videoPKState;
    }

    public void setVideoPKSwitch(int videoPKSwitch) {
        this.videoPKSwitch = videoPKSwitch;
    }

    public void setVideoPkStateBean(VideoPkStateBean videoPkStateBean) {
        this.videoPkStateBean = videoPkStateBean;
    }

    public void setVipMic(boolean vipMic) {
        this.vipMic = vipMic;
    }

    public void setWeekContribution(long weekContribution) {
        this.weekContribution = weekContribution;
    }

    public void setWinChip(int winChip) {
        this.winChip = winChip;
    }

    public void setWomanCount(int womanCount) {
        this.womanCount = womanCount;
    }

    public void setWsGetPkScore(boolean isWsGetPkScore) {
        this.isWsGetPkScore = isWsGetPkScore;
    }

    /**
     * Same test as isOpenVideoApplyMic but on pageShow: 1 gives true, while data_show_close (2) or
     * any other value gives false.
     */
    public boolean showUserCenter() {
        return pageShow == Constant.data_show_open;
    }


    /**
     * Plain int codes read by the flag getters above. The page flags use 1 and 2, the chat flag
     * uses 1 and 0, so ChatArea_close coincides with the int default while data_show_close does
     * not.
     */
    public static class Constant {
        public static final int data_show_open = 1;
        public static final int data_show_close = 2;
        public static final int ChatArea_open = 1;
        public static final int ChatArea_close = 0;
    }

    /**
     * Room membership details, attached through setMemberBean. The outer class derives no values
     * from it, and its roomId is a primitive long that defaults to 0 rather than null like the
     * outer roomId.
     */
    public static class MemberBean {
        private int cost;
        private long createTime;
        private int memberCount;
        private String memberTitle = "";
        private int micRights;
        private long roomId;
        private long updateTime;

        public int getCost() {
            return cost;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public String getMemberTitle() {

            // TextUtils.isEmpty is true for both null and a zero-length string, so this getter
            // never returns null, even after setMemberTitle(null). Any non-empty title, including
            // one made only of spaces, is returned as is.
            if (TextUtils.isEmpty(memberTitle)) {
                return "";
            } else {
                return memberTitle;
            }
        }

        public int getMicRights() {
            return micRights;
        }

        public long getRoomId() {
            return roomId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setCost(int cost) {
            this.cost = cost;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setMemberTitle(String memberTitle) {
            this.memberTitle = memberTitle;
        }

        public void setMicRights(int micRights) {
            this.micRights = micRights;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }


    /**
     * A user attached to the room through setUser. Its userId is an int and its surfing a String,
     * whereas the outer class keeps both as long, so copying the outer values in needs a narrowing
     * cast for userId and a conversion for surfing.
     */
    public static class UserBean {
        private long birthday;
        private String headPicUrl;
        private LevelInfoBean levelInfoBean;
        private String nickName;
        private int nobleType;
        private int region;
        private int sex;
        private String surfing;
        private String userCountry;
        private int userId;

        public long getBirthday() {
            return birthday;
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

        public int getNobleType() {
            return nobleType;
        }

        public int getRegion() {
            return region;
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

        public int getUserId() {
            return userId;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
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

        public void setNobleType(int nobleType) {
            this.nobleType = nobleType;
        }

        public void setRegion(int region) {
            this.region = region;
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

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }


    /**
     * PK state between two rooms: a sender user and room, a receiver user and room, four long time
     * values, a round string, a map of tokens and a PKRoomInfo. Only isSender computes anything,
     * and toString renders every field.
     */
    public static class VideoPkStateBean {
        //pk开始时间
        private long startTime;
        //pk结束时间
        private long endTime;
        //pk惩罚时间
        private long overTime;
        //pk开启倒计时时间
        private long pkTime;
        //被邀请直播间ID
        private long receiveRoomId;
        //被邀请用户ID
        private long receiver;


        private String round;

        //邀请直播间ID
        private long sendRoomId;
        //邀请用户ID
        private long sender;
        /**
         * Stored and returned as the same map reference with no copy, so changes a caller makes to
         * the map from getAgoraTokens show up in this bean.
         */
        private Map<String,String> agoraTokens;
        //房间信息
        private PKRoomInfo pkRoomInfo;

        public Map<String,String> getAgoraTokens() {
            return agoraTokens;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getOverTime() {
            return overTime;
        }

        /**
         * Stays null until setPkRoomInfo runs, so callers must check before dereferencing.
         */
        @Nullable
        public PKRoomInfo getPkRoomInfo() {
            return pkRoomInfo;
        }

        public long getPkTime() {
            return pkTime;
        }

        public long getReceiveRoomId() {
            return receiveRoomId;
        }

        public long getReceiver() {
            return receiver;
        }

        public java.lang.String getRound() {
            return round;
        }

        public long getSendRoomId() {
            return sendRoomId;
        }

        public long getSender() {
            return sender;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * Compares the current user id from AudioRoomManager with sender. sender defaults to 0
         * until setSender runs, so an unfilled bean reports false unless the manager's id is also
         * 0. The receiver field plays no part, so false does not by itself mean this user is the
         * receiver.
         */
        public boolean isSender() {
            return AudioRoomManager.getInstance().getUserId() == sender;
        }

        public void setAgoraTokens(Map<String, String> agoraTokens) {
            this.agoraTokens = agoraTokens;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setOverTime(long overTime) {
            this.overTime = overTime;
        }

        public void setPkRoomInfo(PKRoomInfo pkRoomInfo) {
            this.pkRoomInfo = pkRoomInfo;
        }

        public void setPkTime(long pkTime) {
            this.pkTime = pkTime;
        }

        public void setReceiveRoomId(long receiveRoomId) {
            this.receiveRoomId = receiveRoomId;
        }

        public void setReceiver(long receiver) {
            this.receiver = receiver;
        }

        public void setRound(java.lang.String round) {
            this.round = round;
        }

        public void setSendRoomId(long sendRoomId) {
            this.sendRoomId = sendRoomId;
        }

        public void setSender(long sender) {
            this.sender = sender;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public java.lang.String toString() {
            // Lists the fields in declaration order, with round inside single quotes, so a null
            // round prints as round='null'. agoraTokens and pkRoomInfo are rendered through their
            // own toString, so the whole token map appears in the text.
            return "VideoPkStateBean{" +
                    "startTime=" + startTime +
                    ", endTime=" + endTime +
                    ", overTime=" + overTime +
                    ", pkTime=" + pkTime +
                    ", receiveRoomId=" + receiveRoomId +
                    ", receiver=" + receiver +
                    ", round='" + round + '\'' +
                    ", sendRoomId=" + sendRoomId +
                    ", sender=" + sender +
                    ", agoraTokens=" + agoraTokens +
                    ", pkRoomInfo=" + pkRoomInfo +
                    '}';
        }
    }
}
