/*
 * Shows one activity's gift ranking in a single list. The ranking is either gifts sent or gifts
 * received, chosen by a type argument. newInstance stores the activity id and type in the
 * arguments. processLogic reads them back, sets up the list, requests the matching ranking from
 * ActiveViewModel and observes both LiveData streams. Whichever stream emits a non-empty list
 * replaces the adapter's rows. Refresh and load-more are turned off, so data is requested once per
 * processLogic call.
 */
package com.fenmelor.active.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.active.adapter.ActiveRankAdapter;
import com.fenmelor.active.model.ActiveViewModel;
import com.fenmelor.databinding.RefreshRecyclerviewLayoutBinding;
import com.fenmelor.room.R;
import com.lee.module_base.api.bean.active.ActiveRankBean;
import com.lee.module_base.base.fragment.BaseLazyVMFragment;

import java.util.List;

public class ActiveRankFragment extends BaseLazyVMFragment<ActiveViewModel, RefreshRecyclerviewLayoutBinding> {


    private ActiveRankAdapter rankAdapter;
    /**
     * A type of 0 selects the send-gift ranking, and any other value selects the receive-gift
     * ranking. It stays 0 if no arguments are set.
     */
    private int type = 0;
    private String activityId;

    /**
     * Both values go into the fragment arguments, so they are read again in processLogic and
     * survive recreation of the fragment.
     */
    public static ActiveRankFragment newInstance(String id, int isSend) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", id);
        bundle.putInt("type", isSend);
        ActiveRankFragment fragment = new ActiveRankFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Requests just one of the two rankings. The result arrives later through the LiveData
     * observers in processLogic.
     */
    private void loadData() {
        if (type == 0) {
            mViewModel.loadSendGiftRank(activityId);
        } else {
            mViewModel.loadReceiveGiftRank(activityId);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recyclerview_layout;
    }

    @Override
    protected void processLogic() {

        // Arguments must be read before loadData, which depends on type and activityId.
        if (getArguments() != null) {
            activityId = getArguments().getString("activityId");
            type = getArguments().getInt("type");
        }
        // Pull-to-refresh and paging are disabled, so the loadData call below is the only request.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        rankAdapter = new ActiveRankAdapter(R.layout.layout_active_rank_item);

        binding.recyclerView.setAdapter(rankAdapter);
        // Starting the load before the observers are attached still works, because LiveData hands
        // its latest value to a newly added observer.
        loadData();

        // Both rankings feed the same adapter. A null or empty result is ignored, so any rows
        // already shown remain on screen.
        mViewModel.sendGiftRank.observe(getViewLifecycleOwner(), new Observer<List<ActiveRankBean>>() {
            @Override
            public void onChanged(List<ActiveRankBean> activeRankBeans) {
                if (activeRankBeans != null && activeRankBeans.size() > 0) {
                    rankAdapter.setNewData(activeRankBeans);
                }
            }
        });
        mViewModel.receiveGiftRank.observe(getViewLifecycleOwner(), new Observer<List<ActiveRankBean>>() {
            @Override
            public void onChanged(List<ActiveRankBean> activeRankBeans) {
                if (activeRankBeans != null && activeRankBeans.size() > 0) {
                    rankAdapter.setNewData(activeRankBeans);
                }
            }
        });

        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });


    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisibleToUser) {

    }
}
