package rtc;

/**
 * Receives the recorded microphone audio while registered with
 * LiveRoomManager.setAudioFrameObserver.
 */
public interface AudioFrameCallback {
    void onCallback(AudioFrameBuffer audioFrame);
}
