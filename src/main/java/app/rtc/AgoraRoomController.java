/*
 * Wraps one Agora RtcEngine for live rooms: it creates and tunes the engine, joins channels as
 * host or audience, wires local and remote video into view containers, drives audio mixing and
 * voice effects, and relays media between channels. The only shared state is the rtcEngine field
 * plus the context, volume and profile values that setParameters stores for initEngine to use. The
 * order of calls is setEventListener and setParameters, then initEngine, then the preview, join
 * and remote-video methods. Engine callbacks flow through eventHandler, are logged, and are
 * forwarded to the listener when one is set. Most control methods return the engine's own status
 * code, or map it to a boolean where 0 means success.
 */
package app.rtc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.sysadex.videolibrary.R;

import app.live.AudioConfig;
import app.live.AudioFrameInfo;
import app.live.LiveRoomManager;

import rtc.BaseRtcController;

import rtc.RoomConfig;

import com.fenmelor.util.StorageUtil;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import rtc.RtcEventListener;

import app.live.LiveLog;

import java.io.File;

/**
 * Guarded methods report -1, false or 0 while rtcEngine is null; the others use the engine
 * directly, so they must run only after initEngine has succeeded.
 */
public class AgoraRoomController extends BaseRtcController {
    /**
     * Stays null until initEngine runs; it is created once per initEngine call and shared by every
     * method below.
     */
    private RtcEngine rtcEngine;
    private final String tag = AgoraRoomController.class.getSimpleName();
    private Context context;
    /**
     * Used by initEngine for both playback signal volume and mixing playout volume; it stays 0
     * unless setParameters supplies a value other than -1.
     */
    private int volume;
    private RtcEventListener listener;
    /**
     * Passed to setChannelProfile in initEngine, so it only takes effect if set before that call.
     */
    private int profile;
    /**
     * The engine invokes this handler for every channel event. Callbacks that reach the listener
     * are dropped, after logging, while no listener is set, so setEventListener should run before
     * initEngine or joining.
     */
    private IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onRemoteAudioStateChanged(int uid, int state, int error, int elapsed) {
            LiveLog.log("RoomVideoLive","远端音频状态发生改变回调--uid:"+uid+",state:"+state+",reason:"+error);
            if (listener != null) {
                listener.onRemoteAudioStateChanged(uid,state,error,elapsed);
            }
        }


        @Override
        public void onActiveSpeaker(int uid) {
            LiveLog.log("RoomVideoLive","当前最活跃的用户--uid:"+uid);
        }

        @Override
        public void onAudioMixingFinished() {
            Log.e(tag,"onAudioMixingFinished()");
            if (listener != null) {
                listener.onAudioMixingFinished();
            }
        }
        /**
         * 音量回调
         * uid 说话者的用户 ID。
         * volume 说话者的音量
         */
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // The output array has the same length and order as speakers, so index i in the
            // listener's array describes speakers[i].
            AudioFrameInfo[] audioFrameInfos = new AudioFrameInfo[speakers.length];
            for(int i = 0; i < speakers.length ; ++i){
                AudioFrameInfo audioFrameInfo = new AudioFrameInfo();
                // Listeners must read timestamp as the uid and sampleCount as the volume; for
                // example, a speaker with uid 1001 at volume 120 arrives as timestamp 1001,
                // sampleCount 120.
                audioFrameInfo.timestamp = speakers[i].uid; // 将uid 存这里
                audioFrameInfo.sampleCount = speakers[i].volume; // 音量存这
                audioFrameInfos[i] = audioFrameInfo;
            }
            if (listener != null) {
                listener.onAudioVolumeIndication(audioFrameInfos,totalVolume);
            }
        }

        @Override
        public void onLocalVoicePitchInHz(int frequency) {
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            LiveLog.log("RoomVideoLive","加入频道成功--uid:"+uid+", channel:"+channel+", elapsed:"+elapsed);
            if (listener != null) {
                // The listener is told only the channel and uid; elapsed is logged here but not
                // passed on.
                listener.onJoinRoomSuccess(channel,uid);
            }
        }

        @Override
        public void onError(final int err) {

            LiveLog.log("RoomVideoLive","onError--err:"+err);
            Log.e(tag,"error code = " + err);
            // Errors go through notifyError, so an error raised before a listener is attached is
            // logged here and then lost.
            notifyError(err);
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            LiveLog.log("RoomVideoLive","远端用户（通信场景）/主播（直播场景）离开当前频道回调--uid:"+uid+", reason:"+reason);
            if (listener != null) {
                listener.onUserOffline(uid,reason);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            LiveLog.log("RoomVideoLive","退出频道");
            // Only the session's total duration is passed on; the other fields of stats are not
            // used.
            int totalDuration = stats.totalDuration;
            Log.e(tag,"totalDuration ::" + totalDuration);
            if (listener != null) {
                listener.onLeaveRoomSuccess(totalDuration);
            }
        }

        @Override
        public void onFirstLocalAudioFramePublished(int elapsed) {
            LiveLog.log("RoomVideoLive","已发布本地音频首帧回调");
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            LiveLog.log("RoomVideoLive","已显示远端视频首帧回调。 第一帧远端视频显示在视图上----uid:"+uid);
            if (listener != null) {
                listener.onFirstRemoteVideoFrame(uid,width,height,elapsed);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            LiveLog.log("RoomVideoLive","远端用户取消或恢复发布视频流----uid:"+uid+"，muted:"+muted);
            if (listener != null) {
                listener.onUserMuteVideo(uid,muted);
            }
        }

        @Override
        public void onUserMuteAudio(int uid, boolean muted) {
            LiveLog.log("RoomVideoLive","远端用户取消或恢复发布音频流----uid:"+uid+"，muted:"+muted);
        }

        @Override
        public void onUserEnableLocalVideo(int uid, boolean enabled) {
            LiveLog.log("RoomVideoLive","远端用户本地视频采集回调----uid:"+uid+"，enabled:"+enabled);
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            LiveLog.log("RoomVideoLive","onUserJoined--uid:"+uid);
            if (listener != null) {
                listener.onUserJoined(uid,elapsed);
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            LiveLog.log("RoomVideoLive","网络连接状态已改变回调--state:"+state+",reason:"+reason);
        }


        /**
         *1：主播
         *2：观众
         */
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            LiveLog.log("RoomVideoLive","onClientRoleChanged--oldRole:"+oldRole+"，newRole:"+newRole);
            Log.e(tag," Client Role Changed , oldRole _"+oldRole+",newRole _"+newRole);
            if (listener != null) {
                listener.onClientRoleChanged(oldRole,newRole);
            }
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            LiveLog.log("RoomVideoLive","远端用户视频状态发生改变回调--uid:"+uid+",state:"+state+",reason:"+reason);
            if (listener != null) {
                listener.onRemoteVideoStateChanged(uid,state,reason,elapsed);
            }
        }

        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            LiveLog.log("RoomVideoLive","本地视频状态发生改变回调--localVideoState:"+localVideoState+",error:"+error);
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            LiveLog.log("RoomVideoLive","本地音频状态发生改变回调--state:"+state+",error:"+error);
            if (listener != null) {
                listener.onLocalAudioStateChanged(state,error);
            }
        }

        @Override
        public void onFirstLocalVideoFramePublished(int elapsed) {
            LiveLog.log("RoomVideoLive","已发布本地视频首帧回调");
        }

        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            LiveLog.log("RoomVideoLive","已显示本地视频首帧回调");
        }

        @Override
        public void onVideoSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapsed) {
            LiveLog.log("RoomVideoLive","视频订阅状态发生改变回调--channel:"+channel+",uid:"+uid+",oldState:"+oldState+",newState:"+newState);
        }

        @Override
        public void onAudioSubscribeStateChanged(String channel, int uid, int oldState, int newState, int elapsed) {
            LiveLog.log("RoomVideoLive","音频订阅状态发生改变回调--channel:"+channel+",uid:"+uid+",oldState:"+oldState+",newState:"+newState);
        }

        @Override
        public void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapsed) {
            LiveLog.log("RoomVideoLive","本地用户视频发布状态改变回调--channel:"+channel+",oldState:"+oldState+",newState:"+newState);
            if (listener != null) {
                listener.onVideoPublishStateChanged(channel,oldState,newState);
            }
        }

        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapsed) {
            LiveLog.log("RoomVideoLive","本地用户音频发布状态改变回调--channel:"+channel+",oldState:"+oldState+",newState:"+newState);
            if (listener != null) {
                listener.onAudioPublishStateChanged(channel,oldState,newState);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            LiveLog.log("RoomVideoLive","远端视频流第一帧开始解码--uid:"+uid);
            if (listener != null) {
                listener.onFirstRemoteVideoDecoded(uid);
            }
        }

        @Override
        public void onStreamMessage(int uid, int streamId, byte[] data) {
            Log.e(tag,"onStreamMessage, uid == " + uid + ", data:"+data);
            if (listener != null) {
                listener.onStreamMessage(uid, streamId, data);
            }
        }

        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            // Only defers to the base handler; local audio stats are not forwarded to the
            // listener.
            super.onLocalAudioStats(stats);
        }

        @Override
        public void onAudioRouteChanged(int routing) {
            Log.e(tag,"routing = " + routing);
            if (listener != null) {
                listener.onAudioRouteChanged(routing);
            }
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        }

        @Override
        public void onAudioQuality(int uid, int quality, short delay, short lost) {
            if (listener != null) {
                listener.onAudioQuality(uid,quality,delay,lost);
            }
        }

        @Override
        public void onAudioMixingStateChanged(int state, int errorCode) {
            // Calls the base handler first, then forwards the same state and error code unchanged.
            super.onAudioMixingStateChanged(state, errorCode);
            if (listener != null) {
                listener.onAudioMixingStateChanged(state,errorCode);
            }
        }

        @Override
        public void onChannelMediaRelayEvent(int code) {
            // Relay callbacks log under a separate tag from room events so that PK sessions
            // started by startLivePk can be traced on their own.
            LiveLog.log("VideoLivePK","跨频道媒体流转发事件回调--code:"+code);
            if (listener != null) {
                listener.onChannelMediaRelayEvent(code);
            }
        }


        @Override
        public void onChannelMediaRelayStateChanged(int state, int code) {
            LiveLog.log("VideoLivePK","跨频道媒体流转发状态发生改变回调--state:"+state+",code:"+code);
            if (listener != null) {
                listener.onChannelMediaRelayStateChanged(state,code);
            }
        }
    };
    /**
     * Shared by onError. Nothing is logged here when the listener is null, because the log line
     * sits inside the null check.
     */
    private void notifyError(int err) {
        if (listener != null) {
            Log.e(tag,"PiELog onError:"+err);
            listener.onError(err);
        }
    }

    /**
     * 设置美颜效果
     */
    private void setBeautyEffect(boolean isOpenBeautify) {
        // The numeric levels are fixed presets; the boolean only turns the effect on or off, so
        // every caller gets the same beauty settings.
        BeautyOptions beautyOptions = new BeautyOptions();
        beautyOptions.lighteningContrastLevel = 1;
        beautyOptions.rednessLevel = 0.17f;
        beautyOptions.sharpnessLevel = 0.32f;
        beautyOptions.smoothnessLevel = 0.49f;
        beautyOptions.lighteningLevel = 0.57f;
        rtcEngine.setBeautyEffectOptions(isOpenBeautify, beautyOptions);

    }
    /**
     * 设置视频参数
     */
    private void setVideoEncoderConfig(boolean isFrontCamera) {
        // Rebuilt from scratch on every call: only the mirror mode depends on the argument, and
        // every other field is fixed.
        VideoEncoderConfiguration config = new VideoEncoderConfiguration();
        config.orientationMode = VideoEncoderConfiguration.ORIENTATION_MODE.
                ORIENTATION_MODE_ADAPTIVE;
        config.minFrameRate = VideoEncoderConfiguration.FRAME_RATE.
                FRAME_RATE_FPS_15.getValue();
        config.dimensions = VideoEncoderConfiguration.VD_480x360;
        config.bitrate = 550;
        config.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.
                MAINTAIN_BALANCED;
        // Front camera selects mirror mode 1 and rear selects mode 2, so this must be called again
        // whenever the camera changes, as switchCamera does.
        config.mirrorMode = isFrontCamera ? 1 : 2;
        rtcEngine.setVideoEncoderConfiguration(config);
    }
    @Override
    public int muteAllRemoteVideo(boolean muted) {
        // Returns -1 before initEngine; otherwise it returns the engine's status code for muting
        // or unmuting all remote video.
        if (rtcEngine == null) {
            return -1;
        }
        return rtcEngine.muteAllRemoteVideoStreams(muted);
    }

    @Override
    public int muteLocalAudio(boolean muted){
        if (rtcEngine == null) {
            return -1;
        }
        return rtcEngine.muteLocalAudioStream(muted);
    }

    @Override
    public int muteLocalVideo(boolean muted) {
        if (rtcEngine == null) {
            return -1;
        }
        return rtcEngine.muteLocalVideoStream(muted);
    }


    @Override
    public boolean pauseAudioMixing() {
        if (rtcEngine != null) {
            // Maps the engine status to a boolean: code 0 gives true, and any other code or a null
            // engine gives false. The mixing methods below follow the same rule.
            return rtcEngine.pauseAudioMixing() == 0;
        }else {
            return false;
        }

    }

    @Override
    public boolean resumeAudioMixing() {
        if (rtcEngine != null) {
            return rtcEngine.resumeAudioMixing() == 0;
        }else {
            return false;
        }

    }

    @Override
    public boolean adjustAudioMixingPlayoutVolume(int volume) {
        if (rtcEngine != null) {
            return rtcEngine.adjustAudioMixingPlayoutVolume(volume) == 0;
        }else {
            return false;
        }
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        if (rtcEngine != null) {
          // Unlike the boolean methods, this returns the engine's raw code, and 0 when there is no
          // engine.
          return   rtcEngine.setAudioMixingPosition(pos);
        }else {
            return 0;
        }
    }

    @Override
    public boolean adjustAudioMixingVolume(int volume) {
        if (rtcEngine != null) {
            return rtcEngine.adjustAudioMixingVolume(volume) == 0;
        }else {
            return false;
        }
    }

    @Override
    public void setClientRole(int role) {
        if (rtcEngine == null) {
            return ;
        }
        // The result is only logged; callers get no feedback on whether the role change was
        // accepted.
        int code = rtcEngine.setClientRole(role);
        LiveLog.log("RoomVideoLive","setClientRole---code:"+code);
    }

    @Override
    public boolean enableInEarMonitoring(boolean enabled) {
        if (rtcEngine != null) {
           return rtcEngine.enableInEarMonitoring(enabled) == 0;
        }else {
            return false;
        }
    }

    @Override
    public void setInEarMonitoringVolume(int volume) {
        if (rtcEngine != null) {
            rtcEngine.setInEarMonitoringVolume(volume);
        }
    }

    @Override
    public void setEventListener(RtcEventListener listener) {
        // Replaces any earlier listener; passing null silences forwarding from every callback.
        this.listener = listener;
    }

    @Override
    public void setParameters(Context context, RoomConfig roomConfig) {
        // Context is stored even when roomConfig is null, and initEngine needs it to create the
        // engine.
        this.context = context;
        if (roomConfig != null) {
            // A field is overwritten only when the config's value is not -1. A -1 keeps the
            // current value. A null roomConfig leaves context as the only change.
            if (roomConfig.volume != -1) {
                this.volume = roomConfig.volume;
                Log.e(tag,"volume~~:"+volume);
            }
            if (roomConfig.profile != -1) {
                this.profile = roomConfig.profile;
                Log.e(tag,"profile~~:"+profile);

            }
        }
        Log.e(tag,"parameters ：：： " + roomConfig);
    }

    @Override
    public boolean startAudioMixing(String path, int cycle,
                                    boolean isLocalPlay, int publishSecond) {
        // A null or empty path, or a missing engine, returns false without touching the engine.
        if ((rtcEngine != null) && (path != null && !path.isEmpty())) {

            // The second argument is fixed to false, and isLocalPlay goes into the third position,
            // which the log labels as replace. cycle and publishSecond are passed through in that
            // order.
            int code = rtcEngine.startAudioMixing(path, false,
                    isLocalPlay, cycle,publishSecond);
            Log.e(tag,"startAudioMixing ~~~code : " + code +"/\nreplace = "+isLocalPlay);
            return code == 0;
        }
        return false;
    }

    @Override
    public boolean stopAudioMixing() {
        if (rtcEngine != null) {
            return rtcEngine.stopAudioMixing() == 0;
        }else {
            return false;
        }
    }
    @Override
    public void leaveRoom() {
        if (rtcEngine == null) {
            return ;
        }
        // The channel exit is confirmed later through onLeaveChannel, which forwards the session
        // duration to the listener.
        int code = rtcEngine.leaveChannel();
        Log.e(tag,"leaveChannel ~~~code _"+code);
    }

    @Override
    public int startLiveRoom(String roomName, int userId,
                              boolean publishLocalAudio,boolean publishLocalVideo, boolean isFrontCamera) {
        // Starts at -1, so a missing engine returns -1 without configuring anything.
        int joinResult = -1;
        if (rtcEngine == null) {
            return joinResult;
        }

        // The options decide whether local audio and video are published as soon as the join
        // completes.
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.publishLocalAudio = publishLocalAudio;
        options.publishLocalVideo = publishLocalVideo;

        // The camera direction has to be set before enableVideo and the join so that capture opens
        // on the requested side.
        rtcEngine.setCameraCapturerConfiguration(new CameraCapturerConfiguration
                (CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.
                        CAPTURER_OUTPUT_PREFERENCE_AUTO,isFrontCamera ?
                        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT: CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR));
        rtcEngine.enableVideo();
        rtcEngine.enableAudio();
        // Beauty is always switched on here, whatever the preview call chose.
        setBeautyEffect(true);

        // The token and optional info are null. The join is asynchronous: the returned code only
        // reports whether the request was accepted, and success arrives through
        // onJoinChannelSuccess.
        joinResult = rtcEngine.joinChannel(null, roomName, null, userId, options);
        LiveLog.log("RoomVideoLive","startLiveRoom---roomName:"+roomName+", uid:"+userId+", code :"+joinResult+",pushLocalVideo:"+publishLocalAudio+",pushLocalAudio:"+publishLocalVideo+",isFrontCamera:"+isFrontCamera);
        return joinResult;
    }

    @Override
    public int switchCamera(boolean isFrontCamera) {
        // The engine toggles the camera whatever the flag says; the flag only selects the mirror
        // mode applied on the next line.
        int code = rtcEngine.switchCamera();//前后置摄像头翻转
        setVideoEncoderConfig(isFrontCamera);
        return code;
    }



    /**
     * 摄像头
     */
    @Override
    public int startPreview(ViewGroup localView, boolean pushLocalVideo,
                             boolean pushLocalAudio, boolean isFrontCamera, boolean isOpenBeautify) {
        // This sets up capture direction, video, beauty, encoder settings and role 1 (host, per
        // the role note on onClientRoleChanged) before any rendering, so the preview starts with
        // the final configuration.
        rtcEngine.setCameraCapturerConfiguration(new CameraCapturerConfiguration
                (CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.
                        CAPTURER_OUTPUT_PREFERENCE_AUTO,isFrontCamera ?
                        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT: CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR));

        rtcEngine.enableVideo();
        rtcEngine.enableLocalVideo(true);
        setBeautyEffect(isOpenBeautify);
        setVideoEncoderConfig(isFrontCamera);
        // Switching to role 1 here means a later setupRemoteVideo, which sets role 2, reverses it.
        rtcEngine.setClientRole(1);
        LiveLog.log("RoomVideoLive","startPreView" +
                        "--pushLocalVideo:"+pushLocalVideo+
                        ",pushLocalAudio:"+pushLocalAudio+
                        ",isFrontCamera:"+isFrontCamera
                );
        //主动取消推送
        muteLocalVideo(!pushLocalVideo);
        LiveRoomManager.getInstance().muteLocalAudio(!pushLocalAudio);
        // The view with id live_surface_view is reused if it exists, so repeated previews in the
        // same container do not stack extra TextureViews; a reused view is made visible and raised
        // above its siblings.
        TextureView localSurface = localView.findViewById(R.id.live_surface_view);
        if (localSurface == null) {
            localSurface = RtcEngine.CreateTextureView(localView.getContext());
            localSurface.setId(R.id.live_surface_view);
            localView.addView(localSurface);
        }else {
            LiveLog.log("RoomVideoLive","startPreView" +
                    "---------bringToFront"
            );
            localSurface.setVisibility(View.VISIBLE);
            localSurface.bringToFront();
        }
        // Uid 0 marks the canvas as the local user's; RENDER_MODE_HIDDEN fills the view and crops
        // what does not fit.
        VideoCanvas videoCanvas = new VideoCanvas(localSurface, VideoCanvas.RENDER_MODE_HIDDEN,0);
        rtcEngine.setupLocalVideo(videoCanvas);
        // The canvas must be bound before startPreview so that the first frames have a view to
        // render into.
        return rtcEngine.startPreview();
    }

    @Override
    public int setupRemoteVideo(ViewGroup remoteView,int remoteUid) {
        // Uses a SurfaceView with id live_remote_view, reused on later calls in the same
        // container, which is separate from the local TextureView id.
        SurfaceView remoteSurface =  remoteView.findViewById(R.id.live_remote_view);
        if (remoteSurface == null) {
            remoteSurface = RtcEngine.CreateRendererView(remoteView.getContext());
            remoteSurface.setId(R.id.live_remote_view);
            remoteView.addView(remoteSurface);
        }else {
            LiveLog.log("RoomVideoLive","setupRemoteVideo" +
                            "-bringToFront"
            );
            remoteSurface.setVisibility(View.VISIBLE);
            remoteSurface.bringToFront();
        }
        VideoCanvas videoCanvas = new VideoCanvas(remoteSurface, VideoCanvas.RENDER_MODE_HIDDEN,remoteUid,0);
        // Setting up any remote view also switches this client to role 2 (audience).
        rtcEngine.setClientRole(2);
        return  rtcEngine.setupRemoteVideo(videoCanvas);
    }
    @Override
    public int enableLocalVideo(boolean enabled) {
        // Calls the engine directly, so it must not run before initEngine.
        return rtcEngine.enableLocalVideo(enabled);
    }
    @SuppressLint("SuspiciousIndentation")
    @Override
    public int joinRoom(String roomName, int userId, boolean autoSubscribeAudio, int subscribeVideoType) {
        // Returns -1 without side effects when initEngine has not run.
        int joinResult = -1;
        if (rtcEngine == null) {
            return joinResult;
        }
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.autoSubscribeAudio = autoSubscribeAudio;
        // Only type 15 turns video on; any other value gives an audio-only join with the
        // configured audio profile. For example, 15 enables video and audio, while 0 disables
        // video.
        if (subscribeVideoType == 15) {
            rtcEngine.enableVideo();
            rtcEngine.enableAudio();
        }else {
            rtcEngine.enableAudio();
            rtcEngine.disableVideo();
            // The profile depends on the global AudioConfig.highQuality flag, so flipping that
            // flag only takes effect on the next join or initEngine.
            rtcEngine.setAudioProfile(AudioConfig.highQuality ? 0 : 3, 3);
        }

        joinResult = rtcEngine.joinChannel(null, roomName, null, userId, options);
        Log.e(tag,"joinRoom ~~~" +
                 "roomName:"+roomName+
                ", uid:"+userId+
                ", code :"+joinResult
        );
        // Audio is enabled again after the join request in both branches; its code is only logged,
        // and the method still returns the join result.
        int code = rtcEngine.enableAudio();//开启音频
        Log.e(tag,"enableAudio ~~~code _"+code);
        return joinResult;
    }

    @Override
    public void setCameraAutoFocusFaceMode(boolean enabled) {
        rtcEngine.setCameraAutoFocusFaceModeEnabled(enabled);
    }

    @Override
    public int stopChannelMediaRelay() {
        return rtcEngine.stopChannelMediaRelay();
    }

    @Override
    public int startPreviewPK(ViewGroup localPKView, boolean pushLocalVideo, boolean pushLocalAudio, boolean isFrontCamera, boolean isOpenBeautify, boolean isHideLocalView) {
        // Mirrors startPreview step for step but renders into a separate PK view id, so the normal
        // preview and the PK preview can sit in different containers.
        rtcEngine.setCameraCapturerConfiguration(new CameraCapturerConfiguration
                (CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.
                        CAPTURER_OUTPUT_PREFERENCE_AUTO,isFrontCamera ?
                        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT: CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR));

        rtcEngine.enableVideo();
        rtcEngine.enableLocalVideo(true);
        setBeautyEffect(isOpenBeautify);
        setVideoEncoderConfig(isFrontCamera);
        rtcEngine.setClientRole(1);
        LiveLog.log("RoomVideoLive","startPreViewPK" +
                "--pushLocalVideo:"+pushLocalVideo+
                ",pushLocalAudio:"+pushLocalAudio+
                ",isFrontCamera:"+isFrontCamera
        );
        //主动取消推送
        muteLocalVideo(!pushLocalVideo);
        LiveRoomManager.getInstance().muteLocalAudio(!pushLocalAudio);
        // live_surface_pk_view is looked up and created independently of live_surface_view, so the
        // two previews never share a TextureView.
        TextureView localSurface = localPKView.findViewById(R.id.live_surface_pk_view);
        if (localSurface == null) {
            localSurface = RtcEngine.CreateTextureView(localPKView.getContext());
            localSurface.setId(R.id.live_surface_pk_view);
            localPKView.addView(localSurface);
        }else {
            LiveLog.log("RoomVideoLive","startPreViewPK" +
                    "-bringToFront"
            );
            localSurface.setVisibility(View.VISIBLE);
            localSurface.bringToFront();
        }
        VideoCanvas videoCanvas = new VideoCanvas(localSurface, VideoCanvas.RENDER_MODE_HIDDEN,0);
        rtcEngine.setupLocalVideo(videoCanvas);
        return rtcEngine.startPreview();
    }

    @Override
    public int stopPreview() {
        return rtcEngine.stopPreview();
    }

    @Override
    public int startPreviewWithView(ViewGroup localView, boolean isFrontCamera) {
        LiveLog.log("RoomVideoLive","startPreView");

        // The encoder is configured first here, then camera direction. Beauty, role and mute flags
        // are left as they were, which makes this a lighter preview than startPreview.
        setVideoEncoderConfig(isFrontCamera);
        rtcEngine.setCameraCapturerConfiguration(new CameraCapturerConfiguration
                (CameraCapturerConfiguration.CAPTURER_OUTPUT_PREFERENCE.
                        CAPTURER_OUTPUT_PREFERENCE_AUTO,isFrontCamera ?
                        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT: CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_REAR));

        rtcEngine.enableVideo();
        rtcEngine.enableLocalVideo(true);

        // Shares the live_surface_view id with startPreview, so either method reuses the view that
        // the other created in the same container.
        TextureView localSurface = localView.findViewById(R.id.live_surface_view);
        if (localSurface == null) {
            localSurface = RtcEngine.CreateTextureView(localView.getContext());
            localSurface.setId(R.id.live_surface_view);
            localView.addView(localSurface);
        }else {
            LiveLog.log("RoomVideoLive","startPreView" +
                    "-bringToFront"
            );
            localSurface.bringToFront();
            localSurface.setVisibility(View.VISIBLE);
        }
        VideoCanvas videoCanvas = new VideoCanvas(localSurface, VideoCanvas.RENDER_MODE_HIDDEN,0);
        rtcEngine.setupLocalVideo(videoCanvas);
        return rtcEngine.startPreview();
    }

    @Override
    public int joinLiveRoom(String roomName, int userId, int profile, int role, boolean autoSubscribeAudio,boolean autoSubscribeVideo) {
        // This -1 is returned only when there is no engine.
        int joinResult = -1;
        if (rtcEngine == null) {
            return joinResult;
        }
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.autoSubscribeAudio = autoSubscribeAudio;
        options.autoSubscribeVideo = autoSubscribeVideo;
        rtcEngine.enableAudio();
        rtcEngine.enableVideo();
        // Video stays enabled so that remote streams can be received, but local capture is turned
        // off because this join is as a viewer.
        rtcEngine.enableLocalVideo(false);
        // The profile and role arguments are not consulted; the audio profile comes from
        // AudioConfig.highQuality and the role is always set to 2.
        rtcEngine.setAudioProfile(AudioConfig.highQuality ? 0 : 3, 3);

        // Role 2 is set before joinChannel so that the client enters the channel as audience.
        rtcEngine.setClientRole(2);
        // Whether the join succeeded is reported later through onJoinChannelSuccess or onError.
        joinResult = rtcEngine.joinChannel(null, roomName, null, userId,options);
        LiveLog.log("RoomVideoLive","joinLiveRoom" +
                        "---roomName:"+roomName+
                        ", uid:"+userId+
                        ", code :"+joinResult +
                        ",autoSubscribeAudio:"+autoSubscribeAudio+
                        ",autoSubscribeVideo:"+autoSubscribeVideo
        );
        return 0;
    }

    @Override
    public void initEngine() {
        try {
            // Any creation failure is logged and rethrown as a RuntimeException, so the tuning
            // below runs only on a live engine.
            rtcEngine = RtcEngine.create(context,
                    "YOUR_AGORA_APP_ID", eventHandler);
        } catch (Exception e) {
            Log.e(tag, Log. getStackTraceString(e));

            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log. getStackTraceString(e));
        }
        // The steps below apply the profile and volume values taken from setParameters; calling
        // setParameters after this point changes the fields but not the engine.
        rtcEngine.setAudioProfile(AudioConfig.highQuality
                ? 0 : 3, 3);
        rtcEngine.setChannelProfile(profile);
        // Both playback and mixing playout use the configured volume, while recording, mixing and
        // in-ear volumes are fixed values.
        rtcEngine.adjustPlaybackSignalVolume(volume);
        rtcEngine.adjustRecordingSignalVolume(120);
        rtcEngine.adjustAudioMixingPlayoutVolume(volume);
        rtcEngine.adjustAudioMixingVolume(8);
        rtcEngine.setInEarMonitoringVolume(50);

        // Reports volumes every 1000 ms, which is what drives onAudioVolumeIndication and its
        // uid/volume packing.
        rtcEngine.enableAudioVolumeIndication(1000, 3, false);
        rtcEngine.enableDeepLearningDenoise(true);

        String storageDir = StorageUtil.getStorageDir() + "/log_agora/";

        String logPath = storageDir + "agora-rtc.log";
        String logStoragePath = logPath;

        // The log directory is created before setLogFile so that the engine can open the file; a
        // failed mkdirs is not checked, and the result shows only in setLogFileCode.
        File appDir = new File(storageDir);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        int setLogFileCode = rtcEngine.setLogFile(logStoragePath);
        Log.e(tag, "setLogFile~~:" + logStoragePath+", code:"+setLogFileCode);
        int setLogFilterCode = rtcEngine.setLogFilter(15);
        Log.e(tag, "setLogFilter~~: 0x80f, code:" + setLogFilterCode);

    }

    @Override
    public int setupRemoteVideoPK(ViewGroup remoteView, int remoteUid, boolean isRemote  , boolean isMute) {
        // Video is re-enabled first in case an earlier audio-only joinRoom had disabled it.
        rtcEngine.enableVideo();
        // isRemote true unmutes all remote video, so true means pull and false means stop pulling.
        int code3 = muteAllRemoteVideo(!isRemote);//取消拉取远端视频流
        // isMute is inverted the same way: true unmutes all remote audio, and false mutes it.
        int code4 = muteAllRemoteAudioStreams(!isMute);//取消拉取远端音频流

        // Uses the PK remote id, so this view is kept apart from the one that setupRemoteVideo
        // manages.
        SurfaceView remoteSurface =  remoteView.findViewById(R.id.live_remote_pk_view);
        if (remoteSurface == null) {
            remoteSurface = RtcEngine.CreateRendererView(remoteView.getContext());
            remoteSurface.setId(R.id.live_remote_pk_view);
            remoteView.addView(remoteSurface);

        }else {
            LiveLog.log("RoomVideoLive","setupRemoteVideoPK" +
                    "-bringToFront"
            );
            remoteSurface.setVisibility(View.VISIBLE);
            remoteSurface.bringToFront();
        }
        VideoCanvas videoCanvas = new VideoCanvas(remoteSurface, VideoCanvas.RENDER_MODE_HIDDEN,remoteUid,0);

        int code5 = rtcEngine.setupRemoteVideo(videoCanvas);

        // Unlike setupRemoteVideo, this path leaves the client role unchanged, which keeps a host
        // as host during PK.
        int code6 = rtcEngine.setRemoteRenderMode(remoteUid, 1,0);

        LiveLog.log("RoomVideoLive","setupRemoteVideoPK" +
                "--uid:"+remoteUid+",pullRemoteVideo:"+isRemote+",pullRemoteAudio:"+isMute
        );
        // The intermediate codes are only logged; the caller gets no per-step result.
        LiveLog.log("RoomVideoLive",
                "code3:"+code3+",code4:"+code4+",code5:"+code5+",code6:"+code6);
        return 0;

    }

    @Override
    public int startLivePk(String channelSrc, String tokenSrc, int srcId, String channelDest, String tokenDest, int desId) {
        // The source and destination are each described by channel name, token and uid; the
        // destination is registered under its channel name as the key.
        ChannelMediaInfo srcChannelInfo = new ChannelMediaInfo(channelSrc,tokenSrc,srcId);
        ChannelMediaRelayConfiguration channelMediaRelayConfiguration = new ChannelMediaRelayConfiguration();
        channelMediaRelayConfiguration.setSrcChannelInfo(srcChannelInfo);
        ChannelMediaInfo desChannelInfo = new ChannelMediaInfo(channelDest,tokenDest,desId);
        channelMediaRelayConfiguration.setDestChannelInfo(channelDest,desChannelInfo);
        // State changes for the relay arrive through onChannelMediaRelayStateChanged and
        // onChannelMediaRelayEvent.
        int code = rtcEngine.startChannelMediaRelay(channelMediaRelayConfiguration);
        LiveLog.logE("VideoLivePK","startLivePk"+
                "---code："+code);
        return code;
    }

    @Override
    public int setupRemoteVideoAndPull(ViewGroup remoteView, int remoteUid,
                                        boolean isRemote, boolean isMute) {
        // This is the non-PK counterpart of setupRemoteVideoPK: the same pull flags, but the view
        // comes from setupRemoteVideo, which also switches the role to 2.
        rtcEngine.enableVideo();
        int code2 = muteAllRemoteVideo(!isRemote);//取消拉取远端视频流
        int code3 = muteAllRemoteAudioStreams(!isMute);//取消拉取远端音频流
        // Its result is what this method returns; the mute and render-mode codes are only logged.
        int code4 = setupRemoteVideo(remoteView,remoteUid);
        int code5 = rtcEngine.setRemoteRenderMode(remoteUid, 1,0);
        LiveLog.log("RoomVideoLive","setupRemoteVideo" +
                "--uid:"+remoteUid+",pullRemoteVideo:"+isRemote+",pullRemoteAudio:"+isMute
        );
        LiveLog.log("RoomVideoLive",
                "code3:"+code2+",code4:"+code3+",code5:"+code4+",code6:"+code5);
        return code4;
    }

    @Override
    public boolean adjustAudioMixingPublishVolume(int volume) {
        if (rtcEngine != null) {
            return rtcEngine.adjustAudioMixingPublishVolume(volume) == 0;
        }else {
            return false;
        }
    }

    @Override
    public int adjustRecordingVolume(int volume) {
        if(rtcEngine!=null) {
            return rtcEngine.adjustRecordingSignalVolume(volume);
        }
        else {
            return -1;
        }
    }

    @Override
    public void setLocalVoiceChanger(int voiceChanger) {
        if (rtcEngine == null) {
            return;
        }
        // Values 0 to 3 are passed to the engine unchanged; any other value is ignored and leaves
        // the current voice changer in place.
        switch (voiceChanger) {
            case 0:// 默认 没有音效
                rtcEngine.setLocalVoiceChanger(0);
                break;
            case 1:
                rtcEngine.setLocalVoiceChanger(1);
                break;
            case 2:
                rtcEngine.setLocalVoiceChanger(2);
                break;
            case 3:
                rtcEngine.setLocalVoiceChanger(3);
                break;

        }
    }

    /**
     * 获取 混音文件的当前播放位置
     */
    @Override
    public int getAudioMixingCurrentPosition() {
        // Returns 0 when there is no engine, the same value as the start of a track. The duration
        // getter below behaves the same way.
        if (rtcEngine != null) {
            return rtcEngine.getAudioMixingCurrentPosition();
        }else {
            return 0;
        }
    }

    @Override
    public int getAudioMixingDuration() {
        if (rtcEngine != null) {
            return rtcEngine.getAudioMixingDuration();
        }else {
            return 0;
        }
    }

    @Override
    public RtcEngine getRtcEngine() {
        // Exposes the raw engine, so callers can change settings that this class assumes it
        // controls; it is null before initEngine.
        return rtcEngine;
    }

    @Override
    public void setLocalVoiceReverb(int voiceReverb) {
        // Maps the app's choice to an engine preset: 0 to 0, 1 to 7, 2 to 2 and 3 to 5. Other
        // values are ignored.
        switch (voiceReverb) {
            case 0:// 默认 没有音效
                rtcEngine.setLocalVoiceReverbPreset(0);
                break;
            case 1:
                rtcEngine.setLocalVoiceReverbPreset(7);
                break;
            case 2:
                rtcEngine.setLocalVoiceReverbPreset(2);
                break;
            case 3:
                rtcEngine.setLocalVoiceReverbPreset(5);
                break;
        }
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        // Affects only the given uid, unlike muteAllRemoteAudioStreams, and returns -1 before
        // initEngine.
        if(rtcEngine==null) {
            return -1;
        }
        return rtcEngine.muteRemoteAudioStream(uid, muted);
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean stop) {
        // Used by both remote-setup methods with an inverted flag, so true here stops every remote
        // audio stream.
        if(rtcEngine!=null) {
            return rtcEngine.muteAllRemoteAudioStreams(stop);
        }
        else {
            return -1 ;
        }
    }




}
