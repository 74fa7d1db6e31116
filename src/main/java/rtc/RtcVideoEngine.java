package rtc;

import android.view.ViewGroup;

/**
 * Video side of an RTC engine: preview, publish, remote views and the PK media relay. Every method
 * except setCameraAutoFocusFaceMode returns the engine's result code, which callers must check.
 */
public interface RtcVideoEngine {
    int stopChannelMediaRelay();

    int startLiveRoom(String roomName, int userId, boolean publishLocalAudio, boolean publishLocalVideo, boolean isFrontCamera);

    int setupRemoteVideoAndPull(ViewGroup remoteView, int remoteUid, boolean isRemote, boolean isMute);

    int setupRemoteVideo(ViewGroup remoteView, int remoteUid);

    int startPreview(ViewGroup localView, boolean pushLocalVideo, boolean pushLocalAudio, boolean isFrontCamera, boolean isOpenBeautify);

    int startLivePk(String channelSrc, String tokenSrc, int srcId, String channelDest, String tokenDest, int desId);

    int stopPreview();

    int joinLiveRoom(String roomName, int userId, int profile, int role, boolean autoSubscribeAudio, boolean autoSubscribeVideo);

    int muteLocalAudio(boolean muted);

    int startPreviewWithView(ViewGroup localView, boolean isFrontCamera);

    int muteLocalVideo(boolean muted);

    int startPreviewPK(ViewGroup localPKView, boolean pushLocalVideo, boolean pushLocalAudio, boolean isFrontCamera, boolean isOpenBeautify, boolean isHideLocalView);

    int setupRemoteVideoPK(ViewGroup remoteView, int remoteUid, boolean isRemote, boolean isMute);

    void setCameraAutoFocusFaceMode(boolean enabled);
}
