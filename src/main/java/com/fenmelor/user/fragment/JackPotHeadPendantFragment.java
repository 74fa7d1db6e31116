/*
 * Shows a prize pool's avatar goods in a three-column grid, grouped by star level. The isPendant
 * argument selects either "headPendant" attrs or "dynamicHead" attrs. initData calls initView,
 * which reads the arguments, converts the matching attrs to GoodsBeans and passes them to
 * displayGoods for sorting and grouping. It then attaches a child-click handler. The buy button
 * records the goods id and opens ContactsActivity in select mode with request code 100. A second
 * child id marks the row as selected, but only when the view model is present.
 */
package com.fenmelor.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.JackPotDressUpHeadGoodsAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JackPotHeadPendantFragment extends BaseMVVMFragment<DressUpViewModel> {

    /**
     * Read from the "isPendant" key, not "is" as in the nickname fragment. It is false when there
     * are no arguments, which selects "dynamicHead".
     */
    private boolean isPendant;
    private RecyclerView recyclerView;
    private JackPotDressUpHeadGoodsAdapter adapter;
    /**
     * Id of the goods whose buy button was tapped last. It is set just before the contact picker
     * opens.
     */
    private long selectedGoodsId;
    private void initView(View view) {
        if (getArguments() != null) {
            isPendant = getArguments().getBoolean("isPendant");
        }
        recyclerView = view.findViewById(R.id.rcl_view);
        // Three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new JackPotDressUpHeadGoodsAdapter(R.layout.layout_jack_pot_dress_up_head_goods_item, 2131559032,
                new ArrayList<GoodUIBean>());
        recyclerView.setAdapter(adapter);
        // A null bean leaves headPendants empty in both branches.
        GashaponInfoBean.DataBean dataBean = (GashaponInfoBean.DataBean) getArguments().getSerializable("data");;
        ArrayList<GoodsBean> headPendants = new ArrayList<>();
        // Both branches filter the same attrs list and differ only in the goods-type literal they
        // match.
        if (isPendant) {
            if (dataBean != null) {
                List<GashaponInfoBean.DataBean.AttrsBean> attrs = dataBean.getAttrs();
                if (attrs != null && attrs.size() > 0) {
                    for (GashaponInfoBean.DataBean.AttrsBean attrsBean : attrs) {
                        if ("headPendant".equals(attrsBean.getGoodsType())) {
                            headPendants.add(attrsBean.toGoodsNameBean());
                        }
                    }
                }
            }
        } else {
            if (dataBean != null) {
                List<GashaponInfoBean.DataBean.AttrsBean> attrs = dataBean.getAttrs();
                if (attrs != null && attrs.size() > 0) {
                    for (GashaponInfoBean.DataBean.AttrsBean attrsBean : attrs) {
                        if ("dynamicHead".equals(attrsBean.getGoodsType())) {
                            headPendants.add(attrsBean.toGoodsNameBean());
                        }
                    }
                }
            }
        }
        // Runs before the click listener is attached, so the grid is filled on creation whether or
        // not anything is clicked.
        displayGoods(headPendants);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer-class reference reaches the fragment's adapter; the callback's own
                // adapter parameter hides the field.
                GoodUIBean item = JackPotHeadPendantFragment.this.adapter.getItem(position);
                if (item != null) {
                    GoodsBean goodsBean = item.goodsBean;
                    // Rows without a goodsBean ignore both actions.
                    if (goodsBean != null) {
                        switch (view.getId()) {
                            // The goods id is saved before startActivityForResult so that it
                            // exists by the time the picker returns.
                            case R.id.tv_buy_marketing:
                                // Pick a contact to receive the goods
                                selectedGoodsId = goodsBean.getId();
                                Intent intent = new Intent(getContext(), ContactsActivity.class);
                                intent.putExtra("isSelect", true);
                                startActivityForResult(intent, 100);
                                break;
                            case 2131363163:
                                // Selection is applied only when the base class has provided a
                                // view model.
                                if (mViewModel != null) {
                                    JackPotHeadPendantFragment.this.adapter.setSelectPosition(position);
                                }
                            default:
                        }
                    }
                }
            }
        });
    }

    /**
     * Packs the flag under "isPendant" and the pool under "data". initView reads back both keys.
     */
    public static JackPotHeadPendantFragment newInstance(boolean isPendant, GashaponInfoBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        JackPotHeadPendantFragment fragment = new JackPotHeadPendantFragment();
        bundle.putBoolean("isPendant", isPendant);
        bundle.putSerializable("data",dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Sorts the goods by CompareByStar and keeps only levels 2..6. A header row goes in front of
     * each new level. For example, levels 6, 6, 2 after sorting give: header 6, goods, goods,
     * header 2, goods.
     */
    private void displayGoods(ArrayList<GoodsBean> data) {
        if (data == null) {
            return;
        }
        Collections.sort(data, new GoodsBean.CompareByStar());
        List<GoodUIBean> datas = new ArrayList<>();
        // 7 lies outside the kept range, so the first kept goods always opens a new group.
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
        Log.i("mydata", "要设置数据了："+ datas.size());
        // Replaces the adapter's rows with the grouped list; an empty list clears the grid.
        adapter.setNewData(datas);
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
        // initView looks up a RecyclerView with id rcl_view in this layout.
        return R.layout.layout_head_pendant_fragment;
    }

}
