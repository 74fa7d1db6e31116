package rtc;

/**
 * Engine settings handed to BaseRtcController.setParameters.
 */
public class RoomConfig {
    /** 1 = voice and video engine. */
    public int engineType;
    /** Playback and music playout volume, 0-400 (100 = original). */
    public int volume = 100;
    /** Channel profile: 0 communication, 1 live broadcasting. */
    public int profile = 1;

    @Override
    public String toString() {
        return "RoomConfig{engineType=" + engineType + ", volume=" + volume + ", profile=" + profile + "}";
    }
}
