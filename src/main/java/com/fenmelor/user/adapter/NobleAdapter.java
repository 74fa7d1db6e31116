/*
 * Shows noble level labels in a list, taking each label from NobleResources by adapter position
 * rather than from the bound item. The label at selectedPosition is coloured white and the others
 * a fixed parsed colour.
 */
package com.fenmelor.user.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;
import com.fenmelor.util.NobleResources;
import com.lee.module_base.api.bean.user.NobelLevelBean;
import com.lee.module_base.utils.LogUtils;

public class NobleAdapter extends BaseQuickAdapter<NobelLevelBean,BaseViewHolder> {
    /**
     * Defaults to 0, so the row at adapter position 0 is the one coloured as selected.
     */
    private int selectedPosition;
    @Override
    @SuppressLint("ResourceType")
    protected void convert(BaseViewHolder helper, NobelLevelBean item) {
        int pos = helper.getAdapterPosition();
        TextView tvLevel = helper.getView(R.id.text);
        //设置选中的字体颜色变化
        if(pos == selectedPosition){
            tvLevel.setTextColor(mContext.getResources().getColor(R.color.white));
            LogUtils.i("noble", "-------> 选中了 position = "+pos);

        }else{
            tvLevel.setTextColor(Color.parseColor("#ff6DACC0"));
        }

        // The label depends only on position, so the list order must match the level order in
        // NobleResources.
        helper.setText(R.id.text, NobleResources.getLevelText(pos));
    }

    protected NobleAdapter() {
        super(0);
    }
}
