/*
 * Shows each invite-coin history entry as a row with its creation time, formatted by
 * DateTimeUtils.getCoinTime, and the balance it added as a plain number.
 */
package com.fenmelor.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.user.InviteCoinDataBean;
import com.lee.module_base.utils.DateTimeUtils;

public class InviteCoinAdapter extends BaseQuickAdapter<InviteCoinDataBean.HistoryBean, BaseViewHolder> {

    protected InviteCoinAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteCoinDataBean.HistoryBean item) {
        helper.setText(R.id.title_time, DateTimeUtils.getCoinTime(item.getCreateTime()));
        helper.setText(R.id.tv_balance, String.valueOf(item.getAddBalanceCount()));
    }
}
