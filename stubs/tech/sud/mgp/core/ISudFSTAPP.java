// Stand-in for the Sud mini-game SDK (tech.sud.mgp:SudMGP, not served; native game runtime). Part of a
// stand-in that loads no game: see SudMGP.
package tech.sud.mgp.core;

import android.view.View;

import java.nio.ByteBuffer;

/** What the app tells the game. */
public interface ISudFSTAPP {
    View getGameView();

    boolean destroyMG();

    boolean startMG();

    boolean pauseMG();

    boolean playMG();

    boolean stopMG();

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    void pushAudio(ByteBuffer buffer, int bufferLength);
}
