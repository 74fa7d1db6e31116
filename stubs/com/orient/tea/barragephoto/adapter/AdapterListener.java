// Stand-in for the barrage view library (not served): AdapterListener, a tap on a barrage item.
package com.orient.tea.barragephoto.adapter;

import com.orient.tea.barragephoto.model.DataSource;

public interface AdapterListener<T extends DataSource> {
    void onItemClick(BarrageAdapter.BarrageViewHolder<T> holder, T item);
}
