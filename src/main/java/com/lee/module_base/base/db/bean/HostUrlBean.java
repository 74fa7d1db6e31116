package com.lee.module_base.base.db.bean;

import java.util.Map;

/**
 * Answer of the bootstrap request: the key-to-URL map of every endpoint (navs), its version, the
 * region the server places the device in, and a few switches (config).
 */
public class HostUrlBean {
    public String version;
    public String region;
    public Map<String, String> navs;
    private ConfigBean config;

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public static class ConfigBean {
        /** Numeric text; stored as is_hide_iran_code / url_config_examine_app_code. */
        private String examineApp;
        private String beta;
        private String simplify;
        private String notice;

        public String getExamineApp() {
            return examineApp;
        }

        public void setExamineApp(String examineApp) {
            this.examineApp = examineApp;
        }

        public String getBeta() {
            return beta;
        }

        public void setBeta(String beta) {
            this.beta = beta;
        }

        public String getSimplify() {
            return simplify;
        }

        public void setSimplify(String simplify) {
            this.simplify = simplify;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
