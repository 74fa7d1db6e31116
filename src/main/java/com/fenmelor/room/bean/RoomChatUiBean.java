/*
 * Turns room messages from the socket layer into flat display rows for a multi-type chat list.
 * getBean first copies the sender's profile, level, dress-up, medal and soul-gem data from any
 * RoomContentMessage. It then picks one branch by the message's runtime class to set messageType
 * and the fields that type needs. getItemType hands messageType back to the list adapter as the
 * row's view type. A few static factories build rows that come from room state rather than a
 * received message: the lock notice, the follow tip, a bare system row and the room notice. Some
 * getBean branches also change shared room state by posting a lock event or updating the cached
 * chat-area state, so a call is not a pure conversion.
 */
package com.fenmelor.room.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenmelor.room.R;
import com.fenmelor.room.bean.event.LockRoomEvent;
import com.fenmelor.room.utils.MessageColorUtils;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.staticbean.CarItemBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.staticbean.RegionGameBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.LevelInfoBean;
import com.lee.module_base.api.bean.user.MedalBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.LevelUpMessage;
import com.lee.module_base.base.rongCloud.ws.message.NormalGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.NormalRoomLotteryNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RejectSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomAdminMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatAreaChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomDiceMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomFirstJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomFollowMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGifCombMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGuessMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMemberMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicCloseMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicLockMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicNumberHotReset;
import com.lee.module_base.base.rongCloud.ws.message.RoomNoticeChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomNoticeChangeTextMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSendRedPacketMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerRewardMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopLuckyGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRankInfoMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomCarNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomGashaponNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomLotteryGameNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomLotteryNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopSoulCpNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.UpMicButtonStateData;
import com.lee.module_base.base.rongCloud.ws.message.UserNobleUpNoticeMessage;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.ResourceHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import kotlin.Pair;

/**
 * One instance is one chat row. Almost all fields are public and written directly by the
 * factories, and which of them mean anything depends on messageType. Fields a branch does not
 * touch keep Java defaults or the initial values given below.
 */
public class RoomChatUiBean implements MultiItemEntity {
    /**
     * The three luck-bag fields are filled as a set by the RoomGiftMessage branch when the result
     * image is non-empty. The top and normal gift notice branches set only the name, through
     * setLuckBagName.
     */
    private String luckBagImage; //幸运礼物结果图片
    private String luckBagName; //幸运礼物结果名称
    private String luckBagResource; //幸运礼物结果资源

    public String getLuckBagImage() {
        return luckBagImage;
    }

    public void setLuckBagImage(String luckBagImage) {
        this.luckBagImage = luckBagImage;
    }

    public String getLuckBagName() {
        return luckBagName;
    }

    public String getLuckBagResource() {
        return luckBagResource;
    }

    public void setLuckBagResource(String luckBagResource) {
        this.luckBagResource = luckBagResource;
    }

    public void setLuckBagName(String luckBagName) {
        this.luckBagName = luckBagName;
    }

    /**
     * Raw type string copied from the socket message. It is set only by the TopGiftNoticeMessage
     * branch and the game path of NormalGiftNoticeMessage, and is null on every other row.
     */
    public String wsMsgType;
    /**
     * Row type codes returned by getItemType. Together they use every value from 1 to 23 plus 999,
     * but not in declaration order, so a new type needs a value outside that set.
     */
    public static final int MESSAGE_TEXT = 0x001; //纯文本消息
    public static final int MESSAGE_IMAGE = 0x002; //图片消息
    public static final int MESSAGE_EMOJI = 0x003; //表情消息
    public static final int MESSAGE_FOLLOW = 0x004; //关注提示消息
    public static final int MESSAGE_FIRST_JOIN = 0x005; //初次进入消息
    public static final int MESSAGE_HOST_SETTING = 0x006; //房主操作的一些锁房公聊之类的提示
    public static final int MESSAGE_SYSTEM = 0x007; //系统消息
    public static final int MESSAGE_NOTICE = 0x008; //房间通告
    public static final int MESSAGE_GIFT = 0x009; //礼物消息
    public static final int MESSAGE_APP_NOTICE = 10;//全区礼物消息
    public static final int MESSAGE_LUCKY = 11; //房间幸运礼物彩色消息
    public static final int MESSAGE_FOLLOW_TIP = 12; //展示关注的用户资料消息
    public static final int MESSAGE_SEARCH_GIF = 13; //搜索gif展示消息
    public static final int MESSAGE_DRESS_UP = 14; //彩色提示消息
    public static final int MESSAGE_DICE = 15; //房间摇骰子
    public static final int MESSAGE_SPECIAL_FACE = 16; //房间特殊表情
    public static final int MESSAGE_GUESS = 17; //房间竞猜
    public static final int MESSAGE_RANK_TOP = 18; //房间榜单上升下降提示
    public static final int MESSAGE_GAME_NOTICE = 19; //游戏中奖消息
    public static final int MESSAGE_RED_PACKET = 23; //房间 红包消息
    public static final int MESSAGE_ORDINARY_GIFT = 20; //普通礼物消息
    public static final int MESSAGE_ORDINARY_NOTICE_GIFT = 21; //普通礼物中奖提示消息
    /**
     * getBean presets this value. A message class with no branch, or a branch whose lookup or
     * filter fails, returns a row still carrying it.
     */
    public static final int MESSAGE_UN_KNOW = 999; //未定义消息
    public static final int MESSAGE_NOTICE_TEXT = 22;  //房间公告文字
    /**
     * The red packet id, text and state code are filled only by the RoomSendRedPacketMessage
     * branch. redPacketState is a boxed Boolean that starts as true rather than null.
     */
    public long redPacketId;
    public String redPacketText;
    public int redPacketStateCode;
    public Boolean redPacketState = true;
    /**
     * Starts as an empty string, so rows from getLockBean, getSysBean or a null-user follow tip
     * still have a non-null sender name.
     */
    public String name = "";
    public long userId;

    public int sex;
    /**
     * Empty by default. Gift branches replace it with the receiver's nickname, with a localized
     * label when the receiver id is 0, or with the sender's own name for an own lucky bag.
     */
    public String toUserName = "";
    public long toUserId;
    public int toUserSex;
    public String toHeadPic;

    public String headpic;
    public String thumbnail;
    public String imageUrl;
    public String message;
    /**
     * getItemType returns this value unchanged, so it is the only thing that decides the row's
     * view type.
     */
    public int messageType;
    public int giftNum;
    public GiftItemBean giftBean;
    public int state;
    public int gameType;
    public int gameValue;
    public boolean isCombo; //是否处于连击阶段的礼物
    public String gameName;
    public long gameId;
    public String gameBalance;
    public boolean isGame;
    public boolean isFollow;
    public boolean otherRoom;
    public boolean isInvite;
    public boolean isAllRoomSend;
    public boolean isAllMic;
    public LevelInfoBean levelInfoBean;
    public boolean isLuckyGift; //是否是幸运礼物
    public String luckyGiftGolden; //幸运礼物中奖金币
    /**
     * Receiver count from RoomGiftMessage.getCurrentCount; no other branch sets it.
     */
    public int currentUserNum;
    public DressUpBean dressUpBean;
    /**
     * Image strings produced by DressUpManager.getMedalImage from the sender's medal list.
     */
    public List<String> medalBeans;
    public boolean isLuckBag;
    public boolean isOwnLuckBag;
    /**
     * Wall-clock milliseconds taken when the row is built, not when the gift was sent. Only
     * RoomGiftMessage rows set it.
     */
    public long time;

    /**
     * Rank type and position are copied from TopRankInfoMessage for MESSAGE_RANK_TOP rows only.
     */
    public int rankType;
    public int rankPosition;
    public int consumeLimit; //礼物消费上限
    public int minConsume; //最低消费金额
    /**
     * Image of the sender's soul gem, resolved through the static goods table in getBean. It stays
     * null when the id has no goods entry.
     */
    public String soulGemUrl;
    public String winningAmount;

    public int level;
    public int richesLevel;
    public int charmLevel; // 魅力等级
    public int nobleType;
    /**
     * Family id and name are private, unlike most fields, and are read and written through the
     * accessors further down.
     */
    private int family; //家族
    private String familyName; //家族名字
    public String country; //国籍
    public String surfing;
    public long birthday;

    /**
     * Gift goods id, written only by the RoomGiftMessage branch. Other gift branches keep the id
     * only inside giftBean, when the lookup succeeds.
     */
    public long giftId;

    /**
     * Builds one row from a received room message. Common sender fields are copied first and
     * messageType is preset to MESSAGE_UN_KNOW. The instanceof chain then handles only the first
     * class that matches, so the order of checks decides the branch if one message class extends
     * another. Branches that cannot resolve their data, such as a notice from another region or an
     * unknown car id, leave MESSAGE_UN_KNOW in place. The method always returns a new bean, never
     * null.
     */
    public static RoomChatUiBean getBean(RoomContentMessage messageUserBean) {
        RoomChatUiBean bean = new RoomChatUiBean();
        // Sender identity and decoration are copied for every message class before any type check.
        // Branches that need a different display name later overwrite name themselves.
        bean.headpic = messageUserBean.getHeadPic();
        bean.name = messageUserBean.getNickName();
        bean.userId = messageUserBean.getUserId();
        bean.sex = messageUserBean.getSex();
        bean.birthday = messageUserBean.getBirthday();
        bean.country = messageUserBean.country;
        bean.surfing = messageUserBean.surfing;
        bean.messageType = MESSAGE_UN_KNOW;
        bean.dressUpBean = messageUserBean.getDressInfo();
        // Converts the sender's medal objects into the string list this row stores.
        bean.medalBeans = DressUpManager.getMedalImage(messageUserBean.getMedalList());
        bean.level = messageUserBean.getLevel();
        bean.richesLevel = messageUserBean.richesLevel;
        bean.otherRoom = messageUserBean.otherRoom;
        bean.charmLevel = messageUserBean.charmLevel;
        bean.nobleType = messageUserBean.nobleType;
        bean.family = messageUserBean.getFamily();
        bean.familyName = messageUserBean.getFamilyName();
        // Level info arrives as a JSON string. It is parsed with Gson only when non-empty, so a
        // null or empty string leaves levelInfoBean null.
        String levelInfoBean = messageUserBean.getLevelInfoBean();
        // A soul gem id with no goods entry is skipped quietly and does not stop the row from
        // being built.
        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(messageUserBean.getSoulGem());
        if (goodsDataById != null) {
            bean.soulGemUrl = goodsDataById.getImage();
        }
        if (!TextUtils.isEmpty(levelInfoBean)) {
            bean.levelInfoBean = GsonUtil.getBean(levelInfoBean, LevelInfoBean.class);
        }
        // For plain chat, the sub-type string selects a text, picture, face or dynamic-picture
        // row. An unrecognised sub-type falls through the switch and keeps MESSAGE_UN_KNOW, but
        // message is still copied after the switch.
        if (messageUserBean instanceof RoomChatMessage) {
            RoomChatMessage chatMessage = (RoomChatMessage) messageUserBean;
            switch (chatMessage.messageType) {
                case "RoomText":
                    bean.messageType = MESSAGE_TEXT;
                    break;
                case "RoomPicture":
                    bean.messageType = MESSAGE_IMAGE;
                    // For pictures the message body is the image URL itself, so imageUrl and
                    // message hold the same string, and a separate thumbnail is kept.
                    bean.imageUrl = chatMessage.getMessage();
                    bean.thumbnail = chatMessage.getThumbnail();
                    break;
                case "RoomFace":
                    bean.messageType = MESSAGE_EMOJI;
                    break;
                case "RoomDynamicPicture":
                    bean.messageType = MESSAGE_SEARCH_GIF;
                    bean.imageUrl = chatMessage.getMessage();
                    break;
            }
            bean.message = chatMessage.getMessage();
        } else if (messageUserBean instanceof RoomFollowMessage) {
            bean.messageType = MESSAGE_FOLLOW;

            // A follow row is turned back into MESSAGE_UN_KNOW only when all three checks hold:
            // AudioRoomManager reports isFollow, it reports isHost, and the follower id is the
            // current user's. For example, if only isHost is true, the row stays MESSAGE_FOLLOW.
            boolean isFollow = AudioRoomManager.getInstance().isFollow();
            boolean isHost = AudioRoomManager.getInstance().isHost();
            boolean isSelf = UserManager.getInstance().isSelf(messageUserBean.userId);

            if (isFollow && isHost && isSelf) {
                bean.messageType = MESSAGE_UN_KNOW;
            }

        } else if (messageUserBean instanceof RoomFirstJoinMessage) {
            bean.messageType = MESSAGE_FIRST_JOIN;
        } else if (messageUserBean instanceof RoomNoticeChangeMessage) {
            // The two notice variants both take roomNotice as the body and clear isInvite. They
            // differ only in the row type they set.
            bean.messageType = MESSAGE_NOTICE;
            bean.isInvite = false;
            bean.message = ((RoomNoticeChangeMessage) messageUserBean).roomNotice;
        } else if (messageUserBean instanceof RoomNoticeChangeTextMessage) {
            bean.messageType = MESSAGE_NOTICE_TEXT;
            bean.isInvite = false;
            bean.message = ((RoomNoticeChangeTextMessage) messageUserBean).roomNotice;
        } else if (messageUserBean instanceof TopGiftNoticeMessage) {
            // Region filter: the current user's region is turned into a string and compared with
            // regionId. A notice from another region, or one whose regionId is null, skips the
            // block and returns a row still marked MESSAGE_UN_KNOW.
            if (String.valueOf(UserManager.getInstance().getSelfRegion()).equals(messageUserBean.regionId)) {
                TopGiftNoticeMessage message = (TopGiftNoticeMessage) messageUserBean;
                int giftId = message.getGoodId();
                GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
                // The type is reset to unknown here and set to MESSAGE_ORDINARY_NOTICE_GIFT at the
                // end of the block. A missing goods entry only leaves giftBean null; the row is
                // still built.
                bean.messageType = MESSAGE_UN_KNOW;
                if (itemBean != null) {
                    bean.giftBean = itemBean;
                }
                bean.toUserName = message.getToNickName();
                bean.toHeadPic = message.getToHeadPic();
                bean.toUserId = message.getToUserId();
                bean.toUserSex = message.getToSex();
                bean.giftNum = message.getNumber();
                bean.imageUrl = message.getImage();
                bean.isLuckBag = message.isLuckBag();
                bean.wsMsgType = message.getType();
                bean.setLuckBagName(message.getGiftName());
                bean.messageType = MESSAGE_ORDINARY_NOTICE_GIFT;
            }
        } else if (messageUserBean instanceof NormalGiftNoticeMessage) {
            if (String.valueOf(UserManager.getInstance().getSelfRegion()).equals(messageUserBean.regionId)) { //只处理本大区的消息
                NormalGiftNoticeMessage message = (NormalGiftNoticeMessage) messageUserBean;

                // A game win needs the game id to exist in the static region-game table. On a miss
                // no field is set and the row stays MESSAGE_UN_KNOW. The gift path in the else
                // branch builds its row whether or not the goods id resolves.
                boolean isGame = message.isGame();
                if (isGame) {
                    RegionGameBean gameBean = StaticResourceManager.getInstance().getRegionGameBeanById(message.getGameId());
                    if (gameBean != null) {
                        bean.messageType = MESSAGE_LUCKY;
                        // Game-win rows carry the sender nickname, game id and name, balance
                        // string and the two consume limits that getConsumeLimit and getMinConsume
                        // expose.
                        bean.name = messageUserBean.getNickName();
                        bean.isGame = true;
                        bean.consumeLimit = message.getConsumeLimit();
                        bean.minConsume = message.getMinConsume();
                        bean.isGame = isGame;
                        bean.gameId = gameBean.getId();
                        bean.gameName = gameBean.getGameName();
                        bean.wsMsgType = message.getType();
                        bean.gameBalance = message.getBalance();
                    }
                } else {
                    int giftId = message.getGoodId();
                    GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
                    bean.messageType = MESSAGE_UN_KNOW;
                    if (itemBean != null) {
                        bean.giftBean = itemBean;
                    }
                    bean.imageUrl = message.getImage();
                    bean.giftNum = message.getNumber();
                    // Concatenating with an empty string turns a null nickname or head picture
                    // into the literal text "null" rather than a null field.
                    bean.toUserName = "" + message.getToNickName();
                    bean.toHeadPic = "" + message.getToHeadPic();
                    bean.toUserId = message.getToUserId();
                    bean.toUserSex = message.getToSex();
                    bean.isLuckBag = message.isLuckBag();
                    bean.setLuckBagName(message.getGiftName());
                    bean.messageType = MESSAGE_ORDINARY_NOTICE_GIFT;
                }
            }
        } else if (messageUserBean instanceof RoomGiftMessage) {
            RoomGiftMessage message = (RoomGiftMessage) messageUserBean;
            bean.imageUrl = message.getImage();
            bean.giftNum = message.getNumber();
            bean.toHeadPic = message.getToHeadPic();
            // A receiver id of 0 is shown with the localized R.string.all label instead of a
            // nickname.
            if (message.getToUserId() == 0) {
                bean.toUserName = ResourceHelper.getString(R.string.all); //"全部"
            } else {
                bean.toUserName = "" + message.getToNickName();
            }
            bean.toUserId = message.getToUserId();
            bean.name = messageUserBean.getNickName();
            bean.userId = messageUserBean.getUserId();
            long giftId = message.getGoodId();
            GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
            bean.isLuckBag = message.isLuckBag;
            bean.isOwnLuckBag = message.isOwnLuckBag;
            // For an own lucky bag the sender's nickname also goes into toUserName, replacing the
            // receiver name set just above.
            if (bean.isOwnLuckBag) bean.toUserName = messageUserBean.nickName;
            if (!TextUtils.isEmpty(message.getLuckBagImage())) {
                bean.setLuckBagImage(message.getLuckBagImage());
                bean.setLuckBagName(message.getLuckBagName());
                bean.setLuckBagResource(message.getLuckBagResource());
            }
            // Stamped at conversion time; it is the only timestamp the row has.
            bean.time = System.currentTimeMillis();
            bean.giftId = message.getGoodId();
            // The type is resolved in two steps. A resolved goods entry gives MESSAGE_GIFT and a
            // miss gives MESSAGE_UN_KNOW. Then any gift that is neither a lucky bag nor an own
            // lucky bag becomes MESSAGE_ORDINARY_GIFT, whatever the lookup found. Example: an
            // ordinary gift with an unknown id ends as MESSAGE_ORDINARY_GIFT with giftBean null,
            // while a lucky bag with an unknown id stays MESSAGE_UN_KNOW.
            if (itemBean != null) {
                bean.giftBean = itemBean;
                bean.messageType = MESSAGE_GIFT;
            } else {
                bean.messageType = MESSAGE_UN_KNOW;
            }
            if (!bean.isOwnLuckBag && !bean.isLuckBag) {
                bean.messageType = MESSAGE_ORDINARY_GIFT;
            }
            bean.gameType = message.getGiftType();
            // The all-room and all-mic flags are true if either the message's boolean or its type
            // string says so. equals is called on getMessageType, so that value must be non-null
            // whenever the boolean is false.
            bean.isAllRoomSend = message.isAllRoomUser() ||
                    message.getMessageType().equals("RoomAllUserGift")
                    || message.getMessageType().equals("RoomGraffitiGiftAllUser");

            bean.isAllMic = message.isAllMic() ||
                    message.getMessageType().equals("RoomSendAllMicNotice")
                    || message.getMessageType().equals("RoomGraffitiGiftAllMic");

            bean.currentUserNum = message.getCurrentCount();
        } else if (messageUserBean instanceof RoomSpecialFaceTypeMessage) {
            RoomSpecialFaceTypeMessage message = (RoomSpecialFaceTypeMessage) messageUserBean;
            // Special face rows carry only gameType and gameValue beyond the common sender fields.
            bean.gameType = message.getGameType();
            bean.gameValue = message.getGameValue();
            bean.messageType = MESSAGE_SPECIAL_FACE;
        } else if (messageUserBean instanceof RoomSoulGemGiftMessage) {
            RoomSoulGemGiftMessage message = (RoomSoulGemGiftMessage) messageUserBean;
            long giftId = message.getGoodId();
            GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
            // Here gameType comes from the goods entry's type, not from the message, and stays 0
            // on a lookup miss. The row type is MESSAGE_ORDINARY_GIFT either way.
            if (itemBean != null) {
                bean.gameType = itemBean.getType();
                bean.giftBean = itemBean;
            }
            bean.imageUrl = message.getImage();
            bean.giftNum = message.getNumber();
            if (message.getToUserId() == 0) {
                bean.toUserName = ResourceHelper.getString(R.string.all_people); //全体成员
            } else {
                bean.toUserName = "" + message.getToNickName();
            }
            bean.toHeadPic = message.getToHeadPic();
            bean.toUserId = message.getToUserId();
            bean.messageType = MESSAGE_ORDINARY_GIFT;
        } else if (messageUserBean instanceof RoomChatAreaChangeMessage) {
            RoomChatAreaChangeMessage message = (RoomChatAreaChangeMessage) messageUserBean;
            String tips = "";
            int chatArea = message.getChatArea();
            // chatArea 1 selects the on text; every other value, including unexpected codes,
            // selects the off text.
            if (chatArea == 1) {
                tips = ResourceHelper.getString(R.string.text_public_screen_on, messageUserBean.nickName); //房主开启公屏聊天
            } else {
                tips = ResourceHelper.getString(R.string.text_public_screen_off, messageUserBean.nickName); //房主关闭了公屏聊天
            }
            bean.messageType = MESSAGE_HOST_SETTING;
            bean.message = tips;
            // If the formatted text is empty, the row falls back to MESSAGE_UN_KNOW.
            if (TextUtils.isEmpty(bean.message)) {
                bean.messageType = MESSAGE_UN_KNOW;
            }
            // 改变缓存状态
            AudioRoomManager.getInstance().changeRoomStata(chatArea);
            // The cached chat-area state is updated before this post, so it already holds the new
            // value when the fixed Pair(1,1) is posted on RoomPublicChat_Refresh.
            KtUtilsKt.RoomPublicChat_Refresh.post(new Pair(1,1));
        } else if (messageUserBean instanceof RoomAttrChangeMessage) {
            //房主公屏状态改变和房间锁定
            RoomAttrChangeMessage message = (RoomAttrChangeMessage) messageUserBean;
            // Room state and chat area may change alone or together, and each change appends one
            // line to a single builder. Example: a lock plus a chat-area-off change yields the
            // lock text, a newline, then the off text. If neither change flag is set, the text is
            // empty and the row becomes MESSAGE_UN_KNOW.
            int chatAreaState = message.getChatArea();
            int roomState = message.getRoomState();
            boolean chatAreaStateChange = message.isChatAreaChange();
            boolean roomStateChange = message.isRoomStateChange();
            StringBuilder builder = new StringBuilder();
            if (roomStateChange) {
                // roomState 1 posts LockRoomEvent(false) with the open text; every other value
                // posts LockRoomEvent(true) with the lock text. The event is posted while the row
                // is being built.
                if (roomState == 1) {
                    EventBus.getDefault().post(new LockRoomEvent(false));
                    builder.append(ResourceHelper.getString(R.string.host_open_room));
                    builder.append("\n");
                } else {
                    EventBus.getDefault().post(new LockRoomEvent(true));
                    builder.append(ResourceHelper.getString(R.string.host_lock_room));
                    builder.append("\n");
                }
            }
            if (chatAreaStateChange) {
                if (chatAreaState == 1) {
                    builder.append(ResourceHelper.getString(R.string.text_public_screen_on, messageUserBean.nickName));
                } else {
                    builder.append(ResourceHelper.getString(R.string.text_public_screen_off, messageUserBean.nickName));
                }
            }
            bean.messageType = MESSAGE_HOST_SETTING;
            bean.message = builder.toString();
            if (TextUtils.isEmpty(bean.message)) {
                bean.messageType = MESSAGE_UN_KNOW;
            }
        } else if (messageUserBean instanceof NormalRoomLotteryNoticeMessage) {
            // The three lucky-notice branches share one pattern. When the goods id is not in the
            // static table, a new GiftItemBean is filled from the image, name and price carried on
            // the message. As a result giftBean is never null on these rows, and each of them
            // becomes MESSAGE_LUCKY.
            NormalRoomLotteryNoticeMessage turnNoticeMessage = (NormalRoomLotteryNoticeMessage) messageUserBean;
            long giftId = turnNoticeMessage.getGoodId();
            GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
            if (itemBean == null) {
                itemBean = new GiftItemBean();
                itemBean.setImage(turnNoticeMessage.getImage());
                itemBean.setName(turnNoticeMessage.getName());
                itemBean.setPrice(turnNoticeMessage.getPrice());
            }
            // luckyGiftGolden stays null unless the message flags a lucky gift.
            if (turnNoticeMessage.isLuckyGift()) {
                bean.isLuckyGift = true;
                bean.luckyGiftGolden = turnNoticeMessage.getTotalGold();
            }
            bean.giftBean = itemBean;
            bean.imageUrl = turnNoticeMessage.getImage();
            bean.giftNum = turnNoticeMessage.getNumber();
            bean.messageType = MESSAGE_LUCKY;
        } else if (messageUserBean instanceof TopLuckyGiftNoticeMessage) {
            TopLuckyGiftNoticeMessage turnNoticeMessage = (TopLuckyGiftNoticeMessage) messageUserBean;
            long giftId = turnNoticeMessage.getGoodId();
            GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
            if (itemBean == null) {
                itemBean = new GiftItemBean();
                itemBean.setImage(turnNoticeMessage.getImage());
                itemBean.setName(turnNoticeMessage.getName());
                itemBean.setPrice(turnNoticeMessage.getPrice());
            }
            if (turnNoticeMessage.isLuckyGift()) {
                bean.isLuckyGift = true;
                bean.luckyGiftGolden = turnNoticeMessage.getTotalGold();
            }
            bean.giftBean = itemBean;
            bean.imageUrl = turnNoticeMessage.getImage();
            bean.giftNum = turnNoticeMessage.getNumber();
            bean.messageType = MESSAGE_LUCKY;
        } else if (messageUserBean instanceof TopRoomLotteryNoticeMessage) {
            TopRoomLotteryNoticeMessage turnNoticeMessage = (TopRoomLotteryNoticeMessage) messageUserBean;
            long giftId = turnNoticeMessage.getGoodId();
            GiftItemBean itemBean = StaticResourceManager.getInstance().getGoodsDataById(giftId);
            if (itemBean == null) {
                itemBean = new GiftItemBean();
                itemBean.setImage(turnNoticeMessage.getImage());
                itemBean.setName(turnNoticeMessage.getName());
                itemBean.setPrice(turnNoticeMessage.getPrice());
            }
            if (turnNoticeMessage.isLuckyGift()) {
                bean.isLuckyGift = true;
                bean.luckyGiftGolden = turnNoticeMessage.getTotalGold();
            }
            bean.giftBean = itemBean;
            bean.imageUrl = turnNoticeMessage.getImage();
            bean.giftNum = turnNoticeMessage.getNumber();
            bean.messageType = MESSAGE_LUCKY;
        } else if (messageUserBean instanceof RoomAdminMessage) {
            RoomAdminMessage adminMessage = (RoomAdminMessage) messageUserBean;
            bean.messageType = MESSAGE_TEXT;
            // Only the add-admin type gets text. Any other admin type string turns the row back
            // into MESSAGE_UN_KNOW.
            if (adminMessage.type.equals("RoomAddAdmin")) {
                bean.message = ResourceHelper.format(R.string.is_add_admin, new Object[]{adminMessage.adminNickName});
            } else {
                bean.messageType = MESSAGE_UN_KNOW;
            }
        } else if (messageUserBean instanceof TopRoomLotteryGameNoticeMessage) {
            // Game notice rows carry only the sender name and the winning amount string.
            bean.messageType = MESSAGE_GAME_NOTICE;
            bean.name = messageUserBean.nickName;
            TopRoomLotteryGameNoticeMessage message = (TopRoomLotteryGameNoticeMessage) messageUserBean;
            bean.winningAmount = message.getWinningAmount();
        } else if (messageUserBean instanceof RoomKickOutMessage) {
            bean.messageType = MESSAGE_NOTICE_TEXT;
            RoomKickOutMessage message = (RoomKickOutMessage) messageUserBean;
            String kickUser = message.kickedNickName;
            // Format arguments are the acting user first, then the kicked user.
            bean.message = ResourceHelper.format(R.string.kicked_out_user, new Object[]{messageUserBean.nickName, kickUser});
        } else if (messageUserBean instanceof RoomMicNumberHotReset) {
            bean.messageType = MESSAGE_NOTICE_TEXT;
            RoomMicNumberHotReset message = (RoomMicNumberHotReset) messageUserBean;
            int micNumber = message.getMicNumber();
            // The mic number is passed to the format as text, after the acting user's nickname.
            bean.message = ResourceHelper.format(R.string.reset_mic_number_hot, new Object[]{messageUserBean.nickName, micNumber + ""});
        } else if (messageUserBean instanceof RoomKickMicMessage) {
            bean.messageType = MESSAGE_NOTICE_TEXT;
            RoomKickMicMessage message = (RoomKickMicMessage) messageUserBean;
            String kickUser = message.getKickedNickName();
            // Format arguments are the acting user, the kicked user, then the mic number as text.
            bean.message = ResourceHelper.format(R.string.kicked_mic_user, new Object[]{messageUserBean.nickName, kickUser, String.valueOf(message.getMicNumber())});
        } else if (messageUserBean instanceof TopRoomGashaponNoticeMessage) {
            TopRoomGashaponNoticeMessage roomGashaponNoticeMessage = (TopRoomGashaponNoticeMessage) messageUserBean;
            // Only stars 5 and 6 set a row type and a colored tier title. For any other star the
            // message is still formatted, with an empty tier, but messageType stays
            // MESSAGE_UN_KNOW.
            int star = roomGashaponNoticeMessage.star;
            String msg = "";
            if (star == 5) {
                bean.messageType = MESSAGE_DRESS_UP;
                msg = "<font color='#27C2BF'>" + ResourceHelper.getString(R.string.goods_level_title5)
                        + "</font>";
            } else if (star == 6) {
                bean.messageType = MESSAGE_DRESS_UP;
                msg = "<font color='#27C2BF'>" + ResourceHelper.getString(R.string.goods_level_title6)
                        + "</font>";
            }
            // The nickname is wrapped in a font tag, so the stored text contains markup rather
            // than plain text.
            bean.message = ResourceHelper.format(R.string.get_age_dress_up, new Object[]{"<font color='#FC42A8'>"
                    + messageUserBean.getNickName() + "</font>", msg});
        } else if (messageUserBean instanceof RoomDiceMessage) {
            bean.messageType = MESSAGE_DICE;
            RoomDiceMessage message = (RoomDiceMessage) messageUserBean;
            bean.message = String.valueOf(message.number);
        } else if (messageUserBean instanceof RoomJoinMemberMessage) {
            // This and the following MESSAGE_DRESS_UP branches store a message already marked up
            // with font tags around names, amounts and item names.
            String userTag = "<font color='#27C2BF'>" + messageUserBean.getNickName()
                    + "</font>";
            String msg = ResourceHelper.format(R.string.welcom_joim_member, new Object[]{userTag});
            bean.messageType = MESSAGE_DRESS_UP;
            bean.message = msg;
        } else if (messageUserBean instanceof SuperWinnerRewardMessage) {
            String userTag = "<font color='#27C2BF'>" + messageUserBean.getNickName()
                    + "</font>";
            SuperWinnerRewardMessage superRewardMessage = (SuperWinnerRewardMessage) messageUserBean;
            String money = "<font color='#FC42A8'>" + superRewardMessage.gold
                    + "</font>";
            String msg = ResourceHelper.format(R.string.winner_game_result, new Object[]{userTag, money});
            bean.messageType = MESSAGE_DRESS_UP;
            bean.message = msg;
        } else if (messageUserBean instanceof RejectSoulCpMessage) {
            String userTag;
            String msg;
            // sex 1 selects one name color and every other value selects the other.
            if (messageUserBean.sex == 1) {
                userTag = "<font color='#20CCFF'>" + messageUserBean.getNickName()
                        + "</font>";
            } else {
                userTag = "<font color='#FF6FC9'>" + messageUserBean.getNickName()
                        + "</font>";
            }
            bean.messageType = MESSAGE_DRESS_UP;
            msg = ResourceHelper.format(R.string.refuse_soul_gem, new Object[]{userTag});
            bean.message = msg;
        } else if (messageUserBean instanceof TopSoulCpNoticeMessage) {
            String userTag;
            String toUserTag;
            String msg = "";
            TopSoulCpNoticeMessage topSoulCpNoticeMessage = (TopSoulCpNoticeMessage) messageUserBean;
            GiftItemBean itemBean = StaticResourceManager.getInstance()
                    .getGoodsDataById((topSoulCpNoticeMessage.getGoodsId()));
            // With no goods entry no text is built and the row stays MESSAGE_UN_KNOW.
            if (itemBean != null) {
                userTag = "<font color='#27C2BF'>" + messageUserBean.getNickName()
                        + "</font>";
                toUserTag = "<font color='#27C2BF'>" + topSoulCpNoticeMessage.getToNickName() + "</font>";
                msg = ResourceHelper.format(R.string.room_soul_msg_tip, new Object[]{userTag, toUserTag, itemBean.getGiftName()});
                bean.messageType = MESSAGE_DRESS_UP;
                bean.message = msg;
            }
        } else if (messageUserBean instanceof TopRoomCarNoticeMessage) {
            String userTag;
            String toUserTag;
            String msg = "";
            TopRoomCarNoticeMessage topRoomCarNoticeMessage = (TopRoomCarNoticeMessage) messageUserBean;
            // Car ids are resolved through DressUpManager, not the goods table. A miss leaves the
            // row as MESSAGE_UN_KNOW.
            CarItemBean carItemBean = DressUpManager.getCarById((topRoomCarNoticeMessage.getGoodId()));
            if (carItemBean != null) {
                userTag = "<font color='#27C2BF'>" + messageUserBean.getNickName()
                        + "</font>";
                toUserTag = "<font color='#27C2BF'>" + topRoomCarNoticeMessage.getToNickName() + "</font>";
                String carName = "<font color='#FC42A8'>" + carItemBean.getCarName() + "</font>";
                msg = ResourceHelper.format(R.string.room_send_car_tip, new Object[]{userTag, toUserTag, carName});
                bean.messageType = MESSAGE_DRESS_UP;
                bean.message = msg;
            }
        } else if (messageUserBean instanceof RoomGuessMessage) {
            RoomGuessMessage roomGuessMessage = (RoomGuessMessage) messageUserBean;
            // state 1 gives the create text; every other state gives the end text naming
            // teamUserName. The row type is set even when the goods lookup returns null and
            // giftBean stays empty.
            if (roomGuessMessage.state == 1) {
                bean.message = ResourceHelper.getString(R.string.tip_create_guess);
            } else {
                bean.message = ResourceHelper.format(R.string.tip_end_guess, new Object[]{roomGuessMessage.teamUserName});
            }
            bean.messageType = MESSAGE_GUESS;
            bean.state = roomGuessMessage.state;
            bean.giftBean = StaticResourceManager.getInstance().getGoodsDataById(roomGuessMessage.goodsId);
        } else if (messageUserBean instanceof LevelUpMessage) {
            // MessageColorUtils builds the styled level-up text. A null result keeps the row as
            // MESSAGE_UN_KNOW; otherwise its spanned field becomes the message.
            MessageColorUtils.Bean mBean = MessageColorUtils.getLevelNoticeMessage(AppUtils.getContext(), messageUserBean.nickName,
                    ((LevelUpMessage) messageUserBean).levelNum, ((LevelUpMessage) messageUserBean).levelType, ((LevelUpMessage) messageUserBean).medalId);
            if (mBean != null) {
                bean.messageType = MESSAGE_DRESS_UP;
                bean.message = mBean.spanned;
            } else {
                bean.messageType = MESSAGE_UN_KNOW;
            }
        } else if (messageUserBean instanceof RoomGifCombMessage) {
            RoomGifCombMessage roomGifCombMessage = (RoomGifCombMessage) messageUserBean;
            // The bomb user's name is colored by MessageColorUtils.getUserColor and passed as the
            // first format argument, with the sender nickname second.
            String bombString = MessageColorUtils.getUserColor(roomGifCombMessage.bombUser);
            bean.messageType = MESSAGE_DRESS_UP;
            bean.message = ResourceHelper.format(R.string.text_room_chat_bmob_tip, new Object[]{bombString, messageUserBean.getNickName()});
        } else if (messageUserBean instanceof TopRankInfoMessage) {
            TopRankInfoMessage rankInfoMessage = (TopRankInfoMessage) messageUserBean;
            // Only rank type and position are stored; no message text is set for this row.
            bean.rankType = rankInfoMessage.rankType;
            bean.rankPosition = rankInfoMessage.rank;
            bean.messageType = MESSAGE_RANK_TOP;
        } else if (messageUserBean instanceof UserNobleUpNoticeMessage) {
            UserNobleUpNoticeMessage roomGifCombMessage = (UserNobleUpNoticeMessage) messageUserBean;
            int levelType = roomGifCombMessage.noble;
            // Same null handling as level-up: a null styled result keeps MESSAGE_UN_KNOW.
            MessageColorUtils.Bean mBean = MessageColorUtils.getNobleUpNoticeMessage(messageUserBean.nickName,
                    levelType, roomGifCombMessage.upType);
            if (mBean != null) {
                bean.messageType = MESSAGE_DRESS_UP;
                bean.message = mBean.spanned;
            } else {
                bean.messageType = MESSAGE_UN_KNOW;
            }
        } else if (messageUserBean instanceof RoomMicCloseMessage) {
            bean.messageType = MESSAGE_NOTICE_TEXT;
            RoomMicCloseMessage message = (RoomMicCloseMessage) messageUserBean;
            String userName = message.nickName;
            // The type string selects the close or cancel-close text. In a ROOM_MIC_35 room the
            // text names toNickName instead of the mic number. Any other type string leaves
            // message null, although messageType is already MESSAGE_NOTICE_TEXT.
            String micId = message.micNumber + "";
            if (message.type.equals("RoomMicClose")) {
                if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_35) {
                    bean.message = ResourceHelper.getString(R.string.text_mic_close_35, userName, message.toNickName+"");
                } else {
                    bean.message = ResourceHelper.getString(R.string.text_mic_close, userName, micId);
                }

            } else if (message.type.equals("RoomMicCancelClose")) {
                if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_35) {
                    bean.message = ResourceHelper.getString(R.string.text_mic_unclose_35, userName, message.toNickName+"");
                } else {
                    bean.message = ResourceHelper.getString(R.string.text_mic_unlock, userName, micId);
                }

            }
        } else if (messageUserBean instanceof RoomMicLockMessage) {
            RoomMicLockMessage message = (RoomMicLockMessage) messageUserBean;
            bean.messageType = MESSAGE_NOTICE_TEXT;
            // Lock and unlock follow the same shape. The ROOM_MIC_35 texts take only the user
            // name, while the others also take the mic number as text. An unmatched type string
            // leaves message null.
            String userName = messageUserBean.nickName;
            String micId = String.valueOf(message.micNumber);
            if (message.type.equals("RoomMicLock")) {
                if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_35) {
                    bean.message = ResourceHelper.format(R.string.text_mic_lock_35, new Object[]{userName});
                } else  {
                    bean.message = ResourceHelper.format(R.string.text_mic_lock, new Object[]{userName, micId});
                }

            } else if (message.type.equals("RoomMicCancelLock")) {
                if (AudioRoomManager.getInstance().getRoomType() == AudioRoomManager.ROOM_MIC_35) {
                    bean.message = ResourceHelper.format(R.string.text_mic_unlock_35, new Object[]{userName});
                } else {
                    bean.message = ResourceHelper.format(R.string.text_mic_unlock, new Object[]{userName, micId});
                }

            }
        } else if (messageUserBean instanceof UpMicButtonStateData) {
            UpMicButtonStateData message = (UpMicButtonStateData) messageUserBean;
            bean.messageType = MESSAGE_NOTICE_TEXT;
            String userName = messageUserBean.nickName;
            // true selects the lock text and false the unlock text. Both reuse the ROOM_MIC_35
            // strings whatever the room type is.
            if (message.getUpMicButtonState()) {
                bean.message = ResourceHelper.format(R.string.text_mic_lock_35, new Object[]{userName});
            } else {
                bean.message = ResourceHelper.format(R.string.text_mic_unlock_35, new Object[]{userName});
            }
        } else if (messageUserBean instanceof RoomSendRedPacketMessage) {
            bean.messageType = MESSAGE_RED_PACKET;
            RoomSendRedPacketMessage RedPacket = (RoomSendRedPacketMessage) messageUserBean;
            // Red packet rows copy the packet id, display text and state code from the message.
            bean.redPacketId = ((RoomSendRedPacketMessage) messageUserBean).redPacketId;
            bean.redPacketText = RedPacket.redPacketText;
            bean.redPacketStateCode = RedPacket.redPacketStateCode;
        }
        return bean;
    }

    /**
     * Builds a notice row with the fixed room-locked text. No sender fields are set, so name stays
     * an empty string.
     */
    public static RoomChatUiBean getLockBean() {
        RoomChatUiBean bean = new RoomChatUiBean();
        bean.messageType = MESSAGE_NOTICE;
        bean.message = ResourceHelper.getString(R.string.room_is_lock);
        return bean;
    }

    /**
     * Builds a follow tip. The shown user's identity comes from userBean, but dress-up, levels,
     * medals and level info come from the current room's RoomInfoBean in AudioRoomManager. A room
     * must therefore be loaded before this is called with a non-null userBean. With a null
     * userBean, only the message and type are set.
     */
    public static RoomChatUiBean getFollowTipBean(String message, RoomInfoBean.UserBean userBean) {
        RoomChatUiBean bean = new RoomChatUiBean();
        bean.messageType = MESSAGE_FOLLOW_TIP;
        bean.message = message;
        if (userBean != null) {
            bean.birthday = userBean.getBirthday();
            bean.headpic = userBean.getHeadPicUrl();
            bean.name = userBean.getNickName();
            bean.sex = userBean.getSex();
            bean.userId = userBean.getUserId();
            bean.country = userBean.getUserCountry();
            bean.nobleType = userBean.getNobleType();

            RoomInfoBean roomInfoBean = AudioRoomManager.getInstance().getRoomInfoBean();
            // Null dress-up, medals or level info in the room info leave the row's null defaults
            // in place instead of overwriting them.
            if (roomInfoBean.getDressBean() != null) {
                bean.dressUpBean = roomInfoBean.getDressBean();
            }
            bean.level = roomInfoBean.level;
            bean.richesLevel = roomInfoBean.getRichesLevel();
            bean.charmLevel = roomInfoBean.getCharmLevel();

            List<MedalBean> medals = roomInfoBean.medals;
            if (medals != null) {
                bean.medalBeans = DressUpManager.getMedalImage(medals);
            }
            LevelInfoBean levelInfoBean = roomInfoBean.getLevelInfoBean();
            if (levelInfoBean != null) {
                bean.levelInfoBean = levelInfoBean;
            }
            bean.richesLevel = roomInfoBean.getRichesLevel();
            bean.charmLevel = roomInfoBean.getCharmLevel();
        }
        return bean;
    }

    /**
     * A system row with only its type set; message and all sender fields keep their defaults.
     */
    public static RoomChatUiBean getSysBean() {
        RoomChatUiBean bean = new RoomChatUiBean();
        bean.messageType = MESSAGE_SYSTEM;
        return bean;
    }

    /**
     * Reads the notice text from the current room info, so a room must be loaded in
     * AudioRoomManager before this is called.
     */
    public static RoomChatUiBean getNOTICEBean() {
        RoomChatUiBean bean = new RoomChatUiBean();
        bean.messageType = MESSAGE_NOTICE;
        bean.message = AudioRoomManager.getInstance().getRoomInfoBean().getRoomNotice();
        return bean;
    }

    /**
     * Accessors for the game-win limits set by the NormalGiftNoticeMessage game path; the same
     * fields are also public.
     */
    public int getConsumeLimit() {
        return consumeLimit;
    }

    public void setConsumeLimit(int consumeLimit) {
        this.consumeLimit = consumeLimit;
    }

    public int getMinConsume() {
        return minConsume;
    }

    public void setMinConsume(int minConsume) {
        this.minConsume = minConsume;
    }

    /**
     * Debug text covering identity, gift and game fields. Profile, luck-bag, red-packet and
     * message text are left out.
     */
    @Override
    public String toString() {
        return "RoomChatUiBean{" +
                "name='" + name + '\'' +
                ", userId=" + userId +
                ", toUserName='" + toUserName + '\'' +
                ", toUserId=" + toUserId +
                ", messageType=" + messageType +
                ", giftNum=" + giftNum +
                ", giftBean=" + giftBean +
                ", gameType=" + gameType +
                ", gameValue=" + gameValue +
                ", isCombo=" + isCombo +
                ", gameName='" + gameName + '\'' +
                ", gameId=" + gameId +
                ", gameBalance='" + gameBalance + '\'' +
                ", wsMsgType='" + wsMsgType + '\'' +
                ", giftId=" + giftId +
                '}';
    }

    public int getFamily() {
        return family;
    }

    public void setFamily(int family) {
        this.family = family;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * Required by MultiItemEntity: the multi-type adapter reads this as the view type, so each
     * messageType value acts as a layout key.
     */
    @Override
    public int getItemType() {
        return messageType;
    }
}
