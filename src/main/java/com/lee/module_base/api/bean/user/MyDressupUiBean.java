package com.lee.module_base.api.bean.user;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of "my dress-up": a header or one owned item.
 */
public class MyDressupUiBean extends SectionEntity<UserProfileBean.DressPackBean.DataBean.SpecialBeansBean> {
    public UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean;

    public MyDressupUiBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MyDressupUiBean(UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean) {
        super(beansBean);
        this.beansBean = beansBean;
    }
}
