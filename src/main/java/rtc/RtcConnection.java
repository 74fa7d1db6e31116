package rtc;

public interface RtcConnection {

    void leaveChannel();

    /**
     * Returns an int result code rather than a boolean.
     */
    int joinChannel(String channel, int uid, boolean b, int errorCode);

    void destroy();
}
