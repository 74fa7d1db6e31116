// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), whose engine is native and cannot load on
// a JVM. Part of a local stand-in: see RtcEngine.
package io.agora.rtc.video;

public class ChannelMediaInfo {
    public String channelName;
    public String token;
    public int uid;

    public ChannelMediaInfo(String channelName, String token, int uid) {
        this.channelName = channelName;
        this.token = token;
        this.uid = uid;
    }
}
