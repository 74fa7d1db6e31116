// Stand-in for the Sud mini-game SDK (tech.sud.mgp:SudMGP, not served; native game runtime). Part of a
// stand-in that loads no game: see SudMGP.
package tech.sud.mgp.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int errCode, String errMsg);
}
