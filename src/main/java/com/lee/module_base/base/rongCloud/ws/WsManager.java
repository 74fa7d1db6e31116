/*
 * Keeps one WebSocket session with the room message server and turns its JSON frames into app
 * events and changes in manager state. Outgoing frames are built by sendCommonMessage, which wraps
 * a command code and a stringified JSON payload and passes them to an OkHttpWsManager that init
 * creates on first use. Incoming text frames reach the listener, are parsed in two stages with
 * GsonUtil and are routed by command code. Room, custom and server-wide frames are then routed
 * again by messageType to EventBus, LiveEventBus and singletons such as AudioRoomManager and
 * GameRoomManager. The volatile isJoinRoom flag and the static wsStatusEvent channel are the state
 * other code can observe.
 */
package com.lee.module_base.base.rongCloud.ws;

import android.text.TextUtils;
import android.util.Log;

import com.fenmelor.base.AgreeVideoPkInviteEvent;
import com.fenmelor.base.CloseLiveEvent;
import com.fenmelor.base.OpenLiveEvent;
import com.fenmelor.base.RefundVideoPkInviteEvent;
import com.fenmelor.base.SendVideoPkInviteEvent;
import com.fenmelor.base.SetSendGiftOtherSideEvent;
import com.fenmelor.base.VideoPkCloseAnchorSoundEvent;
import com.fenmelor.base.VideoPkCloseEvent;
import com.fenmelor.base.VideoPkEndEvent;
import com.fenmelor.base.VideoPkInviteRequestExpireEvent;
import com.fenmelor.base.VideoPkMvpEvent;
import com.fenmelor.base.VideoPkOpenAnchorSoundEvent;
import com.fenmelor.base.VideoPkOverEvent;
import com.fenmelor.base.VideoPkScoreEvent;
import com.fenmelor.base.VideoPkShareChatAgreeEvent;
import com.fenmelor.base.VideoPkShareChatCloseEvent;
import com.fenmelor.base.VideoPkShareChatInviteEvent;
import com.fenmelor.base.VideoPkShareChatRefundEvent;
import com.fenmelor.base.VideoRankHeadEvent;
import com.google.gson.JsonObject;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.event.RoomAttrShowChangeEvent;
import com.lee.module_base.api.bean.event.RoomMicHotChangeEvent;
import com.lee.module_base.api.bean.event.RoomMicHotResetEvent;
import com.lee.module_base.api.bean.event.RoomMicNumberHotResetEvent;
import com.lee.module_base.api.bean.ferris.HotEvent;
import com.lee.module_base.api.bean.ferris.OpenPrizeEvent;
import com.lee.module_base.api.bean.ferris.StarCoinEvent;
import com.lee.module_base.api.bean.ferris.WaitOpenPrizeEvent;
import com.lee.module_base.api.bean.game.GameRoomItemBean;
import com.lee.module_base.api.bean.room.DatingPlaneBean;
import com.lee.module_base.api.bean.room.GuessGameBean;
import com.lee.module_base.api.bean.room.VideoApplyMicModelChange;
import com.lee.module_base.api.bean.room.WinnerResultBean;
import com.lee.module_base.api.bean.staticbean.GiftItemBean;
import com.lee.module_base.api.bean.sud.SuddenGameRoomUserChangeBean;
import com.lee.module_base.api.bean.sud.SuddenGameSettleBean;
import com.lee.module_base.api.bean.sud.SuddenGameStateEvent;
import com.lee.module_base.api.bean.sud.UserCreateRoomBean;
import com.lee.module_base.base.common.StaticResourceManager;
import com.lee.module_base.base.event.BaseEvent;
import com.lee.module_base.base.event.EventKey;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.DatingPlaneMessageManager;
import com.lee.module_base.base.manager.FerrisWsManager;
import com.lee.module_base.base.manager.FingerManager;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.GameRoomWsManager;
import com.lee.module_base.base.manager.RoomMessageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.manager.WinnerManager;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.base.rongCloud.FsCheckManager;
import com.lee.module_base.base.rongCloud.NoticeEventBean;
import com.lee.module_base.base.rongCloud.TencentManager;
import com.lee.module_base.base.rongCloud.bean.WSBaseBean;
import com.lee.module_base.base.rongCloud.ws.message.ApplyUpMicModelCancelMic;
import com.lee.module_base.base.rongCloud.ws.message.AsyncCompleteMessage;
import com.lee.module_base.base.rongCloud.ws.message.LevelUpMessage;
import com.lee.module_base.base.rongCloud.ws.message.MasterChangeRoomTypeData;
import com.lee.module_base.base.rongCloud.ws.message.MemberCostChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.NormalGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.NormalRoomLotteryNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RedPacketNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RefuseInviteUpMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RejectSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveDisMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveEndMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveInviteMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomActiveStartMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomAdminMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicModelChangeData;
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrShowMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomBgChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatAreaChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomChatMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomCreateActiveMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomDiceMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomFirstJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomFollowMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGetNewRewardMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGifCombMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomGuessMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomInviteMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMemberMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomLuckyBagGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomLuckyGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMessageObjKt;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicCloseMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicHotMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicLockMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicLoveShowHideData;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicNameChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicNumberHotReset;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicShowChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicUrlChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomNoticeChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketBoxLootAllMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketBoxOverTimeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketCreateBoxMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomRocketCreateBoxOtherMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSendRedPacketMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSoulGemGiftMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomSpecialFaceTypeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomStateChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomStayRewardMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomTagChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomTitleChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomUpMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomVideoApplyMicModelSwitchMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomVipMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomWeekContributionChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerInitMessage;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerRewardMessage;
import com.lee.module_base.base.rongCloud.ws.message.SuperWinnerStartMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopLuckyGiftNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRankInfoMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomCarNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomGashaponNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomLotteryGameNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopRoomLotteryNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.TopSoulCpNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.UpMicButtonStateData;
import com.lee.module_base.base.rongCloud.ws.message.UserDismissSuperWinnerMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserForbidJoinGame;
import com.lee.module_base.base.rongCloud.ws.message.UserFriendGameRoomMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserJoinSuperWinnerMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserMicUpdateSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserNobleUpNoticeMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserUpMicSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameInviteMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomBetMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomKickedMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverTimeMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomReadyMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomRunDelayMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomRunMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomUserQuitMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.RoomGameConfigMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.RoomGameDestoryMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.RoomGameJoinMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.RoomGameSoonStartMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.RoomGameStartMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.RoomGameTypeMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKResultMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKScoreMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKStartMessage;
import com.lee.module_base.base.rongCloud.ws.wsmanager.OkHttpWsManager;
import com.lee.module_base.base.rongCloud.ws.wsmanager.listener.WsStatusListener;
import com.lee.module_base.base.tecentim.ZipTokenRequest;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import com.jeremyliao.liveeventbus.LiveEventBus;

import okio.ByteString;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Eager singleton; every room the user is in shares this one connection, and membership is handled
 * by join and leave frames rather than by separate sockets. Call init before relying on any send,
 * because until then okHttpWsManager is null and sendCommonMessage drops every frame without
 * queueing it.
 */
public class WsManager {

    /**
     * Set to true only by a command "201" frame. It is cleared by leaveChatRoom, by a "401" code,
     * by onClosed, onFailure and logout. Because it is volatile, a write made in a socket callback
     * is visible to other threads that call isJoinRoom() without locking. It is a single flag for
     * all groups, so leaving one group makes it read false even when another group is still
     * joined.
     */
    private volatile boolean isJoinRoom;

    /**
     * Built when the class loads, so getInstance never returns null and needs no synchronization.
     */
    private static final WsManager ws = new WsManager();

    public static final String TAG = "WsManager";

    /**
     * The private constructor guarantees the single instance; the flag starts false because no
     * join has been acknowledged yet.
     */
    private WsManager() {
        isJoinRoom = false;
    }

    /**
     * Returns the same instance to every caller, so listener, connection and flag are shared
     * across the app.
     */
    public static WsManager getInstance() {
        return ws;
    }

    /**
     * Wrapper around the OkHttp WebSocket. It stays null until init runs with a usable URL. Once
     * built it is kept, and later init calls only call startConnect on it again.
     */
    private OkHttpWsManager okHttpWsManager;

    /**
     * Top-level keys of every outgoing frame. The payload under key_data is sent as a JSON string,
     * not as a nested object.
     */
    public static final String key_command = "command";
    public static final String key_data = "data";

    /**
     * 主动上报的消息
     */
    public void sendCommonMessage(String command, JSONObject data) {
        // Builds the envelope. For example, sendHeartbeatMessage("42") produces
        // {"command":"3","data":"{\"id\":\"42\"}"} because data.toString() is stored as a string
        // value, so the receiver must decode the payload a second time.
        JSONObject body = new JSONObject();
        try {
            body.put(key_command, command);
            body.put(key_data, data.toString());
            // With no manager (init not yet called, or the URL was empty or had no colon), the
            // frame is silently discarded, so anything sent before init is lost.
            if (okHttpWsManager != null) {
                okHttpWsManager.sendMessage(body.toString());
            }
        } catch (JSONException e) {
            // JSONObject.put only throws for a null key or a non-finite number, which the fixed
            // keys here cannot produce, so the catch only logs.
            e.printStackTrace();
        }
    }

    //--------------------------------上行消息------------------------------------------------------

    /**
     * 与服务器建立连接
     */
    private void sendConnectedMessage() {
        // Sent from onOpen as command "0", the first frame on a newly opened socket. The
        // millisecond timestamp gives each handshake a distinct id; version and protocol are fixed
        // strings.
        try {
            JSONObject data = new JSONObject();
            data.put("id", System.currentTimeMillis());
            data.put("version", "1");
            data.put("protocol", "1");
            sendCommonMessage("0", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送心跳
     */
    private void sendHeartbeatMessage(String id) {
        // Echoes the id carried by a command "2" frame. This method is called only from that
        // reply, and init turns off OkHttp's own ping (pingInterval 0), so these frames are what
        // keep the session active.
        JSONObject data = new JSONObject();
        try {
            data.put("id", id);
            sendCommonMessage("3", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送加入房间消息
     */
    private void sendJoinRoomMessage(String groupId) {
        // Asks to join one group under command "200" with a timestamp id. Success is reported
        // later by a "201" frame, which is what sets isJoinRoom, so a caller cannot treat the join
        // as done when this returns.
        JSONObject data = new JSONObject();
        try {
            data.put("id", System.currentTimeMillis());
            data.put("groupId", groupId);
            sendCommonMessage("200", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步token
     */
    private void sendTokenMessage() {
        // Reply to command "1". It sends the WS token from UserManager with fixed appId and
        // clientType strings under command "100". If a later frame carries code "401", the
        // listener drops the socket and requests a fresh token.
        try {
            JSONObject data = new JSONObject();
            data.put("id", System.currentTimeMillis());
            data.put("appId", "1");
            data.put("clientType", "200");
            data.put("token", UserManager.getInstance().getWsToken());
            sendCommonMessage("100", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //--------------------------------下行消息------------------------------------------------------

    private final WsStatusListener listener = new WsStatusListener() {

        // Runs when the socket opens: FsCheckManager.joinChannel is called first, then the
        // handshake frame, so the server sees the handshake before any join or token frame from
        // this class.
        @Override
        public void onOpen(Response response) {
            super.onOpen(response);
            LogUtils.i("wsManager====onOpen===");
            FsCheckManager.joinChannel();
            sendConnectedMessage();
        }

        // Central dispatcher for text frames. The envelope is parsed into WSBaseBean, then its
        // data string is parsed again into RoomMessage; a null at either stage drops the frame
        // silently. The code check comes before the command switch, so a "401" code on any command
        // stops dispatch.
        @Override
        public void onMessage(String text) {
            super.onMessage(text);
            LogUtils.dTag("wsManager", "====message===" + text);
            WSBaseBean wsBaseBean = GsonUtil.getBean(text, WSBaseBean.class);
            if (wsBaseBean == null) return;
            RoomMessage roomMessage = GsonUtil.getBean(wsBaseBean.data, RoomMessage.class);
            if (roomMessage == null) return;
            // On code "401" the join flag is cleared and the socket stopped. A new WS token is
            // then requested and reConnect is called on the other connection manager. The return
            // keeps the switch below from acting on this frame's command.
            if ("401".equals(roomMessage.code)) {
                isJoinRoom = false;
                disConnect();
                ZipTokenRequest.INSTANCE.getWSToken();
                TencentManager.getInstance().reConnect();
                return;
            }
            // Handles commands "1", "2", "101", "201", "204", "400" and "600". Any other command
            // is parsed and then ignored.
            switch (wsBaseBean.command) {
                case "1":
                    //同步token
                    sendTokenMessage();
                    break;
                // Reconciles the server's list of this user's groups with local state in both
                // directions. Example: the server lists ["10","20"], the audio room is 10, the
                // game room id is -1 and no game WS room is set. Nothing is joined, and the loop
                // leaves "20" because it matches none of the local ids.
                case "2":
                    //当前用户所有房间
                    List<String> roomIds = roomMessage.groupIds;
                    // A missing list is treated as empty, so every active local room is rejoined
                    // and nothing is left.
                    if (roomIds == null) {
                        roomIds = new ArrayList<>();
                    }
                    // Ids are compared as strings. getRoomId returns -1 when there is no room, and
                    // that case is excluded before concatenation, so "-1" is never joined from
                    // here.
                    if (AudioRoomManager.getInstance().getRoomId() != -1 && !roomIds.contains("" + AudioRoomManager.getInstance().getRoomId())) {
                        joinRoom("" + AudioRoomManager.getInstance().getRoomId());
                    }
                    if (GameRoomManager.getInstance().getRoomId() != -1 && !roomIds.contains("" + GameRoomManager.getInstance().getRoomId())) {
                        joinRoom("" + GameRoomManager.getInstance().getRoomId());
                    }

                    // This manager's id is nullable rather than -1. Posting 1 on wsStatusEvent
                    // before rejoining lets observers react to the game WS room being restored.
                    GameRoomWsManager gameRoomWsManager = GameRoomWsManager.INSTANCE;
                    if (gameRoomWsManager.getRoomId() != null && !roomIds.contains("" + gameRoomWsManager.getRoomId())) {
                        wsStatusEvent.post(1);
                        joinRoom("" + gameRoomWsManager.getRoomId());
                    }

                    // Leaves each listed group that matches none of the audio, game, Ferris or
                    // game WS room ids. Ferris groups are kept, but unlike the others they are
                    // never rejoined by this case.
                    for (String id : roomIds) {
                        if (("" + AudioRoomManager.getInstance().getRoomId()).equals(id)) continue;
                        if (("" + GameRoomManager.getInstance().getRoomId()).equals(id)) continue;
                        if (("" + FerrisWsManager.getRoomId()).equals(id)) continue;
                        if (gameRoomWsManager.getRoomId() == null || !gameRoomWsManager.getRoomId().toString().equals(id)) {
                            leaveChatRoom(id);
                        }
                    }
                    // Sent after reconciliation on every path through this case, so each "2" frame
                    // gets one heartbeat carrying its id.
                    sendHeartbeatMessage(roomMessage.id);

                    break;
                // Only the audio room and the game room are rejoined here. The game WS room and
                // the Ferris room are not, and no group is left.
                case "101":
                    //重连
                    long audioRoom = AudioRoomManager.getInstance().getRoomId();
                    if (audioRoom != -1) {
                        joinRoom("" + audioRoom);
                    }
                    long gameRoom = GameRoomManager.getInstance().getRoomId();
                    if (gameRoom != -1) {
                        joinRoom("" + gameRoom);
                    }
                    break;
                // Join acknowledgement; this is the only place the flag becomes true.
                case "201":
                    isJoinRoom = true;
                    break;
                case "204":
                    // Room messages. The body is parsed from RoomMessage.body, and a null body or
                    // an empty messageType ends the case. messageBean.info is the per-type payload
                    // that each branch below deserialises into its own bean.
                    RoomMessage.BodyBean body = GsonUtil.getBean(roomMessage.body, RoomMessage.BodyBean.class);
                    if (body == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(body.messageType)) {
                        break;
                    }
                    String messageType = body.messageType;
                    RoomMessage.MessageBean messageBean = body.getMessage(RoomMessage.MessageBean.class);
                    JsonObject info = messageBean.info;
                    // Drops messages for groups the client is not showing. A message passes when
                    // its groupId equals the audio, game or Ferris room id, or when its type is
                    // TopRoomLotteryNotice or contains GameHall; those two are accepted from any
                    // group. Example: with audio room 123, a RoomGift for group 456 returns here
                    // with no effect.
                    if (AudioRoomManager.getInstance().getRoomId() == body.groupId ||
                            "TopRoomLotteryNotice".equals(messageType) ||
                            GameRoomManager.getInstance().getRoomId() == body.groupId ||
                            messageType.contains("GameHall") ||
                            FerrisWsManager.getRoomId() == body.groupId
                    ) {
                        // 属于当前房间的消息，继续处理
                    } else {
                        return;
                    }
                    if (TextUtils.isEmpty(messageType)) break;
                    // Join messages go straight to EventBus and skip postMessage, so they are
                    // never stashed in combo mode or added to the room message list.
                    if ("RoomUserJoin".equals(messageType)) {
                        RoomJoinMessage bean = GsonUtil.getBean(info, RoomJoinMessage.class);
                        EventBus.getDefault().post(bean);
                    } else if ("RoomUserFirstJoin".equals(messageType)) {
                        // First-join messages are dropped entirely while the audio room is a live
                        // room.
                        if (AudioRoomManager.getInstance().isLiveRoom()) {
                            return;
                        }
                        RoomFirstJoinMessage bean = GsonUtil.getBean(info, RoomFirstJoinMessage.class);
                        postMessage(bean);
                    } else if ("RoomUserQuit".equals(messageType)) {
                        RoomOutMessage bean = GsonUtil.getBean(info, RoomOutMessage.class);
                        postMessage(bean);
                    } else if ("RoomUserUpMic".equals(messageType) || "RoomUserQuitMic".equals(messageType) || "RoomAgreeUserUpMic".equals(messageType)) {
                        RoomUpMicMessage bean = GsonUtil.getBean(info, RoomUpMicMessage.class);
                        if (bean != null) {
                            bean.type = messageType;

                            String data = bean.getMicUserOrder();
                            if (!TextUtils.isEmpty(data)) {
                                bean.setMicUserOrderData(RoomMessageObjKt.string2Json(data));
                            }

                            postMessage(bean);
                        }

                    } else if (messageType.equals("RoomMicClose") || "RoomMicCancelClose".equals(messageType)) {
                        // The type is recorded so one subscriber can tell closing from cancelling;
                        // the lock branch below works the same way for lock and cancel-lock.
                        RoomMicCloseMessage bean = GsonUtil.getBean(info, RoomMicCloseMessage.class);
                        if (bean != null) {
                            bean.type = messageType;
                            postMessage(bean);
                        }
                    } else if (messageType.equals("RoomMicLock") || "RoomMicCancelLock".equals(messageType)) {
                        RoomMicLockMessage bean = GsonUtil.getBean(info, RoomMicLockMessage.class);
                        if (bean != null) {
                            bean.type = messageType;
                            postMessage(bean);
                        }
                    } else if (messageType.equals("ApplyUpMicModelCancelMic")) {
                        // Posted directly to EventBus, so combo-mode rules and the room message
                        // list do not apply.
                        ApplyUpMicModelCancelMic applyUpMicModelCancelMic = GsonUtil.getBean(info, ApplyUpMicModelCancelMic.class);
                        if (applyUpMicModelCancelMic != null) {
                            EventBus.getDefault().post(applyUpMicModelCancelMic);
                        }
                    } else if (messageType.equals("UpMicButtonState")) {
                        // Delivered twice: first on the UP_MIC_BUTTON_EVENT channel, then through
                        // postMessage, which applies the combo-mode and room-list rules to it.
                        UpMicButtonStateData upMicButtonStateData = GsonUtil.getBean(info, UpMicButtonStateData.class);
                        if (upMicButtonStateData != null) {
                            KtUtilsKt.UP_MIC_BUTTON_EVENT.post(upMicButtonStateData);
                            LogUtils.e("mic_operation", messageType + "--" + upMicButtonStateData);

                            WsManager.getInstance().postMessage(upMicButtonStateData);
                        }

                    } else if (messageType.equals("RoomMicLoveShow") || messageType.equals("RoomMicLoveHide")) {
                        // Show and hide share one bean, so the type is stored before posting.
                        RoomMicLoveShowHideData roomMicLoveShowHideData = GsonUtil.getBean(info, RoomMicLoveShowHideData.class);
                        if (roomMicLoveShowHideData != null) {
                            roomMicLoveShowHideData.setMessageType(messageType);
                            LogUtils.e("mic_operation", messageType + "--\n" + roomMicLoveShowHideData);

                            postMessage(roomMicLoveShowHideData);
                        }

                    } else if (messageType.equals("RoomApplyMicModelChange")) {
                        // Goes only to the ROOM_UP_MIC_MODEL_CHANGE_EVENT channel, not to
                        // EventBus.
                        RoomApplyMicModelChangeData roomApplyMicModelChangeData = GsonUtil.getBean(info, RoomApplyMicModelChangeData.class);
                        if (roomApplyMicModelChangeData != null) {
                            KtUtilsKt.ROOM_UP_MIC_MODEL_CHANGE_EVENT.post(roomApplyMicModelChangeData);
                        }

                    } else if (messageType.equals("RoomMasterInviteUpMic")) {

                        // Invites and mic kicks go through postMessage without extra handling.
                        RoomInviteMicMessage bean = GsonUtil.getBean(info, RoomInviteMicMessage.class);
                        postMessage(bean);
                    } else if (messageType.equals("RoomUserKickedMic")) {

                        RoomKickMicMessage bean = GsonUtil.getBean(info, RoomKickMicMessage.class);
                        postMessage(bean);
                    } else if (messageType.equals("RoomUserKick")) {
                        // kickedUserId comes from the envelope's toUserId, not from info. When the
                        // current user is the target, the bean goes to EventBus and the toast
                        // depends on kickedType: 1 gives you_are_kick1, any other value
                        // you_are_kick2. The audio room is then finished, and the return skips
                        // postMessage, so the kick is not listed. Kicks of other users go through
                        // postMessage.
                        RoomKickOutMessage bean = GsonUtil.getBean(info, RoomKickOutMessage.class);
                        if (bean != null) {
                            bean.kickedUserId = messageBean.toUserId;
                            if (UserManager.getInstance().isSelf(messageBean.toUserId)) {
                                EventBus.getDefault().post(bean);
                                if (bean.getKickedType() == 1) {
                                    ToastUtils.showShort(R.string.you_are_kick1);
                                } else {
                                    ToastUtils.showShort(R.string.you_are_kick2);
                                }
                                AudioRoomManager.getInstance().finishRoom();
                                return;
                            }
                            postMessage(bean);
                        }

                    } else if ("RoomText".equals(messageType) || "RoomFace".equals(messageType) || "RoomPicture".equals(messageType)) {
                        // The type is stored so subscribers can tell text, face and picture
                        // messages apart.
                        RoomChatMessage bean = GsonUtil.getBean(info, RoomChatMessage.class);
                        if (bean != null) {
                            bean.messageType = messageType;
                            postMessage(bean);
                        }

                    } else if ("RoomUserFollow".equals(messageType)) {
                        // Parsing and posting are wrapped so an exception from this type is logged
                        // and dispatch ends normally.
                        try {
                            RoomFollowMessage bean = GsonUtil.getBean(info, RoomFollowMessage.class);
                            postMessage(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if ("RoomNoticeChange".equals(messageType)) {
                        RoomNoticeChangeMessage bean = GsonUtil.getBean(info, RoomNoticeChangeMessage.class);
                        postMessage(bean);
                    } else if ("RoomGift".equals(messageType) || "RoomHeadGift".equals(messageType)) {
                        RoomGiftMessage bean = GsonUtil.getBean(info, RoomGiftMessage.class);
                        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodId());
                        if (goodsDataById != null) {
                            bean.setGiftType(goodsDataById.getType());
                            bean.setGiftPrice(goodsDataById.getPrice());
                        }
                        bean.setMessageType(messageType);
                        postMessage(bean);
                    } else if ("RoomGraffitiGift".equals(messageType)) {
                        RoomGiftMessage bean = GsonUtil.getBean(info, RoomGiftMessage.class);
                        bean.setNumber(1);
                        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodId());
                        if (goodsDataById != null) {
                            bean.setGiftType(goodsDataById.getType());
                            bean.setGiftPrice(goodsDataById.getPrice());
                        }
                        bean.setMessageType(messageType);
                        postMessage(bean);

                    } else if ("RoomGraffitiGiftAllMic".equals(messageType)) {
                        // Same handling as RoomGraffitiGift; only the stored messageType differs.
                        RoomGiftMessage bean = GsonUtil.getBean(info, RoomGiftMessage.class);
                        bean.setNumber(1);
                        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodId());
                        if (goodsDataById != null) {
                            bean.setGiftType(goodsDataById.getType());
                            bean.setGiftPrice(goodsDataById.getPrice());
                        }
                        bean.setMessageType(messageType);
                        postMessage(bean);
                    } else if ("RoomGraffitiGiftAllUser".equals(messageType)) {
                        // Same handling as RoomGraffitiGift; only the stored messageType differs.
                        RoomGiftMessage bean = GsonUtil.getBean(info, RoomGiftMessage.class);
                        bean.setNumber(1);
                        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodId());
                        if (goodsDataById != null) {
                            bean.setGiftType(goodsDataById.getType());
                            bean.setGiftPrice(goodsDataById.getPrice());
                        }
                        bean.setMessageType(messageType);
                        postMessage(bean);
                    } else if ("RoomSendAllMicNotice".equals(messageType)) {
                        // Unlike the other gift types, no catalogue lookup is done here, so type
                        // and price stay as parsed.
                        LogUtils.dTag(TAG, "房间内全麦:" + info);
                        RoomGiftMessage bean = GsonUtil.getBean(info, RoomGiftMessage.class);
                        bean.setMessageType(messageType);
                        postMessage(bean);

                    } else if ("RoomAttrChange".equals(messageType)) {
                        // The message is posted first, and then AudioRoomManager.changeRoomStata
                        // applies it to the stored room state.
                        RoomAttrChangeMessage roomAttrChangeMessage = GsonUtil.getBean(info, RoomAttrChangeMessage.class);
                        postMessage(roomAttrChangeMessage);

                        AudioRoomManager.getInstance().changeRoomStata(roomAttrChangeMessage);
                    } else if ("RefuseInviteUpMic".equals(messageType)) {
                        // Only shows a toast with the refusing user's nickname; nothing is posted.
                        RefuseInviteUpMicMessage refuseInviteUpMicMessage = GsonUtil.getBean(info, RefuseInviteUpMicMessage.class);
                        String nickName = refuseInviteUpMicMessage.getNickName();
                        ToastUtils.showShort(ResourceHelper.format(R.string.refuse_you_invite_mic, new Object[]{nickName}));
                    } else if ("RoomTypeChange".equals(messageType)) {
                        // 不处理

                    } else if ("NormalRoomLotteryNotice".equals(messageType)) {
                        //全部房间抽奖的公告
                        NormalRoomLotteryNoticeMessage normalRoomLotteryNoticeMessage = GsonUtil.getBean(info, NormalRoomLotteryNoticeMessage.class);
                        postMessage(normalRoomLotteryNoticeMessage);
                    } else if ("TopRoomLotteryNotice".equals(messageType)) {
                        //楼层公告
                        TopRoomLotteryNoticeMessage topRoomLotteryNoticeMessage = GsonUtil.getBean(info, TopRoomLotteryNoticeMessage.class);
                        postMessage(topRoomLotteryNoticeMessage);
                    } else if ("NormalLuckyGiftNotice".equals(messageType)) {
                        // Reuses the lottery notice bean and marks it with setLuckyGift(true)
                        // before posting.
                        NormalRoomLotteryNoticeMessage bean = GsonUtil.getBean(info, NormalRoomLotteryNoticeMessage.class);
                        bean.setLuckyGift(true);
                        postMessage(bean);
                    } else if ("RoomChatAreaChange".equals(messageType)) {
                        //聊天区 打开 关闭
                        RoomChatAreaChangeMessage roomChatAreaChangeMessage = GsonUtil.getBean(info, RoomChatAreaChangeMessage.class);
                        postMessage(roomChatAreaChangeMessage);
                    } else if ("RoomForbid".equals(messageType)) {
                        //房间被禁用：退出房间并提示
                        AudioRoomManager.getInstance().finishRoom();
                        // The format argument is an empty string, so the placeholder in
                        // you_are_ban is filled with nothing.
                        ToastUtils.showShort(ResourceHelper.format(R.string.you_are_ban, new Object[]{""}));
                    } else if ("RoomAddAdmin".equals(messageType) || "RoomDelAdmin".equals(messageType)) {
                        //房间管理员改变
                        RoomAdminMessage adminMessage = GsonUtil.getBean(info, RoomAdminMessage.class);
                        // The local admin flag changes only when the affected admin is the current
                        // user: true for RoomAddAdmin, false for RoomDelAdmin. Every admin change
                        // still goes through postMessage.
                        if (adminMessage != null) {
                            adminMessage.type = messageType;
                            if (UserManager.getInstance().isSelf(adminMessage.adminId)) {
                                AudioRoomManager.getInstance().setAdmin("RoomAddAdmin".equals(messageType));
                            }
                            postMessage(adminMessage);
                        }

                    } else if ("RoomBackgroundChange".equals(messageType)) {
                        // 房间背景图改变  房间背景色
                        RoomBgChangeMessage roomBgChangeMessage = GsonUtil.getBean(info, RoomBgChangeMessage.class);
                        // The background URL and animation resource are stored on
                        // AudioRoomManager, and the bean is also posted for views.
                        if (roomBgChangeMessage != null) {
                            AudioRoomManager.getInstance().setRoomBg(roomBgChangeMessage.resourceUrl, roomBgChangeMessage.pagResource);
                        }
                        EventBus.getDefault().post(roomBgChangeMessage);

                    } else if ("RoomDice".equals(messageType)) {
                        RoomDiceMessage roomDiceMessage = GsonUtil.getBean(info, RoomDiceMessage.class);
                        postMessage(roomDiceMessage);
                    } else if ("roomWeekContributionChange".equals(messageType)) {
                        RoomWeekContributionChangeMessage roomWeekContributionChangeMessage = GsonUtil.getBean(info, RoomWeekContributionChangeMessage.class);
                        EventBus.getDefault().post(roomWeekContributionChangeMessage);
                    } else if ("RoomStateChange".equals(messageType)) {

                        // Turned into a RoomAttrChangeMessage so attribute listeners handle it.
                        // The password is stored, user fields are copied with
                        // RoomContentMessage.setUserBean, and roomState is 1 when the cipher is
                        // empty and 2 otherwise. For example, cipher "" gives 1 and "1234" gives
                        // 2. roomStateChange marks the message as coming from this path.
                        RoomStateChangeMessage roomStateChangeMessage = GsonUtil.getBean(info, RoomStateChangeMessage.class);
                        if (roomStateChangeMessage != null) {
                            AudioRoomManager.getInstance().setPassword(roomStateChangeMessage.getCipher());
                            RoomAttrChangeMessage roomAttrChangeMessage = new RoomAttrChangeMessage();
                            RoomContentMessage.setUserBean(roomAttrChangeMessage, roomStateChangeMessage);
                            roomAttrChangeMessage.setRoomState(TextUtils.isEmpty(roomStateChangeMessage.getCipher()) ? 1 : 2);
                            roomAttrChangeMessage.setRoomStateChange(true);
                            postMessage(roomAttrChangeMessage);
                        }

                    } else if ("RoomTitleChange".equals(messageType)) {
                        // Title, tag and member cost or title changes only update
                        // AudioRoomManager; nothing is posted for them.
                        RoomTitleChangeMessage titleChangeMessage = GsonUtil.getBean(info, RoomTitleChangeMessage.class);
                        if (titleChangeMessage != null) {
                            AudioRoomManager.getInstance().setRoomName(titleChangeMessage.roomTitle);
                        }
                    } else if ("RoomCountryTagChange".equals(messageType)) {
                        RoomTagChangeMessage tagChangeMessage = GsonUtil.getBean(info, RoomTagChangeMessage.class);

                    } else if ("RoomTagChange".equals(messageType)) {
                        RoomTagChangeMessage tagChangeMessage = GsonUtil.getBean(info, RoomTagChangeMessage.class);
                        if (tagChangeMessage != null) {
                            AudioRoomManager.getInstance().setRoomTag(tagChangeMessage.roomTagId);
                        }
                    } else if ("UserJoinMember".equals(messageType)) {
                        // The member count is raised before the payload is parsed, so it changes
                        // even when parsing fails.
                        AudioRoomManager.getInstance().addMemberCount();
                        RoomJoinMemberMessage joinMemberMessage = GsonUtil.getBean(info, RoomJoinMemberMessage.class);
                        postMessage(joinMemberMessage);
                    } else if ("MemberKickedUser".equals(messageType)) {
                        // Applies only when the current user is the one removed: membership and
                        // member level reset to false and 0, a toast is shown and the member count
                        // is lowered. For other users this type does nothing here.
                        if (UserManager.getInstance().isSelf(messageBean.toUserId)) {
                            AudioRoomManager.getInstance().setMember(false);
                            AudioRoomManager.getInstance().setUserMemberLevel(0);
                            ToastUtils.showLong(R.string.you_are_kick_member);
                            AudioRoomManager.getInstance().deleteMemberCount();
                        }
                    } else if ("MemberCostChange".equals(messageType)) {
                        MemberCostChangeMessage costChangeMessage = GsonUtil.getBean(info, MemberCostChangeMessage.class);
                        if (costChangeMessage != null) {
                            AudioRoomManager.getInstance().setRoomMemberMoney(costChangeMessage.cost);
                        }
                    } else if ("MemberTitleChange".equals(messageType)) {
                        // Reuses the cost bean but reads memberTitle instead of cost.
                        MemberCostChangeMessage costChangeMessage = GsonUtil.getBean(info, MemberCostChangeMessage.class);
                        if (costChangeMessage != null) {
                            AudioRoomManager.getInstance().setMemberCardName(costChangeMessage.memberTitle);
                        }
                    } else if ("RoomDynamicPicture".equals(messageType)) {
                        // Dynamic pictures reuse the chat bean with their own type.
                        RoomChatMessage bean = GsonUtil.getBean(info, RoomChatMessage.class);
                        bean.messageType = messageType;
                        postMessage(bean);
                    } else if ("UserJoinNewSuperWinner".equals(messageType)) {
                        // 超级赢家
                        LogUtils.iTag("mydata", messageType);
                        // convertList runs before posting so subscribers receive the converted
                        // list.
                        UserJoinSuperWinnerMessage userJoinSuperWinnerMessage = GsonUtil.getBean(info, UserJoinSuperWinnerMessage.class);
                        if (userJoinSuperWinnerMessage != null) {
                            userJoinSuperWinnerMessage.convertList();
                            EventBus.getDefault().post(userJoinSuperWinnerMessage);
                        }
                    } else if ("SuperWinnerStartNew".equals(messageType)) {
                        // 超级赢家结算
                        LogUtils.iTag("mydata", "SuperWinnerStartNew:" + GsonUtil.GsonString(info));
                        // info carries a data string that is itself JSON and is parsed a second
                        // time into WinnerResultBean. An empty data string breaks before anything
                        // is stored. The envelope's time is set in WinnerManager before the
                        // result, so both are in place when subscribers receive the result.
                        SuperWinnerStartMessage superWinnerStartMessage = GsonUtil.getBean(info, SuperWinnerStartMessage.class);
                        if (superWinnerStartMessage != null) {
                            String data = superWinnerStartMessage.data;
                            if (TextUtils.isEmpty(data)) {
                                break;
                            }
                            WinnerManager.getInstance().setCurrentTime(messageBean.time);

                            WinnerResultBean winnerResultBean = GsonUtil.GsonToBean(data, WinnerResultBean.class);
                            if (winnerResultBean != null) {
                                Log.i("mydata", "list:" + (winnerResultBean.getList() == null ? "null" : winnerResultBean.getList().size()));
                                WinnerManager.getInstance().setWinnerResultBean(winnerResultBean);
                                EventBus.getDefault().post(winnerResultBean);
                            }
                        }
                    } else if ("SuperWinnerNewInit".equals(messageType)) {
                        // 初始化游戏
                        LogUtils.iTag("mydata", messageType);
                        // The creator's user id is stored in WinnerManager before the init message
                        // is posted.
                        SuperWinnerInitMessage superWinnerInitMessage = GsonUtil.getBean(info, SuperWinnerInitMessage.class);
                        if (superWinnerInitMessage != null) {
                            WinnerManager.getInstance().setCreateWinnerGameBeanUserId(superWinnerInitMessage.userId);
                            EventBus.getDefault().post(superWinnerInitMessage);
                        }
                    } else if ("SuperWinnerNewReward".equals(messageType)) {
                        // 收到奖励了
                        LogUtils.iTag("mydata", messageType);
                        // The type is stored because SuperWinnerNoticeReward in the "600" case
                        // uses the same bean, and subscribers need to tell the two sources apart.
                        SuperWinnerRewardMessage winnerRewardMessage = GsonUtil.getBean(info, SuperWinnerRewardMessage.class);
                        if (winnerRewardMessage != null) {
                            winnerRewardMessage.type = messageType;
                            postMessage(winnerRewardMessage);
                        }
                    } else if ("UserDismissSuperWinnerNew".equals(messageType)) {
                        // 解散游戏
                        LogUtils.iTag("mydata", messageType);
                        UserDismissSuperWinnerMessage dismissSuperWinnerMessage = GsonUtil.getBean(info, UserDismissSuperWinnerMessage.class);
                        if (dismissSuperWinnerMessage != null) {
                            EventBus.getDefault().post(dismissSuperWinnerMessage);
                        }
                        // The stored result is cleared whether or not the payload parsed.
                        WinnerManager.getInstance().setWinnerResultBean(null);
                    } else if ("MasterChangeRoomType".equals(messageType)) {
                        // The room type is stored on AudioRoomManager before the message is
                        // posted.
                        MasterChangeRoomTypeData masterChangeRoomTypeData = GsonUtil.getBean(info, MasterChangeRoomTypeData.class);
                        if (masterChangeRoomTypeData != null) {
                            AudioRoomManager.getInstance().setRoomType(masterChangeRoomTypeData.getRoomType());
                            EventBus.getDefault().post(masterChangeRoomTypeData);
                        }
                    } else if ("UserCreateRoom".equals(messageType)) {
                        //用户新建房间
                        final UserCreateRoomBean bean = GsonUtil.getBean(info, UserCreateRoomBean.class);
                        // These sudden-game and room-creation types are wrapped in BaseEvent with
                        // an EventKey so one subscriber can switch on the key.
                        BaseEvent<UserCreateRoomBean> baseEvent = new BaseEvent<UserCreateRoomBean>(EventKey.EVENT_USER_CREATE_ROOM, bean);
                        EventBus.getDefault().post(baseEvent);
                    } else if ("SuddenGameSettle".equals(messageType)) {
                        // 游戏结算
                        SuddenGameSettleBean bean = GsonUtil.getBean(info, SuddenGameSettleBean.class);
                        EventBus.getDefault().post(new BaseEvent<SuddenGameSettleBean>(EventKey.EVENT_SETTLE_ACCOUNT, bean));
                    } else if ("SuddenGameRoomUserChange".equals(messageType)) {
                        // 大厅更新
                        SuddenGameRoomUserChangeBean bean = GsonUtil.getBean(info, SuddenGameRoomUserChangeBean.class);
                        EventBus.getDefault().post(new BaseEvent<SuddenGameRoomUserChangeBean>(EventKey.EVENT_GAME_ROOM_USER_CHANGE, bean));
                    } else if ("RoomMicShowChange".equals(messageType)) {
                        // Only stores the hidden mic number on AudioRoomManager.
                        RoomMicShowChangeMessage micShowChangeMessage = GsonUtil.getBean(info, RoomMicShowChangeMessage.class);
                        AudioRoomManager.getInstance().setHideNum(micShowChangeMessage.micNumber);
                    } else if ("RoomMicUrlReset".equals(messageType)) {
                        // A reset calls the same setter as a change but with an empty URL; isAll
                        // and micNumber are passed as received.
                        RoomMicUrlChangeMessage micUrlChangeMessage = GsonUtil.getBean(info, RoomMicUrlChangeMessage.class);
                        if (micUrlChangeMessage != null) {
                            AudioRoomManager.getInstance().setMicImg(micUrlChangeMessage.isAll, micUrlChangeMessage.micNumber, "");
                        }
                    } else if ("RoomMicUrlChange".equals(messageType)) {
                        RoomMicUrlChangeMessage micUrlChangeMessage = GsonUtil.getBean(info, RoomMicUrlChangeMessage.class);
                        if (micUrlChangeMessage != null) {
                            AudioRoomManager.getInstance().setMicImg(micUrlChangeMessage.isAll, micUrlChangeMessage.micNumber, micUrlChangeMessage.RoomMicUrl);
                        }
                    } else if ("RoomMicNameChange".equals(messageType)) {
                        RoomMicNameChangeMessage micNameChangeMessage = GsonUtil.getBean(info, RoomMicNameChangeMessage.class);
                        if (micNameChangeMessage != null) {
                            AudioRoomManager.getInstance().setMicName(micNameChangeMessage.micNumber, micNameChangeMessage.roomMicName);
                        }
                    } else if ("RoomMicNameReset".equals(messageType)) {
                        // A name reset likewise passes an empty name for the given mic number.
                        RoomMicNameChangeMessage micNameChangeMessage = GsonUtil.getBean(info, RoomMicNameChangeMessage.class);
                        if (micNameChangeMessage != null) {
                            AudioRoomManager.getInstance().setMicName(micNameChangeMessage.micNumber, "");
                        }
                    } else if ("RoomSoulGemGift".equals(messageType)) {
                        // Soul-gem gifts and soul-cp rejections go through postMessage; the two
                        // soul-cp mic updates below go straight to EventBus.
                        LogUtils.dTag(TAG, "房间内灵魂宝石:" + info);
                        RoomSoulGemGiftMessage bean = GsonUtil.getBean(info, RoomSoulGemGiftMessage.class);
                        if (bean != null) {
                            postMessage(bean);
                        }
                    } else if ("RoomHideDownMic".equals(messageType)) {
                        // Only shows a toast; no state changes.
                        ToastUtils.showShort(R.string.room_mic_hide_down);
                    } else if ("RejectSoulCp".equals(messageType)) {
                        RejectSoulCpMessage bean = GsonUtil.getBean(info, RejectSoulCpMessage.class);
                        if (bean != null) {
                            postMessage(bean);
                        }
                    } else if ("UserUpMicSoulCp".equals(messageType)) {
                        UserUpMicSoulCpMessage bean = GsonUtil.getBean(info, UserUpMicSoulCpMessage.class);
                        if (bean != null) {
                            EventBus.getDefault().post(bean);
                        }
                    } else if ("UserMicUpdateSoulCp".equals(messageType)) {
                        UserMicUpdateSoulCpMessage bean = GsonUtil.getBean(info, UserMicUpdateSoulCpMessage.class);
                        if (bean != null) {
                            EventBus.getDefault().post(bean);
                        }
                    } else if ("UserCreateGuessGame".equals(messageType)) {
                        // Creation is posted, then the finger-guess game list for the current
                        // audio room is refreshed from FingerManager.
                        RoomGuessMessage bean = GsonUtil.getBean(info, RoomGuessMessage.class);
                        if (bean != null) {
                            EventBus.getDefault().post(bean);
                        }
                        FingerManager.getInstance().flushGameList(AudioRoomManager.getInstance().getRoomId());

                    } else if ("StartGuessGame".equals(messageType)) {
                        // The started game is added to FingerManager's playing entries and is not
                        // posted.
                        GuessGameBean bean = GsonUtil.getBean(info, GuessGameBean.class);
                        FingerManager.getInstance().addPlaying(bean);
                    } else if ("WinnerGuessGame".equals(messageType)) {
                        RoomGuessMessage bean = GsonUtil.getBean(info, RoomGuessMessage.class);
                        if (bean != null) {
                            EventBus.getDefault().post(bean);
                        }
                        FingerManager.getInstance().flushGameList(AudioRoomManager.getInstance().getRoomId());
                    } else if ("DrawGuessGame".equals(messageType)) {
                        // A draw only refreshes the game list.
                        FingerManager.getInstance().flushGameList(AudioRoomManager.getInstance().getRoomId());
                    } else if ("RoomMicHotChange".equals(messageType)) {
                        // Hot-value changes and resets are wrapped in event classes instead of
                        // being posted raw.
                        RoomMicHotMessage bean = GsonUtil.getBean(info, RoomMicHotMessage.class);
                        EventBus.getDefault().post(new RoomMicHotChangeEvent(bean));
                    } else if ("RoomMicHotReset".equals(messageType)) {
                        EventBus.getDefault().post(new RoomMicHotResetEvent());
                    } else if ("RoomMicNumberHotReset".equals(messageType)) {
                        // The per-mic reset is sent both as an event carrying the mic number and
                        // through postMessage.
                        RoomMicNumberHotReset bean = GsonUtil.getBean(info, RoomMicNumberHotReset.class);
                        EventBus.getDefault().post(new RoomMicNumberHotResetEvent(bean.getMicNumber()));
                        postMessage(bean);
                    } else if ("RoomMicHotAttrShow".equals(messageType)) {
                        RoomAttrShowMessage bean = GsonUtil.getBean(info, RoomAttrShowMessage.class);
                        EventBus.getDefault().post(new RoomAttrShowChangeEvent(bean));
                    } else if ("UserSendSpecialFace".equals(messageType)) {
                        RoomSpecialFaceTypeMessage bean = GsonUtil.getBean(info, RoomSpecialFaceTypeMessage.class);
                        postMessage(bean);
                    } else if ("RoomAllUserGift".equals(messageType)) {
                        // Same catalogue lookup as RoomGift.
                        LogUtils.dTag(TAG, "房间全部发送礼物:" + info);
                        RoomGiftMessage bean = GsonUtil.getBean(info, RoomGiftMessage.class);
                        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(bean.getGoodId());
                        if (goodsDataById != null) {
                            bean.setGiftType(goodsDataById.getType());
                            bean.setGiftPrice(goodsDataById.getPrice());
                        }
                        bean.setMessageType(messageType);
                        postMessage(bean);
                    } else if ("RoomLuckyBagGift".equals(messageType)) {
                        // Expands the bag into one gift message per entry. Each is marked as
                        // lucky-bag and not combo, and is given the bag's resource, id, name and
                        // image. Entries sent by the current user go straight to EventBus,
                        // skipping combo stashing and the room list; the rest go through
                        // postMessage.
                        RoomLuckyBagGiftMessage bean = GsonUtil.getBean(info, RoomLuckyBagGiftMessage.class);
                        if (bean != null) {
                            List<RoomGiftMessage> messageList = bean.getMessageList();
                            if (messageList != null) {
                                for (RoomGiftMessage giftMessage : messageList) {
                                    giftMessage.isLuckBag = true;
                                    giftMessage.isComBo = false;
                                    giftMessage.isOwnLuckBag = false;
                                    giftMessage.setLuckBagResource(bean.getResource());
                                    giftMessage.setLuckBagId(bean.getGoodId());
                                    giftMessage.setLuckBagName(bean.getGiftName());
                                    giftMessage.setLuckBagImage(bean.getImage());
                                    if (UserManager.getInstance().isSelf(giftMessage.userId)) {
                                        EventBus.getDefault().post(giftMessage);
                                    } else {
                                        postMessage(giftMessage);
                                    }
                                }
                            }
                        }
                    } else if ("RoomOwnOpenLuckyBagGift".equals(messageType)) {
                        RoomLuckyBagGiftMessage bean = GsonUtil.getBean(info, RoomLuckyBagGiftMessage.class);
                        if (bean != null) {
                            List<RoomGiftMessage> messageList = bean.getMessageList();
                            if (messageList != null) {
                                for (RoomGiftMessage giftMessage : messageList) {
                                    giftMessage.isLuckBag = true;
                                    giftMessage.isComBo = false;
                                    // isOwnLuckBag is true only when the sender is also the
                                    // receiver and that sender is the current user. For example,
                                    // user 7 opening a bag for user 7 on user 7's device.
                                    if (giftMessage.userId == giftMessage.getToUserId() && UserManager.getInstance().isSelf(giftMessage.userId)) {
                                        giftMessage.isOwnLuckBag = true;
                                    } else {
                                        giftMessage.isOwnLuckBag = false;
                                    }
                                    giftMessage.setLuckBagResource(bean.getResource());
                                    giftMessage.setLuckBagId(bean.getGoodId());
                                    giftMessage.setLuckBagName(bean.getGiftName());
                                    giftMessage.setLuckBagImage(bean.getImage());
                                    if (UserManager.getInstance().isSelf(giftMessage.userId)) {
                                        EventBus.getDefault().post(giftMessage);
                                    } else {
                                        postMessage(giftMessage);
                                    }
                                }
                            }
                        }
                    } else if ("RoomBomb".equals(messageType)) {
                        // Bomb, rank and noble-room notices are posted only when parsing
                        // succeeded.
                        RoomGifCombMessage roomGifCombMessage = GsonUtil.getBean(info, RoomGifCombMessage.class);
                        if (roomGifCombMessage != null) {
                            postMessage(roomGifCombMessage);
                        }
                    } else if ("TopRankInfo".equals(messageType)) {
                        TopRankInfoMessage topRankInfoMessage = GsonUtil.getBean(info, TopRankInfoMessage.class);
                        if (topRankInfoMessage != null) {
                            postMessage(topRankInfoMessage);
                        }
                    } else if ("LevelUpRoomMessage".equals(messageType)) {
                        // isShowNotice is forced false for the in-room level-up, while the
                        // server-wide LevelUpNotice in the "600" case posts the bean as parsed.
                        LevelUpMessage levelUpMessage = GsonUtil.getBean(info, LevelUpMessage.class);
                        if (levelUpMessage != null) {
                            levelUpMessage.isShowNotice = false;
                            postMessage(levelUpMessage);
                        }
                    } else if ("NobleRoomNotice".equals(messageType)) {
                        UserNobleUpNoticeMessage userNobleUpNoticeMessage = GsonUtil.getBean(info, UserNobleUpNoticeMessage.class);
                        if (userNobleUpNoticeMessage != null) {
                            postMessage(userNobleUpNoticeMessage);
                        }
                    } else if ("StartPlayerKill".equals(messageType)) {
                        //房间PK开始
                        RoomPKStartMessage message = GsonUtil.getBean(info, RoomPKStartMessage.class);
                        // The start is posted before AudioRoomManager.roomPKStart runs.
                        if (message != null) {
                            EventBus.getDefault().post(message);
                            AudioRoomManager.getInstance().roomPKStart();
                        }
                    } else if ("PlayerKillScore".equals(messageType)) {
                        //房间PK信息
                        RoomPKScoreMessage message = GsonUtil.getBean(info, RoomPKScoreMessage.class);
                        // Score updates only reach AudioRoomManager; nothing is posted.
                        if (message != null) {
                            AudioRoomManager.getInstance().setRoomPkInfo(message);
                        }
                    } else if ("PlayerKillResult".equals(messageType)) {
                        //房间pk结束信息
                        RoomPKResultMessage message = GsonUtil.getBean(info, RoomPKResultMessage.class);
                        // The result is posted and then passed to AudioRoomManager.roomPKEnd.
                        if (message != null) {
                            EventBus.getDefault().post(message);
                            AudioRoomManager.getInstance().roomPKEnd(message);
                        }
                    } else if ("NewUserJoinRoomReward".equals(messageType)) {
                        RoomGetNewRewardMessage message = GsonUtil.getBean(info, RoomGetNewRewardMessage.class);
                        if (message != null) {
                            // Posted as a sticky event, so a subscriber registered later still
                            // receives the latest reward message.
                            EventBus.getDefault().postSticky(message);
                        }
                    } else if (("confessionGift".equals(messageType))) {
                        // Confession gifts get the catalogue lookup but no messageType.
                        RoomGiftMessage message = GsonUtil.getBean(info, RoomGiftMessage.class);
                        GiftItemBean goodsDataById = StaticResourceManager.getInstance().getGoodsDataById(message.getGoodId());
                        if (goodsDataById != null) {
                            message.setGiftType(goodsDataById.getType());
                            message.setGiftPrice(goodsDataById.getPrice());
                        }
                        postMessage(message);
                    }else if ("StayRoomReward".equals(messageType)) {
                        RoomStayRewardMessage roomStayRewardMessage = GsonUtil.getBean(info, RoomStayRewardMessage.class);
                        if (roomStayRewardMessage != null) {
                            EventBus.getDefault().post(roomStayRewardMessage);
                        }
                    } else if ("CreateGiftBox".equals(messageType)) {
                        // Gift boxes for the current room, their expiry and their loot-all are
                        // posted directly to EventBus.
                        RoomRocketCreateBoxMessage roomRocketCreateBoxMessage = GsonUtil.getBean(info, RoomRocketCreateBoxMessage.class);
                        if (roomRocketCreateBoxMessage != null) {
                            EventBus.getDefault().post(roomRocketCreateBoxMessage);
                        }
                    } else if ("OtherRoomGiftBox".equals(messageType)) {
                        // Boxes sent from the audio room currently open are ignored; boxes from
                        // other rooms are posted.
                        RoomRocketCreateBoxOtherMessage roomRocketCreateBoxOtherMessage = GsonUtil.getBean(info, RoomRocketCreateBoxOtherMessage.class);
                        if (roomRocketCreateBoxOtherMessage != null) {
                            if (roomRocketCreateBoxOtherMessage.getSendRoomId().longValue() == AudioRoomManager.getInstance().getRoomId()) {
                                // 当前房间发出的不处理
                            } else {
                                EventBus.getDefault().post(roomRocketCreateBoxOtherMessage);
                            }

                        }
                    } else if ("GiftBoxOverTime".equals(messageType)) {
                        RoomRocketBoxOverTimeMessage roomRocketBoxOverTimeMessage = GsonUtil.getBean(info, RoomRocketBoxOverTimeMessage.class);
                        if (roomRocketBoxOverTimeMessage != null) {
                            EventBus.getDefault().post(roomRocketBoxOverTimeMessage);
                        }
                    } else if ("GiftBoxLootAll".equals(messageType)) {
                        RoomRocketBoxLootAllMessage roomRocketBoxLootAllMessage = GsonUtil.getBean(info, RoomRocketBoxLootAllMessage.class);
                        if (roomRocketBoxLootAllMessage != null) {
                            EventBus.getDefault().post(roomRocketBoxLootAllMessage);
                        }
                    } else if ("RoomVipMicChange".equals(messageType)) {
                        RoomVipMicMessage roomVipMicMessage = GsonUtil.getBean(info, RoomVipMicMessage.class);
                        if (roomVipMicMessage != null) {
                            EventBus.getDefault().post(roomVipMicMessage);
                        }
                    } else if ("RoomSubscribeActivityStart".equals(messageType)) {
                        //活动开始
                        RoomActiveStartMessage bean = GsonUtil.getBean(info, RoomActiveStartMessage.class);
                        // The envelope's roomId is copied onto the start bean before posting.
                        bean.roomId = messageBean.roomId;
                        EventBus.getDefault().post(bean);
                    } else if ("RoomSubscribeActivityEnd".equals(messageType)) {
                        //活动结束
                        RoomActiveEndMessage bean = GsonUtil.getBean(info, RoomActiveEndMessage.class);
                        if (bean != null) {
                            EventBus.getDefault().post(bean);
                        }

                    } else if ("RoomSubscribeActivityDisband".equals(messageType)) {
                        RoomActiveDisMessage bean = GsonUtil.getBean(info, RoomActiveDisMessage.class);
                        if (bean != null) {
                            EventBus.getDefault().post(bean);
                        }
                    } else if ("RoomSubscribeActivityCreate".equals(messageType)) {
                        //创建活动
                        RoomCreateActiveMessage bean = GsonUtil.getBean(info, RoomCreateActiveMessage.class);
                        if (bean != null) {
                            EventBus.getDefault().post(bean);
                        }
                    } else if ("SendRoomLuckyGift".equals(messageType)) {
                        RoomLuckyGiftMessage roomLuckyGiftMessage = GsonUtil.getBean(info, RoomLuckyGiftMessage.class);
                        if (roomLuckyGiftMessage != null) {
                            EventBus.getDefault().post(roomLuckyGiftMessage);
                        }

                    } else if (("RoomApplyMicUserChange".equals(messageType))) {
                        // Goes to the LiveEventBus channel "room_up_mic_change_event" rather than
                        // EventBus.
                        RoomApplyMicChangeMessage roomApplyMicChangeMessage = GsonUtil.getBean(info, RoomApplyMicChangeMessage.class);
                        if (roomApplyMicChangeMessage != null) {
                            LiveEventBus.get("room_up_mic_change_event", RoomApplyMicChangeMessage.class).post(roomApplyMicChangeMessage);
                        }
                    } else if ("ApplyPlayRoomGame".equals(messageType) || "LeaveCardTable".equals(messageType)) {
                        //进房间
                        RoomGameJoinMessage roomGameJoinMessage = GsonUtil.getBean(info, RoomGameJoinMessage.class);
                        // Joining and leaving the card table share one bean, so the type is
                        // recorded.
                        if (roomGameJoinMessage != null) {
                            roomGameJoinMessage.setMessageType(messageType);
                            EventBus.getDefault().post(roomGameJoinMessage);
                        }
                    } else if ("RoomGameSoonStart".equals(messageType)) {
                        //游戏未开始
                        RoomGameSoonStartMessage roomGameSoonStartMessage = GsonUtil.getBean(info, RoomGameSoonStartMessage.class);
                        if (roomGameSoonStartMessage != null) {
                            EventBus.getDefault().post(roomGameSoonStartMessage);
                        }
                    } else if ("RoomGameStart".equals(messageType)) {
                        //游戏开始
                        RoomGameStartMessage roomGameStartMessage = GsonUtil.getBean(info, RoomGameStartMessage.class);
                        if (roomGameStartMessage != null) {
                            EventBus.getDefault().post(roomGameStartMessage);
                        }
                    } else if ("RoomGameDestory".equals(messageType)) {
                        RoomGameDestoryMessage roomGameDestoryMessage = GsonUtil.getBean(info, RoomGameDestoryMessage.class);
                        if (roomGameDestoryMessage != null) {
                            EventBus.getDefault().post(roomGameDestoryMessage);
                        }
                    } else if ("ResetRoomGameAttr".equals(messageType)) {
                        RoomGameConfigMessage roomGameConfigMessage = GsonUtil.getBean(info, RoomGameConfigMessage.class);
                        if (roomGameConfigMessage != null) {
                            EventBus.getDefault().post(roomGameConfigMessage);
                        }
                    } else if ("RoomGameTypeChange".equals(messageType)) {
                        RoomGameTypeMessage roomGameDestoryMessage = GsonUtil.getBean(info, RoomGameTypeMessage.class);
                        if (roomGameDestoryMessage != null) {
                            EventBus.getDefault().post(roomGameDestoryMessage);
                        }


                    } else if ("GameRoomSettle".equals(messageType)) {
                        //游戏结算
                        GameRoomOverMessage wolfGameBackMessage = GsonUtil.getBean(info, GameRoomOverMessage.class);
                        if (wolfGameBackMessage != null) {
                            EventBus.getDefault().post(wolfGameBackMessage);
                        }

                    } else if ("GameRoomJoin".equals(messageType)) {
                        //游戏进房间
                        GameRoomJoinMessage gameRoomJoinMessage = GsonUtil.getBean(info, GameRoomJoinMessage.class);
                        if (gameRoomJoinMessage != null) {
                            EventBus.getDefault().post(gameRoomJoinMessage);
                        }
                    } else if ("GameRoomBet".equals(messageType)) {
                        // Added to the game room list, then the master id and the seat at
                        // micNumber are filled in GameRoomManager with the bettor's id, nickname,
                        // picture and sex.
                        GameRoomBetMessage gameRoomJoinMessage = GsonUtil.getBean(info, GameRoomBetMessage.class);
                        if (gameRoomJoinMessage != null) {
                            postGameMessage(gameRoomJoinMessage);
                            GameRoomManager.getInstance().setMasterId(gameRoomJoinMessage.masterId);
                            GameRoomManager.getInstance().setGameReadyBean(
                                    gameRoomJoinMessage.micNumber,
                                    gameRoomJoinMessage.userId,
                                    gameRoomJoinMessage.nickName,
                                    gameRoomJoinMessage.headPic,
                                    gameRoomJoinMessage.sex);
                        }
                    } else if ("GameRoomUserQuit".equals(messageType)) {
                        // Posted, then the leaving user's seat is cleared.
                        GameRoomUserQuitMessage gameRoomUserQuitMessage = GsonUtil.getBean(info, GameRoomUserQuitMessage.class);
                        if (gameRoomUserQuitMessage != null) {
                            EventBus.getDefault().post(gameRoomUserQuitMessage);
                            GameRoomManager.getInstance().setGameReadyDown(gameRoomUserQuitMessage.userId);
                        }
                    } else if ("GameRoomText".equals(messageType) || "GameRoomFace".equals(messageType)) {
                        // Game chat is only added to the game room list and posted; the type tells
                        // text from face.
                        GameRoomMessage gameRoomMessage = GsonUtil.getBean(info, GameRoomMessage.class);
                        if (gameRoomMessage != null) {
                            gameRoomMessage.setMessageType(messageType);
                            postGameMessage(gameRoomMessage);
                        }
                    } else if ("GameRoomRun".equals(messageType)) {
                        // Listed and posted, then GameRoomManager.startGame runs with the same
                        // message.
                        GameRoomRunMessage gameRoomRunMessage = GsonUtil.getBean(info, GameRoomRunMessage.class);
                        if (gameRoomRunMessage != null) {
                            postGameMessage(gameRoomRunMessage);
                            GameRoomManager.getInstance().startGame(gameRoomRunMessage);
                        }
                    } else if ("GameRoomReady".equals(messageType)) {
                        GameRoomReadyMessage gameRoomRunMessage = GsonUtil.getBean(info, GameRoomReadyMessage.class);
                        if (gameRoomRunMessage != null) {
                            postGameMessage(gameRoomRunMessage);
                            GameRoomManager.getInstance().gameReady(gameRoomRunMessage);
                        }
                    } else if ("GameRoomSendGift".equals(messageType)) {
                        // Combo and lucky-bag flags are cleared, and no catalogue lookup is done
                        // for game-room gifts.
                        RoomGiftMessage roomGiftMessage = GsonUtil.getBean(info, RoomGiftMessage.class);
                        if (roomGiftMessage != null) {
                            roomGiftMessage.isComBo = false;
                            roomGiftMessage.isLuckBag = false;
                            postGameMessage(roomGiftMessage);
                        }
                    } else if ("GameRoomRunDelay".equals(messageType)) {
                        // Listed and posted, then GameRoomManager starts its countdown.
                        GameRoomRunDelayMessage gameRoomRunDelayMessage = GsonUtil.getBean(info, GameRoomRunDelayMessage.class);
                        if (gameRoomRunDelayMessage != null) {
                            postGameMessage(gameRoomRunDelayMessage);
                            GameRoomManager.getInstance().gameCountDown();
                        }
                    } else if ("GameRoomOverTime".equals(messageType)) {
                        // Listed and posted, then room info is refreshed for the message's
                        // gameRoomId.
                        GameRoomOverTimeMessage gameRoomOverTimeMessage = GsonUtil.getBean(info, GameRoomOverTimeMessage.class);
                        if (gameRoomOverTimeMessage != null) {
                            postGameMessage(gameRoomOverTimeMessage);
                            GameRoomManager.getInstance().refreshRoomInfo(gameRoomOverTimeMessage.gameRoomId);
                        }
                    } else if ("GameRoomKicked".equals(messageType)) {
                        // 被踢
                        GameRoomKickedMessage gameRoomKickedMessage = GsonUtil.getBean(info, GameRoomKickedMessage.class);
                        // If the current user was kicked, the game room is finished, a toast is
                        // shown and the return skips clearing the seat and posting. For others,
                        // the seat is cleared and then the message is posted.
                        if (gameRoomKickedMessage != null) {
                            if (UserManager.getInstance().isSelf(gameRoomKickedMessage.userId)) {
                                GameRoomManager.getInstance().finishRoom();
                                ToastUtils.showShort(R.string.you_are_kick1);
                                return;
                            }
                            GameRoomManager.getInstance().setGameReadyDown(gameRoomKickedMessage.userId);

                            EventBus.getDefault().post(gameRoomKickedMessage);
                        }
                    } else if ("GameRoomDestroy".equals(messageType)) {
                        //房间已销毁
                        ToastUtils.showShort(R.string.game_error);
                        // Shows a toast and finishes the game room; nothing is posted.
                        GameRoomManager.getInstance().finishRoom();
                    } else if (messageType.contains("GameHall")) {
                        // Matches any type containing GameHall, which the room filter accepts from
                        // any group. The bean is given the full type and the group id before it is
                        // posted on "game_room_ws_event".
                        GameRoomItemBean gameRoomItemBean = GsonUtil.getBean(info, GameRoomItemBean.class);
                        gameRoomItemBean.setType(body.messageType);
                        gameRoomItemBean.setGroupId(body.groupId);
                        LiveEventBus.get("game_room_ws_event", GameRoomItemBean.class).post(gameRoomItemBean);
                    } else if ("LotteryGameHotOption".equals(messageType)) {
                        // 摩天轮热度变化
                        LogUtils.d("摩天轮热度 --->" + GsonUtil.GsonString(info));
                        // The four LotteryGame types are pushed to FerrisWsManager's holders with
                        // postValue instead of EventBus.
                        HotEvent event = GsonUtil.getBean(info, HotEvent.class);
                        FerrisWsManager.getHotEvent().postValue(event);
                    } else if ("LotteryGameOptionStar".equals(messageType)) {
                        // 摩天轮星币变化
                        LogUtils.d("摩天轮星币 --->" + GsonUtil.GsonString(info));
                        final StarCoinEvent star_coin = GsonUtil.getBean(info, StarCoinEvent.class);
                        FerrisWsManager.getStarCoinEvent().postValue(star_coin);
                    } else if ("LotteryGameWaitOpenPrize".equals(messageType)) {
                        // 等待开奖消息和结束时间
                        LogUtils.d("摩天轮等待开奖消息和结束时间 --->" + GsonUtil.GsonString(info));
                        final WaitOpenPrizeEvent event = GsonUtil.getBean(info, WaitOpenPrizeEvent.class);
                        FerrisWsManager.getWaitOpenPrizeEvent().postValue(event);
                    } else if ("LotteryGameOpenPrize".equals(messageType)) {
                        // 开奖结果
                        LogUtils.d("摩天轮开奖结果 --->" + GsonUtil.GsonString(info));
                        final OpenPrizeEvent event = GsonUtil.getBean(info, OpenPrizeEvent.class);
                        FerrisWsManager.getOpenPrizeEvent().postValue(event);
                    } else if ("SendRoomRedPacket".equals(messageType)) {
                        //房间发红包
                        RoomSendRedPacketMessage roomSendRedPacketMessage = GsonUtil.getBean(info, RoomSendRedPacketMessage.class);
                        // The packet id is saved under "room_red_packet_last" in SPUtils before
                        // posting, and a fixed state code is set on the bean.
                        SPUtils.getInstance().put("room_red_packet_last", roomSendRedPacketMessage.redPacketId);
                        roomSendRedPacketMessage.redPacketStateCode = 500010;
                        postMessage(roomSendRedPacketMessage);
                    } else if ("BeginRoomVideoLive".equals(messageType)) {
                        // 房间开启视频直播
                        LogUtils.dTag("wsManagerRoom", "开启直播      " + info);
                        // The live-video state is stored on AudioRoomManager before the open or
                        // close event is posted.
                        AudioRoomManager.getInstance().setVideoLiveState(true);
                        EventBus.getDefault().post(new OpenLiveEvent());
                    } else if ("CloseRoomVideoLive".equals(messageType)) {
                        // 房间关闭视频直播
                        LogUtils.dTag("wsManagerRoom", "关闭直播      " + info);
                        AudioRoomManager.getInstance().setVideoLiveState(false);
                        EventBus.getDefault().post(new CloseLiveEvent());
                    } else if ("SuddenGameReady".equals(messageType)) {
                        // 游戏准备
                        LogUtils.dTag("wsManagerRoom", "用户准备      " + info);
                        // Three types share SuddenGameStateEvent and the state field tells them
                        // apart: 1 for ready, 3 for cancel-ready, 2 for start.
                        SuddenGameStateEvent event = GsonUtil.getBean(info, SuddenGameStateEvent.class);
                        event.setState(1); // 准备
                        EventBus.getDefault().post(event);
                    } else if ("SuddenGameCancelReady".equals(messageType)) {
                        // 取消准备
                        LogUtils.dTag("wsManagerRoom", "用户取消准备      " + info);
                        SuddenGameStateEvent event = GsonUtil.getBean(info, SuddenGameStateEvent.class);
                        event.setState(3);
                        EventBus.getDefault().post(event);
                    } else if ("SuddenGameStart".equals(messageType)) {
                        // 游戏开始
                        LogUtils.dTag("wsManagerRoom", "游戏开始      " + info);
                        SuddenGameStateEvent event = GsonUtil.getBean(info, SuddenGameStateEvent.class);
                        event.setState(2);
                        EventBus.getDefault().post(event);
                    } else if ("RoomVideoApplyMicModelSwitch".equals(messageType)) {
                        // 申请、邀请上麦开关
                        RoomVideoApplyMicModelSwitchMessage roomVideoApplyMicModelSwitchMessage = GsonUtil.getBean(info, RoomVideoApplyMicModelSwitchMessage.class);
                        // The switch value is stored on AudioRoomManager before the message is
                        // posted.
                        AudioRoomManager.getInstance().setVideoApply(roomVideoApplyMicModelSwitchMessage.getVideoApplyMicSwitch());
                        EventBus.getDefault().post(roomVideoApplyMicModelSwitchMessage);
                    } else if ("RoomVideoApplyMicModelChange".equals(messageType)) {
                        // 音视频房间共享麦序变更
                        VideoApplyMicModelChange videoApplyMicModelChange = GsonUtil.getBean(info, VideoApplyMicModelChange.class);
                        EventBus.getDefault().post(videoApplyMicModelChange);
                    } else if ("SendVideoPkInvite".equals(messageType)) {
                        // 收到PK邀请
                        SendVideoPkInviteEvent sendVideoPkInviteEvent = GsonUtil.getBean(info, SendVideoPkInviteEvent.class);
                        EventBus.getDefault().post(sendVideoPkInviteEvent);
                    } else if ("AgreeVideoPkInvite".equals(messageType)) {
                        // PKing becomes true on AgreeVideoPkInvite and false on VideoPkClose and
                        // VideoPkOver. VideoPkEnd, invites, refusals, expiry and score updates
                        // leave it unchanged.
                        AgreeVideoPkInviteEvent event = GsonUtil.getBean(info, AgreeVideoPkInviteEvent.class);
                        //状态变为PK中
                        AudioRoomManager.getInstance().setPKing(true);
                        EventBus.getDefault().post(event);
                    } else if ("RefundVideoPkInvite".equals(messageType)) {
                        // 对方拒绝PK
                        RefundVideoPkInviteEvent refundVideoPkInviteEvent = GsonUtil.getBean(info, RefundVideoPkInviteEvent.class);
                        EventBus.getDefault().post(refundVideoPkInviteEvent);
                    } else if ("VideoPkClose".equals(messageType)) {
                        // 另一方关闭PK
                        VideoPkCloseEvent videoPkCloseEvent = GsonUtil.getBean(info, VideoPkCloseEvent.class);
                        AudioRoomManager.getInstance().setPKing(false);
                        EventBus.getDefault().post(videoPkCloseEvent);

                    } else if ("VideoPkEnd".equals(messageType)) {
                        // pk时间到
                        VideoPkEndEvent videoPkEndEvent = GsonUtil.getBean(info, VideoPkEndEvent.class);
                        EventBus.getDefault().post(videoPkEndEvent);

                    } else if ("VideoPkOver".equals(messageType)) {
                        // 本场pk结束
                        VideoPkOverEvent videoPkOverEvent = GsonUtil.getBean(info, VideoPkOverEvent.class);
                        AudioRoomManager.getInstance().setPKing(false);
                        EventBus.getDefault().post(videoPkOverEvent);

                    } else if ("VideoPkInviteRequestExpire".equals(messageType)) {
                        // PK邀请已过期
                        VideoPkInviteRequestExpireEvent videoPkInviteRequestExpireEvent = GsonUtil.getBean(info, VideoPkInviteRequestExpireEvent.class);
                        EventBus.getDefault().post(videoPkInviteRequestExpireEvent);

                    } else if ("VideoPkShareChatInvite".equals(messageType)) {
                        VideoPkShareChatInviteEvent videoPkShareChatInviteEvent = GsonUtil.getBean(info, VideoPkShareChatInviteEvent.class);
                        EventBus.getDefault().post(videoPkShareChatInviteEvent);
                    } else if ("VideoPkShareChatClose".equals(messageType)) {
                        VideoPkShareChatCloseEvent videoPkShareChatCloseEvent = GsonUtil.getBean(info, VideoPkShareChatCloseEvent.class);
                        EventBus.getDefault().post(videoPkShareChatCloseEvent);
                    } else if ("VideoShareChatAgree".equals(messageType)) {
                        VideoPkShareChatAgreeEvent videoPkShareChatAgreeEvent = GsonUtil.getBean(info, VideoPkShareChatAgreeEvent.class);
                        EventBus.getDefault().post(videoPkShareChatAgreeEvent);
                    } else if ("VideoShareChatRefund".equals(messageType)) {
                        VideoPkShareChatRefundEvent videoPkShareChatRefundEvent = GsonUtil.getBean(info, VideoPkShareChatRefundEvent.class);
                        EventBus.getDefault().post(videoPkShareChatRefundEvent);
                    } else if ("SetSendGiftOtherSide".equals(messageType)) {
                        ///设置礼物对象
                        SetSendGiftOtherSideEvent setSendGiftOtherSideEvent = GsonUtil.getBean(info, SetSendGiftOtherSideEvent.class);
                        EventBus.getDefault().post(setSendGiftOtherSideEvent);

                    } else if ("VideoRankHead".equals(messageType)) {
                        //更新排行榜
                        VideoRankHeadEvent videoRankHeadEvent = GsonUtil.getBean(info, VideoRankHeadEvent.class);
                        EventBus.getDefault().post(videoRankHeadEvent);
                    } else if ("VideoPkScore".equals(messageType)) {
                        //更新分数
                        VideoPkScoreEvent videoPkScoreEvent = GsonUtil.getBean(info, VideoPkScoreEvent.class);
                        EventBus.getDefault().post(videoPkScoreEvent);
                    } else if ("VideoPkOpenAnchorSound".equals(messageType)) {
                        // 对方开启主播音浪
                        VideoPkOpenAnchorSoundEvent videoPkOpenAnchorSoundEvent = GsonUtil.getBean(info, VideoPkOpenAnchorSoundEvent.class);
                        EventBus.getDefault().post(videoPkOpenAnchorSoundEvent);
                    } else if ("VideoPkCloseAnchorSound".equals(messageType)) {
                        // 对方关闭主播音浪
                        VideoPkCloseAnchorSoundEvent videoPkCloseAnchorSoundEvent = GsonUtil.getBean(info, VideoPkCloseAnchorSoundEvent.class);
                        EventBus.getDefault().post(videoPkCloseAnchorSoundEvent);
                    }else if ("VideoPkMvp".equals(messageType)) {
                        VideoPkMvpEvent videoPkMvpEvent = GsonUtil.getBean(info, VideoPkMvpEvent.class);
                        EventBus.getDefault().post(videoPkMvpEvent);
                    }
                    break;
                case "400":
                    // Custom user messages, parsed like "204" but with no room filter.
                    RoomMessage.BodyBean customBody = GsonUtil.getBean(roomMessage.body, RoomMessage.BodyBean.class);
                    if (customBody == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(customBody.messageType)) {
                        break;
                    }
                    String customType = customBody.messageType;
                    RoomMessage.MessageBean customMessageBean = customBody.getMessage(RoomMessage.MessageBean.class);
                    // For MailMessage the whole message bean is posted, not its info, and a null
                    // bean is skipped.
                    if ("MailMessage".equals(customType)) {
                        //系统消息收件箱操作成功
                        if (customMessageBean != null) {
                            EventBus.getDefault().post(customMessageBean);
                        }
                    } else {
                        // Every other custom type needs info; a null info ends the case.
                        JsonObject customInfo = customMessageBean.info;
                        if (customInfo == null) {
                            break;
                        }
                        if ("GameRoomInvite".equals(customType)) {
                            GameInviteMessage bean = GsonUtil.getBean(customInfo, GameInviteMessage.class);
                            if (bean != null) {
                                EventBus.getDefault().post(bean);
                            }
                        } else if ("RoomActivityInvite".equals(customType)) {
                            RoomActiveInviteMessage bean = GsonUtil.getBean(customInfo, RoomActiveInviteMessage.class);

                            if (bean != null) {
                                EventBus.getDefault().post(bean);
                            }
                        } else if ("AsyncComplete".equals(customType)) {
                            //  异步通知
                            AsyncCompleteMessage asyncCompleteMessage = GsonUtil.getBean(customInfo, UserFriendGameRoomMessage.class);
                            if (asyncCompleteMessage.task.equals("UserFriendGameRoom")) {
                                LogUtils.i("WsManager: EventBus");
                                EventBus.getDefault().post(asyncCompleteMessage);
                            }
                        } else if ("UserForbidJoinGame".equals(customType)) {
                            //用户被禁止加入游戏
                            EventBus.getDefault().post(new UserForbidJoinGame());
                        }
                    }

                    break;
                case "600":
                    // Server-wide notices, parsed like "204" with no room filter; a missing info
                    // ends the case.
                    RoomMessage.BodyBean noticeBody = GsonUtil.getBean(roomMessage.body, RoomMessage.BodyBean.class);
                    if (noticeBody == null) {
                        break;
                    }
                    if (TextUtils.isEmpty(noticeBody.messageType)) {
                        break;
                    }
                    String noticeType = noticeBody.messageType;
                    RoomMessage.MessageBean noticeMessageBean = noticeBody.getMessage(RoomMessage.MessageBean.class);
                    JsonObject noticeInfo = noticeMessageBean.info;

                    if (noticeInfo == null) {
                        break;
                    }
                    // Sets the "app_notice_read_booble" preference to true, then changes type to
                    // "TopGiftNotice" while keeping the original in messageType, so all three
                    // variants are handled alike. Example: ContinuityTopGiftNotice ends with type
                    // TopGiftNotice and messageType ContinuityTopGiftNotice.
                    if (("TopGiftNotice".equals(noticeType) || "ContinuityTopGiftNotice".equals(noticeType) || "TopGraffitiGiftNotice".equals(noticeType))) {
                        // 全局 气泡提示
                        SPUtils.getInstance().put("app_notice_read_booble", Boolean.TRUE);

                        TopGiftNoticeMessage topGiftNoticeMessage = GsonUtil.getBean(noticeInfo, TopGiftNoticeMessage.class);

                        if (topGiftNoticeMessage != null) {


                            LogUtils.i("content", topGiftNoticeMessage.getConfession());

                            topGiftNoticeMessage.setType("TopGiftNotice");
                            topGiftNoticeMessage.setMessageType(noticeType);
                        }
                        // postGameMessage with false adds the notice to the game room list without
                        // an EventBus post, so the postMessage call after it posts the notice only
                        // once.
                        postGameMessage(topGiftNoticeMessage, false);
                        postMessage(topGiftNoticeMessage);
                    } else if (("NormalGiftNotice".equals(noticeType) || "ContinuityNormalGiftNotice".equals(noticeType) || "NormalGraffitiGiftNotice".equals(noticeType))) {
                        // 全局 公告提示
                        SPUtils.getInstance().put("app_notice_read_booble", Boolean.TRUE);

                        LogUtils.dTag(TAG, "全服公告:" + noticeInfo);
                        // type is changed to "NormalGiftNotice", the exact value postMessage
                        // checks before stashing a notice in combo mode.
                        NormalGiftNoticeMessage normalGiftNoticeMessage = GsonUtil.getBean(noticeInfo, NormalGiftNoticeMessage.class);
                        if (normalGiftNoticeMessage != null) {
                            normalGiftNoticeMessage.setType("NormalGiftNotice");
                            normalGiftNoticeMessage.setMessageType(noticeType);
                        }
                        postMessage(normalGiftNoticeMessage);
                    } else if ("NormalRoomLotteryNotice".equals(noticeType)) {
                        //全部房间抽奖的公告
                        NormalRoomLotteryNoticeMessage normalRoomLotteryNoticeMessage = GsonUtil.getBean(noticeInfo, NormalRoomLotteryNoticeMessage.class);
                        postMessage(normalRoomLotteryNoticeMessage);
                    } else if ("TopRoomLotteryNotice".equals(noticeType)) {
                        //楼层公告
                        TopRoomLotteryNoticeMessage topRoomLotteryNoticeMessage = GsonUtil.getBean(noticeInfo, TopRoomLotteryNoticeMessage.class);
                        postMessage(topRoomLotteryNoticeMessage);
                    } else if ("TopRoomGashaponNotice".equals(noticeType)) {
                        //扭蛋提示
                        TopRoomGashaponNoticeMessage topRoomGashaponNoticeMessage = GsonUtil.getBean(noticeInfo, TopRoomGashaponNoticeMessage.class);
                        postMessage(topRoomGashaponNoticeMessage);
                    } else if ("SuperWinnerNoticeReward".equals(noticeType)) {
                        // Same bean as the in-room SuperWinnerNewReward; the type tells the two
                        // sources apart.
                        SuperWinnerRewardMessage winnerRewardMessage = GsonUtil.getBean(noticeInfo, SuperWinnerRewardMessage.class);
                        if (winnerRewardMessage != null) {
                            winnerRewardMessage.type = noticeType;
                            postMessage(winnerRewardMessage);
                        }
                    } else if ("TopLuckyBagNotice".equals(noticeType)) {
                        // Marked as lucky-bag and posted with its type as parsed; postMessage
                        // stashes TopGiftNoticeMessage whatever its type.
                        SPUtils.getInstance().put("app_notice_read_booble", Boolean.TRUE);
                        TopGiftNoticeMessage topGiftNoticeMessage = GsonUtil.getBean(noticeInfo, TopGiftNoticeMessage.class);
                        topGiftNoticeMessage.setLuckBag(true);
                        postMessage(topGiftNoticeMessage);
                    } else if ("NormalLuckyBagNotice".equals(noticeType)) {
                        SPUtils.getInstance().put("app_notice_read_booble", Boolean.TRUE);
                        // 大走马灯
                        NormalGiftNoticeMessage normalGiftNoticeMessage = GsonUtil.getBean(noticeInfo, NormalGiftNoticeMessage.class);
                        // type is not changed here, so in combo mode a notice from another user is
                        // stashed only if its parsed type is already "NormalGiftNotice"; otherwise
                        // it is dropped.
                        normalGiftNoticeMessage.setLuckBag(true);
                        postMessage(normalGiftNoticeMessage);
                    } else if ("TopSoulCpNotice".equals(noticeType)) {
                        // 全服推送的 找灵魂cp的
                        TopSoulCpNoticeMessage topSoulCpNoticeMessage = GsonUtil.getBean(noticeInfo, TopSoulCpNoticeMessage.class);
                        // regionId must be non-empty and all digits, or the notice is dropped. It
                        // is posted when it matches the current room's region, or else the user's
                        // own region. The returns prevent a second post when both match; for
                        // example, regionId "5" with room region 5 is posted once.
                        if (TextUtils.isEmpty(topSoulCpNoticeMessage.regionId) || !TextUtils.isDigitsOnly(topSoulCpNoticeMessage.regionId)) {
                            break;
                        }
                        if (Integer.parseInt(topSoulCpNoticeMessage.regionId) == AudioRoomManager.getInstance().getRegionId()) {
                            postMessage(topSoulCpNoticeMessage);
                            return;
                        }
                        if (Integer.parseInt(topSoulCpNoticeMessage.regionId) == UserManager.getInstance().getSelfRegion()) {
                            postMessage(topSoulCpNoticeMessage);
                            return;
                        }
                    } else if ("RoomPaperPlane".equals(noticeType)) {
                        // 全服推送的 纸飞机
                        DatingPlaneBean datingPlaneBean = GsonUtil.getBean(noticeInfo, DatingPlaneBean.class);
                        // Planes with no region or another region are skipped; only those for the
                        // user's own region are added to DatingPlaneMessageManager.
                        if (datingPlaneBean.getRegionId() == null || datingPlaneBean.getRegionId().longValue() != UserManager.getInstance().getSelfRegion()) {
                            break;
                        }
                        DatingPlaneMessageManager.get().addOne(datingPlaneBean);
                    } else if ("RoomClearPaperPlane".equals(noticeType)) {
                        // 全服推送的 纸飞机
                        DatingPlaneBean datingPlaneBean = GsonUtil.getBean(noticeInfo, DatingPlaneBean.class);
                        // Removal applies whatever the plane's region.
                        DatingPlaneMessageManager.get().remove(datingPlaneBean);
                    } else if ("TopRoomCarNotice".equals(noticeType)) {
                        // 全服推送的 座驾公告
                        TopRoomCarNoticeMessage topRoomCarNoticeMessage = GsonUtil.getBean(noticeInfo, TopRoomCarNoticeMessage.class);
                        postMessage(topRoomCarNoticeMessage);
                    } else if ("MedalLevelEnd".equals(noticeType)) {
                        //最高级别
                        LevelUpMessage levelUpMessage = GsonUtil.getBean(noticeInfo, LevelUpMessage.class);
                        if (levelUpMessage != null) {
                            // levelType is forced to 4 before posting; LevelUpNotice below posts
                            // the bean unchanged.
                            levelUpMessage.levelType = 4;
                            postMessage(levelUpMessage);
                        }
                    } else if ("LevelUpNotice".equals(noticeType)) {
                        LevelUpMessage levelUpMessage = GsonUtil.getBean(noticeInfo, LevelUpMessage.class);
                        if (levelUpMessage != null) {
                            postMessage(levelUpMessage);
                        }
                    } else if ("UserNobleUpNotice".equals(noticeType)) {
                        UserNobleUpNoticeMessage userNobleUpNoticeMessage = GsonUtil.getBean(noticeInfo, UserNobleUpNoticeMessage.class);
                        if (userNobleUpNoticeMessage != null) {
                            postMessage(userNobleUpNoticeMessage);
                        }
                    } else if ("GameRoomNotice".equals(noticeType)) {
                        NormalGiftNoticeMessage normalGiftNoticeMessage = GsonUtil.getBean(noticeInfo, NormalGiftNoticeMessage.class);
                        // Reuses the normal notice bean, marked as a game notice.
                        normalGiftNoticeMessage.setGame(true);
                        postMessage(normalGiftNoticeMessage);
                    } else if ("TopLuckyGiftNotice".equals(noticeType)) {
                        TopLuckyGiftNoticeMessage topLuckyGiftNoticeMessage = GsonUtil.getBean(noticeInfo, TopLuckyGiftNoticeMessage.class);
                        // Marked as a lucky gift before posting.
                        topLuckyGiftNoticeMessage.setLuckyGift(true);
                        postMessage(topLuckyGiftNoticeMessage);
                    } else if ("TopRoomLotteryGameNotice".equals(noticeType)) {
                        TopRoomLotteryGameNoticeMessage topRoomLotteryGameNoticeMessage = GsonUtil.getBean(noticeInfo, TopRoomLotteryGameNoticeMessage.class);
                        if (topRoomLotteryGameNoticeMessage != null) {
                            // Regions are compared as strings; for example, self region 3 becomes
                            // "3", so regionId "03" would not match.
                            if (topRoomLotteryGameNoticeMessage.regionId.equals(UserManager.getInstance().getSelfRegion() + "")) {
                                postMessage(topRoomLotteryGameNoticeMessage);
                            }
                        }
                    } else if ("EventUpdateMessage".equals(noticeType)) {
                        // 活动
                        NoticeEventBean eventBean = GsonUtil.getBean(noticeInfo, NoticeEventBean.class);
                        if (eventBean != null) {
                            // Event and notice updates share one LiveEventBus channel; type 1
                            // marks EventUpdateMessage and type 2 marks NoticeUpdateMessage.
                            eventBean.setType(1);
                            LiveEventBus.get("index_event_ws_event", NoticeEventBean.class).post(eventBean);
                        }
                    } else if ("NoticeUpdateMessage".equals(noticeType)) {
                        // 公告
                        NoticeEventBean eventBean = GsonUtil.getBean(noticeInfo, NoticeEventBean.class);
                        if (eventBean != null) {
                            eventBean.setType(2);
                            LiveEventBus.get("index_event_ws_event", NoticeEventBean.class).post(eventBean);
                        }
                    } else if ("RedPacketNoticeMessage".equals(noticeType)) {
                        LogUtils.d("yzg", "红包公告      " + noticeInfo);
                        RedPacketNoticeMessage redPacketNoticeMessage = GsonUtil.getBean(noticeInfo, RedPacketNoticeMessage.class);
                        if (redPacketNoticeMessage != null) {
                            // Red-packet notices go straight to EventBus, skipping the combo and
                            // room-list rules.
                            EventBus.getDefault().post(redPacketNoticeMessage);
                        }
                    }
                    break;

            }
        }

        // Binary frames are only passed to the base listener; nothing here reads them.
        @Override
        public void onMessage(ByteString bytes) {
            super.onMessage(bytes);
        }

        // Posts 0 on wsStatusEvent before delegating, so observers hear of the reconnect before
        // the base listener handles it.
        @Override
        public void onReconnect() {
            LogUtils.i("wsManager====onReconnect===");
            wsStatusEvent.post(0);
            super.onReconnect();
        }

        // Only logs; the join flag is cleared in onClosed and onFailure.
        @Override
        public void onClosing(int code, String reason) {
            LogUtils.i("wsManager====onClosing===");
            super.onClosing(code, reason);
        }

        // Clears the join flag, since a new socket has to rejoin and receive a fresh "201" before
        // isJoinRoom reads true again.
        @Override
        public void onClosed(int code, String reason) {
            LogUtils.i("wsManager====onClosed===");
            isJoinRoom = false;
            super.onClosed(code, reason);
        }

        // Clears the join flag and posts 0, the same status value onReconnect uses.
        @Override
        public void onFailure(Throwable t, Response response) {
            super.onFailure(t, response);
            LogUtils.i("wsManager====onFailure===");
            isJoinRoom = false;
            wsStatusEvent.post(0);
        }
    };


    /**
     * 加入房间
     */
    public void joinRoom(String groupId) {
        // The string "-1" is what a missing room id becomes after concatenation with "", so
        // joinRoom("" + -1) sends nothing.
        if ("-1".equals(groupId)) {
            return;
        }
        sendJoinRoomMessage(groupId);
    }

    /**
     * 发送离开聊天室
     */
    public void leaveChatRoom(String groupId) {
        // Sends command "202" with a constant id of "1". The flag is cleared before sending, even
        // if other groups stay joined, and it is cleared even when no manager exists and nothing
        // is sent.
        JSONObject data = new JSONObject();
        try {
            data.put("id", "1");
            data.put("groupId", groupId);
            isJoinRoom = false;
            sendCommonMessage("202", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public void init() {
        // The URL is read from UrlManager under "ws_uri". An empty value or one with no colon
        // returns before the manager is built, so every later send is dropped until a valid URL is
        // present.
        String wsUri = UrlManager.getUrl("ws_uri");
        if (TextUtils.isEmpty(wsUri) || !wsUri.contains(":")) {
            return;
        }
        if (okHttpWsManager == null) {


            // pingInterval 0 turns off OkHttp's automatic pings, leaving the command "3" heartbeat
            // as the keep-alive. retryOnConnectionFailure lets OkHttp retry a failed connection
            // attempt.
            OkHttpClient client = new OkHttpClient()
                    .newBuilder()
                    .pingInterval(0, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();

            // needReconnect asks the wrapper to reconnect after a drop; the client and wrapper are
            // built only once.
            okHttpWsManager = new OkHttpWsManager
                    .Builder()
                    .wsUrl(wsUri)
                    .needReconnect(true)
                    .client(client)
                    .build();
            // The listener is attached before the first startConnect so onOpen and the frames that
            // follow reach it.
            okHttpWsManager.setWsStatusListener(listener);
        }
        // Runs on every init call, including calls after disConnect, which reuses the same
        // manager.
        okHttpWsManager.startConnect();
    }

    /**
     * Stops the socket but keeps the manager for a later init. It does not clear isJoinRoom;
     * logout does both.
     */
    public void disConnect() {
        if (okHttpWsManager != null) {
            okHttpWsManager.stopConnect();
        }
    }

    /**
     * Reports false before init has built the manager.
     */
    public boolean isWsConnected() {
        if (okHttpWsManager == null) {
            return false;
        }
        return okHttpWsManager.isWsConnected();
    }

    /**
     * See the field for when this flag is set and cleared.
     */
    public boolean isJoinRoom() {
        return isJoinRoom;
    }

    /**
     * Clears the join flag first and then stops the socket.
     */
    public void logout() {
        isJoinRoom = false;
        disConnect();
    }

    /**
     * Public status channel keyed "WsStatus". 0 is posted from onReconnect and onFailure, and 1
     * when command "2" rejoins the game WS room.
     */
    public static com.jeremyliao.liveeventbus.core.Observable<Integer> wsStatusEvent = LiveEventBus.get("WsStatus", Integer.class);

    /**
     * Route for room content. While RoomMessageManager is in combo mode, messages from other users
     * never reach EventBus: gift messages and TopGiftNotice are stashed, NormalGiftNoticeMessage
     * only when its type is "NormalGiftNotice", and any other type is discarded. Messages from the
     * current user, and all messages outside combo mode, are posted, and are added to the room
     * list only while an audio room is open.
     */
    private void postMessage(RoomContentMessage msg) {
        if (msg == null) {
            return;
        }

        // Example: in combo mode a RoomGiftMessage from user 9, seen by user 5, is stashed and the
        // method returns. The same message from user 5 is posted and listed.
        if (RoomMessageManager.getInstance().isCombo()) {
            if (!UserManager.getInstance().isSelf(msg.userId)) {
                if (msg instanceof TopGiftNoticeMessage || msg instanceof RoomGiftMessage) {
                    RoomMessageManager.getInstance().stashMessage(msg);
                }
                if (msg instanceof NormalGiftNoticeMessage) {
                    NormalGiftNoticeMessage notice = (NormalGiftNoticeMessage) msg;
                    if (!TextUtils.isEmpty(notice.getType()) && "NormalGiftNotice".equals(notice.getType())) {
                        RoomMessageManager.getInstance().stashMessage(msg);
                    }
                }
                return;
            }
        }
        EventBus.getDefault().post(msg);
        // The post comes before the room check, so subscribers receive the message even when no
        // audio room is open.
        if (AudioRoomManager.getInstance().getRoomId() == -1) {
            return;
        }
        RoomMessageManager.getInstance().addMessage(msg);
    }

    /**
     * Game-room version of postMessage with no combo handling. It posts to EventBus only when post
     * is true and adds to GameRoomManager's list while a game room is open (id not -1).
     */
    private void postGameMessage(RoomContentMessage msg, boolean post) {
        if (msg == null) {
            return;
        }
        if (post) {
            EventBus.getDefault().post(msg);
        }
        if (GameRoomManager.getInstance().getRoomId() == -1) {
            return;
        }
        GameRoomManager.getInstance().addMessage(msg);
    }

    /**
     * Default used by the game-room branches: post and list.
     */
    private void postGameMessage(RoomContentMessage msg) {
        postGameMessage(msg, true);
    }


}
