// Stand-in for the missing parts of the NetEase device-token SDK (com.netease.mobsec, a vendor SDK that
// is not served; the tree holds a partial copy of it). There is no NetEase server: fetchToken answers
// 200 with a token the stand-in derives from the device ids and the app key, so the same device gets
// the same token. An empty app key is refused (1007).
package com.netease.mobsec.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.netease.mobsec.xs.network.Result;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class NetworkClient {
    private final Context context;
    private final String url;
    private final int timeout;

    public NetworkClient(Context context, String url, int timeout) {
        this.context = context;
        this.url = url;
        this.timeout = timeout;
    }

    public Result fetchToken(String primaryId, String secondaryId, String appKey, String secret,
                             boolean devInfo, boolean overseas, boolean collectWifiInfo,
                             boolean collectLocationInfo, boolean collectGatewayInfo) {
        if (TextUtils.isEmpty(appKey)) {
            return Result.fromCode(1007);
        }
        String seed = primaryId + "|" + secondaryId + "|" + appKey;
        String token = "standin-" + UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8));
        return new Result(200, token);
    }
}
