/*
 * Shows each first-recharge option as a price label, "$" followed by its total. A tap on a label
 * refreshes the whole list and then reports the tapped option to the registered
 * PriceSelectListener.
 */
package com.fenmelor.user.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.user.view.FirstRechargeCheckedTextView;
import com.lee.module_base.api.bean.user.FirstRechargeListBean;

import java.util.List;

public class FirstRechargePriceAdapter extends BaseQuickAdapter<FirstRechargeListBean, BaseViewHolder> {

    /**
     * When this is null, taps still refresh the list but nothing is reported.
     */
    private PriceSelectListener priceListener;
    protected FirstRechargePriceAdapter() {
        super(0);
    }

    public void setPriceListener(PriceSelectListener priceListener) {
        this.priceListener = priceListener;
    }

    private void clearState() {
        List<FirstRechargeListBean> result = getData();
        // Returns at once when the adapter holds no data list.
        if (result == null) {
            return;
        }
        for (FirstRechargeListBean item : result) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final FirstRechargeListBean item) {
        // The price_tv view must be a FirstRechargeCheckedTextView, or this cast throws.
        TextView priceTV = (FirstRechargeCheckedTextView) helper.getView(R.id.price_tv);
        priceTV.setText("$" + item.getTotal());
        priceTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is refreshed before the listener runs, so the listener sees rows that
                // are already rebound.
                clearState();
                notifyDataSetChanged();
                if (priceListener != null) {
                    priceListener.onPriceSelected(item);
                }
            }
        });
    }

    /**
     * 充值选择金额
     */
    public interface PriceSelectListener {
        /**
         * Receives the bean bound to the tapped price label.
         */
        void onPriceSelected(FirstRechargeListBean bean);
    }
}
