/*
 * Shows one category of a prize pool's goods in a two-column grid, grouped by star level. The
 * category comes from an int argument: 0 headPendant, 1 numberPlate, 2 colorfulNick, 3 badge. Any
 * other value matches no attr and leaves the grid empty. initData reads the arguments, builds the
 * grid and adapter, filters the attrs and calls displayGoods. displayGoods sorts and groups the
 * goods the same way as the other prize-pool fragments, and adds an empty view when no rows
 * remain. This fragment registers no click handling.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.room.R;
import com.fenmelor.user.adapter.DressUpGoodsAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.fenmelor.widget.MyDressUpEmptyView;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JackPotFragment extends BaseMVVMFragment<DressUpViewModel> {

    /*goodType   类型 0:头像框,  1:靓号,  2:彩色昵称,  3:徽章 */
    private int type = 0;
    /**
     * Created in initData before displayGoods runs, because displayGoods writes into it directly.
     */
    private DressUpGoodsAdapter adapter;
    /**
     * The prize pool read from the "data" argument. It stays null when there are no arguments,
     * which yields an empty grid.
     */
    private GashaponInfoBean.DataBean dataBean;
    /**
     * Stores the category under "type" and the pool under "data". initData reads both keys.
     */
    public static JackPotFragment newInstance(int type,GashaponInfoBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        JackPotFragment fragment = new JackPotFragment();
        bundle.putInt("type", type);
        bundle.putSerializable("data",dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Sorts with CompareByStar and keeps only star levels 2..6. A header row is inserted whenever
     * the level changes, and the local type starts at 7 so the first kept goods gets one. For
     * example, levels 2, 4, 4 give: header 2, goods, header 4, goods, goods.
     */
    private void displayGoods(ArrayList<GoodsBean> data) {
        if (data == null) {
            return;
        }
        Collections.sort(data, new GoodsBean.CompareByStar());
        List<GoodUIBean> datas = new ArrayList<>();
        int type = 7;
        // Group goods of star level 2..6, with a header item before each new level
        for (GoodsBean goodsBean : data) {
            int starLeval = goodsBean.getStarLeval();
            if (starLeval >= 2 && starLeval <= 6) {
                if (goodsBean.getStarLeval() != type) {
                    type = goodsBean.getStarLeval();
                    datas.add(new GoodUIBean(true,goodsBean.getStarLeval(),""));
                    datas.add(new GoodUIBean(goodsBean));
                } else {
                    datas.add(new GoodUIBean(goodsBean));
                }
            }
        }
        // The check runs after filtering, so a pool whose goods all fall outside levels 2..6 also
        // shows the empty view.
        if (datas.size() <= 0) {
            MyDressUpEmptyView emptyView = new MyDressUpEmptyView(getContext());
            // The empty view's TextView is hidden here, whereas MyColorNikeFragment attaches a
            // click action to the same view.
            TextView tv = emptyView.findViewById(2131362084);
            tv.setVisibility(View.GONE);
            adapter.setEmptyView(emptyView);
        }
        adapter.setNewData(datas);
    }

    @Override
    protected void initData(View view) {
        // Without arguments, type stays 0 and dataBean stays null.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            dataBean = (GashaponInfoBean.DataBean) getArguments().getSerializable("data");
        }
        RecyclerView goodsItemRecyclerView = view.findViewById(R.id.rcl_view);
        // Two-column grid.
        goodsItemRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new DressUpGoodsAdapter(R.layout.layout_dress_up_recyclerview_item_goods,
                R.layout.layout_mine_recyclerview_item_goods, new ArrayList<>(),false);
        goodsItemRecyclerView.setAdapter(adapter);
        ArrayList<GoodsBean> data = new ArrayList<>();
        if (dataBean != null) {
            List<GashaponInfoBean.DataBean.AttrsBean> attrs = dataBean.getAttrs();
            if (attrs != null && attrs.size() > 0) {
                for (GashaponInfoBean.DataBean.AttrsBean attrsBean : attrs) {
                    // The four checks are independent, but type is fixed during the loop, so each
                    // attr can be added at most once.
                    if (type == 0) {
                        if ("headPendant".equals(attrsBean.getGoodsType())) {
                            data.add(attrsBean.toGoodsNameBean());
                        }
                    }
                    if (type == 1) {
                        if ("numberPlate".equals(attrsBean.getGoodsType())) {
                            data.add(attrsBean.toGoodsNameBean());
                        }
                    }
                    if (type == 2) {
                        if ("colorfulNick".equals(attrsBean.getGoodsType())) {
                            data.add(attrsBean.toGoodsNameBean());
                        }
                    }
                    if (type == 3) {
                        if ("badge".equals(attrsBean.getGoodsType())) {
                            data.add(attrsBean.toGoodsNameBean());
                        }
                    }

                }
            }
        }
        // displayGoods runs even for an empty list, so the empty view is set up in that case.
        displayGoods(data);
    }

    @Override
    protected void processLogic() {
        initObserver();
    }

    private void initObserver() {

    }
    @Override
    protected int getLayoutId() {
        // initData looks up a RecyclerView with id rcl_view in this layout.
        return R.layout.layout_mine_goods_fragment;
    }
}
