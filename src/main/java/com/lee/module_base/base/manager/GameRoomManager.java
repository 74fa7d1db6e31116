/*
 * Keeps one shared record of the user's current game room: its id, the server's room details, the
 * seat list, the game phase and the user's role, and pushes changes to the UI through LiveData and
 * EventBus. Joining runs joinRoom, then the join request, then loadRoomDetail, then setRoomBean,
 * which rebuilds the seats and role before the screen, voice channel and websocket room are
 * opened. gameReady, startGame, gameCountDown and endGame take websocket message types and move
 * the phase through setGameState, which keeps roomBean and RoomUserState in step. A one-minute
 * keep-alive timer runs while in a room. finishRoom undoes this and sets roomId back to
 * DEFAULT_ROOM_ID, and server callbacks check roomId against the id they started with so that late
 * replies for a room already left are dropped.
 */
package com.lee.module_base.base.manager;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.R;
import com.lee.module_base.api.bean.event.MicChangeEvent;
import com.lee.module_base.api.bean.event.RoomMicVolumeEvent;
import com.lee.module_base.api.bean.game.GameReadyUiBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.bean.game.event.GameRoomFinishEvent;
import com.lee.module_base.api.bean.game.ui.GameChatUiBean;
import com.lee.module_base.api.bean.room.UserState;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.base.rongCloud.TencentManager;
import com.lee.module_base.base.rongCloud.ws.WsManager;
import com.lee.module_base.base.rongCloud.ws.message.RoomContentMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomReadyMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomRunMessage;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.SPUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import app.live.LiveRoomManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GameRoomManager {
    /**
     * Marks "no room"; isInRoom, joinRoom, finishRoom and the keep-alive tick all test roomId
     * against this value.
     */
    public static final long DEFAULT_ROOM_ID = -1;

    /**
     * 当前房间信息数据
     */
    private GameRoomBean roomBean;

    /**
     * Created eagerly when the class loads; the constructor is private, so getInstance is the only
     * way to reach it.
     */
    private final static GameRoomManager manager = new GameRoomManager();
    private boolean isOpenBackgroundMusic = true;
    private boolean isOpenClickMusic = true;

    public int time;
    private RxTimer timer;

    private long roomId = DEFAULT_ROOM_ID;

    /**
     * Also read by setUserState and upMicVolume: when false, the local microphone is muted and the
     * user's own volume events are not posted.
     */
    public boolean isOpenTalk = true;//是否开麦

    /**
     * 麦上用户初始化的个体状态
     */
    private Map<Long, UserState> userStates = new HashMap<>();

    /**
     * 游戏房间信息
     */
    public static final int STATE_GAME_INIT = 1;//初始状态
    public static final int STATE_GAME_READY = 2;//准备阶段
    public static final int STATE_GAME_RUN = 3;//进行阶段
    public static final int STATE_GAME_END = 4;//游戏结束
    public static final int STATE_GAME_COUNT_DOWN = 5; // 游戏倒计时

    /**
     * Roles of the current user; setUserState maps ROLE_LOOKER to client role 2 and the other two
     * to client role 1.
     */
    public static final int ROLE_USER_HOME = 1;
    public static final int ROLE_USER = 2;
    public static final int ROLE_LOOKER = 3;

    /**
     * Posted only by setRoomBean, and only when the bean belongs to the current roomId.
     */
    public MutableLiveData<GameRoomBean> roomBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Set to true after a successful join, when the server reports the user already in this room,
     * and also by finishRoom.
     */
    public boolean isAutoUpMic = false;

    private List<GameReadyUiBean> gameReadyUiBeanList = new ArrayList<>();
    /**
     * Posts the same list object held in gameReadyUiBeanList, not a copy, so observers see later
     * in-place seat changes too.
     */
    public MutableLiveData<List<GameReadyUiBean>> GameReadyUiBeanListLiveData = new MutableLiveData<>();

    //游戏结果
    public MutableLiveData<GameRoomOverMessage> gameResultLiveData = new MutableLiveData<>();

    /**
     * Taken from the ready message or the room bean; startGame, endGame and finishRoom set it back
     * to 0.
     */
    private long readyStartTime = 0;

    /**
     * Count of keep-alive failures in a row; the third one ends the room.
     */
    private int noKeepCount = 0;

    public static GameRoomManager getInstance() {
        return manager;
    }

    private final MessageManager messageManager;
    private final RoomUserState roomUserState;

    private GameRoomManager() {
        roomUserState = new RoomUserState();
        messageManager = new MessageManager();
    }

    private long masterId;

    public int getGameState() {
        return roomUserState.getGameState();
    }

    public MutableLiveData<Integer> getGameStateLiveData() {
        return roomUserState.gameStateLiveData;
    }

    public boolean isInRoom() {
        // -1 equals DEFAULT_ROOM_ID. roomId is set before the join request returns, so this is
        // already true while a join is pending.
        return roomId != -1;
    }

    public boolean isOpenBackgroundMusic() {
        return isOpenBackgroundMusic;
    }

    public boolean isOpenClickMusic() {
        return isOpenClickMusic;
    }

    public void addMessage(RoomContentMessage message) {
        if (messageManager != null) {
            messageManager.addMessage(message);
        }
    }

    public void clearMessage() {
        if (messageManager != null) {
            messageManager.clearMessage();
        }
    }

    public long getReadyStartTime() {
        return readyStartTime;
    }

    public List<GameChatUiBean> getMessages() {
        if (messageManager != null) {
            return messageManager.getMessages();
        }
        return new ArrayList<>();
    }

    public List<GameReadyUiBean> getGameReadyUiBeanList() {
        // Hands out the internal list itself, unlike getMessages, which returns a copy.
        return gameReadyUiBeanList == null ? new ArrayList<>() : gameReadyUiBeanList;
    }

    public void clearGameUser() {
        if (gameReadyUiBeanList != null) {
            gameReadyUiBeanList.clear();
        }
    }

    public GameRoomBean getRoomBean() {
        return roomBean;
    }

    /**
     * Flips the flag instead of setting it, and returns the new value.
     */
    public boolean setOpenBackgroundMusic() {
        return isOpenBackgroundMusic = !isOpenBackgroundMusic;
    }


    public boolean setOpenClickMusic() {
        return isOpenClickMusic = !isOpenClickMusic;
    }

    public void gameReady(GameRoomReadyMessage message) {
        readyStartTime = message.readyTime;
        setGameState(STATE_GAME_READY);
    }

    public void endGame(GameRoomOverMessage message) {
        // A result for some other room is ignored. The refresh below still runs for the current
        // roomId either way.
        if (message.gameRoomId == roomId) {
            readyStartTime = 0;
            masterId = 0;
            setGameState(STATE_GAME_END);
            gameResultLiveData.postValue(message);
        }
        refreshRoomInfo(roomId);
    }

    public void startGame(GameRoomRunMessage message) {
        readyStartTime = 0;
        setGameState(STATE_GAME_RUN);
    }

    /**
     * Sets only the phase; readyStartTime and masterId are left as they are.
     */
    public void gameCountDown() {
        setGameState(STATE_GAME_COUNT_DOWN);
    }

    /**
     * 切换开麦状态
     *
     * @return 切换后的开麦状态
     */
    public boolean changeTalkState() {
        // Runs before the flip, so if talk was open this mutes the microphone, and the returned
        // value is the new, closed state.
        LiveRoomManager.getInstance().muteLocalAudio(isOpenTalk);
        return isOpenTalk = !isOpenTalk;
    }

    public void changeUserState(long userId, int state) {
        // State 1 passes true to muteRemoteAudio and any other value passes false. A
        // MicChangeEvent is posted in both cases.
        if (state == 1) {
            //麦开
            LiveRoomManager.getInstance().muteRemoteAudio((int) userId, true);
            LogUtils.eTag("RoomVideoLive", "changeUserState--userId:" + userId + ",state:" + state);
        } else {
            //麦关
            LiveRoomManager.getInstance().muteRemoteAudio((int) userId, false);
        }
        EventBus.getDefault().post(new MicChangeEvent());
    }

    /**
     * Order matters: chat and audio are left and the keep-alive is stopped only while roomId still
     * holds a real room, so roomId is reset near the end. Seats, user states and phase are then
     * cleared, so a later join starts fresh.
     */
    public void finishRoom() {
        clearMessage();
        AudioRoomManager.getInstance().setInRoom(false);
        EventBus.getDefault().post(new GameRoomFinishEvent());
        if (roomId != DEFAULT_ROOM_ID) {
            TencentManager.getInstance().leaveChatRoom(roomId + "");
            LiveRoomManager.getInstance().leaveRoom();
            stopKeep();
        }
        isAutoUpMic = true;
        userStates.clear();
        roomUserState.destroy();
        readyStartTime = 0;
        masterId = 0;
        roomId = DEFAULT_ROOM_ID;
        clearGameUser();
    }

    /**
     * 设置房间ID
     *
     * @param id 房间id
     */
    public void setRoomId(long id) {
        roomId = id;
    }

    /**
     * 获取房间id
     *
     * @return the room id.
     */
    public long getRoomId() {
        return roomId;
    }

    /**
     * 获取用户状态
     *
     * @param userId 用户id
     */
    public UserState getUserState(long userId) {
        // Unknown users get a new UserState with state 2. It is stored so later calls return the
        // same object.
        UserState userState = userStates.get(userId);
        if (userState == null) {
            userState = new UserState(userId, 2);
            userStates.put(userId, userState);
        }
        return userState;
    }

    public MutableLiveData<Integer> getUserStateLiveData() {
        return roomUserState.userStateLiveData;
    }

    private void handlerError(int code) {
        // Codes 350005, 350012 and 350015 leave the room through finishRoom before showing their
        // own message. Any other code only shows the generic failure toast and keeps the room.
        if (code == 350005) {
            //房间没在直播
            finishRoom();
            ToastUtils.showShort(R.string.game_is_not_live);
        } else if (code == 350012) {
            //游戏升级中
            finishRoom();
            ToastUtils.showShort(R.string.game_is_updata);
        } else if (code == 350015) {
            //房间被踢，不允许加入
            finishRoom();
            ToastUtils.showShort(R.string.you_are_kick1);
        } else {
            ToastUtils.showShort(R.string.request_failed);
        }
    }

    /**
     * 设置当前房间信息
     *
     * @param bean 房间信息
     */
    public void setRoomBean(GameRoomBean bean) {
        // roomBean is replaced even when the bean is null or belongs to another room. Phase, seats
        // and LiveData are updated only when the bean's id matches the current roomId.
        this.roomBean = bean;
        if (bean != null && bean.getGameRoomId() == getRoomId()) {
            readyStartTime = bean.getReadyTime();
            masterId = bean.getMasterId();
            roomBeanMutableLiveData.postValue(bean);
            setGameState(bean.getRoomState());
            List<GameReadyUiBean> tempList = new ArrayList<>();
            int i = 0;
            // Builds one empty seat per mic, numbered from 1: a maxMic of 4 gives seats 1, 2, 3
            // and 4 at indexes 0 to 3.
            while (i < bean.getMaxMic()) {
                tempList.add(new GameReadyUiBean(++i));
            }
            List<GameRoomBean.GameUsersBean> gameUsers = bean.getGameUsers();
            if (gameUsers != null && gameUsers.size() > 0) {
                for (GameRoomBean.GameUsersBean gameUser : gameUsers) {
                    try {
                        // A user on micNum 3 goes into index 2. A micNum of 0 or above maxMic
                        // throws an out-of-range error, which is caught, so that user is left off
                        // the seats.
                        GameReadyUiBean info = tempList.get(gameUser.getMicNum() - 1);
                        info.setUsersBean(gameUser);
                    } catch (Exception e) {
                    }
                }
            }
            // Replaces the whole seat list at once and recomputes the current user's role from it.
            setGameReadyBeans(tempList);
        }
    }

    private void loadRoomDetail(Context context) {
        // Copies roomId now so the reply can be compared with it. If the user has moved to another
        // room in the meantime, only the loading dialog is closed.
        long id = roomId;
        GameRequest.gameRoomDetail(id + "", new RequestCallback<GameRoomBean>() {
            @Override
            public void onSuccess(GameRoomBean bean) {
                LoadingDialog.getInstance(context).dismiss();
                if (getRoomId() == id) {
                    AudioRoomManager.getInstance().setInRoom(true);
                    // Starts or restarts the keep-alive before the room data is applied, so a
                    // disconnect is noticed from the first tick.
                    keep();
                    setRoomBean(bean);
                    // The server sends the game type as a string; it is stored as a long under
                    // "gameType".
                    setGameType(Long.parseLong(bean.getGameType()));
                    String language = UserManager.getInstance().getLanguage();
                    LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
                    openGameRoom(context);
                    joinAudio();
                    WsManager.getInstance().joinRoom(roomId + "");
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // A failed detail load clears the room id, so isInRoom is false again and a new
                // join can start.
                setRoomId(DEFAULT_ROOM_ID);
                AudioRoomManager.getInstance().setInRoom(false);
                LoadingDialog.getInstance(context).dismiss();
            }
        });
    }

    public void joinRoom(Context context) {
        joinRoom(context, roomId);
    }

    /**
     * Opens the game room's screen. A voice room the user came from is closed on the way (joinRoom
     * finishes it), and a closing activity starts nothing: the screen is then started from the app.
     */
    private void openGameRoom(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            DidoRouter.getInstance().build("room_game").navigation();
        } else {
            DidoRouter.getInstance().build("room_game").navigation(context);
        }
    }

    /**
     * 主动查询房间信息刷新界面
     *
     * @param roomId 待请求的房间id
     */
    public void refreshRoomInfo(long roomId) {
        // The roomId parameter hides the field here. The reply is applied only if the user is
        // still in that room, while errors go to handlerError, which may leave the current room.
        GameRequest.gameRoomDetail(roomId + "", new RequestCallback<GameRoomBean>() {
            @Override
            public void onError(ApiException apiException) {
                handlerError(apiException.getCode());
            }

            @Override
            public void onSuccess(GameRoomBean bean) {
                if (getRoomId() == roomId) {
                    setRoomBean(bean);
                }
            }
        });
    }

    /**
     * 加入房间
     *
     * @param id 待加入的房间id
     */
    public void joinRoom(Context context, long id) {
        if (id == DEFAULT_ROOM_ID) {
            return;
        }
        // Any open voice room is closed first, whether this join is a rejoin or a new join.
        AudioRoomManager.getInstance().finishRoom();
        // Rejoining the current room skips the join request: it refreshes the details, marks the
        // user in a room again and reopens the screen.
        if (id == getRoomId()) {
            String language = UserManager.getInstance().getLanguage();
            LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
            AudioRoomManager.getInstance().setInRoom(true);
            refreshRoomInfo(id);
            openGameRoom(context);
        } else {
            LoadingDialog.getInstance(context).show();
            // The id is stored before the request, so its callbacks and isInRoom already refer to
            // the new room.
            setRoomId(id);
            GameRequest.gameRoomJoin(id + "", new RequestCallback<String>() {
                @Override
                public void onError(ApiException apiException) {
                    LoadingDialog.getInstance(context).dismiss();
                    // Every error first clears the room id; the 350007 branches below may set it
                    // again.
                    setRoomId(DEFAULT_ROOM_ID);
                    AudioRoomManager.getInstance().setInRoom(false);
                    // 350007 用户已经加入了其他游戏房间
                    if (apiException.getCode() == 350007) {
                        // For 350007 the error data is expected to hold, as a string, the id of
                        // the room the user is already in; any other data type falls through to
                        // the generic handling below.
                        Object dataInfo = apiException.getDataInfo();
                        if (dataInfo instanceof String) {
                            try {
                                long newRoomId = Long.parseLong((String) dataInfo);
                                // Same room as requested: the user is put back on seat 1 and the
                                // details are loaded without asking. If the seat list has no seat
                                // 1 yet, setGameReadyBean ignores the call.
                                if (id == newRoomId) {
                                    setRoomId(id);
                                    GameRoomManager.getInstance().setGameReadyBean(1, UserManager.getInstance().getUserId(), UserManager.getInstance().getUserBean().nickName, UserManager.getInstance().getUserBean().headPicUrl, UserManager.getInstance().getUserBean().getSex());
                                    isAutoUpMic = true;
                                    alreadyJoinRoom(context);
                                } else {
                                    // Another room: the user is asked whether to go there.
                                    // Accepting loads that room; cancelling leaves the user out of
                                    // any room.
                                    new TwoButtonDialog(context).setContentRes(R.string.in_game_room_tip).setSure(R.string.sure, () -> {
                                        setRoomId(newRoomId);
                                        alreadyJoinRoom(context);
                                    }).setCancel(R.string.cancel, () -> {
                                        AudioRoomManager.getInstance().setInRoom(false);
                                        setRoomId(DEFAULT_ROOM_ID);
                                    }).show();
                                }
                            } catch (Exception e) {
                                LogUtils.i("游戏---解析房间id失败");
                            }
                            // Returns even if the parse failed, so handled 350007 cases never
                            // reach handlerError.
                            return;
                        }
                    } else if (apiException.getCode() == 70001) {
                        new TwoButtonDialog(context).setContent(ResourceHelper.getString(R.string.balance_less)).setSure(R.string.to_recharge, new TwoButtonDialog.ButtonListener() {
                            @Override
                            public void clickListener() {
                                DidoRouter.getInstance().build("my_wallet").navigation(context);
                            }
                        }).setCancel(R.string.cancel, null).show();
                    }
                    // roomId was reset at the top of onError, so this block runs for every error
                    // that gets here, including 70001 after its dialog.
                    if (!isInRoom()) {
                        AudioRoomManager.getInstance().setInRoom(false);
                        handlerError(apiException.getCode());
                        setRoomId(DEFAULT_ROOM_ID);
                    }
                }

                @Override
                public void onSuccess(String s) {
                    // Joining only registers the user; the room details, screen, voice channel and
                    // websocket room all follow from loadRoomDetail.
                    loadRoomDetail(context);
                    isAutoUpMic = true;

                }
            });
        }
    }

    /**
     * Uses whatever roomId is already set, so callers must call setRoomId first, as the join flow
     * does.
     */
    public void alreadyJoinRoom(Context context) {
        AudioRoomManager.getInstance().finishRoom();
        setRoomId(roomId);
        loadRoomDetail(context);
    }

    public void joinAudio() {
        // The user id is cast to int for the voice SDK. Mute state and room type are read from
        // AudioRoomManager.
        LiveRoomManager.getInstance().joinRoom(roomId + "", (int) UserManager.getInstance().getUserId(), AudioRoomManager.getInstance().isMuteSound(), AudioRoomManager.getInstance().getRoomType());
    }

    /*
     * 保活
     * 保活失败三次退出房间
     * */
    public void keep() {
        // Any earlier timer is cancelled first, so only one keep-alive runs at a time and the
        // failure count starts at zero.
        noKeepCount = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new RxTimer();
        // First tick runs at once, then every 60,000 ms until stopKeep or finishRoom cancels it.
        timer.interval(0, 60 * 1000, lo -> {
            if (roomId == DEFAULT_ROOM_ID) {
                return;
            }
            if (!WsManager.getInstance().isWsConnected()) {
                // A dropped websocket is re-created on each tick, before the keep request is sent.
                WsManager.getInstance().init();
            }
            GameRequest.gameRoomKeep(roomId + "", new RequestCallback<String>() {
                @Override
                public void onError(ApiException apiException) {
                    noKeepCount++;
                    // Codes 350008 and 350002 leave the room at once. Other errors leave only on
                    // the third failure in a row: fail, fail, success sets the count back to 0,
                    // while fail, fail, fail calls finishRoom.
                    if (apiException.getCode() == 350008 || apiException.getCode() == 350002 || noKeepCount >= 3) {
                        finishRoom();
                    }
                }

                @Override
                public void onSuccess(String msg) {
                    noKeepCount = 0;
                }
            });
        });
    }

    public void stopKeep() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    /**
     * 查询麦上用户
     *
     * @param userId 用户id
     */
    private GameReadyUiBean getMicInfoByUserID(long userId) {
        // Linear scan that returns the first seat held by the user, or null if the user is not
        // seated.
        List<GameReadyUiBean> gameReadyUiBeanList = getGameReadyUiBeanList();
        GameReadyUiBean micInfo = null;
        for (GameReadyUiBean gameReadyUiBean : gameReadyUiBeanList) {
            GameRoomBean.GameUsersBean userBean = gameReadyUiBean.getUsersBean();
            if (userBean != null && userBean.getUserId() == userId) {
                micInfo = gameReadyUiBean;
                break;
            }
        }
        return micInfo;
    }

    /**
     * 设置麦上用户声量改变
     *
     * @param loudness 声音响度
     * @param userId   用户id
     */
    public void upMicVolume(long userId, int loudness) {
        GameReadyUiBean micBean = getMicInfoByUserID(userId);
        if (micBean != null) {
            // The seat number, not the list index, goes into the event, so seat 1 is sent as 1.
            int index = micBean.getMicNum();
            if (micBean.getUsersBean() != null) {
                if (UserManager.getInstance().isSelf(micBean.getUsersBean().getUserId())) {
                    //自己
                    if (isOpenTalk) {
                        EventBus.getDefault().post(new RoomMicVolumeEvent(userId, index, loudness));
                    }
                } else {
                    EventBus.getDefault().post(new RoomMicVolumeEvent(userId, index, loudness));
                }
            }
        }
    }

    /**
     * Game type ids as strings; setGameType and getGameType store and read a long instead.
     */
    @Deprecated
    public interface GameType {
        String TYPE_UNO = "1";
        String TYPE_LUDO = "2";
        String TYPE_BOOM = "3";
        String TYPE_TEXAS = "4";
    }

    public void setGameType(long gameType) {
        // Stored in SPUtils rather than in a field, so the value survives this object and is the
        // same for every caller.
        SPUtils.getInstance().put("gameType", gameType);
    }

    public long getGameType() {
        return SPUtils.getInstance().getLong("gameType");
    }

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    /**
     * 设置麦位上的用户
     *
     * @param micNum    麦位号，从1开始编号
     * @param userId    用户id
     * @param userName  用户名
     * @param headPic   头像
     * @param userSex   性别
     */
    public void setGameReadyBean(int micNum, long userId, String userName, String headPic, int userSex) {
        try {
            // micNum is 1-based, so seat 1 is index 0. An out-of-range seat throws, is caught, and
            // nothing changes.
            GameReadyUiBean info = gameReadyUiBeanList.get(micNum - 1);
            if (info != null) {
                // A new user bean replaces whatever was on the seat; the seat object itself is
                // kept and written back in place.
                GameRoomBean.GameUsersBean gameUsersBean = new GameRoomBean.GameUsersBean();
                gameUsersBean.setNickName(userName);
                gameUsersBean.setHeadPic(headPic);
                gameUsersBean.setMicNum(micNum);
                gameUsersBean.setUserId(userId);
                gameUsersBean.setSex(userSex);
                info.setUsersBean(gameUsersBean);

                gameReadyUiBeanList.set(micNum - 1, info);
                GameReadyUiBeanListLiveData.postValue(gameReadyUiBeanList);
                // 判断是自己上麦了
                if (UserManager.getInstance().isSelf(userId)) {
                    // Only the current user's own seating changes the role, and setUserState still
                    // raises the owner to ROLE_USER_HOME.
                    setUserState(GameRoomManager.ROLE_USER);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * @param gameReadyUiBeans array of all list.
     *                         设置所有座位的用户信息
     */
    public void setGameReadyBeans(List<GameReadyUiBean> gameReadyUiBeans) {
        // The given list is stored as it is, not copied, so later changes to it by the caller also
        // show here.
        this.gameReadyUiBeanList = gameReadyUiBeans;
        // The user starts as a looker and becomes ROLE_USER if any seat holds them; setUserState
        // may then raise this to ROLE_USER_HOME.
        int role = ROLE_LOOKER;
        for (GameReadyUiBean gameReadyUiBean : gameReadyUiBeans) {
            GameRoomBean.GameUsersBean userInfo = gameReadyUiBean.getUsersBean();
            if (userInfo == null) {
                continue;
            }
            if (UserManager.getInstance().isSelf(userInfo.getUserId())) {
                role = ROLE_USER;
            }
        }
        setUserState(role);
        GameReadyUiBeanListLiveData.postValue(this.gameReadyUiBeanList);
    }

    /**
     * 用户游戏下线
     * @param userId 用户id
     */
    public void setGameReadyDown(long userId) {
        GameReadyUiBean info;
        for (int i = 0; i < gameReadyUiBeanList.size(); i++) {
            //麦上对应的用户
            info = gameReadyUiBeanList.get(i);
            // Only the first matching seat is cleared, and nothing is posted if the user is not
            // seated.
            if (info != null && info.getUsersBean() != null && info.getUsersBean().getUserId() == userId) {
                info.setUsersBean(null);
                gameReadyUiBeanList.set(i, info);
                GameReadyUiBeanListLiveData.postValue(gameReadyUiBeanList);
                break;
            }
        }
    }

    public String getGameReportUuID() {
        return SPUtils.getInstance().getString("GameReportUuID");
    }

    public void setGameReportUuID(String roomId) {
        // Stores the given string under "GameReportUuID" in SPUtils.
        SPUtils.getInstance().put("GameReportUuID", roomId);
    }

    public void setGameState(int gameState) {
        // Keeps the cached room bean's phase equal to the one RoomUserState posts to observers.
        if (roomBean != null) {
            roomBean.setRoomState(gameState);
        }
        roomUserState.setGameState(gameState);
    }

    /**
     * 设置用户当前角色
     *
     * @param userRole 用户当前角色
     */
    public void setUserState(int userRole) {
        // The owner always gets ROLE_USER_HOME, whatever role was passed. For example, ROLE_LOOKER
        // for the owner becomes ROLE_USER_HOME, so the client role is 1.
        if (UserManager.getInstance().isSelf(masterId)) {
            userRole = ROLE_USER_HOME;
        }

        int role = userRole == ROLE_LOOKER ? 2 : 1;
        LiveRoomManager.getInstance().setClientRole(role);
        // Applied on every role change so the new client role does not undo the user's mic choice.
        LiveRoomManager.getInstance().muteLocalAudio(!isOpenTalk);
        //用户状态改变发通知
        roomUserState.setUserState(userRole);
    }

    /**
     * 获取当前用户在麦上的角色
     *
     * @return 用户当前角色
     */
    public int getUserState() {
        return roomUserState.getUserState();
    }


    /**
     * 保存游戏房的游戏状态与当前用户角色
     * {@link RoomUserState#userState}
     * {@link RoomUserState#gameState}
     */
    public static class RoomUserState {
        /**
         * Holds the phase and the user's role; setters post to LiveData so they can be called from
         * any thread, and observers get the latest value.
         */
        public MutableLiveData<Integer> gameStateLiveData;
        public MutableLiveData<Integer> userStateLiveData;
        private int gameState;
        /**
         * Starts at 0, which matches no role constant, until setUserState or destroy runs.
         */
        private int userState;

        public RoomUserState() {
            gameStateLiveData = new MutableLiveData<>();
            userStateLiveData = new MutableLiveData<>();
            gameState = STATE_GAME_INIT;
        }

        /**
         * Resets the fields without posting, so observers keep the last posted values until the
         * next set call.
         */
        public void destroy() {
            gameState = STATE_GAME_INIT;
            userState = ROLE_LOOKER;
        }

        public int getGameState() {
            return gameState;
        }

        public int getUserState() {
            return userState;
        }

        public void setGameState(int gameState) {
            this.gameState = gameState;
            gameStateLiveData.postValue(gameState);
        }

        public void setUserState(int userState) {
            this.userState = userState;
            userStateLiveData.postValue(userState);
        }
    }

    public static class MessageManager {
        /**
         * 消息
         */
        private List<GameChatUiBean> messages;

        public MessageManager() {
            messages = new ArrayList<>();
        }

        public void addMessage(RoomContentMessage message) {
            // Contents that GameChatUiBean cannot turn into a chat item come back as null and are
            // dropped.
            GameChatUiBean uiBean = GameChatUiBean.getBean(message);
            if (uiBean != null) {
                messages.add(uiBean);
            }
        }

        public void clearMessage() {
            messages.clear();
        }

        public List<GameChatUiBean> getMessages() {
            // Returns a copy, so callers can change the result without touching the stored
            // history.
            return new ArrayList<>(messages);
        }
    }

}
