/*
 * Shows one leaderboard page: a header podium for the first three entries, a scrolling list for
 * the rest, the viewer's own rank row and a prize dialog. processLogic reads the period and rank
 * type from the arguments, wires the views and the RankViewModel observers, and then calls
 * loadData. The view model's rank LiveData delivers a RankBean to bindRankData, which hands the
 * entries to setTopOne, bindSecondPlace, setTopThree and the adapter, and the SelfBean to
 * bindSelfInfo. Prize LiveData fills awardBeans, which the prize button click in accept reads. The
 * podium binders must run in rank order, because each one resets the visibility of the slots after
 * it.
 */
package com.fenmelor.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.databinding.FragmentRanksRichDailyBinding;
import com.fenmelor.home.adapter.RanksRichDailyAdapter;
import com.fenmelor.home.dialog.RanksPrizeDialog;
import com.fenmelor.home.view.RanksHeadView;
import com.fenmelor.home.viewmodel.RankViewModel;
import com.fenmelor.room.R;
import com.fenmelor.user.activity.UserProfileActivity;
import com.fenmelor.util.LevelConfigTable;
import com.fenmelor.util.LevelIconTable;
import com.fenmelor.widget.EmptyView;
import com.lee.module_base.api.bean.room.RankBean;
import com.lee.module_base.api.bean.room.RanksBean;
import com.lee.module_base.api.bean.room.SelfBean;
import com.lee.module_base.api.bean.staticbean.BadgeItemBean;
import com.lee.module_base.api.bean.user.DressUpBean;
import com.lee.module_base.api.bean.user.RanksPrizeBean;
import com.lee.module_base.base.common.DressUpManager;
import com.lee.module_base.base.fragment.BaseVMFragment;
import com.lee.module_base.base.request.manager.UrlManager;
import com.lee.module_base.utils.ImageUtil;
import com.lee.module_base.utils.NumberUtils;
import com.lee.module_base.utils.RxViewUtils;
import com.lee.module_base.utils.ToastUtils;
import com.lee.module_base.view.LoadingDialog;
import com.lee.module_base.view.NiceImageView;
import com.lee.module_base.widget.NikeNameTextView;
import com.lee.module_base.widget.UserHeadImage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Implements Consumer<View> so the fragment itself can be passed to
 * RxViewUtils.setOnClickListeners; accept then receives those clicks.
 */
public class RanksRichDailyFragment extends BaseVMFragment<RankViewModel, FragmentRanksRichDailyBinding> implements Consumer<View> {

    /**
     * Built in code rather than from the binding and added as the adapter header, so it sits above
     * the list rows; it holds the three podium slots and the prize button.
     */
    private RanksHeadView rankHeadView;

    private ImageView prizeButton;
    /**
     * Each podium slot (top one, second, third) has the same eleven child views. The three field
     * groups mirror each other and are filled by setTopOne, bindSecondPlace and setTopThree.
     */
    private View topOneItemView;
    private ImageView topOnePendant;
    private ImageView topOneRankBadge;
    private ImageView topOneCrown;
    private TextView topOneRankText;
    private UserHeadImage topOneHeadImage;
    private NikeNameTextView topOneNickName;
    private TextView topOneIdText;
    private ImageView topOneRichesIcon;
    private ImageView topOneCharmIcon;
    private NiceImageView topOneLevelIcon;
    private TextView topOneScoreText;
    private View secondItemView;
    private ImageView secondPendant;
    private ImageView secondRankBadge;
    private ImageView secondCrown;
    private TextView secondRankText;
    private UserHeadImage secondHeadImage;
    private NikeNameTextView secondNickName;
    private TextView secondIdText;
    private ImageView secondRichesIcon;
    private ImageView secondCharmIcon;
    private NiceImageView secondLevelIcon;
    private TextView secondScoreText;
    private View thirdItemView;
    private ImageView thirdPendant;
    private ImageView thirdRankBadge;
    private ImageView thirdCrown;
    private TextView thirdRankText;
    private UserHeadImage thirdHeadImage;
    private NikeNameTextView thirdNickName;
    private TextView thirdIdText;
    private ImageView thirdRichesIcon;
    private ImageView thirdCharmIcon;
    private NiceImageView thirdLevelIcon;
    private TextView thirdScoreText;
    /**
     * Attached to the adapter only when a rank result has no entries.
     */
    private EmptyView emptyView;
    /**
     * Created on the first prize click and reused for later clicks.
     */
    private RanksPrizeDialog prizeDialog;
    /**
     * Null until a prize LiveData delivers. Whichever prize observer fires last overwrites it, and
     * accept reads it to choose between the dialog and a toast.
     */
    private List<RanksPrizeBean.AwardBeansBean> awardBeans;
    private RanksRichDailyAdapter rankAdapter;
    private int rankType;// 排行类型
    private int periodType;// 周期类型

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranks_rich_daily;
    }

    @Override
    protected void processLogic() {
        // Without arguments both fields keep Java's default of 0. This differs from the rankType
        // default of 1, which applies when the bundle exists but lacks that key.
        Bundle bundle = getArguments();
        if (bundle != null) {
            periodType = bundle.getInt("periodType", 0);
            rankType = bundle.getInt("rankType", 1);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        rankAdapter = new RanksRichDailyAdapter(R.layout.item_ranks_list);
        binding.recyclerView.setAdapter(rankAdapter);
        rankHeadView = new RanksHeadView(getContext());
        emptyView = new EmptyView(getContext());
        // The three slots share child ids, so each lookup below is scoped to its own slot
        // container rather than to the whole header.
        topOneItemView = rankHeadView.findViewById(R.id.fl_top_one);
        secondItemView = rankHeadView.findViewById(R.id.fl_second);
        thirdItemView = rankHeadView.findViewById(R.id.fl_top_third);
        prizeButton = rankHeadView.findViewById(R.id.iv_prize_zone);

        topOnePendant = topOneItemView.findViewById(R.id.iv_pendant);
        topOneRankBadge = topOneItemView.findViewById(R.id.iv_rank_badge);
        topOneCrown = topOneItemView.findViewById(R.id.iv_crown);
        topOneRankText = topOneItemView.findViewById(R.id.tv_rich_rank);
        topOneHeadImage = topOneItemView.findViewById(R.id.iv_user_avatar);
        topOneNickName = topOneItemView.findViewById(R.id.tv_user_nickname);
        topOneIdText = topOneItemView.findViewById(R.id.tv_user_surfing);
        topOneRichesIcon = topOneItemView.findViewById(R.id.iv_riches_level);
        topOneCharmIcon = topOneItemView.findViewById(R.id.iv_charm_level);
        topOneLevelIcon = topOneItemView.findViewById(R.id.iv_user_level);
        topOneScoreText = topOneItemView.findViewById(R.id.tv_user_riches);

        secondPendant = secondItemView.findViewById(R.id.iv_pendant);
        secondRankBadge = secondItemView.findViewById(R.id.iv_rank_badge);
        secondCrown = secondItemView.findViewById(R.id.iv_crown);
        secondRankText = secondItemView.findViewById(R.id.tv_rich_rank);
        secondHeadImage = secondItemView.findViewById(R.id.iv_user_avatar);
        secondNickName = secondItemView.findViewById(R.id.tv_user_nickname);
        secondIdText = secondItemView.findViewById(R.id.tv_user_surfing);
        secondRichesIcon = secondItemView.findViewById(R.id.iv_riches_level);
        secondCharmIcon = secondItemView.findViewById(R.id.iv_charm_level);
        secondLevelIcon = secondItemView.findViewById(R.id.iv_user_level);
        secondScoreText = secondItemView.findViewById(R.id.tv_user_riches);

        thirdPendant = thirdItemView.findViewById(R.id.iv_pendant);
        thirdRankBadge = thirdItemView.findViewById(R.id.iv_rank_badge);
        thirdCrown = thirdItemView.findViewById(R.id.iv_crown);
        thirdRankText = thirdItemView.findViewById(R.id.tv_rich_rank);
        thirdHeadImage = thirdItemView.findViewById(R.id.iv_user_avatar);
        thirdNickName = thirdItemView.findViewById(R.id.tv_user_nickname);
        thirdIdText = thirdItemView.findViewById(R.id.tv_user_surfing);
        thirdRichesIcon = thirdItemView.findViewById(R.id.iv_riches_level);
        thirdCharmIcon = thirdItemView.findViewById(R.id.iv_charm_level);
        thirdLevelIcon = thirdItemView.findViewById(R.id.iv_user_level);
        thirdScoreText = thirdItemView.findViewById(R.id.tv_user_riches);

        // Badge, crown and rank digit are fixed for each slot, so they are set once here instead
        // of on every bind.
        topOneRankBadge.setImageResource(R.drawable.icon_crown_one);
        topOneCrown.setImageResource(R.drawable.ic_rich_rank_one);
        topOneRankText.setText("1");
        secondRankBadge.setImageResource(R.drawable.icon_crown_two);
        secondCrown.setImageResource(R.drawable.ic_rich_rank_two);
        secondRankText.setText("2");
        thirdRankBadge.setImageResource(R.drawable.icon_crown_three);
        thirdCrown.setImageResource(R.drawable.ic_rich_rank_three);
        thirdRankText.setText("3");

        // Routes prize button clicks to accept.
        RxViewUtils.setOnClickListeners(prizeButton, this);
        // Only the avatar child click is handled. The item is read from the adapter at that
        // position, and the adapter holds only entries from fourth place on. Podium avatars get
        // their own listeners in the bind methods.
        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RanksBean rankBean = (RanksBean) adapter.getItem(position);
            int viewId = view.getId();
            if (viewId == R.id.iv_user_avatar) {
                UserProfileActivity.Companion.jumpActivity(getContext(), String.valueOf(rankBean.getUserId()));
            }
        });
        rankAdapter.addHeaderView(rankHeadView);
        // Period 0 and period 1 observe different rank LiveData. Both the rich and the charm prize
        // LiveData are observed, but loadData requests only the one matching rankType. Any other
        // period registers neither, so no ranks or prizes are ever bound.
        if (periodType == 0) {
            mViewModel.roomRankPrimary.observe(this, this::onPeriodZeroRank);
            mViewModel.richDayPrize.observe(this, new Observer<RanksPrizeBean>() {
                @Override
                public void onChanged(RanksPrizeBean ranksPrizeBean) {
                    awardBeans = ranksPrizeBean.getAwardBeans();
                }
            });
            mViewModel.charmDayPrize.observe(this, new Observer<RanksPrizeBean>() {
                @Override
                public void onChanged(RanksPrizeBean ranksPrizeBean) {
                    awardBeans = ranksPrizeBean.getAwardBeans();
                }
            });
        } else if (periodType == 1) {
            mViewModel.roomRankSecondary.observe(this, this::onPeriodOneRank);
            mViewModel.richWeekPrize.observe(this, new Observer<RanksPrizeBean>() {
                @Override
                public void onChanged(RanksPrizeBean ranksPrizeBean) {
                    awardBeans = ranksPrizeBean.getAwardBeans();
                }
            });
            mViewModel.charmWeekPrize.observe(this, new Observer<RanksPrizeBean>() {
                @Override
                public void onChanged(RanksPrizeBean ranksPrizeBean) {
                    awardBeans = ranksPrizeBean.getAwardBeans();
                }
            });
        }
        // A state of 2 dismisses the shared loading dialog; every other value shows it.
        mViewModel.loadState.observe(this, integer -> {
            if (integer == 2) {
                LoadingDialog.getInstance(getContext()).dismiss();
            } else {
                LoadingDialog.getInstance(getContext()).show();
            }
        });
        // Requested last, after every observer is registered.
        loadData();
    }

    /**
     * periodType 为 0 时的排行数据
     */
    private void onPeriodZeroRank(RankBean rankBean) {
        // Ignores a null result, and also one whose rank type differs from this fragment's
        // rankType. For example, a result with rank type 2 reaching a fragment created with
        // rankType 1 is dropped.
        if (rankBean != null) {
            if (rankBean.getRankType() == rankType) {
                bindRankData(rankBean);
            }
        }
    }

    /**
     * periodType 为 1 时的排行数据
     */
    private void onPeriodOneRank(RankBean rankBean) {
        // Same filtering as onPeriodZeroRank, but fed by roomRankSecondary.
        if (rankBean != null) {
            if (rankBean.getRankType() == rankType) {
                bindRankData(rankBean);
            }
        }
    }

    /**
     * 根据排行数据绑定界面数据
     */
    private void bindRankData(RankBean result) {
        List<RanksBean> rankList = result.getRanks();
        SelfBean selfBean = result.getSelf();
        // Example trace for five entries: setTopOne hides slots two and three, bindSecondPlace
        // shows two and hides three, setTopThree shows three, and indices 3 and 4 go to the
        // adapter.
        if (rankList != null && rankList.size() > 0) {
            if (rankList.size() == 1) {
                setTopOne(rankList.get(0));
            } else if (rankList.size() == 2) {
                setTopOne(rankList.get(0));
                bindSecondPlace(rankList.get(1));
            } else if (rankList.size() == 3) {
                setTopOne(rankList.get(0));
                bindSecondPlace(rankList.get(1));
                setTopThree(rankList.get(2));
            } else {
                setTopOne(rankList.get(0));
                bindSecondPlace(rankList.get(1));
                setTopThree(rankList.get(2));
                // Copies the entries from index 3 onward, so the list starts at fourth place.
                List<RanksBean> restList = new ArrayList<>();
                for (int i = 3; i < rankList.size(); i++) {
                    restList.add(rankList.get(i));
                }
                rankAdapter.setNewData(restList);
            }
        } else {
            // An empty or null list clears the adapter data and shows the empty view with the
            // no-data text.
            emptyView.setEmptyText(R.string.msg_no_data);
            rankAdapter.setNewData(null);
            rankAdapter.setEmptyView(emptyView);
        }
        // The viewer's own row is bound whether or not the ranks list was empty.
        if (selfBean != null) {
            bindSelfInfo(selfBean);
        }
    }

    /**
     * The bundle keys must match the ones read in processLogic. period picks the rank and prize
     * LiveData to observe, and rankType filters incoming results and picks the prize request.
     */
    public static RanksRichDailyFragment newInstance(int period, int rankType) {
        Bundle bundle = new Bundle();
        bundle.putInt("periodType", period);
        bundle.putInt("rankType", rankType);
        RanksRichDailyFragment fragment = new RanksRichDailyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void accept(View view) throws Exception {
        // Any view id other than the prize button is ignored.
        int viewId = view.getId();
        if (viewId == R.id.iv_prize_zone) {
            // awardBeans stays null when no prize result has arrived yet, or when the period and
            // rank type pair matches no prize request in loadData. In that case a no-data toast is
            // shown instead of the dialog.
            if (awardBeans != null) {
                showPrizeDialog();
            } else {
                ToastUtils.showShort(R.string.msg_no_data);
            }
        }
    }

    private void showPrizeDialog() {
        // Created lazily and kept, so repeated clicks reuse one dialog.
        if (prizeDialog == null) {
            prizeDialog = new RanksPrizeDialog(getContext());
        }
        // Prizes are set on every open, after show, so the dialog reflects the latest awardBeans.
        prizeDialog.show();
        prizeDialog.setPrizes(awardBeans);
    }

    /**
     * 绑定自身数据
     */
    private void bindSelfInfo(SelfBean self) {
        // Head picture and sex are written into the self entry's dress bean, or into a fresh one
        // when it has none. This way the head view and the nickname always receive a non-null
        // bean.
        DressUpBean dressBean = self.getDressBean();
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = self.getHeadPic();
        dressBean.sex = self.getSex();
        binding.selfInfo.userHead.setHeadData(dressBean);
        // Tapping the own avatar opens the viewer's profile through onSelfClick.
        binding.selfInfo.userHead.setOnClickListener(v -> onSelfClick(self, v));
        binding.selfInfo.tvNickname.setText(self.getNickName());
        binding.selfInfo.tvNickname.setColor(Color.parseColor("#ffffff"));
        binding.selfInfo.tvNickname.setDressBean(dressBean);
        // The badge is shown only when the dress bean's badge id resolves through DressUpManager.
        // Otherwise the badge view is set to GONE so it takes no space.
        BadgeItemBean badgeItemBean = DressUpManager.getBadgeById(dressBean.getBadgeId());
        if (badgeItemBean != null) {
            ImageUtil.displayImage(getContext(), binding.selfInfo.ivBadge, UrlManager.getRealHeadPath(badgeItemBean.getImage()), 0);
            binding.selfInfo.ivBadge.setVisibility(View.VISIBLE);
        } else {
            binding.selfInfo.ivBadge.setVisibility(View.GONE);
        }
        binding.selfInfo.tvId.setText("ID:" + self.getSurfing());
        // Level, riches and charm icons come from lookup tables keyed by level. Riches uses
        // LevelConfigTable.getAltResId, while charm uses getLevelResId of the same table.
        ImageUtil.displayStaticImage(getContext(), binding.selfInfo.levelLayout.ivLevel, LevelIconTable.getInstance().getLevelIconResId(self.getLevelInfoBean().getLevel()), R.drawable.icon_level1);
        binding.selfInfo.levelLayout.ivRichesLevel.setImageResource(LevelConfigTable.getInstance().getAltResId(self.getRichesAndCharm().getRichesLevel()));
        binding.selfInfo.levelLayout.ivCharmLevel.setImageResource(LevelConfigTable.getInstance().getLevelResId(self.getRichesAndCharm().getCharmLevel()));
        // The score is converted to a string before NumberUtils formats it.
        binding.selfInfo.tvScore.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(self.getScore())));
        // A rank of 0 or below shows 999+; for example, 0 gives 999+ and 7 gives 7. The
        // conditional mixes int and String, so String.valueOf receives an Object.
        binding.selfInfo.tvRank.setText(String.valueOf(self.getRank() > 0 ? self.getRank() : "999+"));
    }

    private void onSelfClick(SelfBean self, View view) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(self.getUserId()));
    }

    /**
     * Left empty; all view and observer setup happens in processLogic.
     */
    @Override
    protected void initData(View view) {

    }

    /**
     * 绑定第二名数据
     */
    private void bindSecondPlace(RanksBean rank) {
        // Mirrors setTopOne for the second slot. It must run after setTopOne, which hides this
        // slot, and before setTopThree, because it hides the third slot.
        DressUpBean dressBean = rank.getDressBean();
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = rank.getHeadPic();
        dressBean.sex = rank.getSex();
        secondHeadImage.setHeadData(dressBean);
        // When the user wears a head pendant, the slot's default frame image is cleared. For
        // example, pendant id 5 clears it, while 0 shows icon_top_two_head.
        if (dressBean.getHeadPendantId() > 0) {
            secondPendant.setImageResource(0);
        } else {
            secondPendant.setImageResource(R.drawable.icon_top_two_head);
        }
        secondHeadImage.setOnClickListener(v -> onSecondClick(rank, v));
        secondNickName.setText(rank.getNickName());
        secondNickName.setColor(Color.parseColor("#ffffff"));
        secondNickName.setDressBean(dressBean);
        DressUpManager.getBadgeById(dressBean.getBadgeId());
        secondIdText.setText("ID:" + rank.getComSurfing());
        ImageUtil.displayStaticImage(getActivity(), secondLevelIcon, LevelIconTable.getInstance().getLevelIconResId(rank.getLevelInfoBean().getLevel()), R.drawable.icon_level1);
        secondRichesIcon.setImageResource(LevelConfigTable.getInstance().getAltResId(rank.getRichesAndCharm().getRichesLevel()));
        secondCharmIcon.setImageResource(LevelConfigTable.getInstance().getLevelResId(rank.getRichesAndCharm().getCharmLevel()));
        secondScoreText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(rank.getScore())));
        // Shows this slot and hides the third, which setTopThree shows again when a third entry
        // exists.
        secondItemView.setVisibility(View.VISIBLE);
        thirdItemView.setVisibility(View.GONE);
    }

    private void onSecondClick(RanksBean rank, View view) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(rank.getUserId()));
    }

    /**
     * Rank data is always requested. A prize request is made only for rankType 1 or 2 in period 0
     * or 1; for example, period 1 with rankType 2 loads the charm week prize, and period 0 with
     * rankType 3 loads none.
     */
    private void loadData() {
        mViewModel.loadRoomRank(0L, periodType, rankType);
        if (periodType == 0) {
            if (rankType == 1) {
                mViewModel.loadRichDayPrize();
            } else if (rankType == 2) {
                mViewModel.loadCharmDayPrize();
            }
        } else if (periodType == 1) {
            if (rankType == 1) {
                mViewModel.loadRichWeekPrize();
            } else if (rankType == 2) {
                mViewModel.loadCharmWeekPrize();
            }
        }
    }

    /**
     * 第一名
     */
    @SuppressLint("SetTextI18n")
    private void setTopOne(RanksBean rank) {
        // Head picture and sex are written into the entry's dress bean, or into a fresh one,
        // before the head view and nickname read it.
        DressUpBean dressBean = rank.getDressBean();
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = rank.getHeadPic();
        dressBean.sex = rank.getSex();
        topOneHeadImage.setHeadData(dressBean);
        // A worn pendant (id above 0) clears the slot's default icon_top_one_head frame.
        if (dressBean.getHeadPendantId() > 0) {
            topOnePendant.setImageResource(0);
        } else {
            topOnePendant.setImageResource(R.drawable.icon_top_one_head);
        }
        topOneHeadImage.setOnClickListener(v -> onTopOneClick(rank, v));
        topOneNickName.setText(rank.getNickName());
        topOneNickName.setColor(Color.parseColor("#ffffff"));
        topOneNickName.setDressBean(dressBean);
        // The podium ID text uses getComSurfing, while the self row uses getSurfing.
        topOneIdText.setText("ID:" + rank.getComSurfing());
        ImageUtil.displayStaticImage(getActivity(), topOneLevelIcon, LevelIconTable.getInstance().getLevelIconResId(rank.getLevelInfoBean().getLevel()), R.drawable.icon_level1);
        // Riches and charm icons use the same two LevelConfigTable lookups as the self row.
        topOneRichesIcon.setImageResource(LevelConfigTable.getInstance().getAltResId(rank.getRichesAndCharm().getRichesLevel()));
        topOneCharmIcon.setImageResource(LevelConfigTable.getInstance().getLevelResId(rank.getRichesAndCharm().getCharmLevel()));
        topOneScoreText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(rank.getScore())));
        // Hides slots two and three so a shorter list than the previous one leaves no stale podium
        // entries. bindSecondPlace and setTopThree show their slots again when entries exist.
        secondItemView.setVisibility(View.GONE);
        thirdItemView.setVisibility(View.GONE);
    }

    /**
     * 第一名点击
     */
    private void onTopOneClick(RanksBean rank, View view) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(rank.getUserId()));
    }

    /**
     * 第三名
     */
    private void setTopThree(RanksBean rank) {
        // Unlike the other two binders, this one changes no other slot's visibility, so it must be
        // the last podium call.
        DressUpBean dressBean = rank.getDressBean();
        if (dressBean == null) {
            dressBean = new DressUpBean();
        }
        dressBean.headPicImage = rank.getHeadPic();
        dressBean.sex = rank.getSex();
        thirdHeadImage.setHeadData(dressBean);
        // A pendant id above 0 clears the default icon_top_three_head frame, the same rule as for
        // the other slots.
        if (dressBean.getHeadPendantId() > 0) {
            thirdPendant.setImageResource(0);
        } else {
            thirdPendant.setImageResource(R.drawable.icon_top_three_head);
        }
        thirdHeadImage.setOnClickListener(v -> onTopThreeClick(rank, v));
        thirdNickName.setText(rank.getNickName());
        thirdNickName.setColor(Color.parseColor("#ffffff"));
        thirdNickName.setDressBean(dressBean);
        thirdIdText.setText("ID:" + rank.getComSurfing());
        ImageUtil.displayStaticImage(getActivity(), thirdLevelIcon, LevelIconTable.getInstance().getLevelIconResId(rank.getLevelInfoBean().getLevel()), R.drawable.icon_level1);
        thirdRichesIcon.setImageResource(LevelConfigTable.getInstance().getAltResId(rank.getRichesAndCharm().getRichesLevel()));
        thirdCharmIcon.setImageResource(LevelConfigTable.getInstance().getLevelResId(rank.getRichesAndCharm().getCharmLevel()));
        thirdScoreText.setText(NumberUtils.INSTANCE.formatNumber(String.valueOf(rank.getScore())));
        // Makes the third slot visible again after the earlier binders hid it.
        thirdItemView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the third-place user's profile, passing the user id as a string, as the other slot
     * handlers do.
     */
    private void onTopThreeClick(RanksBean rank, View view) {
        UserProfileActivity.Companion.jumpActivity(getActivity(), String.valueOf(rank.getUserId()));
    }
}
