/*
 * Binds recharge product rows. Each row shows the balance count and a price made from the
 * product's currency value divided by 100, labelled with the settlement code unless that code is
 * USD.
 */
package com.fenmelor.user.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.user.RechargeProductsBean;

public class CardChargeAdapter extends BaseQuickAdapter<RechargeProductsBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, RechargeProductsBean item) {
        TextView tvBalance=helper.getView(R.id.tv_balance);
        TextView tvPect=helper.getView(R.id.tv_pect);
        tvBalance.setText(""+item.getBalanceCount());
        float balance=item.getCurrency()/100;
        // USD rows show the bare number. Any other settlement is prefixed with its code and a
        // space, and a null settlement prints as the text null.
        if ("USD".equals(item.getSettlement())){
            tvPect.setText(""+balance);
        }else{
            tvPect.setText(item.getSettlement()+" "+balance);
        }
    }

    protected CardChargeAdapter() {
        super(0);
    }
}
