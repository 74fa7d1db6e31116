// Stand-in for the Sud mini-game SDK (tech.sud.mgp:SudMGP, not served; native game runtime). Part of a
// stand-in that loads no game: see SudMGP.
package tech.sud.mgp.core;

/** What the game tells the app. */
public interface ISudFSMMG {
    void onGameLog(String str);

    void onGameLoadingProgress(int stage, int retCode, int progress);

    void onGameStarted();

    void onGameDestroyed();

    void onExpireCode(ISudFSMStateHandle handle, String dataJson);

    void onGetGameViewInfo(ISudFSMStateHandle handle, String dataJson);

    void onGetGameCfg(ISudFSMStateHandle handle, String dataJson);

    void onGameStateChange(ISudFSMStateHandle handle, String state, String dataJson);

    void onPlayerStateChange(ISudFSMStateHandle handle, String userId, String state, String dataJson);
}
