package rtc;

import android.view.ViewGroup;

/**
 * Every method except setVideoEnabled returns an int, so results reach callers only as codes that
 * they must check.
 */
public interface RtcVideoEngine {
    int getConnectionState();

    int startCall(String token, int uid, boolean autoSubAllAudio, boolean muteLocal, boolean videoOnly);

    int setupRemoteStream(ViewGroup container, int uid, boolean on, boolean pushExternal);

    int setupRemoteVideo(ViewGroup container, int uid);

    int setupLocalVideo(ViewGroup container, boolean loginOther, boolean forceBiggest, boolean push, boolean voiceVideo);

    int sendMessage(String channel, String message, int uid, String roomType, String methodName, int mediaType);

    int getSdkVersion();

    int startRecording(String filePath, int audioOn, int w, int h, boolean arg, boolean top);

    int muteLocalAudio(boolean mute);

    int startPreview(ViewGroup container, boolean push);

    int muteLocalVideo(boolean mute);

    int setupVideoView(ViewGroup remoteContainer, boolean flip, boolean loginOther, boolean push, boolean top, boolean visible);

    int updateRemoteView(ViewGroup remoteContainer, int peerUid, boolean loginOther, boolean push);

    void setVideoEnabled(boolean enabled);
}
