package com.lee.module_base.base.config;

/**
 * @desc 用户异常码：12X
 */
public class UserErrorCode {

    /** 用户异常 */
    public static final int BASE_USER_ERROR = 120000;
    /** 完善资料 */
    public static final int USER_FILL_INFO = BASE_USER_ERROR + 0;
    /** 登录异常 */
    public static final int LOGIN_ERROR = BASE_USER_ERROR + 1;
    /** token无效 */
    public static final int USER_TOKEN_ERROR = BASE_USER_ERROR + 2;
    /** 登录信息不正确 */
    public static final int LOGIN_OR_PASSWORD_ERROR = BASE_USER_ERROR + 3;
    /** 登录信息为空 */
    public static final int LOGIN_IS_NULL_ERROR = BASE_USER_ERROR + 4;
    /** 登录密码为空 */
    public static final int PASSWORD_IS_NULL_ERROR = BASE_USER_ERROR + 5;
    /** 原密码为空 */
    public static final int OLD_PASSWORD_IS_NULL_ERROR = BASE_USER_ERROR + 6;
    /** 新密码为空 */
    public static final int NEW_PASSWORD_IS_NULL_ERROR = BASE_USER_ERROR + 7;
    /** 原密码不正确 */
    public static final int OLD_PASSWORD_ERROR = BASE_USER_ERROR + 8;
    /** 第三方账号登陆出错 */
    public static final int LOGIN_THIRD_ERROR = BASE_USER_ERROR + 9;
    /** 第三方密钥错误 */
    public static final int LOGIN_THIRD_KEY_ERROR = BASE_USER_ERROR + 10;

    /** 用户不存在 */
    public static final int USER_NO_EXISTS_ERROR = BASE_USER_ERROR + 11;
    /** 当前未绑定邮箱 */
    public static final int EMAIL_NO_EXISTS_ERROR = BASE_USER_ERROR + 12;
    /** 当前已绑定邮箱 */
    public static final int EMAIL_EXISTS_ERROR = BASE_USER_ERROR + 13;
    /** 用户已完善过资料 */
    public static final int USER_FILL_EXIST_ERROR = BASE_USER_ERROR + 14;
    /** 用户不存在或被封号 */
    public static final int ALUM_NOT_EXIST_ERROR = BASE_USER_ERROR + 15;
    /** 超最大相册数量 */
    public static final int ALUM_MAX_ERROR = BASE_USER_ERROR + 16;
    /** 图形验证码错误 */
    public static final int IMAGE_VERIFY_ERROR = BASE_USER_ERROR + 17;
    /** 用户身份异常 */
    public static final int USER_TYPE_ERROR = BASE_USER_ERROR + 18;
    /** 用户被禁用 */
    public static final int USER_FORBID_ERROR = BASE_USER_ERROR + 19;
    /** 用户个人装扮已装备 */
    public static final int SURFING_CODE_NULL_ERROR = BASE_USER_ERROR + 20;

    /** 您当前等级无此权利 */
    public static final int NO_PERFORM_RIGHTS = BASE_USER_ERROR + 21;

    /** 用户验证码发送过于频繁 */
    public static final int USER_FREQUENTLY_SEND_VERIFY_CODE_ERROR = BASE_USER_ERROR + 22;
    /** 用户登录信息错误 */
    public static final int USER_LOGIN_INFO_ERROR = BASE_USER_ERROR + 23;
    /** 验证码不匹配 */
    public static final int USER_VERIFY_CODE_NO_MATCH_ERROR = BASE_USER_ERROR + 24;
    /** 验证码发送失败 */
    public static final int USER_VERIFY_CODE_SEND_ERROR = BASE_USER_ERROR + 25;
    /** 达到最大验证码次数 */
    public static final int USER_VERIFY_CODE_MAX_COUNT_ERROR = BASE_USER_ERROR + 26;
    /** 用户装备赠送数量不足 */
    public static final int USER_EQUIP_SEND_COUNT_ERROR = BASE_USER_ERROR + 27;

    /** 帐户已注销 */
    public static final int USER_ACCOUNT_LOG_OFF = BASE_USER_ERROR + 51;

    /** 性别修改错误 */
    public static final int USER_CHANGE_SEX_ERROR = BASE_USER_ERROR + 57;
    /** ime黑名单 */
    public static final int IMEI_FORBID_ERROR = BASE_USER_ERROR + 55;

    /** 绑定账号重试登录签名错误 */
    public static final int BIND_ACCOUNT_LOGIN_SIGN_ERROR = BASE_USER_ERROR + 80;
    /** 发送验证码签名错误 */
    public static final int SEND_VERIFY_CODE_SIGN_ERROR = BASE_USER_ERROR + 70;
    /** 签名过期 */
    public static final int SIGN_EXPIRE_ERROR = BASE_USER_ERROR + 71;
    /** 电话黑名单 */
    public static final int TEL_PHONE_BLOCK_ERROR = BASE_USER_ERROR + 72;
    /** 该账号已注册,请直接登录 */
    public static final int USER_ACCOUNT_EXIST_ERROR = BASE_USER_ERROR + 73;
    /** 账号格式不正确 */
    public static final int USER_ACCOUNT_REGEX_ERROR = BASE_USER_ERROR + 74;
    /** 密码格式不正确 */
    public static final int USER_PASSWORD_REGEX_ERROR = BASE_USER_ERROR + 75;
    /** 账号未注册 */
    public static final int USER_BIND_ACCOUNT_NOT_FOUND_ERROR = BASE_USER_ERROR + 76;
    /** 该账号输入次数过多 */
    public static final int USER_PASSWORD_MAX_COUNT_ERROR = BASE_USER_ERROR + 77;
    /** 账号或密码错误 */
    public static final int USER_LOGIN_BIND_ACCOUNT_PASSWORD_ERROR = BASE_USER_ERROR + 78;

    /** 发送验证码次数达到上限 */
    public static final int SEND_VERIFY_CODE_TRIGGER_RISK_ERROR = BASE_USER_ERROR + 86;
    /** 当前渠道该IMEI有多个账户,请使用注册的账户进行登录 */
    public static final int IMEI_IP_LOGIN_ACCOUNT_MAX_COUNT_ERROR = BASE_USER_ERROR + 87;

    /** 中国地区不允许登陆 */
    public static final int USER_CHINA_NOT_ALLOW_LOGIN = BASE_USER_ERROR + 88;
    /** 新旧密码相同 */
    public static final int USER_PASSWORD_SAME = BASE_USER_ERROR + 89;
    /** 请输入图形验证码 */
    public static final int USER_NOT_INPUT_IMAGE_VERIFY_ERROR = BASE_USER_ERROR + 90;
    /** 图片验证码错误 */
    public static final int USER_INPUT_IMAGE_VERIFY_CODE_ERROR = BASE_USER_ERROR + 91;
    /** * 您的设备已被封禁，有问题请联系客服 */
    public static final int DEVICE_FREEZE_ERROR = BASE_USER_ERROR + 92;


}
