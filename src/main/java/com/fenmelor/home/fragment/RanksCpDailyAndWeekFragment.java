/*
 * Shows one page of the couple ranking, the daily or weekly list chosen by the periodType
 * argument, with the viewer's own pair pinned in a self row. processLogic reads the arguments,
 * builds the list, registers LiveData observers for that period, and then calls loadData. loadData
 * asks RankViewModel for the rank and the matching prize list. The rank observer fills the list
 * and the self row through bindRankData. The prize observer refills the shared awardBeans list,
 * which showAwardDialog displays when the first couple's crown is tapped. Pull-to-refresh calls
 * loadData again, and each rank result ends the refresh.
 */
package com.fenmelor.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.databinding.FragmentRanksCpDailyBinding;
import com.fenmelor.home.adapter.RanksCpDailyAndWeekAdapter;
import com.fenmelor.home.dialog.RanksPrizeDialog;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.widget.EmptyView;
import com.lee.module_base.api.bean.room.RankCpBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.utils.AppUtils;
import com.lee.module_base.utils.ResourceHelper;
import com.lee.module_base.utils.ToastUtils;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 情侣日榜/周榜
 */

public class RanksCpDailyAndWeekFragment extends BaseVMFragment<RankViewModel, FragmentRanksCpDailyBinding> implements OnRefreshListener {
    private RanksCpDailyAndWeekAdapter adapter;
    private int periodType;//0日榜，1周榜
    private int rankType;//排行类型
    /**
     * Created once in processLogic and reused whenever a result has no ranks.
     */
    private EmptyView emptyView;
    private RanksPrizeDialog awardDialog;
    /**
     * Created up front so the prize observers can clear it before the first result.
     * showAwardDialog reads it.
     */
    private List<RanksPrizeBean.AwardBeansBean> awardBeans = new ArrayList<>();


    /**
     * A pull reloads both the rank and the prize list for this page's period.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
    }

    @SuppressLint("SetTextI18n")
    private void bindRankData(RankCpBean data) {
        List<RankCpBean.RanksBean> ranks = data.getRanks();
        // With an empty list, the old rows are cleared and the empty view shows msg_no_data.
        if (ranks.size() > 0) {
            adapter.setNewData(ranks);
        } else {
            emptyView.setEmptyText(R.string.msg_no_data);
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        }
        RankCpBean.SelfBean selfBean = data.getSelf();
        binding.selfLayout.tvScore.setText(String.valueOf(selfBean.getScore()));
        binding.selfLayout.tvUserId.setText("ID:" + selfBean.getSurfing());
        // A partner ID of 0 or below is treated as no partner and shown as a blank space.
        if (selfBean.getToUserSurfing() <= 0) {
            binding.selfLayout.tvToUserId.setText(" ");
        } else {
            binding.selfLayout.tvToUserId.setText("ID:" + selfBean.getToUserSurfing());
        }

        binding.selfLayout.tvNickName.setText(selfBean.getNickName());
        binding.selfLayout.tvNickName.setColor(Color.parseColor("#ffffff"));
        DressUpBean dressBean = selfBean.getDressBean();
        // A missing dress bean is replaced by a new one, so the head picture can still be set and
        // shown.
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        // The self bean's head picture overrides whatever the dress bean held.
        dressBean.headPicImage = selfBean.getHeadPic();
        binding.selfLayout.userHead.setHeadData(dressBean);
        binding.selfLayout.tvNickName.setDressBean(dressBean);
        binding.selfLayout.userHead.setOnClickListener(view -> {
            openUserProfile(selfBean, view);
        });
        binding.selfLayout.tvToUserNickName.setText(selfBean.getToUserNickName());
        binding.selfLayout.tvToUserNickName.setColor(Color.parseColor("#ffffff"));
        // A null or empty partner picture hides the partner head as INVISIBLE, which keeps its
        // space in the row. Otherwise it gets the same fallback dress bean as the viewer's head.
        if (selfBean.getToUserHeadPic() == null || selfBean.getToUserHeadPic().equals("")) {
            binding.selfLayout.toUserHead.setVisibility(View.INVISIBLE);
        } else {
            binding.selfLayout.toUserHead.setVisibility(View.VISIBLE);
            DressUpBean toUserDressBean = selfBean.getToUserDressBean();
            if (toUserDressBean == null) {
                toUserDressBean = new DressUpBean();
            }
            toUserDressBean.headPicImage = selfBean.getToUserHeadPic();
            binding.selfLayout.toUserHead.setHeadData(toUserDressBean);
            binding.selfLayout.tvToUserNickName.setDressBean(toUserDressBean);
            binding.selfLayout.toUserHead.setOnClickListener(view -> {
                openToUserProfile(selfBean, view);
            });
        }
        // A rank of 0 or below shows "999+", while a rank of 5 shows "5".
        binding.selfLayout.tvRank.setText(selfBean.getRank() > 0 ? String.valueOf(selfBean.getRank()) : "999+");
    }

    /**
     * Opens the profile for the self row's user ID, converted to a string.
     */
    private void openUserProfile(RankCpBean.SelfBean selfBean, View view) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(selfBean.getUserId()));
    }

    private void openToUserProfile(RankCpBean.SelfBean selfBean, View view) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(selfBean.getToUserId()));
    }

    @Override
    protected void initData(View rootView) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranks_cp_daily;
    }

    /**
     * The keys "periodType" and "rankType" must match the ones processLogic reads.
     */
    public static RanksCpDailyAndWeekFragment newInstance(int period, int rank) {
        Bundle args = new Bundle();
        args.putInt("periodType", period);
        args.putInt("rankType", rank);
        RanksCpDailyAndWeekFragment fragment = new RanksCpDailyAndWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog is created on first use and reused after that. The prizes are set each time from
     * the current awardBeans.
     */
    private void showAwardDialog() {
        if (awardDialog == null) {
            awardDialog = new RanksPrizeDialog(getContext());
        }
        awardDialog.show();
        awardDialog.setPrizes(awardBeans);
    }

    /**
     * The rank request always runs. A prize request runs only for period 0 (day) or 1 (week).
     */
    private void loadData() {
        mViewModel.loadCpRank(periodType, rankType);
        if (periodType == 0) {//日情侣奖励
            mViewModel.loadCpDayPrize();
        } else if (periodType == 1) {//周CP
            mViewModel.loadCpWeekPrize();
        }
    }

    @Override
    protected void processLogic() {
        // Without arguments the defaults are period 0 and rank type 17.
        if (getArguments() != null) {
            periodType = getArguments().getInt("periodType", 0);
            rankType = getArguments().getInt("rankType", 17);
        }
        emptyView = new EmptyView(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Rows use layout_item_room_profile_between_near.
        adapter = new RanksCpDailyAndWeekAdapter(R.layout.layout_item_room_profile_between_near);
        binding.recyclerView.setAdapter(adapter);

        binding.ringTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the ring explanation text as a popup anchored to the tapped tip view.
                AppUtils.showPop(ResourceHelper.getString(R.string.text_ranks_cp_ring_content), v);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The first CP's crown (the one child the adapter registers) opens the prizes.
                if (view.getId() == R.id.iv_cp_crown) {
                    // With no prizes loaded yet, a no-data toast appears instead of an empty
                    // dialog.
                    if (awardBeans != null && awardBeans.size() > 0) {
                        showAwardDialog();
                    } else {
                        ToastUtils.showShort(R.string.msg_no_data);
                    }
                }
            }
        });
        // Taps on either person in a row open that person's profile using the ID the adapter
        // passes.
        adapter.setListener(new RanksCpDailyAndWeekAdapter.CpDailyWeekClickListener() {
            @Override
            public void onUserClick(long userId) {
                UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(userId));
            }

            @Override
            public void onToUserClick(long toUserId) {
                UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(toUserId));
            }
        });

        binding.refreshLayout.setOnRefreshListener(this);
        // The whole list arrives in one request, so only pull-to-refresh is enabled.
        binding.refreshLayout.setEnableLoadMore(false);//禁用加载更多
        // The daily page observes cpRankPrimary and cpDayPrizes, and the weekly page observes
        // cpRankSecondary and cpWeekPrizes. Other periodType values register no observers.
        if (periodType == 0) {//日情侣排行榜
            mViewModel.cpRankPrimary.observe(this, new Observer<RankCpBean>() {
                @Override
                public void onChanged(RankCpBean result) {
                    // finishRefresh runs before the null check, so the spinner stops even when a
                    // result is null.
                    binding.refreshLayout.finishRefresh();
                    if (result != null) {
                        bindRankData(result);
                    }
                }
            });
            // The prize entries are flattened in order into awardBeans. For example, entries
            // holding 3 and 2 awards leave 5 items.
            mViewModel.cpDayPrizes.observe(this, list -> {
                awardBeans.clear();
                for (int i = 0; i < list.size(); i++) {
                    awardBeans.addAll(list.get(i).getAwardBeans());
                }
            });
        } else if (periodType == 1) {//周
            mViewModel.cpRankSecondary.observe(this, new Observer<RankCpBean>() {
                @Override
                public void onChanged(RankCpBean result) {
                    binding.refreshLayout.finishRefresh();
                    if (result != null) {
                        bindRankData(result);
                    }
                }
            });
            mViewModel.cpWeekPrizes.observe(this, list -> {
                awardBeans.clear();
                for (int i = 0; i < list.size(); i++) {
                    awardBeans.addAll(list.get(i).getAwardBeans());
                }
            });
        }

        // loadData runs after the observers are registered, so the first load fills the page
        // without a pull.
        loadData();
    }
}
