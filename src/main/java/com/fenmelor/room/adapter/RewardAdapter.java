/*
 * Lists reward grades, each as a count range and a percentage, with the chosen mark hidden.
 */
package com.fenmelor.room.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.room.RewardGradBean;

import java.util.List;

public class RewardAdapter extends BaseQuickAdapter<RewardGradBean, BaseViewHolder> {

    public RewardAdapter(int layoutResId, @Nullable List<RewardGradBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardGradBean item) {
        String count = item.getMinNum() + "-" + item.getMaxNum();
        // The percent string is parsed and scaled, e.g. "0.25" gives "25.0%"; a non-numeric string
        // throws NumberFormatException.
        String per = Float.parseFloat(item.getPercent()) * 100 + "%";
        helper.setText(R.id.timy_grade, count);
        helper.setText(R.id.timy_per, per);

        //隐藏已选的标记
        helper.setGone(R.id.igvChoose,false);

    }
}
