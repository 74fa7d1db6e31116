/*
 * Wraps the Adjust SDK: init configures and starts it, and onPause and onResume forward activity
 * lifecycle. Each event method builds an AdjustEvent from a token, attaches the user id as a
 * callback parameter and sends it with trackEvent. Tokens are either fixed inside a method or
 * taken from the constants below and passed to setEvent or sendGoods.
 */
package com.lee.module_base.utils;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.lee.module_base.base.manager.UserManager;

/**
 * 打点
*
*/

public class AdjustUtils {

    /**
     * Event tokens for setEvent and sendGoods; the other event methods hardcode their own token.
     */
    public static final String EVENT_TOKEN_SENDMESSAGE = "67uipy";
    public static final String EVENT_TOKEN_SENDGIFT = "kiirhl";
    public static final String EVENT_TOKEN_CREATEROOM = "svb6nf";
    public static final String EVENT_TOKEN_UPMIC = "qp4it9"; //上麦
    public static final String EVENT_VALUABLE_GIFTS = "tkszi9"; //非0豆礼物
    public static final String EVENT_VALUABLE_GIFTS_VALUE = "46bqk5"; //非0豆礼物值
    public static final String EVENT_CHUAN_YIN_TOKEN = "10hszuc1";
    public static final String EVENT_SEND_GIFT_VALUE = "ulqmoc";

    public static void init(Context context) {
        // 创建app
        AdjustConfig config = new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN","production");
        // 配置log
        config.setLogLevel(LogLevel.VERBOSE);
        config.setSendInBackground(true);
        // This call comes after the VERBOSE one, so WARN is the level the config keeps.
        config.setLogLevel(LogLevel.WARN);
        // Delays the SDK start by 5.5 seconds after onCreate.
        config.setDelayStart(5.5);
        Adjust.onCreate(config);
    }

    public static void onPause() {
        Adjust.onPause();
    }

    public static void onResume() {
        Adjust.onResume();
    }

    public static void register(String userId){
        AdjustEvent adjustEvent = new AdjustEvent("oa9dvm");

        //设置事件属性
        adjustEvent.addCallbackParameter("userId", userId);

        //上报事件
        Adjust.trackEvent(adjustEvent);
    }

    public static void playselfgame(String userId){
        AdjustEvent adjustEvent = new AdjustEvent("4iv1co");

        //设置事件属性
        adjustEvent.addCallbackParameter("userId", userId);

        //上报事件
        Adjust.trackEvent(adjustEvent);
    }

    public static void recharge(String userId, String orderId, double currentrevenue){
        AdjustEvent adjustEvent = new AdjustEvent("4imvon");

        //设置事件属性
        adjustEvent.addCallbackParameter("userId", userId);
        // orderId goes into the callback parameters and also, wrapped in braces, into the event's
        // order id. Revenue is always reported in USD.
        adjustEvent.addCallbackParameter("orderId", orderId);

        //设置事件收益
        adjustEvent.setRevenue(currentrevenue, "USD");

        //设置事件交易id
        adjustEvent.setOrderId("{"+orderId+"}");

        //上报事件
        Adjust.trackEvent(adjustEvent);
    }

    public static void joinroom(String userId){
        AdjustEvent adjustEvent = new AdjustEvent("2mx1y0");

        //设置事件属性
        adjustEvent.addCallbackParameter("userId", userId);

        //上报事件
        Adjust.trackEvent(adjustEvent);
    }

    public static void setEvent(String token , String userId){
        AdjustEvent adjustEvent = new AdjustEvent(token);
        adjustEvent.addCallbackParameter("userId",userId);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Reads the user id from UserManager instead of taking it as an argument. A zero price sends
     * only the user id. Otherwise revenue is price/900.0 USD, so 900 reports 1.0 and 450 reports
     * 0.5.
     */
    public static void sendGoods(String goodsToken,int price){
        String userId = String.valueOf(UserManager.getInstance().getUserId());
        AdjustEvent adjustEvent = new AdjustEvent(goodsToken);
        adjustEvent.addCallbackParameter("userId",userId);
        if(price!=0){
            adjustEvent.addCallbackParameter("price", String.valueOf(price));
            adjustEvent.setRevenue(price/900.0, "USD");
        }
        Adjust.trackEvent(adjustEvent);
    }
}
