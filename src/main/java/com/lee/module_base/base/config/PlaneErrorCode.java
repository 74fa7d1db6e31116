package com.lee.module_base.base.config;

/**
 * @desc 飞机错误码
 */
public class PlaneErrorCode {


    /** 飞机基础错误码：25 */
    private static final int BASE_PLANE_ERROR = 250000;
    /** 失败 */
    public static final int FAILURE = BASE_PLANE_ERROR + 1;
    /** 发送的太频繁 */
    public static final int FREQUENTLY = BASE_PLANE_ERROR + 2;
    /** 没有麦位了 */
    public static final int NO_MIC = BASE_PLANE_ERROR + 3;
    /** 等级太低 */
    public static final int LEVEL_LOW = BASE_PLANE_ERROR + 4;
    /** 财富、魅力值小于等于 0 */
    public static final int RICH_CHARM_LOW = BASE_PLANE_ERROR + 5;
    /** 禁止发飞机 */
    public static final int FORBIDDEN_SEND_PLANE = BASE_PLANE_ERROR + 6;
}
