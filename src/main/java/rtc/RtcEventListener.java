/*
 * Extends RtcEventHandler with remote media state, publish state, first-frame, volume, stream
 * message, mixing, audio route and media relay events. Every new hook is abstract except
 * onAudioQuality and onFirstLocalAudioFramePublished. A concrete listener therefore implements all
 * of these plus the four abstract handler callbacks.
 */
package rtc;

import app.live.AudioFrameInfo;

public abstract class RtcEventListener extends RtcEventHandler {

    public abstract void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    public abstract void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed);

    public abstract void onVideoPublishStateChanged(String channel, int oldState, int newState);

    public abstract void onAudioPublishStateChanged(String channel, int oldState, int newState);

    public abstract void onFirstRemoteVideoDecoded(int uid);

    public abstract void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);


    /**
     * Delivers an array of AudioFrameInfo entries together with one total volume value.
     */
    public abstract void onAudioVolumeIndication(AudioFrameInfo[] speakers, int totalVolume);

    /**
     * The payload arrives as raw bytes, and the implementation does its own decoding.
     */
    public abstract void onStreamMessage(int uid, int streamId, byte[] data);

    public abstract void onUserMuteVideo(int uid, boolean muted);

    public abstract void onAudioMixingStateChanged(int state, int errorCode);

    public abstract void onAudioMixingFinished();

    public abstract void onAudioRouteChanged(int routing);

    public abstract void onChannelMediaRelayStateChanged(int state, int code);

    public abstract void onChannelMediaRelayEvent(int code);

    /**
     * It is empty by default; delay and lost are shorts, unlike the int parameters elsewhere.
     */
    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    public void onFirstLocalAudioFramePublished() {
    }
}
