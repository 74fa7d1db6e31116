// Stand-in for the QQ open SDK (com.tencent.tauth / com.tencent.connect, not served). Part of a local
// stand-in: see com.tencent.tauth.Tencent.
package com.tencent.connect.auth;

/**
 * An expiry that is missing, zero or not a number leaves the session valid with no time limit
 * here.
 */
public class QQToken {
    private final String appId;
    private String accessToken;
    private String openId;
    private long expireTimeMillis;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public long getExpireTimeInSecond() {
        return expireTimeMillis / 1000;
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        this.accessToken = accessToken;
        long seconds = 0;
        // A non-numeric expiry is silently ignored here, whereas the QQ SDK's setAccessToken
        // throws NumberFormatException.
        try {
            seconds = expiresInSeconds == null ? 0 : Long.parseLong(expiresInSeconds);
        } catch (NumberFormatException ignored) {
        }
        this.expireTimeMillis = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : 0;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /** Token and open id set and not expired. */
    public boolean isSessionValid() {
        return accessToken != null && openId != null
                && (expireTimeMillis == 0 || System.currentTimeMillis() < expireTimeMillis);
    }
}
