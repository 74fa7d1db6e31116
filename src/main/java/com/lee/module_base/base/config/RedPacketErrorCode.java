package com.lee.module_base.base.config;

/**
 * @desc 红包错误码：50X
 */
public class RedPacketErrorCode {


    /** 红包基础错误 */
    public static final int RED_PACKET_ERROR = 500000;
    /** 红包最大金币数错误 */
    public static final int RED_PACKET_MAX_GOLD_ERROR = RED_PACKET_ERROR + 1;
    /** 红包最小金币数错误 */
    public static final int RED_PACKET_MIN_GOLD_ERROR = RED_PACKET_ERROR + 2;
    /** 每天发送红包最大值错误 */
    public static final int RED_PACKET_TODAY_GOLD_ERROR = RED_PACKET_ERROR + 3;

    /** 已领取过红包 */
    public static final int RED_PACKET_RECEIVED_ERROR = RED_PACKET_ERROR + 4;
    /** 红包类型错误 */
    public static final int RED_PACKET_TYPE_ERROR = RED_PACKET_ERROR + 5;

    /** 还没有抢红包 */
    public static final int RED_PACKET_NOT_ROB = RED_PACKET_ERROR + 6;

    /** 过期了 */
    public static final int RED_PACKET_HAD_EXPIRE = RED_PACKET_ERROR + 7;
    /** 已经被抢完了 */
    public static final int RED_PACKET_LOOT_ALL = RED_PACKET_ERROR + 8;
    /** 发的红包份数与金币数不匹配 */
    public static final int RED_PACKET_COUNT_ERROR = RED_PACKET_ERROR + 9;

    /** 抢红包成功，但是金麦还未到账，稍等再查看，请勿重复领取 */
    public static final int RED_PACKET_ROB_SUCCESS = RED_PACKET_ERROR + 10;


}
