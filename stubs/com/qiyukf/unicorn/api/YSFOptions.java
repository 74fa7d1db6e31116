// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn, not served). Part of a local
// stand-in: see Unicorn.
package com.qiyukf.unicorn.api;

public class YSFOptions {
    public boolean isPullMessageFromServer;
    public boolean isDefaultLoadMsg = true;

    public YSFOptions() {
    }
}
