/*
 * Holds a versioned list of client-type entries, each naming the channel product used for recharge
 * on that client; there is no lookup logic, so callers scan info themselves.
 */
package com.lee.module_base.api.bean.staticbean;

import java.util.List;

/**
 * Static resource: the recharge channel shown per client type.
 */
public class ChannelBean {
    private String version;
    /**
     * Null until set; no empty list is created by default.
     */
    private List<InfoBean> info;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * The channel of one client type.
     */
    public static class InfoBean {
        private String clientType;
        /**
         * An int, separate from the String version of the whole resource; the two are not linked
         * here.
         */
        private int version;
        private String channelProduct;

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getChannelProduct() {
            return channelProduct;
        }

        public void setChannelProduct(String channelProduct) {
            this.channelProduct = channelProduct;
        }
    }
}
