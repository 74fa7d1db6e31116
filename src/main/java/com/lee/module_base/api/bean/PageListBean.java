package com.lee.module_base.api.bean;

import java.util.List;

/**
 * One page of rows with its page number, as the newer list endpoints answer.
 */
public class PageListBean<T> {
    private int page;
    private List<T> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
