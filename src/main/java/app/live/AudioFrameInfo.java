/*
 * Plain data holder pairing a timestamp with a sample count.
 */
package app.live;

public class AudioFrameInfo {
    public long timestamp;
    public int sampleCount;
}
