/*
 * Room lifecycle contract in which only joinRoom reports an int result.
 */
package rtc;

public interface RtcConnection {

    void leaveRoom();

    int joinRoom(String roomName, int userId, boolean autoSubscribeAudio, int subscribeVideoType);

    void destroy();
}
