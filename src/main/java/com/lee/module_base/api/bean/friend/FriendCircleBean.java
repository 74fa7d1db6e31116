/*
 * Wraps one page of posts in a single list that stays null until set.
 */
package com.lee.module_base.api.bean.friend;

import java.util.List;

/**
 * One page of circle posts.
 */
public class FriendCircleBean {
    private List<CircleRecommendBean> list;

    public List<CircleRecommendBean> getList() {
        return list;
    }

    public void setList(List<CircleRecommendBean> list) {
        this.list = list;
    }
}
