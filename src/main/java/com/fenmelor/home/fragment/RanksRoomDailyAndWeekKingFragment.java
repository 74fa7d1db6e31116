/*
 * Shows a paged room ranking in a pull-to-refresh list, where each row can join its room or open a
 * shareable poster. processLogic reads the arguments, wires the adapter, the refresh callbacks and
 * the LiveData observers, then requests page 1. onRefresh resets pageIndex to 1 and onLoadMore
 * increments it; both call loadData. The observer for periodType 0 or 1 replaces or appends rows
 * depending on pageIndex and disables load-more once a page is short.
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
import com.fenmelor.home.adapter.RanksRoomDailyAndWeekKingAdapter;
import com.fenmelor.home.dialog.RankRoomDialog;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.fenmelor.util.PermissionUtil;
import com.fenmelor.util.ScreenshotSaver;
import com.fenmelor.widget.EmptyView;
import com.lee.module_base.api.bean.room.RankRoomBean;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.base.manager.AudioRoomManager;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import kotlin.Unit;

/**
 * A paged room ranking. The refresh layout calls onRefresh and onLoadMore, which this fragment
 * implements through OnRefreshListener and b.
 */
public class RanksRoomDailyAndWeekKingFragment extends BaseVMFragment<RankViewModel, FragmentRanksRichDailyKingBinding>
        implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Page numbers start at 1; page 1 replaces the adapter data and any later page appends to it.
     */
    private int pageIndex = 1;
    private int periodType, rankType;
    private RanksRoomDailyAndWeekKingAdapter adapter;
    private EmptyView emptyView;
    /**
     * Created on the first share click and reused for every later one.
     */
    private RankRoomDialog posterDialog;

    public static RanksRoomDailyAndWeekKingFragment newInstance(int periodType, int rankType) {
        RanksRoomDailyAndWeekKingFragment rankListDailyAndWeekKingFragment = new RanksRoomDailyAndWeekKingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("periodType", periodType);
        bundle.putInt("rankType", rankType);
        rankListDailyAndWeekKingFragment.setArguments(bundle);
        return rankListDailyAndWeekKingFragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131558830;
    }

    @Override
    protected void initData(View contentView) {

    }

    @Override
    protected void processLogic() {
        // initView must run before loadData, so the observers are in place before the first page
        // arrives.
        readArguments();
        initView();
        loadData();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            periodType = bundle.getInt("periodType", 0);
            // Without a bundle both fields keep 0; the default of 1 applies only when the bundle
            // lacks the key.
            rankType = bundle.getInt("rankType", 1);
        }
    }

    private void loadData() {
        mViewModel.loadRoomRewardRankKing(pageIndex, periodType, rankType);
    }

    private void initView() {
        emptyView = new EmptyView(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RanksRoomDailyAndWeekKingAdapter(2131559118);
        binding.recyclerView.setAdapter(adapter);

        // This fragment receives the layout's refresh and load-more callbacks, which drive
        // pageIndex.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        // Only the share child opens the poster; other child clicks do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            RankRoomBean.RanksBean ranksBean = (RankRoomBean.RanksBean) adapter.getItem(position);
            if (view.getId() == R.id.tv_share) {
                showPosterDialog(ranksBean);
            }
        });

        // Period types 0 and 1 apply the same paging logic to different LiveData; any other value
        // observes no list.
        if (periodType == 0) {
            mViewModel.roomRewardKingPrimary.observe(this, list -> showRankList(list));
        } else if (periodType == 1) {
            mViewModel.roomRewardKingSecondary.observe(this, new Observer<List<RankRoomBean.RanksBean>>() {
                @Override
                public void onChanged(List<RankRoomBean.RanksBean> ranksBeans) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                    if (ranksBeans != null) {
                        // A page with fewer than 20 rows is taken as the last one; for example, a
                        // page of 12 disables load-more, while a full page of 20 leaves it
                        // enabled.
                        if (ranksBeans.isEmpty() || ranksBeans.size() < 20) {
                            binding.refreshLayout.setEnableLoadMore(false);
                        }
                        if (pageIndex == 1) {
                            adapter.setNewData(ranksBeans);
                        } else {
                            adapter.addData(ranksBeans);
                        }
                    } else {
                        // A null result on page 1 shows the empty view; on later pages the rows
                        // already loaded stay and only load-more is turned off.
                        if (pageIndex == 1) {
                            emptyView.setEmptyText(R.string.msg_no_data);
                            adapter.setNewData(null);
                            adapter.setEmptyView(emptyView);
                        }
                        binding.refreshLayout.setEnableLoadMore(false);
                    }
                }
            });
        }

        // Finishing the refresh and load-more animations here stops them even when no list is
        // delivered.
        mViewModel.loadState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // 2 means loading has finished
                if (integer == 2) {
                    LoadingDialog.getInstance(getContext()).dismiss();
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.finishLoadMore();
                } else {
                    LoadingDialog.getInstance(getContext()).show();
                }
            }
        });

    }

    /**
     * 列表item点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Joins directly without the checkJoinRoom step the other ranking screen uses.
        RankRoomBean.RanksBean ranksBean = (RankRoomBean.RanksBean) adapter.getItem(position);
        if (ranksBean != null) {
            AudioRoomManager.getInstance().joinRoom(getContext(), ranksBean.getRoomId(), "", 10);
        }
    }

    private void showPosterDialog(RankRoomBean.RanksBean ranksBean) {
        if (posterDialog == null) {
            posterDialog = new RankRoomDialog(requireActivity());
        }
        // Rebinds the reused dialog with the clicked entry and the period type before each show.
        posterDialog.bindData(ranksBean, periodType);
        posterDialog.show();
        // The listener is set again on each call, replacing the previous one on the same dialog.
        posterDialog.setListener(new RankRoomDialog.RoomLongClickListener() {
            @Override
            public void onLongClick(View v) {
                // Saving runs only in the granted callback; the denied callback shows a failure
                // toast instead.
                PermissionUtil.INSTANCE.requestStoragePermissions(requireActivity(), () -> {
                    saveImage();
                    return null;
                }, () -> {
                    showSaveFailed();
                    return null;
                });
            }

            // Returns Unit as null so it fits the Kotlin function type the permission helper
            // expects.
            private Unit saveImage() {
                ScreenshotSaver.captureAndSave(posterDialog.getRootView(), getActivity());
                return null;
            }

            private Unit showSaveFailed() {
                ToastUtils.showShort(R.string.text_save_failed);
                return null;
            }
        });
    }

    /**
     * Ends both refresh animations first, so the spinners stop whatever the result.
     */
    private void showRankList(List<RankRoomBean.RanksBean> ranks) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        if (ranks != null) {
            if (ranks.isEmpty() || ranks.size() < 20) {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            if (pageIndex == 1) {
                adapter.setNewData(ranks);
            } else {
                adapter.addData(ranks);
            }
        } else {
            if (pageIndex == 1) {
                emptyView.setEmptyText(R.string.msg_no_data);
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            }
            binding.refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex = pageIndex + 1;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-enables load-more, which an earlier short or null page may have turned off, before
        // reloading page 1.
        pageIndex = 1;
        binding.refreshLayout.setEnableLoadMore(true);
        loadData();
    }
}
