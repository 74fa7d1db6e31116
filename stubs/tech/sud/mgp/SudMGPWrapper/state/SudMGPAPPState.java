// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
package tech.sud.mgp.SudMGPWrapper.state;

/** States the app sends to the game, with their JSON bodies. */
public class SudMGPAPPState {
    public static final String APP_COMMON_SELF_IN = "app_common_self_in";
    public static final String APP_COMMON_SELF_READY = "app_common_self_ready";
    public static final String APP_COMMON_SELF_PLAYING = "app_common_self_playing";
    public static final String APP_COMMON_SELF_CAPTAIN = "app_common_self_captain";
    public static final String APP_COMMON_SELF_KICK = "app_common_self_kick";
    public static final String APP_COMMON_SELF_END = "app_common_self_end";

    public static class APPCommonSelfIn {
        public boolean isIn;
        public int seatIndex;
        public boolean isSeatRandom;
        public int teamId;
    }

    public static class APPCommonSelfReady {
        public boolean isReady;
    }

    public static class APPCommonSelfPlaying {
        public boolean isPlaying;
        public String reportGameInfoExtras;
        public String reportGameInfoKey;
    }

    public static class APPCommonSelfCaptain {
        public String curCaptainUID;
    }

    public static class APPCommonSelfKick {
        public String kickedUID;
    }

    public static class APPCommonSelfEnd {
    }
}
