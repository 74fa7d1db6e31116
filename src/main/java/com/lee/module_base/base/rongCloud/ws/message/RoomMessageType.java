/*
 * Defines the string tags that name each kind of room message, one constant per tag. Every field
 * of an interface is implicitly public, static and final, and each value here is a string literal,
 * so each is a compile-time constant. Code that compares or switches on these constants gets the
 * literal copied in at compile time, so it must be recompiled when a value changes. The constants
 * carry no behaviour, and the blank lines only split them into blocks.
 */
package com.lee.module_base.base.rongCloud.ws.message;

/**
 * A tag is matched with String.equals or a string switch, so it must equal the value here
 * character for character, including case; a case label that repeats a value already used in the
 * same switch fails to compile, so a new tag needs a fresh value.
 */
public interface RoomMessageType {
    String NobleRoomNotice = "NobleRoomNotice";
    String UserNobleUpNotice = "UserNobleUpNotice";
    String RoomHeadGift="RoomHeadGift";
    /**
     * Several names from here on differ from their values: MESSAGE_MIC_UN_CLOSE holds
     * "RoomMicCancelClose" and MESSAGE_MIC_UN_LOCK holds "RoomMicCancelLock", so a search for an
     * incoming tag has to look at the quoted value, not the field name.
     */
    String MESSAGE_MIC_CLOSE = "RoomMicClose";
    String MESSAGE_MIC_UN_CLOSE = "RoomMicCancelClose";
    String MESSAGE_MIC_LOCK = "RoomMicLock";
    String MESSAGE_MIC_UN_LOCK = "RoomMicCancelLock";
    /**
     * MESSAGE_JOIN and MESSAGE_JOIN_FIRST are separate tags; equals compares whole strings, not
     * prefixes, so a check against MESSAGE_JOIN alone never matches "RoomUserFirstJoin".
     */
    String MESSAGE_JOIN = "RoomUserJoin";
    String MESSAGE_JOIN_FIRST = "RoomUserFirstJoin";
    /**
     * Names and values diverge here too: MESSAGE_OUT is "RoomUserQuit", MESSAGE_kick_mic is
     * "RoomUserKickedMic" and MESSAGE_DOWN_MIC is "RoomUserQuitMic".
     */
    String MESSAGE_OUT = "RoomUserQuit";
    String MESSAGE_kick_room = "RoomUserKick";
    String MESSAGE_kick_mic = "RoomUserKickedMic";
    String MESSAGE_UP_MIC = "RoomUserUpMic";
    String MESSAGE_DOWN_MIC = "RoomUserQuitMic";
    String MESSAGE_UpMicButtonState = "UpMicButtonState";
    /**
     * The value "RoomMasterInviteUpMic", not the lower-case field name, is what an incoming tag
     * must match.
     */
    String MESSAGE_invite_mic = "RoomMasterInviteUpMic";
    String RoomForbid = "RoomForbid";
    String RoomGift = "RoomGift";
    String RoomGraffitiGift = "RoomGraffitiGift";
    String RoomLuckyBagGift = "RoomLuckyBagGift";
    String RoomOwnOpenLuckyBagGift = "RoomOwnOpenLuckyBagGift";
    String RoomGraffitiGiftAllUser = "RoomGraffitiGiftAllUser";
    String RoomPicture = "RoomPicture";
    String RoomDynamicPicture = "RoomDynamicPicture";
    String RoomText = "RoomText";
    String RoomFace = "RoomFace";
    String UserSendSpecialFace = "UserSendSpecialFace";
    /**
     * RoomOutMember and RoomJoinMember start with "Room", but their values are "MemberKickedUser"
     * and "UserJoinMember", and logged or compared raw tags show these values.
     */
    String RoomOutMember = "MemberKickedUser";
    String RoomJoinMember = "UserJoinMember";
    String MemberTitleChange = "MemberTitleChange";
    String RefuseInviteUpMic = "RefuseInviteUpMic";
    String MESSAGE_Room_Agree_User_Up_Mic = "RoomAgreeUserUpMic";
    String RoomStateChange = "RoomStateChange";
    String RoomTypeChange = "RoomTypeChange";
    /**
     * RoomBgChange is a short name for the value "RoomBackgroundChange".
     */
    String RoomBgChange = "RoomBackgroundChange";
    String RoomRankNotice = "RoomRankNotice";
    String RoomApplyMicModelChange = "RoomApplyMicModelChange";
    String RoomApplyMicUserChange = "RoomApplyMicUserChange";
    String RoomVideoApplyMicModelSwitch = "RoomVideoApplyMicModelSwitch";
    String RoomVideoApplyMicModelChange = "RoomVideoApplyMicModelChange";
    String ApplyUpMicModelCancelMic = "ApplyUpMicModelCancelMic";
    String RoomClearPaperPlane = "RoomClearPaperPlane";
    String RoomMicNameChange = "RoomMicNameChange";
    String RoomMicNameReset = "RoomMicNameReset";
    String ResetRoomGameAttr = "ResetRoomGameAttr";

    String RoomMicHotChange = "RoomMicHotChange";
    String RoomMicHotAttrShow = "RoomMicHotAttrShow";
    String RoomMicHotReset = "RoomMicHotReset";
    String RoomMicNumberHotReset = "RoomMicNumberHotReset";
    /**
     * There is an older SuperWinner set and a "New" set, but "New" sits in a different place in
     * each value: SuperWinnerNewInit, SuperWinnerStartNew, UserJoinNewSuperWinner,
     * UserDismissSuperWinnerNew. Each value has to be copied exactly rather than built by adding
     * "New".
     */
    String SuperWinnerInit = "SuperWinnerInit";
    String SuperWinnerStart = "SuperWinnerStart";
    String UserJoinSuperWinner = "UserJoinSuperWinner";
    String UserDismissSuperWinner = "UserDismissSuperWinner";
    String SuperWinnerNewInit = "SuperWinnerNewInit";
    String SuperWinnerStartNew = "SuperWinnerStartNew";
    String UserJoinNewSuperWinner = "UserJoinNewSuperWinner";
    String UserDismissSuperWinnerNew = "UserDismissSuperWinnerNew";
    String SuperWinnerNewReward = "SuperWinnerNewReward";
    String SuperWinnerNoticeReward = "SuperWinnerNoticeReward";

    String RoomGameTypeChange = "RoomGameTypeChange";
    String RoomGameStart = "RoomGameStart";
    String RoomGameSoonStart = "RoomGameSoonStart";
    String RoomGameDestory = "RoomGameDestory";
    String RoomMicShowChange = "RoomMicShowChange";
    String RoomChatAreaChange = "RoomChatAreaChange";
    String RoomVipMicChange = "RoomVipMicChange";
    String SuddenGameReady = "SuddenGameReady";
    String SuddenGameCancelReady = "SuddenGameCancelReady";
    String SuddenGameRoomUserChange = "SuddenGameRoomUserChange";
    String SuddenGameStart = "SuddenGameStart";
    /**
     * SuperWinnerReward is a separate tag from SuperWinnerNewReward and SuperWinnerNoticeReward
     * above, even though it sits among the SuddenGame tags.
     */
    String SuperWinnerReward = "SuperWinnerReward";
    String SuddenGameSettle = "SuddenGameSettle";
    String RoomFirePower = "RoomFirePower";
    String RoomBomb = "RoomBomb";
    String RoomMicUrlChange = "RoomMicUrlChange";
    String RoomMicUrlReset = "RoomMicUrlReset";
    String RoomMicUsersOrder = "RoomMicUsersOrder";
    String RoomMicLoveShow = "RoomMicLoveShow";
    String RoomMicLoveHide = "RoomMicLoveHide";
    String RoomHideDownMic = "RoomHideDownMic";
    String RoomSendAllMic = "RoomSendAllMic";
    String RoomAllUserGift = "RoomAllUserGift";
    String RoomSendAllMicNotice = "RoomSendAllMicNotice";
    String RoomNoticeChange = "RoomNoticeChange";
    String RoomPaperPlane = "RoomPaperPlane";
    String RoomTitleChange = "RoomTitleChange";
    String RoomAddAdmin = "RoomAddAdmin";
    String RoomDelAdmin = "RoomDelAdmin";
    String RoomUserFollow = "RoomUserFollow";
    String EventUpdateMessage = "EventUpdateMessage";
    String MailMessage = "MailMessage";
    String TopRankInfo = "TopRankInfo";
    /**
     * Both name and value start with a lower-case letter, so "RoomWeekContributionChange" with a
     * capital R would not match.
     */
    String roomWeekContributionChange = "roomWeekContributionChange";

    String UserFriendGameRoom = "UserFriendGameRoom";
    String UserForbidJoinGame = "UserForbidJoinGame";
    String StartPlayerKill = "StartPlayerKill";
    String PlayerKillResult = "PlayerKillResult";
    String PlayerKillScore = "PlayerKillScore";
    String RoomDice = "RoomDice";
    String GiftBoxOverTime = "GiftBoxOverTime";
    String GiftBoxLootAll = "GiftBoxLootAll";
    String CreateGiftBox = "CreateGiftBox";
    String OtherRoomGiftBox = "OtherRoomGiftBox";
    String MasterChangeRoomType = "MasterChangeRoomType";
    String UserCreateRoom = "UserCreateRoom";
    String UserUpMicSoulCp = "UserUpMicSoulCp";
    String UserMicUpdateSoulCp = "UserMicUpdateSoulCp";
    String AgreeSoulCp = "AgreeSoulCp";
    String RejectSoulCp = "RejectSoulCp";
    String TopSoulCpNotice = "TopSoulCpNotice";
    String TopFriendCpNotice = "TopFriendCpNotice";
    /**
     * Gift notices come in Top and Normal pairs for plain, graffiti, lucky-gift and lucky-bag
     * notices, and the Continuity pair exists only for plain gift notices. The two Cp notices
     * above have only a Top form.
     */
    String TopGiftNotice = "TopGiftNotice";
    String NormalGiftNotice = "NormalGiftNotice";
    String ContinuityNormalGiftNotice = "ContinuityNormalGiftNotice";
    String ContinuityTopGiftNotice = "ContinuityTopGiftNotice";
    String NormalGraffitiGiftNotice = "NormalGraffitiGiftNotice";
    String NormalLuckyGiftNotice = "NormalLuckyGiftNotice";
    String NormalLuckyBagNotice = "NormalLuckyBagNotice";
    String TopGraffitiGiftNotice = "TopGraffitiGiftNotice";
    String TopLuckyGiftNotice = "TopLuckyGiftNotice";
    String TopLuckyBagNotice = "TopLuckyBagNotice";

    String RoomTagChange = "RoomTagChange";
    String RoomCountryTagChange = "RoomCountryTagChange";
    /**
     * These tags share the "GameRoom" prefix, while other game tags such as RoomGameStart and
     * UserCreateGuessGame do not, so a test on that prefix catches only this block.
     */
    String GameRoomInvite = "GameRoomInvite";
    String GameRoomDestroy = "GameRoomDestroy";
    String GameRoomJoin = "GameRoomJoin";
    String GameRoomRun = "GameRoomRun";
    String GameRoomRunDelay = "GameRoomRunDelay";
    String GameRoomReady = "GameRoomReady";
    String GameRoomFace = "GameRoomFace";
    String GameRoomText = "GameRoomText";
    String GameRoomNotice = "GameRoomNotice";
    String GameRoomKicked = "GameRoomKicked";
    String GameRoomSettle = "GameRoomSettle";
    String GameRoomBet = "GameRoomBet";
    String GameRoomSendGift = "GameRoomSendGift";
    String GameRoomOverTime = "GameRoomOverTime";
    String GameRoomUserQuit = "GameRoomUserQuit";
    String LevelUpNotice = "LevelUpNotice";
    String LevelUpRoomMessage = "LevelUpRoomMessage";
    String SetSendGiftOtherSide = "SetSendGiftOtherSide";
    String UserCreateGuessGame = "UserCreateGuessGame";
    String LotteryGameOpenPrize = "LotteryGameOpenPrize";
    String StartGuessGame = "StartGuessGame";
    String WinnerGuessGame = "WinnerGuessGame";
    String DrawGuessGame = "DrawGuessGame";
    String LotteryGameWaitOpenPrize = "LotteryGameWaitOpenPrize";
    String LotteryGameHotOption = "LotteryGameHotOption";
    String LotteryGameOptionStar = "LotteryGameOptionStar";
    String MemberCostChange = "MemberCostChange";
    String TopRoomLotteryNotice = "TopRoomLotteryNotice";
    String NormalRoomLotteryNotice = "NormalRoomLotteryNotice";
    String TopRoomCarNotice = "TopRoomCarNotice";
    String TopRoomGashaponNotice = "TopRoomGashaponNotice";
    String TopRoomLotteryGameNotice = "TopRoomLotteryGameNotice";
    String RoomAttrChange = "RoomAttrChange";
    String RoomActivityInvite = "RoomActivityInvite";
    String RedPacketLootAll = "RedPacketLootAll";
    String RoomSubscribeActivityStart = "RoomSubscribeActivityStart";
    String RoomSubscribeActivityEnd = "RoomSubscribeActivityEnd";
    String RoomSubscribeActivityCreate = "RoomSubscribeActivityCreate";
    String RoomSubscribeActivityDisband = "RoomSubscribeActivityDisband";
    String AsyncComplete = "AsyncComplete";
    String NoticeUpdateMessage = "NoticeUpdateMessage";
    String RedPacketNoticeMessage = "RedPacketNoticeMessage";
    String BeginRoomVideoLive = "BeginRoomVideoLive";
    String CloseRoomVideoLive = "CloseRoomVideoLive";
    /**
     * The PK share-chat invite tag contains "Pk", but its answers VideoShareChatRefund and
     * VideoShareChatAgree do not, so a test on "VideoPk" misses them.
     */
    String SendVideoPkInvite = "SendVideoPkInvite";
    String VideoPkInviteRequestExpire = "VideoPkInviteRequestExpire";
    String VideoRankHead = "VideoRankHead";
    String VideoPkScore = "VideoPkScore";
    String VideoPkCloseAnchorSound = "VideoPkCloseAnchorSound";
    String VideoPkOpenAnchorSound = "VideoPkOpenAnchorSound";
    String VideoPkOver = "VideoPkOver";
    String VideoPkEnd = "VideoPkEnd";
    String RefundVideoPkInvite = "RefundVideoPkInvite";
    String AgreeVideoPkInvite = "AgreeVideoPkInvite";
    String VideoPkShareChatInvite = "VideoPkShareChatInvite";
    String VideoShareChatRefund = "VideoShareChatRefund";
    String VideoShareChatAgree = "VideoShareChatAgree";
    String VideoPkShareChatClose = "VideoPkShareChatClose";
    String VideoPkMvp = "VideoPkMvp";
    String VideoPkClose = "VideoPkClose";
    String ApplyPlayRoomGame = "ApplyPlayRoomGame";
    String MedalLevelEnd = "MedalLevelEnd";
    String RoomSoulGemGift = "RoomSoulGemGift";
    /**
     * Like roomWeekContributionChange, this value starts with a lower-case letter and must be
     * matched that way.
     */
    String confessionGift = "confessionGift";
    String SendRoomRedPacket = "SendRoomRedPacket";
    String SendRoomLuckyGift = "SendRoomLuckyGift";
    String NewUserJoinRoomReward = "NewUserJoinRoomReward";
    String StayRoomReward = "StayRoomReward";
    String RoomGraffitiGiftAllMic = "RoomGraffitiGiftAllMic";
    String LeaveCardTable = "LeaveCardTable";
}
