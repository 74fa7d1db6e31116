package com.fenmelor.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.user.NobelLevelBean;

public class NobleDetailLevelAdapter extends BaseQuickAdapter<NobelLevelBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, NobelLevelBean item) {
        int pos = helper.getAdapterPosition();
        // Indexed by adapter position. The list must follow levelTexts order and be no longer than
        // that array, or the lookup throws.
        helper.setText(2131364961, NobleResources.levelTexts[pos]);
        helper.setText(2131364962, String.valueOf(item.getUpgradeNum()));
        helper.setText(2131364963, String.valueOf(item.getStayNum()));
    }

    protected NobleDetailLevelAdapter() {
        super(0);
    }
}
