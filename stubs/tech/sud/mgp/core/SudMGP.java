// Stand-in for the Sud mini-game SDK (tech.sud.mgp:SudMGP, not served; its game runtime is native and
// downloads games). This stand-in loads no game. initSDK succeeds for a non-empty app id and key;
// loadMG gives an empty game view, asks the app for the view info and config as a game does, then
// reports loading finished (stage 3, code 0, 100%) and started. It answers every notification with
// success, and answers the app's own "self in / ready / playing / captain" notifications with the
// matching player state for the local user, so the app's view of that user stays consistent; as a game
// engine does, the first player in becomes the captain. No other game or player states are ever
// reported. Callbacks arrive on the main thread.
package tech.sud.mgp.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;

public class SudMGP {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NOOP_JSON = "{\"ret_code\":0,\"ret_msg\":\"success\"}";

    private static boolean initialized;
    private static String appId;

    public static String getVersion() {
        return "1.0.0-standin";
    }

    public static void initSDK(Context context, String appId, String appKey, boolean isTestEnv,
                               ISudListenerInitSDK listener) {
        final boolean ok = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
        if (ok) {
            initialized = true;
            SudMGP.appId = appId;
        }
        if (listener != null) {
            MAIN.post(() -> {
                if (ok) {
                    listener.onSuccess();
                } else {
                    listener.onFailure(-1, "invalid context, appId or appKey");
                }
            });
        }
    }

    public static boolean uninitSDK() {
        initialized = false;
        appId = null;
        return true;
    }

    /** Returns null (and loads nothing) before a successful initSDK or without an activity or listener. */
    public static ISudFSTAPP loadMG(Activity activity, String userId, String roomId, String code, long mgId,
                                    String language, ISudFSMMG fsmMG) {
        if (!initialized || activity == null || fsmMG == null || TextUtils.isEmpty(userId)) {
            return null;
        }
        StandInGame game = new StandInGame(activity, userId, fsmMG);
        game.load();
        return game;
    }

    private static final class Handle implements ISudFSMStateHandle {
        @Override
        public void success(String dataJson) {
        }

        @Override
        public void failure(String dataJson) {
        }
    }

    private static final class StandInGame implements ISudFSTAPP {
        private final String userId;
        private final ISudFSMMG fsmMG;
        private final FrameLayout view;
        private boolean destroyed;
        /** The captain's user id, once a player is in. */
        private String captain;

        StandInGame(Activity activity, String userId, ISudFSMMG fsmMG) {
            this.userId = userId;
            this.fsmMG = fsmMG;
            this.view = new FrameLayout(activity);
        }

        void load() {
            MAIN.post(() -> {
                if (destroyed) {
                    return;
                }
                fsmMG.onGameLoadingProgress(1, 0, 0);
                fsmMG.onGetGameViewInfo(new Handle(), "{}");
                fsmMG.onGetGameCfg(new Handle(), "{}");
                fsmMG.onGameLoadingProgress(3, 0, 100);
                fsmMG.onGameStarted();
            });
        }

        @Override
        public View getGameView() {
            return view;
        }

        @Override
        public boolean destroyMG() {
            if (destroyed) {
                return false;
            }
            destroyed = true;
            MAIN.post(fsmMG::onGameDestroyed);
            return true;
        }

        @Override
        public boolean startMG() {
            return !destroyed;
        }

        @Override
        public boolean pauseMG() {
            return !destroyed;
        }

        @Override
        public boolean playMG() {
            return !destroyed;
        }

        @Override
        public boolean stopMG() {
            return !destroyed;
        }

        @Override
        public void updateCode(String code, ISudListenerNotifyStateChange listener) {
            answer(listener);
        }

        @Override
        public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
            answer(listener);
            if (destroyed || state == null) {
                return;
            }
            String playerState = null;
            JSONObject echo = new JSONObject();
            try {
                JSONObject data = TextUtils.isEmpty(dataJson) ? new JSONObject() : new JSONObject(dataJson);
                switch (state) {
                    case "app_common_self_in":
                        playerState = "mg_common_player_in";
                        echo.put("isIn", data.optBoolean("isIn"));
                        echo.put("teamId", data.optInt("teamId"));
                        echo.put("reason", data.optBoolean("isIn") ? 0 : 1);
                        break;
                    case "app_common_self_ready":
                        playerState = "mg_common_player_ready";
                        echo.put("isReady", data.optBoolean("isReady"));
                        break;
                    case "app_common_self_playing":
                        playerState = "mg_common_player_playing";
                        echo.put("isPlaying", data.optBoolean("isPlaying"));
                        break;
                    case "app_common_self_captain":
                        if (userId.equals(data.optString("curCaptainUID"))) {
                            playerState = "mg_common_player_captain";
                            echo.put("isCaptain", true);
                        }
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                return;
            }
            if (playerState != null) {
                post(playerState, echo.toString());
            }
            if ("mg_common_player_in".equals(playerState) && echo.optBoolean("isIn") && captain == null) {
                captain = userId;
                post("mg_common_player_captain", "{\"isCaptain\":true}");
            }
        }

        private void post(String playerState, String json) {
            MAIN.post(() -> {
                if (!destroyed) {
                    fsmMG.onPlayerStateChange(new Handle(), userId, playerState, json);
                }
            });
        }

        @Override
        public void pushAudio(ByteBuffer buffer, int bufferLength) {
        }

        private void answer(ISudListenerNotifyStateChange listener) {
            if (listener == null) {
                return;
            }
            final boolean ok = !destroyed;
            MAIN.post(() -> {
                if (ok) {
                    listener.onSuccess(NOOP_JSON);
                } else {
                    listener.onFailure(-1, "game destroyed");
                }
            });
        }
    }
}
