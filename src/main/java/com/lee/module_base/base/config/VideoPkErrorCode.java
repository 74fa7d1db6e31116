/*
 * Video PK error codes formed from a private base of 540000 plus offsets 1 to 10, giving the
 * unbroken range 540001 to 540010. The blacklist cases get separate codes depending on who blocked
 * whom, or whether users tried to block themselves.
 */
package com.lee.module_base.base.config;

/**
 * @desc 视频连麦错误码->54x
 */
public class VideoPkErrorCode {

    /**
     * Private, so only the sums are visible outside; VIDEO_PK_IS_BLACK_USER_YOU_ERROR, for
     * example, is 540000 + 10 = 540010.
     */
    private static final int BASE_VIDEO_PK_ERROR = 540000;
    /** 当前房间主播无待确认的视频连麦请求 */
    public static final int VIDEO_PK_NO_PROGRESS_ERROR = BASE_VIDEO_PK_ERROR + 1;
    /** 您来迟了，您发起的视频连麦请求已经过期 */
    public static final int VIDEO_PK_REQUEST_EXPIRE_ERROR = BASE_VIDEO_PK_ERROR + 2;

    /** 当前正在pk的主播不存在 */
    public static final int VIDEO_LIVING_NOT_FOUND_ERROR = BASE_VIDEO_PK_ERROR + 3;

    /** 被您拉黑的主播不能视频pk  */
    public static final int VIDEO_PK_IN_BLACK_ANCHORS_ERROR = BASE_VIDEO_PK_ERROR + 4;
    /** 当前pk停止中 */
    public static final int VIDEO_PK_PROGRESS_ERROR = BASE_VIDEO_PK_ERROR + 5;
    /** 当前房间状态非直播状态，不能发起视频连麦请求 */
    public static final int VIDEO_PK_CURRENT_ROOM_NO_LIVING_STATE_ERROR = BASE_VIDEO_PK_ERROR + 6;
    /** 被邀请主播请重新登录房间，才能接收请求 */
    public static final int VIDEO_PK_INVITE_USER_NO_RECEIVE_INVITE_ERROR = BASE_VIDEO_PK_ERROR + 7;
    /** 当前用户，已在您的黑名单内 */
    public static final int VIDEO_PK_IS_BLACK_USER_ERROR = BASE_VIDEO_PK_ERROR + 8;
    /** 当前用户，已将您加入黑名单 */
    public static final int VIDEO_PK_IS_BLACK_USER_PK_ERROR = BASE_VIDEO_PK_ERROR + 9;
    /** 您不能把自己加入黑名单 */
    public static final int VIDEO_PK_IS_BLACK_USER_YOU_ERROR = BASE_VIDEO_PK_ERROR + 10;



}
