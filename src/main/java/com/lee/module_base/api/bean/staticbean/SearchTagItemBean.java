/*
 * Holds one suggested search word with its id; both can be set through the two-argument
 * constructor or through the setters after the empty one.
 */
package com.lee.module_base.api.bean.staticbean;

/**
 * Static resource "search_label": a suggested search word; stored in SEARCH_TAG_ITEM_BEAN.
 */
public class SearchTagItemBean {
    private long id;
    private String tag;

    public SearchTagItemBean(long id, String tag) {
        this.id = id;
        this.tag = tag;
    }

    public SearchTagItemBean() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
