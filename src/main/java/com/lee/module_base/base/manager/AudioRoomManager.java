/*
 * Keeps the state of the room the user is in, voice or video, as one shared instance: the room
 * info bean, the mic seat list, the user's admin and member flags, mute, talk and video-link
 * flags, and PK state. Entry goes through joinRoom, which leaves any previous room and hands off
 * to JoinRoomCallback; keepLive then pings the server every 10 seconds, and loadRoomInfo and
 * loadRoomMicUser refresh the data. The constructor registers the instance on the greenrobot
 * EventBus, so its @Subscribe methods take seat and PK messages, edit micInfoList and repost
 * MicInfo objects or events for the UI. RTC callbacks registered in initObserve feed speaker
 * volumes into upMicVolume and video state into remoteVideoPush. setRoomInfo only accepts a bean
 * whose room id equals the current roomId, and leaveRoom resets nearly every field.
 */
package com.lee.module_base.base.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.base.AgreeVideoPkInviteEvent;
import com.fenmelor.base.AudioPublishStateChangedEvent;
import com.fenmelor.base.LocalHostCancelPKInviteEvent;
import com.fenmelor.base.LocalHostSendPKInviteEvent;
import com.fenmelor.base.MusicStateEvent;
import com.fenmelor.base.OpenLiveEvent;
import com.fenmelor.base.PreviewOpenEvent;
import com.fenmelor.base.RefundVideoPkInviteEvent;
import com.fenmelor.base.RemoteAudioStateChangedEvent;
import com.fenmelor.base.RemoteVideoStateChangedEvent;
import com.fenmelor.base.RoomLiveStateRefreshEvent;
import com.fenmelor.base.SuddenRoomGameStateRefreshEvent;
import com.fenmelor.base.UserJoinedEvent;
import com.fenmelor.base.VideoEnableEvent;
import com.fenmelor.base.VideoInBackgroundEvent;
import com.fenmelor.base.VideoLivePKConnectionFailEvent;
import com.fenmelor.base.VideoPKStateEvent;
import com.fenmelor.base.VideoPkCloseEvent;
import com.fenmelor.base.VideoPkEndEvent;
import com.fenmelor.base.VideoPkInviteRequestExpireEvent;
import com.fenmelor.base.VideoPkOverEvent;
import com.fenmelor.base.VideoPublishStateChangedEvent;
import com.fenmelor.room.utils.RoomGameUtil;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.lee.module_base.R;
import com.lee.module_base.api.bean.event.MicChangeEvent;
import com.lee.module_base.api.bean.event.RoomLiveMicVolumeEvent;
import com.lee.module_base.api.bean.event.RoomMicVolumeEvent;
import com.lee.module_base.api.bean.event.ShowMemberDialogEvent;
import com.lee.module_base.api.bean.event.ShowWinnerEvent;
import com.lee.module_base.api.bean.login.UserBean;
import com.lee.module_base.api.bean.room.MicInfo;
import com.lee.module_base.api.bean.room.PkRoomStatus;
import com.lee.module_base.api.bean.room.RoomHistoryBean;
import com.lee.module_base.api.bean.room.RoomInfoBean;
import com.lee.module_base.api.bean.room.RoomUserCardBean;
import com.lee.module_base.api.bean.room.UserState;
import com.lee.module_base.api.bean.staticbean.TagItemBean;
import com.lee.module_base.api.bean.sud.PlayGroundsBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.callback.CommonCallback;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.RoomRequest;
import com.lee.module_base.base.db.RoomHistoryDbHelper;
import com.lee.module_base.base.event.SingleLiveEvent;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.TencentManager;
import com.lee.module_base.base.rongCloud.ws.WsManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomApplyMicChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomAttrChangeMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomKickOutMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicCloseMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomMicLockMessage;
import com.lee.module_base.base.rongCloud.ws.message.RoomUpMicMessage;
import com.lee.module_base.base.rongCloud.ws.message.UserMicUpdateSoulCpMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKResultMessage;
import com.lee.module_base.base.rongCloud.ws.message.pk.RoomPKScoreMessage;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AdjustUtils;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.AudioUtils;
import com.lee.module_base.utils.EventBusUtils;
import com.lee.module_base.utils.ExceptionHandlingUtil;
import com.lee.module_base.utils.FacebookEvent;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.KtUtilsKt;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.MusicManager;
import com.lee.module_base.utils.PlayListDataManager;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonLeftRightDialog;

import app.live.AudioFrameInfo;
import app.live.LiveRoomManager;

import rtc.RtcEventListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.jeremyliao.liveeventbus.LiveEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jeremyliao.liveeventbus.core.Observable;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Built once in the static field and handed out by getInstance, so every screen and callback reads
 * and writes the same room state. None of the fields are synchronized, and most callers reach them
 * from EventBus main-thread handlers or request callbacks.
 */
public class AudioRoomManager {

    /**
     * -1 is the room id the manager holds when no room is joined: roomId starts at -1, leaveRoom
     * resets it through setRoomId(-1), and keepLive, leaveRoom and upMicVolume all test for that
     * value.
     */
    public static final long DEFAULT_ID = -1L;
    /**
     * roomType holds one of these codes, copied from RoomInfoBean.getRoomType() in setRoomInfo.
     * isLiveRoom tests for ROOM_VIDEO_LIVE, isGameRoom for ROOM_MIC_GAME and is1V1 for
     * ROOM_MIC_1V1. The other codes only matter where a method lists them, as
     * updateApplyMicBtnShow does.
     */
    public static final int ROOM_MIC_10 = 1;
    public static final int ROOM_MIC_1V1 = 2;
    public static final int ROOM_MIC_15 = 3;
    public static final int ROOM_MIC_9 = 4;
    public static final int ROOM_MIC_35 = 5;
    public static final int ROOM_MIC_14_LOVE = 14;
    public static final int ROOM_VIDEO_LIVE = 15;
    public static final int ROOM_MIC_GAME = 16;

    /**
     * Static and public. initObserve's listener sets it to TRUE in onJoinRoomSuccess and to FALSE
     * in onLeaveRoomSuccess, so it follows the RTC channel rather than the server-side room join.
     */
    public static Boolean rtcStatus = Boolean.FALSE;

    /**
     * Created eagerly at class load, so the constructor (EventBus registration and the audio
     * listener) runs the first time the class is touched.
     */
    private static AudioRoomManager manager = new AudioRoomManager();

    /**
     * 房间类型  roomType == ROOM_MIC_*** 表示语音房
     * roomType == ROOM_VIDEO_LIVE 视频房
     */
    private int roomType = ROOM_MIC_9;

    List<TagItemBean> labelList;

    /**
     * The seat list for the current room. It is normally indexed by mic number minus one, but
     * 15-mic PK uses micNumber15MicReverseIndex, and 35-mic or open video-link rooms are searched
     * by user id. The loaders refill it in place with clear() and addAll(), so a reference
     * obtained from getMicInfoList stays current.
     */
    private List<MicInfo> micInfoList;

    public String name;

    /**
     * Wall-clock time of the latest joinRoom call. onAudioVolumeIndication and onJoinRoomSuccess
     * subtract it to report how long the first voice data and the channel link took after the
     * join.
     */
    long startLoadRoom;

    /**
     * Per-user state, used to track listeners who are not on a seat. getUserState inserts a
     * default state 2 for unknown ids, changeUserState overwrites entries, and leaveRoom clears
     * the map.
     */
    public Map<Long, UserState> userStates = new HashMap<>();
    /**
     * Filled with postValue, so observers get it on the main thread and only the last of several
     * quick posts. setRoomInfo, setMemberCardName and setRoomPkInfo post here.
     */
    public MutableLiveData<RoomInfoBean> roomInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isMemberLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isInRoomLiveData = new MutableLiveData<>();
    /**
     * setRoomId posts every id change both here and to roomIdObserve, so listeners on either bus
     * see -1 when the room is left.
     */
    public SingleLiveEvent<Long> roomIdLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<RoomInfoBean> gameRoomInfoLiveData = new SingleLiveEvent<>();
    public Observable<Long> roomIdObserve = LiveEventBus.get("roomIdLiveData", Long.class);
    public Observable<Boolean> roomVerionTip = LiveEventBus.get("roomVerionTip", Boolean.class);


    private boolean inRoom;
    private boolean isStartLive;
    private boolean isVideoLiveBackground;
    /**
     * Posted by setCanSpecialFace together with the plain isCanSpecialFace field, which defaults
     * to true.
     */
    public MutableLiveData<Boolean> isCanSpecialFaceLiveData = new MutableLiveData<>();
    private boolean isCanSpecialFace = true;

    @Retention(RetentionPolicy.SOURCE)
    public @interface PKState {
    }

    private RxTimer checkGhostTimer;

    /**
     * Counts keep-alive failures since the last success. keepLive resets it to 0 on success and,
     * once it passes 3, takes the user off the mic and finishes the room.
     */
    private int noKeepCount = 0;

    /**
     * 静音 记录状态
     */
    private boolean isMuteSound = true;
    /**
     * 麦克风 记录状态
     */
    private boolean isOpenTalk = true;

    /**
     * The 10-second keep-alive timer. keepLive replaces it and noKeepLive cancels it.
     */
    private RxTimer timer;
    /**
     * Mic numbers currently hidden. addHide toggles entries and setHideNum rebuilds the list from
     * a comma-separated string.
     */
    private final List<Integer> hideMic = new ArrayList<>();
    private RoomInfoBean roomInfoBean;
    private long roomId = -1;
    private boolean isAdmin = false;
    private boolean isMember = false;
    /**
     * 视频房个人级别
     */
    private int userMemberLevel = 0;
    /**
     * 初始化麦上用户成功
     */
    public boolean micListLoadState = false;

    /**
     * 视频房-开启连线
     */
    boolean isOpenVideoApply = false;

    /**
     * 视频房-视频连麦
     */
    private boolean videoApplyEnable = false;
    /**
     * 视频房主动模式
     */
    private boolean needVideoApplyUpMic = false;
    /**
     * 视频房-开启用户申请上麦
     */
    private boolean isMemberVideoApplyUpMic = false;

    /**
     * 视频房-开启视频互动
     */
    private boolean isVideoLivePKSwitch = false;

    /**
     * setRoomInfo derives it from whether the bean carries a videoPkStateBean. setPKing(false)
     * also turns comment exchange off, so the two flags cannot stay set apart after a PK ends.
     */
    private boolean isPKing = false;
    private @PKState
    int pkState=STATE_PK_NORMAL;
    /**
     * 视频房PK--开启评论交换
     */
    private boolean isStartPkCommentExchange = false;

    /**
     * These effect settings are stored by their setters, which also forward each value to
     * LiveRoomManager. leaveRoom zeroes mixType, changeVoiceType and volume and turns in-ear
     * monitoring off, but it leaves inEarMonitoringVolume unchanged.
     */
    public boolean enableInEarMonitoring;
    /**
     * 变声
     * */
    public int changeVoiceType;

    /**
     * 美声 mix voice
     * */
    public int mixType;

    /**
     * 人声
     * */
    public int volume;

    public int inEarMonitoringVolume = 100;
    /**
     * PK flow as the handlers drive it: NORMAL when idle or after a cancel, refusal, expiry or
     * close; WAIT after the local host sends an invite; START when an invite is accepted or a
     * state event reports 4 or 6; END; and OVER on a state 7 event or VideoPkOverEvent.
     */
    public static final int STATE_PK_NORMAL = 1;
    public static final int STATE_PK_WAIT = 2;
    public static final int STATE_PK_START = 3;
    public static final int STATE_PK_END = 4;
    public static final int STATE_PK_OVER = 5;

    private AudioRoomManager() {
        EventBusUtils.register(this);
        micInfoList = new ArrayList<>();
        AudioUtils.Companion.getInstance().setAudioListener(new AudioUtils.AudioListener() {
            @Override
            public void audioPause() {
                LogUtils.eTag("RoomVideoLive", "-----audioPause---");
            }

            @Override
            public void audioStart() {
                // Once audio resumes, a viewer (not the host) of a video room that is live starts
                // pulling the audio stream again unless isMuteSound is false, and starts pulling
                // the host's video again if it was being pushed. Hosts and voice rooms are left
                // alone.
                LogUtils.eTag("RoomVideoLive", "-----audioStart---");
                //观众恢复拉流
                if (isLiveRoom() && isStartLive() && !isHost()) {
                    if (!isMuteSound()) {
                        LiveRoomManager.getInstance().pullAudioStreams(true);
                    }
                    if (isRemoteVideoPush()) {
                        LiveRoomManager.getInstance().pullVideoStreams(true);
                    }
                }
            }
        });
    }


    public boolean isMuteSound() {
        return isMuteSound;
    }

    public void setMuteSound(boolean isMuteSound) {
        this.isMuteSound = isMuteSound;
    }


    public boolean isOpenTalk() {
        return isOpenTalk;
    }

    public void setOpenTalk(boolean isOpenTalk) {
        this.isOpenTalk = isOpenTalk;
    }

    public int getPkState() {
        return pkState;
    }

    public void setPKState(int pkState) {
        this.pkState = pkState;
    }

    public boolean isStartPkCommentExchange() {
        return isStartPkCommentExchange;
    }

    public void setStartPkCommentExchange(boolean isStartPkCommentExchange) {
        this.isStartPkCommentExchange = isStartPkCommentExchange;
    }

    public boolean isPKing() {
        return isPKing;
    }

    /**
     * Turning PK off also clears comment exchange, which leaveRoom and setRoomInfo rely on when
     * they call this method.
     */
    public void setPKing(boolean isPKing) {
        this.isPKing = isPKing;
        if (!isPKing) {
            setStartPkCommentExchange(false);
        }
    }

    public int getUserMemberLevel() {
        return userMemberLevel;
    }

    public void setUserMemberLevel(int userMemberLevel) {
        this.userMemberLevel = userMemberLevel;
    }

    public boolean isStartLive() {
        return isStartLive;
    }


    /**
     * Stores the id and broadcasts it on both the SingleLiveEvent and the LiveEventBus channel.
     * setRoomInfo calls it with the same id on every refresh, so listeners can get repeated posts
     * of an unchanged id.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
        roomIdLiveData.postValue(roomId);
        roomIdObserve.post(roomId);
    }

    /**
     * The getters and setters below read or write through roomInfoBean. With no bean they return 0
     * or "", and the setters do nothing.
     */
    public long getSudGameId() {
        if (roomInfoBean != null) {
            return roomInfoBean.getSuddenGameId();
        }
        return 0;
    }

    public long getRegionId() {
        if (roomInfoBean != null) {
            RoomInfoBean.UserBean user = roomInfoBean.getUser();
            if (user != null) {
                return user.getRegion();
            }
        }
        return 0;
    }

    public long getUserId() {
        if (roomInfoBean != null) {
            RoomInfoBean.UserBean user = roomInfoBean.getUser();
            if (user != null) {
                return user.getUserId();
            }
        }
        return 0;
    }

    public String getRoomPic() {
        if (roomInfoBean != null) {
            RoomInfoBean.UserBean user = roomInfoBean.getUser();
            if (user != null) {
                return user.getHeadPicUrl();
            }
        }

        return "";
    }

    public void setSudGameId(long suddenGameId) {
        if (roomInfoBean != null) {
            roomInfoBean.setSuddenGameId(suddenGameId);
        }

    }

    public int getSudGameType() {
        if (roomInfoBean != null) {
            return roomInfoBean.getSuddenGameType();
        }
        return 0;
    }

    public void setSudGameType(int suddenGameType) {
        if (roomInfoBean != null) {
            roomInfoBean.setSuddenGameType(suddenGameType);
        }
    }

    /**
     * A null or empty cipher sets room state 1, any other value sets 2. The refresh is posted on
     * RoomInfoSlice_Refresh with key 6, which is the key password changes use among the slice keys
     * in this class.
     */
    public void setPassword(String cipher) {
        if (roomInfoBean != null) {
            roomInfoBean.setCipher(cipher);
            roomInfoBean.setRoomState(TextUtils.isEmpty(cipher) ? 1 : 2);
            KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(6, roomInfoBean));
        }
    }

    public void setTickets(String tickets) {
        if (roomInfoBean != null) {
            roomInfoBean.setTickets(tickets);
        }
    }

    public void setRoomMemberMoney(Integer memberMoney) {
        if (roomInfoBean != null) {
            RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();
            if (memberBean != null) {
                memberBean.setCost(memberMoney);
            }
        }
    }

    /**
     * The tickets field is a JSON string, parsed into PlayGroundsBean again on each call. A
     * missing bean, a null parse result or any exception thrown during parsing all give 0.
     */
    public int getTicket() {
        try {
            if (roomInfoBean != null) {
                PlayGroundsBean ticketData = GsonUtil.fromJson(roomInfoBean.getTickets(), PlayGroundsBean.class);
                if (ticketData != null) {
                    return ticketData.getTicket();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same parse as getTicket but returns the level field, again 0 when there is no bean or
     * parsing fails.
     */
    public int getGameLevel() {
        if (roomInfoBean != null) {
            try {
                PlayGroundsBean ticketData = GsonUtil.fromJson(roomInfoBean.getTickets(), PlayGroundsBean.class);
                if (ticketData != null) {
                    return ticketData.getLevel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public boolean isOpenVideoApply() {
        return isOpenVideoApply;
    }


    public boolean enableVideoLivePK() {
        return isVideoLivePKSwitch;
    }

    /**
     * 视频房-开启视频连麦
     */
    public boolean enableVideoApply() {
        return videoApplyEnable;
    }

    /**
     * 视频房-主动连麦  true:主动 false~被动
     */
    public boolean isNeedVideoApplyUpMic() {
        return needVideoApplyUpMic;
    }

    /**
     * 视频房-是否是用户申请上麦
     */
    public boolean isMemberVideoApplyUpMic() {
        return isMemberVideoApplyUpMic;
    }

    /**
     * True only when the room bean reports video apply-mic model 1, and false with no bean.
     */
    public boolean isVideoApplyMicModel() {
        return roomInfoBean != null && roomInfoBean.getVideoApplyMicModel() == 1;
    }

    /**
     * Returns the live list, not a copy, so callers that edit it change the manager's seats. The
     * empty list only appears while the field is null and is not stored.
     */
    public List<MicInfo> getMicInfoList() {
        return micInfoList == null ? new ArrayList<>() : micInfoList;
    }

    /**
     * Nothing shown assigns labelList, so the null branch returns a new empty list on each call.
     */
    public List<TagItemBean> getLabelList() {
        return labelList == null ? new ArrayList<>() : labelList;
    }

    public RoomInfoBean getRoomInfoBean() {
        return roomInfoBean;
    }

    /**
     * The field is already set at class load, so this normally just returns the eager instance.
     */
    public static AudioRoomManager getInstance() {
        if (manager == null) {
            synchronized (AudioRoomManager.class) {
                if (manager == null) {
                    manager = new AudioRoomManager();
                }
            }
        }
        return manager;
    }

    /**
     * Posts a kick-out message for the current user before leaving, so subscribers still see
     * roomId and the seats as they were when they handle it.
     */
    public void finishRoom() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomKickOutMessage(UserManager.getInstance().getUserId()));
        leaveRoom();
    }

    /**
     * Room-entry analytics. This overload adds a result code to the point. The three-argument
     * overload below also reports the RTC SDK type and sends an AdjustUtils event.
     */
    final void joinRoomPoint(Integer source, long roomId, int status, int code) {
        //加入房间打点
        ReportUtils.report(ReportBean.setPoint("Action", String.valueOf(status), "JoinRoomSource", String.valueOf(source), "RoomId", String.valueOf(roomId), code, "DataSta_Open_Room"));

    }

    final void joinRoomPoint(Integer source, long roomId, int status) {
        //加入房间打点
        ReportUtils.report(ReportBean.setPoint("Action", String.valueOf(status), "JoinRoomSource", String.valueOf(source), "RoomId", String.valueOf(roomId), "DataSta_Open_Room"));
        //记录SDK类型
        ReportUtils.report(ReportBean.rtcSdkType("DataSta_Rtc_SdkType", KtUtils.INSTANCE.getRtcSDKType(), roomId));
        //加入房间--Adjust事件上报
        AdjustUtils.setEvent("svb6nf", "" + UserManager.getInstance().getUserId());
    }

    /**
     * Cancels any running timer first, so calling it twice never leaves two pings running. The
     * interval fires at 0 ms and then every 10000 ms. Each tick reconnects the websocket if it is
     * down and, while roomId is not -1, calls keep_live with whether the user is on a seat.
     */
    final void keepLive() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new RxTimer();
        timer.interval(0, 1000 * 10, number -> {
            if (!WsManager.getInstance().isWsConnected()) {
                WsManager.getInstance().init();
            }
            if (roomId != -1) {
                RoomRequest.keep_live(roomId, isOnMic(), new RequestCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        noKeepCount = 0;
                    }

                    @Override
                    public void onError(ApiException error) {
                        // Example: four failing pings in a row make noKeepCount 1, 2, 3 and then
                        // 4; at 4 the test count > 3 passes, so the user leaves the seat and the
                        // room is finished. Any success in between resets the count to 0.
                        noKeepCount++;
                        //重新加入房间
                        if (error.getCode() == 140004) {
                            reJoinRoom();
                        } else if (error.getCode() == 140043) {
                            if (KtUtils.is15Mic() && KtUtils.isPking) {
                                return;
                            }
                            loadRoomInfo();
                            loadRoomMicUser(roomId,true);
                            LogUtils.e("mic_operation","4444444444444444");
                        }
                        if (noKeepCount > 3) {
                            selfDownMic();
                            finishRoom();
                        }
                    }
                });
            }
        });
    }


    /**
     * Stops the keep-alive pings. leaveRoom calls it only when a room was joined.
     */
    final void noKeepLive() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 根据麦位状态设置自己的角色
     */
    private void muteByMicInfoState(MicInfo micInfo) {
        LogUtils.eTag("RoomVideoLive", "muteByMicInfoState----micInfo:" + micInfo);
        MicInfo info = null;
        if (KtUtils.is35Mic()) {
            if (micInfo.getUser() != null) {
                info = KtUtils.findMicinfoByUserId(micInfo.getUser().getUserId());
            }
        } else {
            int indexOfMic = micInfo.getMicNumber() - 1;
            int size = getInstance().getMicInfoList().size();
            if (KtUtils.is15Mic() && KtUtils.isPking) {
                int i = KtUtils.INSTANCE.micNumber15MicReverseIndex(micInfo.getMicNumber());
                if (i >= 0 && i < size) {
                    info = getInstance().getMicInfoList().get(i);
                }
            } else {
                if (indexOfMic >= 0 && indexOfMic < getInstance().getMicInfoList().size()) {
                    info = getInstance().getMicInfoList().get(indexOfMic);
                }
            }
        }
        LogUtils.eTag("RoomVideoLive", "muteByMicInfoState----info:" + info);

        if (info == null || info.getUser() == null) {
            return;
        }
        MicInfo.UserBean user = info.getUser();
        LogUtils.eTag("RoomVideoLive", "muteByMicInfoState----user:" + user);
        // Only the current user's own seat changes the client role: a closed seat makes them a
        // listener (2). Any other state makes them a speaker (1) and reapplies the local mute from
        // isOpenTalk, so a user who had muted stays muted after taking a seat.
        if (user != null && KtUtils.isMe("" + user.getUserId())) {//我自己的状态
            if (info.getMicState() == MicInfo.MIC_STATE_CLOSE) {
                fsRote = 2;
            } else {
                fsRote = 1;
                LiveRoomManager.getInstance().muteLocalAudio(!getInstance().isOpenTalk);
                LogUtils.eTag("RoomVideoLive", "muteByMicInfoState----user:" + user);
            }
            LiveRoomManager.getInstance().setClientRole(fsRote);
        }
    }

    /**
     * Runs when the keep-alive reports 140004. It needs roomInfoBean for the room password, so
     * without a bean it stops at once.
     */
    @AddTrace(name = "reJoinRoom", enabled = true /* optional */)
    private void reJoinRoom() {

        Trace reJoinRoom = FirebasePerformance.startTrace("reJoinRoom");

        if (roomInfoBean == null) {
            reJoinRoom.stop();
            return;
        }
        RoomRequest.join_room("" + roomId, roomInfoBean.getCipher(), "", false, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // After a successful rejoin, keep-alive restarts before room info is fetched. The
                // info callback then sets the in-room flag, stores the bean, reloads the seats,
                // saves history and rejoins the chat room, in that order.
                keepLive();
                //重新加入房间，获取房间信息
                RoomRequest.roomInfo("" + roomId, new RequestCallback<RoomInfoBean>() {
                    @Override
                    public void onError(ApiException error) {
                        setInRoom(false);
                    }

                    @Override
                    public void onSuccess(RoomInfoBean data) {
                        setInRoom(true);
                        setRoomInfo(data);
                        loadRoomMicUser(roomId, false);
                        LogUtils.e("mic_operation","555555555555555555");
                        saveHistory(data);
                        //加入聊天室
                        TencentManager.getInstance().joinChatRoom("" + roomId);
                    }
                });
            }

            @Override
            public void onError(ApiException error) {
                // Codes 140027, 140020 and 140018 show a toast and leave the room. Code 601 posts
                // roomVerionTip. Other codes are ignored, so keep-alive goes on counting failures.
                if (error.getCode() == 140027) {
                    ToastUtils.showShort(R.string.user_count_is_full);
                    finishRoom();
                } else if (error.getCode() == 140020) {
                    ToastUtils.showShort(R.string.you_are_kick2);
                    finishRoom();
                } else if (error.getCode() == 140018) {
                    ToastUtils.showShort(R.string.you_are_kick2);
                    finishRoom();
                } else if (error.getCode() == 601) {
                    roomVerionTip.post(true);
                }
            }
        });

        reJoinRoom.stop();
    }

    /**
     * Saves room id, country, picture, title and tag with the current user's id, or -1 when no
     * user bean is loaded, through RoomHistoryDbHelper.
     */
    final void saveHistory(RoomInfoBean data) {
        //保存记录到数据库
        RoomHistoryBean historyBean = new RoomHistoryBean();
        historyBean.setRoomId(data.getRoomId());
        historyBean.setRoomCountryId(data.getRoomCountryId());
        historyBean.setRoomPicUrl(data.getRoomPicUrl());
        historyBean.setRoomTitle(data.getRoomTitle());
        historyBean.setTagId(data.getRoomTagId());
        UserBean userBean = UserManager.getInstance().getUserBean();
        historyBean.setUserId(userBean != null ? userBean.userId : -1);
        RoomHistoryDbHelper.Companion.saveHistory(historyBean);
    }

    /**
     * Only game rooms store their surfing value under LAST_PLAY_GAME_ROOM_ID. Other room types
     * leave the previous value in place.
     */
    private void saveLastPlayGameRoomId(int roomType, String surfing) {
        if (roomType == ROOM_MIC_GAME) {
            SPUtils.getInstance().put("LAST_PLAY_GAME_ROOM_ID", surfing);
        }
    }

    /**
     * Wraps the queue data from the user card in a RoomApplyMicChangeMessage with fromLoadState
     * set to true and posts it on the LiveEventBus channel room_up_mic_change_event.
     */
    final void setMicQueueUser(String userIds, boolean onMicQueue) {
        RoomApplyMicChangeMessage applyMicChangeMessage = new RoomApplyMicChangeMessage();
        applyMicChangeMessage.setUserCount(userIds);
        applyMicChangeMessage.setOnMicQueue(onMicQueue);
        applyMicChangeMessage.setFromLoadState(true);
        LiveEventBus.get("room_up_mic_change_event", RoomApplyMicChangeMessage.class).post(applyMicChangeMessage);
    }

    /**
     * 同步麦克风声音波浪信息
     */
    private void upMicVolume(long userId, int volumeSpeaker) {
        if (userId == 0 && volumeSpeaker == 0) {//静音状态
            return;
        }
        if (userId == 0) {
            userId = (int) UserManager.getInstance().getUserId();
        }
        if (roomId == -1) {
            GameRoomManager.getInstance().upMicVolume(userId,volumeSpeaker);
            return;
        } else if (isLiveRoom()) {//视频房
            if (!isOpenVideoApply) {
                if (isPKing() && roomInfoBean != null && roomInfoBean.getVideoPkStateBean() != null) {
                    if (userId == roomInfoBean.getVideoPkStateBean().getReceiver() ||
                            userId == roomInfoBean.getVideoPkStateBean().getSender()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomMicVolumeEvent(userId, 0, volumeSpeaker));
                        return;
                    }
                }
                if (userId != getUserId()) {//对方
                    LogUtils.dTag("VideoLineApply", "静音uid：" + userId);
                    LiveRoomManager.getInstance().muteRemoteAudio((int) userId, true);
                }
                return;
            } else if (getUserId() == userId) {//视频房-麦位开启状态
                if (isOpenTalk()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RoomLiveMicVolumeEvent(userId, volumeSpeaker));
                }
                return;
            }
        }
        // Voice rooms: a speaker on a normal seat with non-zero volume gets a RoomMicVolumeEvent
        // carrying the seat number. The user's own sound is only sent while their talk is open.
        MicInfo micInfoByUserID = getMicInfoByUserID(userId);
        if (micInfoByUserID != null) {
            //发送波浪声音信息
            int micNumber = micInfoByUserID.getMicNumber();
            //自己
            if (micInfoByUserID.getMicState() == MicInfo.MIC_STATE_NOMAL && volumeSpeaker != 0 && micInfoByUserID.getUser() != null) {
                if (UserManager.getInstance().isSelf(micInfoByUserID.getUser().getUserId())) {
                    if (isOpenTalk()) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new RoomMicVolumeEvent(userId, micNumber, volumeSpeaker));
                    }
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RoomMicVolumeEvent(userId, micNumber, volumeSpeaker));
                }
            }
        } else if (userId != UserManager.getInstance().getUserId() && micListLoadState) {//抄底

            if (isPKing() && (userId == roomInfoBean.getVideoPkStateBean().getReceiver() ||
                    userId == roomInfoBean.getVideoPkStateBean().getSender())) {
                return;
            }

            GhostManager.INSTANCE.addUser(String.valueOf(userId));
        }
    }

    /**
     * Adds or subtracts one member and posts slice key 5 so the member count redraws. Nothing
     * happens without a bean or member bean.
     */
    public void addMemberCount() {
        if (roomInfoBean != null) {
            RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();
            if (memberBean != null) {
                memberBean.setMemberCount(memberBean.getMemberCount() + 1);
                KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(5, roomInfoBean));
            }
        }
    }

    public void deleteMemberCount() {
        if (roomInfoBean != null) {
            RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();
            if (memberBean != null) {
                memberBean.setMemberCount(memberBean.getMemberCount() - 1);
                KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(5, roomInfoBean));
            }
        }
    }

    /**
     * Refreshes only the room bean; setRoomInfo drops the result if roomId changed while the
     * request was in flight. loadRoomInfo2 below also reloads the seats.
     */
    public void loadRoomInfo() {
        RoomRequest.roomInfo("" + roomId, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException error) {
                handleError(error);
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                setInRoom(true);
                setRoomInfo(data);
                LogUtils.dTag("VideoLineApply","loadRoomInfo");
            }
        });
    }

    public void loadRoomInfo2() {
        RoomRequest.roomInfo("" + roomId, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException error) {
                handleError(error);
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                LogUtils.dTag("VideoLineApply","loadRoomInfo2");
                setInRoom(true);
                setRoomInfo(data);
                loadRoomMicUser(roomId, false);
            }
        });
    }

    /**
     * 切换房间声音
     **/
    public boolean changeSoundState() {
        int code = LiveRoomManager.getInstance().pullAudioStreams(!isMuteSound());
        SPUtils.getInstance().put("IS_OPEN_SOUND", isMuteSound());
        if (code < 0) {
            return isMuteSound();
        }
        // When the flag is false before the toggle, GhostManager's user list is cleared first.
        if (!isMuteSound()) {
            //清除抄底信息
            GhostManager.INSTANCE.clearUser();
        }
        setMuteSound(!isMuteSound());
        return isMuteSound();
    }

    /**
     * Passes the current isOpenTalk to muteLocalAudio and flips the flag only when the call
     * returns 0. Example: talk open (true) calls muteLocalAudio(true); on 0 the flag turns false
     * and false is returned. Any other code keeps the flag and reports MUTE_ERROR with the code.
     */
    public boolean changeTalkState() {
        int code = LiveRoomManager.getInstance().muteLocalAudio(isOpenTalk());
        if (code == 0) {
            setOpenTalk(!isOpenTalk());
        } else {
            //麦克风异常
            ReportUtils.report(ReportBean.setPoint(UserManager.getInstance().getUserId() + "", code, "MUTE_ERROR"));
        }
        return isOpenTalk();
    }

    /**
     * 抄底逻辑，记录用户状态
     * */
    public void changeUserState(long userId, int state) {
        //state:  1--麦克风状态关闭
        LogUtils.eTag("RoomVideoLive", "changeUserState--userId:" + userId + "，state:" + state);
        if (state == 1) {
            LiveRoomManager.getInstance().muteRemoteAudio((int) userId, true);
        } else if (!RoomMuteLocalUtils.findLocalBean(getRoomId(), userId)) {
            LiveRoomManager.getInstance().muteRemoteAudio((int) userId, false);
        }
        userStates.put(userId, new UserState(userId, state));
        //状态变化后通知ui改变
        org.greenrobot.eventbus.EventBus.getDefault().post(new MicChangeEvent());
    }

    /**
     * roomId :roomId
     * isKeepBranch: 保活接口返回140043时为true，其他情况为false
     */
    public void loadRoomMicUser(long roomId, boolean isKeepBranch) {
        loadIsAdmin();
        RoomRequest.mic_users(roomId, new RequestCallback<List<MicInfo>>() {
            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void onSuccess(List<MicInfo> data) {
                // The request is asynchronous; if the user switched rooms meanwhile, the result
                // belongs to the old room and is dropped.
                if (getInstance().roomId != roomId) {
                    return;
                }
                // A null result keeps the old seats but still marks the list loaded and runs the
                // rest of the refresh.
                if (data != null && micInfoList != null) {
                    micInfoList.clear();
                    micInfoList.addAll(data);
                }

                LogUtils.dTag("VideoLineApply", "loadRoomMicUser---麦位数量：" + (data == null ? 0 : data.size()));
                micListLoadState = true;

                //视频房-开启连线
                if (KtUtils.is35Mic()
                        || (isLiveRoom() && isOpenVideoApply)
                        ) {
                    KtUtils.checkRoomModeList(false, AudioRoomManager.getInstance().getRoomType());
                } else {
                    if (KtUtils.is15Mic() && KtUtils.isPking) {
                        if (!isKeepBranch) {
                            KtUtilsKt.RESUME_MIC15_PK_EVENT.post(true);
                        }
                    } else if (KtUtils.is15Mic()) {
                        KtUtilsKt.RESUME_MIC15_PK_EVENT.post(false);
                    }
                    KtUtils.removeCustomAddInfo(getInstance().getMicInfoList());
                }
                // In a 1v1 room the host always takes mic 1 and everyone else mic 2, through a
                // real upMic request.
                if (getInstance().getRoomType() == ROOM_MIC_1V1) {
                    if (isHost()) {
                        getInstance().upMic(1);
                    } else {
                        getInstance().upMic(2);
                    }
                }
                // Mute state is applied after the list is refilled, because muteForMicList reads
                // every seat.
                muteForMicList();
                //状态变化后通知ui改变
                org.greenrobot.eventbus.EventBus.getDefault().post(new MicChangeEvent());

                if (roomType == ROOM_MIC_GAME) {
                    //查询当前游戏房状态
                    LogUtils.eTag("SuddenGameRoom", "查询游戏状态，ROOM_LOAD_GAME_USER_EVENT");
                    KtUtilsKt.ROOM_LOAD_GAME_USER_EVENT.post(true);
                }

                RoomRequest.loadSoulGem(new RequestCallback<List<UserMicUpdateSoulCpMessage.MicSoulCpBean>>() {
                    @Override
                    public void onError(ApiException error) {

                    }

                    @Override
                    public void onSuccess(List<UserMicUpdateSoulCpMessage.MicSoulCpBean> data) {
                        String s = GsonUtil.GsonString(data);
                        LogUtils.dTag("VideoLineApply", "loadRoomMicUser---loadSoulGem：" + s);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UserMicUpdateSoulCpMessage(s));
                    }
                });

                KtUtils.userCardMicMuteNoRoomMute();
            }
        });
    }

    /**
     * 切换房间时重新请求麦位用户
     */
    public void loadRoomMicUser4ToggleRoom(long targetRoomId, RoomInfoBean roomBean) {
        RoomRequest.mic_users(targetRoomId, new RequestCallback<List<MicInfo>>() {
            @Override
            public void onError(ApiException error) {
            }

            @Override
            public void onSuccess(List<MicInfo> data) {
                if (data != null && micInfoList != null) {
                    micInfoList.clear();
                    micInfoList.addAll(data);
                }
                if (getInstance().getRoomType() == ROOM_MIC_1V1) {
                    if (isHost()) {
                        getInstance().upMic(1);
                    } else {
                        getInstance().upMic(2);
                    }
                }

                KtUtilsKt.TOOGLE_ROOM_LAYOUT_EVENT.post(new Pair<>(roomBean.getRoomType(), roomBean.getUpMicButtonState()));

                RoomRequest.loadSoulGem(new RequestCallback<List<UserMicUpdateSoulCpMessage.MicSoulCpBean>>() {
                    @Override
                    public void onError(ApiException error) {

                    }

                    @Override
                    public void onSuccess(List<UserMicUpdateSoulCpMessage.MicSoulCpBean> data) {
                        String s = GsonUtil.GsonString(data);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UserMicUpdateSoulCpMessage(s));
                        LogUtils.e("mic_operation","loadSoulGem......");
                    }
                });

                KtUtils.userCardMicMuteNoRoomMute();

                KtUtils.INSTANCE.showUpMicBtnLogic();

            }
        });
    }

    /**
     * For each occupied seat, the user is taken out of GhostManager because they are now a known
     * seat holder. A closed seat mutes that user's audio and records it in RoomMuteLocalUtils. The
     * user's own seat sets their client role, 2 when closed and 1 otherwise.
     */
    private void muteForMicList() {
        LogUtils.dTag("VideoLineApply", "muteForMicList");
        for (MicInfo info : micInfoList) {
            MicInfo.UserBean user = info.getUser();
            if (user == null) {
                continue;
            }
            GhostManager.INSTANCE.removeUser(String.valueOf(user.getUserId()));
            //麦位关闭
            if (info.getMicState() == MicInfo.MIC_STATE_CLOSE) {
                LogUtils.eTag("RoomVideoLive", "muteForMicList--micInfo.getMicState() == MicInfo.MIC_STATE_CLOSE");
                LogUtils.dTag("VideoLineApply", "muteForMicList--micInfo.getMicState() == MicInfo.MIC_STATE_CLOSE");
                LiveRoomManager.getInstance().muteRemoteAudio((int) user.getUserId(), true);
                RoomMuteLocalUtils.updateList(roomId,user.getUserId(),true);
            }
            if (KtUtils.isMe("" + user.getUserId())) {//我自己的状态
                if (info.getMicState() == MicInfo.MIC_STATE_CLOSE) {
                    fsRote = 2;
                } else {
                    fsRote = 1;
                }
                LogUtils.dTag("VideoLineApply", "uid：" + user.getUserId() + ",身份:" + fsRote);

                LiveRoomManager.getInstance().setClientRole(fsRote);
            }
        }
    }

    /**
     * Loads the current user's card for this room and copies admin, member, level, mic-queue data
     * and medal. setAdmin and setMember both post their change to listeners.
     */
    public void loadIsAdmin() {
        RoomRequest.getUserCard(roomId, UserManager.getInstance().getUserId(), new RequestCallback<RoomUserCardBean>() {
            @Override
            public void onError(ApiException error) {
                handleError(error);
            }

            @Override
            public void onSuccess(RoomUserCardBean data) {
                if (data != null) {
                    setAdmin(data.isAdmin);
                    setMember(data.isMember());
                    setUserMemberLevel(data.getLevel());
                    setMicQueueUser(data.getMicQueueUser(), data.isOnMicQueue());
                    UserManager.getInstance().setMedal(data.getMedal());
                }
            }
        });

    }

    /**
     * Returns null for numbers outside the list. Example: in a 9-seat room mic 1 gives index 0 and
     * mic 0 gives -1, which returns null. 15-mic PK maps the number through
     * micNumber15MicReverseIndex instead.
     */
    public MicInfo getMicInfoByMicNumber(int micNum) {
        int indexOfMic = micNum - 1;
        if (KtUtils.isPking && KtUtils.is15Mic()) {
            int i = KtUtils.INSTANCE.micNumber15MicReverseIndex(micNum);
            if (i >= 0 && i < micInfoList.size()) {
                return micInfoList.get(i);
            }
        } else if (indexOfMic >= 0 && indexOfMic < micInfoList.size()) {
            return micInfoList.get(indexOfMic);
        }
        return null;
    }

    //15麦PK找麦位，不能用micnum减一
    public MicInfo getMicInfoByMicNumberFor15MicPK(int micNum) {
        if (KtUtils.isPking && KtUtils.is15Mic()) {
            int i = KtUtils.INSTANCE.micNumber15MicReverseIndex(micNum);
            if (i >= 0 && i < micInfoList.size()) {
                return micInfoList.get(i);
            }
            return null;
        } else {
            int indexOfMic = micNum - 1;

            return micInfoList.get(indexOfMic);
        }
    }


    /**
     * Returns the first seat held by userID, or null when the list is null or the user has no
     * seat.
     */
    public MicInfo getMicInfoByUserID(long userID) {
        MicInfo info = null;
        if (micInfoList == null) {
            return info;
        }
        for (int i = 0; i < micInfoList.size(); i++) {
            MicInfo micInfo = micInfoList.get(i);
            MicInfo.UserBean user = micInfo.getUser();
            if (user != null && user.getUserId() == userID) {
                info = micInfo;
                break;
            }
        }
        return info;
    }

    /**
     * 获取麦位user信息
     */
    public MicInfo.UserBean getOnMicInfoBeanById(long userId) {
        //视频房主播
        if (isLiveRoom() && isHost(userId)) {
            RoomInfoBean.UserBean bean = roomInfoBean.getUser();
            MicInfo.UserBean info = new MicInfo.UserBean();
            DressUpBean dressUpBean = new DressUpBean();
            dressUpBean.headPicImage = bean.getHeadPicUrl();
            dressUpBean.sex = bean.getSex();
            info.setDressBean(dressUpBean);
            info.setBirthday(bean.getBirthday());
            info.setUserCountry(bean.getUserCountry());
            info.setHeadPicUrl(bean.getHeadPicUrl());
            info.setNobleType(info.getNobleType());
            info.setSurfing(info.getSurfing());
            info.setNickName(bean.getNickName());
            info.setHeadPicUrl(bean.getHeadPicUrl());
            info.setUserId(bean.getUserId());
            return info;
        }
        for (MicInfo micInfo : micInfoList) {
            if (micInfo.getUser() != null && userId == micInfo.getUser().getUserId()) {
                return micInfo.getUser();
            }
        }
        return null;
    }

    /**
     * 本房间麦上的其他用户
     */
    public List<MicInfo> getOnMicInfoList() {
        List<MicInfo> list = new ArrayList<>();
        if (micInfoList != null) {
            for (MicInfo micInfo : micInfoList) {
                if (micInfo.getUser() != null && !UserManager.getInstance().isSelf(micInfo.getUser().getUserId())
                        && micInfo.getRoomId() == roomId) {
                    list.add(micInfo);
                }
            }
        }
        return list;
    }

    /**
     * Same filter as getOnMicInfoList but keeps the user's own seat.
     */
    public List<MicInfo> getOnMicInfoListContainsSelf() {
        List<MicInfo> list = new ArrayList<>();
        if (micInfoList != null) {
            for (MicInfo micInfo : micInfoList) {
                if (micInfo.getUser() != null && micInfo.getRoomId() == roomId) {
                    list.add(micInfo);
                }
            }
        }
        return list;
    }

    /**
     * Keeps seats whose getMicShow() is true and that belong to the current room, whether or not
     * anyone sits there.
     */
    public List<MicInfo> getOnMicInfoListShow() {
        List<MicInfo> list = new ArrayList<>();
        if (micInfoList != null) {
            for (MicInfo micInfo : micInfoList) {
                if (micInfo.getMicShow() && micInfo.getRoomId() == roomId) {
                    list.add(micInfo);
                }
            }
        }
        return list;
    }

    /**
     * 是否已经在麦上
     */
    public boolean isOnMic() {
        for (MicInfo micInfo : micInfoList) {
            if (micInfo.getUser() != null && UserManager.getInstance().isSelf(micInfo.getUser().getUserId())) {
                return true;
            }
        }
        return false;
    }

    public boolean isOnMic(long userId) {
        for (MicInfo micInfo : micInfoList) {
            if (micInfo.getUser() != null && userId == micInfo.getUser().getUserId()) {
                return true;
            }
        }
        return false;
    }

    public boolean is1V1() {
        return roomType == ROOM_MIC_1V1;
    }

    /**
     * Only takes effect once a room bean exists. Switching to a video room sets the game state to
     * 1; any other type turns local video off through enableLocalVideo(false) and
     * muteVideoStream(false) before the type is stored on both the bean and the field.
     */
    public void setRoomType(int roomType) {
        if (roomInfoBean != null) {

            if(roomType == ROOM_VIDEO_LIVE){
                RoomGameUtil.INSTANCE.setGameState(1);
            }else {
                LiveRoomManager.getInstance().enableLocalVideo(false);
                LiveRoomManager.getInstance().muteVideoStream(false);
            }

            roomInfoBean.setRoomType(roomType);
            this.roomType = roomType;
        }
    }

    public int getRoomType() {
        return roomType;
    }

    public boolean isLiveRoom() {
        return roomType == ROOM_VIDEO_LIVE;
    }

    public boolean isGameRoom() {
        return roomType == ROOM_MIC_GAME;
    }

    /**
     * Finds the seat the same way as the other lookups: reverse index in 15-mic PK, user id in
     * 35-mic or video-link rooms, micNumber - 1 otherwise. Locking also removes the seated user.
     * The changed MicInfo is posted on EventBus for the UI.
     */
    public void upMicState(int micNumber, int micState, long userId) {
        try {
            MicInfo info = null;
            if (KtUtils.isPking && KtUtils.is15Mic()) {
                int i = KtUtils.INSTANCE.micNumber15MicReverseIndex(micNumber);
                info = micInfoList.get(i);
                info.setMicState(micState);
                if (micState == MicInfo.MIC_STATE_LOCK) {
                    info.setUser(null);
                }
                micInfoList.set(i, info);
            } else if (KtUtils.is35Mic() || KtUtils.isVideoLineOpen()) {
                // In these modes micNumber is ignored and the seat is the one held by userId, so a
                // call with userId 0 (as lockMic makes) matches no seat and nothing is posted.
                for (int i = 0; i < micInfoList.size(); i++) {
                    MicInfo.UserBean user = micInfoList.get(i).getUser();
                    if (user != null) {
                        Log.e("mic_operation","35 mic upMicState,hehe: userId"+userId);
                        if (user.getUserId() == userId) {
                            info = micInfoList.get(i);
                            info.setMicState(micState);
                            if (micState == MicInfo.MIC_STATE_LOCK) {
                                info.setUser(null);
                            }
                            micInfoList.set(i, info);
                            break;
                        }
                    }
                }
            } else {
                int micIndex = micNumber - 1;
                info = micInfoList.get(micIndex);
                info.setMicState(micState);
                if (micState == MicInfo.MIC_STATE_LOCK) {
                    info.setUser(null);
                }
                micInfoList.set(micIndex, info);
            }
            if (info != null) {
                org.greenrobot.eventbus.EventBus.getDefault().post(info);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * A seat with no user or user id 0 has no audio stream to change, so it is skipped. Only
     * MIC_STATE_CLOSE counts as muted.
     */
    public void upMicMuteState(MicInfo micInfo, int micState) {
        if (micInfo != null) {
            MicInfo.UserBean user = micInfo.getUser();
            if (user != null) {
                if (user.getUserId() != 0) {
                    muteDealWith(micInfo.getUser().getUserId(), micState == MicInfo.MIC_STATE_CLOSE);
                }
            }
        }
    }

    /**
     * For the user themselves, muting makes them a listener (2) and unmuting a speaker (1). For
     * others, muting always cuts their audio. Unmuting restores it only when their tracked state
     * is 2, the default, and isMuteSound is true. Either way the decision is recorded for this
     * room in RoomMuteLocalUtils.
     */
    private void muteDealWith(long userId, boolean mute) {
        LogUtils.dTag("VideoLineApply", "muteDealWith userId:" + userId + ",muted:" + mute);

        if (userId == UserManager.getInstance().getUserId()) {
            if (mute) {
                fsRote = 2;
            } else {
                fsRote = 1;
            }
            LiveRoomManager.getInstance().setClientRole(fsRote);
        } else {
            if (!mute) {
                if ((getUserState(userId)).state == 2 && AudioRoomManager.getInstance().isMuteSound()) {
                    LogUtils.d("Ghost","false  --->"+userId);
                    LiveRoomManager.getInstance().muteRemoteAudio((int) userId, false);
                }
            } else {
                LogUtils.eTag("RoomVideoLive", "muteDealWith--userId:" + userId + ",muted:" + mute);
                LiveRoomManager.getInstance().muteRemoteAudio((int) userId, true);
            }
            RoomMuteLocalUtils.updateList(getRoomId(),userId,mute);
        }
    }

    /**
     * Role 3 mutes; any other role value unmutes.
     */
    public void upAudioRoleState(int role, long userId) {
        //角色 1：发言， 3：禁麦
        muteDealWith(userId, role == 3);

    }

    public void setGamePlaying(int gameState) {
        if (roomInfoBean != null) {

            roomInfoBean.setSuddenGameState(gameState);
        }
    }

    /**
     * Only game state 1 counts as playing, and no bean means not playing.
     */
    public boolean isGamePlaying() {
        return roomInfoBean != null && roomInfoBean.getSuddenGameState() == 1;
    }

    public List<Integer> getHideMic() {
        return hideMic;
    }

    /**
     * Toggles a number and returns whether it was hidden before. The (Integer) cast makes remove
     * match the value rather than treat num as an index. Example: with [3], addHide(3) returns
     * true and leaves [], then addHide(5) returns false and leaves [5].
     */
    public boolean addHide(int num) {
        boolean wasHidden = hideMic.contains(num);
        if (wasHidden) {
            hideMic.remove((Integer) num);
        } else {
            hideMic.add(num);
        }
        return wasHidden;
    }

    /**
     * hide must not be null. Each seat is reset to micShow 0, and seats whose number appears in
     * the string get micShow 1 and are added to hideMic; every seat is posted. Example: "2,5"
     * marks seats 2 and 5 and leaves hideMic as [2, 5]. Entries with spaces such as " 5" match no
     * seat.
     */
    public void setHideNum(String hide) {
        String[] numbers = hide.split(",");
        clearHideList();
        if (micInfoList == null || numbers == null) return;
        for (MicInfo micInfo : micInfoList) {
            int micNum = micInfo.getMicNumber();
            micInfo.setMicShow(0);
            for (String number : numbers) {
                if (number.equals(String.valueOf(micNum))) {
                    try {
                        addHide(Integer.valueOf(number));
                    } catch (NumberFormatException ignored) {
                    }
                    micInfo.setMicShow(1);
                    break;
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(micInfo);
        }
    }

    public void clearHideList() {
        if (hideMic != null) {
            hideMic.clear();
        }
    }

    public void setMixVoice(int mixType) {
        this.mixType = mixType;
        LiveRoomManager.getInstance().setVideoProfile(mixType);
    }

    public void enableInEarMonitoring(boolean enableInEarMonitoring) {
        this.enableInEarMonitoring = enableInEarMonitoring;
        LiveRoomManager.getInstance().setSpeakerphoneEnabled(enableInEarMonitoring);
    }

    /**耳返音量**/
    public void setInEarMonitoringVolume(int inEarMonitoringVolume){
        this.inEarMonitoringVolume = inEarMonitoringVolume;
        LiveRoomManager.getInstance().setPlayoutVolume(inEarMonitoringVolume);
    }

    public void changeVoice(int changeVoiceType) {
        this.changeVoiceType = changeVoiceType;
        LiveRoomManager.getInstance().setAudioVolume(changeVoiceType);
    }

    public void setVolume(int volume) {
        this.volume = volume;
        LiveRoomManager.getInstance().isRemoteVideoMuted(volume);
    }


    /**
     * Renames only the first seat with that number and posts it.
     */
    public void setMicName(int micNumber, String name) {
        for (MicInfo micInfo : micInfoList) {
            if (micInfo.getMicNumber() == micNumber) {
                micInfo.setMicName(name);
                org.greenrobot.eventbus.EventBus.getDefault().post(micInfo);
                break;
            }
        }
    }

    /**
     * isAll or mic number 0 sets the picture on every seat and posts each one. Otherwise only the
     * first matching seat is changed, and the method returns after it.
     */
    public void setMicImg(boolean isAll, int micNumber, String url) {
        for (MicInfo micInfo : micInfoList) {
            if (isAll || micNumber == 0) {
                micInfo.setMicUrl(url);
                org.greenrobot.eventbus.EventBus.getDefault().post(micInfo);
            } else {
                if (micInfo.getMicNumber() == micNumber) {
                    micInfo.setMicUrl(url);
                    org.greenrobot.eventbus.EventBus.getDefault().post(micInfo);
                    return;
                }
            }
        }
    }

    public void changeRoomStata(int roomStata) {
        if (roomInfoBean != null) {
            roomInfoBean.setRoomChatArea(roomStata);
        }
    }

    /**
     * Attribute messages for other rooms are ignored. The title and tag go through their setters
     * so the info slices redraw.
     */
    public void changeRoomStata(RoomAttrChangeMessage bean) {
        if (roomId == bean.roomId && roomInfoBean != null) {
            roomInfoBean.setRoomChatArea(bean.getChatArea());
            roomInfoBean.setRoomState(bean.getRoomState());
            setRoomName(bean.getRoomTitle());
            setRoomTag(bean.getRoomTagId());
        }
    }

    /**
     * Replaces the list reference itself, so later refills clear and fill the new list, and lists
     * handed out earlier stop tracking the manager.
     */
    public void setMicInfoList(List<MicInfo> micInfoList) {
        this.micInfoList = micInfoList;
    }

    public void removeAllMic() {
        if (micInfoList != null) {
            micInfoList.clear();
        }
    }

    /**
     * Empties every seat the user holds, not just the first. keepButton true skips resetting the
     * apply-to-speak button, which jumpMic needs because the user is moving seats rather than
     * leaving.
     */
    public void selfDownMic(boolean keepButton) {
        for (int i = 0; i < micInfoList.size(); i++) {
            MicInfo micInfo = micInfoList.get(i);
            if (micInfo.getUser() != null && UserManager.getInstance().isSelf(micInfo.getUser().getUserId())) {
                upMicUser(micInfo.getMicNumber(), null, null, null);
            }
        }
        if (!keepButton) {
            updateApplyMicBtnShow();
        }
    }

    public void selfDownMic() {
        selfDownMic(false);
    }

    /**
     * Only 9-mic, 15-mic, 14-seat love and video rooms have the apply button, so only they reset
     * it and clear KtUtils.isApplyUpMIcQueue.
     */
    private void updateApplyMicBtnShow() {
        if (roomType == ROOM_MIC_9 || roomType == ROOM_MIC_15 || roomType == ROOM_MIC_14_LOVE || roomType == ROOM_VIDEO_LIVE) {
            KtUtilsKt.ROOM_APPLY_UP_MIC_CANCEL_SUCCESS.post(true);
            KtUtils.isApplyUpMIcQueue = false;
        }

    }

    /**
     * Resets room state and then, only if a room was joined, tells the server, leaves the chat
     * room, empties the user's seats, leaves the RTC channel and stops keep-alive. selfDownMic has
     * to run before micInfoList.clear() further down, or it would find no seat to empty. Talk goes
     * back to open, audio pulling back on, and the listener role (2) is set before anything else.
     * isMuteSound is not reset.
     */
    public void leaveRoom() {
        LogUtils.eTag("RoomVideoLive", "leaveRoom");
        WinnerManager.getInstance().setWinnerResultBean(null);
        FingerManager.getInstance().clear();
        micListLoadState = false;
        fsRote = 2;

        LiveRoomManager.getInstance().setClientRole(fsRote);
        getInstance().
                isOpenTalk = true;
        LiveRoomManager.getInstance().pullAudioStreams(true);
        MusicManager.Companion.setPlayState(0);
        PlayListDataManager.getInstance().release();
        enableInEarMonitoring = false;

        remoteVideoPush.clear();
        setInRoom(false);
        setPKing(false);
        setPKState(STATE_PK_NORMAL);
        setStartPkCommentExchange(false);
        isStartLive = false;
        isVideoLiveBackground = false;
        isOpenVideoApply = false;
        videoApplyEnable = false;
        isVideoLivePKSwitch = false;
        needVideoApplyUpMic = false;
        isMemberVideoApplyUpMic = false;
        mixType = 0;
        changeVoiceType = 0;
        volume = 0;
        userMemberLevel = 0;
        isMember = false;
        isAdmin = false;
        userStates.clear();
        noKeepCount = 0;
        if (roomId != -1) {
            RoomRequest.leave_room(roomId + "", new RequestCallback<String>() {
                @Override
                public void onError(ApiException error) {

                }

                @Override
                public void onSuccess(String data) {

                }
            });
            TencentManager.getInstance().leaveChatRoom(roomId + "");
            selfDownMic();
            LiveRoomManager.getInstance().leaveRoom();
            noKeepLive();

        }

        RoomGameUtil.INSTANCE.clearGameTypeConfig();
        RoomMessageManager.getInstance().clear();
        MusicManager.getInstance().release();
        // The id becomes -1 after the server leave call, which already captured the old id in its
        // request.
        setRoomId(-1);
        setInRoom(false);
        if (checkGhostTimer != null) {
            checkGhostTimer.cancel();
            checkGhostTimer = null;
        }
        micInfoList.clear();
        GhostManager.INSTANCE.clearUser();
        RedPacketManager.INSTANCE.releaseRoomChatRedPacketList();
        KtUtils.roomMuteReset();
        KtUtils.cancelCheckTimer();

        if (KtUtils.getResultLover() != null) {
            KtUtils.getResultLover().clear();
        }
        KtUtils.setLoverDrawMic(new Triple<>(false,0,0));
        GameManager.Companion.getInstance().onDestroy();
    }

    /**
     * Stores the flag and posts it to isCanSpecialFaceLiveData.
     */
    public void setCanSpecialFace(boolean isCanSpecialFace) {
        this.isCanSpecialFace = isCanSpecialFace;
        isCanSpecialFaceLiveData.postValue(isCanSpecialFace);
    }

    public boolean isCanSpecialFace() {
        return isCanSpecialFace;
    }

    /**
     * Error 140007 still clears the local seat, so the screen matches the server. On success,
     * music that is playing (play state 2) with a current song is paused, the seat is emptied, the
     * apply button resets, the user becomes a listener, and game rooms refresh their game state.
     */
    public void downMic(int micNumber) {
        RoomRequest.downMic(roomId, micNumber, new RequestCallback<String>() {
            @Override
            public void onError(ApiException error) {
                if (error.getCode() == 140007) {
                    upMicUser(micNumber, null, null, null);
                } else {
                    handleError(error);
                }
            }

            @Override
            public void onSuccess(String data) {
                if (MusicManager.Companion.getPlayState() == 2) {
                    MusicManager music = MusicManager.getInstance();
                    if (music.getCurrentSongInfo() != null) {
                        MusicManager.getInstance().pauseMusic();
                    }
                }
                upMicUser(micNumber, null, null, null);
                updateApplyMicBtnShow();
                LiveRoomManager.getInstance().setClientRole(2);
                if (isGameRoom()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SuddenRoomGameStateRefreshEvent());
                }
            }
        });
    }

    /**
     * Moves the user to another seat. After a successful request the old seats are emptied first,
     * keeping the apply button. A null response or one for another room stops there; otherwise the
     * new seat is filled with the user's own profile and the client role follows the seat's state.
     */
    public void jumpMic(int mic) {
        RoomRequest.upMic(roomId, mic, false, false, new RequestCallback<MicInfo>() {
            @Override
            public void onSuccess(MicInfo data) {
                selfDownMic(true);
                if (data == null) {
                    return;
                }
                if (data.getRoomId() != roomId) {
                    return;
                }
                MicInfo.UserBean user = new MicInfo.UserBean();
                user.setUserId(UserManager.getInstance().getUserId());
                user.setNickName(UserManager.getInstance().getUserBean().nickName);
                user.setSex(UserManager.getInstance().getUserBean().getSex());
                user.setBirthday(UserManager.getInstance().getUserBean().getBirthday());
                user.setHeadPicUrl(UserManager.getInstance().getUserBean().headPicUrl);
                user.setUserCountry(UserManager.getInstance().getUserBean().getUserCountry());
                user.setDressBean(UserManager.getInstance().getUserBean().getDressCurrent());
                user.setNobleType(UserManager.getInstance().getUserCurNobleLevel());

                upMicUser(data.getMicNumber(), user, null, null);
                muteByMicInfoState(data);
                if (isGameRoom()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SuddenRoomGameStateRefreshEvent());
                }
            }

            @Override
            public void onError(ApiException error) {
                handleError(error);
            }
        });
    }

    /**
     * A kicked user who is the current user becomes a listener, and music that is playing with a
     * current song is stopped. In every case the kicked user's seat is emptied if found.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kickMic(RoomKickMicMessage bean) {
        long kickMicUserId = bean.getKickMicUserId();
        if (kickMicUserId == UserManager.getInstance().getUserId()) {
            LiveRoomManager.getInstance().setClientRole(2);
            if (MusicManager.Companion.getPlayState() == 2 && MusicManager.getInstance().getCurrentSongInfo() != null) {
                MusicManager.getInstance().stopMusic();
            }
        }
        MicInfo micInfo = getMicInfoByUserID(kickMicUserId);
        if (micInfo != null) {
            upMicUser(micInfo.getMicNumber(), null, null, null);
        }
    }

    /**
     * Type RoomMicClose closes the seat; any other type sets it back to normal. Numbered rooms
     * update by mic number, parsing closeUserId into a long and using 0 if that fails. 35-mic and
     * video-link rooms find the seat by user id, apply the mute before setting the state, post the
     * seat and stop at the first match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeMic(RoomMicCloseMessage bean) {
        int micNumber = bean.micNumber;
        String closeUserId = bean.closeUserId;
        int micState = "RoomMicClose".equals(bean.type) ? MicInfo.MIC_STATE_CLOSE : MicInfo.MIC_STATE_NOMAL;
        if (!KtUtils.is35Mic() && !KtUtils.isVideoLineOpen()) {
            long userId;
            try {
                userId = Long.valueOf(closeUserId);
            } catch (Exception e) {
                e.printStackTrace();
                userId = 0;
            }
            upMicState(micNumber, micState, userId);
            upMicMuteState(getMicInfoByMicNumber(micNumber), micState);
        } else {
            try {
                for (int i = 0; i < micInfoList.size(); i++) {
                    MicInfo.UserBean user = micInfoList.get(i).getUser();
                    if (user != null && ("" + user.getUserId()).equals(closeUserId)) {
                        MicInfo micInfo = micInfoList.get(i);
                        upMicMuteState(micInfo, micState);
                        micInfo.setMicState(micState);
                        org.greenrobot.eventbus.EventBus.getDefault().post(micInfo);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The mute check runs before upMicState, because a lock removes the seated user and
     * upMicMuteState would then find nobody to unmute. The mute side only reacts to type
     * RoomMicClose, while the seat state only reacts to RoomMicLock.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lockMic(RoomMicLockMessage bean) {
        int micNumber = bean.micNumber;
        upMicMuteState(getMicInfoByMicNumber(micNumber), "RoomMicClose".equals(bean.type) ? MicInfo.MIC_STATE_CLOSE : MicInfo.MIC_STATE_NOMAL);
        upMicState(micNumber, "RoomMicLock".equals(bean.type) ? MicInfo.MIC_STATE_LOCK : MicInfo.MIC_STATE_NOMAL, 0);
    }

    /**
     * Joins the current roomId again. That id equals getRoomId(), so the call always takes the
     * return-to-minimised-room path of the full joinRoom. The overloads below fill in empty code
     * and event and false for rejoin, and each is timed with its own Firebase trace.
     */
    @AddTrace(name = "joinRoom1", enabled = true /* optional */)
    public void joinRoom(Context context, int source) {

        Trace joinRoom = FirebasePerformance.startTrace("joinRoom1");

        joinRoom(context, roomId, "", "", false, source);

        joinRoom.stop();
    }

    @AddTrace(name = "joinRoom2", enabled = true /* optional */)
    public void joinRoom(Context context, long roomId, int source) {
        Trace joinRoom = FirebasePerformance.startTrace("joinRoom2");
        joinRoom(context, roomId, "", "", false, source);
        joinRoom.stop();
    }

    @AddTrace(name = "joinRoom3", enabled = true /* optional */)
    public void joinRoom(Context context, long roomId, String code, int source) {
        Trace joinRoom = FirebasePerformance.startTrace("joinRoom3");
        joinRoom(context, roomId, code, "", false, source);
        joinRoom.stop();
    }

    @AddTrace(name = "joinRoom4", enabled = true /* optional */)
    public void joinRoom(Context context, long roomId, String code, String event, int source) {
        Trace joinRoom = FirebasePerformance.startTrace("joinRoom4");
        joinRoom(context, roomId, code, event, false, source);
        joinRoom.stop();
    }

    @AddTrace(name = "joinRoom5", enabled = true /* optional */)
    public void joinRoom(Context context, long roomId, String code, boolean isRejoinRoom, int source) {
        Trace joinRoom = FirebasePerformance.startTrace("joinRoom5");
        joinRoom(context, roomId, code, "", isRejoinRoom, source);
        joinRoom.stop();
    }

    /**
     * Reloads the room bean and then the seats through loadRoomInfo2.
     */
    public void refreshRoomData() {
        LogUtils.eTag("RoomVideoLive", "-----refreshRoomData：" + isVideoLiveBackground);
        loadRoomInfo2();

    }

    /**
     * * 加入房间请求
     */
    @AddTrace(name = "joinRoom6", enabled = true /* optional */)
    public void joinRoom(Context context, long roomId, String code, String event, boolean isRejoinRoom, Integer source) {
        Trace joinRoom = FirebasePerformance.startTrace("joinRoom6");


        if (AppUtils.isFastDoubleClick()) {
            joinRoom.stop();
            return;
        }

        if (source == null) {
            source = -1;
        }
        final Integer finalSource = source;

        startLoadRoom = System.currentTimeMillis();

        GameRoomManager.getInstance().finishRoom();
        //房间最小化
        if (roomId == getRoomId()) {
            LogUtils.eTag("RoomVideoLive", "最小化进入joinRoom");
            refreshRoomData();
            setInRoom(true);
            setRoomId(roomId);
            DidoRouter.getInstance().
                    build("room").
                    withBoolean("isFirst", false).
                    navigation(context);
            joinRoom.stop();
            return;
        } else {
            LogUtils.eTag("RoomVideoLive", "joinRoom");
            // Entering a different room leaves the old one completely first. The two upload flags
            // are cleared so the channel-link and first-voice timings are reported once again for
            // this room.
            leaveRoom();
            LoadingDialog.getInstance(context).show();
            SPUtils.getInstance().put("ROOM_AGOAR_LINKED_UPLOAD", false);
            SPUtils.getInstance().put("ROOM_GET_MIC_VOICE_UPLOAD", false);
        }
        // Entering goes join_room -> room info -> the user's card, which joins the RTC channel and
        // opens the room page (JoinRoomCallback, RoomInfoCallback, RoomUserCardCallback).
        RoomRequest.join_room(roomId + "", code, event, isRejoinRoom, new JoinRoomCallback(this, roomId, finalSource, context, event, finalSource));
        joinRoom.stop();

    }

    /**
     * The game round id of the room bean, or "" when none is loaded.
     */
    public String getGameRoundId() {
        if (roomInfoBean != null) {
            return roomInfoBean.getGameRoundId();
        }
        return "";
    }

    public void setGameRoundId(String gameRoundId) {
        if (roomInfoBean != null) {
            roomInfoBean.setGameRoundId(gameRoundId);
        }
    }

    /**
     * 开播
     */
    public void startLive(Context context, String coverUrl, int roomType, boolean isFrontCamera) {

        LoadingDialog.getInstance(context).show();

        RoomRequest.startLive(getRoomId() + "", roomType, coverUrl, new RequestCallback<RoomInfoBean>() {
            @Override
            public void onError(ApiException error) {
                LoadingDialog.getInstance(context).dismiss();
                ToastUtils.showShort(R.string.request_fail);
                org.greenrobot.eventbus.EventBus.getDefault().post(new PreviewOpenEvent(1));
            }

            @Override
            public void onSuccess(RoomInfoBean data) {
                LoadingDialog.getInstance(context).dismiss();
                setInRoom(true);
                setRoomInfo(data);
                LogUtils.eTag("RoomVideoLive", "主播开启直播，打开视频音频推流");
                //主播将视频音频推流打开
                getInstance().switchPushLocalVideo(true);
                //记录下当前摄像头状态
                SPUtils.getInstance().put("IS_FRONT_CAMERA", isFrontCamera);
                /*主播开麦，静音关闭*/
                getInstance().isOpenTalk = false;
                getInstance().changeTalkState();
                LiveRoomManager.getInstance().muteAudioStream(true);
                LiveRoomManager.getInstance().muteVideoStream(true);


                setRoomName(data.getRoomTitle());
                setRoomTag(data.getRoomTagId());
                org.greenrobot.eventbus.EventBus.getDefault().post(new OpenLiveEvent());
            }
        });

    }

    /**
     * The saved camera choice; true (front) when nothing is stored yet.
     */
    public boolean isFrontCamera() {
        boolean open = SPUtils.getInstance().getBoolean("IS_FRONT_CAMERA", true);
        LogUtils.eTag("RoomVideoLive", "switchCamera--当前为摄像头为" + (open ? "前置" : "后置"));
        return open;
    }

    /**
     * Asks the RTC layer for the other camera and saves the flipped choice only when the switch
     * returns 0, so a failed switch keeps the stored value matching the actual camera.
     */
    public void switchCamera() {
        boolean open = SPUtils.getInstance().getBoolean("IS_FRONT_CAMERA", true);
        int result = LiveRoomManager.getInstance().switchCamera(!open);
        if (result == 0) {
            LogUtils.eTag("RoomVideoLive", "switchCamera--当前为摄像头为" + (open ? "前置" : "后置"));
            SPUtils.getInstance().put("IS_FRONT_CAMERA", !open);
        }
    }

    /**
     * The UI event and the saved IS_OPEN_VIDEO value change only if the RTC call returns 0.
     */
    public void switchPushLocalVideo(boolean open) {
        int enable = LiveRoomManager.getInstance().muteVideoStream(open);
        if (enable == 0) {
            KtUtilsKt.ROOM_BOTTOM_BAR_VIDEO_UI_EVENT.post(open);
            SPUtils.getInstance().put("IS_OPEN_VIDEO", open);
        }
    }

    /**
     * The saved video push choice, true when nothing is stored. videoInBackground reapplies it
     * when the host returns to the foreground.
     */
    public boolean isLocalVideoPush() {
        return SPUtils.getInstance().getBoolean("IS_OPEN_VIDEO", true);
    }

    /**
     * A host who is live in their own video room and heads to someone else's room has to confirm
     * in a dialog first. Everyone else, or a move to their own room, runs the callback at once.
     */
    public void checkJoinRoom(Context context, long toId, CommonCallback callback) {
        if (isLiveRoom() && isStartLive() && isHost() && !UserManager.getInstance().isSelfRoom(toId)) {

            new TwoButtonLeftRightDialog(context).
                    setContentRes(R.string.room_live_exit_tip).
                    setSure(R.string.sure, callback::callback).
                    setCancel(R.string.cancel, null).show();
        } else {
            callback.callback();
        }
    }

    /**
     * Resets the room sound and mute UI, joins the target with source 1, and posts the
     * image-expand events.
     */
    public void toOtherRoom(Context context, long toId) {
        KtUtils.closeRoomResetSound();
        KtUtilsKt.ROOM_BOTTOMBAR_MUTE_UI_EVENT.post(false);
        getInstance().joinRoom(context, toId, "", 1);
        KtUtilsKt.SHRINK_EXPAND_IMAGE_VISIBLE_EVENT.post(true);
        KtUtilsKt.RoomMicSlice_MIC15_IMAGE_EXPAND_EVENT.post(false);
    }

    /**
     * 上下麦消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upMIc(RoomUpMicMessage bean) {
        LogUtils.dTag("VideoLineApply", "upMIc--RoomUpMicMessage:" + bean);
        int num = bean.micNumber;
        MicInfo micInfo = null;
        MicInfo.UserBean user = null;
        MicInfo.UserBean userBean = null;
        if ("RoomUserUpMic".equals(bean.type) || "RoomAgreeUserUpMic".equals(bean.type)) {
            LogUtils.dTag("VideoLineApply", "upMIc--new MicInfo.UserBean");
            user = new MicInfo.UserBean();
            user.setUserId(bean.getUserId());
            user.setNickName(bean.getNickName());
            user.setSex(bean.getSex());
            user.setBirthday(bean.getBirthday());
            user.setHeadPicUrl(bean.getHeadPic());
            user.setSurfing(bean.surfing);
            user.setDressBean(bean.getDressInfo());
            user.setNobleType(bean.nobleType);
        }
        if (("RoomUserUpMic".equals(bean.type) || "RoomAgreeUserUpMic".equals(bean.type)) && (KtUtils.is35Mic() || KtUtils.isVideoLineOpen())) {//上麦
            LogUtils.dTag("VideoLineApply", "upMIc--new MicInfo()");

            micInfo = new MicInfo();
            micInfo.setMicNumber(bean.micNumber);
            micInfo.setRoomId(getInstance().getRoomId());
            micInfo.setMicState(MicInfo.MIC_STATE_NOMAL);
            micInfo.setUser(user);

        }
        // On a quit message userBean stays null, so upMicUser empties the seat. The user
        // themselves becomes a listener and resets their apply button; anyone else has their audio
        // muted.
        if ("RoomUserQuitMic".equals(bean.type)) {//下麦
            if (KtUtils.isMe("" + bean.getUserId())) {
                LiveRoomManager.getInstance().setClientRole(2);
                updateApplyMicBtnShow();
            } else {
                LogUtils.eTag("RoomVideoLive", "upMIc--RoomMessageType.MESSAGE_DOWN_MIC.equals(bean.type)");
                LiveRoomManager.getInstance().muteRemoteAudio((int) bean.getUserId(), true);
            }
        } else {
            LogUtils.dTag("VideoLineApply", "upMIc--else");
            userBean = user;
        }
        upMicUser(num, userBean, micInfo, bean);

        // After someone takes a seat they are removed from GhostManager, and the seat's current
        // state decides their mute, so a user landing on a closed seat stays muted.
        if ("RoomUserUpMic".equals(bean.type) || "RoomAgreeUserUpMic".equals(bean.type)) {
            MicInfo micInfoByUserID = getMicInfoByUserID(bean.getUserId());
            if (micInfoByUserID != null && micInfoByUserID.getUser() != null) {
                LogUtils.dTag("VideoLineApply", "接收到消息，消息类型：" + bean.type + "，uid：" + micInfoByUserID.getUser().getUserId());

                LogUtils.d("upMIcVolume", "移除静音 uid ---> " + micInfoByUserID.getUser().getUserId());
                GhostManager.INSTANCE.removeUser(String.valueOf(micInfoByUserID.getUser().getUserId()));
                upMicMuteState(micInfoByUserID, micInfoByUserID.getMicState());
            }
        }
        // Only RoomUserUpMic and RoomUserQuitMic refresh game state; RoomAgreeUserUpMic does not.
        if (("RoomUserUpMic".equals(bean.type) || "RoomUserQuitMic".equals(bean.type)) && KtUtils.isGame()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new SuddenRoomGameStateRefreshEvent());
        }

    }

    /**
     * Sends the up_mic analytics events and then requests the seat without invite flags.
     */
    public void upMic(int micNumber) {
        LogUtils.eTag("RoomVideoLive", "upMic--micIndex:" + micNumber);
        FacebookEvent.getEvent().pointEvent("up_mic");
        AdjustUtils.setEvent("qp4it9", "" + UserManager.getInstance().getUserId());
        upMic(micNumber, false, false);
    }

    @AddTrace(name = "upMic2", enabled = true /* optional */)
    public void upMicUser(int num, MicInfo.UserBean userBean, MicInfo micInfo, RoomUpMicMessage bean) {
        Trace upMic = FirebasePerformance.startTrace("upMic2");

        LogUtils.eTag("RoomVideoLive", "upMic2----micNum:" + num + ",micInfo:" + micInfo + ",bean:" + userBean + ",RoomUpMicMessage:" + bean);

        try {
            KtUtils.upMicUser(num, userBean, micInfo, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        upMic.stop();
    }

    /**
     * 35-mic rooms ignore the requested number and always ask for 1. In other rooms 0 means no
     * seat and returns without a request.
     */
    public void upMic(int micIndex, boolean isInvite, boolean isInviteGold) {

        LogUtils.eTag("RoomVideoLive", "upMic--micIndex:" + micIndex + ",isInvite:" + isInvite + ",isSpecial:" + isInviteGold);

        if (ROOM_MIC_35 == getInstance().getRoomType()) {
            micIndex = 1;
        } else {
            if (micIndex == 0) {
                return;
            }
        }

        RoomRequest.upMic(roomId, micIndex, isInvite, isInviteGold, new RequestCallback<MicInfo>() {
            @Override
            public void onSuccess(MicInfo data) {
                LogUtils.eTag("RoomVideoLive", "调用上麦接口onSuccess--micInfo:" + data);
                upMicPointSuccess();
                if (data == null) {
                    return;
                }
                if (data.getRoomId() != roomId) {
                    return;
                }
                MicInfo.UserBean user = new MicInfo.UserBean();
                user.setUserId(UserManager.getInstance().getUserId());
                user.setNickName(UserManager.getInstance().getUserBean().nickName);
                user.setSex(UserManager.getInstance().getUserBean().getSex());
                user.setBirthday(UserManager.getInstance().getUserBean().getBirthday());
                user.setHeadPicUrl(UserManager.getInstance().getUserBean().headPicUrl);
                user.setUserCountry(UserManager.getInstance().getUserBean().getUserCountry());
                user.setDressBean(UserManager.getInstance().getUserBean().getDressCurrent());
                user.setNobleType(UserManager.getInstance().getUserCurNobleLevel());
                // An invited user leaves any seat they already hold before being placed on the one
                // the server returned, so they never occupy two seats locally.
                if (isInvite) {
                    LogUtils.eTag("RoomVideoLive", "调用上麦接口onSuccess--isInvite:" + isInvite);

                    //邀请上麦
                    selfDownMic();
                }
                upMicUser(data.getMicNumber(), user, data, null);

                //上麦后取消禁麦
                muteByMicInfoState(data);
                // roomInfoBean is read here without a null check. Apply-mic model 2 posts
                // ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT after the user is seated.
                if (roomInfoBean.getApplyMicModel() == 2) {
                    KtUtilsKt.ROOM_APPLY_MODEL_UP_MIC_SUCCESS_EVENT.post(true);
                }
                if (isGameRoom()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new SuddenRoomGameStateRefreshEvent());
                }
            }

            @Override
            public void onError(ApiException error) {
                LogUtils.eTag("RoomVideoLive", "调用上麦接口--onError:" + error.getMessage());
                handleError(error);
            }
        });
    }

    private void upMicPointSuccess() {
    }

    /**
     * Maps server error codes to the room's reactions. 140005 and 140006 reload the room and
     * seats. 140053 and 140054 post ROOM_APPLY_UP_MIC_SUCCESS, with a waiting toast only outside
     * video rooms. Unlisted codes show a generic failure toast.
     */
    public void handleError(ApiException error) {
        LogUtils.d("upMicError", "-->" + error.getCode());
        switch (error.getCode()) {
            case 140015://频繁被邀请
                ToastUtils.showShort(ResourceHelper.getString(R.string.invite_frequently));
                break;
            case 140005:
            case 140006:
                refreshRoomData();
                break;
            case 210004:
                org.greenrobot.eventbus.EventBus.getDefault().post(new ShowMemberDialogEvent());
                break;
            case 140024:
                ToastUtils.showShort(ResourceHelper.getString(R.string.user_count_is_full));
                break;
            case 140058:
                ExceptionHandlingUtil.ProhibitedActs(error.getCode(), error.getExt());
                break;
            case 140032:
                ToastUtils.showShort(ResourceHelper.getString(R.string.you_are_kick_mic));
                break;
            case 140053:
            case 140054:
                KtUtilsKt.ROOM_APPLY_UP_MIC_SUCCESS.post(true);
                if (!isLiveRoom()) {
                    ToastUtils.showShort(ResourceHelper.getString(R.string.text_room_apply_up_mic_waiting_toast));
                }
                break;
            case 140062:
                ToastUtils.showShort(ResourceHelper.getString(R.string.the_host_has_closed_the_live));
                break;
            default:
                ToastUtils.showShort(ResourceHelper.getString(R.string.request_fail));
                upMicPointFail(error.getCode());
                break;
        }
    }

    public void upMicPointFail(int errorCode) {
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Each change posts ShowWinnerEvent with the new value, even when the value has not changed.
     */
    public void setAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ShowWinnerEvent(this.isAdmin));
    }

    public boolean isMember() {
        return isMember;
    }

    /**
     * setMember and setInRoom keep the plain field and its LiveData in step, so read the field for
     * the current value and observe the LiveData for changes.
     */
    public void setMember(boolean isMember) {
        this.isMember = isMember;
        isMemberLiveData.postValue(isMember);
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
        isInRoomLiveData.postValue(inRoom);
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public int getWinChip() {
        return roomInfoBean != null ? roomInfoBean.getWinChip() : 0;
    }

    public void setWinChip(int winChip) {
        if (roomInfoBean != null) {

            roomInfoBean.setWinChip(winChip);
        }
    }

    /**
     * Unknown users are added to the map with state 2, so even a read makes the map grow until
     * leaveRoom clears it. muteDealWith treats state 2 as allowed to be unmuted.
     */
    public UserState getUserState(long uid) {
        UserState userState = userStates.get(uid);
        if (userState == null) {
            userState = new UserState(uid, 2);
            userStates.put(uid, userState);
        }
        return userState;
    }

    public Map<Long, UserState> getUserStates() {
        return userStates;
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * Apply-mic model 1 counts as a member room and 2 as an apply room. Without a bean both are
     * false.
     */
    public boolean isMemberRoom() {
        return roomInfoBean == null ?
                false : roomInfoBean.getApplyMicModel() == 1;
    }

    public boolean isApplyMicRoom() {
        return roomInfoBean == null ?
                false : roomInfoBean.getApplyMicModel() == 2;
    }

    /**
     * A normal user is neither the room owner nor an admin.
     */
    public boolean isNormalUser() {
        return !isHost() && !isAdmin();
    }

    public boolean isHost() {
        return isHost(UserManager.getInstance().getUserId());
    }

    /**
     * Compares with the owner user inside the room bean. The int overload below compares with
     * roomInfoBean.getUserId() instead, and Java picks it for any int argument, as in
     * onJoinRoomSuccess.
     */
    public boolean isHost(long userId) {
        boolean host = false;
        if (roomInfoBean != null) {
            RoomInfoBean.UserBean user = roomInfoBean.getUser();
            if (user != null && user.getUserId() == userId) {
                host = true;
            }
        }
        return host;
    }

    public boolean isHost(int uid) {
        boolean host = false;
        if (roomInfoBean != null) {
            if (roomInfoBean.getUserId() == uid) {
                host = true;
            }
        }
        return host;
    }

    /**
     * These setters update the bean and post RoomInfoSlice_Refresh with a key for the part that
     * changed: 1 weekly contribution, 2 title, 3 tag, 4 picture, 5 member count, 6 password. The
     * background posts key 1 on RoomBgSlice_Refresh instead.
     */
    public void setRoomName(String name) {
        if (roomInfoBean != null) {
            roomInfoBean.setRoomTitle(name);
            KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(2, roomInfoBean));
        }
    }

    public void setRoomPic(String picUrl) {
        if (roomInfoBean != null) {
            roomInfoBean.setRoomPicUrl(picUrl);
            KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(4, roomInfoBean));
        }
    }

    public void setRoomBg(String bg, String bgPag) {
        if (roomInfoBean != null) {
            roomInfoBean.setRoomBackground(bg);
            roomInfoBean.setRoomBackgroundPag(bgPag);
            KtUtilsKt.RoomBgSlice_Refresh.post(new Pair<>(1, roomInfoBean));
        }
    }

    public void setRoomTag(long tagId) {
        if (roomInfoBean != null) {
            roomInfoBean.setRoomTagId((int) tagId);
            KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(3, roomInfoBean));
        }
    }

    public void WeekContribution(long weekContribution) {
        if (roomInfoBean != null) {
            roomInfoBean.setWeekContribution(weekContribution);
            KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(1, roomInfoBean));
        }
    }

    /**
     * Runs the bean through setRoomInfo again, so LiveData is reposted and every derived flag
     * (room type, live state, video link, PK) is recomputed from it.
     */
    public void setVideoLiveState(boolean isVideoLive) {
        if (roomInfoBean != null) {
            roomInfoBean.setVideoLive(isVideoLive ? 1 : 0);
            setRoomInfo(roomInfoBean);
        }
    }

    /**
     * Only the notice text is copied from the given bean.
     */
    public void setNotice(RoomInfoBean bean) {
        if (bean == null || roomInfoBean == null) {
            return;
        }
        roomInfoBean.setRoomNotice(bean.getRoomNotice());
    }

    public void setVideoApplyMicModel(int videoApplyMicModel) {
        if (roomInfoBean != null) {
            roomInfoBean.setVideoApplyMicModel(videoApplyMicModel);
        }
    }

    /**
     * Copies the four video-link settings from the incoming bean and then recomputes each flag as
     * field == 1, except isOpenVideoApply, which comes from isOpenVideoApplyMic(). The PK switch
     * is read from the stored bean, not from the incoming one.
     */
    public void setVideoLineState(RoomInfoBean bean) {
        if (roomInfoBean != null) {
            roomInfoBean.setVideoLinkSwitch(bean.getVideoLinkSwitch());
            roomInfoBean.setVideoApplyMicSwitch(bean.getVideoApplyMicSwitch());
            roomInfoBean.setVideoApplyMicModel(bean.getVideoApplyMicModel());
            roomInfoBean.setVideoMemberApplyMicModel(bean.getVideoMemberApplyMicModel());

            isOpenVideoApply = roomInfoBean.isOpenVideoApplyMic();
            isMemberVideoApplyUpMic = roomInfoBean.getVideoMemberApplyMicModel() == 1;
            videoApplyEnable = roomInfoBean.getVideoLinkSwitch() == 1;
            needVideoApplyUpMic = roomInfoBean.getVideoApplyMicModel() == 1;
            isVideoLivePKSwitch = roomInfoBean.getVideoPKSwitch() == 1;
        }
    }

    /**
     * Updates only the apply switch and recomputes isOpenVideoApply from the bean.
     */
    public void setVideoApply(int applyMicSwitch) {
        if (roomInfoBean != null) {
            roomInfoBean.setVideoApplyMicSwitch(applyMicSwitch);
            isOpenVideoApply = roomInfoBean.isOpenVideoApplyMic();//开启申请上麦
        }
    }

    public void setFollow(boolean follow) {
        if (roomInfoBean == null) {
            return;
        }
        roomInfoBean.setFollowed(follow);
    }

    public boolean isFollow() {
        if (roomInfoBean == null) {
            return false;
        }
        return roomInfoBean.isFollowed();
    }

    /**
     * A null bean or one for another room is dropped, so setRoomId must have stored the current id
     * before any loaded bean can be accepted. wsGetPkScore is reset to false because setRoomPkInfo
     * sets it only when a websocket score arrives.
     */
    public void setRoomInfo(RoomInfoBean roomInfoBean) {
        if (roomInfoBean == null || roomInfoBean.getRoomId() != roomId) {
            return;
        }
        roomInfoBean.setWsGetPkScore(false);
        // The LiveData is posted before the field is assigned, but postValue delivers later on the
        // main thread, so observers that read getRoomInfoBean() already see the new bean.
        roomInfoLiveData.postValue(roomInfoBean);
        this.roomInfoBean = roomInfoBean;
        setRoomId(roomInfoBean.getRoomId());
        roomType = roomInfoBean.getRoomType();
        saveLastPlayGameRoomId(roomType, this.roomInfoBean.getComSurfing());
        setRoomName(this.roomInfoBean.getRoomTitle());
        setRoomBg(this.roomInfoBean.getRoomBackground(), roomInfoBean.getRoomBackgroundPag());
        WeekContribution(this.roomInfoBean.getWeekContribution());
        setRoomPic(this.roomInfoBean.getRoomPicUrl());
        // Live state, video-link flags and PK flag are all recomputed from the bean on every
        // refresh, overwriting any local changes made since the last load.
        isStartLive = roomInfoBean.isLiving();
        //视频房-视频连麦
        setVideoLineState(roomInfoBean);
        setPKing(roomInfoBean.getVideoPkStateBean() != null);
        gameRoomInfoLiveData.postValue(roomInfoBean);
    }

    public void setMemberCount(int count) {
        if (roomInfoBean != null) {
            RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();
            if (memberBean != null) {
                memberBean.setMemberCount(count);
                KtUtilsKt.RoomInfoSlice_Refresh.post(new Pair<>(5, roomInfoBean));
            }
        }
    }

    /**
     * The member card title changes and the whole bean is posted again to roomInfoLiveData.
     */
    public void setMemberCardName(String name) {
        if (roomInfoBean != null) {
            RoomInfoBean.MemberBean memberBean = roomInfoBean.getMemberBean();
            if (memberBean != null) {
                memberBean.setMemberTitle(name);
                roomInfoLiveData.postValue(roomInfoBean);
            }
        }
    }


    /**
     * PK 处理
     */

    public void roomPKStart() {
        loadRoomInfo();
    }

    public void roomPKEnd(RoomPKResultMessage bean) {
        loadRoomInfo();
    }

    /**
     * Copies the PK type and both scores into the room's PK status, which must not be null here,
     * marks the score as coming from the websocket, and reposts the bean.
     */
    public void setRoomPkInfo(RoomPKScoreMessage bean) {
        if (roomInfoBean != null) {
            PkRoomStatus pkRoomStatus = roomInfoBean.getPkRoomStatus();
            pkRoomStatus.setPkType(bean.pkType);
            pkRoomStatus.setRedScore(bean.redScore);
            pkRoomStatus.setBlueScore(bean.blueScore);
            roomInfoBean.setWsGetPkScore(true);
            roomInfoBean.setPkRoomStatus(pkRoomStatus);
            roomInfoLiveData.postValue(roomInfoBean);
        }
    }

    /****************
     * 视频直播
     *********************/

    /**
     * 远端视频流状态
     */
    SparseBooleanArray remoteVideoPush = new SparseBooleanArray();

    public void setRemoteVideoPush(int uid, boolean isRemoteVideoPush) {
        LogUtils.eTag("RoomVideoLive", "setRemoteVideoPush--------userId:" + uid + ",isRemoteVideoPush:" + isRemoteVideoPush);
        remoteVideoPush.put(uid, isRemoteVideoPush);
    }

    /**
     * getUserId() is the room owner, so this tells whether the host's video is arriving.
     */
    public boolean isRemoteVideoPush() {
        return isRemoteVideoPush((int) getUserId());
    }

    public boolean isRemoteVideoPush(int uid) {
        boolean isRemotePush = remoteVideoPush.get(uid, false);
        LogUtils.eTag("RoomVideoLive", "isRemoteVideoPush------userId:" + uid + ",isRemotePush:" + isRemotePush + ",indexOfKey:" + remoteVideoPush.indexOfKey(uid));
        return isRemotePush;
    }

    /**
     * Only a live host in a video room reports the stored background flag; everyone else always
     * gets false.
     */
    public boolean isVideoLiveBackground() {
        if (isLiveRoom() && isStartLive() && isHost()) {
            return isVideoLiveBackground;
        }
        return false;
    }

    /**
     * 注册RTC事件回调
     */
    public void initObserve(Context context) {
        LiveRoomManager.getInstance().init(context, new RtcEventListener() {
            private long rxQualityTipTime;
            private long txQualityTipTime;

            @Override
            public void onAudioMixingFinished() {
                LogUtils.e("Music", "state =onAudioMixingFinished");
                MusicManager.getInstance().nextMusic(false);
            }

            // Music state codes map to MusicStateEvent values: 710 gives 2, 711 gives 1, 713 gives
            // 0, and 714 gives 4 unless errorCode is 702. Other states post nothing.
            @Override
            public void onAudioMixingStateChanged(int state, int errorCode) {
                LogUtils.i("Music", "state =" + state + "  errorCode" + errorCode);
                switch (state) {
                    case 710:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MusicStateEvent(2));
                        break;
                    case 711:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MusicStateEvent(1));
                        break;
                    case 713:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MusicStateEvent(0));
                        break;
                    case 714:
                        if (errorCode != 702) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MusicStateEvent(4));
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onAudioPublishStateChanged(String channel, int oldState, int newState) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new AudioPublishStateChangedEvent(oldState, newState));
            }

            @Override
            public void onAudioVolumeIndication(AudioFrameInfo[] speakers, int totalVolume) {
                // The first indication after each join reports the time since joinRoom, and the SP
                // flag stops later indications from reporting again until the next join clears it.
                // Example: first voice data 1500 ms after joinRoom reports 1500.
                if (!SPUtils.getInstance().getBoolean("ROOM_GET_MIC_VOICE_UPLOAD")) {
                    ReportUtils.report(ReportBean.getTakeTime("AudioVolume", 0,
                            System.currentTimeMillis() - startLoadRoom,
                            "room_get_mic_voice_take_time"));
                    SPUtils.getInstance().put("ROOM_GET_MIC_VOICE_UPLOAD", Boolean.TRUE);
                }
                // Each entry's timestamp field is passed as the user id and sampleCount as the
                // volume.
                for (AudioFrameInfo speaker : speakers) {
                    long uid = speaker.timestamp;
                    int speakerVolume = speaker.sampleCount;
                    upMicVolume(uid, speakerVolume);
                }
            }

            @Override
            public void onChannelMediaRelayStateChanged(int state, int code) {
                // Only relay state 3 with one of the listed codes posts a PK connection failure;
                // all other combinations are ignored.
                if (state == 3 && (code == 1 || code == 2 || code == 3 || code == 4 || code == 5 || code == 8 || code == 9)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VideoLivePKConnectionFailEvent(code));
                }
            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid) {
                setRemoteVideoPush(uid, true);
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoEnableEvent(true));
                getUserId();
            }

            @Override
            public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
                // A viewer who gets the owner's first video frame posts RoomLiveStateRefreshEvent;
                // the host does not.
                setRemoteVideoPush(uid, true);
                if (uid == getUserId() && !isHost()) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new RoomLiveStateRefreshEvent());
                }
            }

            @Override
            public void onJoinRoomSuccess(String channel, int uid) {
                super.onJoinRoomSuccess(channel, uid);
                LogUtils.eTag("RoomVideoLive", "onJoinRoomSuccess---uid：" + uid + "，channel：" + channel);
                if (isLiveRoom()) {
                    isHost(uid);
                }
                // Marks the RTC channel as joined, and the link time since joinRoom is reported
                // once per join, guarded by its SP flag.
                rtcStatus = Boolean.TRUE;
                if (!SPUtils.getInstance().getBoolean("ROOM_AGOAR_LINKED_UPLOAD")) {
                    ReportUtils.report(ReportBean.getTakeTime("LinkAgora", 0,
                            System.currentTimeMillis() - startLoadRoom,
                            "room_agoar_linked_take_time"));
                    SPUtils.getInstance().put("ROOM_AGOAR_LINKED_UPLOAD", Boolean.TRUE);
                }
            }

            @Override
            public void onLeaveRoomSuccess(int totalDuration) {
                super.onLeaveRoomSuccess(totalDuration);
                LogUtils.eTag("RoomVideoLive", "onLeaveRoomSuccess---totalDuration：" + totalDuration);
                rtcStatus = Boolean.FALSE;
            }

            @Override
            public void onLocalVideoBF(int state, int reason) {
                super.onLocalVideoBF(state, reason);
            }

            @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                // Only uid 0 is checked. Quality 5 or 6 in either direction shows a toast at most
                // once per 30 seconds per direction. Example: bad upload at 0 s and 10 s gives one
                // toast; bad again at 31 s gives a second.
                if (uid == 0 && (txQuality == 5 || txQuality == 6) && System.currentTimeMillis() - txQualityTipTime > 30000L) {
                    txQualityTipTime = System.currentTimeMillis();
                    ToastUtils.showShort(R.string.network_quality_bad);
                }
                if (uid == 0 && (rxQuality == 5 || rxQuality == 6) && System.currentTimeMillis() - rxQualityTipTime > 30000L) {
                    rxQualityTipTime = System.currentTimeMillis();
                    ToastUtils.showShort(R.string.network_quality_bad);
                }
            }

            @Override
            public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoteAudioStateChangedEvent(uid, state, reason));
            }

            @Override
            public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                // Reason 5 marks the uid as not pushing video and reason 6 as pushing; other
                // reasons leave the map alone, but the event is posted for every change.
                if (reason == 5) {
                    setRemoteVideoPush(uid, false);
                }
                if (reason == 6) {
                    setRemoteVideoPush(uid, true);
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new RemoteVideoStateChangedEvent(uid, state, reason));
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new UserJoinedEvent(uid));
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                setRemoteVideoPush(uid, !muted);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                LogUtils.eTag("RoomVideoLive", "onUserOffline---uid：" + uid + "，reason：" + reason);
                // Only the room owner going offline with reason 1 posts VideoEnableEvent(false).
                if (uid == getUserId() && reason == 1) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new VideoEnableEvent(false));
                }
            }

            @Override
            public void onVideoPublishStateChanged(String channel, int oldState, int newState) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new VideoPublishStateChangedEvent(oldState, newState));
            }

            @Override
            public void onWarning(int warnCode) {
                LogUtils.i("agora_error", "hahahha=====warnCode==" + warnCode);
            }

            @Override
            public void onAudioRouteChanged(int routing) {
            }

            @Override
            public void onChannelMediaRelayEvent(int code) {
            }

            @Override
            public void onStreamMessage(int uid, int streamId, byte[] data) {
            }
        });
    }


    /**
     * 视频房PK
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedVideoPkOver(VideoPkOverEvent bean) {
        // These handlers map incoming PK events onto pkState. Over and end events set OVER and
        // END; expiry, local cancel, close and refusal all return to NORMAL.
        setPKState(STATE_PK_OVER);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedVideoPkEnd(VideoPkEndEvent bean) {
        setPKState(STATE_PK_END);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedVideoPkInviteRequestExpire(VideoPkInviteRequestExpireEvent bean) {
        setPKState(STATE_PK_NORMAL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedLocalHostCancelPKInvite(LocalHostCancelPKInviteEvent bean) {
        setPKState(STATE_PK_NORMAL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedVideoPkClose(VideoPkCloseEvent bean) {
        setPKState(STATE_PK_NORMAL);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedRefundVideoPkInvite(RefundVideoPkInviteEvent bean) {
        setPKState(STATE_PK_NORMAL);
    }

    /**
     * On an accepted invite, side sound is switched back on, a new PK state bean is built from the
     * event (tokens parsed from JSON into a map), and it is stored on the room bean before the
     * state becomes START.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedAgreeVideoPkInvite(AgreeVideoPkInviteEvent bean) {
        setOtherSoundState(false);
        RoomInfoBean.VideoPkStateBean videoPkStateBean = new RoomInfoBean.VideoPkStateBean();
        videoPkStateBean.setAgoraTokens(GsonUtil.gsonToMap(bean.getAgoraTokens()));
        videoPkStateBean.setReceiver(bean.getReceiver());
        videoPkStateBean.setReceiveRoomId(bean.getReceiveRoomId());
        videoPkStateBean.setEndTime(bean.getEndTime());
        videoPkStateBean.setOverTime(bean.getOverTime());
        videoPkStateBean.setPkTime(bean.getPkTime());
        videoPkStateBean.setRound(bean.getRound());
        videoPkStateBean.setSender(bean.getSender());
        videoPkStateBean.setSendRoomId(bean.getSendRoomId());
        videoPkStateBean.setStartTime(bean.getStartTime());
        getInstance().roomInfoBean.setVideoPkStateBean(videoPkStateBean);

        setPKState(STATE_PK_START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedLocalHostSendPKInvite(LocalHostSendPKInviteEvent bean) {

        setPKState(STATE_PK_WAIT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedVideoPKStateEvent(VideoPKStateEvent bean) {
        // States 4 and 6 give START, 7 gives OVER, and any other value resets to NORMAL.
        if (bean.getState() == 4 || bean.getState() == 6) {
            setPKState(STATE_PK_START);
        } else if(bean.getState() == 7){
            setPKState(STATE_PK_OVER);
        }
        else {
            setPKState(STATE_PK_NORMAL);
        }
    }

    /**
     * Stores the close-side-sound flag on the room bean and applies it to the PK partner's audio.
     * A sender mutes or unmutes the receiver, and anyone else the sender. getRoomInfoBean() is
     * called before the null check, so a room bean must exist.
     */
    public void setOtherSoundState(boolean isCloseSideSound) {
        getInstance().getRoomInfoBean().setCloseSideSound(isCloseSideSound);
        RoomInfoBean infoBean = getInstance().roomInfoBean;
        if (infoBean != null) {
            RoomInfoBean.VideoPkStateBean videoPkStateBean = infoBean.getVideoPkStateBean();
            if (videoPkStateBean != null) {
                if (videoPkStateBean.isSender()) {
                    LiveRoomManager.getInstance().
                            muteRemoteAudio((int) videoPkStateBean.getReceiver(), getInstance().roomInfoBean.isCloseSideSound());
                } else {
                    LiveRoomManager.getInstance().
                            muteRemoteAudio((int) videoPkStateBean.getSender(), getInstance().roomInfoBean.isCloseSideSound());
                }
            }
        }

    }

    /**
     * 客户端角色：1 发言，2 收听
     */
    public int fsRote = 2;

    /**
     * A live host going to the background turns the camera and stream off. Coming back, the camera
     * is turned on again and the push is restored from the saved IS_OPEN_VIDEO choice. A viewer
     * still in the room stops or resumes pulling video, and on return also reloads room data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoInBackground(VideoInBackgroundEvent bean) {
        isVideoLiveBackground = bean.isBackground();
        LogUtils.eTag("RoomVideoLive", "-----VideoInBackgroundEvent：" + isVideoLiveBackground);
        if (isLiveRoom() && isStartLive()) {//视频直播
            if (isHost()) {//主播
                if (isVideoLiveBackground) {
                    LiveRoomManager.getInstance().enableLocalVideo(false);
                    LiveRoomManager.getInstance().muteVideoStream(false);
                } else {
                    LiveRoomManager.getInstance().enableLocalVideo(true);
                    LiveRoomManager.getInstance().muteVideoStream(getInstance().isLocalVideoPush());
                }
            } else {//观众
                if (isInRoom()) {
                    if (isVideoLiveBackground) {
                        LiveRoomManager.getInstance().pullVideoStreams(false);
                    } else {
                        LiveRoomManager.getInstance().pullVideoStreams(true);
                    }
                    if (!isVideoLiveBackground) {
                        refreshRoomData();
                    }
                }
            }
        }
    }

}
