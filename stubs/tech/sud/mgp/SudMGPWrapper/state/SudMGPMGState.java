// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
package tech.sud.mgp.SudMGPWrapper.state;

import java.util.List;

/** States the game sends to the app, with their JSON bodies. */
public class SudMGPMGState {
    // game states
    public static final String MG_COMMON_PUBLIC_MESSAGE = "mg_common_public_message";
    /**
     * This stub defines only some of the game-to-app states, while SudMGPWrapper's SudMGPMGState
     * also defines others, such as mg_common_self_microphone, for which no constant exists here.
     */
    public static final String MG_COMMON_KEY_WORD_TO_HIT = "mg_common_key_word_to_hit";
    public static final String MG_COMMON_GAME_SETTLE = "mg_common_game_settle";
    public static final String MG_COMMON_SELF_CLICK_JOIN_BTN = "mg_common_self_click_join_btn";
    public static final String MG_COMMON_SELF_CLICK_CANCEL_JOIN_BTN = "mg_common_self_click_cancel_join_btn";
    public static final String MG_COMMON_SELF_CLICK_READY_BTN = "mg_common_self_click_ready_btn";
    public static final String MG_COMMON_SELF_CLICK_CANCEL_READY_BTN = "mg_common_self_click_cancel_ready_btn";
    public static final String MG_COMMON_SELF_CLICK_START_BTN = "mg_common_self_click_start_btn";
    public static final String MG_COMMON_GAME_STATE = "mg_common_game_state";
    public static final String MG_COMMON_GAME_ASR = "mg_common_game_asr";
    public static final String MG_COMMON_GAME_NETWORK_STATE = "mg_common_game_network_state";
    // player states
    public static final String MG_COMMON_PLAYER_IN = "mg_common_player_in";
    public static final String MG_COMMON_PLAYER_READY = "mg_common_player_ready";
    public static final String MG_COMMON_PLAYER_CAPTAIN = "mg_common_player_captain";
    public static final String MG_COMMON_PLAYER_PLAYING = "mg_common_player_playing";
    public static final String MG_COMMON_SELF_CLICK_GAME_PLAYER_ICON = "mg_common_self_click_game_player_icon";
    public static final String MG_COMMON_SELF_TURN_STATUS = "mg_common_self_turn_status";

    public static class MGCommonPublicMessage {
        public int type;
        public Object msg;
    }

    public static class MGCommonKeyWordToHit {
        public String word;
        public String wordType;
        public List<String> wordList;
        public String wordLanguage;
    }

    public static class MGCommonGameSettle {
        public int gameMode;
        public String gameRoundId;
        public List<PlayerResult> results;

        public static class PlayerResult {
            public String uid;
            public int rank;
            public int award;
            public int score;
            public int isEscaped;
            public String killerId;
            public int isAI;
        }
    }

    public static class MGCommonSelfClickJoinBtn {
        public int seatIndex;
    }

    public static class MGCommonSelfClickCancelJoinBtn {
    }

    public static class MGCommonSelfClickReadyBtn {
    }

    public static class MGCommonSelfClickCancelReadyBtn {
    }

    public static class MGCommonSelfClickStartBtn {
    }

    public static class MGCommonGameState {
        public static final int IDLE = 0;
        public static final int LOADING = 1;
        public static final int PLAYING = 2;

        public int gameState;
    }

    public static class MGCommonGameASR {
        public boolean isOpen;
        public String wordType;
        public List<String> keyWordList;
    }

    public static class MGCommonGameNetworkState {
        public int state;
        public int ts;
    }

    public static class MGCommonPlayerIn {
        public boolean isIn;
        public int teamId;
        public int reason;
        public String kickUID;
    }

    public static class MGCommonPlayerReady {
        public boolean isReady;
    }

    public static class MGCommonPlayerCaptain {
        public boolean isCaptain;
    }

    public static class MGCommonPlayerPlaying {
        public boolean isPlaying;
        public int reason;
        public String spaceData;
    }

    public static class MGCommonSelfClickGamePlayerIcon {
        public String uid;
    }

    public static class MGCommonSelfTurnStatus {
        public boolean isTurn;
    }
}
