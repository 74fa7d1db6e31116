// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). There is no NetEase server here: see NetworkClient.
package com.netease.mobsec.oaid;

import com.netease.mobsec.xs.network.Result;

public interface NECallback {
    void onResult(Result result);
}
