/*
 * Holds the string constants that ReportBean factories and their callers pass as a report's action
 * or business, so each value is the literal text that ends up in the posted JSON. ReportBean
 * itself uses ERROR, AGORA_SDK_ERROR, WEB_EMBEDDING_POINT, the three red packet constants and
 * DataSta_Click_G3CreateGameRome. Each one is a compile-time constant, which Java copies into the
 * classes that use it, so changing a value only takes effect in callers that are compiled again.
 */
package com.lee.module_base.api.report;

/**
 * A holder with no methods or instance state; all members are static final strings.
 */
public class ReportPoint {
    /**
     * In this group each value spells the constant's name exactly, so searching the codebase for
     * the event text also finds the constant.
     */
    public static final String DataSta_Open_IndexPage = "DataSta_Open_IndexPage";//用户主页进入
    public static final String DataSta_Open_RegisterPage = "DataSta_Open_RegisterPage";//注册页面进入
    public static final String DataSta_Open_LoginPage = "DataSta_Open_LoginPage";//登陆页面触发
    public static final String DataSta_Open_RechargePage = "DataSta_Open_RechargePage";//充值页面触发
    public static final String DataSta_Open_Room = "DataSta_Open_Room";// 进房触发
    public static final String DataSta_Open_GameStart = "DataSta_Open_GameStart";//游戏开始
    public static final String DataSta_Open_GameSettle = "DataSta_Open_GameSettle";//游戏结算
    public static final String DataSta_Open_GameQuickPlay = "DataSta_Open_GameQuickPlay";//快速开始触发
    public static final String DataSta_Open_GameCreate = "DataSta_Open_GameCreate";//创建房间触发
    public static final String DataSta_Open_GameJoin = "DataSta_Open_GameJoin";//加入房间触发
    public static final String DataSta_Open_GameExit = "DataSta_Open_GameExit";//游戏中退出触发
    public static final String DataSta_Open_GameUpMic = "DataSta_Open_GameUpMic";//游戏中上麦触发
    public static final String DataSta_Open_RegisterNext = "DataSta_Open_RegisterNext";//注册下一步触发
    public static final String DataSta_Open_RegisterSkip = "DataSta_Open_RegisterSkip";//注册跳过触发
    public static final String DataSta_Open_G3ReturnGame = "DataSta_Open_G3ReturnGame";//再来一局触发
    public static final String DataSta_Open_G3GameStart = "DataSta_Open_G3GameStart";//游戏开始触发




    /**
     * The click events follow the same rule: the value equals the name, so renaming one keeps the
     * event text only if the literal is left unchanged.
     */
    public static final String DataSta_Click_G3IndexGoldNum = "DataSta_Click_G3IndexGoldNum";//首页充值触发
    public static final String DataSta_Click_Collection = "DataSta_Click_Collection";//收藏夹点击
    public static final String DataSta_Click_Level = "DataSta_Click_Level";//等级点击
    public static final String DataSta_Click_FriendList = "DataSta_Click_FriendList";//好友列表点击
    public static final String DataSta_Click_SpeedDating = "DataSta_Click_SpeedDating";//匹配点击
    public static final String DataSta_Click_TagJoinRoom = "DataSta_Click_TagJoinRoom";//标签进房点击
    public static final String DataSta_Click_OnlineCP = "DataSta_Click_OnlineCP";// 在线CP点击
    public static final String DataSta_Click_GiftRanking = "DataSta_Click_GiftRanking";// 礼物榜点击
    public static final String DataSta_Click_CopyInvitecode = "DataSta_Click_CopyInvitecode";// 复制邀请码
    public static final String DataSta_Click_Invited = "DataSta_Click_Invited"; //被邀请点击
    public static final String DataSta_Click_Wallet = "DataSta_Click_Wallet"; //钱包点击
    public static final String DataSta_Click_Invite = "DataSta_Click_Invite"; //邀请点击
    public static final String DataSta_Click_MyPage = "DataSta_Click_MyPage"; //我的点击
    public static final String DataSta_Click_Notice = "DataSta_Click_Notice"; //消息点击
    public static final String DataSta_Click_LoginBtn = "DataSta_Click_LoginBtn"; //登录注册页面 Login按钮点击
    public static final String DataSta_Click_PhoneLogin = "DataSta_Click_PhoneLogin"; //登录注册页面 Phone按钮点击
    public static final String DataSta_Click_PhoneNext = "DataSta_Click_PhoneNext"; //登录注册页面 Next按钮点击
    public static final String DataSta_Click_GameUserPlaying = "DataSta_Click_GameUserPlaying"; //已有用户登录游戏
    public static final String DataSta_Click_GameTab = "DataSta_Click_GameTab"; //游戏tab点击
    public static final String DataSta_Click_FollowingRoom = "DataSta_Click_FollowingRoom"; // 关注房间列表入口
    public static final String DataSta_Click_DiscoverJoinRoom = "DataSta_Click_DiscoverJoinRoom"; //发现房间入口
    public static final String DataSta_Click_HeadPic = "DataSta_Click_HeadPic"; //用户资料 头像点击
    public static final String DataSta_Click_Dressup = "DataSta_Click_Dressup"; //用户资料-装扮点击
    public static final String DataSta_Click_Medal = "DataSta_Click_Medal"; //用户资料-勋章点击
    public static final String DataSta_Click_Car = "DataSta_Click_Car"; //用户资料-座驾点击
    public static final String DataSta_Click_Family = "DataSta_Click_Family"; //用户资料-家族点击
    public static final String DataSta_Click_Companionship = "DataSta_Click_Companionship"; //用户资料-亲密关系点击
    public static final String DataSta_Click_GameStore = "DataSta_Click_GameStore"; //游戏商城点击
    /**
     * Same naming pattern as its neighbours; the value equals the name.
     */
    public static final String DataSta_Click_GameSkin = "DataSta_Click_GameSkin";
    public static final String DataSta_Click_GameRoomList = "DataSta_Click_GameRoomList"; //游戏房间列表
    public static final String DataSta_Click_GameCreate = "DataSta_Click_GameCreate"; //游戏创建房间
    public static final String DataSta_Click_GameChangeMode = "DataSta_Click_GameChangeMode"; //游戏改变布局模式点击
    public static final String DataSta_Click_GameRank = "DataSta_Click_GameRank"; //游戏排行点击
    public static final String DataSta_Click_GameQuickCreate = "DataSta_Click_GameQuickCreate"; //游戏快速开始
    public static final String DataSta_Click_GameQuickSet = "DataSta_Click_GameQuickSet"; //游戏快速开始弹窗设置
    public static final String DataSta_Click_RoomChangeMode = "DataSta_Click_RoomChangeMode"; //房间点击麦位复合模式
    public static final String DataSta_Click_RoomKeep = "DataSta_Click_RoomKeep"; //房间点击保留房间
    public static final String DataSta_Click_CreateRoom = "DataSta_Click_CreateRoom"; //创建房间
    public static final String DataSta_Click_CreateRoomEnter = "DataSta_Click_CreateRoomEnter"; //创建房间--创建房间按钮点击
    public static final String DataSta_Click_RoomShare = "DataSta_Click_RoomShare"; //房间分享按钮点击
    public static final String DataSta_Click_RoomRecharge = "DataSta_Click_RoomRecharge"; //房间充值按钮点击
    public static final String DataSta_Click_RoomClose = "DataSta_Click_RoomClose"; //房间-暂离判定时间过期，弹窗点击关闭房间
    public static final String DataSta_Click_RoomExit = "DataSta_Click_RoomExit"; //房间-暂离判定时间过期，弹窗点击确定退出
    public static final String DataSta_Click_InviteShare = "DataSta_Click_InviteShare"; //邀请有礼点击分享
    public static final String DataSta_Click_IndexRoomList = "DataSta_Click_IndexRoomList"; //首页房间列表点击
    public static final String DataSta_Click_InviteEarn = "DataSta_Click_InviteEarn"; //邀请有礼--拉人头点击
    public static final String DataSta_Click_InviteEnterSlide = "DataSta_Click_InviteEnterSlide"; //邀请有礼滑块点击
    public static final String DataSta_Click_InviteFriend = "DataSta_Click_InviteFriend"; //邀请有礼邀请好友点击
    public static final String DataSta_Click_InviteUpgrade = "DataSta_Click_InviteUpgrade"; //邀请有礼邀请提升点击
    public static final String DataSta_Click_InviteEnterBtn = "DataSta_Click_InviteEnterBtn"; //邀请码入口按钮点击
    public static final String DataSta_Click_BrowsingHis = "DataSta_Click_BrowsingHis"; //浏览历史点击
    public static final String DataSta_Click_VideoRCRatify = "DataSta_Click_VideoRCRatify"; //视频连线点击确认连线
    public static final String DataSta_Click_VideoRCOpen = "DataSta_Click_VideoRCOpen"; //视频连线点击 开启/关闭 麦位
    public static final String DataSta_Click_VideoRCInvite = "DataSta_Click_VideoRCInvite"; //视频连线点击获取邀请
    public static final String DataSta_Click_VideoRCInviteAgree = "DataSta_Click_VideoRCInviteAgree"; //视频连线点击同意邀请连线
    public static final String DataSta_Click_VideoRCInviteRefuse = "DataSta_Click_VideoRCInviteRefuse"; //视频连线点击拒绝邀请连线
    public static final String DataSta_Click_VideoRCApply = "DataSta_Click_VideoRCApply"; //视频连线点击申请连线
    public static final String DataSta_Click_VideoRCCancel = "DataSta_Click_VideoRCCancel"; //视频连线点击取消申请连线
    public static final String DataSta_Click_VideoRCAdminMic = "DataSta_Click_VideoRCAdminMic"; //视频连线点击管理员上麦
    public static final String DataSta_Click_VideoRCClose = "DataSta_Click_VideoRCClose"; //视频连线点击关闭连线
    public static final String DataSta_Click_Layout = "DataSta_Click_Layout"; //按钮气泡显示点击布局按钮

    /**
     * Both values equal their names, as in the rest of the click group.
     */
    public static final String DataSta_Click_Aristocracy= "DataSta_Click_Aristocracy"; //个人主页-贵族-入口点击
    public static final String DataSta_Click_AristocracyPower= "DataSta_Click_AristocracyPower"; //个人主页-贵族-特权按钮点击

    //语言选择触发/语言选择成功触发(登录页)
    public static final String DataSta_Click_LanguageChange = "DataSta_Click_LanguageChange";


    /**
     * These two names differ only by the letters "de" and send different strings, so swapping one
     * for the other changes which event is counted.
     */
    public static final String DataSta_Click_JoinRoom = "DataSta_Click_JoinRoom";//参加语音房功能进行语音聊天的人数
    public static final String DataSta_Click_JoindeRoom = "DataSta_Click_JoindeRoom";// 参加游戏房功能进行游戏的人数

    /**
     * The G3 game events keep the same value-equals-name rule as the groups above.
     */
    public static final String DataSta_Click_G3GameKickUser = "DataSta_Click_G3GameKickUser";//踢人次数
    public static final String DataSta_Click_G3GameBuyGameCurrency = "DataSta_Click_G3GameBuyGameCurrency";//购买筹码次数
    public static final String DataSta_Click_G3GameNextPlay = "DataSta_Click_G3GameNextPlay";//再来一局点击
    public static final String DataSta_Click_G3GameExit = "DataSta_Click_G3GameExit";//退出按钮点击(结算界面)
    public static final String DataSta_Click_G3PlayingExit = "DataSta_Click_G3PlayingExit";//退出游戏按钮点击(游戏中)
    public static final String DataSta_Click_G3GameReadyManual = "DataSta_Click_G3GameReadyManual";//开始游戏(手动)点击
    public static final String DataSta_Click_G3IndexRareGiftBag = "DataSta_Click_G3IndexRareGiftBag";//礼品弹窗--首页弹窗
    public static final String DataSta_Click_G3IndexRareGiftBagPay = "DataSta_Click_G3IndexRareGiftBagPay";//弹窗-首页-礼包购买
    public static final String DataSta_Click_G3IndexDailyRewards = "DataSta_Click_G3IndexDailyRewards";//首页登录按钮点击
    public static final String DataSta_Click_G3IndexHeadBar = "DataSta_Click_G3IndexHeadBar";//首页头像点击
    public static final String DataSta_Click_G3IndexCreateRoom = "DataSta_Click_G3IndexCreateRoom";//首页创建按钮点击
    public static final String DataSta_Click_G3IndexMatch = "DataSta_Click_G3IndexMatch";//首页-配对按钮点击
    public static final String DataSta_Click_G3IndexGameIcon = "DataSta_Click_G3IndexGameIcon";//首页-游戏运行项点击
    public static final String DataSta_Click_G3IndexGameRoom = "DataSta_Click_G3IndexGameRoom";//首页-游戏房间项点击
    public static final String DataSta_Click_G3RoomListCreate = "DataSta_Click_G3RoomListCreate";//房间列表-创建按钮点击
    public static final String DataSta_Click_G3IndexGameChest = "DataSta_Click_G3IndexGameChest";//青铜宝箱点击
    public static final String DataSta_Click_G3RoomListRoomIcon = "DataSta_Click_G3RoomListRoomIcon";//房间列表-房间项点击
    public static final String DataSta_Click_G3RoomListSearch = "DataSta_Click_G3RoomListSearch";//房间列表-搜索框点击


    //***报表用****
    public static final String ERROR = "ERROR";
    /**
     * From here the names are upper case while most values are lower case with underscores, so the
     * text seen in reports differs from the Java name; search by the value when tracing an event
     * back.
     */
    public static final String LANGUAGE_DEFAULT = "language_default"; //设备默认语言
    public static final String LANGUAGE_CHANGE = "language_change"; //设备切换语言
    public static final String LOGIN_FB_SUCCESS = "login_fb_success"; //脸书登录成功  obtain（"SIZE"，1230*1230）
    public static final String LOGIN_FB_FAIL = "login_fb_fail"; //脸书登录失败 obtain（“message”，e.getmessage())
    public static final String LOGIN_PHONE_SUCCESS = "login_phone_success"; //电话登录成功               obtain（"SIZE"，1230*1230）
    public static final String LOGIN_PHONE_FAIL = "login_phone_fail"; //电话登录失败                 obtain（"SIZE"，1230*1230）
    public static final String SEND_CIRCLE_FAIL = "send_circle_fail"; //发圈失败                   obtain（“message”，e.getmessage())
    public static final String RECHARGE = "recharge"; //充值界面进入                       obtain（“source"，1230*1230）
    public static final String UP_MIC = "up_mic"; //点击上麦触发                     obtain（“position，1)
    public static final String SEND_GIFT = "send_gift"; //发送礼物点击触发                   obtain（“Message，1230*1230“）
    public static final String SEND_GIFT_VALUE = "send_gift_value"; //发送礼物每个数量触发    obtain（“Message，1230*1230“）
    public static final String VALUABLE_GIFTS = "valuable_gifts"; //贵重礼物动画触发    obtain（“Message，1230*1230“）
    public static final String VALUABLE_GIFTS_VALUE = "valuable_gifts_value"; //贵重礼物每个价值触发    obtain（“Message，1230*1230“）
    public static final String ROOM_SEND_GIFT = "room_send_gift"; //房间送礼加载到页面时长    obtain（“Message，1230*1230“）
    public static final String ROOM_SEND_MESSAGE = "room_send_message"; //房间公屏消息加载到页面时长    obtain（“Message，1230*1230“）
    public static final String ROOM_GET_MIC_VOICE_TAKE_TIME = "room_get_mic_voice_take_time"; //房间引擎抬麦进行语音功能耗时    obtain（“time，12)
    public static final String ROOM_AGOAR_LINKED_TAKE_TIME = "room_agoar_linked_take_time"; //房间引擎连接进行语音功能耗时    obtain（“time，12)
    public static final String ROOM_AGOAR_BREAK_OFF = "room_agoar_break_off"; //房间引擎断线重连    obtain（“time，12)
    public static final String ROOM_LOAD_TAKE_TIME = "room_load_take_time"; //进入房间加载页地耗时    obtain（“time，12)
    public static final String LOGIN_THIRD_TAKE_TIME = "login_third_take_time"; //登录到首页耗时    obtain（“time，12)

    /**
     * Short values such as "login" and "register" are sent exactly as written.
     */
    public static final String LOGIN = "login"; //点击登陆进入耗时    obtain（“time，12)
    public static final String REGISTER = "register"; //注册进入耗时    obtain（“time，12)

    /**
     * Its value matches its name, unlike the lower-case group above it.
     */
    public static final String MUTE_ERROR = "MUTE_ERROR";
    /**
     * getAgoraError puts this into the business field, with the caller's business string as the
     * action.
     */
    public static final String AGORA_SDK_ERROR = "AGORA_SDK_ERROR"; //相关引擎SDK返回的错误码    4个
    /**
     * getTakeTime and getRoomNetBreak put this into the business field; their action is the
     * caller's business string or "room_reconnect".
     */
    public static final String WEB_EMBEDDING_POINT = "web_embedding_point"; //相关引擎SDK接口调用成功，时间
    /**
     * Value equals name, as in the other DataSta_ constants.
     */
    public static final String DataSta_Info_ErrorCode = "DataSta_Info_ErrorCode";
    public static final String DataSta_Call_Login = "DataSta_Call_Login"; //登录耗时  Online_Strat_Show（结束）  Online_Register_LoginSuccess（开始）


    /**
     * Value equals name, as in the other DataSta_ constants.
     */
    public static final String DataSta_Rtc_SdkType = "DataSta_Rtc_SdkType";


    //房间上报
    public static final String ROOM_CLICK_RED_PACKET = "DataSta_Click_RoomRedPackets";
    /**
     * In the red packet group the constant names differ from their values: clickRedPacket sends
     * "DataSta_Click_RoomRedPackets", clickRedPacketSend sends this one and robRedPacket sends the
     * next, each as the action.
     */
    public static final String ROOM_GIFT_SELECT_RED_PACKET_SEND = "DataSta_Click_RoomGiveRedPackets";
    public static final String ROOM_ROB_RED_PACKET = "DataSta_Click_RoomReceiveRedPackets";

    /**
     * Unlike its neighbours, the value has no DataSta_ prefix and does not repeat the constant's
     * name.
     */
    public static final String MAIN_FROM = "IndexPageSource";


    /**
     * getCreateGame uses this as the action, and the value is spelled exactly like the name.
     */
    public static final String DataSta_Click_G3CreateGameRome = "DataSta_Click_G3CreateGameRome";//创建游戏
    /**
     * Value equals name, as in the other DataSta_ constants.
     */
    public static final String DataSta_Eject_G3IndexRareGiftBag = "DataSta_Eject_G3IndexRareGiftBag";//游戏礼品包弹窗
    public static final String DataSta_Eject_G3GameSettle = "DataSta_Eject_G3GameSettle";//游戏结算弹窗
}
