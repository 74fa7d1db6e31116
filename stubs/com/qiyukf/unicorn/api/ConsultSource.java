// Stand-in for the NetEase Qiyu customer-service SDK (com.qiyukf.unicorn, not served). Part of a local
// stand-in: see Unicorn.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public String uri;
    public String title;
    public String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
