package com.lee.module_base.api.bean.staticbean;

import java.util.Map;

/**
 * Static resource: texts by key, each as a map of language code to text.
 */
public class CopyWritingBean {
    private String version;
    private Map<String, Map<String, String>> info;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, Map<String, String>> getInfo() {
        return info;
    }

    public void setInfo(Map<String, Map<String, String>> info) {
        this.info = info;
    }
}
