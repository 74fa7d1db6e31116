// Stand-in for SVGAPlayer-Android (com.github.yyued:SVGAPlayer-Android, not served): SVGACallback,
// the playback listener of SVGAImageView.
package com.opensource.svgaplayer;

public interface SVGACallback {

    void onPause();

    /** Playback ended: all loops played, or the animation was stopped. */
    void onFinished();

    /** One loop ended and the next one starts. */
    void onRepeat();

    void onStep(int frame, double percentage);
}
