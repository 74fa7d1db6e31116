package com.lee.module_base.base.db.bean;

/**
 * One endpoint of the URL map as stored in the local table "host": its key and absolute URL.
 */
public class HostUrlData {
    private String urlName;
    private String urlValue;

    public HostUrlData(String urlName, String urlValue) {
        this.urlName = urlName;
        this.urlValue = urlValue;
    }

    public HostUrlData() {
    }

    public String getUrlName() {
        return this.urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public String getUrlValue() {
        return this.urlValue;
    }

    public void setUrlValue(String urlValue) {
        this.urlValue = urlValue;
    }
}
