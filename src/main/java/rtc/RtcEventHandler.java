/*
 * Callback base for room, media and network events. Subclasses must implement onWarning,
 * onUserJoined, onUserOffline and onNetworkQuality. Every other hook is an empty method, so
 * overriding it is optional.
 */
package rtc;

public abstract class RtcEventHandler {

    public void onStartJoinRoom() {
    }

    /**
     * 加入房间成功
     */
    public void onJoinRoomSuccess(String channel, int uid) {
    }

    public void onStartLeaveRoom() {
    }

    public void onLeaveRoomSuccess(int elapsed) {
    }

    /**
     * 警告回调
     *
     * @param warn 警告码
     */
    public abstract void onWarning(int warn);

    /**
     * 错误回调
     *
     * @param err 错误码
     */
    public void onError(int err) {
    }

    public void onLocalVideoBF(int state, int reason) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onRemoteVideoBF(int state, int reason) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onClientRoleChangeFailed(int reason, int currentRole) {
    }

    /**
     * This is abstract, so every concrete handler must supply it even when it ignores user joins.
     */
    public abstract void onUserJoined(int uid, int elapsed);

    public abstract void onUserOffline(int uid, int reason);

    public abstract void onNetworkQuality(int uid, int txQuality, int rxQuality);

    /**
     * 本地网络测速回调
     *
     * @param quality 网络质量
     */
    public void onLastmileQuality(int quality) {
    }
}
