/*
 * Holds friend-related error codes as public static final int constants. All but one are formed by
 * adding an offset to BASE_FRIEND_ERROR (10000); USER_FORBID_PUBLISH_TRENDS is a literal. The
 * class has no methods or state. The values are compile-time constants, so Java copies them into
 * any class that reads them, and a changed value only reaches code that is recompiled.
 */
package com.lee.module_base.base.config;

public class FriendErrorCode {

    /**
     * Base of the friend range; each offset code below is this plus a small number, for example
     * IS_BLACK is 10000 + 7 = 10007.
     */
    public static final int BASE_FRIEND_ERROR = 10000;
    public static final int APPLY_ERROR = BASE_FRIEND_ERROR + 1;
    public static final int FRIEND_NO_FRIEND_ERROR = BASE_FRIEND_ERROR + 2;
    public static final int FRIEND_APPLY_SELF_ERROR = BASE_FRIEND_ERROR + 3;
    public static final int LIMIT_FRIEND_ERROR = BASE_FRIEND_ERROR + 4;
    public static final int MAX_LIMIT_APPLY_FRIEND_ERROR = BASE_FRIEND_ERROR + 5;
    public static final int FRIEND_APPLY_ERROR = BASE_FRIEND_ERROR + 6;
    public static final int IS_BLACK = BASE_FRIEND_ERROR + 7;
    public static final int AGREE_FRIEND_NO_APPLY = BASE_FRIEND_ERROR + 8;
    public static final int IS_FRIEND_ERROR = BASE_FRIEND_ERROR + 9;
    public static final int LIKE_NOT_FOUND = BASE_FRIEND_ERROR + 10;
    public static final int FRIEND_DISTURB = BASE_FRIEND_ERROR + 11;
    public static final int AGREE_ERROR = BASE_FRIEND_ERROR + 12;
    public static final int REGECT_ERROR = BASE_FRIEND_ERROR + 13;
    public static final int DATABASE_ERROR = BASE_FRIEND_ERROR + 14;
    public static final int MESSAGE_ERROR = BASE_FRIEND_ERROR + 15;


    public static final int CANCEL_ERROR = BASE_FRIEND_ERROR + 16;
    public static final int IS_BLACK_USER = BASE_FRIEND_ERROR + 17;

    public static final int MESSAGE_NULL_ERROR = BASE_FRIEND_ERROR + 20;
    public static final int SEND_GIFT_ERROR = BASE_FRIEND_ERROR + 21;

    /**
     * Declared ahead of FRIEND_LIST_ERROT but numbered after it (10023 here, 10022 on the next
     * line), so source order is not numeric order.
     */
    public static final int USER_FRIEND_ERROR = BASE_FRIEND_ERROR + 23;
    public static final int FRIEND_LIST_ERROT = BASE_FRIEND_ERROR + 22;
    public static final int FRIEND_CP_INTIMACY = BASE_FRIEND_ERROR + 24;
    public static final int FRIEND_CP_GIFT_ERROR = BASE_FRIEND_ERROR + 25;
    public static final int FRIEND_APPLY_CP_ERROR = BASE_FRIEND_ERROR + 26;
    public static final int FRIEND_HAS_CP_ERROR = BASE_FRIEND_ERROR + 27;

    public static final int FRIEND_FRIEND_HAS_CP_ERROR = BASE_FRIEND_ERROR + 28;
    public static final int FRIEND_NO_APPLY_CP_ERROR = BASE_FRIEND_ERROR + 29;
    public static final int FRIEND_CP_ERROR = BASE_FRIEND_ERROR + 30;
    public static final int FRIEND_FORBID_ERROR = BASE_FRIEND_ERROR + 31;
    public static final int FRIEND_CANCEL_ERROR = BASE_FRIEND_ERROR + 32;

    /**
     * The offsets jump from 32 to 125, so this and the next two codes are 10125, 10126 and 10127.
     */
    public static final int TOTAL_MAX_LIMIT_FRIEND_ERROR = BASE_FRIEND_ERROR + 125;
    public static final int FRIEND_MAX_LIMIT_FRIEND_ERROR = BASE_FRIEND_ERROR + 126;

    public static final int MAX_LIMIT_FRIEND_ERRORs = BASE_FRIEND_ERROR + 127;




    //发布动态禁言
    public static final int USER_FORBID_PUBLISH_TRENDS = 400006;
}
