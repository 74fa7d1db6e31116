package com.lee.module_base.api.bean.event;

/**
 * EventBus request to share title/url to destination type (1..4).
 */
public class ShareEvent {
    public int type;
    public String title;
    public String url;

    public ShareEvent(int type, String title, String url) {
        this.type = type;
        this.title = title;
        this.url = url;
    }
}
