// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). There is no NetEase server here: see NetworkClient.
package com.netease.mobsec.oaid;

/** Collects device-info requests for DeviceInfoUploader; the stand-in collects nothing. */
public class RequestCollector {
}
