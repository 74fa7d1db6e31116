/*
 * Game error codes written as literal ints rather than as offsets from BASE_GAME_ERROR. Most sit
 * in the 200000 range, but GAME_COIN_INSUFFICIENT is 70101, outside it.
 */
package com.lee.module_base.base.config;

/**
 * @desc: 游戏的错误码
 */
public class GameErrorCode {

    /** 游戏基础错误码 */
    public static final int BASE_GAME_ERROR = 200000;
    /** 签名错误 */
    public static final int SIGN_ERROR = 200001;
    /** 游戏不存在 */
    public static final int GAME_NOT_FOUND = 200002;
    /** 超级胜利者不存在 */
    public static final int SUPER_WINNER_NOT_FOUND = 200003;
    /** 用户已经参加过超级胜利者 */
    public static final int USER_HAVE_JOINED_SUPER_WINNER = 200004;
    /** 超级胜利者已经达到最大份数 */
    public static final int SUPER_WINNER_MAX_COUNT = 200005;
    /** 用户份数不足 */
    public static final int SUPER_WINNER_USER_COUNT_ERROR = 200006;
    /** 用户无权限  */
    public static final int USER_NO_RIGHTS = 200007;

    /** 打赏金额不足*/
    public static final int GAME_COIN_INSUFFICIENT=70101;

    /** 超级胜利者状态错误 */
    public static final int SUPER_WINNER_STATE_ERROR = 200008;

    /**
     * Numbering resumes at 200012 after SUPER_WINNER_STATE_ERROR (200008). GAME_NOT_FOUNT_ERROR
     * (200014) is a separate value from GAME_NOT_FOUND (200002).
     */
    public static final int GAME_CHECK_JOIN_ERROR=200012;
    public static final int GAME_MATCH_ERROR=200013;
    public static final int GAME_NOT_FOUNT_ERROR=200014;


}
