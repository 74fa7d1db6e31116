/*
 * Connects the Sud game SDK to this app's audio room as a ViewModel. It gives the base class its
 * app id, key, user id, language, login code and view rect, and turns the game's state callbacks
 * into LiveData that screens observe. Server calls for quit, start, ready, cancel ready, join
 * check, game state and chip balance use the current room id, and their results or error codes
 * also land in LiveData. Most forwarded game callbacks end with handleSuccess on the handler so
 * the game gets a reply. For ready and join, the server call succeeds before the SDK is notified.
 */
package com.lee.module_base.base.sud;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.sud.ClickUserBean;
import com.lee.module_base.api.bean.sud.PlayerPlayingBean;
import com.lee.module_base.api.bean.sud.SudCaptainBean;
import com.lee.module_base.api.bean.sud.SudCodeBean;
import com.lee.module_base.api.bean.sud.SudGameStateBean;
import com.lee.module_base.api.bean.sud.SudReadyBean;
import com.lee.module_base.api.bean.sud.UserReadyChipBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.api.request.GameRequest;
import com.lee.module_base.api.request.UserRequest;
import com.lee.module_base.base.event.SingleLiveEvent;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.request.callback.RequestCallback;
import com.lee.module_base.base.request.exception.ApiException;
import com.lee.module_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel;
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;

/**
 * 主要功能：快速开始游戏
 */
public class QuickStartGameViewModel extends BaseGameViewModel {

    public static final boolean GAME_IS_TEST_ENV = false;

    /**
     * Static and non-final, so a value assigned here affects every instance; getAppId and
     * getAppKey read them each time they are called.
     */
    public static String SudMGP_APP_ID = "YOUR_SUD_APP_ID";
    public static String SudMGP_APP_KEY = "YOUR_SUD_APP_KEY";

    /**
     * Public and mutable; getLanguageCode returns whatever value it holds at call time.
     */
    public String languageCode = "en-US";

    /**
     * Stays null until a caller sets it; while null, getGameRect leaves the rect in the passed
     * model untouched.
     */
    public GameViewInfoModel.GameViewRectModel gameViewRectModel;

    /**
     * Holds the server reply of a successful gameReady call; onSliceDestroy resets it to null.
     */
    public final MutableLiveData<UserReadyChipBean> userReadyChipLiveData = new MutableLiveData<>();

    /**
     * Carries the latest SDK ready event for any user. It is set to null after settlement, start,
     * cancel ready, quit, switch and destroy, so observers can see the ready state cleared.
     */
    public final MutableLiveData<SudReadyBean> userGameReady = new MutableLiveData<>();

    /**
     * Gets null on each successful quit request; observers only learn that the quit happened.
     */
    public final MutableLiveData<Object> userGameQuit = new MutableLiveData<>();

    /**
     * Filled only by a non-null getSudGameState reply.
     */
    public final MutableLiveData<SudGameStateBean> gameRoundIdLiveData = new MutableLiveData<>();

    /**
     * Single-shot events carrying the ApiException code of a failed request; onSliceDestroy posts
     * -1 into it.
     */
    public final SingleLiveEvent<Integer> errorLiveData = new SingleLiveEvent<>();

    /**
     * Carries the chip value from getMyChipData; onSliceDestroy posts -1.
     */
    public final SingleLiveEvent<Integer> userProfileLiveData = new SingleLiveEvent<>();

    @Override
    protected String getAppId() {
        return SudMGP_APP_ID;
    }

    @Override
    protected String getAppKey() {
        return SudMGP_APP_KEY;
    }

    @Override
    protected boolean isTestEnv() {
        return GAME_IS_TEST_ENV;
    }

    /**
     * Gives the numeric user id as a string, the same form onPlayerMGCommonPlayerIn compares the
     * SDK's user id against.
     */
    @Override
    protected String getUserId() {
        return String.valueOf(UserManager.getInstance().getUserId());
    }

    @Override
    protected String getLanguageCode() {
        return languageCode;
    }

    /**
     * Fetches the login code from the app server and ignores the passed activity, user id and app
     * id. Success passes the code on, any error calls onFailed, and a null listener drops the
     * result.
     */
    @Override
    protected void getCode(Activity activity, String userId, String appId, GameGetCodeListener gameGetCodeListener) {
        GameRequest.getSudCode(new RequestCallback<SudCodeBean>() {
            @Override
            public void onSuccess(SudCodeBean data) {
                if (gameGetCodeListener != null) {
                    gameGetCodeListener.onSuccess(data.getCode());
                }
            }

            @Override
            public void onError(ApiException e) {
                if (gameGetCodeListener != null) {
                    gameGetCodeListener.onFailed();
                }
            }
        });
    }

    /**
     * Overrides the game area only when gameViewRectModel was set.
     */
    @Override
    protected void getGameRect(GameViewInfoModel gameViewInfoModel) {
        if (gameViewRectModel != null) {
            gameViewInfoModel.view_game_rect = gameViewRectModel;
        }
    }

    /**
     * Publishes the SDK-created view so the screen can attach it; onRemoveGameView posts null so
     * the screen can detach it.
     */
    @Override
    protected void onAddGameView(View view) {
        LogUtils.d("sud game ---->Add View = " + view);
        gameViewLiveData.setValue(view);
    }

    @Override
    protected void onRemoveGameView() {
        LogUtils.d("sud game ----> Remove View = " + gameView);
        gameViewLiveData.setValue(null);
    }

    /**
     * First asks the server to quit, if this is a game room, then pushes reset values into the
     * game LiveData and clears mKeyWord. postValue delivers asynchronously. If several posts to
     * one LiveData happen before delivery, observers see only the last one.
     */
    @Override
    public void onSliceDestroy() {
        super.onSliceDestroy();
        gameQuit();
        playerInLiveData.postValue(false);
        gameEndLiveData.postValue(null);
        gameRoundIdLiveData.postValue(null);
        clickUserAvatar.postValue(null);
        gameStartedLiveData.postValue(false);
        gameLoadingProgressLiveData.postValue(null);
        errorLiveData.postValue(-1);
        userReadyChipLiveData.postValue(null);
        userProfileLiveData.postValue(-1);
        gameStateLiveData.postValue(-2);
        mKeyWord = null;
    }

    /**
     * userGameReady is cleared with setValue, which LiveData only allows on the main thread.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        userGameReady.setValue(null);
        gameEndLiveData.postValue(null);
    }

    @Override
    public void switchGame(Activity activity, String gameName, long roomId) {
        super.switchGame(activity, gameName, roomId);
        userGameReady.setValue(null);
    }

    /**
     * Forwards the raw game state number to gameStateLiveData, then replies success to the game
     * through the handler.
     */
    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameState mgCommonGameState) {
        super.onGameMGCommonGameState(handler, mgCommonGameState);
        LogUtils.d("sud game ----> 游戏状态 game State " + mgCommonGameState.gameState);
        gameStateLiveData.postValue(mgCommonGameState.gameState);
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    /**
     * Clears the ready marker before posting the settlement, so observers see the round end with
     * no one ready.
     */
    @Override
    public void onGameMGCommonGameSettle(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameSettle mgCommonGameSettle) {
        super.onGameMGCommonGameSettle(handler, mgCommonGameSettle);
        userGameReady.setValue(null);
        LogUtils.d("sud game ----> 结算 " + mgCommonGameSettle.gameMode);
        gameEndLiveData.postValue(mgCommonGameSettle);
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    /**
     * Only logs; the network state is not forwarded to any LiveData.
     */
    @Override
    public void onGameMGCommonGameNetworkState(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameNetworkState networkState) {
        if (networkState != null) {
            LogUtils.d("sud game ----> onGameMGCommonGameNetworkState = " + networkState.state);
        }
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle handler, SudMGPMGState.MGCommonSelfClickCancelJoinBtn mgCommonSelfClickCancelJoinBtn) {
        super.onGameMGCommonSelfClickCancelJoinBtn(handler, mgCommonSelfClickCancelJoinBtn);
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onGameMGCommonGameASR(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameASR mgCommonGameASR) {
        super.onGameMGCommonGameASR(handler, mgCommonGameASR);
        if (mgCommonGameASR != null) {
            LogUtils.d("sud game ----> onGameMGCommonGameASR = " + mgCommonGameASR.isOpen);
            gameASRLiveData.postValue(mgCommonGameASR.isOpen);
        }
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onPlayerMGCommonPlayerCaptain(ISudFSMStateHandle handler, String userID, SudMGPMGState.MGCommonPlayerCaptain mgCommonPlayerCaptain) {
        super.onPlayerMGCommonPlayerCaptain(handler, userID, mgCommonPlayerCaptain);
        LogUtils.d("sud game ----> 队长 = " + userID + "---" + mgCommonPlayerCaptain.isCaptain);
        if (mgCommonPlayerCaptain.isCaptain) {
            captainId = userID;
        }
        captainLiveData.postValue(new SudCaptainBean(userID, mgCommonPlayerCaptain.isCaptain));
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handler, String s, SudMGPMGState.MGCommonPlayerIn playerIn) {
        super.onPlayerMGCommonPlayerIn(handler, s, playerIn);
        if (!TextUtils.isEmpty(s) && playerIn != null && s.equals(getUserId())) {
            if (playerIn.isIn) {
                autoUpMicLiveData.postValue(null);
            }
            LogUtils.d("sud game ----> 是否加入 " + s + "--" + playerIn.isIn);
            playerInLiveData.postValue(playerIn.isIn);
        }
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handler, String userID, SudMGPMGState.MGCommonPlayerPlaying playing) {
        super.onPlayerMGCommonPlayerPlaying(handler, userID, playing);
        LogUtils.d("sud game ----> 游戏状态 " + playing.reason + "--" + playing.isPlaying);
        playerPlayingLiveData.postValue(new PlayerPlayingBean(userID, playing));
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle handler, String userID, SudMGPMGState.MGCommonPlayerReady mgCommonPlayerReady) {
        // Posts every player's ready change, not only the current user's, so observers must check
        // the user id in SudReadyBean.
        super.onPlayerMGCommonPlayerReady(handler, userID, mgCommonPlayerReady);
        LogUtils.d("sud game ----> sdk 准备状态 = " + userID + "--" + mgCommonPlayerReady.isReady);
        userGameReady.postValue(new SudReadyBean(userID, mgCommonPlayerReady.isReady));
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onPlayerMGCommonSelfTurnStatus(ISudFSMStateHandle handler, String s, SudMGPMGState.MGCommonSelfTurnStatus mgCommonSelfTurnStatus) {
        // Only logs the turn flag; nothing is posted.
        super.onPlayerMGCommonSelfTurnStatus(handler, s, mgCommonSelfTurnStatus);
        if (mgCommonSelfTurnStatus != null) {
            LogUtils.d("sud game ----> onPlayerMGCommonSelfTurnStatus = " + mgCommonSelfTurnStatus.isTurn);
        }
    }

    @Override
    public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle handler, String s, SudMGPMGState.MGCommonSelfClickGamePlayerIcon mgCommonSelfClickGamePlayerIcon) {
        // Wraps the id given with the callback and the click payload into a ClickUserBean for the
        // screen to act on.
        super.onPlayerMGCommonSelfClickGamePlayerIcon(handler, s, mgCommonSelfClickGamePlayerIcon);
        clickUserAvatar.postValue(new ClickUserBean(s, mgCommonSelfClickGamePlayerIcon));
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    /**
     * Returns the base class's config object itself, so changes made by a caller affect it.
     */
    public GameConfigModel getGameConfigModel() {
        return gameConfigModel;
    }

    /**
     * 游戏上报 退出游戏
     */
    private void reportExit() {
        ReportUtils.report(ReportBean.reportGameRoom("DataSta_Click_G3GameExit"));
    }

    /**
     * 游戏上报游戏准备
     */
    private void reportReady(int readyType) {
        // readyType is sent as a report parameter, taken straight from the type passed to
        // gameReady.
        ReportUtils.report(ReportBean.reportGameRoom("DataSta_Click_G3GameReadyManual",
                "readyType", readyType));
    }

    /**
     * 游戏退出
     */
    public void gameQuit() {
        // Outside a game room nothing is sent and no exit is reported.
        if (AudioRoomManager.getInstance().isGameRoom()) {
            GameRequest.userGameQuit(getRoomId(), new RequestCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    // On success, the quit event and a cleared ready state are published before
                    // the exit is reported.
                    userGameQuit.setValue(null);
                    userGameReady.setValue(null);
                    reportExit();
                    LogUtils.d("sud game ----> userGameQuit onSuccess");
                }

                @Override
                public void onError(ApiException e) {
                    errorLiveData.setValue(e.getCode());
                    LogUtils.d("sud game ----> userGameQuit code = " + e.getCode() + " message = " + e.getMessage());
                }
            });
        }
    }

    /**
     * 游戏开始
     */
    public void gameStart() {
        // Only the server is asked to start; on success the ready marker is cleared.
        GameRequest.userGameStart(getRoomId(), new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                userGameReady.setValue(null);
                LogUtils.d("sud game ----> userGameStart onSuccess");
            }

            @Override
            public void onError(ApiException e) {
                errorLiveData.setValue(e.getCode());
                LogUtils.d("sud game ----> userGameStart code = " + e.getCode() + " message = " + e.getMessage());
            }
        });
    }

    /**
     * 取消准备
     */
    public void gameCancelReady() {
        // Clears the ready marker on success; unlike gameReady, this method sends nothing to the
        // game itself.
        GameRequest.userGameCancelReady(getRoomId(), new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                userGameReady.setValue(null);
                LogUtils.d("sud game ----> userGameCancelReady onSuccess");
            }

            @Override
            public void onError(ApiException e) {
                errorLiveData.setValue(e.getCode());
                LogUtils.d("sud game ----> userGameCancelReady code = " + e.getCode() + ", message = " + e.getMessage());
            }
        });
    }

    /**
     * Read on each request, so every call uses whichever room AudioRoomManager holds at that
     * moment.
     */
    public long getRoomId() {
        return AudioRoomManager.getInstance().getRoomId();
    }

    /**
     * 游戏准备
     */
    public void gameReady(int type) {
        // type only feeds the report; the server request is the same for every type. On failure
        // the SDK is not told the user is ready, and only the error code is published.
        GameRequest.userGameReady(getRoomId(), new RequestCallback<UserReadyChipBean>() {
            @Override
            public void onSuccess(UserReadyChipBean userReadyChipBean) {
                reportReady(type);
                userReadyChipLiveData.postValue(userReadyChipBean);
                // the ticket is paid on the server: the game is told the user is ready
                notifyAPPCommonSelfReady(true);
                LogUtils.d("sud game ----> userGameReady onSuccess " + getUserId());
            }

            @Override
            public void onError(ApiException e) {
                errorLiveData.setValue(e.getCode());
                LogUtils.d("sud game ----> userGameReady code = " + e.getCode() + " message = " + e.getMessage());
            }
        });
    }

    /**
     * 获取游戏状态
     */
    public void getSudGameState() {
        // A null reply body is logged as success but publishes nothing.
        GameRequest.getSudGameState(getRoomId(), new RequestCallback<SudGameStateBean>() {
            @Override
            public void onSuccess(SudGameStateBean sudGameStateBean) {
                if (sudGameStateBean != null) {
                    gameRoundIdLiveData.postValue(sudGameStateBean);
                }

                LogUtils.d("sud game ----> getSudGameState onSuccess");
            }

            @Override
            public void onError(ApiException e) {
                errorLiveData.setValue(e.getCode());
                LogUtils.d("sud game ----> getSudGameState code = " + e.getCode() + " message = " + e.getMessage());
            }
        });
    }

    /**
     * 是否已经加入游戏
     *
     * @param userId 玩家id
     * @return true 已加入，false 未加入
     */
    public boolean playerIsIn(long userId) {
        // The decorator keys players by string id, so the long id is converted first; the answer
        // comes from the decorator without a server call.
        return sudFSMMGDecorator.playerIsIn(String.valueOf(userId));
    }

    /**
     * 自己是否加入游戏
     */
    public boolean isSelfInGame() {
        return playerIsIn(UserManager.getInstance().getUserId());
    }

    /**
     * 玩家是否在游戏中
     *
     * @param userId 玩家id
     * @return true 在，false 不在
     */
    public boolean playerIsPlaying(long userId) {
        return sudFSMMGDecorator.playerIsPlaying(String.valueOf(userId));
    }

    /**
     * 是否已经准备
     *
     * @return false未准备，true已准备
     */
    public boolean playerIsReady(long userId) {
        return sudFSMMGDecorator.playerIsReady(String.valueOf(userId));
    }

    /**
     * Same check for an id that is already a string.
     */
    public boolean playerIsReady(String userId) {
        return sudFSMMGDecorator.playerIsReady(userId);
    }

    public int getPlayerNum() {
        // Returns the decorator's count of players who are in the game.
        return sudFSMMGDecorator.getPlayerInNumber();
    }

    /**
     * 加入游戏
     */
    public void joinGame() {
        // Joins only while the decorator reports game state 0 and the user is not yet in.
        // Otherwise the call does nothing, so repeated calls do not send a second join.
        LogUtils.d("sud game ----> 加入游戏 = " + sudFSMMGDecorator.getGameState());
        if ((sudFSMMGDecorator.getGameState() == 0)
                && (!isSelfInGame())) {
            // Sends isIn true, seat -1, auto flag true and join type 1.
            notifyAPPCommonSelfIn(true, -1, true, 1);
        }
    }

    /**
     * 通知sud sdk 进入游戏
     */
    public void notifyAPPCommonSelfIn(boolean isIn, int seatNo, boolean isAuto, int joinType) {
        sudFSTAPPDecorator.notifyAPPCommonSelfIn(isIn, seatNo, isAuto, joinType);
    }

    /**
     * 通知sud sdk 准备游戏
     */
    public void notifyAPPCommonSelfReady(boolean isReady) {
        sudFSTAPPDecorator.notifyAPPCommonSelfReady(isReady);
    }


    /**
     * 调用是否加入游戏接口
     */
    public void sudGameJoin() {
        // A null success body posts nothing, so playerInLiveData keeps its old value; an error
        // posts false.
        GameRequest.sudGameJoin(getRoomId(), new RequestCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (o != null) {
                    LogUtils.d("sud game ----> 是否加入 接口 onSuccess");
                    playerInLiveData.postValue(true);
                    // the server has the user among the players: the game is told as well
                    joinGame();
                }
            }

            @Override
            public void onError(ApiException e) {
                LogUtils.d("sud game ----> 是否加入 接口 onError" + e.getCode() + "---" + e.getMessage());
                playerInLiveData.postValue(false);
            }
        });
    }

    /**
     * 获取游戏币
     */
    public void getMyChipData() {
        // Asks the profile endpoint only for the chip field.
        List<String> chipList = new ArrayList<>();
        chipList.add("chip");
        UserRequest.user_profile(new RequestCallback<UserProfileBean>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.d("sud game ----> 游戏币 --" + e.getCode() + "--" + e.getMessage());
            }

            @Override
            public void onSuccess(UserProfileBean data) {
                // A missing profile or chip field leaves userProfileLiveData unchanged.
                if (data != null) {
                    UserProfileBean.GoldBean gold = data.getChip();
                    if (gold != null) {
                        LogUtils.d("sud game ----> 游戏币--" + gold.getData());
                        userProfileLiveData.postValue(gold.getData());
                    }
                }
            }
        }, UserManager.getInstance().getUserId(), chipList);
    }
}
