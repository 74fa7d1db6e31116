package com.lee.module_base.api.bean.friend;

import java.util.List;

/**
 * One page of the friend list (paged by version time).
 */
public class FriendListbean {
    private List<FriendInfoBean> list;

    public List<FriendInfoBean> getList() {
        return list;
    }

    public void setList(List<FriendInfoBean> list) {
        this.list = list;
    }
}
