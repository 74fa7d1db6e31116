package app.live;

/**
 * Audio quality the RTC engine uses: high quality (music profile) or the default speech profile.
 */
public final class AudioConfig {

    public static boolean highQuality = false;

    private AudioConfig() {
    }
}
