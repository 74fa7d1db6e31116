package rtc;

import java.nio.ByteBuffer;

/**
 * One block of recorded microphone audio (16 kHz mono PCM): the bytes and how many of them count.
 */
public class AudioFrameBuffer {
    public ByteBuffer buffer;
    public int length;
}
