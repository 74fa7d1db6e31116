/*
 * Puts one real-time audio/video engine behind a process-wide singleton. initEngine picks the
 * engine from PlatformConfig's platform string, gives it a RoomConfig and attaches an event
 * listener, and most other methods forward to that shared static engine. Most forwarding methods
 * first check that an engine exists; without one they return -1, 0 or false, or do nothing.
 * Recorded audio is exposed by registering a single AudioFrameForwarder on the underlying
 * RtcEngine, which hands each recorded frame to an AudioFrameCallback. Registration and removal of
 * that observer go through AsyncCallWrapper.executeInSerial. initEngine has to come first, because
 * no engine exists before it.
 */
package app.live;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import app.rtc.AgoraRoomController;
import io.agora.rtc.AudioFrame;
import io.agora.rtc.IAudioFrameObserver;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.audio.AudioParams;
import rtc.AudioFrameCallback;
import rtc.RtcEventListener;
import rtc.RtcVideoEngine;
import rtc.BaseRtcController;
import rtc.AudioFrameBuffer;
import rtc.RoomConfig;

import tech.sud.mgp.SudMGPWrapper.utils.AsyncCallWrapper;

/**
 * 音视频控制类
 */
public class LiveRoomManager {

    /**
     * The one instance, created with the class (the constructor does nothing else); Kotlin callers
     * read it as LiveRoomManager.instance.
     */
    public static final LiveRoomManager instance = new LiveRoomManager();

    /**
     * Log tag used only by joinAudioRoom; the other methods log under fixed tags.
     */
    private final String tag = LiveRoomManager.class.getSimpleName();

    /**
     * Static engine shared by every call. It stays null until initEngine sees the platform
     * "agora", and it is replaced only when it is not already an AgoraRoomController.
     */
    private static BaseRtcController sdkEngine;

    /**
     * Config handed to the engine. The three-argument initEngine stores the caller's own object
     * here, so the two-argument initEngine later writes engineType into that same object.
     */
    private RoomConfig roomConfig = new RoomConfig();

    /**
     * Only stored and read back; within this class it appears only in setClientRole's log line.
     */
    private int roomType;

    /**
     * Created on the first successful registration and kept afterwards. Unregistering only clears
     * its callback, so a later registration reuses the same forwarder.
     */
    private AudioFrameForwarder audioFrameObserver;


    private LiveRoomManager() {
    }

    public static LiveRoomManager getInstance() {
        return instance;
    }

    /**
     * Only "agora" creates an engine; any other platform value keeps whatever engine already
     * exists. PlatformConfig.setPlatform must run first, because a switch on a null string throws
     * NullPointerException.
     */
    public LiveRoomManager initEngine(Context context, RoomConfig config, RtcEventListener rtcEventListener) {
        this.roomConfig = config;
        String platform = PlatformConfig.getPlatform();
        switch (platform) {
            case "agora":
                if (sdkEngine == null || !(sdkEngine instanceof AgoraRoomController)) {
                    synchronized (LiveRoomManager.class) {
                        if (sdkEngine == null || !(sdkEngine instanceof AgoraRoomController)) {
                            sdkEngine = new AgoraRoomController();
                        }
                    }
                }
                break;
            case "tecent":
                break;
            case "zego":
                break;
            default:
                break;
        }
        // This block runs on every call, so calling initEngine again re-applies the config and
        // re-initialises an existing engine. The listener is attached only when the engine is an
        // AgoraRoomController.
        if (sdkEngine != null) {
            sdkEngine.setParameters(context, roomConfig);
            sdkEngine.initEngine();
            if (sdkEngine instanceof AgoraRoomController) {
                sdkEngine.setEventListener(rtcEventListener);
            }
        }
        return this;
    }


    /**
     * Same as initEngine(context, listener): the engine for the app, with the previous config.
     */
    public LiveRoomManager init(Context context, RtcEventListener rtcEventListener) {
        return initEngine(context, rtcEventListener);
    }

    /**
     * Forces engineType to 1 on the stored config before initialising. With no earlier
     * three-argument call, that config is the default RoomConfig created with the manager.
     */
    public LiveRoomManager initEngine(Context context, RtcEventListener rtcEventListener) {
        roomConfig.engineType = 1;
        return initEngine(context, roomConfig, rtcEventListener);
    }


    /**
     * Clears the forwarder's callback before detaching it, so a frame that still reaches
     * onRecordFrame finds no callback. Does nothing when getRtcEngine returns null.
     */
    private void unregisterAudioObserver() {
        RtcEngine rtcEngine = getRtcEngine();
        if (rtcEngine != null) {
            if (audioFrameObserver != null) {
                audioFrameObserver.setCallback(null);
            }
            rtcEngine.registerAudioFrameObserver(null);
        }
    }


    /**
     * One forwarder serves every registration, and only its callback is swapped. With no
     * RtcEngine, the callback is neither stored nor registered.
     */
    private void registerAudioObserver(AudioFrameCallback callback) {
        RtcEngine rtcEngine = getRtcEngine();
        if (rtcEngine != null) {
            if (audioFrameObserver == null) {
                audioFrameObserver = new AudioFrameForwarder();
            }
            audioFrameObserver.setCallback(callback);
            rtcEngine.registerAudioFrameObserver(audioFrameObserver);
        }
    }

    public LiveRoomManager setClientRole(int role) {
        // Logs the requested role together with the stored roomType before forwarding.
        LiveLog.log("RoomVideoLive", "FSAudioManager---setClientRole----role:" + role + ",getRoomType():" + getRoomType());
        if (sdkEngine != null) {
            sdkEngine.setClientRole(role);
        }
        return this;
    }

    /**
     * Returns the engine's enableInEarMonitoring result for the flag, or false when there is no
     * engine.
     */
    public boolean setSpeakerphoneEnabled(boolean enabled) {
        if (sdkEngine != null) {
            return sdkEngine.enableInEarMonitoring(enabled);
        }
        return false;
    }

    /**
     * Forwards the volume to the engine's setInEarMonitoringVolume.
     */
    public void setPlayoutVolume(int volume) {
        if (sdkEngine != null) {
            sdkEngine.setInEarMonitoringVolume(volume);
        }
    }


    /**
     * Passes the value straight to the engine's setLocalVoiceReverb.
     */
    public void setVideoProfile(int value) {
        sdkEngine.setLocalVoiceReverb(value);
    }


    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }


    public int getRoomType() {
        return roomType;
    }


    /**
     * Forwards to the engine's setupRemoteVideo with the given group and uid.
     */
    public LiveRoomManager setupLocalVideo(ViewGroup viewGroup, int uid) {
        if (sdkEngine != null) {
            sdkEngine.setupRemoteVideo(viewGroup, uid);
        }
        return this;
    }


    public LiveRoomManager setupRemoteVideo(ViewGroup videoGroup, int uid, boolean offLayer, boolean isLayer) {
        if (sdkEngine != null) {
            sdkEngine.setupRemoteVideoPK(videoGroup, uid, offLayer, isLayer);
        }
        return this;
    }


    public LiveRoomManager setupVideoCanvas(ViewGroup mVideoGroup, int uid, boolean isOn, boolean isView) {
        if (sdkEngine != null) {
            sdkEngine.setupRemoteVideoAndPull(mVideoGroup, uid, isOn, isView);
        }
        return this;
    }


    /**
     * -1 means there is no engine; any other value is the engine's own result code.
     */
    public int muteRemoteAudio(int userId, boolean muted) {
        if (sdkEngine != null) {
            LiveLog.log("RoomVideoLive", "soundOne--userId:" + userId + "，muted:" + muted);
            return sdkEngine.muteRemoteAudioStream(userId, muted);
        }
        return -1;
    }

    /**
     * Returns the engine's startAudioMixing result for these arguments; the engine's joinRoom is
     * not called here.
     */
    public boolean joinRoomWithResult(String rtcToken, int userId, boolean isPublishAudio, int isAutoSubscribe) {
        if (sdkEngine != null) {
            return sdkEngine.startAudioMixing(rtcToken, userId, isPublishAudio, isAutoSubscribe);
        }
        return false;
    }

    /**
     * Discards the join code; joinAudioRoom logs it.
     */
    public LiveRoomManager joinRoom(String rtcToken, int userId, boolean isPublishAudio, int isAutoSubscribe) {
        joinAudioRoom(rtcToken, userId, isPublishAudio, isAutoSubscribe);
        return this;
    }


    private int joinAudioRoom(String rtcToken, int userId, boolean isPublishAudio, int isAutoSubscribe) {
        if (sdkEngine != null) {
            int code = sdkEngine.joinRoom(rtcToken, userId, isPublishAudio, isAutoSubscribe);
            Log.e(tag, "joinRoom~~~roomName _" + rtcToken + "~~~ join code_" + code);
            return code;
        }
        return -1;
    }


    /**
     * Returns the engine's code and logs every argument; -1 means there is no engine.
     */
    public int startLivePk(String localRoomName, String localToken, int localUid, String remoteRoomName, String remoteToken, int remoteUid) {
        if (sdkEngine != null) {
            int code = sdkEngine.startLivePk(localRoomName, localToken, localUid, remoteRoomName, remoteToken, remoteUid);
            Log.e("VideoLivePK", "startLivePk---localRoomName:" + localRoomName + ",localToken:" + localToken + ",localUid:" + localUid + ",remoteRoomName:" + remoteRoomName + ",remoteToken:" + remoteToken + ",remoteUid:" + remoteUid);
            return code;
        }
        return -1;
    }


    /**
     * Face auto-focus is switched on after the preview call, whatever code that call returned.
     */
    public LiveRoomManager startPreview(ViewGroup mVideoGroup, boolean cameraDirection) {
        if (sdkEngine != null) {
            int code = sdkEngine.startPreviewWithView(mVideoGroup, cameraDirection);
            sdkEngine.setCameraAutoFocusFaceMode(true);
            Log.e("RoomVideoLive", "startPreView----code:" + code);
        }
        return this;
    }


    /**
     * The one preview code is logged twice; no separate push result exists.
     */
    public LiveRoomManager startPreviewAndPush(ViewGroup mVideoGroup, boolean cameraDirection, boolean isPushStream, boolean isResetPlayer, boolean isAudioStart) {
        if (sdkEngine != null) {
            int code = sdkEngine.startPreview(mVideoGroup, cameraDirection, isPushStream, isResetPlayer, isAudioStart);
            sdkEngine.setCameraAutoFocusFaceMode(true);
            Log.e("RoomVideoLive", "startPreView----code:" + code + "，pushLocalVideo:" + code);
        }
        return this;
    }


    public LiveRoomManager openLocalVideo(ViewGroup mVideoGroup, boolean isPrepare, boolean isPushStream, boolean isResetPlayer, boolean isAudioStart, boolean displayMode) {
        if (sdkEngine != null) {
            int code = sdkEngine.startPreviewPK(mVideoGroup, isPrepare, isPushStream, isResetPlayer, isAudioStart, displayMode);
            sdkEngine.setCameraAutoFocusFaceMode(true);
            Log.e("RoomVideoLive", "startPreviewPK----code:" + code + "，pushLocalVideo:" + code);
        }
        return this;
    }

    /**
     * 以观众身份（角色 2）加入直播间
     */
    public void joinAsAudience(String rtcToken, int userId, int isAutoSubscribe, boolean hasAudio, boolean hasVideo) {
        // Passes isAutoSubscribe as joinLiveRoom's userRole argument and the constant 2 as its
        // displayMode argument.
        joinLiveRoom(rtcToken, userId, isAutoSubscribe, 2, hasAudio, hasVideo);
    }


    public void startVideoLive(String rtcToken, int userId, boolean hasAudio, boolean hasVideo, boolean isAutoSubscribe) {
        // The join code is logged both here and in joinVideoLiveRoom, and is not returned.
        int code = joinVideoLiveRoom(rtcToken, userId, hasAudio, hasVideo, isAutoSubscribe);
        Log.e("RoomVideoLive", "startVideoLive~~~roomName _" + rtcToken + "~~~ join code_" + code);
    }


    private int joinVideoLiveRoom(String rtcToken, int userId, boolean hasAudio, boolean hasVideo, boolean isAutoSubscribe) {
        if (sdkEngine != null) {
            // Calls the join through the controller's RtcVideoEngine type.
            RtcVideoEngine videoSdk = sdkEngine;
            int code = videoSdk.startLiveRoom(rtcToken, userId, hasAudio, hasVideo, isAutoSubscribe);
            Log.e("RoomVideoLive", "startVideoLive~~~roomName _" + rtcToken + "~~~ join code_" + code);
            return code;
        }
        return -1;
    }

    private int joinLiveRoom(String rtcToken, int userId, int userRole, int displayMode, boolean hasAudio, boolean hasVideo) {
        if (sdkEngine != null) {
            RtcVideoEngine videoSdk = sdkEngine;
            int code = videoSdk.joinLiveRoom(rtcToken, userId, userRole, displayMode, hasAudio, hasVideo);
            Log.e("RoomVideoLive", "joinLiveRoom--roomName:" + rtcToken + ",code:" + code + ",userRole:" + userRole + ",autoSubscribeAudio:" + hasAudio + ",autoSubscribeVideo:" + hasVideo);
            return code;
        }
        return -1;
    }

    /**
     * Mutes by setting the recording volume to 0 and unmutes by restoring it to 100, rather than
     * stopping the local stream.
     */
    public int muteLocalAudio(boolean muted) {
        if (sdkEngine != null) {
            LiveLog.log("RoomVideoLive", "mute--muted:" + muted);
            if (muted) {
                return sdkEngine.adjustRecordingVolume(0);
            }
            return sdkEngine.adjustRecordingVolume(100);
        }
        return -1;
    }


    /**
     * Returns the engine's pauseAudioMixing result, or false when there is no engine.
     */
    public boolean isInLive() {
        if (sdkEngine != null) {
            return sdkEngine.pauseAudioMixing();
        }
        return false;
    }


    public void leaveRoom() {
        if (sdkEngine != null) {
            sdkEngine.leaveRoom();
        }
    }

    public void stopPreview() {
        if (sdkEngine != null) {
            Log.e("RoomVideoLive", "stopPreview~~~code:" + sdkEngine.stopPreview());
        }
    }


    /**
     * Returns the engine's stopAudioMixing result, or false when there is no engine.
     */
    public boolean isPushing() {
        if (sdkEngine != null) {
            return sdkEngine.stopAudioMixing();
        }
        return false;
    }

    /**
     * Returns the engine's setAudioMixingPosition result for the uid, or 0 when there is no
     * engine.
     */
    public int getRemoteAudioVolume(int uid) {
        if (sdkEngine != null) {
            return sdkEngine.setAudioMixingPosition(uid);
        }
        return 0;
    }


    /**
     * Runs registerAudioObserver through AsyncCallWrapper.executeInSerial instead of directly.
     * removeAudioFrameObserver goes through the same call.
     */
    public void setAudioFrameObserver(AudioFrameCallback audioObserver) {
        AsyncCallWrapper.getInstance().executeInSerial(() -> registerAudioObserver(audioObserver));
    }


    public void unregisterAudioObserverAsync() {
        removeAudioFrameObserver();
    }

    public void removeAudioFrameObserver() {
        AsyncCallWrapper.getInstance().executeInSerial(() -> unregisterAudioObserver());
    }


    public void setEnableLocalVideo(boolean enable) {
        enableLocalVideo(enable);
    }

    public void enableLocalVideo(boolean enable) {
        if (sdkEngine != null) {
            Log.e("RoomVideoLive", "enableLocalVideo~~~enable:" + enable + ",code:" + sdkEngine.enableLocalVideo(enable));
        }
    }


    public int setPullAudioStreams(boolean isPull) {
        return pullAudioStreams(isPull);
    }

    /**
     * The flag is inverted: isPull true unmutes all remote audio, and false mutes it.
     */
    public int pullAudioStreams(boolean isPull) {
        if (sdkEngine != null) {
            LiveLog.log("RoomVideoLive", "pullAudioStreams--isPull:" + isPull);
            return sdkEngine.muteAllRemoteAudioStreams(!isPull);
        }
        return -1;
    }


    /**
     * The flag is inverted in the same way for all remote video.
     */
    public int pullVideoStreams(boolean isPull) {
        if (sdkEngine != null) {
            LiveLog.log("RoomVideoLive", "pullVideoStreams--isPull:" + isPull);
            return sdkEngine.muteAllRemoteVideo(!isPull);
        }
        return -1;
    }


    public int setMuteAudioStream(boolean flag) {
        return muteAudioStream(flag);
    }

    /**
     * flag true means publish, because the engine receives !flag as its mute value.
     */
    public int muteAudioStream(boolean flag) {
        if (sdkEngine != null) {
            return sdkEngine.muteLocalAudio(!flag);
        }
        return -1;
    }


    /**
     * Same inversion as muteAudioStream, applied to local video.
     */
    public int muteVideoStream(boolean flag) {
        if (sdkEngine != null) {
            return sdkEngine.muteLocalVideo(!flag);
        }
        return -1;
    }

    /**
     * Returns the engine's resumeAudioMixing result, or false when there is no engine.
     */
    public boolean isAudioRecording() {
        if (sdkEngine != null) {
            return sdkEngine.resumeAudioMixing();
        }
        return false;
    }


    /**
     * Logs the code from the engine's stopChannelMediaRelay.
     */
    public void stopLivePk() {
        if (sdkEngine != null) {
            Log.e("RoomVideoLive", "stopLivePk~~~code:" + sdkEngine.stopChannelMediaRelay());
        }
    }

    public int switchCamera(boolean isFrontCamera) {
        if (sdkEngine != null) {
            Log.e("RoomVideoLive", "switchCamera~~~");
            return sdkEngine.switchCamera(isFrontCamera);
        }
        return -1;
    }

    /**
     * Returns the engine's getAudioMixingCurrentPosition, or 0 when there is no engine.
     */
    public int getCapturedVolume() {
        if (sdkEngine != null) {
            return sdkEngine.getAudioMixingCurrentPosition();
        }
        return 0;
    }


    /**
     * Returns the engine's adjustAudioMixingPublishVolume result for userId, or false when there
     * is no engine.
     */
    public boolean isRemoteAudioEnabled(int userId) {
        if (sdkEngine != null) {
            return sdkEngine.adjustAudioMixingPublishVolume(userId);
        }
        return false;
    }


    /**
     * Music volume for the room and for the player (while the music is on).
     */
    public boolean isRemoteVideoMuted(int volume) {
        if (sdkEngine != null) {
            return sdkEngine.adjustAudioMixingVolume(volume);
        }
        return false;
    }


    /**
     * Music volume for the player only.
     */
    public boolean isRemoteAudioMuted(int volume) {
        if (sdkEngine != null) {
            return sdkEngine.adjustAudioMixingPlayoutVolume(volume);
        }
        return false;
    }

    /**
     * Passes the id to the engine's setLocalVoiceChanger.
     */
    public void setAudioVolume(int streamId) {
        sdkEngine.setLocalVoiceChanger(streamId);
    }


    /**
     * Returns the engine's getAudioMixingDuration, or 0 when there is no engine.
     */
    public int getPlayedVolume() {
        if (sdkEngine != null) {
            return sdkEngine.getAudioMixingDuration();
        }
        return 0;
    }

    /**
     * Returns null when there is no engine, and the audio observer helpers then skip their work.
     */
    public RtcEngine getRtcEngine() {
        if (sdkEngine != null) {
            return sdkEngine.getRtcEngine();
        }
        return null;
    }

    /**
     * 把采集到的录音数据转发给回调
     */
    private static class AudioFrameForwarder implements IAudioFrameObserver {


        /**
         * Read once per frame in onRecordFrame, and set to null by unregisterAudioObserver.
         */
        private AudioFrameCallback callback;


        public void setCallback(AudioFrameCallback callback) {
            this.callback = callback;
        }

        @Override
        public boolean onRecordFrame(AudioFrame audioFrame) {
            // The field is copied to a local, so a setCallback(null) between the null check and
            // the call cannot turn into a NullPointerException.
            AudioFrameCallback currentCallback = callback;
            if (currentCallback != null && audioFrame != null) {
                // The buffer wraps the frame's own samples object rather than a copy. Its length
                // is what remaining() reports before the callback runs.
                AudioFrameBuffer buffer = new AudioFrameBuffer();
                buffer.buffer = audioFrame.samples;
                buffer.length = buffer.buffer.remaining();
                currentCallback.onCallback(buffer);
            }
            // Returns true for every frame, whether or not a callback is set.
            return true;
        }

        @Override
        public boolean onPlaybackFrame(AudioFrame audioFrame) {
            // Only recorded audio is observed: the playback and mixed hooks return false, and
            // their parameter methods return null.
            return false;
        }

        @Override
        public boolean onPlaybackFrameBeforeMixing(AudioFrame audioFrame, int channelId) {
            return false;
        }

        @Override
        public boolean onPlaybackFrameBeforeMixingEx(AudioFrame audioFrame, int channelId, String s) {
            return false;
        }

        @Override
        public boolean onMixedFrame(AudioFrame audioFrame) {
            return false;
        }

        @Override
        public boolean isMultipleChannelFrameWanted() {
            return false;
        }

        @Override
        public int getObservedAudioFramePosition() {
            // 设置获取音频数据的回调位置
            return 2;
        }

        /**
         * The arguments are Agora's sample rate, channel count, mode and samples per call. 16000 /
         * 100 = 160 samples per callback, which is one hundredth of a second of mono audio at that
         * rate.
         */
        @Override
        public AudioParams getRecordAudioParams() {
            // 设置录制数据格式参数
            return new AudioParams(16000, 1, 0, (16000 / 100));
        }

        @Override
        public AudioParams getPlaybackAudioParams() {
            return null;
        }

        @Override
        public AudioParams getMixedAudioParams() {
            return null;
        }

    }
}
