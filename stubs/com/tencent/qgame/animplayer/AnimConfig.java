// Stand-in for Tencent VAP (com.tencent.qgame.animplayer, not served): AnimConfig, the playback
// configuration read from the "vapc" box of a VAP mp4 (size, frame rate, frame count, mix flag).
package com.tencent.qgame.animplayer;

import org.json.JSONObject;

public class AnimConfig {
    private int version = 2;
    private int totalFrames = 0;
    private int width = 0;
    private int height = 0;
    private int videoWidth = 0;
    private int videoHeight = 0;
    private int orien = 0;
    private int fps = 0;
    private boolean isMix = false;
    private JSONObject jsonConfig;

    boolean parse(JSONObject json) {
        JSONObject info = json.optJSONObject("info");
        if (info == null) {
            return false;
        }
        jsonConfig = json;
        version = info.optInt("v", 2);
        totalFrames = info.optInt("f", 0);
        width = info.optInt("w", 0);
        height = info.optInt("h", 0);
        videoWidth = info.optInt("videoW", 0);
        videoHeight = info.optInt("videoH", 0);
        orien = info.optInt("orien", 0);
        fps = info.optInt("fps", 0);
        // This stub reads no alpha or RGB frame rectangles ("aFrame", "rgbFrame") from info,
        // unlike VAP's AnimConfig, which keeps them to locate the alpha-packed halves of each
        // frame.
        isMix = info.optInt("isVapx", 0) == 1;
        return true;
    }

    public int getVersion() {
        return version;
    }

    public int getTotalFrames() {
        return totalFrames;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getOrien() {
        return orien;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

    public boolean isMix() {
        return isMix;
    }

    public JSONObject getJsonConfig() {
        return jsonConfig;
    }
}
