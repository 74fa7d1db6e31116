/*
 * BaseQuickAdapter over MobileCountryItemBean rows; the constructor passes layout id 0, and
 * convert sets nothing, so each holder keeps its inflated state.
 */
package com.fenmelor.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lee.module_base.api.bean.staticbean.MobileCountryItemBean;

public class MobileAdapter extends BaseQuickAdapter<MobileCountryItemBean, BaseViewHolder> {
    protected MobileAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, MobileCountryItemBean item) {
    }
}
