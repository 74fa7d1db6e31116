// Stand-in for SudMGPWrapper, the Sud mini-game SDK's app-side helper layer (tech.sud.mgp, not in the tree
// and not served). It turns the game's JSON state messages into typed calls and back.
// Sends the app's typed notifications to the game as JSON state messages.
package tech.sud.mgp.SudMGPWrapper.decorator;

import android.view.View;

import java.nio.ByteBuffer;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPAPPState;
import tech.sud.mgp.SudMGPWrapper.utils.SudJsonUtils;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;

public class SudFSTAPPDecorator {
    private ISudFSTAPP iSudFSTAPP;

    public void setISudFSTAPP(ISudFSTAPP iSudFSTAPP) {
        this.iSudFSTAPP = iSudFSTAPP;
    }

    public View getGameView() {
        return iSudFSTAPP == null ? null : iSudFSTAPP.getGameView();
    }

    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.notifyStateChange(state, dataJson, listener);
        }
    }

    public void notifyStateChange(String state, Object body) {
        notifyStateChange(state, SudJsonUtils.toJson(body), null);
    }

    public void notifyAPPCommonSelfIn(boolean isIn, int seatIndex, boolean isSeatRandom, int teamId) {
        SudMGPAPPState.APPCommonSelfIn body = new SudMGPAPPState.APPCommonSelfIn();
        body.isIn = isIn;
        body.seatIndex = seatIndex;
        body.isSeatRandom = isSeatRandom;
        body.teamId = teamId;
        notifyStateChange(SudMGPAPPState.APP_COMMON_SELF_IN, body);
    }

    public void notifyAPPCommonSelfReady(boolean isReady) {
        SudMGPAPPState.APPCommonSelfReady body = new SudMGPAPPState.APPCommonSelfReady();
        body.isReady = isReady;
        notifyStateChange(SudMGPAPPState.APP_COMMON_SELF_READY, body);
    }

    public void notifyAPPCommonSelfPlaying(boolean isPlaying, String reportGameInfoExtras, String reportGameInfoKey) {
        SudMGPAPPState.APPCommonSelfPlaying body = new SudMGPAPPState.APPCommonSelfPlaying();
        body.isPlaying = isPlaying;
        body.reportGameInfoExtras = reportGameInfoExtras;
        body.reportGameInfoKey = reportGameInfoKey;
        notifyStateChange(SudMGPAPPState.APP_COMMON_SELF_PLAYING, body);
    }

    public void notifyAPPCommonSelfCaptain(String curCaptainUID) {
        SudMGPAPPState.APPCommonSelfCaptain body = new SudMGPAPPState.APPCommonSelfCaptain();
        body.curCaptainUID = curCaptainUID;
        notifyStateChange(SudMGPAPPState.APP_COMMON_SELF_CAPTAIN, body);
    }

    public void notifyAPPCommonSelfKick(String kickedUID) {
        SudMGPAPPState.APPCommonSelfKick body = new SudMGPAPPState.APPCommonSelfKick();
        body.kickedUID = kickedUID;
        notifyStateChange(SudMGPAPPState.APP_COMMON_SELF_KICK, body);
    }

    public void notifyAPPCommonSelfEnd() {
        notifyStateChange(SudMGPAPPState.APP_COMMON_SELF_END, new SudMGPAPPState.APPCommonSelfEnd());
    }

    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.updateCode(code, listener);
        }
    }

    public void pushAudio(ByteBuffer buffer, int bufferLength) {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.pushAudio(buffer, bufferLength);
        }
    }

    public void startMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.startMG();
        }
    }

    public void pauseMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.pauseMG();
        }
    }

    public void playMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.playMG();
        }
    }

    public void stopMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.stopMG();
        }
    }

    /** Destroys the loaded game, if any, and forgets it. */
    public void destroyMG() {
        if (iSudFSTAPP != null) {
            iSudFSTAPP.destroyMG();
            iSudFSTAPP = null;
        }
    }
}
