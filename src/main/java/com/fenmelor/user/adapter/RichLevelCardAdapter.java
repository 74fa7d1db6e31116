/*
 * Binds each RichLevelItem's level as decimal text into the tv view. The constructor passes layout
 * id 0 and is reachable only from this package or from subclasses.
 */
package com.fenmelor.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmelor.room.R;

public class RichLevelCardAdapter extends BaseQuickAdapter<RichLevelCardAdapter.RichLevelItem, BaseViewHolder> {

    protected RichLevelCardAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, RichLevelItem item) {
        helper.setText(R.id.tv, String.valueOf(item.level));
    }

    public static class RichLevelItem {
        public long level;
    }
}
