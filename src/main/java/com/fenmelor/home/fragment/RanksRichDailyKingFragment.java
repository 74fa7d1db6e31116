/*
 * Shows one page-by-page ranking list whose period and rank type come from the fragment arguments.
 * processLogic reads the arguments, wires the list and its observers, then requests page 1. The
 * period type picks which LiveData on RankViewModel is observed, and each delivery either replaces
 * or appends rows depending on the shared page counter. The counter is reset by pull-to-refresh
 * and advanced by load-more. Tapping a row's option opens a reusable share dialog that can save a
 * screenshot once storage permission is granted.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentRanksRichDailyKingBinding;
import com.fenmelor.home.adapter.RanksRichDailyKingAdapter;
import com.fenmelor.home.dialog.RankUserDialog;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.util.PermissionUtil;
import com.fenmelor.util.ScreenshotSaver;
import com.fenmelor.widget.EmptyView;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class RanksRichDailyKingFragment extends BaseVMFragment<RankViewModel, FragmentRanksRichDailyKingBinding> implements OnRefreshListener, OnLoadMoreListener {

    /**
     * This is the 1-based page sent to loadKingRank. onRefresh sets it to 1 and onLoadMore
     * increments it before loading, and the show methods read it to choose between replacing and
     * appending rows.
     */
    private int page = 1;
    /**
     * This value is read from the arguments. 0 observes kingCpRankPrimary and 1 observes
     * kingCpRankSecondary; any other value subscribes to neither list.
     */
    private int periodType;
    /**
     * It is sent with each request and also used to discard delivered lists whose first item
     * carries a different rank type.
     */
    private int rankType;
    private RanksRichDailyKingAdapter adapter;
    private EmptyView emptyView;
    /**
     * The dialog is created on the first share and reused afterwards, rebound to whichever row was
     * tapped.
     */
    RankUserDialog dialog;

    /**
     * The option view opens the share dialog for that row, and the hero icon opens the profile for
     * the row's user id passed as a string. Other child views are ignored.
     */
    private void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        RanksBean item = (RanksBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_item_option:
                showShareDialog(item);
                break;
            case R.id.iv_rank_hero_icon:

                UserProfileActivity.Companion.jumpActivity(getContext(),String.valueOf(item.getUserId()));
                break;
            default:
                break;
        }
    }

    /**
     * Handles kingCpRankPrimary results. A non-empty list whose first rank type differs from this
     * fragment's returns before the indicators are finished. Pages are treated as 20 rows: 12 rows
     * on page 2 are appended and load-more is disabled, while 20 rows leave it on. A null list on
     * page 1 clears the adapter and shows the no-data empty view, and null on any page disables
     * load-more.
     */
    private void showDailyList(List<RanksBean> dailyKings) {
        if (dailyKings != null) {
            if (dailyKings.size() > 0 && dailyKings.get(0).getRankType() != rankType) {
                return;
            }
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (dailyKings != null) {
            //控制分页
            if (dailyKings.isEmpty() || dailyKings.size() < 20) {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            if (page == 1) {
                //刷新
                adapter.setNewData(dailyKings);
            } else {
                //加载
                adapter.addData(dailyKings);
            }
        } else {
            if (page == 1) {
                emptyView.setEmptyText(R.string.msg_no_data);
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }

            //控制分页
            binding.refreshLayout.setEnableLoadMore(false);
        }

    }
    /**
     * Handles kingCpRankSecondary results, used when periodType is 1, with the same rank-type
     * check, 20-row paging rule and empty handling as showDailyList.
     */
    private void showRankList(List<RanksBean> ranks) {
        if (ranks != null) {
            if (ranks.size() > 0 && ranks.get(0).getRankType() != rankType) {
                return;
            }
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (ranks != null) {
            //控制分页
            if (ranks.isEmpty() || ranks.size() < 20) {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            if (page == 1) {
                //刷新
                adapter.setNewData(ranks);
            } else {
                //加载
                adapter.addData(ranks);
            }
        } else {
            if (page == 1) {
                emptyView.setEmptyText(R.string.msg_no_data);
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }

            //控制分页
            binding.refreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * These keys must match the ones readArguments looks up.
     */
    public static RanksRichDailyKingFragment newInstance(int periodType, int rankType) {
        RanksRichDailyKingFragment fragment = new RanksRichDailyKingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("periodType", periodType);
        bundle.putInt("rankType", rankType);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showShareDialog(RanksBean item) {
        if (dialog == null) {
            dialog = new RankUserDialog(getContext());
        }
        // Rebinding before show lets the single dialog display the currently tapped row with this
        // fragment's period and rank type.
        dialog.bindData(item,periodType,rankType);
        dialog.show();
        //保存前先申请存储权限
        dialog.setListener(view -> PermissionUtil.INSTANCE.requestStoragePermissions(
                requireActivity(),
                () -> {
                    // This runs once storage permission is granted and saves an image of the
                    // dialog's root view. A refusal shows the save-failed toast instead.
                    ScreenshotSaver.captureAndSave(dialog.getRootView(), getActivity());
                    return null;
                },
                () -> {
                    ToastUtils.showShort(R.string.text_save_failed);
                    return null;
                }
        ));
    }

    /**
     * This must run after readArguments, because periodType decides which LiveData gets observed.
     */
    private void initView() {
        emptyView = new EmptyView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new RanksRichDailyKingAdapter(R.layout.adapter_item_rank_daily_king);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        if (periodType == 0){
            mViewModel.kingCpRankPrimary.observe(this, this::showDailyList);
        } else if (periodType == 1){
            mViewModel.kingCpRankSecondary.observe(this, this::showRankList);
        }
        // Load state 2 dismisses the shared loading dialog and stops both refresh indicators; any
        // other value shows the dialog.
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer loadState) {
                if (loadState == 2) {
                    LoadingDialog.getInstance(getContext()).dismiss();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                } else {
                    LoadingDialog.getInstance(getContext()).show();
                }
            }
        });
    }

    private void loadData() {
        mViewModel.loadKingRank(page, periodType, rankType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranks_rich_daily_king;
    }

    /**
     * Left empty because all setup happens in processLogic.
     */
    @Override
    protected void initData(@NonNull View view) {

    }

    /**
     * Defaults apply only when a key is missing. With no arguments at all, both fields keep 0,
     * including rankType.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            periodType = arguments.getInt("periodType", 0);//周期type，0：日， 1：周
            rankType = arguments.getInt("rankType", 1);//榜单类型，1：财富榜单
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request, so the reply lands in the append branch.
        page++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // This re-enables load-more, which a short or null page had switched off.
        binding.refreshLayout.setEnableLoadMore(true);
        loadData();
    }

    @Override
    protected void processLogic() {
        // The order is required: the arguments feed initView's choice of observer and loadData's
        // request.
        readArguments();
        initView();
        loadData();
    }
}
