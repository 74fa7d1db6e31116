/*
 * Pairs a reported count with a list of online members.
 */
package com.lee.module_base.api.bean.family;

import java.util.List;

/**
 * Members of a family who are online now.
 */
public class FamilyOnlineUserBean {
    /**
     * Set on its own, so nothing here keeps it equal to users.size(). The two values can disagree,
     * and users may be null while count is not 0.
     */
    private int count;
    private List<FamilyMemberBean> users;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<FamilyMemberBean> getUsers() {
        return users;
    }

    public void setUsers(List<FamilyMemberBean> users) {
        this.users = users;
    }
}
