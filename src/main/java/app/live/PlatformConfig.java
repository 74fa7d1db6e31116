/*
 * Holds the platform string that LiveRoomManager.initEngine switches on; it is null until
 * setPlatform runs.
 */
package app.live;

public class PlatformConfig {

    /**
     * 平台标志
     */
    private static String platform;

    public static void setLogTag(String tag) {
    }

    public static String getPlatform() {
        return platform;
    }

    public static void setPlatform(String platform) {
        PlatformConfig.platform = platform;
    }

}
