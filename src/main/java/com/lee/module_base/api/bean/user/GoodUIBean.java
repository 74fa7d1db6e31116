package com.lee.module_base.api.bean.user;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the dress-up mall: a star-level header or a goods item.
 */
public class GoodUIBean extends SectionEntity<GoodsBean> {
    public GoodsBean goodsBean;
    public Integer level;

    public GoodUIBean(boolean isHeader, Integer level, String header) {
        super(isHeader, header);
        this.level = level;
    }

    public GoodUIBean(GoodsBean goodsBean) {
        super(goodsBean);
        this.goodsBean = goodsBean;
        this.level = goodsBean != null ? goodsBean.getStarLeval() : null;
    }
}
