// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). There is no NetEase server here: see NetworkClient.
package com.netease.mobsec.oaid;

import android.content.Context;

/** Uploads device information to NetEase; the stand-in uploads nothing and only checks its input. */
public class DeviceInfoUploader {
    private final RequestCollector collector;
    private final HttpTransport transport;
    private boolean initialized;

    public DeviceInfoUploader(RequestCollector collector, HttpTransport transport) {
        this.collector = collector;
        this.transport = transport;
    }

    public void init(Context context, String endpoint, String productId, String extra) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
