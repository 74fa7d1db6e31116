/*
 * Lists the "numberPlate" goods of one prize pool vertically, grouped by star level. newInstance
 * stores only the pool bean. initData calls initView, which reads the bean, filters its attrs,
 * hands the result to setData for sorting and grouping, and then attaches a click handler. The
 * only child click handled selects a row in the adapter; this fragment opens no contact picker.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.JackPotRoomBrandAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JackPotRoomBrandFragment extends BaseMVVMFragment<DressUpViewModel> {
    private RecyclerView recyclerView;
    private JackPotRoomBrandAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The pool from the "data" argument. It stays null when there are no arguments, which leads to
     * an empty list.
     */
    GashaponInfoBean.DataBean dataBean;
    public static JackPotRoomBrandFragment newInstance(GashaponInfoBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        JackPotRoomBrandFragment fragment = new JackPotRoomBrandFragment();
        bundle.putSerializable("data", dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * The adapter is set on the RecyclerView before setData runs, so the rows appear as soon as
     * they are set.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.rcl_view);
        if (getArguments() != null) {
            dataBean = (GashaponInfoBean.DataBean) getArguments().getSerializable("data");
        }
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new JackPotRoomBrandAdapter(R.layout.layout_jackpot_dressup_roombrand_head_item,
                2131559032, new ArrayList<>());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        List<GoodsBean> data = new ArrayList<>();
        if (dataBean != null) {
            List<GashaponInfoBean.DataBean.AttrsBean> attrs = dataBean.getAttrs();
            if (attrs != null && attrs.size() > 0) {
                for (GashaponInfoBean.DataBean.AttrsBean attrsBean : attrs) {
                    // Only number-plate attrs are kept. equals on the literal skips attrs whose
                    // goods type is null.
                    if ("numberPlate".equals(attrsBean.getGoodsType())) {
                        data.add(attrsBean.toGoodsNameBean());
                    }
                }
            }
        }
        // An empty list still goes through setData, which then sets an empty data set.
        setData(data);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodUIBean item = JackPotRoomBrandFragment.this.adapter.getItem(position);
                if (item != null) {
                    GoodsBean goodsBean = item.goodsBean;
                    // Rows with no goodsBean stop here, so they can never be selected.
                    if (goodsBean == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.tv_send_gift:
                            // Only the index is passed; the adapter itself tracks the selected
                            // row.
                            JackPotRoomBrandFragment.this.adapter.setSelectPosition(position);
                            break;
                            default:
                    }
                }
            }
        });
    }

    /**
     * Collections.sort reorders the list that is passed in. The grouped rows use levels 2..6 only,
     * with a header at each level change, so levels 5, 5, 3 give: header 5, goods, goods, header
     * 3, goods.
     */
    private void setData(List<GoodsBean> datas) {
        if (datas == null) {
            return;
        }
        Collections.sort(datas, new GoodsBean.CompareByStar());
        List<GoodUIBean> data = new ArrayList<>();
        // Starts above the kept range so that the first kept goods gets a header.
        int type = 7;
        // Group goods of star level 2..6, with a header item before each new level
        for (GoodsBean goodsBean : datas) {
            int starLeval = goodsBean.getStarLeval();
            if (starLeval >= 2 && starLeval <= 6) {
                if (goodsBean.getStarLeval() != type) {
                    type = goodsBean.getStarLeval();
                    data.add(new GoodUIBean(true,goodsBean.getStarLeval(),""));
                    data.add(new GoodUIBean(goodsBean));
                } else {
                    data.add(new GoodUIBean(goodsBean));
                }
            }
        }
        Log.i("mydata", "要设置数据了："+ data.size());
        adapter.setNewData(data);
    }
    @Override
    protected void initData(View view) {
        initView(view);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected int getLayoutId() {
        // initView needs a RecyclerView with id rcl_view in this layout.
        return R.layout.layout_room_brand_fragment;
    }

}
