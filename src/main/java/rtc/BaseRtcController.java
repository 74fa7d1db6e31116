package rtc;

import android.content.Context;

import io.agora.rtc.RtcEngine;

/**
 * An RTC engine as LiveRoomManager drives it: set up with setParameters and initEngine, then
 * joined, published and mixed through these calls; engine events go to the RtcEventListener.
 * AgoraRoomController is the implementation.
 */
public abstract class BaseRtcController implements RtcConnection, RtcVideoEngine {

    public abstract void setParameters(Context context, RoomConfig roomConfig);

    public abstract void initEngine();

    public abstract void setEventListener(RtcEventListener listener);

    public abstract RtcEngine getRtcEngine();

    public abstract void setClientRole(int role);

    public abstract int switchCamera(boolean isFrontCamera);

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int muteAllRemoteVideo(boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean stop);

    public abstract int muteRemoteAudioStream(int uid, boolean muted);

    public abstract int adjustRecordingVolume(int volume);

    public abstract boolean enableInEarMonitoring(boolean enabled);

    public abstract void setInEarMonitoringVolume(int volume);

    public abstract void setLocalVoiceChanger(int voiceChanger);

    public abstract void setLocalVoiceReverb(int voiceReverb);

    // background music
    public abstract boolean startAudioMixing(String path, int cycle, boolean isLocalPlay, int publishSecond);

    public abstract boolean pauseAudioMixing();

    public abstract boolean resumeAudioMixing();

    public abstract boolean stopAudioMixing();

    public abstract int setAudioMixingPosition(int pos);

    public abstract int getAudioMixingCurrentPosition();

    public abstract int getAudioMixingDuration();

    public abstract boolean adjustAudioMixingVolume(int volume);

    public abstract boolean adjustAudioMixingPlayoutVolume(int volume);

    public abstract boolean adjustAudioMixingPublishVolume(int volume);

    /**
     * Leaves the channel; the engine itself is kept for the next room.
     */
    @Override
    public void destroy() {
        leaveRoom();
    }
}
