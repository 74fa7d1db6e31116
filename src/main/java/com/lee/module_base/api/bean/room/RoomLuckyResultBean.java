package com.lee.module_base.api.bean.room;

import java.util.List;

/**
 * Answer to a lucky draw: the balance afterwards and the prizes.
 */
public class RoomLuckyResultBean {
    private int current;
    private List<LuckyResultBean> resultBeans;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<LuckyResultBean> getResultBeans() {
        return resultBeans;
    }

    public void setResultBeans(List<LuckyResultBean> resultBeans) {
        this.resultBeans = resultBeans;
    }
}
