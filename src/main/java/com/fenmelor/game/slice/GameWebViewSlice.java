/*
 * Shows the game page in a WebView and keeps it in step with the game room managed by
 * GameRoomManager. init builds a URL from the room bean and the user's settings, loads it, and
 * then wires observers. Through those observers, state changes switch between the matching images
 * and the page, a ready list reloads the page with the user's mic seat, and a game-over message
 * opens one of three result dialogs. The page calls back by navigating to custom-scheme URLs,
 * which GameWebViewClient turns into pay, game-end, recharge, profile and recharge-callback
 * actions. Sound toggles go the other way, as javascript: URLs.
 */
package com.fenmelor.game.slice;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.fenmelor.game.ui.GameProfileDialogFragment;
import com.fenmelor.game.view.GameResult2Dialog;
import com.fenmelor.game.view.GameResultDialog;
import com.fenmelor.game.view.GameResultWatchDialog;
import com.fenmelor.room.R;
import com.fenmelor.util.UrlParamParser;
import com.lee.module_base.utils.DialogFragmentExtKt;
import com.lee.module_base.api.bean.event.RoomMicVolumeEvent;
import com.lee.module_base.api.bean.game.GameBallResult;
import com.lee.module_base.api.bean.game.GameReadyUiBean;
import com.lee.module_base.api.bean.game.GameResultBean;
import com.lee.module_base.api.bean.game.GameRoomBean;
import com.lee.module_base.api.report.ReportBean;
import com.lee.module_base.api.report.ReportUtils;
import com.lee.module_base.base.manager.GameRoomManager;
import com.lee.module_base.base.manager.LanguageManager;
import com.lee.module_base.base.manager.UserManager;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverMessage;
import com.lee.module_base.base.rongCloud.ws.message.game.GameRoomOverTimeMessage;
import com.lee.module_base.router.DidoRouter;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.GsonUtil;
import com.lee.module_base.utils.KtUtils;
import com.lee.module_base.utils.LogUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.RxTimer;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.dialog.TwoButtonDialog;

import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameWebViewSlice extends GameViewModelSlice {

    private WebView gameWebView;
    /**
     * Created once, on the first result whose pattern is not above zero, and reused for later
     * results. The two dialogs below are rebuilt for every result, and any copy still added is
     * dismissed first.
     */
    private GameResultDialog gameOverDialog;
    private GameResult2Dialog result2Dialog;
    private GameResultWatchDialog watchResultDialog;
    /**
     * These two images are shown in states 1 and 2 and removed from layout (GONE) once state 3
     * arrives.
     */
    private ImageView topImage;
    private ImageView bottomImage;

    @Override
    protected int getLayoutId() {
        return R.layout.room_view_slice_game;
    }

    /**
     * Sends the start report one second later through a timer tied to the view model, unless the
     * manager's user state is 3. reportGameStart ignores the tick value it is given.
     */
    private void scheduleGameStartReport() {
        if (GameRoomManager.getInstance().getUserState() != 3) {
            RxTimer.delay(this.mViewModel, 1000L, tick -> GameWebViewSlice.reportGameStart(tick));
        }
    }

    private static void reportGameStart(long tick) {
        ReportBean gameReport = ReportBean.playGame("DataSta_Open_GameStart",
                UserManager.getInstance().getUserId(),
                GameRoomManager.getInstance().getRoomId(),
                GameRoomManager.getInstance().getGameType(),
                GameRoomManager.getInstance().getGameReportUuID());
        ReportUtils.report(gameReport);
    }

    /**
     * Only states 1, 2 and 3 change visibility; any other value leaves the views as they are. The
     * page is made INVISIBLE rather than GONE, so it keeps its space in the layout behind the
     * images.
     */
    private void onGameStateChanged(Integer state) {
        LogUtils.i("GameActivity", "GameWebViewSlice游戏状态====" + state);
        switch (state) {
            case 1:
            case 2:
                //匹配中隐藏游戏内容
                topImage.setVisibility(View.VISIBLE);
                bottomImage.setVisibility(View.VISIBLE);
                gameWebView.setVisibility(View.INVISIBLE);
                break;
            case 3:
                // The start report is scheduled on every change into state 3, before the page is
                // made visible.
                scheduleGameStartReport();
                gameWebView.setVisibility(View.VISIBLE);
                //游戏加载中隐藏匹配页面
                topImage.setVisibility(View.GONE);
                bottomImage.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing unless the manager's game state is 4. Otherwise the settle report is sent
     * first, whatever the pattern. When pattern is above zero, a user who is missing from the rank
     * list gets the watcher dialog, and a ranked user gets the result dialog with a play-again
     * action. When pattern is zero or below, the reusable GameResultDialog is filled and shown
     * instead.
     */
    private void onGameResult(GameRoomOverMessage gameRoomOverMessage) {
        if (GameRoomManager.getInstance().getGameState() != 4) {
            return;
        }
        reportGameSettle(gameRoomOverMessage);
        if (gameRoomOverMessage.pattern > 0) {
            // This is the same JSON that reportGameSettle has just parsed. An empty rank list
            // means no dialog at all for pattern-based results.
            List<GameResultBean.RankBeansBean> gameResultBeans = GsonUtil.GsonToList(gameRoomOverMessage.gameRoomResult, GameResultBean.RankBeansBean.class);
            if (gameResultBeans.isEmpty()) {
                return;
            }
            boolean isMe = false;
            // The loop stops at the first rank entry that belongs to the current user.
            for (GameResultBean.RankBeansBean gameResultBean : gameResultBeans) {
                if (UserManager.getInstance().isSelf(gameResultBean.getUserId())) {
                    isMe = true;
                    break;
                }
            }
            if (!isMe) {
                // The old watcher dialog is dismissed before the field is overwritten, so the
                // still-showing instance is not left without a reference.
                if (watchResultDialog != null && watchResultDialog.isAdded()) {
                    watchResultDialog.dismissAllowingStateLoss();
                }
                watchResultDialog = new GameResultWatchDialog(gameRoomOverMessage);
                DialogFragmentExtKt.showAllowingStateLoss(watchResultDialog, getActivity().getSupportFragmentManager(), "GameResultWatch");
                return;
            }
            // Any exception while building or showing this dialog is swallowed, and in that case
            // no result dialog appears.
            try {
                if (result2Dialog != null && result2Dialog.isAdded()) {
                    result2Dialog.dismissAllowingStateLoss();
                }
                result2Dialog = GameResult2Dialog.Companion.instance(gameRoomOverMessage.gameRoomResult);
                // Play again asks the view model to join with argument 1, the same call the other
                // result dialog makes.
                result2Dialog.setClick(new GameResult2Dialog.ClickListener() {
                    @Override
                    public void joinGame() {
                        mViewModel.joinGame(1);
                    }
                });
                DialogFragmentExtKt.showAllowingStateLoss(result2Dialog, getActivity().getSupportFragmentManager(), "GameResult");
            } catch (Exception ignored) {

            }
            return;
        }

        // This dialog is dismissed and then refilled with the new message instead of being
        // recreated, so its join listener is bound only once.
        if (gameOverDialog != null && gameOverDialog.isShowing()) {
            gameOverDialog.dismiss();
        }
        if (gameOverDialog == null) {
            gameOverDialog = new GameResultDialog(getActivity(), new GameResultDialog.JoinGameListener() {
                @Override
                public void joinGame() {
                    mViewModel.joinGame(1);
                }
            });
        }
        gameOverDialog.onGameRoomOver(gameRoomOverMessage);
        gameOverDialog.show();
    }

    /**
     * Sends the settle report only if the current user appears in the rank list, matching on the
     * user id converted to a string. It then sets the stored report id to an empty string. If no
     * entry matches, nothing is sent and the id is left as it was.
     */
    private void reportGameSettle(GameRoomOverMessage gameRoomOverMessage) {
        List<GameResultBean.RankBeansBean> gameResultBeans = GsonUtil.GsonToList(gameRoomOverMessage.gameRoomResult, GameResultBean.RankBeansBean.class);
        if (gameResultBeans.isEmpty()) {
            return;
        }
        for (GameResultBean.RankBeansBean gameResultBean : gameResultBeans) {
            if (KtUtils.isMe(gameResultBean.getUserId() + "")) {
                ReportBean report = ReportBean.playGame("DataSta_Open_GameSettle",
                        UserManager.getInstance().getUserId(),
                        GameRoomManager.getInstance().getRoomId(),
                        GameRoomManager.getInstance().getGameType(),
                        GameRoomManager.getInstance().getGameReportUuID());
                ReportUtils.report(report);
                GameRoomManager.getInstance().setGameReportUuID("");
                return;
            }
        }
    }

    /**
     * Called from the ready-list observer. If buildGameUrl returns empty (no room bean, or no game
     * URL), the activity is finished instead of loading.
     */
    private void loadGameUrl(int micNum) {
        String gameUrl = buildGameUrl(micNum);
        if (TextUtils.isEmpty(gameUrl)) {
            getActivity().finish();
            return;
        }
        gameWebView.loadUrl(gameUrl);
    }

    /**
     * Every observer is bound to the activity's lifecycle. For this reason init must call initView
     * first, because an observer can fire as soon as it is registered if its LiveData already
     * holds a value.
     */
    private void initObserve() {
        mViewModel.voiceLiveData.observe(getActivity(), this::setVoiceEnabled);
        GameRoomManager.getInstance().GameReadyUiBeanListLiveData.observe(getActivity(), new Observer<List<GameReadyUiBean>>() {
            @Override
            public void onChanged(List<GameReadyUiBean> gameReadyUiBeans) {
                // The ready list is handled only while the game state is 2. For each entry whose
                // user is the current user, the page is reloaded with that entry's mic number. If
                // the current user appears twice, the page is loaded twice.
                if (gameReadyUiBeans.isEmpty() || GameRoomManager.getInstance().getGameState() != 2) {
                    return;
                }

                for (GameReadyUiBean gameReadyUiBean : gameReadyUiBeans) {
                    if (gameReadyUiBean.getUsersBean() != null && KtUtils.isMe(gameReadyUiBean.getUsersBean().getUserId() + "")) {
                        loadGameUrl(gameReadyUiBean.getMicNum());
                    }
                }
            }
        });
        mViewModel.bgVoiceLiveData.observe(getActivity(), this::setBackgroundVoice);
        // State changes drive onGameStateChanged, and results below drive onGameResult.
        GameRoomManager.getInstance().getGameStateLiveData().observe(getActivity(), integer -> onGameStateChanged(integer));

        GameRoomManager.getInstance().gameResultLiveData.observe(getActivity(), gameRoomOverMessage -> onGameResult(gameRoomOverMessage));
    }

    private void initView() {
        topImage = mRootView.findViewById(R.id.top_image);
        bottomImage = mRootView.findViewById(R.id.bottom_image);
        gameWebView = mRootView.findViewById(R.id.web_game);
        // The custom client intercepts the page's navigations. The chrome client copies every page
        // console message to logcat under the tag onConsoleMessage.
        gameWebView.setWebViewClient(new GameWebViewClient());
        gameWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                Log.d("onConsoleMessage", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });
        //加载JS等权限
        gameWebView.getSettings().setJavaScriptEnabled(true);
        gameWebView.getSettings().setAllowFileAccess(true);
        gameWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        gameWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        gameWebView.getSettings().setUseWideViewPort(true);
        gameWebView.getSettings().setLoadWithOverviewMode(true);
        gameWebView.getSettings().setDomStorageEnabled(true);
        // With LOAD_NO_CACHE, each load fetches the game's resources from the network instead of
        // from the cache.
        gameWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * On an overtime message the room is closed through the manager first, then the hosting
     * activity is finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    private void receiveMessage(GameRoomOverTimeMessage message) {
        GameRoomManager.getInstance().finishRoom();
        getActivity().finish();
    }

    public class GameWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.v("GameActivity", "shouldOverrideUrlLoading url:" + url);
            if (url.startsWith("game://") || url.startsWith("dido://")) {
                UrlParamParser urlParamParser = UrlParamParser.parseUrl(url);
                Map<String, String> params = urlParamParser.params;
                String action;
                String payload;
                String update;
                String decode;
                GameRoomOverMessage result;
                // A single try covers all actions. Any exception, such as a bad decode or JSON
                // that cannot be parsed, is logged, and the URL still counts as handled.
                try {
                    action = params.get("action");
                    // A missing action, and any action not listed in the switch, is handled by
                    // doing nothing.
                    if (action == null) {
                        return true;
                    }
                    switch (action) {
                        case "pay":
                            payload = params.get("position");
                            mViewModel.pay(payload);
                            break;
                        // The result parameter is URL-decoded as UTF-8. If it is missing or empty,
                        // a fail toast is shown and the room is finished. Otherwise it is parsed
                        // as GameBallResult, and only code 0 goes on to endGame. For example, a
                        // decoded result with code 1 is only logged and ignored.
                        case "gameEnd"://游戏正常结束逻辑
                            String resultParam = params.get("result");
                            decode = resultParam == null ? null : URLDecoder.decode(resultParam, "UTF-8");
                            if (TextUtils.isEmpty(decode)) {
                                ToastUtils.showShort(R.string.fail);
                                GameRoomManager.getInstance().finishRoom();
                                break;
                            }
                            LogUtils.i("GameActivity", "decode = " + decode);
                            GameBallResult ballResult = GsonUtil.GsonToBean(decode, GameBallResult.class);
                            if (ballResult.getCode() == 0) {
                                result = (GameRoomOverMessage) GsonUtil.getBean(ballResult.getResult(), GameRoomOverMessage.class);
                                GameRoomManager.getInstance().endGame(result);
                                LogUtils.i("GameActivity", "result =message =  " + result);
                            }
                            break;
                        case "recharge":
                            // The app language is reset to the user's setting before the dialog
                            // strings below are looked up.
                            String language = UserManager.getInstance().getLanguage();
                            LanguageManager.changeAppLanguage(AppUtils.getContext(), LanguageManager.getSupportLanguage(language));
                            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                            twoButtonDialog.setTitle(ResourceHelper.getString(R.string.balance_less))
                                    .setSure(R.string.to_recharge, () -> {
                                        openWallet();
                                    })
                                    .setCancel(R.string.cancel, null)
                                    .show();
                            break;
                        // Unlike recharge, this action opens the wallet route directly without
                        // asking.
                        case "to_recharge":
                            DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
                            break;
                        case "personal":
                            // errors here are ignored without logging
                            try {
                                // Taps that come too quickly after another are dropped, so only
                                // one profile dialog opens.
                                if (!AppUtils.isFastDoubleClick()) {
                                    String userId = params.get("userId");
                                    GameProfileDialogFragment dialog = new GameProfileDialogFragment(userId + "");
                                    dialog.show(getActivity().getSupportFragmentManager(), "GameProfileDialogFragment");
                                }
                            } catch (Exception ignored) {
                            }
                            break;
                        // Any state other than exactly "success", including a missing state, is
                        // treated as failure. In that case the decoded msg is shown if present and
                        // the slice is hidden. On success the slice is hidden, a toast is shown,
                        // and update is added as gold: update=50 adds 50, and a non-numeric value
                        // adds nothing.
                        case "rechargeCallback":
                            String state = (String) params.get("state");
                            if (!"success".equals(state)) {
                                String msg = params.get("msg");
                                decode = msg == null ? null : URLDecoder.decode(msg, "UTF-8");
                                if (!TextUtils.isEmpty(decode)) {
                                    ToastUtils.showShort(decode);
                                }
                                hide();
                            } else {
                                hide();
                                ToastUtils.showShort(R.string.success);
                                update = params.get("update");
                                if (!TextUtils.isEmpty(update)) {
                                    // an invalid gold amount is ignored without logging
                                    try {
                                        Integer num = Integer.valueOf(update);
                                        UserManager.getInstance().addGoldNum(num);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                            break;
                    }
                } catch (Exception e) {
                    LogUtils.e("GameActivity", "gameEnd = " + e.getMessage());
                    e.printStackTrace();
                }
            }
            return true;
        }

        /**
         * Uses the same wallet route as the to_recharge action.
         */
        private void openWallet() {
            DidoRouter.getInstance().build("my_wallet").navigation(getActivity());
        }
    }

    /**
     * With game URL G, wss URL W, room 42, user 7, language en, background music on, click sound
     * off and mic 3, this returns
     * G?userId=7&roomId=42&lg=en&bgVoiceFunction=1&voiceFunction=0&serverURL=W/42&micNum=3. The
     * values are inserted without URL encoding.
     */
    private String buildGameUrl(int micNum) {
        String gameUrl = null;
        long roomId = GameRoomManager.getInstance().getRoomId();
        String serverUrl = null;
        GameRoomBean roomBean = GameRoomManager.getInstance().getRoomBean();
        if (roomBean != null) {
            gameUrl = roomBean.getGameUrl();
            serverUrl =  roomBean.getWssUrl() + "/" + roomId;
        }

        // serverUrl always contains "/" once a room bean exists, so the second test fails only
        // when roomBean was null.
        if (TextUtils.isEmpty(gameUrl) || TextUtils.isEmpty(serverUrl)) {
            return "";
        }
        String paramFormat = gameUrl + "?userId=%1$s&roomId=%2$s&lg=%3$s&bgVoiceFunction=%4$s&voiceFunction=%5$s&serverURL=%6$s&micNum=%7$s";
        boolean isOpenBg = GameRoomManager.getInstance().isOpenBackgroundMusic();
        boolean isOpenVoice = GameRoomManager.getInstance().isOpenClickMusic();
        gameUrl = String.format(paramFormat,
                UserManager.getInstance().getUserId(),
                roomId,
                UserManager.getInstance().getLanguage(),
                isOpenBg ? "1" : "0",
                isOpenVoice ? "1" : "0",
                serverUrl,
                micNum);
        LogUtils.i("GameActivity", "gameUrl===" + gameUrl);
        return gameUrl;
    }

    /**
     * Calls the page's global bgVoiceFunction with 1 or 0 by loading a javascript: URL.
     * setVoiceEnabled below does the same for voiceFunction.
     */
    public void setBackgroundVoice(boolean enable) {
        String url = "javascript:bgVoiceFunction(" + (enable ? 1 : 0) + ")";
        gameWebView.loadUrl(url);
    }

    public void setVoiceEnabled(boolean enable) {
        String url = "javascript:voiceFunction(" + (enable ? 1 : 0) + ")";
        gameWebView.loadUrl(url);
    }

    /**
     * The URL is first built with mic 0; the ready-list observer may reload it later with the real
     * seat. If the URL is empty, the activity finishes before events, views or observers are set
     * up. Otherwise the order is events, views, observers, and then the load.
     */
    @Override
    public void init() {
        String gameUrl = buildGameUrl(0);
        if (TextUtils.isEmpty(gameUrl)) {
            getActivity().finish();
            return;
        }
        registerEvent();
        initView();
        initObserve();
        gameWebView.loadUrl(gameUrl);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userVolumeChange(RoomMicVolumeEvent roomMicVolumeEvent) {

    }

    /**
     * Removes every child of the web view's parent, not only the web view, and then destroys it.
     * After that, each result dialog is dismissed and its field cleared, and the base cleanup runs
     * last.
     */
    @Override
    public void onDestroy() {
        if (gameWebView != null) {
            ViewParent parent = gameWebView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeAllViews();
            }
            gameWebView.destroy();
        }
        if (gameOverDialog != null) {
            gameOverDialog.dismiss();
            gameOverDialog = null;
        }
        if (result2Dialog != null) {
            result2Dialog.dismiss();
            result2Dialog = null;
        }
        if (watchResultDialog != null) {
            watchResultDialog.dismiss();
            watchResultDialog = null;
        }
        super.onDestroy();
    }
}
