/*
 * Builds the analytics event objects that ReportUtils turns into JSON and posts. Each static
 * factory fills a fresh HashMap of extra attributes, picks the action and optional business and id
 * values, and calls a constructor, which stamps the current time. Several factories read live
 * state when they are called: the user id from UserManager and the room, game, round and ticket
 * values from AudioRoomManager. A game uuid is kept in SPUtils under "game_uuid" so it survives
 * between calls.
 */
package com.lee.module_base.api.report;

import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportBean {
    /**
     * The event name: a ReportPoint constant or a string from the caller, depending on the
     * factory.
     */
    private String action;
    /**
     * Stays null unless the three-argument constructor is used; factories put a category such as
     * "GooglePlay", "WS", "LANGUAGE" or a ReportPoint constant here.
     */
    private String business;
    /**
     * Milliseconds since the epoch at construction; only the no-argument constructor leaves it 0.
     */
    private long clientTime;
    /**
     * Stays 0 unless the id constructor is used, and then holds whatever the factory passes: a
     * caller id, the current user id or, in rtcSdkType, the SDK type.
     */
    private long id;
    /**
     * A new map for each factory call; stays null for setPoint(action) and for the no-argument
     * constructor.
     */
    private Map<String, Object> extern;

    /**
     * HashMap accepts a null key or value, so a null value is stored as is rather than rejected.
     */
    public static ReportBean setPoint(String key, String value, String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put(key, value);
        return new ReportBean(action, extern);
    }


    /**
     * If key2 equals key, the second put replaces the first, leaving one entry holding value2.
     */
    public static ReportBean setPoint(String key, String value, String key2, String value2, String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put(key, value);
        extern.put(key2, value2);
        return new ReportBean(action, extern);
    }

    /**
     * The int goes in as its decimal string, so value 7 becomes "7" rather than a number.
     */
    public static ReportBean setPoint(String key, int value, String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put(key, value + "");
        return new ReportBean(action, extern);
    }

    public static ReportBean setPoint(String key, int value, String key2, String value2, String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put(key, value + "");
        extern.put(key2, value2);
        return new ReportBean(action, extern);
    }

    /**
     * Insertion order settles duplicate keys: with key "Code", value 1 and code 500, "Code" ends
     * as "500"; with key2 "Code", value2 overwrites the code because it is put last.
     */
    public static ReportBean setPoint(String key, int value, String key2, String value2, int code, String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put(key, value + "");
        extern.put("Code", code + "");
        extern.put(key2, value2);
        return new ReportBean(action, extern);
    }

    public static ReportBean setPoint(String key ,String value, String key2, String value2, String key3, String value3, String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put(key, value);
        extern.put(key2, value2);
        extern.put(key3, value3);
        return new ReportBean(action, extern);
    }

    /**
     * "Code" is put last here, so the code argument wins over any of the three keys that is also
     * "Code".
     */
    public static ReportBean setPoint(String key ,String value, String key2, String value2, String key3, String value3,  int code, String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put(key, value);
        extern.put(key2, value2);
        extern.put(key3, value3);
        extern.put("Code", code + "");
        return new ReportBean(action, extern);
    }

    /**
     * The event goes out with action ERROR and business "GooglePlay"; the code is sent as a
     * string, e.g. 403 becomes "403".
     */
    public static ReportBean getGooglePlay(String message, int code) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("Message", message);
        extern.put("Code", code + "");
        return new ReportBean(ReportPoint.ERROR, "GooglePlay", extern);
    }

    /**
     * The business argument becomes the action and WEB_EMBEDDING_POINT becomes the business;
     * TakeTime stays a boxed Long, not a string.
     */
    public static ReportBean getTakeTime(String message, int code, long takeTime, String business) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("Message", message);
        extern.put("Code", code + "");
        extern.put("TakeTime", takeTime);
        return new ReportBean(business, ReportPoint.WEB_EMBEDDING_POINT, extern);
    }

    /**
     * Same shape as getTakeTime but with a fixed action, and the keys here are lower case
     * ("takeTime" rather than "TakeTime").
     */
    public static ReportBean getRoomNetBreak(int reconnectType, long takeTime) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("reconnect_type", reconnectType + "");
        extern.put("takeTime", takeTime);
        return new ReportBean("room_reconnect", ReportPoint.WEB_EMBEDDING_POINT, extern);
    }

    /**
     * The caller's business string becomes the action and "LANGUAGE" the business; the message key
     * here is lower case.
     */
    public static ReportBean getLanguage(String message, int code, String business) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("message", message);
        extern.put("Code", code + "");
        return new ReportBean(business, "LANGUAGE", extern);
    }

    public static ReportBean getWS(String message, int code) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("Message", message);
        extern.put("Code", code + "");
        return new ReportBean(ReportPoint.ERROR, "WS", extern);
    }

    /**
     * Carries only action and clientTime; business and extern are null and id is 0.
     */
    public static ReportBean setPoint(String action) {
        return new ReportBean(action);
    }

    /**
     * The action argument ends up in the business field, with ERROR as the action; Code is stored
     * as a boxed Integer, not a string, and uuid is the user id at call time, turned into a
     * string.
     */
    public static ReportBean ReportError(String action, String message, int code) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("uuid", UserManager.getInstance().getUserId() + "");
        extern.put("Message", message);
        extern.put("Code", code);
        return new ReportBean(ReportPoint.ERROR, action, extern);
    }

    /**
     * The event goes out with AGORA_SDK_ERROR as its business; the caller's business becomes the
     * action, and roomId 1024 is stored as "1024".
     */
    public static ReportBean getAgoraError(String message, int code, long roomId, String business) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("Message", message);
        extern.put("Code", code + "");
        extern.put("roomId", roomId + "");
        return new ReportBean(business, ReportPoint.AGORA_SDK_ERROR, extern);
    }

    /**
     * Leaves id at 0; only the game type, as a string, is attached.
     */
    public static ReportBean clickGame(String action, int type) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("gameType", type + "");
        return new ReportBean(action, extern);
    }

    /**
     * The id goes into the bean's id field, not into extern.
     */
    public static ReportBean clickGame(String action, long id, long type) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("gameType", type + "");
        return new ReportBean(action, id, extern);
    }

    public static ReportBean clickGameInRoom(String action, long id, long roomId, long type) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("roomId", roomId + "");
        extern.put("gameType", type + "");
        return new ReportBean(action, id, extern);
    }

    /**
     * Unlike the next overload, the id is taken from UserManager at the moment of the call.
     */
    public static ReportBean playGame(String action, long roomId, int type, String gameUuid) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("roomId", roomId + "");
        extern.put("gameType", type + "");
        extern.put("uuid", gameUuid);
        return new ReportBean(action, UserManager.getInstance().getUserId(), extern);
    }

    public static ReportBean playGame(String action, long id, long roomId, long type, String gameUuid) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("roomId", roomId + "");
        extern.put("gameType", type + "");
        extern.put("uuid", gameUuid);
        return new ReportBean(action, id, extern);
    }

    /**
     * Reads the uuid stored by setGameReportUuID; both use the key "game_uuid".
     */
    public static String getGameReportUuID() {
        return SPUtils.getInstance().getString("game_uuid");
    }


    /**
     * Overwrites the stored uuid that getGameReportUuID reads back later.
     */
    public static void setGameReportUuID(String uuid) {
        SPUtils.getInstance().put("game_uuid", uuid);
    }

    /**
     * The SDK type fills both the id field and extern: type 2 in room 88 gives id 2 and extern
     * {"rtcSdkType":"2","roomId":"88"}.
     */
    public static ReportBean rtcSdkType(String action, int rtcSdkType, long roomId) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("rtcSdkType", rtcSdkType + "");
        extern.put("roomId", roomId + "");
        return new ReportBean(action, rtcSdkType, extern);
    }

    /**
     * A from of -1 leaves "type" out: from 3 gives roomId plus type 3, from -1 gives only roomId.
     * Both stay numbers, not strings.
     */
    public static ReportBean liveTieLine(String action, int from) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("roomId", AudioRoomManager.getInstance().getRoomId());
        if (from != -1) {
            extern.put("type", from);
        }
        return new ReportBean(action, extern);
    }

    /**
     * roomId and position are boxed numbers here, not strings as in most factories above.
     */
    public static ReportBean clickRedPacket(long roomId, int from) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("roomId", roomId);
        extern.put("position", from);
        return new ReportBean(ReportPoint.ROOM_CLICK_RED_PACKET, extern);
    }

    public static ReportBean clickRedPacketSend(long roomId) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("roomId", roomId);
        return new ReportBean(ReportPoint.ROOM_GIFT_SELECT_RED_PACKET_SEND, extern);
    }

    /**
     * The position argument is stored under "code" and the int action under "action", while the
     * bean's action is ROOM_ROB_RED_PACKET.
     */
    public static ReportBean robRedPacket(long redPacketId, long roomId, int action, int position) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("packetId", redPacketId);
        extern.put("roomId", roomId);
        extern.put("action", action);
        extern.put("code", position);
        return new ReportBean(ReportPoint.ROOM_ROB_RED_PACKET, extern);
    }

    /**
     * The parameters map to differently named keys: BetAmount is sent as "ticketType" and
     * rechargeOnlyGold as "goldNum".
     */
    public static ReportBean getCreateGame(int position, long gameId, int BetAmount, int  rechargeOnlyGold,int isLock) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("position", position);
        extern.put("gameId", gameId);
        extern.put("ticketType", BetAmount);
        extern.put("goldNum", rechargeOnlyGold);
        extern.put("isLock", isLock);
        return new ReportBean(ReportPoint.DataSta_Click_G3CreateGameRome, extern);
    }

    /**
     * Passes nulls on, so the event carries only the four room fields added below.
     */
    public static ReportBean reportGameRoom(String action) {
        return reportGameRoom(action, null ,null);
    }

    /**
     * Passes null for the second pair, which the next overload then skips.
     */
    public static ReportBean reportGameRoom(String action, String key ,Object value) {
        return reportGameRoom(action, key ,value,null,null);
    }

    /**
     * A pair is added only when both its key and value are non-null, so a null value drops the
     * whole pair rather than storing null.
     */
    public static ReportBean reportGameRoom(String action, String key ,Object value, String key2 ,Object value2) {
        Map<String, Object> extern = new HashMap<>();
        if(key !=null && value != null){
            extern.put(key, value);
        }if(key2 !=null && value2 != null){
            extern.put(key2, value2);
        }
        // These four puts run after the caller's pairs, so a caller key such as "roomId" is
        // overwritten by the AudioRoomManager value.
        extern.put("gameId", AudioRoomManager.getInstance().getSudGameId() );
        extern.put("ticketType", AudioRoomManager.getInstance().getGameLevel());
        extern.put("goldNum", AudioRoomManager.getInstance().getTicket());
        extern.put("roomId", AudioRoomManager.getInstance().getRoomId());
        return new ReportBean(action, extern);
    }

    /**
     * All three values are read from AudioRoomManager when this is called, so it must run while
     * that room and round are still current.
     */
    public static ReportBean gameDuration(String action) {
        Map<String, Object> extern = new HashMap<>();
        extern.put("gameId", AudioRoomManager.getInstance().getSudGameId());
        extern.put("roomId", AudioRoomManager.getInstance().getRoomId());
        extern.put("roundId", AudioRoomManager.getInstance().getGameRoundId());
        return new ReportBean(action, extern);
    }


    /**
     * Leaves every field at its default, including clientTime 0 and a null extern.
     */
    public ReportBean() {
    }

    public ReportBean(String action) {
        this.action = action;
        this.clientTime = System.currentTimeMillis();
    }

    /**
     * The only constructor that sets business.
     */
    public ReportBean(String action, String business, Map<String, Object> extern) {
        this.action = action;
        this.business = business;
        this.clientTime = System.currentTimeMillis();
        this.extern = extern;
    }

    public ReportBean(String action, Map<String, Object> extern) {
        this.action = action;
        this.clientTime = System.currentTimeMillis();
        this.extern = extern;
    }

    /**
     * The only constructor that sets id.
     */
    public ReportBean(String action, long id, Map<String, Object> extern) {
        this.action = action;
        this.id = id;
        this.clientTime = System.currentTimeMillis();
        this.extern = extern;
    }


}
