/*
 * Runs one game session at a time, keyed by gameRoomId and playingGameId. switchGame records both
 * ids before an asynchronous chain runs: login, then initSdk, then loadGame. Each callback in that
 * chain checks isRunning and the current game id, so a result for an older session is dropped.
 * destroyMG is the single teardown path, used by switchGame, onSliceDestroy and onDestroy. Once
 * loadGame succeeds, sudFSTAPPDecorator carries app-to-game calls (pause, resume, audio, guesses),
 * while sudFSMMGDecorator routes game-to-app callbacks into the listener methods, many of them
 * empty for subclasses to override.
 */
package com.lee.module_base.base.sud;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.lee.module_base.api.bean.sud.ClickUserBean;
import com.lee.module_base.api.bean.sud.GameLoadingProgressModel;
import com.lee.module_base.api.bean.sud.PlayerPlayingBean;
import com.lee.module_base.api.bean.sud.SudCaptainBean;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rtc.AudioFrameBuffer;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGDecorator;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSMMGListener;
import tech.sud.mgp.SudMGPWrapper.decorator.SudFSTAPPDecorator;
import tech.sud.mgp.SudMGPWrapper.model.GameConfigModel;
import tech.sud.mgp.SudMGPWrapper.model.GameViewInfoModel;
import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerInitSDK;
import tech.sud.mgp.core.SudMGP;

/**
 * Runs one mini game of the game SDK inside a room: switchGame fetches a login code (getCode),
 * initialises the SDK, loads the game and hands its view to onAddGameView; the SDK's state
 * callbacks arrive in the onGameMG... / onPlayerMG... methods and are published on the live data
 * below. The app side (ids, keys, language, code, view area) comes from the abstract hooks.
 */
public abstract class BaseGameViewModel implements SudFSMMGListener {

    private static final String TAG = "BaseGameViewModel";
    /** App-to-game state: the user's chat text, checked against the word to guess. */
    private static final String APP_COMMON_SELF_TEXT_HIT = "app_common_self_text_hit";

    /** The game's view, null while no game is loaded. */
    public final MutableLiveData<View> gameViewLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> playerInLiveData = new MutableLiveData<>();
    public final MutableLiveData<SudMGPMGState.MGCommonGameSettle> gameEndLiveData = new MutableLiveData<>();
    public final MutableLiveData<ClickUserBean> clickUserAvatar = new MutableLiveData<>();
    /**
     * Set to true in onGameStarted and to false in onGameDestroyed.
     */
    public final MutableLiveData<Boolean> gameStartedLiveData = new MutableLiveData<>();
    /**
     * Filled with postValue, so the SDK may call onGameLoadingProgress from any thread and
     * observers still get the value on the main thread.
     */
    public final MutableLiveData<GameLoadingProgressModel> gameLoadingProgressLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> gameStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> gameASRLiveData = new MutableLiveData<>();
    public final MutableLiveData<SudCaptainBean> captainLiveData = new MutableLiveData<>();
    public final MutableLiveData<Object> autoUpMicLiveData = new MutableLiveData<>();
    public final MutableLiveData<PlayerPlayingBean> playerPlayingLiveData = new MutableLiveData<>();

    /**
     * Receives the game-to-app callbacks; loadGame registers this view model as its listener
     * before the game loads.
     */
    protected final SudFSMMGDecorator sudFSMMGDecorator = new SudFSMMGDecorator();
    /**
     * Gets its app handle in loadGame, and only when loadMG returns one; play, pause, audio, code
     * updates and state changes all go through it.
     */
    protected final SudFSTAPPDecorator sudFSTAPPDecorator = new SudFSTAPPDecorator();
    /**
     * Returned to the game as Gson JSON in onGetGameCfg. It is protected and not final, so a
     * subclass can change it before a load.
     */
    protected GameConfigModel gameConfigModel = new GameConfigModel();
    /**
     * Set in loadGame and cleared in destroyMG; onGetGameViewInfo reads its size.
     */
    protected View gameView;
    /** The word to guess in drawing games, from the game. */
    protected String mKeyWord;
    /**
     * isCaptain compares it as a string with the decimal form of a numeric user id.
     */
    protected String captainId;

    /**
     * Room of the current session, null when there is none; it is cleared on every destroyMG.
     */
    private String gameRoomId;
    /**
     * Id of the game being logged in, loaded or played, and 0 when none. It is set before the
     * async chain starts, so positive does not mean the game has finished loading.
     */
    private long playingGameId;
    /**
     * Cleared by onDestroy so that pending getCode or initSDK results stop the chain.
     */
    private boolean isRunning = true;

    // ---- app side ----

    protected abstract String getAppId();

    /**
     * Passed to SudMGP.initSDK together with the app id.
     */
    protected abstract String getAppKey();

    /**
     * Passed to SudMGP.initSDK to choose the environment.
     */
    protected abstract boolean isTestEnv();

    /**
     * Used both for the code request and for loadMG.
     */
    protected abstract String getUserId();

    /**
     * Language handed to loadMG.
     */
    protected abstract String getLanguageCode();

    /**
     * Fetches the user's login code for the game SDK.
     */
    protected abstract void getCode(Activity activity, String userId, String appId, GameGetCodeListener listener);

    /**
     * Fills in the area of the screen the game may use.
     */
    protected abstract void getGameRect(GameViewInfoModel gameViewInfoModel);

    /**
     * Receives the view from the app handle right after loadMG succeeds.
     */
    protected abstract void onAddGameView(View view);

    /**
     * Called by destroyMG, and only when a game id was set.
     */
    protected abstract void onRemoveGameView();

    // ---- lifecycle ----

    public void onCreate() {
        // Lets the async chain proceed again after an earlier onDestroy.
        isRunning = true;
    }

    public void onResume() {
        // playingGameId is positive from the start of switchGame, so this can also run while the
        // game is still loading.
        if (playingGameId > 0) sudFSTAPPDecorator.playMG();
    }

    public void onPause() {
        // Same check as onResume.
        if (playingGameId > 0) sudFSTAPPDecorator.pauseMG();
    }

    /**
     * The room screen holding the game goes away: the game is unloaded.
     */
    public void onSliceDestroy() {
        // Unlike onDestroy, isRunning stays true, so a later switchGame still completes.
        destroyMG();
    }

    public void onDestroy() {
        // Cleared before teardown so callbacks arriving afterwards return early.
        isRunning = false;
        destroyMG();
    }

    /**
     * Loads game gameId for room gameRoomId (nothing happens when that game already runs there).
     */
    public void switchGame(Activity activity, String gameRoomId, long gameId) {
        // An empty room or a game id of 0 or less means no game, so any current session is torn
        // down.
        if (TextUtils.isEmpty(gameRoomId) || gameId <= 0) {
            destroyMG();
            return;
        }
        // The same game in the same room keeps the running session. For example, a second
        // switchGame(a, "r1", 5) returns here.
        if (gameId == playingGameId && gameRoomId.equals(this.gameRoomId)) return;
        // This must come before the assignments, because destroyMG resets playingGameId to 0 and
        // gameRoomId to null.
        destroyMG();
        this.gameRoomId = gameRoomId;
        // Set before login so each async callback can compare its gameId against it.
        playingGameId = gameId;
        login(activity, gameId);
    }

    public long getPlayingGameId() {
        return playingGameId;
    }

    public String getGameRoomId() {
        return gameRoomId;
    }

    private void login(final Activity activity, final long gameId) {
        // No code is requested for a finishing activity; the ids stay set.
        if (activity == null || activity.isFinishing()) return;
        getCode(activity, getUserId(), getAppId(), new GameGetCodeListener() {
            @Override
            public void onSuccess(String code) {
                // Drops stale results. For example, if the user switches to game 5 and then game 7
                // before 5's code arrives, the callback sees playingGameId 7 and returns.
                if (!isRunning || gameId != playingGameId) return;
                initSdk(activity, gameId, code);
            }

            @Override
            public void onFailed() {
                // Only logged; nothing retries here.
                LogUtils.eTag(TAG, "getCode failed for game " + gameId);
            }
        });
    }

    private void initSdk(final Activity activity, final long gameId, final String code) {
        // The SDK is initialised again for each game load, with the app's id, key and environment.
        SudMGP.initSDK(activity, getAppId(), getAppKey(), isTestEnv(), new ISudListenerInitSDK() {
            @Override
            public void onSuccess() {
                // Same stale check as after getCode, since the activity or game may have changed
                // while initialising.
                if (!isRunning || gameId != playingGameId) return;
                loadGame(activity, code, gameId);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                LogUtils.eTag(TAG, "initSDK failed: " + errCode + " " + errMsg);
            }
        });
    }

    private void loadGame(Activity activity, String code, long gameId) {
        // The activity may have finished during the two async steps.
        if (activity == null || activity.isFinishing()) return;
        // Registered before loadMG, so the first game callbacks already reach this class.
        sudFSMMGDecorator.setSudFSMMGListener(this);
        // The game runs in gameRoomId with the fetched code; game callbacks go to
        // sudFSMMGDecorator.
        ISudFSTAPP iSudFSTAPP = SudMGP.loadMG(activity, getUserId(), gameRoomId, code, gameId, getLanguageCode(), sudFSMMGDecorator);
        // On failure no view is added and the ids stay set.
        if (iSudFSTAPP == null) {
            LogUtils.eTag(TAG, "loadMG failed for game " + gameId);
            return;
        }
        // From here on, calls through sudFSTAPPDecorator reach the loaded game.
        sudFSTAPPDecorator.setISudFSTAPP(iSudFSTAPP);
        gameView = iSudFSTAPP.getGameView();
        // The same view is kept in gameView for onGetGameViewInfo.
        onAddGameView(gameView);
    }

    private void destroyMG() {
        // Teardown and onRemoveGameView happen only when a game id was set; the room is cleared in
        // every case.
        if (playingGameId > 0) {
            sudFSTAPPDecorator.destroyMG();
            sudFSMMGDecorator.destroyMG();
            playingGameId = 0;
            gameView = null;
            onRemoveGameView();
        }
        gameRoomId = null;
    }

    // ---- app -> game ----

    public boolean isCaptain(long userId) {
        // Null captainId gives false. For example, captainId "1024" with userId 1024 gives true.
        return captainId != null && captainId.equals(String.valueOf(userId));
    }

    /**
     * Passes recorded microphone audio to the game (speech recognition games).
     */
    public void onCapturedAudioData(AudioFrameBuffer audioFrame) {
        // Frames without a buffer are skipped; only length bytes of the buffer are pushed.
        if (audioFrame == null || audioFrame.buffer == null) return;
        sudFSTAPPDecorator.pushAudio(audioFrame.buffer, audioFrame.length);
    }

    /**
     * A chat message as a guess: it hits when it contains the word to guess; a number is also
     * passed to number-guessing games.
     */
    public void sendGuessNumber(String text) {
        // Ignored when no game is set or the text is empty.
        if (playingGameId <= 0 || TextUtils.isEmpty(text)) return;
        String guess = text.trim();
        // For example, keyword "cat" and text " a cat " give a trimmed "a cat", which is a hit;
        // with no keyword the result is never a hit.
        boolean isHit = !TextUtils.isEmpty(mKeyWord) && guess.contains(mKeyWord);
        List<Integer> numbers = new ArrayList<>();
        try {
            // The whole trimmed text must be an int: "42" gives [42], while "42 cats" leaves the
            // list empty.
            numbers.add(Integer.parseInt(guess));
        } catch (NumberFormatException ignored) {
        }
        // LinkedHashMap keeps the keys in insertion order.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("isHit", isHit);
        body.put("keyWord", mKeyWord);
        body.put("text", guess);
        body.put("numberList", numbers);
        sudFSTAPPDecorator.notifyStateChange(APP_COMMON_SELF_TEXT_HIT, body);
    }

    // ---- game -> app ----

    @Override
    public void onGameLog(String str) {
        // Game logs go to the debug log under TAG.
        LogUtils.dTag(TAG, str);
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        // One model per stage, return code and progress report.
        gameLoadingProgressLiveData.postValue(new GameLoadingProgressModel(stage, retCode, progress));
    }

    @Override
    public void onGameStarted() {
        gameStartedLiveData.postValue(true);
    }

    @Override
    public void onGameDestroyed() {
        gameStartedLiveData.postValue(false);
    }

    /**
     * The login code expired: a new one is fetched and handed to the game.
     */
    @Override
    public void onExpireCode(final ISudFSMStateHandle handle, String dataJson) {
        // The activity is passed as null, so getCode implementations must accept a null activity.
        getCode(null, getUserId(), getAppId(), new GameGetCodeListener() {
            @Override
            public void onSuccess(String code) {
                // The game receives the new code, then the expiry request is answered.
                sudFSTAPPDecorator.updateCode(code, null);
                ISudFSMStateHandleUtils.handleSuccess(handle);
            }

            @Override
            public void onFailed() {
                // Both branches answer the handle with success, so the game's request is always
                // completed.
                ISudFSMStateHandleUtils.handleSuccess(handle);
            }
        });
    }

    /**
     * The game asks for its size and the area it may draw in.
     */
    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        // The width and height come from the game view once it has been laid out; before layout
        // they fall back to the display size. With no view, only getGameRect fills the model.
        GameViewInfoModel model = new GameViewInfoModel();
        View view = gameView;
        if (view != null && view.getWidth() > 0) {
            model.view_size.width = view.getWidth();
            model.view_size.height = view.getHeight();
        } else if (view != null) {
            model.view_size.width = view.getResources().getDisplayMetrics().widthPixels;
            model.view_size.height = view.getResources().getDisplayMetrics().heightPixels;
        }
        getGameRect(model);
        // The model is reported with return code 0 whatever the size source was.
        model.ret_code = 0;
        handle.success(GsonUtil.GsonString(model));
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        // The config is sent as JSON.
        handle.success(GsonUtil.GsonString(gameConfigModel));
    }

    /**
     * Empty overrides like this one never answer their handler; subclasses supply any handling.
     */
    @Override
    public void onGameMGCommonGameState(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameState model) {
    }

    @Override
    public void onGameMGCommonGameSettle(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameSettle model) {
    }

    @Override
    public void onGameMGCommonGameNetworkState(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameNetworkState model) {
        // Only acknowledges the network state.
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle handler, SudMGPMGState.MGCommonSelfClickCancelJoinBtn model) {
    }

    @Override
    public void onGameMGCommonGameASR(ISudFSMStateHandle handler, SudMGPMGState.MGCommonGameASR model) {
    }

    @Override
    public void onGameMGCommonKeyWordToHit(ISudFSMStateHandle handler, SudMGPMGState.MGCommonKeyWordToHit model) {
        // Stores the word that sendGuessNumber checks against; a null model clears it.
        mKeyWord = model == null ? null : model.word;
        ISudFSMStateHandleUtils.handleSuccess(handler);
    }

    @Override
    public void onPlayerMGCommonPlayerCaptain(ISudFSMStateHandle handler, String userId, SudMGPMGState.MGCommonPlayerCaptain model) {
    }

    @Override
    public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handler, String userId, SudMGPMGState.MGCommonPlayerIn model) {
    }

    @Override
    public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handler, String userId, SudMGPMGState.MGCommonPlayerPlaying model) {
    }

    @Override
    public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle handler, String userId, SudMGPMGState.MGCommonPlayerReady model) {
    }

    @Override
    public void onPlayerMGCommonSelfTurnStatus(ISudFSMStateHandle handler, String userId, SudMGPMGState.MGCommonSelfTurnStatus model) {
    }

    @Override
    public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle handler, String userId, SudMGPMGState.MGCommonSelfClickGamePlayerIcon model) {
    }
}
