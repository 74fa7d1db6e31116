/*
 * Pairs the resource version with one InfoBean that names the like gift by id and carries its
 * price.
 */
package com.lee.module_base.api.bean.staticbean;

/**
 * Static resource: the gift used for a like and its price.
 */
public class PraiseBean {
    private String version;
    /**
     * Null until set, so a chain such as getInfo().getPrice() fails on a resource without info.
     */
    private InfoBean info;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * The like gift.
     */
    public static class InfoBean {
        private long id;
        private int price;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}
