// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). There is no NetEase server here: see NetworkClient.
package com.netease.mobsec.oaid;

public class NTESCSConfig {
    private String url;
    private boolean overseas;
    private boolean devInfo = true;
    private boolean collectWifiInfo;
    private boolean collectLocationInfo;
    private boolean collectGatewayInfo = true;
    private int timeout = 5000;
    private int cacheTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isOverseas() {
        return overseas;
    }

    public void setOverseas(boolean overseas) {
        this.overseas = overseas;
    }

    public boolean isDevInfo() {
        return devInfo;
    }

    public void setDevInfo(boolean devInfo) {
        this.devInfo = devInfo;
    }

    public boolean getCollectWifiInfo() {
        return collectWifiInfo;
    }

    public void setCollectWifiInfo(boolean collectWifiInfo) {
        this.collectWifiInfo = collectWifiInfo;
    }

    public boolean getCollectLocationInfo() {
        return collectLocationInfo;
    }

    public void setCollectLocationInfo(boolean collectLocationInfo) {
        this.collectLocationInfo = collectLocationInfo;
    }

    public boolean getCollectGatewayInfo() {
        return collectGatewayInfo;
    }

    public void setCollectGatewayInfo(boolean collectGatewayInfo) {
        this.collectGatewayInfo = collectGatewayInfo;
    }

    /** Milliseconds. */
    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /** Minutes a token may be reused. */
    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }
}
