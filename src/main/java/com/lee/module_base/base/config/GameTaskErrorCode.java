/*
 * Game task result codes, each the private base 5300000 plus a step of one, running from 5300001
 * to 5300007.
 */
package com.lee.module_base.base.config;

/**
 * @desc 任务返回码
 */
public class GameTaskErrorCode {


    /**
     * Private, so other classes see only the derived codes; for example USER_HAS_SIGN is 5300000 +
     * 7 = 5300007.
     */
    private static final int BASE_GAME_TASK_ERROR = 5300000;

    /** 任务已完成 */
    public static final int TASK_COMPIETED = BASE_GAME_TASK_ERROR + 1;

    /** 任务未完成 */
    public static final int TASK_UN_FINISH = BASE_GAME_TASK_ERROR + 2;

    /** 任务未找到 */
    public static final int TASK_NOT_FOUND = BASE_GAME_TASK_ERROR + 3;

    /** 任务还没有到开始时间  */
    public static final int TASK_NOT_BEGIN = BASE_GAME_TASK_ERROR + 4;

    /** 任务已经结束  */
    public static final int TASK_AIREADY_END = BASE_GAME_TASK_ERROR + 5;

    /** 任务已经领取  */
    public static final int TASK_RECEIVE_AWARD_ERROR = BASE_GAME_TASK_ERROR + 6;

    /** 用户已经签到  */
    public static final int USER_HAS_SIGN = BASE_GAME_TASK_ERROR + 7;


}
