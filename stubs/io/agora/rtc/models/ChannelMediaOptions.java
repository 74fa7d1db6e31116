// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), whose engine is native and cannot load on
// a JVM. Part of a local stand-in: see RtcEngine.
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
    public boolean publishLocalAudio = true;
    public boolean publishLocalVideo = true;

    public ChannelMediaOptions() {
    }
}
