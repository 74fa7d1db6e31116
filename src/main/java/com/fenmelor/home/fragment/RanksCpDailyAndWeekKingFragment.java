/*
 * Shows one page-at-a-time CP ranking list inside a pull-to-refresh layout. processLogic reads
 * periodType and rankType from the arguments written by newInstance, wires the RecyclerView,
 * adapter and refresh listeners, observes one of two view-model list streams chosen by periodType,
 * and starts the first load. Refresh resets pageNum to 1 and load-more increments it, and each
 * delivered list either replaces or extends the adapter data depending on pageNum. Tapping an
 * item's rank button opens a reused dialog whose listener asks for storage permission and then
 * saves a screenshot of that dialog.
 */
package com.fenmelor.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.fenmelor.databinding.FragmentRanksRichDailyKingBinding;
import com.fenmelor.home.adapter.RanksCpDailyAndWeekKingAdapter;
import com.fenmelor.home.dialog.CpRankDialog;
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

import kotlin.Unit;

public class RanksCpDailyAndWeekKingFragment extends BaseVMFragment<RankViewModel, FragmentRanksRichDailyKingBinding> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Page index sent with each request; page 1 replaces the adapter contents, any higher page
     * appends to them.
     */
    private int pageNum = 1;
    private int periodType;
    private int rankType;
    private RanksCpDailyAndWeekKingAdapter adapter;
    private EmptyView emptyView;

    private CpRankDialog rankDialog;

    /**
     * Stops both refresh and load-more indicators first, so a result always ends the spinner that
     * requested it. For example, if pageNum is 3 and 12 items arrive, they are appended and
     * load-more is disabled because 12 is below 20.
     */
    private void showRankList(List<RanksBean> list) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (list != null) {
            // fewer than a full page means there is nothing more to load
            if (list.isEmpty() || list.size() < 20) {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            if (pageNum == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
        } else {
            // A null result on the first page clears the rows and shows the empty view; on later
            // pages the rows already loaded stay visible.
            if (pageNum == 1) {
                emptyView.setEmptyText(R.string.msg_no_data);
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * The argument keys must match the ones processLogic reads back.
     */
    public static RanksCpDailyAndWeekKingFragment newInstance(int periodType, int rankType) {
        Bundle args = new Bundle();
        args.putInt("periodType", periodType);
        args.putInt("rankType", rankType);
        RanksCpDailyAndWeekKingFragment fragment = new RanksCpDailyAndWeekKingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showRankDialog(RanksBean data) {
        // The dialog is created once and reused, and bindData refreshes its content for each
        // tapped item.
        if (rankDialog == null) {
            rankDialog = new CpRankDialog(requireActivity());
        }

        rankDialog.bindData(data, periodType);
        rankDialog.show();

        rankDialog.setListener(this::requestStoragePermission);
    }

    private void loadData() {
        mViewModel.loadKingRankCp(pageNum, periodType, rankType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranks_rich_daily_king;
    }

    /**
     * Permission granted leads to savePoster, and denial leads to showSaveFailed.
     */
    private void requestStoragePermission(View view) {
        PermissionUtil.INSTANCE.requestStoragePermissions(
                requireActivity(),
                this::savePoster,
                RanksCpDailyAndWeekKingFragment::showSaveFailed
        );
    }

    /**
     * Returns null to satisfy the Kotlin Unit-returning function type expected by PermissionUtil.
     */
    private Unit savePoster() {
        // Captures the dialog's root view, so it relies on showRankDialog having created
        // rankDialog, which is where this callback is registered.
        ScreenshotSaver.captureAndSave(rankDialog.getRootView(), getActivity());
        return null;
    }

    private static Unit showSaveFailed() {
        ToastUtils.showShort(R.string.text_save_failed);
        return null;
    }

    @Override
    protected void processLogic() {
        // The defaults 0 and 17 apply only to a missing key; with no arguments at all, both fields
        // keep their int default of 0.
        if (getArguments() != null) {
            periodType = getArguments().getInt("periodType", 0);
            rankType = getArguments().getInt("rankType", 17);
        }

        emptyView = new EmptyView(getContext());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RanksCpDailyAndWeekKingAdapter(R.layout.item_ranks_rich_daily_weekly_king);
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        // The lambda's adapter parameter shadows the field; only clicks on the rank button open
        // the dialog.
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            RanksBean bean = (RanksBean) adapter.getItem(position);
            if (view1.getId() == R.id.item_rank_btn) {
                showRankDialog(bean);
            }
        });

        adapter.setListener(new RanksCpDailyAndWeekKingAdapter.CpDailyWeekKingClickListener() {
            @Override
            public void onUserClick(long targetUid) {
                UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(targetUid));
            }
        });

        // periodType 0 observes the primary stream with inline handling equivalent to
        // showRankList, and 1 observes the secondary stream; any other value observes neither, so
        // no list ever appears.
        if (periodType == 0) {
            mViewModel.kingCpRankPrimary.observe(this, list -> {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (list != null) {
                    if (list.isEmpty() || list.size() < 20) {
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                    if (pageNum == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                } else {
                    if (pageNum == 1) {
                        emptyView.setEmptyText(R.string.msg_no_data);
                        adapter.setNewData(null);
                        adapter.setEmptyView(emptyView);
                    }
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            });
        } else if (periodType == 1) {
            mViewModel.kingCpRankSecondary.observe(this, list -> showRankList(list));
        }

        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // state 2: loading finished
                if (integer.intValue() == 2) {
                    // The loading dialog comes from a shared instance keyed by context, and every
                    // other state value shows it.
                    LoadingDialog.getInstance(getContext()).dismiss();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                } else {
                    LoadingDialog.getInstance(getContext()).show();
                }
            }
        });

        // Observers are registered before the first request, with pageNum still at 1.
        loadData();
    }

    @Override
    protected void initData(View view) {}

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After the first page, this requests page 2, whose results are appended.
        pageNum++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        // Re-enables load-more, which a previous short or null page may have turned off.
        binding.refreshLayout.setEnableLoadMore(true);
        loadData();
    }
}
