// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), whose engine is native and cannot load on
// a JVM. Part of a local stand-in: see RtcEngine.
package io.agora.rtc;

import java.nio.ByteBuffer;

public class AudioFrame {
    public int type;
    public int samplesPerChannel;
    public int bytesPerSample;
    public int channels;
    public int samplesPerSec;
    public ByteBuffer samples;
    public long renderTimeMs;
    public int avsync_type;

    public AudioFrame() {
    }

    public AudioFrame(int type, int samplesPerChannel, int bytesPerSample, int channels, int samplesPerSec,
                      ByteBuffer samples, long renderTimeMs, int avsync_type) {
        this.type = type;
        this.samplesPerChannel = samplesPerChannel;
        this.bytesPerSample = bytesPerSample;
        this.channels = channels;
        this.samplesPerSec = samplesPerSec;
        this.samples = samples;
        this.renderTimeMs = renderTimeMs;
        this.avsync_type = avsync_type;
    }
}
