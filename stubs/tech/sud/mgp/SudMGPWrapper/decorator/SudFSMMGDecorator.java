// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
// Receives the game's messages, keeps the game and player state they describe, and passes them on to
// a SudFSMMGListener as typed calls. Unknown or unparsable states are just acknowledged.
package tech.sud.mgp.SudMGPWrapper.decorator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;
import tech.sud.mgp.SudMGPWrapper.utils.ISudFSMStateHandleUtils;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.core.ISudFSMStateHandle;

public class SudFSMMGDecorator implements ISudFSMMG {
    private SudFSMMGListener listener;

    private final Set<String> playersIn = new HashSet<>();
    private final Set<String> playersReady = new HashSet<>();
    private final Set<String> playersPlaying = new HashSet<>();
    private final Map<String, Integer> teams = new HashMap<>();
    private String captainUserId;
    private int gameState = SudMGPMGState.MGCommonGameState.IDLE;
    private String keyWord;

    public void setSudFSMMGListener(SudFSMMGListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGameLog(String str) {
        if (listener != null) {
            listener.onGameLog(str);
        }
    }

    @Override
    public void onGameLoadingProgress(int stage, int retCode, int progress) {
        if (listener != null) {
            listener.onGameLoadingProgress(stage, retCode, progress);
        }
    }

    @Override
    public void onGameStarted() {
        if (listener != null) {
            listener.onGameStarted();
        }
    }

    @Override
    public void onGameDestroyed() {
        if (listener != null) {
            listener.onGameDestroyed();
        }
    }

    @Override
    public void onExpireCode(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) {
            listener.onExpireCode(handle, dataJson);
        } else {
            ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    @Override
    public void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) {
            listener.onGetGameViewInfo(handle, dataJson);
        } else {
            ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    @Override
    public void onGetGameCfg(ISudFSMStateHandle handle, String dataJson) {
        if (listener != null) {
            listener.onGetGameCfg(handle, dataJson);
        } else {
            ISudFSMStateHandleUtils.handleSuccess(handle);
        }
    }

    @Override
    public void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l != null && l.onGameStateChange(handle, state, dataJson)) {
            return;
        }
        if (state == null) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
            return;
        }
        // Only the game states listed below are parsed and passed on as typed calls; any other
        // state, like one whose data fails to parse, just ends in handleSuccess, whereas the SDK
        // wrapper maps many more states.
        switch (state) {
            case SudMGPMGState.MG_COMMON_PUBLIC_MESSAGE: {
                SudMGPMGState.MGCommonPublicMessage m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPublicMessage.class);
                if (l != null && m != null) {
                    l.onGameMGCommonPublicMessage(handle, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_KEY_WORD_TO_HIT: {
                SudMGPMGState.MGCommonKeyWordToHit m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonKeyWordToHit.class);
                if (m != null) {
                    keyWord = m.word;
                }
                if (l != null && m != null) {
                    l.onGameMGCommonKeyWordToHit(handle, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_GAME_SETTLE: {
                SudMGPMGState.MGCommonGameSettle m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonGameSettle.class);
                if (l != null && m != null) {
                    l.onGameMGCommonGameSettle(handle, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_SELF_CLICK_JOIN_BTN: {
                SudMGPMGState.MGCommonSelfClickJoinBtn m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfClickJoinBtn.class);
                if (l != null && m != null) {
                    l.onGameMGCommonSelfClickJoinBtn(handle, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN:
                if (l != null) {
                    l.onGameMGCommonSelfClickCancelJoinBtn(handle, new SudMGPMGState.MGCommonSelfClickCancelJoinBtn());
                    return;
                }
                break;
            case SudMGPMGState.MG_COMMON_SELF_CLICK_READY_BTN:
                if (l != null) {
                    l.onGameMGCommonSelfClickReadyBtn(handle, new SudMGPMGState.MGCommonSelfClickReadyBtn());
                    return;
                }
                break;
            case SudMGPMGState.MG_COMMON_SELF_CLICK_CANCEL_READY_BTN:
                if (l != null) {
                    l.onGameMGCommonSelfClickCancelReadyBtn(handle, new SudMGPMGState.MGCommonSelfClickCancelReadyBtn());
                    return;
                }
                break;
            case SudMGPMGState.MG_COMMON_SELF_CLICK_START_BTN:
                if (l != null) {
                    l.onGameMGCommonSelfClickStartBtn(handle, new SudMGPMGState.MGCommonSelfClickStartBtn());
                    return;
                }
                break;
            case SudMGPMGState.MG_COMMON_GAME_STATE: {
                SudMGPMGState.MGCommonGameState m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonGameState.class);
                if (m != null) {
                    gameState = m.gameState;
                }
                if (l != null && m != null) {
                    l.onGameMGCommonGameState(handle, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_GAME_ASR: {
                SudMGPMGState.MGCommonGameASR m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonGameASR.class);
                if (l != null && m != null) {
                    l.onGameMGCommonGameASR(handle, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_GAME_NETWORK_STATE: {
                SudMGPMGState.MGCommonGameNetworkState m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonGameNetworkState.class);
                if (l != null && m != null) {
                    l.onGameMGCommonGameNetworkState(handle, m);
                    return;
                }
                break;
            }
            default:
                break;
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    @Override
    public void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson) {
        SudFSMMGListener l = listener;
        if (l != null && l.onPlayerStateChange(handle, userId, state, dataJson)) {
            return;
        }
        if (state == null) {
            ISudFSMStateHandleUtils.handleSuccess(handle);
            return;
        }
        // As with game states, only these player states are mapped here; any other player state is
        // acknowledged with handleSuccess and no typed call.
        switch (state) {
            case SudMGPMGState.MG_COMMON_PLAYER_IN: {
                SudMGPMGState.MGCommonPlayerIn m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerIn.class);
                if (m != null && userId != null) {
                    if (m.isIn) {
                        playersIn.add(userId);
                        teams.put(userId, m.teamId);
                    } else {
                        playersIn.remove(userId);
                        playersReady.remove(userId);
                        playersPlaying.remove(userId);
                        teams.remove(userId);
                    }
                }
                if (l != null && m != null) {
                    l.onPlayerMGCommonPlayerIn(handle, userId, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_PLAYER_READY: {
                SudMGPMGState.MGCommonPlayerReady m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerReady.class);
                if (m != null && userId != null) {
                    if (m.isReady) {
                        playersReady.add(userId);
                    } else {
                        playersReady.remove(userId);
                    }
                }
                if (l != null && m != null) {
                    l.onPlayerMGCommonPlayerReady(handle, userId, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_PLAYER_CAPTAIN: {
                SudMGPMGState.MGCommonPlayerCaptain m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerCaptain.class);
                if (m != null) {
                    if (m.isCaptain) {
                        captainUserId = userId;
                    } else if (userId != null && userId.equals(captainUserId)) {
                        captainUserId = null;
                    }
                }
                if (l != null && m != null) {
                    l.onPlayerMGCommonPlayerCaptain(handle, userId, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_PLAYER_PLAYING: {
                SudMGPMGState.MGCommonPlayerPlaying m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonPlayerPlaying.class);
                if (m != null && userId != null) {
                    if (m.isPlaying) {
                        playersPlaying.add(userId);
                    } else {
                        playersPlaying.remove(userId);
                    }
                }
                if (l != null && m != null) {
                    l.onPlayerMGCommonPlayerPlaying(handle, userId, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_SELF_CLICK_GAME_PLAYER_ICON: {
                SudMGPMGState.MGCommonSelfClickGamePlayerIcon m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfClickGamePlayerIcon.class);
                if (l != null && m != null) {
                    l.onPlayerMGCommonSelfClickGamePlayerIcon(handle, userId, m);
                    return;
                }
                break;
            }
            case SudMGPMGState.MG_COMMON_SELF_TURN_STATUS: {
                SudMGPMGState.MGCommonSelfTurnStatus m = SudJsonUtils.fromJson(dataJson, SudMGPMGState.MGCommonSelfTurnStatus.class);
                if (l != null && m != null) {
                    l.onPlayerMGCommonSelfTurnStatus(handle, userId, m);
                    return;
                }
                break;
            }
            default:
                break;
        }
        ISudFSMStateHandleUtils.handleSuccess(handle);
    }

    public boolean playerIsIn(String userId) {
        return userId != null && playersIn.contains(userId);
    }

    public boolean playerIsReady(String userId) {
        return userId != null && playersReady.contains(userId);
    }

    public boolean playerIsPlaying(String userId) {
        return userId != null && playersPlaying.contains(userId);
    }

    public int getPlayerInNumber() {
        return playersIn.size();
    }

    /** The team the player joined with, or -1. */
    public int getPlayerTeamId(String userId) {
        Integer team = userId == null ? null : teams.get(userId);
        return team == null ? -1 : team;
    }

    public boolean isCaptain(String userId) {
        return userId != null && userId.equals(captainUserId);
    }

    public String getCaptainUserId() {
        return captainUserId;
    }

    public int getGameState() {
        return gameState;
    }

    public String getKeyWord() {
        return keyWord;
    }

    /** Forgets the game and player state, as when the game is left. */
    public void destroyMG() {
        playersIn.clear();
        playersReady.clear();
        playersPlaying.clear();
        teams.clear();
        captainUserId = null;
        gameState = SudMGPMGState.MGCommonGameState.IDLE;
        keyWord = null;
    }
}
