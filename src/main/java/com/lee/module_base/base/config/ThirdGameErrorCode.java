/*
 * Third-party game error codes built as BASE_THIRD_GAME_ERROR plus offsets 1 through 15, so they
 * run without gaps from 350001 to 350015. The class holds only constants. Because they are
 * compile-time ints, they are copied into the classes that use them, so changing one needs those
 * classes rebuilt.
 */
package com.lee.module_base.base.config;

/**
 * @desc: 第三方游戏错误码：35X
 */
public class ThirdGameErrorCode {

    /**
     * Public base of the range, unlike the private bases in the task and video PK code classes;
     * for example GAME_KICKED_USER_NO_RIGHTS_ERROR is 350000 + 15 = 350015.
     */
    public static final int BASE_THIRD_GAME_ERROR = 350000;
    /** 用户游戏类型错误 */
    public static final int THIRD_GAME_TYPE_ERROR = BASE_THIRD_GAME_ERROR + 1;
    /** 用户不是观察者 */
    public static final int USER_NOT_WATCHER = BASE_THIRD_GAME_ERROR + 2;
    /** 游戏已经开始了，不能重置游戏 */
    public static final int GAME_ROOM_IS_RUNNING = BASE_THIRD_GAME_ERROR + 3;
    /** 房间游戏人数达到上限 */
    public static final int GAME_ROOM_PLAYER_FULL = BASE_THIRD_GAME_ERROR + 4;
    /** 找不到游戏房间 */
    public static final int GAME_ROOM_NOT_FOUND = BASE_THIRD_GAME_ERROR + 5;
    /** 游戏房间未准备就绪 */
    public static final int GAME_ROOM_NOT_READY = BASE_THIRD_GAME_ERROR + 6;
    /** 用户已在其它游戏房间 */
    public static final int USER_IN_PREVIOUS_GAME_ROOM = BASE_THIRD_GAME_ERROR + 7;
    /** 用户不在游戏房间 */
    public static final int USER_NOT_IN_GAME_ROOM = BASE_THIRD_GAME_ERROR + 8;
    /** 房间未运行 */
    public static final int GAME_ROOM_NOT_RUN = BASE_THIRD_GAME_ERROR + 9;
    /** 游戏房间配置错误 */
    public static final int GAME_CONFIG_ERROR = BASE_THIRD_GAME_ERROR + 10;
    /** 超出游戏最大开局数 */
    public static final int GAME_MAX_RESET_ERROR = BASE_THIRD_GAME_ERROR + 11;
    /** 玩家升级错误 */
    public static final int GAME_UPGRADE_ERROR = BASE_THIRD_GAME_ERROR + 12;
    /** 不是房主 */
    public static final int GAME_NOT_CREATOR_ERROR = BASE_THIRD_GAME_ERROR + 13;
    /** 该用户不在房间中 */
    public static final int GAME_NOT_IN_ROOM_ERROR = BASE_THIRD_GAME_ERROR + 14;
    /** 你没有权限踢该用户 */
    public static final int GAME_KICKED_USER_NO_RIGHTS_ERROR = BASE_THIRD_GAME_ERROR + 15;

}
