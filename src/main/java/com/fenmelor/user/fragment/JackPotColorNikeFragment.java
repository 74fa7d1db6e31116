/*
 * Shows the colorful-nickname or badge goods of one prize pool in a vertical list, grouped by star
 * level. newInstance stores a boolean flag and the pool's data bean in the arguments. initData
 * calls initView, which reads them back, keeps the attrs of the matching goods type, converts each
 * one to a GoodsBean and passes the list to displayGoods. displayGoods sorts the goods and inserts
 * a header row before each star level. Tapping a row's child view either marks that row as
 * selected in the adapter, or records the goods id and opens ContactsActivity in select mode.
 */
package com.fenmelor.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.friend.activity.ContactsActivity;
import com.fenmelor.room.R;
import com.fenmelor.user.adapter.JackPotDressUpNameGoodsAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.lee.module_base.api.bean.user.GashaponInfoBean;
import com.lee.module_base.api.bean.user.GoodUIBean;
import com.lee.module_base.api.bean.user.GoodsBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JackPotColorNikeFragment extends BaseMVVMFragment<DressUpViewModel> {
    /**
     * When true, only attrs of type "colorfulNick" are listed; when false, only "badge". It is
     * read from the "is" argument and stays false if there are no arguments.
     */
    private boolean isColorNike;
    private RecyclerView recyclerView;
    private JackPotDressUpNameGoodsAdapter adapter;
    /**
     * Id of the goods whose buy button was tapped last. It is written just before the contact
     * picker opens.
     */
    private long selectedGoodsId;
    /**
     * Builds the list and fills it once from the arguments. The adapter is created before
     * displayGoods runs because displayGoods writes straight into it.
     */
    private void initView(View view) {
        if (getArguments() != null) {
            isColorNike = getArguments().getBoolean("is");
        }
        recyclerView = view.findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new JackPotDressUpNameGoodsAdapter(R.layout.layout_jack_pot_dress_up_name_goods_item,
                2131559032, new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // A missing "data" bean is not an error: the filter is skipped and displayGoods receives
        // an empty list.
        GashaponInfoBean.DataBean dataBean = (GashaponInfoBean.DataBean) getArguments().getSerializable("data");;
        ArrayList<GoodsBean> data = new ArrayList<>();
        if (dataBean != null) {
            if (isColorNike) {
                List<GashaponInfoBean.DataBean.AttrsBean> attrs = dataBean.getAttrs();
                if (attrs != null && attrs.size() > 0) {
                    for (GashaponInfoBean.DataBean.AttrsBean attrsBean : attrs) {
                        // equals is called on the literal, so an attr whose goods type is null is
                        // skipped rather than throwing.
                        if ("colorfulNick".equals(attrsBean.getGoodsType())) {
                            data.add(attrsBean.toGoodsNameBean());
                        }
                    }
                }
            } else {
                List<GashaponInfoBean.DataBean.AttrsBean> attrs = dataBean.getAttrs();
                if (attrs != null && attrs.size() > 0) {
                    for (GashaponInfoBean.DataBean.AttrsBean attrsBean : attrs) {
                        if ("badge".equals(attrsBean.getGoodsType())) {
                            data.add(attrsBean.toGoodsNameBean());
                        }
                    }
                }
            }
        }
        // An empty list also goes through displayGoods, so the adapter ends up with an empty data
        // set rather than keeping old rows.
        displayGoods(data);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The fragment's own adapter is used through the outer-class reference, because
                // the callback parameter with the same name hides the field.
                GoodUIBean item = JackPotColorNikeFragment.this.adapter.getItem(position);
                if (item != null) {
                    GoodsBean goodsBean = item.goodsBean;
                    // Rows that carry no goodsBean are ignored by both actions below.
                    if (goodsBean != null) {
                        switch (view.getId()) {
                            case R.id.tv_send_gift:
                                // Only the row index is passed; the adapter tracks which row is
                                // selected.
                                JackPotColorNikeFragment.this.adapter.setSelectPosition(position);
                                break;
                            case R.id.tv_buy_marketing:
                                // Pick a contact to receive the goods
                                selectedGoodsId = goodsBean.getId();
                                Intent intent = new Intent(getContext(), ContactsActivity.class);
                                intent.putExtra("isSelect", true);
                                // Request code 100 marks the contact-pick result for this
                                // fragment.
                                startActivityForResult(intent, 100);
                                break;
                            default:
                        }
                    }
                }
            }
        });
    }

    /**
     * Creates the fragment with the list flag under "is" and the pool bean under "data". initView
     * reads back both keys.
     */
    public static JackPotColorNikeFragment newInstance(boolean is, GashaponInfoBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is", is);
        bundle.putSerializable("data", dataBean);
        JackPotColorNikeFragment fragment = new JackPotColorNikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Sorts the goods with CompareByStar, then builds UI rows. Goods whose star level is below 2
     * or above 6 are dropped. A header row is added each time the level changes. For example,
     * sorted levels 3, 3, 5 plus one goods at level 1 give: header 3, goods, goods, header 5,
     * goods.
     */
    private void displayGoods(ArrayList<GoodsBean> data) {
        if (data == null) {
            return;
        }
        Collections.sort(data, new GoodsBean.CompareByStar());
        List<GoodUIBean> datas = new ArrayList<>();
        // Starts at 7, which is outside 2..6, so the first goods that is kept always gets a
        // header.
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
        // Replaces the whole adapter data set with the grouped rows.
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
        // Uses the same layout as MyColorNikeFragment; initView expects a RecyclerView with id
        // rcl_view in it.
        return R.layout.layout_color_nick_fragment;
    }

}
