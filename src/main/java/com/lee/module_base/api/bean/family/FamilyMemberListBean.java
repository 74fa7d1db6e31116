package com.lee.module_base.api.bean.family;

import java.util.List;

/**
 * One page of family members sorted by score.
 */
public class FamilyMemberListBean {
    private List<FamilyMemberBean> list;

    public List<FamilyMemberBean> getList() {
        return list;
    }

    public void setList(List<FamilyMemberBean> list) {
        this.list = list;
    }
}
