/*
 * Shows head-dress goods in a two-column grid and tracks one selected item, passing it to the view
 * model. The list arrives from outside through setData. If it comes before initData has created
 * the adapter, it is held in pendingData and shown once the adapter exists. A tap on a row's
 * select control changes the selection, and getSelectedGoods returns the result.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.DressUpGoodsAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.List;

public class DressUpFragment extends BaseMVVMFragment<DressUpViewModel> {

    private DressUpGoodsAdapter goodsAdapter;
    private GoodsBean selectedGoods;

    /**
     * The adapter decides the new selection first and this method reads it back. A result of -1
     * means no row is selected, so null is stored. The view model gets the same value, keeping the
     * two in step.
     */
    private void onGoodsChildClick(BaseQuickAdapter adapter,
                                   View view, int position) {
        GoodUIBean uiBean = goodsAdapter.getItem(position);
        if (uiBean == null) {
            return;
        }
        GoodsBean goodsBean = uiBean.goodsBean;
        if (goodsBean == null) {
            return;
        }
        if (view.getId() == R.id.iv_header_select && mViewModel != null) {
            goodsAdapter.setSelectPosition(position);
            selectedGoods = goodsAdapter.getSelectPosition() == -1 ? null : goodsBean;
            mViewModel.setSelectedGoods(selectedGoods);
        }
    }

    /**
     * The type is stored in the arguments under "type".
     */
    public static DressUpFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        DressUpFragment fragment = new DressUpFragment();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dress_up;
    }

    @Override
    protected void initData(View root) {
        if (getArguments() != null) {
            getArguments().getInt("type");
        }
        RecyclerView recyclerView = root.findViewById(R.id.rcl_view);
        // A vertical grid with two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new DressUpGoodsAdapter(R.layout.item_dress_up_goods_head, 2131559295, new ArrayList<>(), true);
        recyclerView.setAdapter(goodsAdapter);
        // Buffered data is applied once and then cleared, so later setData calls go straight to
        // the adapter.
        if (pendingData != null) {
            goodsAdapter.setNewData(pendingData);
            pendingData = null;
        }

        goodsAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> onGoodsChildClick(adapter, view, position));
    }


    /**
     * Null until a row is selected, and null again after the selection is cleared.
     */
    public GoodsBean getSelectedGoods() {
        return selectedGoods;
    }

    /**
     * If this is called before initData creates the adapter, the data is kept and shown then.
     */
    public void setData(List<GoodUIBean> data) {
        if (goodsAdapter != null) {
            goodsAdapter.setNewData(data);
        } else {
            // The list can come before the page's view exists; it is shown when it is made.
            pendingData = data;
        }
    }

    /**
     * Holds a list only while the adapter does not exist yet.
     */
    private List<GoodUIBean> pendingData;

    /**
     * Empty: all setup happens in initData, and data arrives through setData.
     */
    @Override
    protected void processLogic() {
    }
}
