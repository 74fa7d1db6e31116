// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), whose engine is native and cannot load on
// a JVM. There is no media server: the engine keeps its own local state (channel, uid, role, mutes,
// publish flags, mixing, relay) and fires the callbacks that follow from that state on its own event
// thread, as the SDK does on its worker thread:
//  - joinChannel: onConnectionStateChanged(CONNECTING, then CONNECTED), onJoinChannelSuccess (a uid of 0
//    is replaced by a random one), onAudio/VideoPublishStateChanged for what this user publishes
//    (NO_PUBLISHED -> PUBLISHING -> PUBLISHED as it starts, PUBLISHED -> NO_PUBLISHED as it stops);
//  - leaveChannel: onLeaveChannel (totalDuration in seconds) and onConnectionStateChanged(DISCONNECTED);
//  - setClientRole in a channel: onClientRoleChanged;
//  - enableAudioVolumeIndication while in a channel: onAudioVolumeIndication every interval with the
//    local user (uid 0); nothing is captured, so the volume is 0;
//  - audio mixing: onAudioMixingStateChanged for play/pause/resume/stop, and the end of the last loop
//    (onAudioMixingFinished) once the file's duration is known;
//  - channel media relay: onChannelMediaRelayStateChanged. A relay runs both ways (the other host relays
//    his stream into this channel), so the host a destination's token was issued for joins this channel
//    (onUserJoined) and leaves it when the relay stops (onUserOffline). Tokens are minted by the app's
//    backend stand-in as "rtc-<channel>-<uid>".
//  - the broadcasters of a channel (Broadcasters, answered by the app's backend stand-in from which host
//    broadcasts in which room): each one other than this user is a remote user of the channel while it
//    is in it: onUserJoined when this user joins or the broadcaster comes in, with its video
//    (onRemoteVideoStateChanged STARTING, onFirstRemoteVideoDecoded, DECODING) when this user takes
//    remote video; onUserOffline (and video STOPPED) when the broadcaster leaves. The backend stand-in
//    calls broadcastersChanged after each request it answers.
// No one else appears, no audio or video frames are produced, and data-stream messages reach
// nobody: the video views it makes show one plain dark picture (DARK_FRAME), as a camera frame fills them.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The synchronized calls change the engine's fields under its lock and queue their callbacks
 * through fire, which hands each one to a single-threaded scheduled executor. deliver then reads
 * the handler current at that moment, drops the event when there is none, and logs whatever the
 * handler throws, so callbacks never run on the caller's thread and come in the order they were
 * queued. The volume reports and the end of mixing are timed tasks on that same executor. Outside
 * the live-broadcasting profile every user counts as a broadcaster for publishing. After destroy,
 * fire queues nothing and the executor is shut down.
 */
public class RtcEngine {
    private static final String TAG = "RtcEngineStandIn";
    private static final int DARK_FRAME = 0xFF101418;

    public static final int CHANNEL_PROFILE_COMMUNICATION = 0;
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;

    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTING = 2;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGED_CONNECTING = 0;
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    public static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;

    public static final int PUB_STATE_NO_PUBLISHED = 1;
    public static final int PUB_STATE_PUBLISHING = 2;
    public static final int PUB_STATE_PUBLISHED = 3;

    public static final int AUDIO_MIXING_STATE_PLAYING = 710;
    public static final int AUDIO_MIXING_STATE_PAUSED = 711;
    public static final int AUDIO_MIXING_STATE_STOPPED = 713;
    public static final int AUDIO_MIXING_STATE_FAILED = 714;
    public static final int AUDIO_MIXING_REASON_CAN_NOT_OPEN = 701;
    public static final int AUDIO_MIXING_REASON_STARTED_BY_USER = 720;
    public static final int AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED = 723;
    public static final int AUDIO_MIXING_REASON_STOPPED_BY_USER = 724;
    public static final int AUDIO_MIXING_REASON_PAUSED_BY_USER = 725;
    public static final int AUDIO_MIXING_REASON_RESUMED_BY_USER = 726;

    public static final int RELAY_STATE_IDLE = 0;
    public static final int RELAY_STATE_CONNECTING = 1;
    public static final int RELAY_STATE_RUNNING = 2;
    public static final int RELAY_OK = 0;

    public static final int USER_OFFLINE_QUIT = 0;
    public static final int REMOTE_VIDEO_STATE_STOPPED = 0;
    public static final int REMOTE_VIDEO_STATE_STARTING = 1;
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;
    public static final int REMOTE_VIDEO_STATE_REASON_INTERNAL = 0;
    public static final int REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE = 7;

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static RtcEngine instance;

    /** Who broadcasts in a channel (their uids), as the SDK's servers know it. */
    public interface Broadcasters {
        List<Integer> in(String channel);
    }

    private static volatile Broadcasters broadcasters;

    private final ScheduledExecutorService events = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "agora-standin-events");
        thread.setDaemon(true);
        return thread;
    });
    private final Random random = new Random();

    private volatile IRtcEngineEventHandler handler;
    private Context context;
    private String appId;
    private boolean destroyed;

    private int channelProfile = CHANNEL_PROFILE_COMMUNICATION;
    private int clientRole = CLIENT_ROLE_AUDIENCE;
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private boolean allRemoteVideoMuted;
    private boolean publishAudioOption = true;
    private boolean publishVideoOption = true;
    private final Map<Integer, Boolean> remoteAudioMuted = new HashMap<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private VideoCanvas localCanvas;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean speakerphone = true;
    private int playbackVolume = 100;
    private int recordingVolume = 100;

    private String channel;
    private int uid;
    private long joinedAt;
    private boolean audioPublished;
    private boolean videoPublished;
    private boolean firstAudioFramePublished;

    private int volumeInterval;
    private ScheduledFuture<?> volumeTask;

    private String mixingPath;
    private int mixingState = AUDIO_MIXING_STATE_STOPPED;
    private int mixingDuration;
    private int mixingCycle;
    private int mixingPosition;
    private long mixingStartedAt;
    private int mixingPlayoutVolume = 100;
    private int mixingPublishVolume = 100;
    private ScheduledFuture<?> mixingEndTask;

    private boolean relayRunning;
    /** The other hosts a running relay brought into this channel. */
    private final List<Integer> relayedHosts = new ArrayList<>();
    /** The other broadcasters of this channel reported to the handler. */
    private final List<Integer> remoteBroadcasters = new ArrayList<>();
    private IAudioFrameObserver audioFrameObserver;
    private int nextStreamId = 1;

    protected RtcEngine() {
    }

    /** One engine per process, as in the SDK: a second create re-initialises it with the new handler. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context and appId are required");
        }
        if (instance == null) {
            instance = new RtcEngine();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance.appId = appId;
        instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            RtcEngine engine = instance;
            instance = null;
            synchronized (engine) {
                engine.stopVolumeTimer();
                engine.cancelMixingEnd();
                engine.channel = null;
                engine.destroyed = true;
                engine.handler = null;
            }
            engine.events.shutdown();
        }
    }

    /** Sets who answers which users broadcast in a channel (null: nobody broadcasts). */
    public static void setBroadcasters(Broadcasters answer) {
        broadcasters = answer;
    }

    /** The broadcasters may have changed: the engine reports those who came into or left its channel. */
    public static void broadcastersChanged() {
        RtcEngine engine;
        synchronized (RtcEngine.class) {
            engine = instance;
        }
        if (engine != null) {
            engine.updateRemoteBroadcasters();
        }
    }

    private synchronized void updateRemoteBroadcasters() {
        Broadcasters answer = broadcasters;
        if (channel == null || destroyed) {
            return;
        }
        List<Integer> now = new ArrayList<>(answer == null ? new ArrayList<>() : answer.in(channel));
        now.remove(Integer.valueOf(uid));
        final int at = elapsed();
        for (int user : new ArrayList<>(remoteBroadcasters)) {
            if (!now.contains(user)) {
                remoteBroadcasters.remove(Integer.valueOf(user));
                fire(h -> h.onUserOffline(user, USER_OFFLINE_QUIT));
                fire(h -> h.onRemoteVideoStateChanged(user, REMOTE_VIDEO_STATE_STOPPED,
                        REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE, at));
            }
        }
        for (int user : now) {
            if (!remoteBroadcasters.contains(user)) {
                remoteBroadcasters.add(user);
                fire(h -> h.onUserJoined(user, at));
                if (videoEnabled && !allRemoteVideoMuted) {
                    fire(h -> h.onRemoteVideoStateChanged(user, REMOTE_VIDEO_STATE_STARTING,
                            REMOTE_VIDEO_STATE_REASON_INTERNAL, at));
                    fire(h -> h.onFirstRemoteVideoDecoded(user, 0, 0, at)); // no frame, so no size
                    fire(h -> h.onRemoteVideoStateChanged(user, REMOTE_VIDEO_STATE_DECODING,
                            REMOTE_VIDEO_STATE_REASON_INTERNAL, at));
                }
            }
        }
    }

    public static String getSdkVersion() {
        // Fixed string; the SDK returns the version of its native library.
        return "3.7.0-standin";
    }

    public static String getErrorDescription(int error) {
        // Gives only the number, whereas the SDK returns a text describing the error.
        return "error " + error;
    }

    public static SurfaceView CreateRendererView(Context context) {
        SurfaceView view = new SurfaceView(context);
        view.setBackgroundColor(DARK_FRAME);
        return view;
    }

    public static TextureView CreateTextureView(Context context) {
        TextureView view = new TextureView(context);
        view.setDrawingCacheBackgroundColor(DARK_FRAME); // drawn without a GPU, the view's cache is this fill
        return view;
    }

    // ---- event thread ----------------------------------------------------------------------

    private interface Event {
        void fire(IRtcEngineEventHandler handler);
    }

    private void fire(Event event) {
        if (destroyed) {
            return;
        }
        events.execute(() -> deliver(event));
    }

    private void deliver(Event event) {
        IRtcEngineEventHandler h = handler;
        if (h == null) {
            return;
        }
        try {
            event.fire(h);
        } catch (Throwable t) {
            Log.e(TAG, "event handler threw", t);
        }
    }

    private int elapsed() {
        return joinedAt == 0 ? 0 : (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    // ---- channel ---------------------------------------------------------------------------

    public synchronized int setChannelProfile(int profile) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (channel != null) {
            return ERR_REFUSED;
        }
        if (profile < 0 || profile > 2) {
            return ERR_INVALID_ARGUMENT;
        }
        channelProfile = profile;
        return 0;
    }

    public synchronized int setClientRole(int role) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (role != CLIENT_ROLE_BROADCASTER && role != CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        int old = clientRole;
        clientRole = role;
        if (channel != null && old != role && channelProfile == CHANNEL_PROFILE_LIVE_BROADCASTING) {
            fire(h -> h.onClientRoleChanged(old, role));
            updatePublishState();
        }
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        return joinChannel(token, channelName, optionalInfo, optionalUid, new ChannelMediaOptions());
    }

    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid,
                                        ChannelMediaOptions options) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(channelName)) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        ChannelMediaOptions opts = options != null ? options : new ChannelMediaOptions();
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + random.nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        publishAudioOption = opts.publishLocalAudio;
        publishVideoOption = opts.publishLocalVideo;
        allRemoteAudioMuted = !opts.autoSubscribeAudio;
        allRemoteVideoMuted = !opts.autoSubscribeVideo;
        audioPublished = false;
        videoPublished = false;
        firstAudioFramePublished = false;
        final String joined = channel;
        final int joinedUid = uid;
        fire(h -> h.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGED_CONNECTING));
        fire(h -> h.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS));
        fire(h -> h.onJoinChannelSuccess(joined, joinedUid, elapsed()));
        updatePublishState();
        startVolumeTimer();
        updateRemoteBroadcasters();
        return 0;
    }

    public synchronized int leaveChannel() {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        // Fixed at 1 whatever remote broadcasters or relayed hosts were in the channel; the SDK
        // counts the users actually present.
        stats.users = 1;
        stopVolumeTimer();
        if (relayRunning) {
            relayRunning = false;
            fire(h -> h.onChannelMediaRelayStateChanged(RELAY_STATE_IDLE, RELAY_OK));
        }
        relayedHosts.clear();
        remoteBroadcasters.clear();
        channel = null;
        joinedAt = 0;
        audioPublished = false;
        videoPublished = false;
        fire(h -> h.onLeaveChannel(stats));
        fire(h -> h.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL));
        return 0;
    }

    public synchronized int getConnectionState() {
        // Only DISCONNECTED or CONNECTED come back here, while the SDK also reports connecting and
        // reconnecting states during a join or a network loss.
        return channel == null ? CONNECTION_STATE_DISCONNECTED : CONNECTION_STATE_CONNECTED;
    }

    public int renewToken(String token) {
        // The token is ignored and nothing expires in this stub; the SDK hands the new token to
        // its servers.
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    private boolean isBroadcaster() {
        return channelProfile != CHANNEL_PROFILE_LIVE_BROADCASTING || clientRole == CLIENT_ROLE_BROADCASTER;
    }

    /** Fires publish-state changes for what the local user now sends. Caller holds the lock. */
    private void updatePublishState() {
        if (channel == null) {
            return;
        }
        final String ch = channel;
        boolean audio = isBroadcaster() && audioEnabled && localAudioEnabled && !localAudioMuted && publishAudioOption;
        boolean video = isBroadcaster() && videoEnabled && localVideoEnabled && !localVideoMuted && publishVideoOption;
        if (audio != audioPublished) {
            audioPublished = audio;
            final int from = audio ? PUB_STATE_PUBLISHING : PUB_STATE_PUBLISHED;
            final int to = audio ? PUB_STATE_PUBLISHED : PUB_STATE_NO_PUBLISHED;
            if (audio) {
                fire(h -> h.onAudioPublishStateChanged(ch, PUB_STATE_NO_PUBLISHED, PUB_STATE_PUBLISHING, elapsed()));
            }
            fire(h -> h.onAudioPublishStateChanged(ch, from, to, elapsed()));
            if (audio && !firstAudioFramePublished) {
                firstAudioFramePublished = true;
                fire(h -> h.onFirstLocalAudioFramePublished(elapsed()));
            }
        }
        if (video != videoPublished) {
            videoPublished = video;
            final int from = video ? PUB_STATE_PUBLISHING : PUB_STATE_PUBLISHED;
            final int to = video ? PUB_STATE_PUBLISHED : PUB_STATE_NO_PUBLISHED;
            if (video) {
                fire(h -> h.onVideoPublishStateChanged(ch, PUB_STATE_NO_PUBLISHED, PUB_STATE_PUBLISHING, elapsed()));
            }
            fire(h -> h.onVideoPublishStateChanged(ch, from, to, elapsed()));
        }
    }

    // ---- audio -----------------------------------------------------------------------------

    public synchronized int enableAudio() {
        audioEnabled = true;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int disableAudio() {
        audioEnabled = false;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        // Profile and scenario are ignored; the SDK changes its audio encoding settings with them.
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int muteRemoteAudioStream(int uid, boolean muted) {
        remoteAudioMuted.put(uid, muted);
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        playbackVolume = volume;
        return 0;
    }

    public synchronized int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) {
            return ERR_INVALID_ARGUMENT;
        }
        recordingVolume = volume;
        return 0;
    }

    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        // Only the range is checked; unlike the SDK, no user's playback volume changes.
        return volume < 0 || volume > 100 ? ERR_INVALID_ARGUMENT : 0;
    }

    public int enableInEarMonitoring(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setInEarMonitoringVolume(int volume) {
        return volume < 0 || volume > 100 ? ERR_INVALID_ARGUMENT : 0;
    }

    public int enableDeepLearningDenoise(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setLocalVoiceChanger(int voiceChanger) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setLocalVoiceReverbPreset(int preset) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int setEnableSpeakerphone(boolean enabled) {
        if (speakerphone != enabled) {
            speakerphone = enabled;
            if (channel != null) {
                fire(h -> h.onAudioRouteChanged(enabled ? 3 : 1));
            }
        }
        return 0;
    }

    public synchronized boolean isSpeakerphoneEnabled() {
        // Returns the stored flag, not the device's actual audio route as the SDK does.
        return speakerphone;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    /** interval in ms; 0 or less turns the reports off. */
    public synchronized int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = Math.max(0, interval);
        stopVolumeTimer();
        startVolumeTimer();
        return 0;
    }

    private void startVolumeTimer() {
        if (channel == null || volumeInterval <= 0 || destroyed) {
            return;
        }
        volumeTask = events.scheduleAtFixedRate(() -> deliver(h -> {
            IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
            local.uid = 0;
            local.volume = 0;
            local.vad = 0;
            local.channelId = channel;
            h.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, 0);
        }), volumeInterval, volumeInterval, TimeUnit.MILLISECONDS);
    }

    private void stopVolumeTimer() {
        if (volumeTask != null) {
            volumeTask.cancel(false);
            volumeTask = null;
        }
    }

    /** Kept; no frames reach it, since the stand-in captures no audio. */
    public synchronized int registerAudioFrameObserver(IAudioFrameObserver observer) {
        audioFrameObserver = observer;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    // ---- audio mixing ----------------------------------------------------------------------

    public synchronized int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle,
                                             int startPos) {
        if (destroyed) {
            return ERR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(filePath) || cycle == 0 || cycle < -1) {
            return ERR_INVALID_ARGUMENT;
        }
        cancelMixingEnd();
        boolean remote = filePath.startsWith("http://") || filePath.startsWith("https://");
        if (!remote && !filePath.startsWith("/assets/") && !new File(filePath).exists()) {
            mixingState = AUDIO_MIXING_STATE_FAILED;
            mixingPath = null;
            fire(h -> h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_FAILED, AUDIO_MIXING_REASON_CAN_NOT_OPEN));
            return 0;
        }
        mixingPath = filePath;
        mixingDuration = remote ? 0 : readDuration(filePath);
        mixingCycle = cycle;
        mixingPosition = Math.max(0, startPos);
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingState = AUDIO_MIXING_STATE_PLAYING;
        fire(h -> h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_PLAYING, AUDIO_MIXING_REASON_STARTED_BY_USER));
        scheduleMixingEnd();
        return 0;
    }

    public synchronized int pauseAudioMixing() {
        if (mixingState != AUDIO_MIXING_STATE_PLAYING) {
            return ERR_REFUSED;
        }
        mixingPosition = currentMixingPosition();
        mixingState = AUDIO_MIXING_STATE_PAUSED;
        cancelMixingEnd();
        fire(h -> h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_PAUSED, AUDIO_MIXING_REASON_PAUSED_BY_USER));
        return 0;
    }

    public synchronized int resumeAudioMixing() {
        if (mixingState != AUDIO_MIXING_STATE_PAUSED) {
            return ERR_REFUSED;
        }
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingState = AUDIO_MIXING_STATE_PLAYING;
        fire(h -> h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_PLAYING, AUDIO_MIXING_REASON_RESUMED_BY_USER));
        scheduleMixingEnd();
        return 0;
    }

    public synchronized int stopAudioMixing() {
        if (mixingState != AUDIO_MIXING_STATE_PLAYING && mixingState != AUDIO_MIXING_STATE_PAUSED) {
            return 0;
        }
        cancelMixingEnd();
        mixingState = AUDIO_MIXING_STATE_STOPPED;
        mixingPosition = 0;
        fire(h -> h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_STOPPED, AUDIO_MIXING_REASON_STOPPED_BY_USER));
        return 0;
    }

    public synchronized int setAudioMixingPosition(int pos) {
        if (mixingState != AUDIO_MIXING_STATE_PLAYING && mixingState != AUDIO_MIXING_STATE_PAUSED) {
            return ERR_NOT_READY;
        }
        if (pos < 0) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingPosition = mixingDuration > 0 ? Math.min(pos, mixingDuration) : pos;
        mixingStartedAt = SystemClock.elapsedRealtime();
        if (mixingState == AUDIO_MIXING_STATE_PLAYING) {
            cancelMixingEnd();
            scheduleMixingEnd();
        }
        return 0;
    }

    /** Milliseconds into the current loop. */
    public synchronized int getAudioMixingCurrentPosition() {
        if (mixingState != AUDIO_MIXING_STATE_PLAYING && mixingState != AUDIO_MIXING_STATE_PAUSED) {
            return 0;
        }
        return currentMixingPosition();
    }

    /** Milliseconds; 0 when the file's length cannot be read. */
    public synchronized int getAudioMixingDuration() {
        return mixingPath == null ? 0 : mixingDuration;
    }

    public synchronized int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingPlayoutVolume = volume;
        mixingPublishVolume = volume;
        return 0;
    }

    public synchronized int adjustAudioMixingPlayoutVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingPlayoutVolume = volume;
        return 0;
    }

    public synchronized int adjustAudioMixingPublishVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return ERR_INVALID_ARGUMENT;
        }
        mixingPublishVolume = volume;
        return 0;
    }

    public synchronized int getAudioMixingPlayoutVolume() {
        return mixingPlayoutVolume;
    }

    public synchronized int getAudioMixingPublishVolume() {
        return mixingPublishVolume;
    }

    private int currentMixingPosition() {
        if (mixingState != AUDIO_MIXING_STATE_PLAYING) {
            return mixingPosition;
        }
        long position = mixingPosition + (SystemClock.elapsedRealtime() - mixingStartedAt);
        if (mixingDuration > 0) {
            position %= mixingDuration;
        }
        return (int) position;
    }

    private void scheduleMixingEnd() {
        if (mixingDuration <= 0 || mixingCycle == -1 || destroyed) {
            return;
        }
        long remaining = (mixingDuration - mixingPosition) + (long) mixingDuration * (mixingCycle - 1);
        mixingEndTask = events.schedule(() -> {
            synchronized (RtcEngine.this) {
                if (mixingState != AUDIO_MIXING_STATE_PLAYING) {
                    return;
                }
                mixingState = AUDIO_MIXING_STATE_STOPPED;
                mixingPosition = 0;
                mixingEndTask = null;
            }
            deliver(h -> h.onAudioMixingStateChanged(AUDIO_MIXING_STATE_STOPPED, AUDIO_MIXING_REASON_ALL_LOOPS_COMPLETED));
            deliver(IRtcEngineEventHandler::onAudioMixingFinished);
        }, Math.max(0, remaining), TimeUnit.MILLISECONDS);
    }

    private void cancelMixingEnd() {
        if (mixingEndTask != null) {
            mixingEndTask.cancel(false);
            mixingEndTask = null;
        }
    }

    private static int readDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    // ---- video -----------------------------------------------------------------------------

    public synchronized int enableVideo() {
        videoEnabled = true;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int disableVideo() {
        videoEnabled = false;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        updatePublishState();
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int muteAllRemoteVideoStreams(boolean muted) {
        allRemoteVideoMuted = muted;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        // Arguments ignored: that user's video is still reported when it comes in, whereas the SDK
        // stops receiving it.
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        // Only null is refused; the dimensions, frame rate and bitrate go unused, while the SDK
        // encodes with them.
        return config == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public synchronized int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        if (config == null) {
            return ERR_INVALID_ARGUMENT;
        }
        frontCamera = config.cameraDirection == CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        // Ignored, whereas the SDK applies the beauty filter to captured video.
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int switchCamera() {
        frontCamera = !frontCamera;
        // Only the stored direction flips; the SDK switches the camera that captures.
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int setupLocalVideo(VideoCanvas local) {
        localCanvas = local;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int setupRemoteVideo(VideoCanvas remote) {
        if (remote == null) {
            return ERR_INVALID_ARGUMENT;
        }
        remoteCanvases.put(remote.uid, remote);
        return 0;
    }

    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int startPreview() {
        previewing = true;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    public synchronized int stopPreview() {
        previewing = false;
        return destroyed ? ERR_NOT_INITIALIZED : 0;
    }

    // ---- relay, data streams, logs ---------------------------------------------------------

    public synchronized int startChannelMediaRelay(ChannelMediaRelayConfiguration configuration) {
        if (channel == null) {
            return ERR_REFUSED;
        }
        if (configuration == null || configuration.getSrcChannelMediaInfo() == null
                || configuration.getDestChannelMediaInfos().isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        relayRunning = true;
        fire(h -> h.onChannelMediaRelayStateChanged(RELAY_STATE_CONNECTING, RELAY_OK));
        fire(h -> h.onChannelMediaRelayStateChanged(RELAY_STATE_RUNNING, RELAY_OK));
        relayedHosts.clear();
        for (ChannelMediaInfo dest : configuration.getDestChannelMediaInfos().values()) {
            String prefix = "rtc-" + dest.channelName + "-";
            if (dest.token != null && dest.token.startsWith(prefix)) {
                try {
                    int host = Integer.parseInt(dest.token.substring(prefix.length()));
                    relayedHosts.add(host);
                    fire(h -> h.onUserJoined(host, 0));
                } catch (NumberFormatException e) {
                    Log.w(TAG, "relay token names no user: " + dest.token);
                }
            }
        }
        return 0;
    }

    public synchronized int stopChannelMediaRelay() {
        if (!relayRunning) {
            return ERR_REFUSED;
        }
        relayRunning = false;
        fire(h -> h.onChannelMediaRelayStateChanged(RELAY_STATE_IDLE, RELAY_OK));
        for (int host : relayedHosts) {
            fire(h -> h.onUserOffline(host, 0));
        }
        relayedHosts.clear();
        return 0;
    }

    public synchronized int createDataStream(boolean reliable, boolean ordered) {
        if (channel == null) {
            return ERR_REFUSED;
        }
        return nextStreamId++;
    }

    /** Nobody else is in the channel, so the message reaches no one. */
    public synchronized int sendStreamMessage(int streamId, byte[] message) {
        if (channel == null) {
            return ERR_REFUSED;
        }
        return streamId <= 0 || streamId >= nextStreamId || message == null ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setLogFile(String filePath) {
        // Only emptiness is checked and nothing is written, unlike the SDK, which writes its log
        // to that file.
        return TextUtils.isEmpty(filePath) ? ERR_INVALID_ARGUMENT : 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setParameters(String parameters) {
        // Accepted without parsing, whereas the SDK reads the string as JSON settings.
        return 0;
    }
}
