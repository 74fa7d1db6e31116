package com.lee.module_base.api.bean;

/**
 * Device id issued by the server.
 */
public class DevicesBean {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
