package com.lee.module_base.base.config;

/**
 * @desc 房间异常码：14X
 */
public class RoomErrorCode {

    /** 房间基础异常 */
    public static final int ROOM_ERROR = 140000;
    /** 房间未创建 */
    public static final int ROOM_CREATE_ERROR = 140001;
    /** 不是房主不能修改房间信息 */
    public static final int ROOM_NOT_MASTER = 140002;
    /** 房间信息为空 */
    public static final int ROOM_INFO_ERROR = 140003;
    /** 用户不存在 */
    public static final int ROOM_USER_NOT_EXIST = 140004;
    /** 麦位已被占用 */
    public static final int ROOM_MIC_USER_USE = 140005;
    /** 您已经在麦上 */
    public static final int ROOM_USER_ON_MIC = 140006;
    /** 您不在麦上 */
    public static final int ROOM_USER_NOT_USE_MIC = 140007;
    /** 房间锁定密码错误 */
    public static final int ROOM_LOCK_STATE_ERROR = 140008;
    /** 房间权限错误 */
    public static final int ROOM_RIGHTS_ERROR = 140009;
    /** 房主不能上麦 */
    public static final int ROOM_MASTER_MIC_ERROR = 140010;
    /** 麦位锁定错误 */
    public static final int ROOM_MIC_LOCK_STATE_ERROR = 140011;
    /** 只有一个未锁定的麦位 */
    public static final int ROOM_ONE_MIC_NOT_LOCK_ERROR = 140012;
    /** 麦位不存在 */
    public static final int ROOM_MIC_NUMBER_NOT_EXIST_ERROR = 140013;
    /** 麦位状态异常 */
    public static final int ROOM_MIC_STATE_ERROR = 140014;
    /** 不能频繁邀请用户上麦 */
    public static final int ROOM_INVITE_FREQUENTLY_ERROR = 140015;
    /** 消息类型错误 */
    public static final int ROOM_ERROR_MSG_TYPE = 140016;
    /** 没有开通此功能 */
    public static final int ROOM_NO_OPEN_ERROR = 140017;
    /** 被拉黑的用户不能进入房间 */
    public static final int ROOM_BLACK_USER_ERROR = 140018;
    /** 被踢出的用户 */
    public static final int ROOM_KICKED_USER_ERROR = 140019;
    /** 被踢出的用户还未过期 */
    public static final int ROOM_KICKED_USER_NOT_JOIN = 140020;
    /** 房间状态错误 */
    public static final int ROOM_STATE_ERROR = 140021;
    /** 房间锁定密码为空 */
    public static final int ROOM_LOCK_CIPHER_ERROR = 140022;
    /** 房间不存在 */
    public static final int ROOM_NO_EXIST_ERROR = 140023;
    /** 已经达到最大麦位数 */
    public static final int ROOM_MIC_NUMBER_ERROR = 140024;
    /** 已经达到最大管理员数 */
    public static final int MAX_ADMIN_ERROR = 140025;
    /** 房间封面不存在 */
    public static final int ROOM_PIC_URL_NOT_FOUND = 140026;
    /** 连麦用户不能超过5个 */
    public static final int ROOM_LIAN_MAI_USER_COUNT_ERROR = 140027;
    /** 不能关注自己 */
    public static final int ROOM_FOLLOW_SELF_ERROR = 140028;

    /** 用户还没有下麦，不能发表情 */
    public static final int ROOM_USER_SEND_SPECIAL_FACE_ERROR = 140029;
    /** 房主不能踢出麦位除匹配外 */
    public static final int ROOM_MASTER_NOT_KICKED_MIC_ERROR = 140030;
    /** 你不能禁言房主的人 */
    public static final int ROOM_MASTER_NOT_BAN_ERROR = 140031;


    /** 你无权限召回此人上麦 */
    public static final int ROOM_USER_KICK_MIC_ERROR = 140032;
    /** 用户已被该房间禁言，请勿重复禁言 */
    public static final int ROOM_USER_BAN_ERROR = 140033;
    /** 当前房间聊天功能关闭，原因：房主禁言中 */
    public static final int ROOM_CHAT_AREA_CLOSE_ERROR = 140034;
    /** 房间类型错误 */
    public static final int ROOM_TYPE_ERROR = 140035;
    /** 房间使用状态错误 */
    public static final int ROOM_USAGE_STATE_ERROR = 140036;
    /** 用户封禁状态错误 */
    public static final int ROOM_USER_NOT_BANNED_STATE_ERROR = 140037;
    /** 房间已封禁 */
    public static final int ROOM_IS_BANNED = 140038;
    /** 用户不在房间 */
    public static final int ROOM_IS_NOT_JOIN = 140047;




    /** 重复举手申请*/
    public static final int ROOM_APPLY_UP_MIC_REPEAT = 140053;
    /** 举手申请上麦 */
    public static final int ROOM_APPLY_UP_MIC = 140054;

    /**申请上麦取消*/
    public static final int ROOM_APPLY_UP_MIC_CANCELED=140055;
    /**禁止用户使用房间信息*/
    public static final int USER_FORBID_ROOM_SEND_MESSAGE=140056;
    /**禁止用户加入房间*/
    public static final int USER_FORBID_JOIN_ROOM=140057;
    /**禁止用户上麦*/
    public static final int USER_FORBID_UP_MIC=140058;
    /**禁用户踢别人*/
    public static final int USER_FORBID_KICKED_USER=140059;
    /**主播不能把房间关闭*/
    public static final int ROOM_APPLY_CLOSE_FOR_HOST=140062;

    /**主播上线*/
    public static final int ROOM_APPLY_ON_LINE=140063;


}
