package com.lee.module_base.api.bean;

import java.util.List;

/**
 * Common paged payload: one page of rows, the total row count, and the page it belongs to.
 */
public class BaseListBean<T> {
    private List<T> list;
    private int total;
    /**
     * Set by the view models after a load, so the screen knows whether the page replaces or
     * extends what it shows.
     */
    private int page;
    /**
     * Number of pages the server has for this query.
     */
    private int pageCount;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
