/*
 * Shows the current user's own colorful nicknames or badges from DressUpViewModel LiveData, and
 * lets the user pick one. newInstance stores the flag under "is". initData builds the list and
 * tells the adapter which mode it is in. processLogic then subscribes to either myColorNickList or
 * myBadgeList. initObserver relies on isNameGoods and the adapter set up by initView, so initData
 * must run before processLogic. An empty or null list installs an empty view whose text opens
 * TwistEggActivity.
 */
package com.fenmelor.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.TwistEggActivity;
import com.fenmelor.user.adapter.MyDressUpNameGoodsAdapter;
import com.fenmelor.user.viewmodel.DressUpViewModel;
import com.fenmelor.widget.MyDressUpEmptyView;
import com.lee.module_base.api.bean.user.MyDressupUiBean;
import com.lee.module_base.api.bean.user.UserProfileBean;
import com.lee.module_base.base.fragment.BaseMVVMFragment;

import java.util.ArrayList;
import java.util.List;

public class MyColorNikeFragment extends BaseMVVMFragment<DressUpViewModel> {
    /**
     * true selects nickname goods and myColorNickList; false selects badges and myBadgeList. It is
     * false when there are no arguments.
     */
    private boolean isNameGoods;
    private RecyclerView recyclerView;
    private MyDressUpNameGoodsAdapter adapter;

    /**
     * The parameter is stored under "is", which initView reads into isNameGoods.
     */
    public static MyColorNikeFragment newInstance(boolean isPendant) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is", isPendant);
        MyColorNikeFragment fragment = new MyColorNikeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initObserver() {
        // With no host activity, neither list is observed and the adapter stays empty.
        if (getActivity() != null) {
            if (isNameGoods) {
                // The observer is owned by this fragment's view, so updates stop when the view
                // is destroyed.
                mViewModel.myColorNickList.observe(getViewLifecycleOwner(), this::updateMyList);
            } else {
                // Badge updates go to updateBadgeList. Its empty-state click also leads to
                // TwistEggActivity, through onEmptyAction.
                mViewModel.myBadgeList.observe(getViewLifecycleOwner(), this::updateBadgeList);
            }
        }
    }

    private void initView(View view) {
        if (getArguments() != null) {
            isNameGoods = getArguments().getBoolean("is");
        }
        recyclerView = view.findViewById(R.id.rcl_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyDressUpNameGoodsAdapter(R.layout.layout_dress_up_name_goods_item, 2131559077,
                new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The same flag that chooses the LiveData is passed to the adapter, so the rows and the
        // data source stay in the same mode.
        adapter.setNameSelected(isNameGoods);
        adapter.setOnItemClickListener((quickAdapter, view12, position) -> onGoodsClick(quickAdapter, view12, position));
    }

    private void openTwistEgg(View v) {
        TwistEggActivity.jumpActivity(getContext());
    }

    /**
     * A null or empty list installs a new empty view before the data is set. Tapping its TextView
     * opens TwistEggActivity.
     */
    private void updateMyList(List list) {
        if (list == null || list.size() <= 0) {
            MyDressUpEmptyView emptyView = new MyDressUpEmptyView(getContext());
            TextView tv = emptyView.findViewById(2131362084);
            tv.setOnClickListener(v -> openTwistEgg(v));
            adapter.setEmptyView(emptyView);
        }
        adapter.setNewData(list);
    }

    private void updateBadgeList(List list) {
        if (list == null || list.size() <= 0) {
            MyDressUpEmptyView emptyView = new MyDressUpEmptyView(getContext());
            TextView tv = emptyView.findViewById(2131362084);
            tv.setOnClickListener(v -> onEmptyAction(v));
            adapter.setEmptyView(emptyView);
        }
        adapter.setNewData(list);
    }

    private void onEmptyAction(View v) {
        TwistEggActivity.jumpActivity(getContext());
    }


    /**
     * Clicks on the whole row, not on child views, end up here. The position is checked against
     * the current data size before it is used. The row's beansBean goes to the view model's
     * setSelectedHeadPendant, and the adapter then marks that row as selected.
     */
    private void onGoodsClick(BaseQuickAdapter quickAdapter, View view, int position) {
        List<MyDressupUiBean> datas = adapter.getData();
        if (datas.size() > position) {
            UserProfileBean.DressPackBean.DataBean.SpecialBeansBean beansBean = datas.get(position).beansBean;
            mViewModel.setSelectedHeadPendant(beansBean);
            adapter.setSelectPosition(position);
        }
    }

    @Override
    protected void initData(View view) {
        initView(view);
    }

    @Override
    protected void processLogic() {
        // Subscriptions are made here, after initData has created the adapter that the callbacks
        // fill.
        initObserver();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_color_nick_fragment;
    }

}
