/*
 * Shows one family's member ranking for a single period and rank type, with pull-to-refresh and
 * load-more turned off. newInstance stores the period, rank type and family bean in the arguments,
 * and initData reads them back under the same keys. processLogic builds the list and observes
 * ranksList, while onFirstVisible starts an automatic refresh whose onRefresh asks the view model
 * for the ranking. The observer then either shows the empty state or replaces the list with the
 * new data. Tapping a row's avatar opens that user's profile.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.common.manager.ErrorAndEmptyManager;
import com.fenmelor.databinding.FragmentMemberRankFamilyBinding;
import com.fenmelor.home.adapter.FamilyMemberRankAdapter;
import com.fenmelor.home.viewmodel.FamilyViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.lee.module_base.api.bean.family.FamilyBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.base.fragment.BaseLazyFragment2;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * 家族成员排行榜
 */
public class FamilyMemberRankFragment extends BaseLazyFragment2<FamilyViewModel, FragmentMemberRankFamilyBinding> implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * rankType is passed unchanged to familyMemberRank.
     */
    private int periodType;//0-day榜  1-week榜
    private int rankType;

    /**
     * Holds the rows shown in the list and is also where onItemChildClick looks up the tapped
     * item.
     */
    private FamilyMemberRankAdapter adapter;
    //家族
    private FamilyBean family;
    /**
     * Built on the root view in initView and used to show the empty state when a load returns no
     * rows.
     */
    private ErrorAndEmptyManager emptyManager;

    /**
     * The keys "periodType", "rankType" and "data" must match the ones read in initData.
     */
    public static FamilyMemberRankFragment newInstance(int periodType, int rankType, FamilyBean familyBean) {
        Bundle args = new Bundle();
        args.putInt("periodType", periodType);
        args.putInt("rankType", rankType);
        args.putSerializable("data", familyBean);
        FamilyMemberRankFragment fragment = new FamilyMemberRankFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        emptyManager = new ErrorAndEmptyManager(binding.getRoot());
        //1.RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        //2.设置adapter
        adapter = new FamilyMemberRankAdapter(R.layout.item_family_member_rank, new ArrayList<>());
        ViewGroup parent = (ViewGroup) binding.getRoot();
        // Inflated with the root as parent but not attached (false), so it gets layout params and
        // is added only as the adapter's footer.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.view_empty, parent, false);
        adapter.addFooterView(footView);
        binding.recyclerView.setAdapter(adapter);

        //下拉刷新，不加载更多
        binding.refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used; each load replaces the whole list.
        binding.refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData(View view) {
        // 取出保存的值
        if (getArguments() != null) {
            // If no arguments were set, both types keep their default 0 and family stays null.
            periodType = getArguments().getInt("periodType");
            rankType = getArguments().getInt("rankType");
            family = (FamilyBean) getArguments().getSerializable("data");
        }
    }

    @Override
    protected void onFirstVisible() {
        // autoRefresh triggers onRefresh, which sends the first request.
        binding.refreshLayout.autoRefresh();
    }


    @Override
    protected void onVisibleChange(boolean arg0) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the field adapter, which is the same adapter this listener is registered on.
        RanksBean item = this.adapter.getItem(position);
        switch (view.getId()) {
            case R.id.convert_family_member_rank_headimage:
                //跳转用户主页
                UserProfileActivity.Companion.jumpActivity(getContext(), String.valueOf(item.getUserId()));
                break;
            default:
                break;
        }
    }



    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With no family bean no request is made, so ranksList never fires for this refresh.
        if (family != null) {
            mViewModel.familyMemberRank(periodType, rankType, family.getFamily());
        }
    }

    @Override
    protected void processLogic() {
        initView();

        mViewModel.ranksList.observe(this, list -> {
            binding.refreshLayout.finishRefresh();
            // A null or empty result shows the empty view through showEmpty2; otherwise setNewData
            // replaces the adapter's rows.
            if (list == null || list.size() == 0) {
                emptyManager.showEmpty2();
            } else {
                adapter.setNewData(list);
            }
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_rank_family;
    }



}
