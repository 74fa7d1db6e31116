// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn, not served). Part of a local
// stand-in: see Unicorn.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String authToken;
    /** JSON array of profile fields. */
    public String data;

    public YSFUserInfo() {
    }
}
