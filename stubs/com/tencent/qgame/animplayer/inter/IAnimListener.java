// Stand-in for Tencent VAP (not served): inter.IAnimListener, the playback listener of AnimView.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {

    /** Config read from the file; returning false still plays with that config. */
    boolean onVideoConfigReady(AnimConfig config);

    void onVideoStart();

    void onVideoRender(int frameIndex, AnimConfig config);

    void onVideoComplete();

    void onVideoDestroy();

    void onFailed(int errorType, String errorMsg);
}
